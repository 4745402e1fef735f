/*
 * Placeholder entity with no slots: read ignores both arguments and returns a bare instance, and
 * write always returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

@SuppressWarnings("ALL")
public class VehicleNumber<T extends EntityType> extends IntentionEntity<T, general> {

    public static VehicleNumber read(JsonNode node, Optional<String> name) {
        VehicleNumber self = new VehicleNumber();

        return self;
    }

    public static JsonNode write(VehicleNumber self) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }

    /**
     * Builds a new general instance on each call; the cast to T is unchecked, so the result is not
     * verified against the caller's actual T.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

    public VehicleNumber() {
    }
}
