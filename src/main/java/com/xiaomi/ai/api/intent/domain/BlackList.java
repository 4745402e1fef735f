/*
 * An intent entity with no fields. read disregards the node and semantic frame and returns a new
 * instance. write disregards the instance and returns an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class BlackList<T extends EntityType> extends IntentionEntity<T, general> {
  public BlackList() {
  }

  public static BlackList read(JsonNode jsonNode, Optional<String> semanticFrame) {
    BlackList blackList = new BlackList<>();
    return blackList;
  }

  public static JsonNode write(BlackList blackList) {
    ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
    return jsonNode;
  }

  @Override
  protected T resolveEntityType() {
    // Each call yields a distinct general. Because of type erasure, the unchecked cast to T does
    // not fail at this point.
    return (T)new general();
  }

}
