/*
 * Represents a deny intent that carries no slots: read returns a new empty instance whatever the
 * input, write returns an empty JSON object, and createEntity yields a new general each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class DenyIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public static DenyIntent read(JsonNode jsonObj, Optional<String> defaultName){
        return new DenyIntent<>();
    }

    public static JsonNode write(DenyIntent obj) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T createEntity() {
        return (T)new general();
    }
}
