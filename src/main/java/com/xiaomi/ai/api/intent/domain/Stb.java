/*
 * Models a set-top-box intent entity. Its entity type is one of the nested action classes (mode,
 * channel, volume, __switch), and up to seven optional slots give it context. read builds the
 * entity type from the JSON root first, then fills only the slots whose keys are present. write
 * starts from the serialized entity type and adds only the slots that hold a value, so keys absent
 * on read stay absent on write. Each nested class and the StbMode enum follow the same static
 * read/write pairing, and the setters return this so calls can be chained.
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

/**
 * T is the concrete action type stored in entity_type; the second type argument fixes the base
 * class's other parameter to general for every Stb.
 */
public class Stb<T extends EntityType> extends IntentionEntity<T, general> {

    // region implements

    public static class mode implements EntityType {

        /**
         * Starts empty rather than null, so write can test isPresent without a null check, and
         * setName(null) resets it to empty.
         */
        private Optional<Slot<StbMode>> name = Optional.empty();

        /**
         * Leaves name empty when the key is absent, so {} reads back as a mode with no name; a
         * present key is turned into a Slot of StbMode by IntentUtils.readSlot.
         */
        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode value = new mode();
            if (jsonNode.has("name")) {
                value.setName(IntentUtils.readSlot(jsonNode.get("name"), StbMode.class));
            }
            return value;
        }

        /**
         * Mirrors read: an empty name produces an empty object, so writing the result of reading
         * {} yields {} again.
         */
        public static ObjectNode write(mode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<StbMode>> getName() {
            return name;
        }

        public mode setName(Slot<StbMode> name) {
            // ofNullable lets a caller clear the slot by passing null, instead of storing a null
            // inside the Optional.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Carries a channel number, a channel name, both or neither, each in its own optional slot.
     */
    public static class channel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        private Optional<Slot<String>> name = Optional.empty();

        /**
         * Each key is read on its own, so input holding only "name" yields a channel whose number
         * stays empty.
         */
        public static channel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel value = new channel();
            if (jsonNode.has("number")) {
                value.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                value.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return value;
        }

        /**
         * Keys are written in the order number, then name, each only when set.
         */
        public static ObjectNode write(channel object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (object.number.isPresent()) {
                jsonNode.put("number", IntentUtils.writeSlot(object.number.get()));
            }
            if (object.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public channel setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public channel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * Holds one optional number slot under the JSON key "value".
     */
    public static class volume implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static volume read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // This local called value is the volume object itself, not the value field that the
            // next lines fill.
            volume value = new volume();
            if (jsonNode.has("value")) {
                value.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return value;
        }

        public static ObjectNode write(volume object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (object.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(object.value.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Carries no slots: read ignores its argument, and write always returns an empty object node.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode ignored) {
            return new __switch();
        }

        public static ObjectNode write(__switch ignored) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    // endregion


    public Stb() {
    }


    /**
     * The no-argument constructor leaves this null until setEntityType is called; write passes it
     * straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public Stb(T entity_type) {
        this.entity_type = entity_type;
    }


    /**
     * fallback goes with the domain name "Stb" to IntentUtils.readEntityType to pick the entity
     * type. Each slot key is then checked with has before readSlot, so a missing key leaves its
     * field empty rather than passing a null node on.
     */
    public static Stb read(JsonNode root, Optional<String> fallback)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the constructor needs it; the slot setters
        // then run on that object.
        Stb object = new Stb(IntentUtils.readEntityType(root, "Stb", fallback));
        if (root.has("device")) {
            object.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            object.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
            object.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if (root.has("sub_category")) {
            object.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if (root.has("service_entity")) {
            object.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if (root.has("description")) {
            object.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("timing")) {
            object.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return object;
    }

    public static JsonNode write(Stb object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an object node, and any other node kind
        // throws ClassCastException here; the slots are then added to that same node beside the
        // entity-type fields.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        if (object.device.isPresent()) {
            // object is a raw Stb, so its fields are seen with erased types and get returns
            // Object; the Slot cast restores the type writeSlot takes.
            root.put("device", IntentUtils.writeSlot((Slot) object.device.get()));
        }
        if (object.room.isPresent()) {
            root.put("room", IntentUtils.writeSlot((Slot) object.room.get()));
        }
        if (object.is_all_to_operate.isPresent()) {
            root.put("is_all_to_operate", IntentUtils.writeSlot((Slot) object.is_all_to_operate.get()));
        }
        if (object.sub_category.isPresent()) {
            root.put("sub_category", IntentUtils.writeSlot((Slot) object.sub_category.get()));
        }
        if (object.service_entity.isPresent()) {
            root.put("service_entity", IntentUtils.writeSlot((Slot) object.service_entity.get()));
        }
        if (object.description.isPresent()) {
            root.put("description", IntentUtils.writeSlot((Slot) object.description.get()));
        }
        if (object.timing.isPresent()) {
            root.put("timing", IntentUtils.writeSlot((Slot) object.timing.get()));
        }
        return root;
    }


    /**
     * Each slot field below starts empty; read fills it only when its key appears, and write emits
     * it only when present.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Boolean slot read from "is_all_to_operate"; empty means the key was absent, which is not the
     * same as false.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Datetime slot read as Miai.Datetime, the only slot here that is neither String nor Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();


    /**
     * Hands the stored entity_type to the IntentionEntity base class.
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

    public Stb setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Stb setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Returns this like the other setters but stores the value directly, without Optional
     * wrapping, so passing null leaves entity_type null.
     */
    @Required
    public Stb setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Stb setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Stb setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Stb setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Stb setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Stb setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    // region enums

    public enum StbMode {

        /**
         * Jackson's fallback marker for unrecognized names when unknown-enum defaulting is
         * enabled; find below does not use it and returns null instead.
         */
        @JsonEnumDefaultValue
        Silent(1, "Silent");


        private int id;

        private String name;


        StbMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates to find, so an unknown string such as "Loud" yields null, not Silent.
         */
        public static StbMode read(String str) {
            return find(str);
        }

        /**
         * Emits the name field, which here equals the constant name: Silent gives "Silent".
         */
        public static String write(StbMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan comparing each stored name with equals, so matching is case-sensitive; a
         * null argument matches nothing because equals(null) is false, and the method returns
         * null.
         */
        public static StbMode find(String name) {
            for (StbMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    // endregion
}
