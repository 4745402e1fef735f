/*
 * Converts a moxibustion intention between a Jackson JSON tree and a typed object. The static read
 * resolves the entity type via IntentUtils.readEntityType for the "Moxibustion" name and copies
 * whichever of the seven shared slot keys the node has. The static write starts from the entity
 * type's JSON and appends the present slots. Of the four nested entity types, leftTime and
 * __switch carry nothing, while targetTime and temperature each hold one optional "value" slot of
 * Miai.Number with matching read/write methods.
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
 * T is the entity-type class that readEntityType produces; the second IntentionEntity type
 * argument is general.
 */
public class Moxibustion<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty() so that write can skip it by checking isPresent(); a
     * key missing from the input leaves it that way.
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

    /**
     * The entity type must be resolved before construction, so it is read first. Then each key
     * that has() reports, including one whose value is JSON null, is decoded by readSlot with the
     * slot's value class. Example: {"device": ..., "is_all_to_operate": ...} sets only device and
     * is_all_to_operate.
     */
    public static Moxibustion read(JsonNode node, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Moxibustion intention = new Moxibustion(IntentUtils.readEntityType(node, "Moxibustion", typeName));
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
     * Adds each non-empty slot under the same key that read looks for, on top of the object node
     * produced for the entity type. put replaces a field of the same name that the entity-type
     * node may already hold.
     */
    public static JsonNode write(Moxibustion intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
     * Creates an instance whose entity_type is null until setEntityType supplies one.
     */
    public Moxibustion() {
    }

    public Moxibustion(T entity_type) {
        this.entity_type = entity_type;
    }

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
     * Wrapping with Optional.ofNullable means null clears the slot; every slot setter here does
     * the same and returns this.
     */
    public Moxibustion setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }

    public Moxibustion setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    /**
     * Assigns directly, so null is stored as null rather than as an empty Optional.
     */
    @Required
    public Moxibustion setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Moxibustion setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public Moxibustion setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public Moxibustion setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public Moxibustion setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public Moxibustion setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }

    /**
     * No slots: read ignores the node's content and write always returns a new empty object node.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode node) {
            return new leftTime();
        }

        public static ObjectNode write(leftTime domain) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds an optional numeric value; when it is absent, write emits {}.
     */
    public static class targetTime implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * Only the "value" key is consulted; any other keys in the node are ignored.
         */
        public static targetTime read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            targetTime entitytype = new targetTime();
            if (node.has("value")) {
                entitytype.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entitytype;
        }

        /**
         * Builds a new object node, unlike the outer write, which extends the entity-type node.
         * The slot is added under "value" only when present.
         */
        public static ObjectNode write(targetTime entitytype) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entitytype.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot((Slot) entitytype.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * A null argument clears the value, so write then omits the key.
         */
        public targetTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Marker-like entity type: read discards the node's content and write yields an empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch domain) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as targetTime: one optional Miai.Number slot read from and written to the "value"
     * key.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * Like targetTime.read, this checks only "value" and passes it to readSlot as Miai.Number.
         */
        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entitytype = new temperature();
            if (node.has("value")) {
                entitytype.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entitytype;
        }

        public static ObjectNode write(temperature entitytype) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entitytype.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot((Slot) entitytype.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * Optional.ofNullable maps null to empty, which removes "value" from the next write.
         */
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }
}
