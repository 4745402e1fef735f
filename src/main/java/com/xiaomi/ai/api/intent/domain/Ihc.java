/*
 * Defines the Ihc intent entity, whose only field is its entity type, read and written through
 * IntentUtils with the domain name "Ihc". Both nested variants carry one required integer slot
 * named "value". Unlike the optional slots in sibling entities, that slot is a plain reference
 * rather than an Optional. It is therefore read and written without any presence check.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

public class Ihc<T extends EntityType> extends IntentionEntity<T, general> {
    
    
    @Required
    private T entity_type;
    
    public Ihc(){
    }

    public Ihc(T entityType){
        this.entity_type = entityType;
    }

    public static Ihc read(com.fasterxml.jackson.databind.JsonNode jsonNode,
        com.xiaomi.common.Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slots are read at this level. All content comes from the entity type.
        Ihc ret = new Ihc<>(IntentUtils.readEntityType(jsonNode, "Ihc", intent));
        return ret;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(Ihc obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes the entity type writes as a JSON object; otherwise it throws
        // ClassCastException.
        ObjectNode tmp = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return tmp;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Ihc setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * value is required and stays null after the no-argument constructor until setValue is called.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;
    
        public brightnessLevel(){
        }

        public brightnessLevel(Slot<Integer> value){
            this.value = value;
        }

        /**
         * There is no has check. A missing "value" key hands null from jsonNode.get to readSlot
         * instead of leaving the field empty.
         */
        public static Ihc.brightnessLevel read(com.fasterxml.jackson.databind.JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Ihc.brightnessLevel ret = new Ihc.brightnessLevel();
            ret.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return ret;
        }

    	/**
    	 * Always writes a "value" key, passing the slot to writeSlot even when it is null.
    	 */
    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Ihc.brightnessLevel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		result.put("value", IntentUtils.writeSlot(obj.value));
    		return result;
    	}
    	
    	@Required
    	public Slot<Integer> getValue() {
            return this.value;
        }

        /**
         * Stores the argument directly, with no Optional wrapping, so null is kept as null.
         */
        @Required
        public Ihc.brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Same shape as brightnessLevel: one required integer slot under "value".
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;
    
        public brightness(){
        }

        public brightness(Slot<Integer> value){
            this.value = value;
        }

        /**
         * Reads "value" unconditionally, so a missing key passes null to readSlot.
         */
        public static Ihc.brightness read(com.fasterxml.jackson.databind.JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Ihc.brightness ret = new Ihc.brightness();
            ret.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return ret;
        }

    	/**
    	 * Writes "value" on every call, whatever the slot holds.
    	 */
    	public static com.fasterxml.jackson.databind.node.ObjectNode write(Ihc.brightness obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    		result.put("value", IntentUtils.writeSlot(obj.value));
    		return result;
    	}
    	
    	@Required
    	public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public Ihc.brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
