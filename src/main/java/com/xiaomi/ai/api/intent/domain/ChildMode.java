/*
 * Represents a child-mode intent entity that carries no slots. Read returns a new instance without
 * consulting the JSON or the tag, and write always yields an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class ChildMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static ChildMode read(final JsonNode json, Optional<String> entity_tag) {
        ChildMode entity = new ChildMode();

        return entity;
    }

    public static JsonNode write(final ChildMode entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();

        return json;
    }

/**
 * Allocates a fresh general per call and casts it, unchecked, to T.
 */
@Override
protected T resolveEntityType() {
        return (T) new general();
}

}
