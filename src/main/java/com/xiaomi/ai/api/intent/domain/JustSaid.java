/*
 * Models an entity with no slots and no stored entity type. read ignores its JSON and returns a
 * new instance, write returns an empty object node, and currentEntityType builds a fresh general
 * on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

public class JustSaid<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public JustSaid() {}

    @Override
    protected T currentEntityType() {
        return (T) new general();
    }

    public static JustSaid read(com.fasterxml.jackson.databind.JsonNode __json__, com.xiaomi.common.Optional<String> __superEntityType__) {
        JustSaid self = new JustSaid();

        return self;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(JustSaid self) {
        com.fasterxml.jackson.databind.node.ObjectNode __json__ = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();

        return __json__;
    }

}
