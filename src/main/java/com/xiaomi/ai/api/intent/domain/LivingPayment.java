/*
 * Intent with no slots. read ignores both its node and branchName and returns a new instance.
 * write always returns an empty JSON object. resolveEntityType builds a new general on every call
 * and returns it through an unchecked cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/** 生活缴费 */
public class LivingPayment<T extends EntityType> extends IntentionEntity<T, general> {
    public static LivingPayment read(JsonNode jsonNode, Optional<String> branchName) {
        return new LivingPayment();
    }

    public static JsonNode write(LivingPayment livingPayment) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
