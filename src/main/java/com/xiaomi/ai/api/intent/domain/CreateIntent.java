/*
 * Represents a create-intent request whose only content is an optional string keyword slot. read
 * sets the keyword only when the JSON object contains a "keyword" key, and write emits that key
 * only when the slot is present. As a result, an input of {} round-trips to {}, and a present
 * keyword round-trips under the same key.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 创建意图
 */
public class CreateIntent<T extends EntityType>
	extends IntentionEntity<T, general>
{
	/**
	 * 关键词
	 */
	private Optional<Slot<String>> keyword = Optional.empty();
	/**
	 * Returns this for chaining. The argument is wrapped with Optional.ofNullable, and write later
	 * checks that Optional before emitting.
	 */
	public CreateIntent setKeyword(Slot<String> keyword)
	{
		this.keyword = Optional.ofNullable(keyword);
		return this;
	}
	public Optional<Slot<String>> getKeyword()
	{
		return keyword;
	}
	
	public static CreateIntent read(JsonNode __source, Optional<String> __path) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		CreateIntent __intentionEntity = new CreateIntent();
		// When the key is absent, keyword keeps its Optional.empty() default and write will omit
		// it.
		if (__source.has("keyword"))
		{
			__intentionEntity.setKeyword(IntentUtils.readSlot(__source.get("keyword"), String.class));
		}
		return __intentionEntity;
	}
	
	public static JsonNode write(CreateIntent __intentionEntity) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
		// Without this isPresent test, calling get on an empty keyword would fail, so an unset
		// keyword is skipped instead of written.
		if (__intentionEntity.keyword.isPresent())
		{
			__generated.put("keyword", IntentUtils.writeSlot((Slot)__intentionEntity.keyword.get()));
		}
		return __generated;
	}
	
	/**
	 * The entity type is not read from JSON; each call builds a new general instance through an
	 * unchecked cast.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected T resolveEntityType()
	{
		return (T)new general();
	}
}
