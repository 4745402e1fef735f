/*
 * Stands for a screen color-inversion intent with no fields. Parsing ignores its input entirely
 * and serializing produces an empty JSON object, so any JSON it reads writes back as {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class ScreenInvertColor<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T createEntityType() {
        // Nothing checks that T is general, because the cast is unchecked.
        return (T)new general();
    }

    public static ScreenInvertColor read(JsonNode node, Optional<String> session) {
        ScreenInvertColor et = new ScreenInvertColor();
        return et;
    }

    public static JsonNode write(ScreenInvertColor it) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
