/*
 * Represents a domain with no slots and no stored entity type: read ignores both arguments and
 * returns a fresh instance, and write always returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * 意图实体类。
 */
public class AudioEffects<T extends EntityType> extends IntentionEntity<T, general> {
    
    public static AudioEffects read(JsonNode tree, Optional<String> fieldName) {
        AudioEffects v = new AudioEffects();
        return v;
    }
    
    public static JsonNode write(AudioEffects v) {
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        return tree;
    }
    
    public AudioEffects() {
    }
    
    /**
     * There is no entity_type field, so a new general is built on each call and cast to T without
     * a check.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
