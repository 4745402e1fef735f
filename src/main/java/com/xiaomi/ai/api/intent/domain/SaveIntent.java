/*
 * Holds a save intent that has no slots: read returns a new instance without looking at the node
 * or session, and write returns a newly created empty ObjectNode.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SaveIntent<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T createEntityType() {
        // The entity type is always a newly created general, whatever T is.
        return (T)new general();
    }

    public static SaveIntent read(JsonNode node, Optional<String> session) {
        SaveIntent et = new SaveIntent();
        return et;
    }

    public static JsonNode write(SaveIntent it) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
