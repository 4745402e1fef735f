/*
 * Models a focus mode intent entity with no slots. read discards its JSON and parent slot name and
 * returns a blank instance. write always returns a new empty object, and the entity type is always
 * a newly created general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class FocusMode<T extends EntityType> extends IntentionEntity<T, general> {

  public static FocusMode read(JsonNode json, Optional<String> parentSlotName) {
    FocusMode value = new FocusMode();
    return value;
  }

  public static JsonNode write(FocusMode value) {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    return objectNode;
  }

  @Override
  protected T getEntityTypeValue() {
    return (T) new general();
  }

}
