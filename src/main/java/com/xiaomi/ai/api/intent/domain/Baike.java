/*
 * Intent entity with no slots: read ignores its arguments and returns a new instance, and write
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

public class Baike<T extends EntityType> extends IntentionEntity<T, general> {
  public static Baike read(JsonNode root, Optional<String> name) {
    Baike value = new Baike();
    return value;
  }
  
  public static JsonNode write(Baike value) {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    return (JsonNode)root;
  }
  
  /**
   * Returns a fresh general on every call, cast without a check to T.
   */
  @Override
  protected T defaultEntityType() {
    return (T)new general();
  }
}
