/*
 * Holds one parsed intent for the TemperatureHumiditySensor domain and converts it to and from
 * Jackson JSON. It has a required entity type plus seven optional slots: device, room,
 * is_all_to_operate, sub_category, service_entity, description and timing. The static read builds
 * the entity type first from the node and op, then fills each slot only when its key is present.
 * The static write mirrors this: it starts from the entity type's JSON and adds a key only for
 * slots that are set, so keys absent on input stay absent on output. The nested battery class is
 * an entity type with no fields.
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

public class TemperatureHumiditySensor<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * The no-argument constructor leaves this null until setEntityType is called, and write hands it
   * straight to IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;
  /**
   * Each optional slot starts as Optional.empty() rather than null, so write can call isPresent on
   * every one without a null check.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  public TemperatureHumiditySensor() {
  }

  public TemperatureHumiditySensor(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T getEntityTypeValue() {
    return entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  public @Required
  T getEntityType() {
    return this.entity_type;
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

  /**
   * Each setter wraps its argument with Optional.ofNullable and returns this so calls can be
   * chained; the raw return type drops the generic parameter.
   */
  public TemperatureHumiditySensor setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public TemperatureHumiditySensor setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public @Required
  TemperatureHumiditySensor setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public TemperatureHumiditySensor setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public TemperatureHumiditySensor setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public TemperatureHumiditySensor setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public TemperatureHumiditySensor setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public TemperatureHumiditySensor setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  public static TemperatureHumiditySensor read(JsonNode node, Optional<String> op) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is resolved before any slot is read, passing the domain name
    // "TemperatureHumiditySensor" and op through to IntentUtils.readEntityType.
    TemperatureHumiditySensor entity = new TemperatureHumiditySensor(IntentUtils.readEntityType(node, "TemperatureHumiditySensor", op));
    // A has() check guards each key, so a missing key leaves the field at its empty default
    // instead of reaching readSlot; keys the class does not know are ignored.
    if(node.has("device")) {
      entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if(node.has("room")) {
      entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if(node.has("is_all_to_operate")) {
      entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if(node.has("sub_category")) {
      entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if(node.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if(node.has("description")) {
      entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if(node.has("timing")) {
      // timing is the only slot decoded as Miai.Datetime; is_all_to_operate is read as Boolean and
      // the rest as String.
      entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return entity;
  }

  public static JsonNode write(TemperatureHumiditySensor entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Slot keys go into the same object the entity type produced, and put replaces any key of the
    // same name already there; the cast requires writeEntityType to return an ObjectNode,
    // otherwise ClassCastException is thrown.
    ObjectNode n = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    // Keys are added in a fixed order, device through timing, and Jackson's ObjectNode keeps
    // insertion order, so the output key order is always the same.
    if(entity.device.isPresent()) {
      n.put("device",IntentUtils.writeSlot((Slot<String>)entity.device.get()));
    }
    if(entity.room.isPresent()) {
      n.put("room",IntentUtils.writeSlot((Slot<String>)entity.room.get()));
    }
    if(entity.is_all_to_operate.isPresent()) {
      n.put("is_all_to_operate",IntentUtils.writeSlot((Slot<Boolean>)entity.is_all_to_operate.get()));
    }
    if(entity.sub_category.isPresent()) {
      n.put("sub_category",IntentUtils.writeSlot((Slot<String>)entity.sub_category.get()));
    }
    if(entity.service_entity.isPresent()) {
      n.put("service_entity",IntentUtils.writeSlot((Slot<String>)entity.service_entity.get()));
    }
    if(entity.description.isPresent()) {
      n.put("description",IntentUtils.writeSlot((Slot<String>)entity.description.get()));
    }
    if(entity.timing.isPresent()) {
      n.put("timing",IntentUtils.writeSlot((Slot<Miai.Datetime>)entity.timing.get()));
    }
    return n;
  }

  /**
   * read ignores its node and returns a new instance, and write always returns an empty object
   * node.
   */
  public static class battery implements EntityType {

    public static battery read(JsonNode node) {
      battery entity=new battery();
      return entity;
    }

    public static ObjectNode write(battery entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
