/*
 * Maps a mobile-network intent with no slots: read ignores node and defaultName and returns a bare
 * instance, and write ignores its argument and returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * 手机网络
 */
public class MobileNetwork<T extends EntityType> extends IntentionEntity<T, general> {

    public static MobileNetwork read(JsonNode node, Optional<String> defaultName) {
        MobileNetwork<EntityType> result = new MobileNetwork<>();
        return result;
    }

    public static JsonNode write(MobileNetwork mobileNetwork) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T getEntityTypeInternal() {
        // With no stored entity type, each call returns a new general through an unchecked cast.
        return (T) new general();
    }

}
