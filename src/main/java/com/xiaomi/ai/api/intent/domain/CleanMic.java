/*
 * Represents a clean-mic intent entity with no slots. Read ignores the JSON and the tag and
 * returns a new instance, and write returns an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class CleanMic<T extends EntityType> extends IntentionEntity<T, general> {

    public static CleanMic read(final JsonNode json, Optional<String> entity_tag) {
        CleanMic entity = new CleanMic();

        return entity;
    }

    public static JsonNode write(final CleanMic entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();

        return json;
    }

/**
 * A fresh general is created each call and cast, unchecked, to T.
 */
@Override
protected T resolveEntityType() {
        return (T) new general();
}

}
