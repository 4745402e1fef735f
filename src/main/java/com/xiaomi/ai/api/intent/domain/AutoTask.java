/*
 * Intent entity with no slots: read ignores its input and returns a fresh instance, and write
 * returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class AutoTask<T extends EntityType> extends IntentionEntity<T, general> {
  public static AutoTask read(JsonNode root, Optional<String> name) {
    AutoTask value = new AutoTask();
    return value;
  }
  
  public static JsonNode write(AutoTask value) {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    return (JsonNode)root;
  }
  
  /**
   * Builds a new general on each call; the unchecked cast to T holds only where T accepts general.
   */
  @Override
  protected T defaultEntityType() {
    return (T)new general();
  }
}
