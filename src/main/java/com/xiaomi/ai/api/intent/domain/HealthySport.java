/*
 * Models an intent entity holding an entity type T and a required name slot, with one nested
 * EntityType, momInfant, that carries a single required status slot. The static read builds T
 * through IntentUtils.readEntityType from the node, the entity's own name and a hint, then reads
 * name from the same node. write starts from the node made for T and adds name onto it. There are
 * no optional slots here, so neither read nor write tests for a key's presence.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class HealthySport<T extends EntityType> extends IntentionEntity<T, general> {
    public static class momInfant implements EntityType {
        @Required
        private Slot<String> status;

        public momInfant() {
        }

        public momInfant(Slot<String> status) {
            this.status = status;
        }

        /**
         * status is read unconditionally; when the key is missing, readSlot receives the null that
         * o.get returns.
         */
        public static HealthySport.momInfant read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthySport.momInfant entityType = new HealthySport.momInfant();
            entityType.setStatus(IntentUtils.readSlot(o.get("status"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthySport.momInfant o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("status", IntentUtils.writeSlot(o.status));
            return node;
        }
        @Required
        public Slot<String> getStatus() {
            return this.status;
        }

        @Required
        public HealthySport.momInfant setStatus(Slot<String> status) {
            this.status = status;
            return this;
        }

    }
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;

    public HealthySport() {
    }

    public HealthySport(T entity_type) {
        this.entity_type = entity_type;
    }

    public HealthySport(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * The local is typed HealthySport<EntityType> because the concrete type class is known only
     * once readEntityType returns; callers get the entity back as a raw type.
     */
    public static HealthySport read(JsonNode o, Optional<String> entityTypeHint) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HealthySport<EntityType> entity_type;
        entity_type = new HealthySport<>(IntentUtils.readEntityType(o, "HealthySport", entityTypeHint));
        entity_type.setName(IntentUtils.readSlot(o.get("name"), String.class));
        return entity_type;
    }

    /**
     * Casts the entity-type output to ObjectNode so name can go into the same object. The cast
     * throws ClassCastException if another node kind comes back, and put overwrites any existing
     * name key.
     */
    public static JsonNode write(HealthySport entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        node.put("name", IntentUtils.writeSlot(entity.name));
        return node;
    }

    /**
     * Implements the IntentionEntity hook with the same field that getEntityType returns.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public HealthySport setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    @Required
    public HealthySport setName(Slot<String> name) {
        this.name = name;
        return this;
    }

}
