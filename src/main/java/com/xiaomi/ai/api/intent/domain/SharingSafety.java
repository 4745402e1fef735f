/*
 * Maps an intent entity with no fields to and from JSON. read ignores both its node and its
 * version and returns a fresh instance, write produces an empty object node, and the entity type
 * resolves to a new general object on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;


public class SharingSafety<T extends EntityType> extends IntentionEntity<T, general> {


    public static SharingSafety read(JsonNode nodeValue, Optional<String> version) {


        SharingSafety instance = new SharingSafety();


        return instance;

    }

    public static JsonNode write(SharingSafety instance) {
        JsonNode nodeValue = IntentUtils.objectMapper.createObjectNode();
        return nodeValue;

    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

}
