/*
 * Models a privacy intent whose only data is its required entity type, with userExperience as a
 * field-less nested entity type. read obtains the entity type from IntentUtils.readEntityType
 * using the name "Privacy" and the optional field name. write serializes nothing but that entity
 * type, so any other keys in the input are not carried over.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Privacy<T extends EntityType> extends IntentionEntity<T, general> {

	public Privacy(){
    }

	/**
	 * Field-less entity type: read takes nothing from its argument, and write always returns an
	 * empty JSON object.
	 */
	public static class userExperience implements EntityType {

        

	    public static userExperience read(JsonNode root){
			userExperience content = new userExperience();
            return content;
        }

		public static ObjectNode write(userExperience content){
			ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

        
    }

    @Required
    private T entity_type;

    public Privacy(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Privacy read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Privacy content = new Privacy<>(
                IntentUtils.readEntityType(root, "Privacy", fieldName));
        return content;
    }

	/**
	 * The node from writeEntityType is cast to ObjectNode, so it must be a JSON object.
	 */
	public static JsonNode write(Privacy content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(content.entity_type);
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        return entity_type;
    }
	@Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Privacy setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
