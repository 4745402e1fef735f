/*
 * Defines a field-less intent entity typed as general, whose JSON read and write carry no data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class GameTurbo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Both arguments are ignored, so any input yields a fresh empty instance.
   */
  public static GameTurbo read(JsonNode node, Optional<String> errorHandler) {
    return new GameTurbo<>();
  }
  
  /**
   * Always returns an empty JSON object, since the entity holds nothing to write.
   */
  public static JsonNode write(GameTurbo value) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T provideEntityType() {
    return (T)new general();
  }
}
