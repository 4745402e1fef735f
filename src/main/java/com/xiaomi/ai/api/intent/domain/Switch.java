/*
 * Maps a switch entity between JSON and seven optional slots plus a required entity type. read
 * first obtains the entity type from IntentUtils.readEntityType, passing the name "Switch" and the
 * caller's optional. It then fills each slot whose key is present. write starts from the node that
 * IntentUtils.writeEntityType builds for that type and adds the present slots onto it. The nested
 * status class is an entity type with no fields: its read ignores input and its write yields an
 * empty object.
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

public class Switch<T extends EntityType>
    extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Holds a Boolean slot, so read passes Boolean.class to readSlot for this key, while the text
     * slots use String.class and timing uses Miai.Datetime.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    
    /**
     * Leaves entity_type null; call setEntityType before relying on provideEntityType or write,
     * which read the field directly.
     */
    public Switch() {
    }
    
    public Switch(T entityType) {
        this.entity_type = entityType;
    }
    
    /**
     * The entity type is read before any slot so the object can be constructed with it. Keys
     * absent from jsonNode leave their slot empty: input holding only "room" gives an entity whose
     * device, timing and the other slots stay empty.
     */
    public static Switch read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Switch entity = new Switch(IntentUtils.readEntityType(jsonNode, "Switch", optional));
        
        if (jsonNode.has("device")) {
            Slot<String> slotDevice = IntentUtils.readSlot(jsonNode.get("device"), String.class);
            entity.setDevice(slotDevice);
        }
        
        if (jsonNode.has("room")) {
            Slot<String> slotRoom = IntentUtils.readSlot(jsonNode.get("room"), String.class);
            entity.setRoom(slotRoom);
        }
        
        if (jsonNode.has("is_all_to_operate")) {
            Slot<Boolean> slotIsAllToOperate = IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class);
            entity.setIsAllToOperate(slotIsAllToOperate);
        }
        
        if (jsonNode.has("sub_category")) {
            Slot<String> slotSubCategory = IntentUtils.readSlot(jsonNode.get("sub_category"), String.class);
            entity.setSubCategory(slotSubCategory);
        }
        
        if (jsonNode.has("service_entity")) {
            Slot<String> slotServiceEntity = IntentUtils.readSlot(jsonNode.get("service_entity"), String.class);
            entity.setServiceEntity(slotServiceEntity);
        }
        
        if (jsonNode.has("description")) {
            Slot<String> slotDescription = IntentUtils.readSlot(jsonNode.get("description"), String.class);
            entity.setDescription(slotDescription);
        }
        
        if (jsonNode.has("timing")) {
            Slot<Miai.Datetime> slotTiming = IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class);
            entity.setTiming(slotTiming);
        }
        
        return entity;
    }
    
    /**
     * The cast throws ClassCastException if writeEntityType returns any other JsonNode kind. Slots
     * are added after the entity type's own fields, and ObjectNode.put replaces an existing key,
     * so a present slot such as "room" overwrites any "room" entry the entity type node already
     * held.
     */
    public static JsonNode write(Switch ExampleEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(ExampleEntityType.entity_type);
        
        if (ExampleEntityType.device.isPresent()) {
            JsonNode objDevice = IntentUtils.writeSlot((Slot) ExampleEntityType.device.get());
            node.put("device", objDevice);
        }
        
        if (ExampleEntityType.room.isPresent()) {
            JsonNode objRoom = IntentUtils.writeSlot((Slot) ExampleEntityType.room.get());
            node.put("room", objRoom);
        }
        
        if (ExampleEntityType.is_all_to_operate.isPresent()) {
            JsonNode objIsAllToOperate = IntentUtils.writeSlot((Slot) ExampleEntityType.is_all_to_operate.get());
            node.put("is_all_to_operate", objIsAllToOperate);
        }
        
        if (ExampleEntityType.sub_category.isPresent()) {
            JsonNode objSubCategory = IntentUtils.writeSlot((Slot) ExampleEntityType.sub_category.get());
            node.put("sub_category", objSubCategory);
        }
        
        if (ExampleEntityType.service_entity.isPresent()) {
            JsonNode objServiceEntity = IntentUtils.writeSlot((Slot) ExampleEntityType.service_entity.get());
            node.put("service_entity", objServiceEntity);
        }
        
        if (ExampleEntityType.description.isPresent()) {
            JsonNode objDescription = IntentUtils.writeSlot((Slot) ExampleEntityType.description.get());
            node.put("description", objDescription);
        }
        
        if (ExampleEntityType.timing.isPresent()) {
            JsonNode objTiming = IntentUtils.writeSlot((Slot) ExampleEntityType.timing.get());
            node.put("timing", objTiming);
        }
        
        return node;
    }

    @Override
    protected T provideEntityType() {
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

    public Switch setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Switch setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Switch setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Switch setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Switch setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Switch setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Switch setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Switch setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
    
    /**
     * read ignores jsonNode and write ignores its argument, so a status round-trip always yields a
     * new status and an empty object.
     */
    public static class status implements EntityType {

        public static status read(JsonNode jsonNode) {
            status et = new status();
            
            return et;
        }

        public static ObjectNode write(status ExampleEntityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }

}
