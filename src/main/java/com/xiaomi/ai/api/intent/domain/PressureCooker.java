/*
 * Models a pressure-cooker intent: a required entity type plus optional slots for device, room, an
 * operate-all flag, sub-category, recognized entity, description and a countdown, alongside a
 * cooking-mode enum and three nested entity types. read first resolves the entity type through
 * IntentUtils.readEntityType, then fills each slot whose key is present in the JSON object. write
 * reverses this, starting from the node IntentUtils.writeEntityType produces and adding only the
 * present slots. Slot conversion in both directions goes through IntentUtils.readSlot and
 * writeSlot, which is why both methods declare the reflection exceptions.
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

public class PressureCooker<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * Starting every slot empty lets write call isPresent on each field without a null check. The
	 * entity-type constructor relies on this by calling this() first.
	 */
	public PressureCooker(){
        device = Optional.empty();
        room = Optional.empty();
        is_all_to_operate = Optional.empty();
        sub_category = Optional.empty();
        service_entity = Optional.empty();
        description = Optional.empty();
        timing = Optional.empty();
    }

	/**
	 * Entity type carrying only an optional cooking-mode name; read and write map it to and from a
	 * JSON object whose single possible key is "name".
	 */
	public static class mode implements EntityType {

        private Optional<Slot<PressureCookMode>> name = Optional.empty();

	    public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			mode content = new mode();
            // A missing "name" key leaves the slot empty, and write then omits the key, so an
            // object read from {} writes back as {}.
            if(root.has("name")){
                JsonNode child = root.get("name");
				content.setName(IntentUtils.<PressureCookMode>readSlot(child,PressureCookMode.class));
			}
			return content;
        }

		public static ObjectNode write(mode content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if(content.name.isPresent()){
                root.put("name", IntentUtils.writeSlot(content.name.get()));
            }
			return root;
        }

		//[Comment]:烹饪模式名称,示例: 煮粥
		public Optional<Slot<PressureCookMode>> getName(){
			return name;
		} 

		public mode setName(Slot<PressureCookMode> val){
			this.name = Optional.ofNullable(val);
			return this;
		}

        
    }
	/**
	 * Entity type with no fields: read takes nothing from its input, and write always produces an
	 * empty JSON object.
	 */
	public static class leftTime implements EntityType {

        

	    public static leftTime read(JsonNode root){
			leftTime content = new leftTime();
            return content;
        }

		public static ObjectNode write(leftTime content){
			ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

        
    }
	/**
	 * Same shape as mode, but the cooking mode is stored under the key "mode" instead of "name".
	 */
	public static class cooking implements EntityType {

        private Optional<Slot<PressureCookMode>> mode = Optional.empty();

	    public static cooking read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			cooking content = new cooking();
            if(root.has("mode")){
                JsonNode child = root.get("mode");
				content.setMode(IntentUtils.<PressureCookMode>readSlot(child,PressureCookMode.class));
			}
			return content;
        }

		public static ObjectNode write(cooking content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if(content.mode.isPresent()){
                root.put("mode", IntentUtils.writeSlot(content.mode.get()));
            }
			return root;
        }

		//[Comment]:烹饪模式
		public Optional<Slot<PressureCookMode>> getMode(){
			return mode;
		} 

		public cooking setMode(Slot<PressureCookMode> val){
			this.mode = Optional.ofNullable(val);
			return this;
		}

        
    }


    /**
     * Each constant pairs a numeric id, 1 to 11 in declaration order, with a wire name equal to
     * the constant's own identifier; read and write convert through that name string.
     */
    public static enum PressureCookMode
    {
        /**
         * The Jackson default-value annotation only affects Jackson's own enum deserialization
         * when unknown-value fallback is enabled. It does not change find, which still returns
         * null for an unknown name.
         */
        @JsonEnumDefaultValue MultigrainPorridge(1, "MultigrainPorridge"),
        RedMeat(2, "RedMeat"),
        Poultry(3, "Poultry"),
        Beans(4, "Beans"),
        Tendons(5, "Tendons"),
        LowTemperature(6, "LowTemperature"),
        OpenLid(7, "OpenLid"),
        ReheatRice(8, "ReheatRice"),
        Soup(9, "Soup"),
        KeepWarm(10, "KeepWarm"),
        Reheat(11, "Reheat"),
        ;

        private int id;
        private String name;

        private PressureCookMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan comparing wire names case-sensitively. For example, "Soup" returns Soup,
         * while "soup" or null returns null because no constant's name equals it.
         */
        public static PressureCookMode find(String name) {
            for (PressureCookMode e : PressureCookMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        
		public static PressureCookMode read(String name) {
            return find(name);
        }

        /**
         * value must be non-null, since its name is read directly.
         */
        public static String write(PressureCookMode value) {
            return value.getName();
        }
    }

    //[Comment]:当前查询的设备
	private Optional<Slot<java.lang.String>> device;

	public Optional<Slot<java.lang.String>> getDevice(){
		return device;
	} 

	public PressureCooker setDevice(Slot<java.lang.String> val){
		this.device = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:房间名
	private Optional<Slot<java.lang.String>> room;

	public Optional<Slot<java.lang.String>> getRoom(){
		return room;
	} 

	public PressureCooker setRoom(Slot<java.lang.String> val){
		this.room = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:全部执行
	private Optional<Slot<java.lang.Boolean>> is_all_to_operate;

	public Optional<Slot<java.lang.Boolean>> getIsAllToOperate(){
		return is_all_to_operate;
	} 

	public PressureCooker setIsAllToOperate(Slot<java.lang.Boolean> val){
		this.is_all_to_operate = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:子类别
	private Optional<Slot<java.lang.String>> sub_category;

	public Optional<Slot<java.lang.String>> getSubCategory(){
		return sub_category;
	} 

	public PressureCooker setSubCategory(Slot<java.lang.String> val){
		this.sub_category = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:根据用户query识别到的实体信息
	private Optional<Slot<java.lang.String>> service_entity;

	public Optional<Slot<java.lang.String>> getServiceEntity(){
		return service_entity;
	} 

	public PressureCooker setServiceEntity(Slot<java.lang.String> val){
		this.service_entity = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:根据用户的意图语义理解返回的内容
	private Optional<Slot<java.lang.String>> description;

	public Optional<Slot<java.lang.String>> getDescription(){
		return description;
	} 

	public PressureCooker setDescription(Slot<java.lang.String> val){
		this.description = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:倒计时
	private Optional<Slot<Miai.Datetime>> timing;

	public Optional<Slot<Miai.Datetime>> getTiming(){
		return timing;
	} 

	public PressureCooker setTiming(Slot<Miai.Datetime> val){
		this.timing = Optional.ofNullable(val);
        return this;
	}

    /**
     * entity_type is the only field marked required. It is set by the one-argument constructor or
     * setEntityType and is not wrapped in Optional.
     */
    @Required
    private T entity_type;

    /**
     * Calling this() first initialises all slots to empty before the entity type is stored, so
     * write can test every slot on instances built this way.
     */
    public PressureCooker(T entity_type) {
        this();
        this.entity_type = entity_type;
    }

    /**
     * fieldName is passed on only to readEntityType; slot keys are looked up directly on root.
     * Each slot is read only if its key exists, and readSlot is told the expected value class, for
     * example Boolean for "is_all_to_operate" and Miai.Datetime for "timing".
     */
    public static PressureCooker read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PressureCooker content = new PressureCooker<>(
                IntentUtils.readEntityType(root, "PressureCooker", fieldName));
        if(root.has("device")){
            JsonNode child = root.get("device");
            content.setDevice(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("room")){
            JsonNode child = root.get("room");
            content.setRoom(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("is_all_to_operate")){
            JsonNode child = root.get("is_all_to_operate");
            content.setIsAllToOperate(IntentUtils.<java.lang.Boolean>readSlot(child,Boolean.class));
        }
        if(root.has("sub_category")){
            JsonNode child = root.get("sub_category");
            content.setSubCategory(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("service_entity")){
            JsonNode child = root.get("service_entity");
            content.setServiceEntity(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("description")){
            JsonNode child = root.get("description");
            content.setDescription(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("timing")){
            JsonNode child = root.get("timing");
            content.setTiming(IntentUtils.<Miai.Datetime>readSlot(child,Miai.Datetime.class));
        }
        return content;
    }

	/**
	 * The result of writeEntityType is cast to ObjectNode so the slot keys can be added to it, so
	 * that node must be a JSON object. The raw Slot casts are needed because content is a raw
	 * PressureCooker, so its fields carry no generic type here.
	 */
	public static JsonNode write(PressureCooker content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(content.entity_type);
        // Keys are emitted in the order device, room, is_all_to_operate, sub_category,
        // service_entity, description, timing. Absent slots produce no key, matching read, which
        // skips missing keys.
        if(content.device.isPresent()){
            root.put("device", IntentUtils.writeSlot((Slot) content.device.get()));
        }
        if(content.room.isPresent()){
            root.put("room", IntentUtils.writeSlot((Slot) content.room.get()));
        }
        if(content.is_all_to_operate.isPresent()){
            root.put("is_all_to_operate", IntentUtils.writeSlot((Slot) content.is_all_to_operate.get()));
        }
        if(content.sub_category.isPresent()){
            root.put("sub_category", IntentUtils.writeSlot((Slot) content.sub_category.get()));
        }
        if(content.service_entity.isPresent()){
            root.put("service_entity", IntentUtils.writeSlot((Slot) content.service_entity.get()));
        }
        if(content.description.isPresent()){
            root.put("description", IntentUtils.writeSlot((Slot) content.description.get()));
        }
        if(content.timing.isPresent()){
            root.put("timing", IntentUtils.writeSlot((Slot) content.timing.get()));
        }
        return root;
    }

	/**
	 * Returns the stored entity type, so the base class sees whatever was read or set, including
	 * null if no entity type was ever supplied.
	 */
	@Override
    protected T getEntityTypeInternal() {
        return entity_type;
    }
	@Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public PressureCooker setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
