/*
 * Slotless intent entity. read discards its node and fieldName and returns a new instance, write
 * produces an empty JSON object every time, and resolveEntityType creates a new general instance
 * on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class ApplicationSelfStart<T extends EntityType> extends IntentionEntity<T, general> {
  public static ApplicationSelfStart read(JsonNode node, Optional<String> fieldName) {
    ApplicationSelfStart result = new ApplicationSelfStart();
    return result;
  }

  public static JsonNode write(ApplicationSelfStart setItem) {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  @Override
  protected T resolveEntityType() {
    return (T)new general();
  }
}
