/*
 * Stands for a TV mode entity that carries no slots: read ignores both the node and the type hint,
 * write always returns an empty object, and currentEntityType builds a fresh general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class TvMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static TvMode read(JsonNode node, Optional<String> _entityType) {
        return new TvMode();
    }


    public static JsonNode write(TvMode entity) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    public TvMode() {
    }

    @Override
    protected T currentEntityType() {
        return (T) new general();
    }

}
