/*
 * Converts a GPS intent to and from JSON. read builds the instance around the entity type that
 * IntentUtils.readEntityType takes from the node, then fills the optional delay duration slot if
 * that key exists. write starts from the node writeEntityType makes for entity_type and adds delay
 * only when it is present.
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

public class GPS<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Empty by default; setDelay(null) also sets it back to empty, so write then leaves out the
   * delay key.
   */
  private Optional<Slot<Miai.Duration>> delay = Optional.empty();
  
  @Required
  private T entity_type;
  
  public GPS() {}
  
  public GPS(T entityType) {
    this.entity_type = entityType;
  }
  
  public static GPS read(JsonNode node, Optional<String> errorHandler) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    GPS result = new GPS<>(IntentUtils.readEntityType(node, "GPS", errorHandler));
    if (node.has("delay"))
      result.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class)); 
    return result;
  }
  
  /**
   * The cast to ObjectNode is needed so the delay entry can be put on the entity-type node.
   */
  public static JsonNode write(GPS value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    if (value.delay.isPresent())
      result.put("delay", IntentUtils.writeSlot(((Slot<Miai.Duration>)value.delay.get()))); 
    return result;
  }
  
  @Override
  protected T provideEntityType() {
    return this.entity_type;
  }
  
  public Optional<Slot<Miai.Duration>> getDelay() {
    return this.delay;
  }
  
  @Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  public GPS setDelay(Slot<Miai.Duration> value) {
    this.delay = Optional.ofNullable(value);
    return this;
  }
  
  /**
   * Stores the value as given, null included, unlike setDelay.
   */
  @Required
  public GPS setEntityType(T value) {
    this.entity_type = value;
    return this;
  }
  
  /**
   * Entity type with no fields: read ignores the node, and write returns an empty object.
   */
  public static class setting implements EntityType {
    public static setting read(JsonNode node) {
      setting result = new setting();
      return result;
    }
    
    public static ObjectNode write(setting value) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }
}
