/*
 * Intent with no slots and no stored entity type. read ignores both arguments and returns a new
 * instance, write always yields an empty JSON object, and the entity type resolves to a fresh
 * general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class Bookmark<T extends EntityType> extends IntentionEntity<T, general> {
  public static Bookmark read(JsonNode jsonNode, Optional<String> optional) {
    return new Bookmark();
  }
  
  public static JsonNode write(Bookmark bookmark) {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  protected T resolveEntityType() {
    return (T)new general();
  }
}
