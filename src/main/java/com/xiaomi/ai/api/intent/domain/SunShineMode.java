/*
 * Serializes an entity that carries no slots: read ignores its input and returns a new
 * general-typed instance, and write always produces an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SunShineMode<T extends EntityType>
extends IntentionEntity<T, general>{

    public static SunShineMode read(JsonNode jsonNode, Optional<String> optional) {
        SunShineMode sunShineMode = new SunShineMode<general>();
        return sunShineMode;
    }

    public static JsonNode write(SunShineMode sunShineMode) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
    
    @Override
    protected T provideEntityType() {
        return (T)new general();
    }

}
