/*
 * Maps a reading-lamp intent between Jackson JSON trees and Java objects. The outer class keeps
 * one required entity_type of generic type T. Static read passes the node, the literal
 * "ReadingLamp" and the optional argument to IntentUtils.readEntityType and wraps what comes back.
 * Static write hands entity_type to IntentUtils.writeEntityType. The nested brightnessLevel and
 * brightness types each carry one integer slot under the JSON key "value", and each has its own
 * static read and write using that key.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class ReadingLamp<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public ReadingLamp() {}

  public ReadingLamp(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The class name is passed as the domain key. The returned entity type is wrapped without any
   * check, so a null from readEntityType gives a lamp whose entity_type is null.
   */
  public static ReadingLamp read(JsonNode node, Optional<String> argument) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    return new ReadingLamp(IntentUtils.readEntityType(node, "ReadingLamp", argument));
  }

  public static JsonNode write(ReadingLamp domain) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // The result is cast to ObjectNode. If writeEntityType returns any other JsonNode subtype, the
    // cast throws ClassCastException.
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
  public ReadingLamp setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class brightnessLevel implements EntityType {

    @Required
    private Slot<Integer> value;

    public brightnessLevel() {}

    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }

    public static brightnessLevel read(JsonNode node) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      brightnessLevel brightnesslevel = new brightnessLevel();
      // Jackson's get returns null when "value" is absent, so readSlot receives null rather than
      // the read failing here. The slot is read as an Integer.
      brightnesslevel.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return brightnesslevel;
    }

    public static ObjectNode write(brightnessLevel domain) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // The node is new, so exactly one key is added, giving {"value": <writeSlot output>}.
      objectNode.put("value", IntentUtils.writeSlot(domain.value));
      return objectNode;
    }

    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }

    @Required
    public brightnessLevel setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }

  public static class brightness implements EntityType {

    @Required
    private Slot<Integer> value;

    public brightness() {}

    public brightness(Slot<Integer> value) {
      this.value = value;
    }

    public static brightness read(JsonNode node) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      brightness brightness = new brightness();
      // Only the "value" key is read. Any other fields in node are ignored.
      brightness.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return brightness;
    }

    public static ObjectNode write(brightness domain) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Mirrors read by writing the slot back under the same "value" key.
      objectNode.put("value", IntentUtils.writeSlot(domain.value));
      return objectNode;
    }

    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }

    @Required
    public brightness setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
