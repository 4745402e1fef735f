/*
 * Handles an intent that carries no slots. read disregards its node and error handler and returns
 * a fresh instance, write emits an empty JSON object, and provideEntityType creates a new general
 * cast to T on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class FullScreen<T extends EntityType> extends IntentionEntity<T, general> {
  public static FullScreen read(JsonNode node, Optional<String> errorHandler) {
    return new FullScreen<>();
  }
  
  public static JsonNode write(FullScreen value) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T provideEntityType() {
    return (T)new general();
  }
}
