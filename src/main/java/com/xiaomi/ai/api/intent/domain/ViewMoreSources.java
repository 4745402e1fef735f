/*
 * Represents a view-more-sources intent that carries no slots: read discards the node and
 * topEntityType, write returns an empty object node, and resolveEntityType creates a new general
 * on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class ViewMoreSources<T extends EntityType> extends IntentionEntity<T, general>{
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public static ViewMoreSources read(JsonNode node, Optional<String> topEntityType) {
    ViewMoreSources entity = new ViewMoreSources();
    return entity;
  }

  public static JsonNode write(ViewMoreSources entity) {
    return IntentUtils.objectMapper.createObjectNode();
  }

}
