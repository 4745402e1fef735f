/*
 * Models the Outlet intent with a required entity type and seven optional slots, one of them a
 * Miai.Datetime timing slot, and converts it to and from a Jackson tree. read resolves the entity
 * type from the root and the intent name, then sets only those slots whose keys the JSON contains.
 * write starts from the node returned for the entity type and adds each slot that is present,
 * under the same key it was read from. There is no required type slot, so an instance built from
 * the entity type alone writes no slot keys.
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
 * 插座
 */
public class Outlet<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every optional slot starts empty, so an Outlet made by either constructor writes no slot
     * keys until setters or read fill them.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * The only required field here; the one-argument constructor and setEntityType are the two
     * ways to set it.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    /**
     * The other slots carry String or Boolean values, but timing holds a Miai.Datetime, and read
     * passes that class to IntentUtils.readSlot.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * default constructor for Outlet
     */
    public Outlet() {
    }

    /**
     * constructor for Outlet
     * @param entity_type required entity_type slot for this intent
     */
    public Outlet(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Keys are checked with Jackson's root.has, which is true even for a key whose value is JSON
     * null, so such a key still reaches readSlot, while a missing key leaves its field empty. The
     * order of the checks matches the order write uses.
     */
    public static Outlet read(JsonNode root, Optional<String> extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Outlet intent = new Outlet<>(IntentUtils.readEntityType(root, "Outlet", extra));
        if (root.has("device")) {
            intent.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }

        if (root.has("room")) {
            intent.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }

        if (root.has("is_all_to_operate")) {
            intent.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }

        if (root.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }

        if (root.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }

        if (root.has("description")) {
            intent.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }

        if (root.has("timing")) {
            intent.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }

        return intent;
    }

    /**
     * Because intent is a raw Outlet, each get() returns Object and is cast to Slot before
     * writeSlot; present slots are written and empty ones are skipped.
     */
    public static JsonNode write(Outlet intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        if (intent.device.isPresent()) {
            jsonObject.put("device", IntentUtils.writeSlot((Slot) intent.device.get()));
        }

        if (intent.room.isPresent()) {
            jsonObject.put("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }

        if (intent.is_all_to_operate.isPresent()) {
            jsonObject.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
        }

        if (intent.sub_category.isPresent()) {
            jsonObject.put("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
        }

        if (intent.service_entity.isPresent()) {
            jsonObject.put("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
        }

        if (intent.description.isPresent()) {
            jsonObject.put("description", IntentUtils.writeSlot((Slot) intent.description.get()));
        }

        if (intent.timing.isPresent()) {
            jsonObject.put("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
        }

        return jsonObject;
    }

    /**
     * Returns the stored entity type, null if neither the one-argument constructor nor
     * setEntityType has supplied it.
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

    /**
     * Setters return this for chaining and store the slot wrapped by Optional.ofNullable, which is
     * the field write checks with isPresent.
     */
    public Outlet setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Outlet setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * setter for required slot
     * @param entity_type value of required entity_type slot for this intent
     * @return instance of intent
     */
    @Required
    public Outlet setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Outlet setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Outlet setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Outlet setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Outlet setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Outlet setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Entity type with no fields, like usbPower below: read ignores its node and returns a new
     * instance, and write returns a new empty ObjectNode.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode root) {
            return new __switch();
        }

        public static ObjectNode write(__switch entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class usbPower implements EntityType {
        public static usbPower read(JsonNode root) {
            return new usbPower();
        }

        public static ObjectNode write(usbPower entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
