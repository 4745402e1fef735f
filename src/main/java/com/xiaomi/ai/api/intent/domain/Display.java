/*
 * Display domain with no slots: read ignores its arguments and returns a new instance, write
 * returns an empty object, and the entity type is a fresh general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * 显示器领域
 */
public class Display<T extends EntityType> extends IntentionEntity<T, general> {

    public static Display read(JsonNode node, Optional<String> entityTypeName) {
        return new Display<>();
    }

    public static JsonNode write(Display demo) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T getEntityTypeInternal() {
        // No entity type is stored, so each call creates a new general and casts it to T
        // unchecked.
        return (T) new general();
    }
}
