/*
 * Maps a font intent entity to and from JSON, where all data lives in the entity type. That type
 * is read by IntentUtils.readEntityType under the name "Font" and written back by
 * IntentUtils.writeEntityType. The nested setting entity type holds one optional slot of the
 * SetingOpt enum, which converts to and from its lowercase names by exact string match.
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

public class Font<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public static Font read(JsonNode json, Optional<String> parentSlotName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Font value = new Font(IntentUtils.readEntityType(json, "Font", parentSlotName));
    return value;
  }

  /**
   * Returns the entity type's node unchanged, since Font has no slots of its own.
   */
  public static JsonNode write(Font value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    return objectNode;
  }

  @Override
  protected T getEntityTypeValue() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Font() {
  }

  public Font(T entity_type) {
    this.entity_type = entity_type;
  }

  @Required
  public Font setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * find, read and write go only by name; the id is never consulted here.
   */
  public static enum SetingOpt {
    /**
     * Jackson uses this default for unknown names only when its read-unknown-enum-as-default
     * feature is on. find does not fall back to Size.
     */
    @JsonEnumDefaultValue
    Size(1, "size"),

    Style(2, "style");

    private int id;

    private String name;

    SetingOpt(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear scan with case-sensitive equals: find("style") gives Style, while find("Style") or an
     * unknown name gives null.
     */
    public static SetingOpt find(String name) {
      for (SetingOpt item : SetingOpt.values()) {
        if (item.getName().equals(name)) {
          return item;
        }
      }
      return null;
    }

    public static SetingOpt read(String value) {
      return SetingOpt.find(value);
    }

    /**
     * A null value throws NullPointerException.
     */
    public static String write(SetingOpt value) {
      return value.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

  public static class setting implements EntityType {

    private Optional<Slot<SetingOpt>> opt = Optional.empty();

    public static setting read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      setting value = new setting();
      // opt is set only when the key is present. Otherwise it stays empty and write omits it.
      if (json.has("opt")) {
        value.setOpt(IntentUtils.readSlot(json.get("opt"), SetingOpt.class));
      }
      return value;
    }

    public static ObjectNode write(setting value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (value.opt.isPresent()) {
        objectNode.put("opt", IntentUtils.writeSlot(value.opt.get()));
      }
      return objectNode;
    }

    public Optional<Slot<SetingOpt>> getOpt() {
      return this.opt;
    }

    public setting setOpt(Slot<SetingOpt> opt) {
      this.opt = Optional.ofNullable(opt);
      return this;
    }

  }

}
