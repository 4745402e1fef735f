/*
 * Maps a red-packet helper intent between JSON and objects. It stores one required entity_type:
 * read obtains it from IntentUtils.readEntityType with the literal "RedPacketHelper", and write
 * turns it back through writeEntityType. Five variants carry no data (suspensionWindow,
 * quickPattern, notification, moreSetting and info); for each, read ignores its node and write
 * returns {}. The function variant holds one slot, typed by the RPHelperFunction enum, under the
 * key "type". That enum maps between constants and their string names the same way RedPacketSource
 * does.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class RedPacketHelper<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public RedPacketHelper() {}

  public RedPacketHelper(T entity_type) {
    this.entity_type = entity_type;
  }

  public static RedPacketHelper read(JsonNode node, Optional<String> argument) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // The class name is the key handed to readEntityType. A null result is stored unchanged.
    return new RedPacketHelper(IntentUtils.readEntityType(node, "RedPacketHelper", argument));
  }

  public static JsonNode write(RedPacketHelper domain) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // The cast to ObjectNode throws ClassCastException if writeEntityType returns a non-object
    // node.
    return (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public RedPacketHelper setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class suspensionWindow implements EntityType {

    /**
     * Input fields are ignored; every call yields a new, empty instance.
     */
    public static suspensionWindow read(JsonNode node) {

      suspensionWindow suspensionwindow = new suspensionWindow();
      return suspensionwindow;
    }

    public static ObjectNode write(suspensionWindow domain) {

      // Writes {} no matter what domain holds.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class quickPattern implements EntityType {

    public static quickPattern read(JsonNode node) {

      quickPattern quickpattern = new quickPattern();
      return quickpattern;
    }

    public static ObjectNode write(quickPattern domain) {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class notification implements EntityType {

    public static notification read(JsonNode node) {

      // Same no-data pattern as suspensionWindow: the node is not read.
      notification notification = new notification();
      return notification;
    }

    public static ObjectNode write(notification domain) {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class moreSetting implements EntityType {

    public static moreSetting read(JsonNode node) {

      moreSetting moresetting = new moreSetting();
      return moresetting;
    }

    public static ObjectNode write(moreSetting domain) {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class info implements EntityType {

    public static info read(JsonNode node) {

      // No fields exist to read, so the result is identical for any input node.
      info info = new info();
      return info;
    }

    public static ObjectNode write(info domain) {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class function implements EntityType {

    @Required
    private Slot<RPHelperFunction> type;

    public function() {}

    public function(Slot<RPHelperFunction> type) {
      this.type = type;
    }

    public static function read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {

      function function = new function();
      // The "type" key is read as an RPHelperFunction-typed slot. If the key is absent, get
      // returns null and that null reaches readSlot.
      function.setType(IntentUtils.readSlot(node.get("type"), RPHelperFunction.class));
      return function;
    }

    public static ObjectNode write(function domain) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Writes the slot under "type", the key read consumes, into a fresh node.
      objectNode.put("type", IntentUtils.writeSlot(domain.type));
      return objectNode;
    }

    @Required
    public Slot<RPHelperFunction> getType() {
      return this.type;
    }

    @Required
    public function setType(Slot<RPHelperFunction> type) {
      this.type = type;
      return this;
    }
  }

  public enum RPHelperFunction {
    /**
     * With Jackson's unknown-enum-default feature enabled, unmatched names deserialize to
     * FromWhoGetMost. find does not apply this default.
     */
    @JsonEnumDefaultValue
    FromWhoGetMost(1, "FromWhoGetMost"),
    //在哪个群里面发红包最多 Zai Na Ge Qun Li Mian Fa Hong Bao Zui Duo
    WhichGroupSendMost(2, "WhichGroupSendMost");

    private int id;
    private String name;

    RPHelperFunction(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    /**
     * Each constant's name equals its identifier, so "WhichGroupSendMost" returns
     * WhichGroupSendMost. Matching is exact and case-sensitive, and any miss or null input returns
     * null.
     */
    public static RPHelperFunction find(String definition) {
      for (RPHelperFunction definition2 : RPHelperFunction.values()) {
        if (definition2.getName().equals(definition)) {
          return definition2;
        }
      }
      return null;
    }

    /**
     * Delegates to find, so unmatched strings come back as null rather than throwing.
     */
    public static RPHelperFunction read(String definition) {
      return find(definition);
    }

    /**
     * Returns the name that find matches on. A null constant throws NullPointerException.
     */
    public static String write(RPHelperFunction definition) {
      return definition.getName();
    }
  }
}
