/*
 * Represents a general-domain entity with no slots. read ignores both the node and the type hint,
 * write always returns an empty JSON object, and createGeneral builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class BankCard<T extends EntityType> extends IntentionEntity<T, general> {

    public static BankCard read(JsonNode node, Optional<java.lang.String> optionalType) {
        return new BankCard();
    }

    public static JsonNode write(BankCard card) {
        return IntentUtils.objectMapper.createObjectNode();
    }
    @Override
    protected T createGeneral() {
        return (T) new general();
    }

}
