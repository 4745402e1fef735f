/*
 * Defines the Humidifier intent entity, which moves between JSON nodes and typed objects. The
 * static read method builds the entity type from the whole node first. It then copies each
 * optional slot key it finds into a field that starts out empty, and the static write method
 * reverses this by adding only the present slots to the entity type's own JSON object. The nested
 * EntityType classes are the variants that can fill T, and each has its own static read and write
 * of the same shape. The two enums give the fixed mode and fan-level values that those variants'
 * slots carry. Every setter returns the same instance, so calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Humidifier<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Six constants with ids 0 to 5 in declaration order. find, read and write work only with the
     * name string, never with the constant identifier or the id.
     */
    public static enum HumidifierFanLevel {
        /**
         * Jackson maps unrecognised values to this constant only when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled. Otherwise the
         * annotation has no effect.
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"), 
        Low(1, "Low"), 
        Medium(2, "Medium"), 
        High(3, "High"), 
        Quiet(4, "Quiet"), 
        Turbo(5, "Turbo");
        
        private int id;
        private String name;
        
        private HumidifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Scans values() in declaration order with a case-sensitive equals and returns the first
         * match. An unknown name returns null, and so does a null argument, because equals(null)
         * is false for every constant.
         */
        public static HumidifierFanLevel find(String name) {
            for (HumidifierFanLevel item : HumidifierFanLevel.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }    
            return null;
        }

        /**
         * Delegates to find, so an unknown string yields null rather than an exception.
         */
        public static HumidifierFanLevel read(String obj) {
            return HumidifierFanLevel.find(obj);
        }
        
        /**
         * Returns the name string that find matches, so read(write(x)) gives back x for every
         * constant. A null argument throws NullPointerException.
         */
        public static String write(HumidifierFanLevel obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }
    
    /**
     * Three constants with ids 0 to 2. Here each name string equals its identifier, so
     * find("Strong") returns Strong. Jackson's default-value rule for unknown input points at
     * ConstHumidity.
     */
    public static enum HumidifierMode {
        @JsonEnumDefaultValue
        ConstHumidity(0, "ConstHumidity"), 
        Strong(1, "Strong"), 
        Sleep(2, "Sleep");
        
        private int id;
        private String name;
        
        private HumidifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Scans values() linearly with an exact, case-sensitive match and returns null when
         * nothing matches, including for a null argument.
         */
        public static HumidifierMode find(String name) {
            for (HumidifierMode item : HumidifierMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }    
            return null;
        }

        public static HumidifierMode read(String obj) {
            return HumidifierMode.find(obj);
        }
        
        /**
         * Inverse of read for every constant. A null argument throws NullPointerException.
         */
        public static String write(HumidifierMode obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }
    
    
    /**
     * Set by the one-argument constructor, by setEntityType or by read. The no-argument
     * constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Each optional slot starts empty. read fills a slot only when its key is present, and write
     * emits it only when it is present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    
    public Humidifier(){
    }

    public Humidifier(T entityType){
        this.entity_type = entityType;
    }

    /**
     * The entity type is read from the whole node, with "Humidifier" and the intent passed along.
     * The seven slot keys are then checked independently. For example, input holding only "room"
     * yields an entity whose room is set and whose other six slots stay empty.
     */
    public static Humidifier read(com.fasterxml.jackson.databind.JsonNode jsonNode,
        com.xiaomi.common.Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Humidifier ret = new Humidifier<>(IntentUtils.readEntityType(jsonNode, "Humidifier", intent));
        if (jsonNode.has("device")) {
            ret.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            ret.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            ret.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            ret.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            ret.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * Slots are put into the same ObjectNode that the entity type wrote. A slot key therefore
     * replaces any entity-type key of the same name. The cast throws ClassCastException if
     * writeEntityType returns a non-object node.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(Humidifier<?> obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode tmp = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.device.isPresent()) {
            tmp.put("device", IntentUtils.writeSlot(obj.device.get()));
        }
        if (obj.room.isPresent()) {
            tmp.put("room", IntentUtils.writeSlot(obj.room.get()));
        }
        if (obj.is_all_to_operate.isPresent()) {
            tmp.put("is_all_to_operate", IntentUtils.writeSlot(obj.is_all_to_operate.get()));
        }
        if (obj.sub_category.isPresent()) {
            tmp.put("sub_category", IntentUtils.writeSlot(obj.sub_category.get()));
        }
        if (obj.service_entity.isPresent()) {
            tmp.put("service_entity", IntentUtils.writeSlot(obj.service_entity.get()));
        }
        if (obj.description.isPresent()) {
            tmp.put("description", IntentUtils.writeSlot(obj.description.get()));
        }
        if (obj.timing.isPresent()) {
            tmp.put("timing", IntentUtils.writeSlot(obj.timing.get()));
        }
        return tmp;
    }

    /**
     * The hook IntentionEntity calls to get the variant. It returns null if the entity type was
     * never set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * ofNullable turns a null argument into an empty slot, so passing null clears the field and
     * write then omits it. The same holds for every slot setter below.
     */
    public Humidifier setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Humidifier setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Stores the value as given, with no null check.
     */
    @Required
    public Humidifier setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Humidifier setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Humidifier setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Humidifier setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Humidifier setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Humidifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Carries no slots. read ignores the node, and write always produces an empty object, so any
     * input round-trips to {}.
     */
    public static class __switch implements EntityType {
		public static Humidifier.__switch read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new Humidifier.__switch();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.__switch obj) {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		return result;
    	}

    }

    /**
     * Holds one optional numeric slot under the key "value".
     */
    public static class relativeHumidity implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
    
        /**
         * value stays empty unless the key is present.
         */
        public static Humidifier.relativeHumidity read(com.fasterxml.jackson.databind.JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Humidifier.relativeHumidity ret = new Humidifier.relativeHumidity();
            if (jsonNode.has("value")) {
                ret.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return ret;
        }

    	/**
    	 * An instance with no value writes as {}.
    	 */
    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.relativeHumidity obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		if (obj.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(obj.value.get()));
            }
    		return result;
    	}
    	
    	public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public Humidifier.relativeHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * The slot holds a HumidifierMode, read through readSlot with the enum class.
     */
    public static class mode implements EntityType {
        private Optional<Slot<Humidifier.HumidifierMode>> name = Optional.empty();
    
        public static Humidifier.mode read(com.fasterxml.jackson.databind.JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Humidifier.mode ret = new Humidifier.mode();
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), Humidifier.HumidifierMode.class));
            }
            return ret;
        }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
    		return result;
    	}
    	
    	public Optional<Slot<Humidifier.HumidifierMode>> getName() {
            return this.name;
        }

        public Humidifier.mode setName(Slot<Humidifier.HumidifierMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * number and name are independent, so either, both or neither may be present.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Humidifier.HumidifierFanLevel>> name = Optional.empty();
    
        public static Humidifier.fanLevel read(
            com.fasterxml.jackson.databind.JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Humidifier.fanLevel ret = new Humidifier.fanLevel();
            if (jsonNode.has("number")) {
                ret.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), Humidifier.HumidifierFanLevel.class));
            }
            return ret;
        }

    	/**
    	 * Writes number before name, and each only when present.
    	 */
    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.fanLevel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		if (obj.number.isPresent()) {
                result.put("number", IntentUtils.writeSlot(obj.number.get()));
            }
    		if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
    		return result;
    	}
    	
    	public Optional<Slot<Humidifier.HumidifierFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public Humidifier.fanLevel setName(Slot<Humidifier.HumidifierFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Humidifier.fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * Has no slots, so read ignores its input and write returns a new empty object.
     */
    public static class childLock implements EntityType {
        public static Humidifier.childLock read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
            return new Humidifier.childLock();
        }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.childLock obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }

    /**
     * Like childLock, it carries no data: read discards the node and write gives {}.
     */
    public static class alarm implements EntityType {
        public static Humidifier.alarm read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
            return new Humidifier.alarm();
        }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Humidifier.alarm obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }
}
