/*
 * Models a TransportCard intent with no slots: read() ignores its JSON and session id, and write()
 * always yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class TransportCard<T extends EntityType> extends IntentionEntity<T, general> {

    public static TransportCard read(JsonNode json, Optional<String> sessionId) {
        return new TransportCard();
    }

    public static JsonNode write(TransportCard entity) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general instance on each call, since no entity type is stored.
        return (T) new general();
    }
}
