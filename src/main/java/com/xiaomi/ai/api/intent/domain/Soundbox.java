/*
 * Represents an intent entity that names its target by device, room, sub-category or service
 * entity, with an all-targets flag, a description and an optional timing. The entity type is a T
 * value obtained in read from IntentUtils.readEntityType with the name Soundbox and parentDomain,
 * and written first through IntentUtils.writeEntityType. The seven optional slots follow, each
 * copied only when its key exists on input or its wrapper is present on output. Setters return
 * this for chaining.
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

public class Soundbox<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * Declared with the fully qualified Miai.Datetime, which is the same class as the imported
     * Miai.Datetime used by getTiming and setTiming.
     */
    private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = Optional.empty();
    /**
     * Stored as given; the no-argument constructor leaves it null until setEntityType is called,
     * and write hands it to writeEntityType as is.
     */
    @Required
    private T entity_type;

    public Soundbox() {
        super();
    }

    public Soundbox(T entityType) {
        super();
        this.entity_type = entityType;
    }

    /**
     * A node with only device and room yields an entity whose getDevice and getRoom are present
     * and whose other five Optional getters stay empty; absent keys never call their setters.
     */
    public static Soundbox read(JsonNode node, Optional<String> parentDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Soundbox entity = new Soundbox(IntentUtils.readEntityType(node, "Soundbox", parentDomain));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        // is_all_to_operate is read as a Boolean slot, unlike the String slots around it.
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
        // timing passes Miai.Datetime as the value class, so readSlot is asked for that type
        // rather than String.
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Starts from the result of writeEntityType, cast to ObjectNode so it must be an object node.
     * Present slots are then appended in declaration order: device, room, is_all_to_operate,
     * sub_category, service_entity, description, timing.
     */
    public static JsonNode write(Soundbox entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
     * Returns the stored entity_type, so it is null while neither the one-argument constructor nor
     * setEntityType has set it.
     */
    @Override
    protected T resolveEntityType() {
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

    public Soundbox setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Soundbox setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Assigns the argument directly with no Optional wrapper, so a null argument leaves the field
     * null.
     */
    @Required
    public Soundbox setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Soundbox setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Soundbox setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Soundbox setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Soundbox setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Soundbox setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
