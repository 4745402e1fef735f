/*
 * Defines the IndoorEnvironment intent entity, which holds an entity type plus three optional
 * slots: device, room and is_all_to_operate. read first builds the entity type from the whole node
 * with the domain name "IndoorEnvironment" and the intent. It then fills each slot whose key is
 * present. write starts from the entity type's JSON object and adds back only the slots that are
 * present, using the same keys, so a read followed by a write keeps the same set of slot keys. The
 * four nested variants hold no data and each reads from any node and writes as an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class IndoorEnvironment<T extends EntityType> extends IntentionEntity<T, general> {
    
    
    /**
     * Null after the no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Each slot starts empty, and an empty slot is left out of the written JSON.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    
    public IndoorEnvironment(){
    }

    public IndoorEnvironment(T entityType){
        this.entity_type = entityType;
    }

    /**
     * Each of the three keys is checked on its own. For example, input with "device" and
     * "is_all_to_operate" sets those two and leaves room empty.
     */
    public static IndoorEnvironment read(com.fasterxml.jackson.databind.JsonNode jsonNode,
        com.xiaomi.common.Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        IndoorEnvironment ret = new IndoorEnvironment<>(IntentUtils.readEntityType(jsonNode, "IndoorEnvironment", intent));
        if (jsonNode.has("device")) {
            ret.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            ret.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            ret.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        return ret;
    }

    /**
     * Present slots are put into the entity type's own object, so a slot key replaces an
     * entity-type key of the same name. The cast throws ClassCastException if that JSON is not an
     * object.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(IndoorEnvironment<?> obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
        return tmp;
    }

    /**
     * Returns the stored variant for IntentionEntity, or null if unset.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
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

    /**
     * A null argument becomes an empty slot, which clears it so write omits it. setRoom and
     * setIsAllToOperate behave the same way.
     */
    public IndoorEnvironment setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Stored as given, with no null check.
     */
    @Required
    public IndoorEnvironment setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public IndoorEnvironment setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public IndoorEnvironment setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * Carries no fields. read discards the node and write returns {}, so its JSON shape is always
     * the empty object.
     */
    public static class temperature implements EntityType {
		public static IndoorEnvironment.temperature read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IndoorEnvironment.temperature();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IndoorEnvironment.temperature obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }

    /**
     * This relativeHumidity has no value slot, unlike Humidifier.relativeHumidity, so it always
     * writes as {}.
     */
    public static class relativeHumidity implements EntityType {
		public static IndoorEnvironment.relativeHumidity read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IndoorEnvironment.relativeHumidity();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IndoorEnvironment.relativeHumidity obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }

    /**
     * No fields, so it reads from anything and writes {}.
     */
    public static class pm25Density implements EntityType {
		public static IndoorEnvironment.pm25Density read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IndoorEnvironment.pm25Density();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IndoorEnvironment.pm25Density obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }

    /**
     * Same empty shape as the other variants: an empty object on write.
     */
    public static class co2Density implements EntityType {
		public static IndoorEnvironment.co2Density read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IndoorEnvironment.co2Density();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IndoorEnvironment.co2Density obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }
}
