/*
 * Converts a sofa intent entity between JSON and a holder of seven optional slots plus an entity
 * type. read decodes the type through IntentUtils.readEntityType under the name "Sofa" and then
 * fills each slot whose key is present. write starts from the node that writeEntityType returns
 * and adds the present slots. The nested mode type carries one optional name slot whose value is a
 * SofaMode constant, and SofaMode maps between those constants and their string names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Sofa <T extends EntityType> extends IntentionEntity<T, general> {
	public static Sofa read(JsonNode entity, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The type is read first, so if readEntityType throws, no slot is touched.
		Sofa sofa = new Sofa(IntentUtils.readEntityType(entity, "Sofa", traceId));
		
		// has is true for an explicit JSON null, so that value still goes to readSlot; absent keys
		// leave their fields empty.
		if (entity.has("device")) {
			sofa.setDevice(IntentUtils.readSlot(entity.get("device"), String.class));
		}
		if (entity.has("room")) {
			sofa.setRoom(IntentUtils.readSlot(entity.get("room"), String.class));
		}
		if (entity.has("is_all_to_operate")) {
			sofa.setIsAllToOperate(IntentUtils.readSlot(entity.get("is_all_to_operate"), Boolean.class));
		}
		if (entity.has("sub_category")) {
			sofa.setSubCategory(IntentUtils.readSlot(entity.get("sub_category"), String.class));
		}
		if (entity.has("service_entity")) {
			sofa.setServiceEntity(IntentUtils.readSlot(entity.get("service_entity"), String.class));
		}
		if (entity.has("description")) {
			sofa.setDescription(IntentUtils.readSlot(entity.get("description"), String.class));
		}
		if (entity.has("timing")) {
			sofa.setTiming(IntentUtils.readSlot(entity.get("timing"), Miai.Datetime.class));
		}
		
		return sofa;
	}
	
	public static JsonNode write(Sofa<?> sofa) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The cast fails with ClassCastException unless writeEntityType returns an object node.
		// Slot keys put afterwards replace any same-named key already on that node.
		ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(sofa.entity_type);
		
		if (sofa.device.isPresent()) {
			objectNode.put("device", IntentUtils.writeSlot(sofa.device.get()));
		}
		if (sofa.room.isPresent()) {
			objectNode.put("room", IntentUtils.writeSlot(sofa.room.get()));
		}
		if (sofa.is_all_to_operate.isPresent()) {
			objectNode.put("is_all_to_operate", IntentUtils.writeSlot(sofa.is_all_to_operate.get()));
		}
		if (sofa.sub_category.isPresent()) {
			objectNode.put("sub_category", IntentUtils.writeSlot(sofa.sub_category.get()));
		}
		if (sofa.service_entity.isPresent()) {
			objectNode.put("service_entity", IntentUtils.writeSlot(sofa.service_entity.get()));
		}
		if (sofa.description.isPresent()) {
			objectNode.put("description", IntentUtils.writeSlot(sofa.description.get()));
		}
		if (sofa.timing.isPresent()) {
			objectNode.put("timing", IntentUtils.writeSlot(sofa.timing.get()));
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
	 * Stays null after the no-arg constructor until setEntityType runs; read always sets it
	 * through the one-argument constructor.
	 */
	@Required
	private T entity_type;
	
	public Sofa() {
	}
	
	public Sofa(T entity_type) {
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
	
	public Sofa setDescription(Slot<String> description) {
		this.description = Optional.ofNullable(description);
		return this;
	}
	
	public Sofa setDevice(Slot<String> device) {
		this.device = Optional.ofNullable(device);
		return this;
	}
	
	@Required
	public Sofa setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}
	
	public Sofa setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	
	public Sofa setRoom(Slot<String> room) {
		this.room = Optional.ofNullable(room);
		return this;
	}
	
	public Sofa setServiceEntity(Slot<String> service_entity) {
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	
	public Sofa setSubCategory(Slot<String> sub_category) {
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	
	public Sofa setTiming(Slot<Miai.Datetime> timing) {
		this.timing = Optional.ofNullable(timing);
		return this;
	}
	
	@Override
	protected T resolveEntityType() {
		return (T) entity_type;
	}
	
	public static class mode implements EntityType {
		/**
		 * Only the name key is examined, and any other key in the node is ignored. SofaMode.class
		 * is passed so that the slot value becomes a SofaMode constant rather than a raw string.
		 */
		public static mode read(JsonNode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			mode mode = new mode();
			
			if (entityType.has("name")) {
				mode.setName(IntentUtils.readSlot(entityType.get("name"), SofaMode.class));
			}
			
			return mode;
		}
		
		/**
		 * name is written only when set, so a mode with no name gives an empty object.
		 */
		public static ObjectNode write(mode mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			
			if (mode.name.isPresent()) {
				objectNode.put("name", IntentUtils.writeSlot(mode.name.get()));
			}
			
			return objectNode;
		}
		
		private Optional<Slot<SofaMode>> name = Optional.empty();
		
		public Optional<Slot<SofaMode>> getName() {
			return name;
		}
		
		public mode setName(Slot<SofaMode> name) {
			this.name = Optional.ofNullable(name);
			return this;
		}
	}
	
	/**
	 * Each constant stores a numeric id and a name string. find matches on this stored name field,
	 * not on Enum.name(), although the two coincide for every constant here.
	 */
	public static enum SofaMode {
		/**
		 * Jackson uses Leisure as the fallback for unknown names only when the mapper enables its
		 * read-unknown-enum-values-using-default-value feature. find below does not use it.
		 */
		@JsonEnumDefaultValue Leisure(1, "Leisure"),
		Daily(2, "Daily"),
		Tv(3, "Tv");
		private int id;
		private String name;
		
		SofaMode(int id, String name) {
			this.name = name;
			this.id = id;
		}
		
		/**
		 * Linear scan in declaration order using case-sensitive equals. For example, find("Tv")
		 * returns Tv, while find("TV") and find(null) return null, because no stored name equals
		 * them.
		 */
		public static SofaMode find(String name) {
			for (SofaMode value : values()) {
				if (value.name.equals(name)) {
					return value;
				}
			}
			return null;
		}
		
		/**
		 * Delegates to find, so an unknown name gives null rather than Leisure.
		 */
		public static SofaMode read(String name) {
			return find(name);
		}
		
		/**
		 * Returns the stored name, so write(find(n)) gives n back for each matching name. A null
		 * slot throws NullPointerException at getName.
		 */
		public static String write(SofaMode slot) {
			return slot.getName();
		}
		
		/**
		 * Ids run 1 to 3 in declaration order; neither find nor write looks at them.
		 */
		public int getId() {
			return id;
		}
		
		public String getName() {
			return name;
		}
	}
}
