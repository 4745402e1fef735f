/*
 * Serializes an intent entity that has no fields. read returns a new instance without looking at
 * its node or version, write returns an empty object node, and resolveEntityType creates a new
 * general object on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;


public class ShutUpIntent<T extends EntityType> extends IntentionEntity<T, general> {


    public static ShutUpIntent read(JsonNode nodeValue, Optional<String> version) {


        ShutUpIntent instance = new ShutUpIntent();


        return instance;

    }

    public static JsonNode write(ShutUpIntent instance) {
        JsonNode nodeValue = IntentUtils.objectMapper.createObjectNode();
        return nodeValue;

    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

}
