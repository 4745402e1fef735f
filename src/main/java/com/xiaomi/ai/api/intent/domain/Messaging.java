/*
 * Wraps a messaging intent whose content is one entity type of generic type T. It is resolved by
 * IntentUtils.readEntityType from the whole node with the name "Messaging" and written back by
 * IntentUtils.writeEntityType. No other slots are stored, so the JSON written is exactly what the
 * entity type produces. createEntityType returns the stored entity, which is null until one is
 * set. The nested deliverySound type carries no data.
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

public class Messaging<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public Messaging() {
    }

    public Messaging(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Messaging read(JsonNode messaging, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Messaging((IntentUtils.readEntityType(messaging, "Messaging", intentRawText)));

    }

    public static JsonNode write(Messaging entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // ObjectNode.
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Messaging setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * read ignores the given node and write returns a new empty object node, so any JSON for this
     * type reads back as an instance with no state.
     */
    public static class deliverySound implements EntityType {
        public static deliverySound read(JsonNode delivery_sound) {
            return new deliverySound();
        }

        public static ObjectNode write(deliverySound entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
