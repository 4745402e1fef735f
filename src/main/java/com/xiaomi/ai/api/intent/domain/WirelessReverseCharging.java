/*
 * Maps a wireless reverse charging intent whose only state is its entity type. read resolves the
 * type under the "WirelessReverseCharging" key and the sample, and write emits just that type's
 * JSON object. The nested setting payload has no slots, so its read ignores its input and its
 * write returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class WirelessReverseCharging<T extends EntityType>extends IntentionEntity<T, general>{
  /**
   * entity_type: 实体类型, required
   */
  @Required
  private T entity_type;
  
  public WirelessReverseCharging() {}
  
  public WirelessReverseCharging(T entity_type) {
    this.entity_type = entity_type;
  }
  
  public static WirelessReverseCharging read(JsonNode jsonNode, Optional<String> sample) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    WirelessReverseCharging entity = new WirelessReverseCharging(IntentUtils.readEntityType(jsonNode, "WirelessReverseCharging", sample));
    
    return entity;
  }
  
  /**
   * The cast assumes writeEntityType returns an ObjectNode. Nothing is added, so the result is
   * exactly the entity type's JSON.
   */
  public static JsonNode write(WirelessReverseCharging entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    
    return jsonNode;
  }

  /**
   * Returns the stored type, which is null if the no-argument constructor was used and
   * setEntityType was never called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }
  
  /**
   * get entity_type
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }


  /**
   * set entity_type  mutable setter
   */
  @Required
  public WirelessReverseCharging setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }  
  public static class setting implements EntityType{
    
    public static setting read(JsonNode jsonNode) {
      setting entity =  new setting();
      
      
      return entity;
    }
    
    public static ObjectNode write(setting entity) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      
      
      return jsonNode;
    }  
  }
}
