/*
 * Defines the IconArragement intent entity, which carries nothing but its entity type. read builds
 * the entity type from the whole node with the domain name "IconArragement" and the intent. write
 * returns the entity type's JSON unchanged. The two nested variants hold no data, so each one
 * reads from any node and writes as an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

public class IconArragement<T extends EntityType> extends IntentionEntity<T, general> {
    
    
    @Required
    private T entity_type;
    
    public IconArragement(){
    }

    public IconArragement(T entityType){
        this.entity_type = entityType;
    }

    public static IconArragement read(com.fasterxml.jackson.databind.JsonNode jsonNode,
        com.xiaomi.common.Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slot keys are read, so all content comes from readEntityType.
        IconArragement ret = new IconArragement<>(IntentUtils.readEntityType(jsonNode, "IconArragement", intent));
        return ret;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(IconArragement obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if the entity type does not write as a JSON object.
        ObjectNode tmp = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return tmp;
    }

    /**
     * Returns the stored variant, or null if none was set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public IconArragement setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * read ignores its input, and write always gives {}.
     */
    public static class currentScreen implements EntityType {
		public static IconArragement.currentScreen read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IconArragement.currentScreen();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IconArragement.currentScreen obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }

    /**
     * Same shape as currentScreen: no fields, and an empty object on write.
     */
    public static class auto implements EntityType {
		public static IconArragement.auto read(com.fasterxml.jackson.databind.JsonNode jsonNode) {
	        return new IconArragement.auto();
	    }

    	public static com.fasterxml.jackson.databind.node.ObjectNode write(IconArragement.auto obj) {
    		return IntentUtils.objectMapper.createObjectNode();
    	}

    }
}
