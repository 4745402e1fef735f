/*
 * Carries no data of its own. Reading discards the JSON node and the extra string, writing always
 * produces an empty object, and resolveEntityType builds a new general each time it is called.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class BoostSpeed<T extends EntityType> extends IntentionEntity<T, general> {
  public static BoostSpeed read(JsonNode jsonNode, Optional<String> optional) {
    return new BoostSpeed();
  }
  
  public static JsonNode write(BoostSpeed boostSpeed) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T resolveEntityType() {
    return (T)new general();
  }
}
