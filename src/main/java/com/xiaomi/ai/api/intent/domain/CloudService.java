/*
 * Represents a cloud service intent that has no slots. Read ignores both the node and the
 * requested entity type, and write always returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/** CloudService 意图结果 Entity Type */
public class CloudService<T extends EntityType> extends IntentionEntity<T, general> {

    /** Always the general entity type. */
    @Override
    protected T resolveEntityType() {
        // A new general instance is created on every call and cast unchecked to T, whatever T the
        // caller used.
        return (T) new general();
    }

    public static CloudService read(JsonNode valueNode, Optional<String> entity_type__) {
        CloudService<?> intent__ = new CloudService();
        return intent__;
    }

    public static JsonNode write(CloudService intent__) {
        ObjectNode valueNode = IntentUtils.objectMapper.createObjectNode();
        return valueNode;
    }
}
