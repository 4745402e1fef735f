/*
 * Models a dehumidifier intent as an entity type T plus seven optional slots: device, room,
 * is_all_to_operate, sub_category, service_entity, description and timing. read resolves the
 * entity type by this class's simple name, then runs one has/get/setter step per JSON key. write
 * starts from the entity type's node and adds each present slot under the same key, so the keys in
 * the two methods must stay paired. Of the nested EntityType classes, some hold optional number or
 * enum slots and the rest are empty markers. The two enums map lookup names to constants.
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

/**
 * Intention描述的实体类。
 */
public class DeHumidifier<T extends EntityType> extends IntentionEntity<T, general>
 {


	/**
	 * Required but null after the no-argument constructor; write hands it to writeEntityType and
	 * createEntityType returns it, so it must be set first.
	 */
	@Required
	private T entity_type;

	


	public DeHumidifier () {
	}

	public DeHumidifier (T entity_type) {		
		this.entity_type = entity_type;
	}

	public static DeHumidifier read(JsonNode data, Optional<String> id)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		// The type comes first because the constructor takes it. An exception from readEntityType
		// ends the read before any slot is parsed.
		DeHumidifier<?> entity = new DeHumidifier<>(IntentUtils.readEntityType(data, DeHumidifier.class.getSimpleName(), id));
		

		// Each block touches only its own field, so their order does not matter. A missing key
		// leaves that slot empty.
		if (data.has("device")) {
			JsonNode json = data.get("device");
			entity.setDevice(IntentUtils.readSlot(json, String.class));
		}
		if (data.has("room")) {
			JsonNode json = data.get("room");
			entity.setRoom(IntentUtils.readSlot(json, String.class));
		}
		// JSON keys are snake_case while setters are camelCase; this key feeds setIsAllToOperate
		// and is read as Boolean.
		if (data.has("is_all_to_operate")) {
			JsonNode json = data.get("is_all_to_operate");
			entity.setIsAllToOperate(IntentUtils.readSlot(json, Boolean.class));
		}
		if (data.has("sub_category")) {
			JsonNode json = data.get("sub_category");
			entity.setSubCategory(IntentUtils.readSlot(json, String.class));
		}
		if (data.has("service_entity")) {
			JsonNode json = data.get("service_entity");
			entity.setServiceEntity(IntentUtils.readSlot(json, String.class));
		}
		if (data.has("description")) {
			JsonNode json = data.get("description");
			entity.setDescription(IntentUtils.readSlot(json, String.class));
		}
		// timing is the one slot read as Miai.Datetime rather than String or Boolean.
		if (data.has("timing")) {
			JsonNode json = data.get("timing");
			entity.setTiming(IntentUtils.readSlot(json, Miai.Datetime.class));
		}

		return entity;
	}

	public static JsonNode write(DeHumidifier value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		// Slots are put into the type's node directly, so if that node already has a field with a
		// slot's key, put replaces it.
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
		

		// Raw Slot casts let one writeSlot call serve String, Boolean and Miai.Datetime slots
		// alike. Only present slots are written, mirroring the has() checks in read.
		if(value.device.isPresent()) {
			node.put("device", IntentUtils.writeSlot((Slot) value.device.get()));
		}
		if(value.room.isPresent()) {
			node.put("room", IntentUtils.writeSlot((Slot) value.room.get()));
		}
		if(value.is_all_to_operate.isPresent()) {
			node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
		}
		if(value.sub_category.isPresent()) {
			node.put("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
		}
		if(value.service_entity.isPresent()) {
			node.put("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
		}
		if(value.description.isPresent()) {
			node.put("description", IntentUtils.writeSlot((Slot) value.description.get()));
		}
		if(value.timing.isPresent()) {
			node.put("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
		}

		return node;
	}

	/**
	 * Returns the stored type, which is null until a constructor or setEntityType provides one.
	 */
	@Override
	protected T createEntityType() {
		return entity_type;
	}
	

	/**
	 * Each slot field starts empty, so getters return an empty Optional, never null, for keys a
	 * parse did not see.
	 */
	private Optional<Slot<String>> device = Optional.empty();

	private Optional<Slot<String>> room = Optional.empty();

	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

	private Optional<Slot<String>> sub_category = Optional.empty();

	private Optional<Slot<String>> service_entity = Optional.empty();

	private Optional<Slot<String>> description = Optional.empty();

	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

	
	/**
	 * "设备折叠词" //  slot only. from 'device'.
	 */
	public Optional<Slot<String>> getDevice() {
		return device;
	}
	


	/**
	 * "房间名" //  slot only. from 'room'.
	 */
	public Optional<Slot<String>> getRoom() {
		return room;
	}
	


	/**
	 * "是否对所有设备操作" //  slot only. from 'is_all_to_operate'.
	 */
	public Optional<Slot<Boolean>> getIsAllToOperate() {
		return is_all_to_operate;
	}
	


	/**
	 * "查询子类型" //  slot only. from 'sub_category'.
	 */
	public Optional<Slot<String>> getSubCategory() {
		return sub_category;
	}
	


	/**
	 * "设备级别操作" //  slot only. from 'service_entity'.
	 */
	public Optional<Slot<String>> getServiceEntity() {
		return service_entity;
	}
	


	/**
	 * "讲解一些问题" //  slot only. from 'description'.
	 */
	public Optional<Slot<String>> getDescription() {
		return description;
	}
	


	/**
	 * "预定时间" //  slot only. from 'timing'.
	 */
	public Optional<Slot<Miai.Datetime>> getTiming() {
		return timing;
	}
	
	
	
	@Required
	public T getEntityType() { return this.entity_type; }
	

	/**
	 * "设备折叠词" //  slot only. from 'device'.
	 */
	public DeHumidifier setDevice(Slot<String> device) {
		// ofNullable turns a null argument into an empty slot, which write then skips.
		this.device = Optional.ofNullable(device);
		return this;
	}

	/**
	 * "房间名" //  slot only. from 'room'.
	 */
	public DeHumidifier setRoom(Slot<String> room) {
		this.room = Optional.ofNullable(room);
		return this;
	}

	/**
	 * "是否对所有设备操作" //  slot only. from 'is_all_to_operate'.
	 */
	public DeHumidifier setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}

	/**
	 * "查询子类型" //  slot only. from 'sub_category'.
	 */
	public DeHumidifier setSubCategory(Slot<String> sub_category) {
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}

	/**
	 * "设备级别操作" //  slot only. from 'service_entity'.
	 */
	public DeHumidifier setServiceEntity(Slot<String> service_entity) {
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}

	/**
	 * "讲解一些问题" //  slot only. from 'description'.
	 */
	public DeHumidifier setDescription(Slot<String> description) {
		this.description = Optional.ofNullable(description);
		return this;
	}

	/**
	 * "预定时间" //  slot only. from 'timing'.
	 */
	public DeHumidifier setTiming(Slot<Miai.Datetime> timing) {
		this.timing = Optional.ofNullable(timing);
		return this;
	}

	/**
	 * Returns this, so setters can be chained.
	 */
	@Required
	public DeHumidifier setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	

	
		/**
		 * Entity type with one optional numeric slot "value"; read and write use the same key.
		 */
		public static class targetHumidity implements EntityType {

	
	private Optional<Slot<Miai.Number>> value = Optional.empty();


	public targetHumidity () {
	}

	public static targetHumidity read(JsonNode data)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		targetHumidity entity = new targetHumidity();
		

		// If "value" is absent, the instance's slot stays empty and write then outputs {}.
		if (data.has("value")) {
			JsonNode json = data.get("value");
			entity.setValue(IntentUtils.readSlot(json, Miai.Number.class));
		}

		return entity;
	}

	public static ObjectNode write(targetHumidity value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		

		if(value.value.isPresent()) {
			node.put("value", IntentUtils.writeSlot(value.value.get()));
		}

		return node;
	}

	
	/**
	 * "目标湿度" //  slot only. from 'value'.
	 */
	public Optional<Slot<Miai.Number>> getValue() {
		return value;
	}
	

	

	/**
	 * "目标湿度" //  slot only. from 'value'.
	 */
	public targetHumidity setValue(Slot<Miai.Number> value) {
		this.value = Optional.ofNullable(value);
		return this;
	}

	}
		/**
		 * Entity type whose optional "name" slot holds a DeHumidifierMode; the enum class is
		 * handed to readSlot, which does the conversion.
		 */
		public static class mode implements EntityType {

	
	private Optional<Slot<DeHumidifierMode>> name = Optional.empty();


	public mode () {
	}

	public static mode read(JsonNode data)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		mode entity = new mode();
		

		if (data.has("name")) {
			JsonNode json = data.get("name");
			entity.setName(IntentUtils.readSlot(json, DeHumidifierMode.class));
		}

		return entity;
	}

	public static ObjectNode write(mode value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		

		if(value.name.isPresent()) {
			node.put("name", IntentUtils.writeSlot(value.name.get()));
		}

		return node;
	}

	
	/**
	 * "除湿机模式" //  slot only. from 'name'.
	 */
	public Optional<Slot<DeHumidifierMode>> getName() {
		return name;
	}
	

	

	/**
	 * "除湿机模式" //  slot only. from 'name'.
	 */
	public mode setName(Slot<DeHumidifierMode> name) {
		this.name = Optional.ofNullable(name);
		return this;
	}

	}
		/**
		 * Empty marker, like childLock and alarm below: read ignores its input and write gives {}.
		 */
		public static class __switch implements EntityType {

	


	public __switch () {


	}
	public static __switch read(JsonNode data)
	{
		return new __switch();
	}

	public static ObjectNode write(__switch value)
	{
		return IntentUtils.objectMapper.createObjectNode();
	}
	}
		/**
		 * Two independent optional slots, "number" and "name"; either, both or neither may appear,
		 * and write emits exactly those present.
		 */
		public static class fanLevel implements EntityType {

	
	private Optional<Slot<Miai.Number>> number = Optional.empty();

	private Optional<Slot<DeHumidifierFanLevel>> name = Optional.empty();


	public fanLevel () {
	}

	public static fanLevel read(JsonNode data)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		fanLevel entity = new fanLevel();
		

		// Both keys are checked separately, so input holding only "number" leaves name empty.
		if (data.has("number")) {
			JsonNode json = data.get("number");
			entity.setNumber(IntentUtils.readSlot(json, Miai.Number.class));
		}
		if (data.has("name")) {
			JsonNode json = data.get("name");
			entity.setName(IntentUtils.readSlot(json, DeHumidifierFanLevel.class));
		}

		return entity;
	}

	public static ObjectNode write(fanLevel value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		

		if(value.number.isPresent()) {
			node.put("number", IntentUtils.writeSlot(value.number.get()));
		}
		if(value.name.isPresent()) {
			node.put("name", IntentUtils.writeSlot(value.name.get()));
		}

		return node;
	}

	
	/**
	 * "除湿机风速数字" //  slot only. from 'number'.
	 */
	public Optional<Slot<Miai.Number>> getNumber() {
		return number;
	}
	

	

	/**
	 * "除湿机风速名称" //  slot only. from 'name'.
	 */
	public Optional<Slot<DeHumidifierFanLevel>> getName() {
		return name;
	}
	


	

	/**
	 * "除湿机风速数字" //  slot only. from 'number'.
	 */
	public fanLevel setNumber(Slot<Miai.Number> number) {
		this.number = Optional.ofNullable(number);
		return this;
	}

	/**
	 * "除湿机风速名称" //  slot only. from 'name'.
	 */
	public fanLevel setName(Slot<DeHumidifierFanLevel> name) {
		this.name = Optional.ofNullable(name);
		return this;
	}

	}
		/**
		 * Empty marker: no fields, read ignores the node, write returns {}.
		 */
		public static class childLock implements EntityType {

	


	public childLock () {


	}
	public static childLock read(JsonNode data)
	{
		return new childLock();
	}

	public static ObjectNode write(childLock value)
	{
		return IntentUtils.objectMapper.createObjectNode();
	}
	}
		/**
		 * Same empty-marker pattern as childLock.
		 */
		public static class alarm implements EntityType {

	


	public alarm () {


	}
	public static alarm read(JsonNode data)
	{
		return new alarm();
	}

	public static ObjectNode write(alarm value)
	{
		return IntentUtils.objectMapper.createObjectNode();
	}
	}

		public enum DeHumidifierMode {
			@JsonEnumDefaultValue Auto(1, "Auto"),
			Sleep(2, "Sleep"),
			Smart(3, "Smart"),
			ClothesDrying(4, "ClothesDrying");

			private int id;
					private String name;

			DeHumidifierMode(int id, String name) {
				this.id = id;
				this.name = name;
						}

		/**
		 * Exact, case-sensitive scan over values(); "sleep" or any unknown name returns null, not
		 * Auto.
		 */
		public static DeHumidifierMode find(String name) {
			for(DeHumidifierMode t : values()) {
				if(t.name.equals(name)) {
					return t;
				}
			}

			return null;
		}

		public static DeHumidifierMode read(String value) {
			return find(value);
		}

		/**
		 * Emits the lookup name, so read(write(Sleep)) returns Sleep; a null argument throws
		 * NullPointerException.
		 */
		public static String write(DeHumidifierMode type) {
			return type.getName();
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

			}
		/**
		 * Ids run 0 to 5. Auto's lookup name is "Auto（value=0）" with full-width parentheses, so
		 * find("Auto") returns null and only that exact string yields Auto. Low through Turbo
		 * match their plain names.
		 */
		public enum DeHumidifierFanLevel {
			// Auto（value=0）
			@JsonEnumDefaultValue Auto(0, "Auto（value=0）"),
			Low(1, "Low"),
			Medium(2, "Medium"),
			High(3, "High"),
			Quiet(4, "Quiet"),
			Turbo(5, "Turbo");

			private int id;
					private String name;

			DeHumidifierFanLevel(int id, String name) {
				this.id = id;
				this.name = name;
						}

		/**
		 * Same exact-match scan as DeHumidifierMode.find; a miss returns null.
		 */
		public static DeHumidifierFanLevel find(String name) {
			for(DeHumidifierFanLevel t : values()) {
				if(t.name.equals(name)) {
					return t;
				}
			}

			return null;
		}

		public static DeHumidifierFanLevel read(String value) {
			return find(value);
		}

		public static String write(DeHumidifierFanLevel type) {
			return type.getName();
		}

		/**
		 * The id is separate from the name: Low has id 1 and name "Low", while Auto has id 0.
		 */
		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

			}
}
