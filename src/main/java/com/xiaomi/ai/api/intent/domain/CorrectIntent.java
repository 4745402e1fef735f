/*
 * Represents a correction intent with no slots. read ignores its JSON and type hint, and write
 * returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class CorrectIntent<T extends EntityType>  extends IntentionEntity<T, general> {


    /**
     * Returns a new general through an unchecked cast, so callers see general whatever T was
     * declared.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static CorrectIntent read(JsonNode data, Optional<String> optEntityType) {
        return new CorrectIntent();
    }

    public static JsonNode write(CorrectIntent entity) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
    }

}
