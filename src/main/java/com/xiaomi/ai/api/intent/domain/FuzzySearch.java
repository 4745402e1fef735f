/*
 * Handles a slotless intent. read ignores both of its arguments and returns a new instance, write
 * gives an empty JSON object, and provideEntityType builds a new general cast to T whenever it is
 * called.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class FuzzySearch<T extends EntityType> extends IntentionEntity<T, general> {
  public static FuzzySearch read(JsonNode node, Optional<String> errorHandler) {
    return new FuzzySearch<>();
  }
  
  public static JsonNode write(FuzzySearch value) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T provideEntityType() {
    return (T)new general();
  }
}
