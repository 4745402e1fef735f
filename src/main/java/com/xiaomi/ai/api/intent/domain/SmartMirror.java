/*
 * Converts a smart-mirror intent entity between JSON and a holder of seven optional slots plus an
 * entity type. read first asks IntentUtils.readEntityType to decode the type from the same node,
 * passing the name "SmartMirror" and the trace id, and then fills each slot whose key is present.
 * write reverses this: it starts from the node that IntentUtils.writeEntityType produces for the
 * stored type and adds each present slot to it. resolveEntityType returns that stored type, so it
 * reflects whatever the constructor or setEntityType last set.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SmartMirror <T extends EntityType> extends IntentionEntity<T, general> {
	public static SmartMirror read(JsonNode entity, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The entity type is decoded before any slot, so if readEntityType throws, no slot is
		// read.
		SmartMirror smartMirror = new SmartMirror(IntentUtils.readEntityType(entity, "SmartMirror", traceId));
		
		// A slot key may be absent, and its field then stays empty. has is true for an explicit
		// JSON null as well.
		if (entity.has("device")) {
			smartMirror.setDevice(IntentUtils.readSlot(entity.get("device"), String.class));
		}
		if (entity.has("room")) {
			smartMirror.setRoom(IntentUtils.readSlot(entity.get("room"), String.class));
		}
		if (entity.has("is_all_to_operate")) {
			smartMirror.setIsAllToOperate(IntentUtils.readSlot(entity.get("is_all_to_operate"), Boolean.class));
		}
		if (entity.has("sub_category")) {
			smartMirror.setSubCategory(IntentUtils.readSlot(entity.get("sub_category"), String.class));
		}
		if (entity.has("service_entity")) {
			smartMirror.setServiceEntity(IntentUtils.readSlot(entity.get("service_entity"), String.class));
		}
		if (entity.has("description")) {
			smartMirror.setDescription(IntentUtils.readSlot(entity.get("description"), String.class));
		}
		if (entity.has("timing")) {
			smartMirror.setTiming(IntentUtils.readSlot(entity.get("timing"), Miai.Datetime.class));
		}
		
		return smartMirror;
	}
	
	public static JsonNode write(SmartMirror<?> smartMirror) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The cast needs writeEntityType to return an object node; any other node kind throws
		// ClassCastException here. Slots are then put onto that same node, so a slot key that
		// matches a key from the entity-type node replaces it.
		ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(smartMirror.entity_type);
		
		// Keys are added in this fixed order, and ObjectNode keeps insertion order in the output.
		if (smartMirror.device.isPresent()) {
			objectNode.put("device", IntentUtils.writeSlot(smartMirror.device.get()));
		}
		if (smartMirror.room.isPresent()) {
			objectNode.put("room", IntentUtils.writeSlot(smartMirror.room.get()));
		}
		if (smartMirror.is_all_to_operate.isPresent()) {
			objectNode.put("is_all_to_operate", IntentUtils.writeSlot(smartMirror.is_all_to_operate.get()));
		}
		if (smartMirror.sub_category.isPresent()) {
			objectNode.put("sub_category", IntentUtils.writeSlot(smartMirror.sub_category.get()));
		}
		if (smartMirror.service_entity.isPresent()) {
			objectNode.put("service_entity", IntentUtils.writeSlot(smartMirror.service_entity.get()));
		}
		if (smartMirror.description.isPresent()) {
			objectNode.put("description", IntentUtils.writeSlot(smartMirror.description.get()));
		}
		if (smartMirror.timing.isPresent()) {
			objectNode.put("timing", IntentUtils.writeSlot(smartMirror.timing.get()));
		}
		
		return objectNode;
	}
	
	private Optional<Slot<String>> device = Optional.empty();
	private Optional<Slot<String>> room = Optional.empty();
	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
	private Optional<Slot<String>> sub_category = Optional.empty();
	private Optional<Slot<String>> service_entity = Optional.empty();
	private Optional<Slot<String>> description = Optional.empty();
	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
	/**
	 * This field has no default. With the no-arg constructor it stays null until setEntityType is
	 * called, and write hands that value to writeEntityType as it is.
	 */
	@Required
	private T entity_type;
	
	public SmartMirror() {
	}
	
	/**
	 * read uses this constructor with the decoded type, so the type is set before any slot.
	 */
	public SmartMirror(T entity_type) {
		this.entity_type = entity_type;
	}
	
	public Optional<Slot<String>> getDescription() {
		return description;
	}
	
	public Optional<Slot<String>> getDevice() {
		return device;
	}
	
	@Required
	public T getEntityType() {
		return entity_type;
	}
	
	public Optional<Slot<Boolean>> getIsAllToOperate() {
		return is_all_to_operate;
	}
	
	public Optional<Slot<String>> getRoom() {
		return room;
	}
	
	public Optional<Slot<String>> getServiceEntity() {
		return service_entity;
	}
	
	public Optional<Slot<String>> getSubCategory() {
		return sub_category;
	}
	
	public Optional<Slot<Miai.Datetime>> getTiming() {
		return timing;
	}
	
	public SmartMirror setDescription(Slot<String> description) {
		this.description = Optional.ofNullable(description);
		return this;
	}
	
	public SmartMirror setDevice(Slot<String> device) {
		this.device = Optional.ofNullable(device);
		return this;
	}
	
	@Required
	public SmartMirror setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}
	
	public SmartMirror setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	
	public SmartMirror setRoom(Slot<String> room) {
		this.room = Optional.ofNullable(room);
		return this;
	}
	
	public SmartMirror setServiceEntity(Slot<String> service_entity) {
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	
	public SmartMirror setSubCategory(Slot<String> sub_category) {
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	
	public SmartMirror setTiming(Slot<Miai.Datetime> timing) {
		this.timing = Optional.ofNullable(timing);
		return this;
	}
	
	@Override
	protected T resolveEntityType() {
		return (T) entity_type;
	}
	
	/**
	 * __switch carries no slots: read ignores its input and write always returns an empty object.
	 */
	public static class __switch implements EntityType {
		public static __switch read(JsonNode entityType) {
			return new __switch();
		}
		
		public static ObjectNode write(__switch entityType) {
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
}
