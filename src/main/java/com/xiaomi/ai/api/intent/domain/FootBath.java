/*
 * Maps a foot bath intent entity to and from Jackson JSON trees, with seven optional slots. read
 * builds the instance around the entity type IntentUtils.readEntityType returns for "FootBath",
 * then reads each slot whose key is present. write starts from IntentUtils.writeEntityType's node
 * and adds back each slot that is set, under the same keys. Of the three nested entity types,
 * __switch has no slots, mode holds one FootBathMode slot, and heatLevel holds one Miai.Number
 * slot.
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

public class FootBath<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * All slots start empty, so after read a key absent from the JSON stays empty and write leaves
   * it out.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Required entity type, given by the one-argument constructor or setEntityType. The no-argument
   * constructor leaves it null, and write passes it straight to writeEntityType.
   */
  @Required
  private T entity_type;

  /**
   * Each present key is read with the class of its field (String, Boolean or Miai.Datetime), and
   * keys not listed here are ignored. The names must match those in write for a round trip to keep
   * every slot.
   */
  public static FootBath read(JsonNode json, Optional<String> parentSlotName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The parent slot name is handed through to readEntityType along with the type name.
    FootBath value = new FootBath(IntentUtils.readEntityType(json, "FootBath", parentSlotName));
    if (json.has("device")) {
      value.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
    }
    if (json.has("room")) {
      value.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
    }
    if (json.has("is_all_to_operate")) {
      value.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
    }
    if (json.has("sub_category")) {
      value.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
    }
    if (json.has("service_entity")) {
      value.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
    }
    if (json.has("description")) {
      value.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
    }
    if (json.has("timing")) {
      value.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
    }
    return value;
  }

  /**
   * The base node comes from the entity type, and each set slot is added under its own key.
   * Because ObjectNode.put replaces an existing entry, a slot key would overwrite a same-named
   * field written by the entity type.
   */
  public static JsonNode write(FootBath value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    if (value.device.isPresent()) {
      objectNode.put("device", IntentUtils.writeSlot((Slot) value.device.get()));
    }
    if (value.room.isPresent()) {
      objectNode.put("room", IntentUtils.writeSlot((Slot) value.room.get()));
    }
    if (value.is_all_to_operate.isPresent()) {
      objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
    }
    if (value.sub_category.isPresent()) {
      objectNode.put("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
    }
    if (value.service_entity.isPresent()) {
      objectNode.put("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
    }
    if (value.description.isPresent()) {
      objectNode.put("description", IntentUtils.writeSlot((Slot) value.description.get()));
    }
    if (value.timing.isPresent()) {
      objectNode.put("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
    }
    return objectNode;
  }

  /**
   * Base-class hook returning the stored entity type, or null if it was never set.
   */
  @Override
  protected T getEntityTypeValue() {
    return entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }

  public FootBath() {
  }

  public FootBath(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Setters wrap the given slot in an Optional and return this for chaining.
   */
  public FootBath setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public FootBath setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public FootBath setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public FootBath setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public FootBath setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public FootBath setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public FootBath setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public FootBath setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Names match the constant names exactly, so find("Auto") gives Auto while find("auto") gives
   * null. The ids are not used by find, read or write.
   */
  public static enum FootBathMode {
    /**
     * Jackson falls back to Auto for unknown names only when its read-unknown-enum-as-default
     * feature is enabled. find and read never do this and return null instead.
     */
    @JsonEnumDefaultValue
    Auto(1, "Auto"),

    DrySteaming(2, "DrySteaming"),

    WetSteaming(3, "WetSteaming");

    private int id;

    private String name;

    FootBathMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static FootBathMode find(String name) {
      for (FootBathMode item : FootBathMode.values()) {
        if (item.getName().equals(name)) {
          return item;
        }
      }
      return null;
    }

    public static FootBathMode read(String value) {
      return FootBathMode.find(value);
    }

    /**
     * Writes the name, so a value produced by read comes back as the same string. A null value
     * throws NullPointerException.
     */
    public static String write(FootBathMode value) {
      return value.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

  /**
   * Entity type with no slots: read ignores json, and write returns a new empty object.
   */
  public static class __switch implements EntityType {

    public static __switch read(JsonNode json) {
      __switch value = new __switch();
      return value;
    }

    public static ObjectNode write(__switch value) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }

  }

  public static class mode implements EntityType {

    private Optional<Slot<FootBathMode>> name = Optional.empty();

    /**
     * name is set only when the key is present, using FootBathMode as the slot value class.
     */
    public static mode read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode value = new mode();
      if (json.has("name")) {
        value.setName(IntentUtils.readSlot(json.get("name"), FootBathMode.class));
      }
      return value;
    }

    public static ObjectNode write(mode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(value.name.get()));
      }
      return objectNode;
    }

    public Optional<Slot<FootBathMode>> getName() {
      return this.name;
    }

    public mode setName(Slot<FootBathMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

  }

  public static class heatLevel implements EntityType {

    private Optional<Slot<Miai.Number>> value = Optional.empty();

    /**
     * The local value here is the new heatLevel, not the slot. The slot is set only when the JSON
     * has a value key.
     */
    public static heatLevel read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      heatLevel value = new heatLevel();
      if (json.has("value")) {
        value.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
      }
      return value;
    }

    public static ObjectNode write(heatLevel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // value.value is the slot field of the heatLevel passed in, and an empty slot writes no key.
      if (value.value.isPresent()) {
        objectNode.put("value", IntentUtils.writeSlot(value.value.get()));
      }
      return objectNode;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return this.value;
    }

    public heatLevel setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }

  }

}
