/*
 * Wraps a domain whose only state is a required entity type, read and written entirely through
 * IntentUtils.readEntityType and writeEntityType. The nested setting type has no fields, so its
 * read ignores the tree and its write returns an empty object.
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

/**
 * 意图实体类。
 */
public class Assistant<T extends EntityType> extends IntentionEntity<T, general> {
    
    @Required
    private T entity_type;
    
    public static class setting implements EntityType {
        public static setting read(JsonNode tree) {
            setting v = new setting();
            return v;
        }
        
        public static ObjectNode write(setting v) {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            return tree;
        }
    }
    
    /**
     * No domain slots follow the entity type, so the result depends only on what readEntityType
     * yields for the "Assistant" label and field name.
     */
    public static Assistant read(JsonNode tree, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Assistant v = new Assistant(IntentUtils.readEntityType(tree, "Assistant", fieldName));
        return v;
    }
    
    public static JsonNode write(Assistant v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returned with nothing added; the cast still requires writeEntityType to produce an
        // ObjectNode.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(v.entity_type);
        return tree;
    }
    
    public Assistant() {
    }
    
    public Assistant(T entityType) {
        this.entity_type = entityType;
    }
    
    /**
     * Null until a constructor or setEntityType sets it.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    @Required
    public Assistant setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
