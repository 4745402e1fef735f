/*
 * Converts a GarbageCan intent between JSON and a typed entity whose type parameter is one of the
 * entity types nested below or any other EntityType. read builds the instance around the entity
 * type that IntentUtils.readEntityType takes from the node, then sets each of seven optional slots
 * whose key the node has. write starts from writeEntityType's node for entity_type and adds each
 * slot only when present, so absent slots produce no keys. Setters return this for chaining.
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

public class GarbageCan<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every optional slot starts empty, so a newly built instance writes only its entity-type data.
   */
  private Optional<Slot<String>> device = Optional.empty();
  
  private Optional<Slot<String>> room = Optional.empty();
  
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  
  private Optional<Slot<String>> sub_category = Optional.empty();
  
  private Optional<Slot<String>> service_entity = Optional.empty();
  
  private Optional<Slot<String>> description = Optional.empty();
  
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  
  /**
   * Kept unwrapped because it is required; write builds its base object from it before adding any
   * slot.
   */
  @Required
  private T entity_type;
  
  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public GarbageCan() {}
  
  public GarbageCan(T entityType) {
    this.entity_type = entityType;
  }
  
  /**
   * The entity type is read before the slots because the constructor needs it. Each has check
   * keeps a missing key from reaching readSlot, but a key with a JSON null value passes the check.
   * For example, a node with only "device" and "timing" fills those two slots and leaves the other
   * five empty.
   */
  public static GarbageCan read(JsonNode node, Optional<String> errorHandler) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    GarbageCan result = new GarbageCan<>(IntentUtils.readEntityType(node, "GarbageCan", errorHandler));
    if (node.has("device"))
      result.setDevice(IntentUtils.readSlot(node.get("device"), String.class)); 
    if (node.has("room"))
      result.setRoom(IntentUtils.readSlot(node.get("room"), String.class)); 
    if (node.has("is_all_to_operate"))
      result.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class)); 
    if (node.has("sub_category"))
      result.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class)); 
    if (node.has("service_entity"))
      result.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class)); 
    if (node.has("description"))
      result.setDescription(IntentUtils.readSlot(node.get("description"), String.class)); 
    if (node.has("timing"))
      result.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class)); 
    return result;
  }
  
  /**
   * Keys are added in the same order read checks them. The ObjectNode cast allows the put calls on
   * the node returned for the entity type.
   */
  public static JsonNode write(GarbageCan value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    if (value.device.isPresent())
      result.put("device", IntentUtils.writeSlot(((Slot<String>)value.device.get()))); 
    if (value.room.isPresent())
      result.put("room", IntentUtils.writeSlot(((Slot<String>)value.room.get()))); 
    if (value.is_all_to_operate.isPresent())
      result.put("is_all_to_operate", IntentUtils.writeSlot(((Slot<Boolean>)value.is_all_to_operate.get()))); 
    if (value.sub_category.isPresent())
      result.put("sub_category", IntentUtils.writeSlot(((Slot<String>)value.sub_category.get()))); 
    if (value.service_entity.isPresent())
      result.put("service_entity", IntentUtils.writeSlot(((Slot<String>)value.service_entity.get()))); 
    if (value.description.isPresent())
      result.put("description", IntentUtils.writeSlot(((Slot<String>)value.description.get()))); 
    if (value.timing.isPresent())
      result.put("timing", IntentUtils.writeSlot(((Slot<Miai.Datetime>)value.timing.get()))); 
    return result;
  }
  
  /**
   * Gives the IntentionEntity superclass whatever entity type is stored, null included.
   */
  @Override
  protected T provideEntityType() {
    return this.entity_type;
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
  
  /**
   * As in every optional setter here, null becomes an empty Optional rather than a stored null, so
   * write skips the key.
   */
  public GarbageCan setDescription(Slot<String> value) {
    this.description = Optional.ofNullable(value);
    return this;
  }
  
  public GarbageCan setDevice(Slot<String> value) {
    this.device = Optional.ofNullable(value);
    return this;
  }
  
  /**
   * Stores the value directly, null included, with no Optional wrapping.
   */
  @Required
  public GarbageCan setEntityType(T value) {
    this.entity_type = value;
    return this;
  }
  
  public GarbageCan setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = Optional.ofNullable(value);
    return this;
  }
  
  public GarbageCan setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }
  
  public GarbageCan setServiceEntity(Slot<String> value) {
    this.service_entity = Optional.ofNullable(value);
    return this;
  }
  
  public GarbageCan setSubCategory(Slot<String> value) {
    this.sub_category = Optional.ofNullable(value);
    return this;
  }
  
  public GarbageCan setTiming(Slot<Miai.Datetime> value) {
    this.timing = Optional.ofNullable(value);
    return this;
  }
  
  /**
   * Entity types with no fields: each read ignores its node, and each write returns a new empty
   * object.
   */
  public static class battery implements EntityType {
    public static battery read(JsonNode node) {
      battery result = new battery();
      return result;
    }
    
    public static ObjectNode write(battery value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
  
  public static class childLock implements EntityType {
    public static childLock read(JsonNode node) {
      childLock result = new childLock();
      return result;
    }
    
    public static ObjectNode write(childLock value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
  
  public static class garbagePackage implements EntityType {
    public static garbagePackage read(JsonNode node) {
      garbagePackage result = new garbagePackage();
      return result;
    }
    
    public static ObjectNode write(garbagePackage value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
  
  public static class lid implements EntityType {
    public static lid read(JsonNode node) {
      lid result = new lid();
      return result;
    }
    
    public static ObjectNode write(lid value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
}
