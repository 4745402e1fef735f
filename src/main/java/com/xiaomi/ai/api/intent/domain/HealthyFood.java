/*
 * Models an intent entity made of a pluggable entity type T, a required name slot and an optional
 * type slot, with six nested EntityType classes that each carry one required string slot. The
 * outer read asks IntentUtils.readEntityType to build T from the node, the entity's own name
 * string and a hint, then fills the slots from that same node. Writing runs the other way: it
 * starts from the node produced for the entity type and adds the slot fields onto it, so the
 * entity-type output and the slots share one JSON object.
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

/**
 * Every nested class follows one pattern: a no-arg constructor used by its read, a static read
 * that copies a single field out of a JSON node, and a static write that builds a fresh object
 * node holding just that field.
 */
public class HealthyFood<T extends EntityType> extends IntentionEntity<T, general> {
    public static class crowd implements EntityType {
        @Required
        private Slot<String> name;

        public crowd() {
        }

        public crowd(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads name without checking that the key exists. For a missing key o.get returns null,
         * and that null is what readSlot receives; compare the outer read, which guards the
         * optional type with o.has.
         */
        public static HealthyFood.crowd read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.crowd entityType = new HealthyFood.crowd();
            entityType.setName(IntentUtils.readSlot(o.get("name"), String.class));
            return entityType;
        }

        /**
         * Builds a new object holding only name, so a crowd that is written and read back keeps
         * just that slot. The key literal must match the one read uses, or the round trip loses
         * the value.
         */
        public static ObjectNode write(HealthyFood.crowd o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public HealthyFood.crowd setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }
    public static class nutrition implements EntityType {
        @Required
        private Slot<String> name;

        public nutrition() {
        }

        public nutrition(Slot<String> name) {
            this.name = name;
        }

        public static HealthyFood.nutrition read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.nutrition entityType = new HealthyFood.nutrition();
            entityType.setName(IntentUtils.readSlot(o.get("name"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthyFood.nutrition o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public HealthyFood.nutrition setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }
    public static class regimen implements EntityType {
        @Required
        private Slot<String> name;

        public regimen() {
        }

        public regimen(Slot<String> name) {
            this.name = name;
        }

        public static HealthyFood.regimen read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.regimen entityType = new HealthyFood.regimen();
            entityType.setName(IntentUtils.readSlot(o.get("name"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthyFood.regimen o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public HealthyFood.regimen setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }
    public static class season implements EntityType {
        @Required
        private Slot<String> name;

        public season() {
        }

        public season(Slot<String> name) {
            this.name = name;
        }

        public static HealthyFood.season read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.season entityType = new HealthyFood.season();
            entityType.setName(IntentUtils.readSlot(o.get("name"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthyFood.season o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public HealthyFood.season setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }
    /**
     * Has the same shape as the other nested types, but its single slot is keyed type rather than
     * name, and its read and write must keep that key in step.
     */
    public static class details implements EntityType {
        @Required
        private Slot<String> type;

        public details() {
        }

        public details(Slot<String> type) {
            this.type = type;
        }

        public static HealthyFood.details read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.details entityType = new HealthyFood.details();
            entityType.setType(IntentUtils.readSlot(o.get("type"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthyFood.details o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(o.type));
            return node;
        }
        @Required
        public Slot<String> getType() {
            return this.type;
        }

        @Required
        public HealthyFood.details setType(Slot<String> type) {
            this.type = type;
            return this;
        }

    }
    /**
     * Its slot is keyed status. HealthySport declares its own momInfant with the same slot; the
     * two are distinct classes, so an instance of one is not an instance of the other.
     */
    public static class momInfant implements EntityType {
        @Required
        private Slot<String> status;

        public momInfant() {
        }

        public momInfant(Slot<String> status) {
            this.status = status;
        }

        public static HealthyFood.momInfant read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            HealthyFood.momInfant entityType = new HealthyFood.momInfant();
            entityType.setStatus(IntentUtils.readSlot(o.get("status"), String.class));
            return entityType;
        }

        public static ObjectNode write(HealthyFood.momInfant o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("status", IntentUtils.writeSlot(o.status));
            return node;
        }
        @Required
        public Slot<String> getStatus() {
            return this.status;
        }

        @Required
        public HealthyFood.momInfant setStatus(Slot<String> status) {
            this.status = status;
            return this;
        }

    }
    /**
     * Starts as Optional.empty() rather than null, so write can call isPresent directly when the
     * JSON had no type field.
     */
    private Optional<Slot<String>> type = Optional.empty();
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;

    public HealthyFood() {
    }

    public HealthyFood(T entity_type) {
        this.entity_type = entity_type;
    }

    public HealthyFood(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Returns a raw HealthyFood whose T is whatever EntityType readEntityType produced for this
     * node. name is always handed to readSlot, even when absent, while type is set only when its
     * key is present. For example, a node carrying name but no type leaves getType() at its empty
     * default.
     */
    public static HealthyFood read(JsonNode o, Optional<String> entityTypeHint) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HealthyFood<EntityType> entity_type;
        entity_type = new HealthyFood<>(IntentUtils.readEntityType(o, "HealthyFood", entityTypeHint));
        entity_type.setName(IntentUtils.readSlot(o.get("name"), String.class));
        if (o.has("type")) {
            entity_type.setType(IntentUtils.readSlot(o.get("type"), String.class));
        }
        return entity_type;
    }

    /**
     * The parameter is a raw HealthyFood, so entity.type erases to a raw Optional whose get
     * returns Object; the (Slot) cast is what lets writeSlot accept it. The entity-type node must
     * be an ObjectNode or the cast throws ClassCastException, and put replaces any field with the
     * same key already in that node.
     */
    public static JsonNode write(HealthyFood entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        node.put("name", IntentUtils.writeSlot(entity.name));
        if (entity.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot) entity.type.get()));
        }
        return node;
    }

    /**
     * Implements the IntentionEntity hook by returning the same field that getEntityType exposes.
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
    public HealthyFood setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    @Required
    public HealthyFood setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    /**
     * Wraps the slot with Optional.ofNullable rather than storing it raw; write emits type only
     * when that stored Optional reports isPresent.
     */
    public HealthyFood setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

}
