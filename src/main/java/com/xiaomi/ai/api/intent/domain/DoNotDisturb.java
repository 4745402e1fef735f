/*
 * Do-not-disturb domain with no slots: read discards both arguments and returns a new instance,
 * and write returns an empty object whatever instance it gets.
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
 * 请勿打扰领域
 */
public class DoNotDisturb<T extends EntityType> extends IntentionEntity<T, general> {

    public static DoNotDisturb read(JsonNode node, Optional<String> entityTypeName) {
        return new DoNotDisturb<>();
    }

    public static JsonNode write(DoNotDisturb demo) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T getEntityTypeInternal() {
        // No entity type is stored, so each call creates a new general and casts it to T
        // unchecked.
        return (T) new general();
    }
}
