/*
 * Converts a motor-controller intention between a Jackson JSON tree and a typed object. The static
 * read resolves the entity type through IntentUtils.readEntityType and then copies whichever of
 * seven slot keys the node contains. The static write reverses this: it builds on the object node
 * returned for the entity type and adds a key for each present slot. __switch is the only nested
 * entity type here, and it carries no data of its own.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * The second IntentionEntity type argument is fixed to general, and T is whatever entity-type
 * class readEntityType returns for the "MotorController" name.
 */
public class MotorController<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot defaults to empty rather than null, so an instance built only from the entity
     * type writes nothing but that type's JSON.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * The sole constructor argument and the value returned by both entityType() and
     * getEntityType().
     */
    @Required
    private T entity_type;

    /**
     * Builds the instance around the resolved entity type first, then tests each key with has(). A
     * present key, even one holding JSON null, is passed to readSlot with the slot's value class,
     * for example Boolean.class for is_all_to_operate and Miai.Datetime.class for timing. Missing
     * keys leave their slots empty.
     */
    public static MotorController read(JsonNode node, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MotorController intention = new MotorController(IntentUtils.readEntityType(node, "MotorController", typeName));
        if (node.has("device")) {
            intention.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intention.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            intention.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intention.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intention.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intention.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            intention.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intention;
    }

    /**
     * The cast to ObjectNode assumes writeEntityType returns an object so the slot fields can be
     * added. Slots are added in the same order read checks them, each under the same key name, and
     * any empty slot is skipped.
     */
    public static JsonNode write(MotorController intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) intention.device.get()));
        }
        if (intention.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) intention.room.get()));
        }
        if (intention.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intention.is_all_to_operate.get()));
        }
        if (intention.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) intention.sub_category.get()));
        }
        if (intention.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) intention.service_entity.get()));
        }
        if (intention.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) intention.description.get()));
        }
        if (intention.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) intention.timing.get()));
        }
        return node;
    }

    /**
     * Leaves entity_type null until setEntityType is called; read goes through the one-argument
     * constructor instead.
     */
    public MotorController() {
    }

    public MotorController(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Exposes the entity type to the IntentionEntity base class.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    protected T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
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

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * A null argument becomes Optional.empty(), which removes the description from later output;
     * each slot setter follows this pattern and returns this for chaining.
     */
    public MotorController setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }

    public MotorController setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    /**
     * Stores the value without wrapping it, so a null argument leaves entity_type null.
     */
    @Required
    public MotorController setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public MotorController setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public MotorController setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public MotorController setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public MotorController setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public MotorController setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }

    /**
     * Entity type with no fields: read disregards the node, and write returns a fresh empty object
     * node.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch domain) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
