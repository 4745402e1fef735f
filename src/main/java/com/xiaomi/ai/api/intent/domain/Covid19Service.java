/*
 * Represents a COVID-19 service query carrying a single required string slot, service_name. read
 * fills that slot from the JSON key of the same name, and write emits it back under that key into
 * a new object node. The entity type is always a new general instance, because the class has no
 * entity_type field of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 查询新冠疫情
 */
public class Covid19Service<T extends EntityType>
	extends IntentionEntity<T, general>
{
	/**
	 * 想要获取的服务类型????服务类型
	 */
	@Required
	private Slot<String> service_name;
	/**
	 * Unlike the optional slots elsewhere, this field is a bare Slot rather than an Optional, so
	 * it stays null until this setter or the one-argument constructor assigns it.
	 */
	@Required
	public Covid19Service setServiceName(Slot<String> service_name)
	{
		this.service_name = service_name;
		return this;
	}
	@Required
	public Slot<String> getServiceName()
	{
		return service_name;
	}
	
	public static Covid19Service read(JsonNode __source, Optional<String> __path) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		Covid19Service __intentionEntity = new Covid19Service();
		// No has() check is made for this required key. If the key is absent, Jackson's get
		// returns null, and that null is passed straight to readSlot.
		__intentionEntity.setServiceName(IntentUtils.readSlot(__source.get("service_name"), String.class));
		return __intentionEntity;
	}
	
	public static JsonNode write(Covid19Service __intentionEntity) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
		// The slot is written unconditionally, with no presence test, because the field is not
		// wrapped in an Optional.
		__generated.put("service_name", IntentUtils.writeSlot(__intentionEntity.service_name));
		return __generated;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected T resolveEntityType()
	{
		return (T)new general();
	}
	public Covid19Service()
	{
	}
	public Covid19Service(Slot<String> service_name)
	{
		this.service_name = service_name;
	}
}
