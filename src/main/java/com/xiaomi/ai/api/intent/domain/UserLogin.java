/*
 * Represents an intent with no slots and no stored entity type: read ignores its inputs and write
 * yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class UserLogin<T extends EntityType> extends IntentionEntity<T, general> {

    public static UserLogin read(JsonNode node, Optional<String> id) {
        return new UserLogin();
    }

    public static JsonNode write(UserLogin userLogin) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Unchecked cast: binding T to a type other than general makes callers fail on use.
        return (T) new general();
    }

}
