/*
 * Converts the ElectricBlanket domain between Jackson JSON trees and typed objects that hold an
 * entity type plus seven optional slots. The static read first resolves the entity type through
 * IntentUtils.readEntityType under the name "ElectricBlanket", then copies each slot whose key is
 * present. The static write reverses this: it starts from the node produced for the entity type
 * and adds only the slots whose Optional is present. The nested temperature and __switch classes
 * are EntityType implementations with their own read/write pairs; temperature carries one optional
 * number slot and __switch carries nothing. Setters return this so calls can be chained.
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
 * 电热毯Domain
 */
public class ElectricBlanket<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds one optional Miai.Number slot under the key "value". read and write mirror each other,
     * so an input without "value" comes back out as an empty object.
     */
    public static class temperature implements EntityType {
        public static temperature read(JsonNode jsonNode) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entityType = new temperature();
            // The has() guard means a node without "value" yields an instance whose value stays
            // empty.
            if (jsonNode.has("value")) {
                entityType.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(temperature entityType) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                ObjectNode slotNode = IntentUtils.writeSlot(entityType.value.get());
                objectNode.put("value", slotNode);
            }
            return objectNode;
        }

        /**
         * Starts empty, so write emits no "value" key until setValue has been called.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Carries no data: read ignores its node and write always returns an empty object, so every
     * __switch serialises as {}.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            __switch entityType = new __switch();
            return entityType;
        }

        public static ObjectNode write(__switch entityType) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }


    public ElectricBlanket() {
    }

    public ElectricBlanket(T entityType) {
        this.entity_type = entityType;
    }

    public static ElectricBlanket read(JsonNode jsonNode, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Resolved first because the constructor takes it; the literal "ElectricBlanket" and the
        // optional argument are passed to readEntityType unchanged.
        EntityType entityType = IntentUtils.readEntityType(jsonNode, "ElectricBlanket", optional);
        ElectricBlanket intentionEntity = new ElectricBlanket(entityType);
        // Each slot is read only when its key exists, so absent keys leave the matching field
        // empty and write later omits them. For example, an input carrying only "room" and
        // "timing" slot keys fills those two fields and no others.
        if (jsonNode.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            intentionEntity.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            intentionEntity.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            intentionEntity.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            intentionEntity.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            intentionEntity.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return intentionEntity;
    }

    public static JsonNode write(ElectricBlanket intentionEntity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType is cast to ObjectNode so slot keys can be added to it; a
        // node of any other kind would throw ClassCastException here.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // The (Slot) casts are needed because the parameter has the raw ElectricBlanket type, so
        // get() on its Optional fields returns Object. Keys are added in this fixed order, and
        // Jackson's ObjectNode keeps that insertion order in its output.
        if (intentionEntity.device.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.device.get());
            objectNode.put("device", slotNode);
        }
        if (intentionEntity.room.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.room.get());
            objectNode.put("room", slotNode);
        }
        if (intentionEntity.is_all_to_operate.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.is_all_to_operate.get());
            objectNode.put("is_all_to_operate", slotNode);
        }
        if (intentionEntity.sub_category.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.sub_category.get());
            objectNode.put("sub_category", slotNode);
        }
        if (intentionEntity.service_entity.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.service_entity.get());
            objectNode.put("service_entity", slotNode);
        }
        if (intentionEntity.description.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.description.get());
            objectNode.put("description", slotNode);
        }
        if (intentionEntity.timing.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.timing.get());
            objectNode.put("timing", slotNode);
        }
        return objectNode;
    }

    /**
     * Every slot defaults to empty, so a freshly constructed instance writes only its entity-type
     * node.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * Marked required, but the no-argument constructor leaves it null until setEntityType is
     * called.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Returns the stored entity type as it is. ElderMode and EntertainmentVenue instead build a
     * new general on each call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }


    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Like the other slot setters, wraps the argument with Optional.ofNullable and returns this
     * for chaining.
     */
    public ElectricBlanket setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public ElectricBlanket setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public ElectricBlanket setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public ElectricBlanket setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public ElectricBlanket setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public ElectricBlanket setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public ElectricBlanket setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public ElectricBlanket setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
