/*
 * Converts the AdServices intent to and from Jackson JSON. read asks IntentUtils.readEntityType
 * for the entity type under the domain name "AdServices" and wraps it. write passes the stored
 * entity type to IntentUtils.writeEntityType and returns that node unchanged. personalized is the
 * one nested type declared here, and it holds no slots.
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

public class AdServices<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Must be set before write or resolveEntityType is called, because the no-arg constructor
     * leaves it null.
     */
    @Required private T entity_type;

    public AdServices() {
    }

    public AdServices(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Personalized ad entity type; carries no slots of its own.
     */
    public static class personalized implements EntityType {
        /**
         * Ignores the map, so a personalized entity read from any object writes back as {}.
         */
        public static personalized read(JsonNode map) {
            return new personalized();
        }

        public static ObjectNode write(personalized obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    public static AdServices read(JsonNode map, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new AdServices(IntentUtils.readEntityType(map, "AdServices", intent));
    }

    public static JsonNode write(AdServices obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The output holds only what writeEntityType produces; no domain-level keys are added.
        return (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() { return this.entity_type; }

    @Required
    public AdServices setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
