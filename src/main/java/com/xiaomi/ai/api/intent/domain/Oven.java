/*
 * Converts an oven intent between JSON and a typed entity. read resolves the required entity type
 * through IntentUtils.readEntityType under "Oven", then copies each of seven optional slots only
 * when its key exists in the node. write starts from the object node produced for the entity type
 * and adds back exactly the slots that are present. Nested EntityType classes cover the kinds of
 * request: temperature and cookTime carry an optional number, cooking an optional OvenMode, and
 * the rest hold nothing and always write an empty object. OvenMode maps between name strings and
 * constants for slot values.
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

public class Oven<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each constant carries a numeric id from 1 to 8 in declaration order and a name string
     * identical to its constant name; find, read and write use only the name.
     */
    public enum OvenMode {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, an
         * unrecognised value deserialises to AirFry instead of failing; find below does not apply
         * this default.
         */
        @JsonEnumDefaultValue
        AirFry(1, "AirFry"),
        Bake(2, "Bake"),
        Roast(3, "Roast"),
        AirDrying(4, "AirDrying"),
        Ferment(5, "Ferment"),
        KeepWarm(6, "KeepWarm"),
        Defrost(7, "Defrost"),
        CavitySterilize(8, "CavitySterilize"),
        ;

        private int id;
        private String name;

        private OvenMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear, case-sensitive scan over all eight constants. For example, "Bake" returns Bake,
         * while "bake" or null returns null because no constant's name equals them.
         */
        public static OvenMode find(String name) {
            for (OvenMode e : OvenMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Delegates straight to find, so an unknown name also yields null here rather than an
         * exception.
         */
        public static OvenMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name string, so write(Roast) gives "Roast" and read("Roast") gives
         * Roast back; a null argument throws NullPointerException.
         */
        public static String write(OvenMode enum_var) {
            return enum_var.getName();
        }
    }

    /**
     * Each optional slot starts as Optional.empty(), so write emits only the keys that read found
     * or that a setter filled.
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

    public Oven() {
    }

    public Oven(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Oven read(JsonNode node, Optional<String> entity_name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the constructor needs it; the optional keys
        // below do not depend on each other or on their order.
        Oven entity = new Oven(IntentUtils.readEntityType(node, "Oven", entity_name));
        // Each key is copied only when present, so an absent key keeps its empty default instead
        // of passing a null node to readSlot.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Oven entity) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; the slot keys are then added
        // to that same node next to whatever the entity type wrote.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The raw Slot cast passes the Optional's content to writeSlot without a generic
            // argument. The key names mirror those in read, so a written node reads back into the
            // same fields.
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
     * A temperature request whose number slot is optional; input without "value" yields an
     * instance that writes an empty object.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public temperature() {
        }

        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            temperature entity = new temperature();
            if (node.has("value")) {
                entity.setValue(IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            // Wrapping with Optional.ofNullable means write's isPresent check alone decides
            // whether the key is emitted.
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Marker type with no fields: read ignores the node and write always returns an empty object,
     * so the type itself carries all the meaning.
     */
    public static class leftTime implements EntityType {
        public leftTime() {
        }

        public static leftTime read(JsonNode node) {
            leftTime entity = new leftTime();
            return entity;
        }

        public static ObjectNode write(leftTime entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Same pattern as leftTime: no fields, the node is ignored on read and an empty object is
     * written.
     */
    public static class __switch implements EntityType {
        public __switch() {
        }

        public static __switch read(JsonNode node) {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Another field-free marker; its read and write never touch node contents.
     */
    public static class filterLife implements EntityType {
        public filterLife() {
        }

        public static filterLife read(JsonNode node) {
            filterLife entity = new filterLife();
            return entity;
        }

        public static ObjectNode write(filterLife entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class cooking implements EntityType {
        /**
         * The mode is held as a slot of the OvenMode enum, so readSlot receives OvenMode.class to
         * convert the stored value.
         */
        private Optional<Slot<OvenMode>> mode = Optional.empty();

        public cooking() {
        }

        public static cooking read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            cooking entity = new cooking();
            if (node.has("mode")) {
                // Read only when "mode" is present; how a name that matches no constant is handled
                // is left to readSlot with OvenMode.class.
                entity.setMode(IntentUtils.<OvenMode>readSlot(node.get("mode"), OvenMode.class));
            }
            return entity;
        }

        public static ObjectNode write(cooking entity) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return node;
        }

        public Optional<Slot<OvenMode>> getMode() {
            return mode;
        }

        public cooking setMode(Slot<OvenMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    /**
     * Same shape as temperature: one optional number slot under "value", written only when
     * present.
     */
    public static class cookTime implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public cookTime() {
        }

        public static cookTime read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            cookTime entity = new cookTime();
            if (node.has("value")) {
                entity.setValue(IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(cookTime entity) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public cookTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Field-free marker like leftTime; read returns a new instance regardless of input.
     */
    public static class childLock implements EntityType {
        public childLock() {
        }

        public static childLock read(JsonNode node) {
            childLock entity = new childLock();
            return entity;
        }

        public static ObjectNode write(childLock entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Getters return the Optional itself, so callers must check presence; an unset slot comes back
     * as the empty Optional from field initialisation.
     */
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
     * Setters return this so calls can be chained; read fills one key at a time through them.
     */
    public Oven setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Oven setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Oven setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Oven setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Oven setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Oven setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Oven setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * Like the other optional setters, this replaces any earlier timing slot instead of merging
     * with it.
     */
    public Oven setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Returns the stored field, so an Oven built with the no-argument constructor resolves to null
     * until setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
}
