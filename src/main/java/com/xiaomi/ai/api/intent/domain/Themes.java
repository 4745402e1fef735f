/*
 * Models the Themes domain as an intent with no fields: read ignores the node and op and returns a
 * new instance, and write always returns an empty object node, writing no entity type.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class Themes<T extends EntityType> extends IntentionEntity<T, general> {

  public Themes() {
  }

  @Override
  protected T getEntityTypeValue() {
    // Each call builds a new general instance and casts it to T without a runtime check.
    return (T)(new general());
  }

  public static Themes read(JsonNode node, Optional<String> op) {
    Themes entity = new Themes();
    return entity;
  }

  public static JsonNode write(Themes entity) {
    ObjectNode n = IntentUtils.objectMapper.createObjectNode();
    return n;
  }
}
