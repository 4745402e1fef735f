/*
 * Maps a smart-home intent entity between a Jackson JSON object and a holder of up to nine
 * optional slots. The static read checks each known key, converts its value with
 * IntentUtils.readSlot and stores it through the matching setter. The static write walks the same
 * fields and emits only those that hold a value, so the two methods must agree on key names and
 * slot types. The entity type is never taken from JSON: resolveEntityType builds a new general on
 * each call, and write adds no entity-type keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SmartHome <T extends EntityType> extends IntentionEntity<T, general> {
	/**
	 * The reflection exceptions in the signature come from IntentUtils.readSlot and are not caught
	 * here. A key that is missing leaves its field at Optional.empty, and keys other than these
	 * nine are not read.
	 */
	public static SmartHome read(JsonNode entity, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		SmartHome smartHome = new SmartHome();
		
		// JsonNode.has is true even for an explicit JSON null, so such a key still reaches
		// readSlot. If entity is not an object node, has is false for every key and an empty
		// SmartHome comes back.
		if (entity.has("device")) {
			smartHome.setDevice(IntentUtils.readSlot(entity.get("device"), String.class));
		}
		if (entity.has("category")) {
			smartHome.setCategory(IntentUtils.readSlot(entity.get("category"), String.class));
		}
		if (entity.has("room")) {
			smartHome.setRoom(IntentUtils.readSlot(entity.get("room"), String.class));
		}
		// This is the only slot read with Boolean.class, matching its Slot<Boolean> field; every
		// other key except timing is read as a String.
		if (entity.has("is_all_to_operate")) {
			smartHome.setIsAllToOperate(IntentUtils.readSlot(entity.get("is_all_to_operate"), Boolean.class));
		}
		if (entity.has("sub_category")) {
			smartHome.setSubCategory(IntentUtils.readSlot(entity.get("sub_category"), String.class));
		}
		if (entity.has("service_entity")) {
			smartHome.setServiceEntity(IntentUtils.readSlot(entity.get("service_entity"), String.class));
		}
		if (entity.has("description")) {
			smartHome.setDescription(IntentUtils.readSlot(entity.get("description"), String.class));
		}
		if (entity.has("action")) {
			smartHome.setAction(IntentUtils.readSlot(entity.get("action"), String.class));
		}
		// timing is read with the Miai.Datetime slot type rather than as a plain string.
		if (entity.has("timing")) {
			smartHome.setTiming(IntentUtils.readSlot(entity.get("timing"), Miai.Datetime.class));
		}
		
		return smartHome;
	}
	
	/**
	 * Starts from an empty object node, so only slot keys appear in the output. Jackson's
	 * ObjectNode keeps insertion order, so keys follow the order of these checks. For example, a
	 * holder with only action and room set gives room before action, whatever order the setters
	 * were called in.
	 */
	public static JsonNode write(SmartHome<?> smartHome) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
		
		if (smartHome.device.isPresent()) {
			objectNode.put("device", IntentUtils.writeSlot(smartHome.device.get()));
		}
		if (smartHome.category.isPresent()) {
			objectNode.put("category", IntentUtils.writeSlot(smartHome.category.get()));
		}
		if (smartHome.room.isPresent()) {
			objectNode.put("room", IntentUtils.writeSlot(smartHome.room.get()));
		}
		if (smartHome.is_all_to_operate.isPresent()) {
			objectNode.put("is_all_to_operate", IntentUtils.writeSlot(smartHome.is_all_to_operate.get()));
		}
		if (smartHome.sub_category.isPresent()) {
			objectNode.put("sub_category", IntentUtils.writeSlot(smartHome.sub_category.get()));
		}
		if (smartHome.service_entity.isPresent()) {
			objectNode.put("service_entity", IntentUtils.writeSlot(smartHome.service_entity.get()));
		}
		if (smartHome.description.isPresent()) {
			objectNode.put("description", IntentUtils.writeSlot(smartHome.description.get()));
		}
		if (smartHome.action.isPresent()) {
			objectNode.put("action", IntentUtils.writeSlot(smartHome.action.get()));
		}
		if (smartHome.timing.isPresent()) {
			objectNode.put("timing", IntentUtils.writeSlot(smartHome.timing.get()));
		}
		
		return objectNode;
	}
	
	/**
	 * Each slot starts empty so that write can test isPresent without null checks. Each field's
	 * name is also its JSON key in snake_case, while the accessors use camelCase names.
	 */
	private Optional<Slot<String>> device = Optional.empty();
	private Optional<Slot<String>> category = Optional.empty();
	private Optional<Slot<String>> room = Optional.empty();
	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
	private Optional<Slot<String>> sub_category = Optional.empty();
	private Optional<Slot<String>> service_entity = Optional.empty();
	private Optional<Slot<String>> description = Optional.empty();
	private Optional<Slot<String>> action = Optional.empty();
	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
	
	public Optional<Slot<String>> getAction() {
		return action;
	}
	
	public Optional<Slot<String>> getCategory() {
		return category;
	}
	
	public Optional<Slot<String>> getDescription() {
		return description;
	}
	
	public Optional<Slot<String>> getDevice() {
		return device;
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
	
	/**
	 * Every setter replaces the stored slot as a whole and returns this, so calls can be chained
	 * on one instance.
	 */
	public SmartHome setAction(Slot<String> action) {
		this.action = Optional.ofNullable(action);
		return this;
	}
	
	public SmartHome setCategory(Slot<String> category) {
		this.category = Optional.ofNullable(category);
		return this;
	}
	
	public SmartHome setDescription(Slot<String> description) {
		this.description = Optional.ofNullable(description);
		return this;
	}
	
	public SmartHome setDevice(Slot<String> device) {
		this.device = Optional.ofNullable(device);
		return this;
	}
	
	public SmartHome setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	
	public SmartHome setRoom(Slot<String> room) {
		this.room = Optional.ofNullable(room);
		return this;
	}
	
	public SmartHome setServiceEntity(Slot<String> service_entity) {
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	
	public SmartHome setSubCategory(Slot<String> sub_category) {
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	
	public SmartHome setTiming(Slot<Miai.Datetime> timing) {
		this.timing = Optional.ofNullable(timing);
		return this;
	}
	
	/**
	 * Ignores all stored state and returns a fresh general each time. The cast to T is unchecked,
	 * so the object is a general whatever T is bound to.
	 */
	@Override
	protected T resolveEntityType() {
		return (T) new general();
	}
	
	/**
	 * An entity type with no slots: read ignores its node and write always returns an empty
	 * object, so a round trip carries no data.
	 */
	public static class auth implements EntityType {
		public static auth read(JsonNode entityType) {
			return new auth();
		}
		
		public static ObjectNode write(auth entityType) {
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
}
