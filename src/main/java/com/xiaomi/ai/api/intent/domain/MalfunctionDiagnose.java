/*
 * Represents a malfunction-diagnose intent that has no slots. read ignores its arguments and
 * returns a new entity, write emits an empty JSON object, and createEntityType builds a new
 * general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class MalfunctionDiagnose<T extends EntityType> extends IntentionEntity<T, general> {
    public static MalfunctionDiagnose read(JsonNode jsonNode, Optional<String> optional) {
        return new MalfunctionDiagnose();
    }

    public static JsonNode write(MalfunctionDiagnose malfunctionDiagnose) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T createEntityType() {
        return (T) new general();
    }
}
