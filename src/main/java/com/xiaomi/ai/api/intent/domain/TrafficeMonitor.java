/*
 * Intent entity with no slots: read ignores both map and parentPath and returns a new instance,
 * and write returns an empty object node. provideEntityType creates a new general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class TrafficeMonitor<T extends EntityType> extends IntentionEntity<T, general> {

    public static TrafficeMonitor read(JsonNode map, Optional<String> parentPath) {
        TrafficeMonitor entity = new TrafficeMonitor();

        return entity;
    }

    public static JsonNode write(TrafficeMonitor value) {

        ObjectNode entityType = IntentUtils.objectMapper.createObjectNode();

        return entityType;
    }

    @Override
    protected T provideEntityType() {
        // The cast to T is unchecked because of erasure, so no type check happens at this point.
        return (T) new general();
    }
}
