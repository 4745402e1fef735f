/*
 * Converts the AiCall intent to and from Jackson JSON through a single entity type field. read
 * obtains that entity type from IntentUtils.readEntityType using the domain name "AiCall", and
 * write serializes it back with IntentUtils.writeEntityType. resolveEntityType exposes the same
 * object to IntentionEntity. The nested timbre and autoReply types carry no slots, so their read
 * ignores the map and their write returns an empty object.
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

public class AiCall<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-arg constructor until setEntityType runs; both write and resolveEntityType
     * use it.
     */
    @Required private T entity_type;

    public AiCall() {
    }

    public AiCall(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Call timbre entity type; carries no slots of its own.
     */
    public static class timbre implements EntityType {
        public static timbre read(JsonNode map) {
            return new timbre();
        }

        public static ObjectNode write(timbre obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    /**
     * Automatic reply entity type; carries no slots of its own.
     */
    public static class autoReply implements EntityType {
        public static autoReply read(JsonNode map) {
            return new autoReply();
        }

        /**
         * obj is not read, so the result is always an empty object node.
         */
        public static ObjectNode write(autoReply obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    public static AiCall read(JsonNode map, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new AiCall(IntentUtils.readEntityType(map, "AiCall", intent));
    }

    public static JsonNode write(AiCall obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() { return this.entity_type; }

    /**
     * Returns this so the setter can be chained after the no-arg constructor.
     */
    @Required
    public AiCall setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
