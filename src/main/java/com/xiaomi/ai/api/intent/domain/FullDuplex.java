/*
 * Handles an intent that has no slots. read ignores the node and the error handler and returns a
 * new instance, write returns an empty JSON object, and every call to provideEntityType returns a
 * new general cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class FullDuplex<T extends EntityType> extends IntentionEntity<T, general> {
  public static FullDuplex read(JsonNode node, Optional<String> errorHandler) {
    return new FullDuplex<>();
  }
  
  public static JsonNode write(FullDuplex value) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T provideEntityType() {
    return (T)new general();
  }
}
