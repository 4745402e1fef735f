/*
 * Represents an intent with no slots. read ignores its input and builds a new instance, and write
 * returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class CopyIntent<T extends EntityType>  extends IntentionEntity<T, general> {


    /**
     * Ignores T and returns a new general through an unchecked cast, so the reported entity type
     * is general regardless of T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static CopyIntent read(JsonNode data, Optional<String> optEntityType) {
        return new CopyIntent();
    }

    public static JsonNode write(CopyIntent entity) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
    }

}
