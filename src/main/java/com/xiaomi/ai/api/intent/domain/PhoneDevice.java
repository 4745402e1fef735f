/*
 * Models the phone-device intent with no slots or stored state: read returns a fresh instance
 * whatever its input, write always returns an empty ObjectNode, and resolveEntityType builds a new
 * general object, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class PhoneDevice<T extends EntityType> extends IntentionEntity<T, general> {

    public static PhoneDevice read(JsonNode node, Optional<String> prefix) {
        return new PhoneDevice();
    }

    public static JsonNode write(PhoneDevice argument) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        return (T) new general();
    }
}
