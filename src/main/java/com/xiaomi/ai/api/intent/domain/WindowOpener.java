/*
 * Maps a window-opener intent between JSON and objects; it holds seven optional slots plus a
 * required entity type. read first resolves the entity type under the "WindowOpener" key and the
 * sample, then reads each optional slot only when its key is present. write starts from the entity
 * type's JSON object and adds only the slots that are present, so absent slots come back as absent
 * keys. The nested targetPosition and __switch classes are entity-type payloads with their own
 * static read and write; __switch carries no data.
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

public class WindowOpener<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * device: 指定窗户, optional
   */
  private Optional<Slot<String>> device = Optional.empty();

  /**
   * room: 设备所在房间, optional
   */
  private Optional<Slot<String>> room = Optional.empty();

  /**
   * is_all_to_operate: 一键操作, optional
   */
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  /**
   * sub_category: 设备小类, optional
   */
  private Optional<Slot<String>> sub_category = Optional.empty();

  /**
   * service_entity: 服务映射, optional
   */
  private Optional<Slot<String>> service_entity = Optional.empty();

  /**
   * description: 新建场景相关指令, optional
   */
  private Optional<Slot<String>> description = Optional.empty();

  /**
   * timing: 定时任务相关指令, optional
   */
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * entity_type: 实体类型, required
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called, so getEntityType and resolveEntityType
   * return null until then.
   */
  public WindowOpener() {
  }

  public WindowOpener(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The entity type comes first because the constructor needs it. Each slot key is then checked
   * with has, so a missing key leaves its field empty. For example, input holding only room and
   * timing sets those two and leaves the other five at Optional.empty().
   */
  public static WindowOpener read(JsonNode jsonNode, Optional<String> sample) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    WindowOpener entity = new WindowOpener(IntentUtils.readEntityType(jsonNode, "WindowOpener", sample));

    if (jsonNode.has("device")) {
      entity.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
    }
    if (jsonNode.has("room")) {
      entity.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
    }
    // is_all_to_operate is decoded as a Boolean slot, unlike the string slots around it.
    if (jsonNode.has("is_all_to_operate")) {
      entity.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
    }
    if (jsonNode.has("sub_category")) {
      entity.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
    }
    if (jsonNode.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
    }
    if (jsonNode.has("description")) {
      entity.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
    }
    // timing is decoded into a Miai.Datetime slot rather than a string.
    if (jsonNode.has("timing")) {
      entity.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
    }

    return entity;
  }

  public static JsonNode write(WindowOpener entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type's JSON object is the base. Each present slot is added to it as a key and
    // replaces any same-named key the entity type produced.
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

    if (entity.device.isPresent()) {
      // entity is a raw WindowOpener, so its fields' generic types are erased and get() returns
      // Object. The raw Slot cast lets the value be passed to writeSlot; the same holds for each
      // slot below.
      jsonNode.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
    }
    if (entity.room.isPresent()) {
      jsonNode.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      jsonNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      jsonNode.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      jsonNode.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      jsonNode.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      jsonNode.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
    }

    return jsonNode;
  }

  /**
   * Returns the entity type given through the constructor or setEntityType, or null if neither set
   * it.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }


  /**
   * get device
   */
  public Optional<Slot<String>> getDevice() {
    return this.device;
  }


  /**
   * get room
   */
  public Optional<Slot<String>> getRoom() {
    return this.room;
  }


  /**
   * get is_all_to_operate
   */
  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }


  /**
   * get sub_category
   */
  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }


  /**
   * get service_entity
   */
  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }


  /**
   * get description
   */
  public Optional<Slot<String>> getDescription() {
    return this.description;
  }


  /**
   * get timing
   */
  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }


  /**
   * get entity_type
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }


  /**
   * set device  mutable setter
   */
  public WindowOpener setDevice(Slot<String> device) {
    // Each setter wraps its argument with Optional.ofNullable and returns this, so calls can be
    // chained on one instance.
    this.device = Optional.ofNullable(device);
    return this;
  }

  /**
   * set room  mutable setter
   */
  public WindowOpener setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  /**
   * set is_all_to_operate  mutable setter
   */
  public WindowOpener setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  /**
   * set sub_category  mutable setter
   */
  public WindowOpener setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  /**
   * set service_entity  mutable setter
   */
  public WindowOpener setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  /**
   * set description  mutable setter
   */
  public WindowOpener setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  /**
   * set timing  mutable setter
   */
  public WindowOpener setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * set entity_type  mutable setter
   */
  @Required
  public WindowOpener setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Entity-type payload with an optional position value decoded as Miai.Number. Without a value it
   * reads from, and writes to, an empty object.
   */
  public static class targetPosition implements EntityType {
    /**
     * value: 位置值, optional
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static targetPosition read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      targetPosition entity = new targetPosition();
      // The has check keeps a missing value key from reaching readSlot, so value stays empty.
      if (jsonNode.has("value")) {
        entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
      }

      return entity;
    }

    public static ObjectNode write(targetPosition entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (entity.value.isPresent()) {
        jsonNode.put("value", IntentUtils.writeSlot(entity.value.get()));
      }

      return jsonNode;
    }


    /**
     * get value
     */
    public Optional<Slot<Miai.Number>> getValue() {
      return this.value;
    }


    /**
     * set value  mutable setter
     */
    public targetPosition setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Entity-type payload with no slots. read never looks at jsonNode and write always returns an
   * empty object, so a round trip always yields an empty object.
   */
  public static class __switch implements EntityType {

    public static __switch read(JsonNode jsonNode) {
      __switch entity = new __switch();

      return entity;
    }

    public static ObjectNode write(__switch entity) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();

      return jsonNode;
    }
  }
}
