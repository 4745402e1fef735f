/*
 * A slot-less intent: read ignores both the node and expectedIntent and returns an empty WebPage,
 * and write always returns a new empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class WebPage<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call; the cast is unchecked, so nothing here confirms that
        // T is general.
        return (T) new general();
    }

    public static WebPage read(
        JsonNode jsonNode,
        Optional<String> expectedIntent
    ) {
        WebPage<general> webPage = new WebPage<>();
        return webPage;
    }

    public static JsonNode write(WebPage webPage) {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        return jsonNode;
    }
}
