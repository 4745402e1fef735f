/*
 * Represents an intent with no slots: read ignores the node and the entity name, write always
 * produces an empty JSON object, and resolveEntityType supplies a general type because none is
 * stored.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class PasteIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public PasteIntent() {
    }

    public static PasteIntent read(JsonNode node, Optional<String> entity_name) {
        PasteIntent entity = new PasteIntent();
        return entity;
    }

    public static JsonNode write(PasteIntent entity) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // A new general instance is created on every call and returned through an unchecked cast
        // to T.
        return (T) new general();
    }
}
