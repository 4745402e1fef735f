/*
 * Defines the massager intent entity: a required entity-type value T plus seven optional slots
 * (device, room, is_all_to_operate, sub_category, service_entity, description, timing), converted
 * to and from Jackson trees through IntentUtils. read resolves the entity type first, then fills
 * each slot whose key exists in the node. write starts from the entity type's JSON and adds only
 * the slots that are present, so an unset slot and a missing key map to each other. The nested
 * EntityType classes and the MassagerMode enum use the same read/write pairing, and mode stores
 * its slot as a MassagerMode looked up by its name string.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Massager<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Every slot field starts empty and changes only through its setter, which read calls when the
   * matching key is in the JSON.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Null after the no-argument constructor until setEntityType runs; write passes it to
   * writeEntityType with no check, so it must be set first.
   */
  @Required
  private T entity_type;

  public Massager() {}

  public Massager(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * The entity type is read before any slot, using the fixed tag "Massager" and the caller's
   * optional name; for a node holding only "room" and "timing", the result has those two slots set
   * and the other five left empty.
   */
  public static Massager read(JsonNode node, Optional<String> name)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Massager new_instance = new Massager(IntentUtils.readEntityType(node, "Massager", name));

    // JsonNode.has is true even when the key holds an explicit JSON null, so such a value still
    // reaches readSlot; only an absent key leaves the slot empty.
    if (node.has("device")) {
      new_instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }

    if (node.has("room")) {
      new_instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }

    if (node.has("is_all_to_operate")) {
      new_instance.setIsAllToOperate(
          IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }

    if (node.has("sub_category")) {
      new_instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }

    if (node.has("service_entity")) {
      new_instance.setServiceEntity(
          IntentUtils.readSlot(node.get("service_entity"), String.class));
    }

    if (node.has("description")) {
      new_instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }

    if (node.has("timing")) {
      new_instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }

    return new_instance;
  }

  public static JsonNode write(Massager instance)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type's JSON becomes the base object, so slot keys sit beside its fields; the cast
    // throws ClassCastException if writeEntityType returns a non-object node, and ObjectNode.put
    // replaces any field already stored under the same key.
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

    if (instance.device.isPresent()) {
      json.put("device", IntentUtils.writeSlot(((Optional<Slot>) instance.device).get()));
    }

    if (instance.room.isPresent()) {
      json.put("room", IntentUtils.writeSlot(((Optional<Slot>) instance.room).get()));
    }

    if (instance.is_all_to_operate.isPresent()) {
      json.put(
          "is_all_to_operate",
          IntentUtils.writeSlot(((Optional<Slot>) instance.is_all_to_operate).get()));
    }

    if (instance.sub_category.isPresent()) {
      json.put(
          "sub_category", IntentUtils.writeSlot(((Optional<Slot>) instance.sub_category).get()));
    }

    if (instance.service_entity.isPresent()) {
      json.put(
          "service_entity",
          IntentUtils.writeSlot(((Optional<Slot>) instance.service_entity).get()));
    }

    if (instance.description.isPresent()) {
      json.put(
          "description", IntentUtils.writeSlot(((Optional<Slot>) instance.description).get()));
    }

    if (instance.timing.isPresent()) {
      json.put("timing", IntentUtils.writeSlot(((Optional<Slot>) instance.timing).get()));
    }

    return json;
  }

  /**
   * Carries no fields: read ignores its node and write always yields an empty object, so the type
   * alone carries the meaning.
   */
  public static class __switch implements EntityType {

    public __switch() {}

    public static __switch read(JsonNode node) {
      __switch new_instance = new __switch();
      return new_instance;
    }

    public static ObjectNode write(__switch instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Holds one optional numeric slot under the key "value"; an empty slot writes as {} and a node
   * without "value" reads back as an empty slot.
   */
  public static class level implements EntityType {

    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public level() {}

    public static level read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      level new_instance = new level();

      if (node.has("value")) {
        new_instance.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }

      return new_instance;
    }

    public static ObjectNode write(level instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.value.isPresent()) {
        json.put("value", IntentUtils.writeSlot(instance.value.get()));
      }

      return json;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public level setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Like level, but its single slot, keyed "name", holds a MassagerMode, so readSlot is given
   * MassagerMode.class as the value type.
   */
  public static class mode implements EntityType {

    private Optional<Slot<MassagerMode>> name = Optional.empty();

    public mode() {}

    public static mode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode new_instance = new mode();

      if (node.has("name")) {
        new_instance.setName(IntentUtils.readSlot(node.get("name"), MassagerMode.class));
      }

      return new_instance;
    }

    public static ObjectNode write(mode instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.name.isPresent()) {
        json.put("name", IntentUtils.writeSlot(instance.name.get()));
      }

      return json;
    }

    public Optional<Slot<MassagerMode>> getName() {
      return name;
    }

    public mode setName(Slot<MassagerMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  public Massager setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Massager setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public Massager setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Massager setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public Massager setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Massager setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Massager setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Massager setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Each constant pairs a numeric id with the exact string used in JSON; here every string equals
   * the constant's own identifier.
   */
  public enum MassagerMode {
    /**
     * Jackson substitutes Auto for an unrecognised name only when its mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find and read below do not consult it and
     * return null instead.
     */
    @JsonEnumDefaultValue
    Auto(0, "Auto"),
    ShoulderAndNeck(1, "ShoulderAndNeck"),
    Head(2, "Head"),
    Eyes(3, "Eyes");

    private int id;

    private String name;

    MassagerMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear, case-sensitive scan over values() comparing the stored name: find("Head") gives
     * Head, while find("head"), find(null) or any unknown string gives null, since no stored name
     * is null.
     */
    public static MassagerMode find(String name) {
      for (MassagerMode instance : values()) {
        if (instance.name.equals(name)) {
          return instance;
        }
      }

      return null;
    }

    public static MassagerMode read(String value) {
      return MassagerMode.find(value);
    }

    /**
     * Returns the JSON string through getName; the argument must be non-null or the call throws
     * NullPointerException.
     */
    public static String write(MassagerMode instance) {
      return instance.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
