/*
 * Maps a flowerpot intent entity to and from Jackson JSON trees. read builds the instance around
 * the entity type that IntentUtils.readEntityType returns for the name "Flowerpot", then fills
 * each of seven optional slots whose key is present. write starts from the node
 * IntentUtils.writeEntityType builds for that entity type and adds back each slot that is set,
 * under the same keys. The nested watering type is an entity type with no slots.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Flowerpot<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Each slot starts empty, so a key missing from the JSON stays empty after read and is left out
   * by write.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Set by the one-argument constructor or setEntityType. The no-argument constructor leaves it
   * null, and write passes it unchecked to IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;

  /**
   * Only keys present in json are read, each with the value class that matches its field. The key
   * names here must match those in write, or a read followed by a write loses slots.
   */
  public static Flowerpot read(JsonNode json, Optional<String> parentSlotName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The result of readEntityType becomes the required entity type before any slot is read.
    Flowerpot value = new Flowerpot(IntentUtils.readEntityType(json, "Flowerpot", parentSlotName));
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

  public static JsonNode write(Flowerpot value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type's own node is the base object, so the slot keys are added alongside whatever
    // fields it writes. The cast assumes that node is an ObjectNode.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    // Slots left empty produce no key at all rather than a null entry.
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
   * Base-class hook that returns the stored entity type, which is null if only the no-argument
   * constructor ran.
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

  public Flowerpot() {
  }

  public Flowerpot(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Setters wrap the slot in an Optional and return this so calls can be chained.
   */
  public Flowerpot setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Flowerpot setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public Flowerpot setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public Flowerpot setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public Flowerpot setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Flowerpot setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public Flowerpot setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public Flowerpot setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Entity type with no slots: read ignores json, and write always returns a new empty object.
   */
  public static class watering implements EntityType {

    public static watering read(JsonNode json) {
      watering value = new watering();
      return value;
    }

    public static ObjectNode write(watering value) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }

  }

}
