/*
 * Models a fitness-report intent that carries no slots. read ignores its input and returns an
 * empty instance, write returns an empty JSON object, and resolveEntityType supplies the entity
 * type.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class FitnessReport<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    public static FitnessReport read(JsonNode raw_data, Optional<String> last_method) {
        FitnessReport<com.xiaomi.ai.api.intent.general> result = new FitnessReport<>();
        return result;
    }

    public static JsonNode write(FitnessReport raw_data) {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on every call and casts it to T, since no entity type is stored.
        return (T) new general();
    }

}
