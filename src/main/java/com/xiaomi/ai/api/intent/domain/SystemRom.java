/*
 * Represents an entity with no slots: read ignores jsonNode and the optional and returns a new
 * general-typed instance, while write returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class SystemRom<T extends EntityType>
    extends IntentionEntity<T, general> {

    public static SystemRom read(JsonNode jsonNode, Optional<String> optional) {
        SystemRom rom = new SystemRom<general>();
        return rom;
    }

    public static JsonNode write(SystemRom rom) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T provideEntityType() {
        return (T)new general();
    }
}
