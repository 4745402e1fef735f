/*
 * Converts InductionCooker entities between Jackson JSON trees and a typed object that holds one
 * required entity type and seven optional slots. The static read first turns the node into an
 * EntityType through IntentUtils.readEntityType, builds the object around it, and then fills each
 * slot whose key is present. The static write works the other way: it starts from the entity
 * type's own JSON and adds only the non-empty slots, under the same keys. Getters and chainable
 * setters expose the fields in between, and the nested leftTime type carries no data at all.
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

public class InductionCooker<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts empty and stays so unless read finds its key or a setter is
     * called; write emits exactly the slots that are non-empty here.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * write always serializes this field. The no-arg constructor leaves it null, so newEntityType
     * returns null and write hands null to writeEntityType until setEntityType is called.
     */
    @Required
    private T entity_type;

    public InductionCooker() {
    }

    public InductionCooker(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * slot_path is only passed on to readEntityType; slot keys are looked up directly on node. A
     * missing key leaves its field empty, but Jackson's has is true even for an explicit null, so
     * {"room": null} still sends a NullNode to readSlot.
     */
    public static InductionCooker read(JsonNode node,
                                       Optional<String> slot_path)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // The entity type is read before any slot so the object can be constructed with it; the
        // literal "InductionCooker" is passed along with the node and slot_path.
        EntityType entity_type = IntentUtils.readEntityType(
                node, "InductionCooker",
                slot_path);
        InductionCooker intention_entity = new InductionCooker<>(entity_type);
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
            // timing is the only slot here read as Miai.Datetime rather than a plain Java type.
            intention_entity.setTiming(IntentUtils.readSlot(timing_node, Miai.Datetime.class));
        }

        return intention_entity;
    }

    /**
     * var is dereferenced directly, so a null argument throws NullPointerException; reflective
     * exceptions raised inside IntentUtils propagate to the caller.
     */
    public static JsonNode write(InductionCooker var)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // The entity-type JSON becomes the root, and slots are added onto it; the cast throws
        // ClassCastException if writeEntityType returns a non-object node. Because put replaces an
        // existing field, a slot key that also appears in the entity-type output ends up holding
        // the slot's value.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(var.entity_type);
        if (var.device.isPresent()) {
            // var is a raw InductionCooker, so var.device.get() is typed Object; the cast to Slot
            // is what lets it reach writeSlot, and every slot below needs the same cast.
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
     * Returns the stored entity type instead of creating one, so the result is null until the
     * constructor argument or setEntityType supplies it.
     */
    @Override
    protected T newEntityType() {
        return this.entity_type;
    }

    /**
     * Getters return the Optional field itself; callers should test isPresent before get, as write
     * does.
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
     * Slot setters wrap the argument with Optional.ofNullable and return this so calls can be
     * chained.
     */
    public InductionCooker setDescription(Slot<String> var) {
        this.description=Optional.ofNullable(var);
        return this;
    }

    public InductionCooker setDevice(Slot<String> var) {
        this.device=Optional.ofNullable(var);
        return this;
    }

    /**
     * Unlike the slot setters, this stores the entity type as given, with no Optional wrapper.
     */
    @Required
    public InductionCooker setEntityType(T var) {
        this.entity_type=var;
        return this;
    }

    public InductionCooker setIsAllToOperate(Slot<Boolean> var) {
        this.is_all_to_operate=Optional.ofNullable(var);
        return this;
    }

    public InductionCooker setRoom(Slot<String> var) {
        this.room=Optional.ofNullable(var);
        return this;
    }

    public InductionCooker setServiceEntity(Slot<String> var) {
        this.service_entity=Optional.ofNullable(var);
        return this;
    }

    public InductionCooker setSubCategory(Slot<String> var) {
        this.sub_category=Optional.ofNullable(var);
        return this;
    }

    public InductionCooker setTiming(Slot<Miai.Datetime> var) {
        this.timing=Optional.ofNullable(var);
        return this;
    }

    /**
     * Entity-type variant with no fields: read ignores the node and write yields an empty JSON
     * object, so anything under it is dropped on a round trip.
     */
    public static class leftTime implements EntityType {
        public leftTime() {
        }

        public static leftTime read(JsonNode node) {
            leftTime entity_type = new leftTime();

            return entity_type;
        }

        public static ObjectNode write(leftTime var) {
            ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();


            return object_node;
        }
    }
}
