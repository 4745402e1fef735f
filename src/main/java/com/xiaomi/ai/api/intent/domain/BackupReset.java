/*
 * Intent entity that carries only a required entity type, with setting and factoryReset as the two
 * field-less types defined here. read resolves the type through IntentUtils.readEntityType, given
 * the label BackupReset and the optional name. write emits just the node that writeEntityType
 * builds for that type, with nothing added.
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

public class BackupReset<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;
  
  public BackupReset() {}
  
  public BackupReset(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * Has no fields: read ignores the node and write returns an empty object; factoryReset below is
   * identical in shape.
   */
  public static class setting implements EntityType {
    public static setting read(JsonNode node) {
      setting value = new setting();
      return value;
    }
    
    public static ObjectNode write(setting value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class factoryReset implements EntityType {
    public static factoryReset read(JsonNode node) {
      factoryReset value = new factoryReset();
      return value;
    }
    
    public static ObjectNode write(factoryReset value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  @Required
  public BackupReset setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  @Required
  public T getEntityType() {
    return entity_type;
  }
  
  public static BackupReset read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // All content comes from readEntityType; no other keys of root are read.
    BackupReset value = new BackupReset(IntentUtils.readEntityType(root, "BackupReset", name));
    return value;
  }
  
  public static JsonNode write(BackupReset value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode; the stored type is passed as is,
    // even when null.
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    return (JsonNode)root;
  }
  
  @Override
  protected T defaultEntityType() {
    // Returns the stored type, null after the no-argument constructor until setEntityType runs.
    return this.entity_type;
  }
}
