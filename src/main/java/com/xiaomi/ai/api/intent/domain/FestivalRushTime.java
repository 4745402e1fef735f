/*
 * Holds a festival entity with no slots: read ignores its JSON and returns a new instance, and
 * write returns a new empty JSON object, so a round trip keeps only the class.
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
 * 节日
 */
public class FestivalRushTime<T extends EntityType> extends IntentionEntity<T, general> {

    // 获取意图实体
    @Override
    protected T resolveEntityType() {
        // The entity type is not stored; each call builds a new general and casts it unchecked to
        // T.
        return (T) new general();
    }

    public static FestivalRushTime read(JsonNode objectNode, Optional<String> objectName) {
        FestivalRushTime value = new FestivalRushTime();
        return value;
    }

    public static JsonNode write(FestivalRushTime value) {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

}
