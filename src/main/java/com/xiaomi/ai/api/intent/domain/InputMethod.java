/*
 * Handles an entity with no slots and no stored entity type. read ignores both the node and
 * slot_path and returns a new empty instance, write returns an empty JSON object whatever it is
 * given, and newEntityType builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class InputMethod<T extends EntityType> extends IntentionEntity<T, general> {
    public InputMethod() {
    }

    public static InputMethod read(JsonNode node,
                                   Optional<String> slot_path) {
        InputMethod intention_entity = new InputMethod<>();

        return intention_entity;
    }

    public static JsonNode write(InputMethod var) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T newEntityType() {

        return (T) new general();

    }
}
