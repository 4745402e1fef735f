/*
 * Declares an intent with no slots: read ignores its input and returns a new instance, and write
 * returns a new empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class OpenSourceLicense<T extends EntityType> extends IntentionEntity<T, general> {
    public static OpenSourceLicense read(JsonNode root, Optional<String> extra) {
        return new OpenSourceLicense<>();
    }

    public static JsonNode write(OpenSourceLicense intent) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    /**
     * Builds a fresh general on every call and casts it unchecked to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
