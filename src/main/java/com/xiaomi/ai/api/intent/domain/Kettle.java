/*
 * Maps a kettle intent between Jackson JSON trees and a typed object whose generic parameter is
 * the chosen entity type, such as the nested __switch, temperature or tdsOut classes. The static
 * read resolves the entity type through IntentUtils.readEntityType first, then fills each optional
 * slot only when its key exists in the node. write works the other way, starting from the entity
 * type's JSON and adding only the slots that are present. Setters return this so read can populate
 * the object step by step, and resolveEntityType hands the stored type to the IntentionEntity
 * base.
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

public class Kettle<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Every optional slot starts as Optional.empty(), so a key absent from the input node leaves
     * its getter returning an empty Optional rather than null.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();

    public Kettle() {
    }

    public Kettle(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Kettle read(JsonNode node, Optional<String> entityName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot, from the literal "Kettle" plus the caller's
        // entityName, and the instance is built around it.
        Kettle intentionEntity = new Kettle(IntentUtils.readEntityType(node, "Kettle", entityName));
        // Each slot is guarded by has(), so missing keys never reach readSlot; a key present with
        // an explicit JSON null still passes has() and is handed to readSlot.
        if (node.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            // The class argument fixes the slot's value type, so the same readSlot call yields a
            // Boolean slot here and a Miai.Datetime slot for timing.
            intentionEntity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            intentionEntity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            intentionEntity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            intentionEntity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            intentionEntity.setTiming(IntentUtils
                    .readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return intentionEntity;
    }

    public static JsonNode write(Kettle entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode and throws ClassCastException
        // otherwise; slot keys are then added on top of the entity type's fields, and put replaces
        // any field with the same name.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // Kettle is a raw type in this static method, so the field's generics are erased and
            // get() yields Object; the (Slot) cast supplies the type writeSlot takes.
            node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }

        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }

        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }

        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }

        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }

        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }

        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }

        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    @Required
    public Kettle setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public Kettle setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public Kettle setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Carries no slots: read ignores its node and write emits an empty object, so round-tripping
     * keeps only which type was chosen.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class temperature implements EntityType {
        /**
         * The one optional value slot holds a Miai.Number; write adds it under "value" only when
         * present, and needs no cast because this typed field is not erased.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature intentionEntity = new temperature();
            if (node.has("value")) {
                intentionEntity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return intentionEntity;
        }

        public static ObjectNode write(temperature entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Like __switch, it holds no data and always serializes to an empty object.
     */
    public static class tdsOut implements EntityType {
        public static tdsOut read(JsonNode node) {
            return new tdsOut();
        }

        public static ObjectNode write(tdsOut entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
