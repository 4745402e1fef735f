/*
 * Intent entity whose only content is its entity type. read resolves it through
 * IntentUtils.readEntityType with the tag "AppManagement" and the caller's field name, and write
 * returns the node IntentUtils.writeEntityType builds for it. Neither of the two nested EntityType
 * classes, __default and permission, has fields: their read ignores the node and their write
 * returns an empty object.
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

public class AppManagement<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public AppManagement() {
  }

  public AppManagement(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AppManagement read(JsonNode node, Optional<String> fieldName) throws IllegalAccessException,
                                                                                    NoSuchMethodException,
                                                                                    InvocationTargetException{
    AppManagement result = new AppManagement(IntentUtils.readEntityType(node, "AppManagement", fieldName));
    return result;
  }

  public static JsonNode write(AppManagement setItem) throws IllegalAccessException,
                                                             NoSuchMethodException,
                                                             InvocationTargetException{
    // No keys are added after writeEntityType, so the output is exactly the entity type's node;
    // the cast throws ClassCastException if that node is not an object.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(setItem.entity_type);
    return node;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public AppManagement setEntityType(T entityType) {
    entity_type = entityType;
    return this;
  }

  public static class __default implements EntityType {
    public static __default read(JsonNode node) {
      return new __default();
    }

    public static ObjectNode write(__default setItem) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class permission implements EntityType {
    public static permission read(JsonNode node) {
      return new permission();
    }

    public static ObjectNode write(permission setItem) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
