/*
 * Holds one parsed intent for the TextToSpeech domain, which carries only its required entity type
 * and no slots. read resolves the entity type via IntentUtils.readEntityType with the domain name
 * "TextToSpeech" and op. write returns the entity type's JSON with nothing added. The nested
 * setting class is an entity type with no fields.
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

public class TextToSpeech<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public TextToSpeech() {
  }

  public TextToSpeech(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T getEntityTypeValue() {
    return entity_type;
  }

  public @Required
  T getEntityType() {
    return this.entity_type;
  }

  public @Required
  TextToSpeech setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static TextToSpeech read(JsonNode node, Optional<String> op) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    TextToSpeech entity = new TextToSpeech(IntentUtils.readEntityType(node, "TextToSpeech", op));
    return entity;
  }

  public static JsonNode write(TextToSpeech entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode, otherwise ClassCastException is
    // thrown.
    ObjectNode n = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    return n;
  }

  /**
   * read ignores its node and write always returns an empty object node.
   */
  public static class setting implements EntityType {

    public static setting read(JsonNode node) {
      setting entity=new setting();
      return entity;
    }

    public static ObjectNode write(setting entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
