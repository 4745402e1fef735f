/*
 * Maps a minimal-mode intent that carries no slots: read ignores node and defaultName and returns
 * an empty instance, and write ignores its argument and returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * 精简模式
 */
public class MinimalMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static MinimalMode read(JsonNode node, Optional<String> defaultName) {
        MinimalMode<EntityType> result = new MinimalMode<>();
        return result;
    }

    public static JsonNode write(MinimalMode minimalMode) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T getEntityTypeInternal() {
        // Builds a new general on every call; the cast to T is unchecked.
        return (T) new general();
    }

}
