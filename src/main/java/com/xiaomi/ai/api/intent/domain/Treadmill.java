/*
 * Maps a treadmill intent entity to and from Jackson JSON trees: the static read builds an
 * instance from a node, and the static write turns one back into an ObjectNode. Read first
 * resolves the required entity type through IntentUtils.readEntityType, then copies each optional
 * slot key that the node contains. Write starts from the node that IntentUtils.writeEntityType
 * produces for that type and adds only the slots whose Optional is present. The nested classes
 * implement EntityType and so can fill the type parameter T; all but speedLevel carry no data.
 * Read and write mirror each other key by key, so a slot added to one must be added to the other.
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
 * T is the concrete entity type held in entity_type; currentEntityType hands it to
 * IntentionEntity, whose second type parameter is fixed to general.
 */
public class Treadmill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marker entity type with no fields: read ignores the node and write always yields an empty
     * object, so a round trip keeps nothing but the class itself.
     */
    public static class workingTime implements EntityType {


        public static workingTime read(JsonNode node) {
            return new workingTime();
        }


        public static ObjectNode write(workingTime entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * The one nested entity type here with a payload, an optional numeric slot under the key
     * value.
     */
    public static class speedLevel implements EntityType {


        /**
         * Reads value only when the key exists; for {} the result has an empty value, and the
         * reflective exceptions come from IntentUtils.readSlot and are passed on unchanged.
         */
        public static speedLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            speedLevel entity = new speedLevel();
            if (node.has("value")) {
                JsonNode value = node.get("value");
                entity.setValue(IntentUtils.<Miai.Number>readSlot(value, Miai.Number.class));
            }
            return entity;
        }


        /**
         * Mirror of read: {"value": ...} is written only when a value is held, so an entity with
         * no value becomes {}.
         */
        public static ObjectNode write(speedLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                Slot<Miai.Number> value = entity.value.get();
                node.put("value", IntentUtils.<Miai.Number>writeSlot(value));
            }
            return node;
        }

        /**
         * Starts empty in the constructor; write calls isPresent on it without a null check.
         */
        private Optional<Slot<Miai.Number>> value;


        public speedLevel() {
            this.value = Optional.empty();
        }


        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }


        /**
         * Returns this so calls can be chained, for example new speedLevel().setValue(slot).
         */
        public speedLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Like workingTime, a payload-free entity type: nothing is read from the node and write
     * returns a fresh empty object on every call.
     */
    public static class currentStepCount implements EntityType {


        public static currentStepCount read(JsonNode node) {
            return new currentStepCount();
        }


        public static ObjectNode write(currentStepCount entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Same empty read and write pattern; any keys in the input node are dropped.
     */
    public static class currentDistance implements EntityType {


        public static currentDistance read(JsonNode node) {
            return new currentDistance();
        }


        public static ObjectNode write(currentDistance entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class currentCalorieConsumption implements EntityType {


        public static currentCalorieConsumption read(JsonNode node) {
            return new currentCalorieConsumption();
        }


        public static ObjectNode write(currentCalorieConsumption entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class __switch implements EntityType {


        public static __switch read(JsonNode node) {
            return new __switch();
        }


        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }


    /**
     * Builds the entity in two stages: the entity type is resolved first from the node, the name
     * "Treadmill" and the optional _entityType hint, then each of the seven slot keys is copied
     * only if present. A node holding only {"room": ...} thus yields an entity whose other six
     * slots stay empty. The return type is raw.
     */
    public static Treadmill read(JsonNode node, Optional<String> _entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Treadmill entity = new Treadmill(IntentUtils.<EntityType>readEntityType(node, "Treadmill", _entityType));
        if (node.has("device")) {
            JsonNode device = node.get("device");
            entity.setDevice(IntentUtils.<String>readSlot(device, String.class));
        }
        if (node.has("room")) {
            JsonNode room = node.get("room");
            entity.setRoom(IntentUtils.<String>readSlot(room, String.class));
        }
        if (node.has("is_all_to_operate")) {
            JsonNode is_all_to_operate = node.get("is_all_to_operate");
            entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(is_all_to_operate, Boolean.class));
        }
        if (node.has("sub_category")) {
            JsonNode sub_category = node.get("sub_category");
            entity.setSubCategory(IntentUtils.<String>readSlot(sub_category, String.class));
        }
        if (node.has("service_entity")) {
            JsonNode service_entity = node.get("service_entity");
            entity.setServiceEntity(IntentUtils.<String>readSlot(service_entity, String.class));
        }
        if (node.has("description")) {
            JsonNode description = node.get("description");
            entity.setDescription(IntentUtils.<String>readSlot(description, String.class));
        }
        // timing is read with Miai.Datetime as its slot class rather than a basic type.
        if (node.has("timing")) {
            JsonNode timing = node.get("timing");
            entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(timing, Miai.Datetime.class));
        }
        return entity;
    }


    /**
     * Inverse of read: the entity-type node becomes the base object and present slots are added in
     * a fixed order, device through timing; absent slots leave no key at all.
     */
    public static JsonNode write(Treadmill<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind fails
        // here with ClassCastException before any slot is written.
        ObjectNode node = (ObjectNode) IntentUtils.<EntityType>writeEntityType(entity.entity_type);
        // ObjectNode.put replaces an existing key, so a device key already in the entity-type node
        // would be overwritten by this slot.
        if (entity.device.isPresent()) {
            Slot<String> device = entity.device.get();
            node.put("device", IntentUtils.<String>writeSlot(device));
        }
        if (entity.room.isPresent()) {
            Slot<String> room = entity.room.get();
            node.put("room", IntentUtils.<String>writeSlot(room));
        }
        if (entity.is_all_to_operate.isPresent()) {
            Slot<Boolean> is_all_to_operate = entity.is_all_to_operate.get();
            node.put("is_all_to_operate", IntentUtils.<Boolean>writeSlot(is_all_to_operate));
        }
        if (entity.sub_category.isPresent()) {
            Slot<String> sub_category = entity.sub_category.get();
            node.put("sub_category", IntentUtils.<String>writeSlot(sub_category));
        }
        if (entity.service_entity.isPresent()) {
            Slot<String> service_entity = entity.service_entity.get();
            node.put("service_entity", IntentUtils.<String>writeSlot(service_entity));
        }
        if (entity.description.isPresent()) {
            Slot<String> description = entity.description.get();
            node.put("description", IntentUtils.<String>writeSlot(description));
        }
        if (entity.timing.isPresent()) {
            Slot<Miai.Datetime> timing = entity.timing.get();
            node.put("timing", IntentUtils.<Miai.Datetime>writeSlot(timing));
        }
        return node;
    }

    /**
     * Every slot field starts as Optional.empty in both constructors, which lets read and write
     * call isPresent without null checks.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    private Optional<Slot<Miai.Datetime>> timing;

    @Required
    private T entity_type;


    public Treadmill() {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }


    /**
     * Used by read with the resolved entity type; slots start empty and are filled by the setters
     * afterwards.
     */
    public Treadmill(T childEntity) {
        this.entity_type = childEntity;
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }


    /**
     * Gives IntentionEntity the stored entity_type, which may be null after the no-argument
     * constructor.
     */
    @Override
    protected T currentEntityType() {
        return entity_type;
    }



    public Optional<Slot<String>> getDevice() {
        return device;
    }



    @com.xiaomi.ai.api.common.Required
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



    public Optional<Slot<String>> getDescription() {
        return description;
    }



    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }



    /**
     * Setters return this so read can fill an entity one call at a time and callers can chain
     * them.
     */
    public Treadmill setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }


    /**
     * Unlike the slot setters, this stores the value as is, without an Optional wrapper.
     */
    @com.xiaomi.ai.api.common.Required
    public Treadmill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }



    public Treadmill setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }



    public Treadmill setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }



    public Treadmill setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }



    public Treadmill setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }



    public Treadmill setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }



    public Treadmill setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
