/*
 * An intent entity with no data: read ignores both node and err and returns a new instance, and
 * write returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class RaiseWrist<T extends EntityType> extends IntentionEntity<T, general> {
    public static RaiseWrist read(JsonNode node, Optional<String> err)  {
        final RaiseWrist ec = new RaiseWrist();
        return ec;
    }

    public static JsonNode write(RaiseWrist value) {
        final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
        return on;
    }

    @Override
    protected T getEntityTypeValue() {
        // Returns a new general on each call through an unchecked cast. The result is a valid T
        // only when T is general or a supertype of it.
        return (T) new general();
    }

}
