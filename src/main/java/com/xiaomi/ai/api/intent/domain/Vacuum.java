/*
 * Holds an intent made of an entity type and seven optional slots, and converts it to and from
 * JSON. read first builds the instance from IntentUtils.readEntityType with the tag "Vacuum", then
 * fills each slot only when its key exists in the node. write starts from the object returned by
 * IntentUtils.writeEntityType and adds each present slot under the same key. Setters wrap values
 * in Optional.ofNullable, so a slot that is unset or null is left out of the output. The nested
 * types supply entity types: some carry one slot handled by the same has/isPresent pattern, the
 * rest carry nothing, and VacuumMode names the values for the mode slot.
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

public class Vacuum<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot starts as Optional.empty rather than null, so the isPresent checks in write and
     * the getters never see null.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * The only Boolean slot. Its JSON key keeps the underscore form, while its accessors are
     * camel-case.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Element type Miai.Datetime, which read passes to readSlot explicitly.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The only field that is not an Optional. It is null until set by a constructor or by
     * setEntityType.
     */
    @Required
    private T entity_type;

    public Vacuum() { }

    public Vacuum(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Example: a node with "room" and "timing" but no "device" gives an entity whose room and
     * timing are set, while device and the other four slots stay empty. A key holding JSON null is
     * still passed to readSlot, because has only checks that the key exists.
     */
    public static Vacuum read(JsonNode node, Optional<String> id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read before any slot, so the object exists for the setters below.
        Vacuum entity = new Vacuum(IntentUtils.readEntityType(node, "Vacuum", id));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Vacuum vacuum) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // Slot keys are put onto the entity-type object after writeEntityType produces it, so a
        // slot key with the same name as one of its keys replaces that key. The cast fails with
        // ClassCastException if the result is not an object.
        com.fasterxml.jackson.databind.node.ObjectNode result = (com.fasterxml.jackson.databind.node.ObjectNode) IntentUtils.writeEntityType(vacuum.entity_type);
        if (vacuum.device.isPresent()) {
            // The raw Slot cast means the slot's element type (String, Boolean or Datetime) is not
            // checked here.
            result.put("device", IntentUtils.writeSlot((Slot) vacuum.device.get()));
        }
        if (vacuum.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) vacuum.room.get()));
        }
        if (vacuum.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) vacuum.is_all_to_operate.get()));
        }
        if (vacuum.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) vacuum.sub_category.get()));
        }
        if (vacuum.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) vacuum.service_entity.get()));
        }
        if (vacuum.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) vacuum.description.get()));
        }
        // These keys match the literals in read. Changing one spelling without the other makes
        // that slot vanish on the next read.
        if (vacuum.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) vacuum.timing.get()));
        }
        return result;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * The getters return the Optional itself, never null. An empty result means the slot was
     * absent or was cleared.
     */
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
     * Passing null clears the slot, since ofNullable turns it into Optional.empty. Every setter in
     * this class returns this for chaining.
     */
    public Vacuum setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Vacuum setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Vacuum setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Vacuum setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Vacuum setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Vacuum setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Vacuum setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Vacuum setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Values for the value slot of the mode entity type. Ids run from 1 to 7 in declaration order.
     */
    public static enum VacuumMode {
        /**
         * Silent is the value Jackson falls back to for unknown names when that feature is
         * enabled, but find below does not use it and returns null instead.
         */
        @JsonEnumDefaultValue Silent(1, "Silent"),
        Basic(2, "Basic"),
        Strong(3, "Strong"),
        FullSpeed(4, "FullSpeed"),
        Sweep(5, "Sweep"),
        Mop(6, "Mop"),
        SweepMop(7, "SweepMop");
        private int id;
        private String name;

        private VacuumMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan over all seven constants: "SweepMop" gives SweepMop with id
         * 7, while "sweepmop" gives null.
         */
        public static Vacuum.VacuumMode find(String value) {
            for (VacuumMode aVacuumMode : VacuumMode.values()) {
                if (aVacuumMode.name.equals(value)) {
                    return aVacuumMode;
                }
            }
            return null;
        }

        public static Vacuum.VacuumMode read(String val) {
            return VacuumMode.find(val);
        }

        /**
         * val must be non-null; a null argument throws NullPointerException at getName.
         */
        public static String write(Vacuum.VacuumMode val) {
            return val.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Payload-free entity type: read ignores the node and write returns a new empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Entity type with one optional room slot, read and written with the same has/isPresent guards
     * as the slots of Vacuum itself. An absent key yields empty, and an empty slot is written as
     * {}.
     */
    public static class sweep implements EntityType {
        private Optional<Slot<String>> room = Optional.empty();

        public static sweep read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sweep entity = new sweep();
            if (node.has("room")) {
                entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(sweep entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            if (entity_type.room.isPresent()) {
                entity.put("room", IntentUtils.writeSlot(entity_type.room.get()));
            }
            return entity;
        }

        public Optional<Slot<String>> getRoom() {
            return this.room;
        }

        public sweep setRoom(Slot<String> room) {
            this.room = Optional.ofNullable(room);
            return this;
        }
    }

    public static class mopWaterLevel implements EntityType {
        /**
         * Holds a Miai.Number under the key "value". level has the same key and element type, so
         * the two read and write the same JSON and differ only by class.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static mopWaterLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mopWaterLevel entity = new mopWaterLevel();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(mopWaterLevel entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            if (entity_type.value.isPresent()) {
                entity.put("value", IntentUtils.writeSlot(entity_type.value.get()));
            }
            return entity;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public mopWaterLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class mopWash implements EntityType {
        public static mopWash read(JsonNode node) {
            return new mopWash();
        }

        public static ObjectNode write(mopWash entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class mopDry implements EntityType {
        public static mopDry read(JsonNode node) {
            return new mopDry();
        }

        public static ObjectNode write(mopDry entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class mode implements EntityType {
        /**
         * The value slot holds a VacuumMode, so read asks readSlot for VacuumMode.class rather
         * than a string.
         */
        private Optional<Slot<Vacuum.VacuumMode>> value = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Vacuum.VacuumMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            if (entity_type.value.isPresent()) {
                entity.put("value", IntentUtils.writeSlot(entity_type.value.get()));
            }
            return entity;
        }

        public Optional<Slot<Vacuum.VacuumMode>> getValue() {
            return this.value;
        }

        /**
         * Null clears the value, as in the other nested setters.
         */
        public mode setValue(Slot<Vacuum.VacuumMode> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class level implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static level read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            level entity = new level();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(level entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            if (entity_type.value.isPresent()) {
                entity.put("value", IntentUtils.writeSlot(entity_type.value.get()));
            }
            return entity;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public level setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class identify implements EntityType {
        public static identify read(JsonNode node) {
            return new identify();
        }

        public static ObjectNode write(identify entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class eject implements EntityType {
        public static eject read(JsonNode node) {
            return new eject();
        }

        public static ObjectNode write(eject entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Like the other payload-free types, read never touches the node, so even read(null) returns
     * an instance.
     */
    public static class dustArrest implements EntityType {
        public static dustArrest read(JsonNode node) {
            return new dustArrest();
        }

        public static ObjectNode write(dustArrest entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class charge implements EntityType {
        public static charge read(JsonNode node) {
            return new charge();
        }

        public static ObjectNode write(charge entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class callClean implements EntityType {
        public static callClean read(JsonNode node) {
            return new callClean();
        }

        public static ObjectNode write(callClean entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class buildMap implements EntityType {
        public static buildMap read(JsonNode node) {
            return new buildMap();
        }

        public static ObjectNode write(buildMap entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Each write call creates a fresh empty node, so a caller can modify the result without
     * touching other outputs.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode node) {
            return new battery();
        }

        public static ObjectNode write(battery entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


}
