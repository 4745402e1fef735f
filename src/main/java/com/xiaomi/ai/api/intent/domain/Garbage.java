/*
 * Converts a Garbage intent, whose entity and attribute string slots are both required, to and
 * from JSON. read builds the instance around the entity type from IntentUtils.readEntityType and
 * then reads both slots with no presence check. write puts both slots on the entity-type node.
 * These slots are plain Slot fields rather than Optional ones, so their setters store null as
 * given.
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

public class Garbage<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;
  
  @Required
  private Slot<String> entity;
  
  @Required
  private Slot<String> attribute;
  
  public Garbage() {}
  
  public Garbage(T entityType) {
    this.entity_type = entityType;
  }
  
  /**
   * Builds a complete instance in code; the one-argument form leaves entity and attribute null
   * until their setters run.
   */
  public Garbage(T entityType, Slot<String> entity, Slot<String> attribute) {
    this.entity_type = entityType;
    this.entity = entity;
    this.attribute = attribute;
  }
  
  /**
   * No has check comes before the two slots, so a missing key makes node.get return null, and that
   * null goes straight to readSlot.
   */
  public static Garbage read(JsonNode node, Optional<String> errorHandler) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Garbage result = new Garbage<>(IntentUtils.readEntityType(node, "Garbage", errorHandler));
    result.setEntity(IntentUtils.readSlot(node.get("entity"), String.class));
    result.setAttribute(IntentUtils.readSlot(node.get("attribute"), String.class));
    return result;
  }
  
  /**
   * Both keys are put on every call, whatever the slots hold. The cast lets entries be added to
   * the node built from the entity type.
   */
  public static JsonNode write(Garbage value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    result.put("entity", IntentUtils.writeSlot(value.entity));
    result.put("attribute", IntentUtils.writeSlot(value.attribute));
    return result;
  }
  
  @Override
  protected T provideEntityType() {
    return this.entity_type;
  }
  
  @Required
  public Slot<String> getAttribute() {
    return this.attribute;
  }
  
  @Required
  public Slot<String> getEntity() {
    return this.entity;
  }
  
  @Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  @Required
  public Garbage setAttribute(Slot<String> value) {
    this.attribute = value;
    return this;
  }
  
  @Required
  public Garbage setEntity(Slot<String> value) {
    this.entity = value;
    return this;
  }
  
  @Required
  public Garbage setEntityType(T value) {
    this.entity_type = value;
    return this;
  }
  
  /**
   * Entity types with no fields of their own: read ignores the node, and write returns an empty
   * object.
   */
  public static class classification implements EntityType {
    public static classification read(JsonNode node) {
      classification result = new classification();
      return result;
    }
    
    public static ObjectNode write(classification value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
  
  public static class introduction implements EntityType {
    public static introduction read(JsonNode node) {
      introduction result = new introduction();
      return result;
    }
    
    public static ObjectNode write(introduction value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
}
