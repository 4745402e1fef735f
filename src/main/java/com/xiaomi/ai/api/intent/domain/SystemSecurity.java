/*
 * Handles an entity that holds no slots: read discards its JsonNode and optional and returns a new
 * general-typed instance, and write emits an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SystemSecurity<T extends EntityType>
    extends IntentionEntity<T, general> {

    public static SystemSecurity read(JsonNode jsonNode, Optional<String> optional) {
        SystemSecurity security = new SystemSecurity<general>();
        return security;
    }

    public static JsonNode write(SystemSecurity security) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T provideEntityType() {
        return (T)new general();
    }
}
