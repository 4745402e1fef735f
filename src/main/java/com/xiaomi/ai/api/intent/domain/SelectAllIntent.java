/*
 * Represents a select-all intent that carries no slots. read always returns a blank instance
 * whatever the input holds, write always produces an empty JSON object, and the entity returned by
 * createEntity is a new general cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SelectAllIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static SelectAllIntent read(JsonNode data, Optional<String> envelope) {
        SelectAllIntent result = new SelectAllIntent();
        return result;
    }

    public static JsonNode write(SelectAllIntent data) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T createEntity() {
        return (T) new general();
    }
}
