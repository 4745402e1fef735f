/*
 * Represents the MiTransmission intention entity without any slots or stored entity type. read
 * returns a new instance regardless of its arguments, and write returns an empty object node.
 * resolveEntityType answers each call with a new general, passed through an unchecked cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class MiTransmission<T extends EntityType> extends IntentionEntity<T, general> {
  public static MiTransmission read(final JsonNode obj, final Optional<String> intentName) {
    final MiTransmission entity_mitransmission = new MiTransmission();
    return entity_mitransmission;
  }

  public static JsonNode write(final MiTransmission obj) {
    final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
    return object;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
