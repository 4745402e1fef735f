/*
 * Models a cooking-pot intent entity as an entity type T plus seven optional slots, and converts
 * it to and from Jackson JSON. read first resolves the entity type through
 * IntentUtils.readEntityType, then fills each slot only when the JSON has its key. write starts
 * from the JSON produced for the entity type and appends only the slots that are present. JSON
 * keys match the field names, so read and write must agree on each spelling. The nested heatLevel
 * and leftTime types are entity-type payloads with their own static read and write.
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

public class MultifunctionCookingPot<T extends EntityType> extends IntentionEntity<T, general> {
 /**
  * Entity-type payload with one optional number slot, which stays empty unless the JSON has a
  * "number" key; write leaves that key out when the slot is empty, so {} reads back and writes
  * back as {}.
  */
 public static class heatLevel implements EntityType {
  private Optional<Slot<Miai.Number>> number = Optional.empty();
  public static heatLevel read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   heatLevel entity = new heatLevel();
   if (json.has("number")) {
    entity.setNumber(IntentUtils.readSlot(json.get("number"), Miai.Number.class));
   }
   return entity;
  }

  public static ObjectNode write(heatLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   ObjectNode json = IntentUtils.objectMapper.createObjectNode();
   if (entity.number.isPresent()) {
    json.put("number", IntentUtils.writeSlot(entity.number.get()));
   }
   return json;
  }

  /**
   *    The number.
   */
  public Optional<Slot<Miai.Number>> getNumber() {
   return this.number;
  }

  /**
   *    The number.
   */
  public heatLevel setNumber(Slot<Miai.Number> number) {
   // Wraps the slot with Optional.ofNullable and returns this, so read and other callers can chain
   // the call.
   this.number = Optional.ofNullable(number);
   return this;
  }
 }

 /**
  * Entity-type payload with no fields: read ignores the JSON it receives, and write always returns
  * a new empty object.
  */
 public static class leftTime implements EntityType {
  public static leftTime read(JsonNode json) {
   return new leftTime();
  }

  public static ObjectNode write(leftTime entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 /**
  * Each slot starts empty, so read can leave absent keys unset and write can skip them by checking
  * isPresent.
  */
 private Optional<Slot<String>> device = Optional.empty();

 private Optional<Slot<String>> room = Optional.empty();

 private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

 private Optional<Slot<String>> sub_category = Optional.empty();

 private Optional<Slot<String>> service_entity = Optional.empty();

 private Optional<Slot<String>> description = Optional.empty();

 private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

 /**
  *    Entity type.
  */
 @Required()
 private T entity_type;

 public MultifunctionCookingPot() {
 }

 public MultifunctionCookingPot(T entityType) {
  this.entity_type = entityType;
 }

 /**
  * Hands IntentionEntity whatever the constructor or setEntityType last stored.
  */
 @Override
 protected T resolveEntityType() {
  return this.entity_type;
 }

 /**
  * The entity type is resolved before any slot, from the JSON and the entityType hint under the
  * name "MultifunctionCookingPot". Each slot is then read only if its key exists. For example,
  * JSON holding only a "room" key gives an entity with room present and the other six slots empty.
  * The raw type is returned, so T is not checked here.
  */
 public static MultifunctionCookingPot read(JsonNode json, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  MultifunctionCookingPot entity = new MultifunctionCookingPot<>(IntentUtils.readEntityType(json, "MultifunctionCookingPot", entityType));
  if (json.has("device")) {
   entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
  }
  if (json.has("room")) {
   entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
  }
  if (json.has("is_all_to_operate")) {
   entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
  }
  if (json.has("sub_category")) {
   entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
  }
  if (json.has("service_entity")) {
   entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
  }
  if (json.has("description")) {
   entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
  }
  if (json.has("timing")) {
   entity.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
  }
  return entity;
 }

 /**
  * Builds on the entity type's JSON rather than a fresh object, so the slot keys end up beside
  * whatever writeEntityType emitted. The cast needs that result to be an ObjectNode, or a
  * ClassCastException is thrown. Slots are added in field order, and an empty slot adds no key at
  * all.
  */
 public static JsonNode write(MultifunctionCookingPot entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
  if (entity.device.isPresent()) {
   json.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
  }
  if (entity.room.isPresent()) {
   json.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
  }
  if (entity.is_all_to_operate.isPresent()) {
   json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
  }
  if (entity.sub_category.isPresent()) {
   json.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
  }
  if (entity.service_entity.isPresent()) {
   json.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
  }
  if (entity.description.isPresent()) {
   json.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
  }
  if (entity.timing.isPresent()) {
   json.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
  }
  return json;
 }

 /**
  *    电器属性等。
  */
 public Optional<Slot<String>> getDescription() {
  return this.description;
 }

 /**
  *    设备。
  */
 public Optional<Slot<String>> getDevice() {
  return this.device;
 }

 /**
  *    Entity type.
  */
 @Required()
 public T getEntityType() {
  return this.entity_type;
 }

 /**
  *    是否全部。
  */
 public Optional<Slot<Boolean>> getIsAllToOperate() {
  return this.is_all_to_operate;
 }

 /**
  *    房间信息。
  */
 public Optional<Slot<String>> getRoom() {
  return this.room;
 }

 /**
  *    服务实体。
  */
 public Optional<Slot<String>> getServiceEntity() {
  return this.service_entity;
 }

 /**
  *    一体机子品类。
  */
 public Optional<Slot<String>> getSubCategory() {
  return this.sub_category;
 }

 /**
  *    稍后提醒。
  */
 public Optional<Slot<Miai.Datetime>> getTiming() {
  return this.timing;
 }

 /**
  *    电器属性等。
  */
 public MultifunctionCookingPot setDescription(Slot<String> description) {
  // Every setter replaces the whole Optional and returns this, so calls such as
  // setDevice(...).setRoom(...) can be chained on one entity.
  this.description = Optional.ofNullable(description);
  return this;
 }

 /**
  *    设备。
  */
 public MultifunctionCookingPot setDevice(Slot<String> device) {
  this.device = Optional.ofNullable(device);
  return this;
 }

 /**
  *    Entity type.
  */
 @Required()
 public MultifunctionCookingPot setEntityType(T entityType) {
  // Replaces the entity type without touching any slot; the next write uses the new value.
  this.entity_type = entityType;
  return this;
 }

 /**
  *    是否全部。
  */
 public MultifunctionCookingPot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
  this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
  return this;
 }

 /**
  *    房间信息。
  */
 public MultifunctionCookingPot setRoom(Slot<String> room) {
  this.room = Optional.ofNullable(room);
  return this;
 }

 /**
  *    服务实体。
  */
 public MultifunctionCookingPot setServiceEntity(Slot<String> service_entity) {
  this.service_entity = Optional.ofNullable(service_entity);
  return this;
 }

 /**
  *    一体机子品类。
  */
 public MultifunctionCookingPot setSubCategory(Slot<String> sub_category) {
  this.sub_category = Optional.ofNullable(sub_category);
  return this;
 }

 /**
  *    稍后提醒。
  */
 public MultifunctionCookingPot setTiming(Slot<Miai.Datetime> timing) {
  this.timing = Optional.ofNullable(timing);
  return this;
 }
}
