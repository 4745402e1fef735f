/*
 * Maps the ElderMode domain to and from JSON with no slots. read ignores both its arguments and
 * returns a fresh instance, write always returns an empty object, and the resolveEntityType
 * override builds a new general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class ElderMode<T extends EntityType> extends IntentionEntity<T, general> {
    public static ElderMode read(JsonNode jsonNode, Optional<String> optional) {
        ElderMode elderMode = new ElderMode();
        return elderMode;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }


    public static JsonNode write(ElderMode elderMode) {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

}
