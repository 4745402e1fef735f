/*
 * Maps a red-packet intent between JSON and objects. Beside the required entity_type, the outer
 * class holds two optional slots: source, a RedPacketSource, and received, a Boolean. read fills
 * them after the entity type, and write appends them to the entity type's JSON. The sum and number
 * variants carry no data. RedPacketSource ties each constant to a numeric id and to the string
 * name used for lookup.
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

public class RedPacket<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Both optional fields start empty, so write can test isPresent on objects built through either
   * constructor.
   */
  private Optional<Slot<RedPacketSource>> source = Optional.empty();
  private Optional<Slot<Boolean>> received = Optional.empty();

  public RedPacket() {}

  public RedPacket(T entity_type) {
    this.entity_type = entity_type;
  }

  public static RedPacket read(JsonNode node, Optional<String> argument) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // The entity type is read first, and the optional keys are then layered onto the same object.
    // Input keys other than "source" and "received" are left to readEntityType.
    RedPacket domain = new RedPacket(IntentUtils.readEntityType(node, "RedPacket", argument));
    if (node.has("source")) {
      // The slot is read as a RedPacketSource, so the name-to-constant mapping below governs its
      // value.
      domain.setSource(IntentUtils.readSlot(node.get("source"), RedPacketSource.class));
    }
    if (node.has("received")) {
      domain.setReceived(IntentUtils.readSlot(node.get("received"), Boolean.class));
    }

    return domain;
  }

  public static JsonNode write(RedPacket domain) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // The optional fields are added to the node that writeEntityType returns. If that node already
    // has a "source" or "received" key, put replaces its value.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
    if (domain.source.isPresent()) {
      // The raw Slot cast lets the generically typed slot pass to writeSlot.
      node.put("source", IntentUtils.writeSlot((Slot) domain.source.get()));
    }
    if (domain.received.isPresent()) {
      node.put("received", IntentUtils.writeSlot((Slot) domain.received.get()));
    }
    return node;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getReceived() {
    return this.received;
  }

  public Optional<Slot<RedPacketSource>> getSource() {
    return this.source;
  }

  @Required
  public RedPacket setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public RedPacket setReceived(Slot<Boolean> received) {
    // Stores the slot wrapped by ofNullable, so write emits "received" only when isPresent reports
    // a value.
    this.received = Optional.ofNullable(received);
    return this;
  }

  public RedPacket setSource(Slot<RedPacketSource> source) {
    this.source = Optional.ofNullable(source);
    return this;
  }

  public static class sum implements EntityType {

    public static sum read(JsonNode node) {

      // The node is ignored, and a fresh instance with no state is returned.
      sum sum = new sum();
      return sum;
    }

    public static ObjectNode write(sum domain) {

      // Always writes {} regardless of domain.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public static class number implements EntityType {

    public static number read(JsonNode node) {

      number number = new number();
      return number;
    }

    public static ObjectNode write(number domain) {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }

  public enum RedPacketSource {
    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, an unknown name
     * deserializes to Wechat. find below has no such fallback.
     */
    @JsonEnumDefaultValue
    Wechat(1, "wechat"), QQ(2, "QQ");

    private int id;
    private String name;

    RedPacketSource(int id, String name) {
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
     * Scans the constants, comparing getName exactly and case-sensitively. "QQ" gives QQ, while
     * "qq" or "Wechat" give null. A null argument also gives null, since equals(null) is false.
     */
    public static RedPacketSource find(String definition) {
      for (RedPacketSource definition2 : RedPacketSource.values()) {
        if (definition2.getName().equals(definition)) {
          return definition2;
        }
      }
      return null;
    }

    public static RedPacketSource read(String definition) {
      return find(definition);
    }

    /**
     * Returns the lookup name, so passing the output to read gives back the same constant. A null
     * argument throws NullPointerException.
     */
    public static String write(RedPacketSource definition) {
      return definition.getName();
    }
  }
}
