/*
 * Represents an intent entity with no payload at all: read ignores both arguments and returns a
 * fresh instance, write always returns an empty JSON object, and resolveEntityType builds a new
 * general on every call, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class HideApp<T extends EntityType> extends IntentionEntity<T, general> {
    public static HideApp read(JsonNode from, Optional<String> intentName) {
        return new HideApp();
    }

    public static JsonNode write(HideApp from) {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
