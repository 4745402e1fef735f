/*
 * Models a daytime-running-lights intent that carries nothing but its entity type. read wraps the
 * type returned by IntentUtils.readEntityType, keyed by the simple class name, and write returns
 * that type's node unchanged. The two nested types, brightnessLevel and brightness, each hold one
 * required integer slot named "value". Both read and write that slot without any presence check.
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
 * Intention描述的实体类。
 */
public class DaytimeRunningLights<T extends EntityType> extends IntentionEntity<T, general>
 {


	/**
	 * Null after the no-argument constructor; write passes it straight to writeEntityType and
	 * createEntityType returns it as is.
	 */
	@Required
	private T entity_type;

	


	public DaytimeRunningLights () {
	}

	public DaytimeRunningLights (T entity_type) {		
		this.entity_type = entity_type;
	}

	public static DaytimeRunningLights read(JsonNode data, Optional<String> id)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		 	// The outer object has no slots of its own, so reading is only resolving the type; the
		 	// id is passed through to readEntityType.
		 	return new DaytimeRunningLights<>(IntentUtils.readEntityType(data, DaytimeRunningLights.class.getSimpleName(), id));
	}

	public static JsonNode write(DaytimeRunningLights value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
		

		return node;
	}

	@Override
	protected T createEntityType() {
		return entity_type;
	}
	


	
	@Required
	public T getEntityType() { return this.entity_type; }
	



	@Required
	public DaytimeRunningLights setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	

	
		/**
		 * brightnessLevel and brightness have the same shape, one required Slot<Integer> under
		 * "value", and differ only in class.
		 */
		public static class brightnessLevel implements EntityType {

	
	@Required
	private Slot<Integer> value;


	public brightnessLevel () {
	}

	public brightnessLevel (Slot<Integer> value) {
		this.value = value;
	}

	public static brightnessLevel read(JsonNode data)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		brightnessLevel entity = new brightnessLevel();
		// There is no has() check here: when "value" is missing, Jackson's get returns null and
		// that null is what readSlot receives.
		JsonNode json = data.get("value");
		entity.setValue(IntentUtils.readSlot(json, Integer.class));

		return entity;
	}

	public static ObjectNode write(brightnessLevel value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		
		// Written unconditionally, matching the required slot, so the output always has a "value"
		// key.
		node.put("value", IntentUtils.writeSlot(value.value));
		
		return node;
	}

	
	/**
	 * "亮度大小" //  slot only. from 'value'.
	 */
	@Required
	public Slot<Integer> getValue() {
		return value;
	}

	/**
	 * "亮度大小" //  slot only. from 'value'.
	 */
	@Required
	public brightnessLevel setValue(Slot<Integer> value) {
		this.value = value;
		return this;
	}

	}
		public static class brightness implements EntityType {

	
	@Required
	private Slot<Integer> value;


	public brightness () {
	}

	public brightness (Slot<Integer> value) {
		this.value = value;
	}

	public static brightness read(JsonNode data)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		brightness entity = new brightness();
		JsonNode json = data.get("value");
		entity.setValue(IntentUtils.readSlot(json, Integer.class));

		return entity;
	}

	public static ObjectNode write(brightness value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		
		// Same unconditional write as in brightnessLevel.
		node.put("value", IntentUtils.writeSlot(value.value));
		
		return node;
	}

	
	/**
	 * "亮度百分比" //  slot only. from 'value'.
	 */
	@Required
	public Slot<Integer> getValue() {
		return value;
	}

	/**
	 * "亮度百分比" //  slot only. from 'value'.
	 */
	@Required
	public brightness setValue(Slot<Integer> value) {
		this.value = value;
		return this;
	}

	}
}
