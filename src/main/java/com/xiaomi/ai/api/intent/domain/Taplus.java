/*
 * Models an intent entity with no slots: read ignores both the node and the entityType hint and
 * returns a new instance, and write always returns an empty object node. Its default entity is a
 * newly built general, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class Taplus<T extends EntityType> extends IntentionEntity<T, general> {
    public static Taplus read (JsonNode node, Optional<String> entityType) {
        return new Taplus();
    }

    public static JsonNode write (Taplus taplus) {
        ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        return (T) new general();
    }
}
