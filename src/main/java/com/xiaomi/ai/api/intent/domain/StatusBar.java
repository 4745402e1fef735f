/*
 * Represents a general-domain intention with no fields at all. read always returns a new empty
 * instance and write always returns an empty ObjectNode. Since no entity type is stored,
 * resolveEntityType supplies a fresh general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class StatusBar<T extends EntityType> extends IntentionEntity<T, general> {
    public StatusBar() {
    }

    public static StatusBar read(JsonNode jsonNode, Optional<String> type) {
        StatusBar obj = new StatusBar();
        return obj;
    }

    public static JsonNode write(StatusBar obj) {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        return jsonNode;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
