/*
 * Represents an intent entity with no slots: read ignores its JSON input and returns a new empty
 * instance, write always yields an empty object, and the entity type resolves to a fresh general
 * instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class CoverScreen<T extends EntityType>
	extends IntentionEntity<T, general>
{
	
	public static CoverScreen read(JsonNode __source, Optional<String> __path)
	{
		CoverScreen __intentionEntity = new CoverScreen();
		return __intentionEntity;
	}
	
	public static JsonNode write(CoverScreen __intentionEntity)
	{
		ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
		return __generated;
	}
	
	/**
	 * The cast to T is unchecked and erased at runtime, so it cannot fail here even when T is some
	 * other type.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected T resolveEntityType()
	{
		return (T)new general();
	}
}
