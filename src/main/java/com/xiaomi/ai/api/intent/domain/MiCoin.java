/*
 * Represents the MiCoin intention entity, which carries no slots. read ignores both its JSON and
 * the intent name, write returns a new empty JSON object, and resolveEntityType builds a new
 * general on every call, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class MiCoin<T extends EntityType> extends IntentionEntity<T, general> {
  public static MiCoin read(final JsonNode obj, final Optional<String> intentName) {
    final MiCoin entity_micoin = new MiCoin();
    return entity_micoin;
  }

  public static JsonNode write(final MiCoin obj) {
    final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
    return object;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
