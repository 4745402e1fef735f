/*
 * Maps a recorder intent between JSON and objects. read passes the node, the literal "Recorder"
 * and the argument to IntentUtils.readEntityType and stores the result as entity_type. write
 * returns writeEntityType's output cast to ObjectNode. The single variant, setting, carries no
 * data.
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

public class Recorder<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public Recorder() {}

  public Recorder(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recorder read(JsonNode node, Optional<String> argument) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    return new Recorder(IntentUtils.readEntityType(node, "Recorder", argument));
  }

  public static JsonNode write(Recorder domain) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // The cast throws ClassCastException if writeEntityType yields a non-object node.
    return (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Recorder setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class setting implements EntityType {

    /**
     * Ignores node entirely, so any input fields are dropped. Each call returns a new, empty
     * instance.
     */
    public static setting read(JsonNode node) {

      setting setting = new setting();
      return setting;
    }

    public static ObjectNode write(setting domain) {

      // Always returns an empty object, {}, whatever domain holds, including null.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  }
}
