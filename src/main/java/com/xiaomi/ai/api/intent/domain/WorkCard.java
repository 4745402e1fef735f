/*
 * Maps a work-card intent with no slots: read ignores its JSON and sample and returns a new
 * instance, and write always produces an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class WorkCard<T extends EntityType>extends IntentionEntity<T, general>{
  
  public static WorkCard read(JsonNode jsonNode, Optional<String> sample) {
    WorkCard entity = new WorkCard();
    
    return entity;
  }
  
  public static JsonNode write(WorkCard entity) {
    ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
    
    return jsonNode;
  }

  /**
   * Builds a new general for each call and casts it to T unchecked, since the class keeps no
   * entity type.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }  
}
