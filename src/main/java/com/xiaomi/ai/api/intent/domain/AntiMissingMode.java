/*
 * Represents an intent entity with no fields. read ignores its arguments and returns a fresh
 * instance, write always yields an empty JSON object, and each entity-type request builds a new
 * general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class AntiMissingMode<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Neither argument is touched, so even a null node yields the same empty entity.
     */
    public static AntiMissingMode read(JsonNode node, Optional<String> optional) {
        return new AntiMissingMode();
    }

    public static JsonNode write(AntiMissingMode antiMissingMode) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T createEntityType() {
        return (T) new general();
    }

}
