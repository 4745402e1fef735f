/*
 * Converts IntegratedStove entities between Jackson JSON trees and a typed object with one
 * required entity type and seven optional slots. read resolves the entity type from the node
 * through IntentUtils.readEntityType, then copies every slot whose key is present. write starts
 * from the entity type's JSON and adds each non-empty slot under the same key. The file also
 * defines a fan-level enum that is looked up by string, and a fanLevel entity type whose two
 * optional slots hold a number and one of those enum values.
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

public class IntegratedStove<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All seven slots start empty; only read or a setter fills them, and write skips any that are
     * still empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * This is the one field write serializes unconditionally. After the no-arg constructor it is
     * null until setEntityType is called.
     */
    @Required
    private T entity_type;

    public IntegratedStove() {
    }

    public IntegratedStove(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * slot_path only reaches readEntityType. Each slot key is checked with has, which is true even
     * for an explicit JSON null, so {"device": null} still sends a NullNode to readSlot, while an
     * absent key leaves the slot empty.
     */
    public static IntegratedStove read(JsonNode node,
                                       Optional<String> slot_path)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // The entity type must exist before construction, so it is read first, with the literal
        // "IntegratedStove" passed beside the node and slot_path.
        EntityType entity_type = IntentUtils.readEntityType(
                node, "IntegratedStove",
                slot_path);
        IntegratedStove intention_entity = new IntegratedStove<>(entity_type);
        if (node.has("device")) {
            JsonNode device_node = node.get("device");
            intention_entity.setDevice(IntentUtils.readSlot(device_node, String.class));
        }
        if (node.has("room")) {
            JsonNode room_node = node.get("room");
            intention_entity.setRoom(IntentUtils.readSlot(room_node, String.class));
        }
        if (node.has("is_all_to_operate")) {
            JsonNode is_all_to_operate_node = node.get("is_all_to_operate");
            intention_entity.setIsAllToOperate(IntentUtils.readSlot(is_all_to_operate_node, Boolean.class));
        }
        if (node.has("sub_category")) {
            JsonNode sub_category_node = node.get("sub_category");
            intention_entity.setSubCategory(IntentUtils.readSlot(sub_category_node, String.class));
        }
        if (node.has("service_entity")) {
            JsonNode service_entity_node = node.get("service_entity");
            intention_entity.setServiceEntity(IntentUtils.readSlot(service_entity_node, String.class));
        }
        if (node.has("description")) {
            JsonNode description_node = node.get("description");
            intention_entity.setDescription(IntentUtils.readSlot(description_node, String.class));
        }
        if (node.has("timing")) {
            JsonNode timing_node = node.get("timing");
            // timing is read as Miai.Datetime; every other slot here is String or Boolean.
            intention_entity.setTiming(IntentUtils.readSlot(timing_node, Miai.Datetime.class));
        }

        return intention_entity;
    }

    /**
     * A null var throws NullPointerException on the first field access; reflective exceptions from
     * IntentUtils propagate unchanged.
     */
    public static JsonNode write(IntegratedStove var)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // Slots are added onto the entity type's JSON object. The cast fails with
        // ClassCastException for a non-object node, and put overwrites any field of the same name
        // already written by writeEntityType.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(var.entity_type);
        if (var.device.isPresent()) {
            // Because var is a raw IntegratedStove, var.device.get() is typed Object, and the cast
            // to Slot is what makes the writeSlot call compile; the same holds for each slot
            // below.
            JsonNode device_node = IntentUtils.writeSlot((Slot) var.device.get());
            node.put("device", device_node);
        }
        if (var.room.isPresent()) {
            JsonNode room_node = IntentUtils.writeSlot((Slot) var.room.get());
            node.put("room", room_node);
        }
        if (var.is_all_to_operate.isPresent()) {
            JsonNode is_all_to_operate_node = IntentUtils.writeSlot((Slot) var.is_all_to_operate.get());
            node.put("is_all_to_operate", is_all_to_operate_node);
        }
        if (var.sub_category.isPresent()) {
            JsonNode sub_category_node = IntentUtils.writeSlot((Slot) var.sub_category.get());
            node.put("sub_category", sub_category_node);
        }
        if (var.service_entity.isPresent()) {
            JsonNode service_entity_node = IntentUtils.writeSlot((Slot) var.service_entity.get());
            node.put("service_entity", service_entity_node);
        }
        if (var.description.isPresent()) {
            JsonNode description_node = IntentUtils.writeSlot((Slot) var.description.get());
            node.put("description", description_node);
        }
        if (var.timing.isPresent()) {
            JsonNode timing_node = IntentUtils.writeSlot((Slot) var.timing.get());
            node.put("timing", timing_node);
        }

        return node;
    }

    /**
     * Returns the stored entity type, not a new one, so it is null when none was supplied.
     */
    @Override
    protected T newEntityType() {
        return this.entity_type;
    }

    /**
     * Getters hand out the Optional field itself; check isPresent before get.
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
     * Slot setters wrap the argument with Optional.ofNullable and return this for chaining.
     */
    public IntegratedStove setDescription(Slot<String> var) {
        this.description=Optional.ofNullable(var);
        return this;
    }

    public IntegratedStove setDevice(Slot<String> var) {
        this.device=Optional.ofNullable(var);
        return this;
    }

    /**
     * The entity type is stored as given, not wrapped in Optional.
     */
    @Required
    public IntegratedStove setEntityType(T var) {
        this.entity_type=var;
        return this;
    }

    public IntegratedStove setIsAllToOperate(Slot<Boolean> var) {
        this.is_all_to_operate=Optional.ofNullable(var);
        return this;
    }

    public IntegratedStove setRoom(Slot<String> var) {
        this.room=Optional.ofNullable(var);
        return this;
    }

    public IntegratedStove setServiceEntity(Slot<String> var) {
        this.service_entity=Optional.ofNullable(var);
        return this;
    }

    public IntegratedStove setSubCategory(Slot<String> var) {
        this.sub_category=Optional.ofNullable(var);
        return this;
    }

    public IntegratedStove setTiming(Slot<Miai.Datetime> var) {
        this.timing=Optional.ofNullable(var);
        return this;
    }

    /**
     * Each constant pairs a numeric id (Low 0, High 1) with the string used in JSON; read and
     * write convert through that string, never through the id.
     */
    public static enum IntegratedStoveFanLevel {
        /**
         * Marks Low as Jackson's fallback for its own enum deserialization when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; read and find below do not use
         * it and return null for unknown strings.
         */
        @JsonEnumDefaultValue
        Low(0,"Low"),
       High(1,"High");

        private int id;
        private String name;

        IntegratedStoveFanLevel(int id,String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates entirely to find, so an unknown string yields null rather than a default
         * constant.
         */
        public static IntegratedStoveFanLevel read(String node) {
            IntegratedStoveFanLevel response_ret = find(node);
            return response_ret;
        }

        /**
         * Emits the stored name string; a null var throws NullPointerException at getName.
         */
        public static String write(IntegratedStoveFanLevel var) {
            return var.getName();
        }

        /**
         * Linear, case-sensitive scan over values(): find("High") returns High, while find("high")
         * returns null, and find(null) also returns null because equals(null) is false.
         */
        public static IntegratedStoveFanLevel find(String name) {
            for (IntegratedStoveFanLevel value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Both slots are optional, so an empty JSON object reads back as a fanLevel with nothing set
     * and writes back out as an empty object.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<IntegratedStoveFanLevel>> name = Optional.empty();

        public fanLevel() {
        }

        /**
         * Each key is read only when present. The name slot is read with
         * IntegratedStoveFanLevel.class as the target type, and the number slot with
         * Miai.Number.class.
         */
        public static fanLevel read(JsonNode node)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            fanLevel entity_type = new fanLevel();
            if (node.has("number")) {
                JsonNode number_node = node.get("number");
                entity_type.setNumber(IntentUtils.readSlot(number_node, Miai.Number.class));
            }
            if (node.has("name")) {
                JsonNode name_node = node.get("name");
                entity_type.setName(IntentUtils.readSlot(name_node, IntegratedStoveFanLevel.class));
            }

            return entity_type;
        }

        /**
         * var is the non-generic fanLevel, so the slot getters yield typed Slot values and no raw
         * cast is needed, unlike in the outer write.
         */
        public static ObjectNode write(fanLevel var)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
            if (var.number.isPresent()) {
                JsonNode number_node = IntentUtils.writeSlot(var.number.get());
                object_node.put("number", number_node);
            }
            if (var.name.isPresent()) {
                JsonNode name_node = IntentUtils.writeSlot(var.name.get());
                object_node.put("name", name_node);
            }

            return object_node;
        }

        public Optional<Slot<IntegratedStoveFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        /**
         * Setters wrap the slot with Optional.ofNullable and return this for chaining.
         */
        public fanLevel setName(Slot<IntegratedStoveFanLevel> var) {
            this.name=Optional.ofNullable(var);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> var) {
            this.number=Optional.ofNullable(var);
            return this;
        }
    }
}
