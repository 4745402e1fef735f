/*
 * Intent entity with no slots: read ignores its input and returns a new instance, and write emits
 * an empty JSON object. provideEntityType builds a fresh general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class TourismTicket<T extends EntityType> extends IntentionEntity<T, general> {

    public static TourismTicket read(JsonNode map, Optional<String> parentPath) {
        TourismTicket entity = new TourismTicket();

        return entity;
    }

    public static JsonNode write(TourismTicket value) {

        ObjectNode entityType = IntentUtils.objectMapper.createObjectNode();

        return entityType;
    }

    @Override
    protected T provideEntityType() {
        // The cast to T is unchecked because of erasure, so a caller typed with another T fails
        // only where it uses the result as that type.
        return (T) new general();
    }
}
