/*
 * Stands for an entity with no slots: read returns a fresh general-typed instance regardless of
 * jsonNode or the optional, and write returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SystemLanguage<T extends EntityType>
    extends IntentionEntity<T, general> {

    public static SystemLanguage read(JsonNode jsonNode, Optional<String> optional) {
        SystemLanguage language = new SystemLanguage<general>();
        return language;
    }

    public static JsonNode write(SystemLanguage language) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T provideEntityType() {
        return (T)new general();
    }
}
