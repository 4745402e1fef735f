/*
 * Holds no slots. read returns a new empty instance without looking at the JSON, write always
 * produces an empty JSON object, and the entity type reported to the base class is a freshly
 * created general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class PrivacyManagement<T extends EntityType> extends IntentionEntity<T, general> {

	public PrivacyManagement(){
    }

	

	public static PrivacyManagement read(JsonNode root, Optional<String> fieldName) {
        PrivacyManagement content = new PrivacyManagement<>();
        return content;
    }

	public static JsonNode write(PrivacyManagement content) {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        return (T)new general();
    }
}
