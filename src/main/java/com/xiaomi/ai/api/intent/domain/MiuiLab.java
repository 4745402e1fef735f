/*
 * Maps a MIUI lab intent with no slots: read returns an empty instance whatever node or
 * defaultName holds, and write always produces a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * MIUI实验室
 */
public class MiuiLab<T extends EntityType> extends IntentionEntity<T, general> {

    public static MiuiLab read(JsonNode node, Optional<String> defaultName) {
        MiuiLab<EntityType> result = new MiuiLab<>();
        return result;
    }

    public static JsonNode write(MiuiLab miuiLab) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T getEntityTypeInternal() {
        // No entity_type is stored, so a fresh general is returned on each call.
        return (T) new general();
    }

}
