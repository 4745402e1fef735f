/*
 * Maps a mopping-machine intent between a Jackson JSON tree and an object with seven optional
 * slots plus a required entity type. read first resolves the entity type through
 * IntentUtils.readEntityType under the name "MoppingMachine", then reads each slot whose key the
 * node has. write takes the node from IntentUtils.writeEntityType and puts in only the slots that
 * are present, using the same keys. Slot setters wrap their argument in Optional.ofNullable and
 * return this for chaining. fillHotWater is an entity type with no data.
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
 * 拖地机
 */
public class MoppingMachine<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All slots default to empty rather than null, so write can test isPresent without a null
     * check.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Left null by the no-argument constructor; write passes it to writeEntityType as is.
     */
    @Required
    private T entity_type;

    public MoppingMachine() {
    }

    public MoppingMachine(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Each slot key is tested with has before it is read, so a node that carries only an entity
     * type yields an object whose seven slots all stay empty.
     */
    public static MoppingMachine read(JsonNode node, Optional<String> default_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MoppingMachine<EntityType> result = new MoppingMachine<>(IntentUtils.readEntityType(node, "MoppingMachine", default_name));
        if (node.has("device")) {
            result.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            result.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            result.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            result.setServiceEntity(IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            result.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            // timing is the one slot read as Miai.Datetime; is_all_to_operate is read as Boolean
            // and the rest as String.
            result.setTiming(IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(MoppingMachine instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType is cast to ObjectNode so keys can be added; a node of any
        // other type would throw ClassCastException.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            // instance has the raw type MoppingMachine, so each Optional field is raw and get()
            // yields Object, which is why every slot value is cast to Slot.
            result.put("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }
        if (instance.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }
        return result;
    }

    @Override
    protected T getEntityTypeInternal() {
        // Returns the stored entity_type field, the same value that getEntityType exposes.
        return this.entity_type;
    }

    /**
     * 描述
     */
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    /**
     * 设备
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 全部操作位
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    /**
     * 房间名
     */
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * 服务名
     */
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    /**
     * 品类
     */
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    /**
     * 时间
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * 描述
     */
    public MoppingMachine setDescription(Slot<String> description) {
        // A null argument makes the slot empty instead of storing null; every slot setter here
        // behaves the same way.
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * 设备
     */
    public MoppingMachine setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public MoppingMachine setEntityType(T entity_type) {
        // Stores the value directly, with no null check.
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 全部操作位
     */
    public MoppingMachine setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    /**
     * 房间名
     */
    public MoppingMachine setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * 服务名
     */
    public MoppingMachine setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    /**
     * 品类
     */
    public MoppingMachine setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * 时间
     */
    public MoppingMachine setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    
    /**
     * Entity type with no fields: read returns a new instance without looking at node, and write
     * returns a new empty object node.
     */
    public static class fillHotWater implements EntityType {
        public static fillHotWater read(JsonNode node) {
            return new fillHotWater();
        }

        public static ObjectNode write(fillHotWater instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
