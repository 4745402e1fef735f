/*
 * Represents one Gateway intent entity: a required entity type plus seven optional slots, each
 * held as an Optional that starts empty. The static read builds an instance from a JSON node,
 * resolving the entity type first and then filling only the slots whose keys appear. The static
 * write runs the other way: it starts from the node produced for the entity type and adds one key
 * per present slot, in the same order read checks them. Setters return the instance for chaining,
 * and getEntityTypeValue gives the base class the same entity type as getEntityType.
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

public class Gateway<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Gateway() {
    }

    public Gateway(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Gateway read(JsonNode node, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "Gateway" and the caller's entityName go to readEntityType, whose result
        // becomes entity_type before any slot key is examined.
        Gateway<EntityType> instance = new Gateway<EntityType>(IntentUtils.readEntityType(node, "Gateway", entityName));
        // A missing key leaves that slot empty. Jackson's has is also true for a key holding JSON
        // null, so such a key still reaches readSlot. The class argument matches each field's slot
        // type, for example Boolean for is_all_to_operate and Miai.Datetime for timing.
        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    public static JsonNode write(Gateway src) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode, otherwise it throws
        // ClassCastException. Slots are put onto that same node, so a slot key overwrites any
        // same-named key the entity-type node already had.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        if (src.device.isPresent()) {
            // src is a raw Gateway, so the generic field types are erased and get() yields Object;
            // the (Slot) cast lets it reach writeSlot.
            node.put("device", IntentUtils.writeSlot((Slot) src.device.get()));
        }
        if (src.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) src.room.get()));
        }
        if (src.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) src.is_all_to_operate.get()));
        }
        if (src.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) src.sub_category.get()));
        }
        if (src.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) src.service_entity.get()));
        }
        if (src.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) src.description.get()));
        }
        if (src.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) src.timing.get()));
        }
        return node;
    }

    @Override
    protected T getEntityTypeValue() {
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

    public Gateway setDescription(Slot<String> value) {
        // Each optional setter wraps its argument with Optional.ofNullable and returns this as a
        // raw Gateway, so calls chain, e.g. new Gateway<>(t).setRoom(r).setTiming(d).
        this.description = Optional.ofNullable(value);
        return this;
    }

    public Gateway setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    @Required
    public Gateway setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Gateway setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public Gateway setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public Gateway setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public Gateway setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public Gateway setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }
}
