/*
 * Represents a general-domain intent that carries no data. read ignores its node and version and
 * returns a new instance, and write returns an empty JSON object without calling
 * IntentUtils.writeEntityType.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class WakeUpNearby<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  protected T resolveEntityType() {
    // A new general instance is created on every call, and the cast to T is unchecked.
    return (T) new general();
  }

  public static WakeUpNearby read(JsonNode node, Optional<String> version) {
    WakeUpNearby wakeUpNearby = new WakeUpNearby();
    return wakeUpNearby;
  }

  public static JsonNode write(WakeUpNearby c) {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    return root;
  }
}
