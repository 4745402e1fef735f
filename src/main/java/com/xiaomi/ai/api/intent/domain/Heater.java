/*
 * Models a heater intent entity built from an entity type T plus seven optional slots: device,
 * room, is_all_to_operate, sub_category, service_entity, description and timing. Five nested
 * EntityType classes describe what the request targets. childLock, alarm and __switch carry no
 * data, heatLevel may hold a number and a named HeaterHeatLevel, and temperature may hold a number
 * value. The outer read gets T from IntentUtils.readEntityType using the node, the entity's name
 * string and a hint, then copies each slot only when its key is present. write starts from the
 * node produced for T and adds only the slots that are set.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Heater<T extends EntityType> extends IntentionEntity<T, general> {
    public static class childLock implements EntityType {
        /**
         * Ignores the node entirely because the type has no fields, so any content under it is
         * dropped on read.
         */
        public static Heater.childLock read(JsonNode o) {
            return new Heater.childLock();
        }

        /**
         * Always produces an empty object, so a childLock round-trips as {}.
         */
        public static ObjectNode write(Heater.childLock o) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }
    public static class heatLevel implements EntityType {
        /**
         * The two slots are independent and optional. A node may carry either, both or neither,
         * and read and write handle each key on its own.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<HeaterHeatLevel>> name = Optional.empty();

        public static Heater.heatLevel read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Heater.heatLevel entityType = new Heater.heatLevel();
            if (o.has("number")) {
                entityType.setNumber(IntentUtils.readSlot(o.get("number"), Miai.Number.class));
            }
            if (o.has("name")) {
                entityType.setName(IntentUtils.readSlot(o.get("name"), HeaterHeatLevel.class));
            }
            return entityType;
        }

        /**
         * o is a concrete heatLevel rather than a raw generic type, so the Optionals keep their
         * element type and, unlike Heater.write, no Slot cast is needed.
         */
        public static ObjectNode write(Heater.heatLevel o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(o.number.get()));
            }
            if (o.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(o.name.get()));
            }
            return node;
        }
        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public Heater.heatLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<HeaterHeatLevel>> getName() {
            return this.name;
        }

        public Heater.heatLevel setName(Slot<HeaterHeatLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * A node without a value key yields a temperature whose value stays empty, and write then
         * emits {} for it.
         */
        public static Heater.temperature read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Heater.temperature entityType = new Heater.temperature();
            if (o.has("value")) {
                entityType.setValue(IntentUtils.readSlot(o.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(Heater.temperature o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(o.value.get()));
            }
            return node;
        }
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public Heater.temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }
    public static class alarm implements EntityType {
        public static Heater.alarm read(JsonNode o) {
            return new Heater.alarm();
        }

        public static ObjectNode write(Heater.alarm o) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }
    /**
     * Another data-free type: read discards the node and write returns an empty object, the same
     * as childLock and alarm.
     */
    public static class __switch implements EntityType {
        public static Heater.__switch read(JsonNode o) {
            return new Heater.__switch();
        }

        public static ObjectNode write(Heater.__switch o) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }
    public enum HeaterHeatLevel {
        @JsonEnumDefaultValue
        Low(1,"Low"),
        High(2,"High");
        private int id;
        private String name;

        HeaterHeatLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Does a linear, case-sensitive scan over values() against the stored name. "High" returns
         * High, while "high", an unknown string or null returns null because equals finds no
         * match. read delegates here and shares that null result.
         */
        public static HeaterHeatLevel find(String name) {
            for (HeaterHeatLevel e : values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        public static HeaterHeatLevel read(String name) {
            return find(name);
        }

        /**
         * Returns the constant's wire name, the inverse of find; e must be non-null.
         */
        public static String write(HeaterHeatLevel e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    /**
     * Every slot field starts empty, so write can test isPresent on each one without a null check.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    @Required
    private T entity_type;

    public Heater() {
    }

    public Heater(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Each slot is set only when its key exists, so absent keys keep the empty default.
     * JsonNode.has tests only for the key, so a key whose JSON value is null is still passed on to
     * readSlot.
     */
    public static Heater read(JsonNode o, Optional<String> entityTypeHint) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Heater<EntityType> entity_type;
        entity_type = new Heater<>(IntentUtils.readEntityType(o, "Heater", entityTypeHint));
        if (o.has("device")) {
            entity_type.setDevice(IntentUtils.readSlot(o.get("device"), String.class));
        }
        if (o.has("room")) {
            entity_type.setRoom(IntentUtils.readSlot(o.get("room"), String.class));
        }
        if (o.has("is_all_to_operate")) {
            entity_type.setIsAllToOperate(IntentUtils.readSlot(o.get("is_all_to_operate"), Boolean.class));
        }
        if (o.has("sub_category")) {
            entity_type.setSubCategory(IntentUtils.readSlot(o.get("sub_category"), String.class));
        }
        if (o.has("service_entity")) {
            entity_type.setServiceEntity(IntentUtils.readSlot(o.get("service_entity"), String.class));
        }
        if (o.has("description")) {
            entity_type.setDescription(IntentUtils.readSlot(o.get("description"), String.class));
        }
        if (o.has("timing")) {
            entity_type.setTiming(IntentUtils.readSlot(o.get("timing"), Miai.Datetime.class));
        }
        return entity_type;
    }

    /**
     * entity is a raw Heater, so each Optional field erases and get returns Object; the (Slot)
     * casts let writeSlot take them. Slots are added in declaration order and only when present.
     * The cast to ObjectNode throws ClassCastException if writeEntityType returns another node
     * kind.
     */
    public static JsonNode write(Heater entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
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

    /**
     * Implements the IntentionEntity hook with the same field that getEntityType returns.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Heater setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Heater setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Heater setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Heater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Heater setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Heater setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Heater setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * The slot's element type is Miai.Datetime, matching the Miai.Datetime.class that read passes
     * to readSlot; the two must change together.
     */
    public Heater setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
