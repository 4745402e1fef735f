package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The entity type of an entity that names no type of its own; it has no slots.
 */
public class general implements EntityType {
    public static general read(JsonNode node) {
        return new general();
    }

    public static JsonNode write(general value) {
        return IntentUtils.objectMapper.createObjectNode();
    }
}
