/*
 * Represents the NavigateButton intent, which has no slots. read ignores its arguments and returns
 * a bare instance, and write always returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class NavigateButton<T extends EntityType> extends IntentionEntity<T, general> {
    public NavigateButton() {}

    public static NavigateButton read(JsonNode node, Optional<String> defaultEntityType) {
        NavigateButton entityType = new NavigateButton();
        return entityType;
    }

    public static JsonNode write(NavigateButton entityType) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T createEntityType() {
        // Returns a fresh general on each call, cast unchecked to T.
        return (T) new general();
    }
}
