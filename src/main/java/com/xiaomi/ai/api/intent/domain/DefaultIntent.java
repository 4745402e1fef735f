/*
 * Represents an intent with no slots or stored type. read discards its data and id and returns a
 * new instance, and write always returns an empty object. createEntityType makes a new general on
 * every call through an unchecked cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * Intention描述的实体类。
 */
public class DefaultIntent<T extends EntityType> extends IntentionEntity<T, general>
 {


	public DefaultIntent () {
	}


	public static DefaultIntent read(JsonNode data, Optional<String> id) {
		DefaultIntent<?> entity = new DefaultIntent<>();
		

		return entity;
	}

	public static JsonNode write(DefaultIntent value) {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		

		return node;
	}

	@Override
	protected T createEntityType() {
		return (T)new general();
	}

}
