/*
 * Models a print intent with no slots. read returns an empty instance whatever the input, write
 * always yields an empty JSON object, and the entity type reported to the base class is a new
 * general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class PrintIntent<T extends EntityType> extends IntentionEntity<T, general> {

	public PrintIntent(){
    }

	

	public static PrintIntent read(JsonNode root, Optional<String> fieldName) {
        PrintIntent content = new PrintIntent<>();
        return content;
    }

	public static JsonNode write(PrintIntent content) {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        return (T)new general();
    }
}
