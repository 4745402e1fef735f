/*
 * Models a router intent whose entity type is read from JSON and which carries seven optional
 * slots, among them device, room, an all-to-operate flag and a Miai.Datetime timing. read first
 * builds the entity type through IntentUtils.readEntityType with the tag "Router" and the session.
 * It then sets each slot only when its key exists in the same node. write reverses this: it starts
 * from the object IntentUtils.writeEntityType makes for the stored entity type and adds one key
 * per present slot, so an empty slot produces no key rather than a null. Setters wrap values in
 * Optional and return this for chaining.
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

public class Router<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts empty, and read and write map an empty field to an absent JSON key
     * and back.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Not wrapped in Optional: the no-argument constructor leaves it null, and write hands it to
     * writeEntityType whatever its value.
     */
    @Required
    private T entity_type;

    public Router() {
    }

    public Router(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored entity type instead of creating one, so it is null until the constructor
     * or setEntityType supplies a value.
     */
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return (T) this.entity_type;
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

    public Router setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Router setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Router setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Router setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Router setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Router setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Router setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Router setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * The reflective exceptions come from the IntentUtils calls inside, and the session is passed
     * only to readEntityType.
     */
    public static Router read(JsonNode node, Optional<String> session) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Router et = new Router(IntentUtils.readEntityType(node, "Router", session));
        // has is true even when the key holds an explicit JSON null, so such a value still reaches
        // readSlot.
        if (node.has("device")) {
            et.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            et.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        // The JSON key keeps the snake_case field name, and only the Java setter is camelCase.
        if (node.has("is_all_to_operate")) {
            et.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            et.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            et.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            et.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            et.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return et;
    }

    public static JsonNode write(Router it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast lets slot keys be added to the entity type's own object. A non-object result
        // throws ClassCastException, and put overwrites any key the entity type already wrote that
        // has the same name as a slot.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(it.entity_type);
        // Each present slot is unwrapped and written under the same key read looks for, so a
        // read-then-write round trip keeps the key names.
        if (it.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) it.device.get()));
        }

        if (it.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) it.room.get()));
        }

        if (it.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) it.is_all_to_operate.get()));
        }

        if (it.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) it.sub_category.get()));
        }

        if (it.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) it.service_entity.get()));
        }

        if (it.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) it.description.get()));
        }

        if (it.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) it.timing.get()));
        }

        return node;
    }
}
