/*
 * Maps a water-heater intent entity to and from Jackson JSON. read resolves the entity type first,
 * then copies each of seven optional slot keys that is present through the fluent setters. write
 * reverses this: it starts from the node built for the entity type and adds one key per filled
 * slot. The getters return the Optional wrappers held in the fields. The nested static classes are
 * entity types that can fill T; alarm, childLock and __switch have no fields, while temperature
 * holds one optional numeric value slot.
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

public class WaterHeater<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This field is required, but the no-arg constructor leaves it null, so setEntityType must run
     * before write, which passes this value straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Each slot field starts as Optional.empty(), so an entity built without read reports every
     * slot as absent until its setter is called.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type unset; use setEntityType before the instance is written.
     */
    public WaterHeater() {

    }

    public WaterHeater(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The type argument and the name WaterHeater are forwarded to readEntityType, and the raw
     * return type lets callers take the result as any T.
     */
    public static WaterHeater read(JsonNode json, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The entity type is resolved first so the instance exists before any slot is copied. Keys
        // are then checked one by one with has, so a missing key leaves its field empty and keys
        // not listed here are ignored.
        WaterHeater entity = new WaterHeater<>(IntentUtils.readEntityType(json, "WaterHeater", type));

        if (json.has("device")) {
            entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }

        if (json.has("room")) {
            entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }

        if (json.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }

        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }

        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }

        if (json.has("description")) {
            entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }

        if (json.has("timing")) {
            // timing is the only slot read as Miai.Datetime; is_all_to_operate is read as Boolean
            // and the rest as String.
            entity.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }

        return entity;
    }

    public static JsonNode write(WaterHeater entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node, or a ClassCastException is
        // thrown here. Slots are added on top of its fields, and since put replaces an existing
        // key, a slot key that the entity type also wrote would be overwritten.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.device.isPresent()) {
            // entity is a raw WaterHeater, so get() yields Object and the cast to raw Slot is what
            // allows the writeSlot call.
            json.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }

        if (entity.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }

        if (entity.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }

        if (entity.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }

        if (entity.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }

        if (entity.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }

        // Absent slots add no key at all rather than a null value, so read on this output leaves
        // them empty.
        if (entity.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }

        return json;
    }

    @Override
    protected T getEntityTypeValue() {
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
     * Setters return this so calls chain, for example new
     * WaterHeater<>(t).setRoom(r).setDevice(d). The argument is wrapped with Optional.ofNullable
     * rather than stored bare.
     */
    public WaterHeater setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public WaterHeater setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public WaterHeater setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public WaterHeater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public WaterHeater setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public WaterHeater setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public WaterHeater setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public WaterHeater setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Entity type with no fields: read ignores its JSON and write emits an empty object, so
     * choosing this class is all it contributes.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode json) {

            alarm entity = new alarm();

            return entity;
        }

        public static ObjectNode write(alarm entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Same empty shape as alarm: nothing is read, and an empty object is written.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode json) {

            childLock entity = new childLock();

            return entity;
        }

        public static ObjectNode write(childLock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Same empty shape as alarm; the class name is used as it stands.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode json) {

            __switch entity = new __switch();

            return entity;
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class temperature implements EntityType {
        /**
         * The only entity type in this file that carries data, an optional Miai.Number slot.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            temperature entity = new temperature();

            // A missing value key leaves the slot empty, and write then omits the key.
            if (json.has("value")) {
                entity.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }

            return entity;
        }

        public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            if (entity.value.isPresent()) {
                // No raw cast is needed because temperature is not generic, so value keeps its
                // Slot<Miai.Number> type.
                json.put("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return json;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }
}
