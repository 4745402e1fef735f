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
 * 空气炸锅技能
 */
public class AirFryer<T extends EntityType> extends IntentionEntity<T, general> {
    // 设备名称
    private Optional<Slot<String>> device = Optional.empty();
    // 设备所在房间
    private Optional<Slot<String>> room = Optional.empty();
    // 是否针对所有设备
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    // 设备小类
    private Optional<Slot<String>> sub_category = Optional.empty();
    // 服务实体
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    // 时间
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    // 属性功能和指令功能
    @Required
    private T entity_type;

    /**
     * Instantiates a new Air fryer.
     */
    public AirFryer() {
    }

    /**
     * Instantiates a new Air fryer.
     *
     * @param entity_type  属性功能和指令功能
     */
    public AirFryer(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Read air fryer.
     *
     * @param data the data
     * @param entitySuffix the entity suffix
     * @return the air fryer
     * @throws IllegalAccessException the illegal access exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InvocationTargetException the invocation target exception
     */
    public static AirFryer read(JsonNode data, Optional<String> entitySuffix)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        AirFryer result = new AirFryer<>(IntentUtils.readEntityType(data, "AirFryer", entitySuffix));
        if (data.has("device")) {
            result.setDevice(IntentUtils.readSlot(data.get("device"), String.class));
        }
        if (data.has("room")) {
            result.setRoom(IntentUtils.readSlot(data.get("room"), String.class));
        }
        if (data.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(data.get("is_all_to_operate"), Boolean.class));
        }
        if (data.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(data.get("sub_category"), String.class));
        }
        if (data.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(data.get("service_entity"), String.class));
        }
        if (data.has("description")) {
            result.setDescription(IntentUtils.readSlot(data.get("description"), String.class));
        }
        if (data.has("timing")) {
            result.setTiming(IntentUtils.readSlot(data.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    /**
     * Write json node.
     *
     * @param data the data
     * @return the json node
     * @throws IllegalAccessException the illegal access exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InvocationTargetException the invocation target exception
     */
    public static JsonNode write(AirFryer data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        if (data.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot((Slot<String>) data.device.get()));
        }
        if (data.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot<String>) data.room.get()));
        }
        if (data.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) data.is_all_to_operate.get()));
        }
        if (data.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot<String>) data.sub_category.get()));
        }
        if (data.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot<String>) data.service_entity.get()));
        }
        if (data.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot<String>) data.description.get()));
        }
        if (data.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) data.timing.get()));
        }
        return result;
    }

    /**
     * Resolve entity type t.
     *
     * @return the t
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * Gets device.
     *
     * @return the device
     */
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Gets entity type.
     *
     * @return the entity type
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Gets is all to operate.
     *
     * @return the is all to operate
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * Gets room.
     *
     * @return the room
     */
    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * Gets service entity.
     *
     * @return the service entity
     */
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    /**
     * Gets sub category.
     *
     * @return the sub category
     */
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    /**
     * Gets timing.
     *
     * @return the timing
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Sets description.
     *
     * @param description the description
     * @return this instance
     */
    public AirFryer setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * Sets device.
     *
     * @param device the device
     * @return this instance
     */
    public AirFryer setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Sets entity type.
     *
     * @param entity_type the entity type
     * @return this instance
     */
    @Required
    public AirFryer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Sets is all to operate.
     *
     * @param is_all_to_operate the is all to operate
     * @return this instance
     */
    public AirFryer setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    /**
     * Sets room.
     *
     * @param room the room
     * @return this instance
     */
    public AirFryer setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * Sets service entity.
     *
     * @param service_entity the service entity
     * @return this instance
     */
    public AirFryer setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    /**
     * Sets sub category.
     *
     * @param sub_category the sub category
     * @return this instance
     */
    public AirFryer setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * Sets timing.
     *
     * @param timing the timing
     * @return this instance
     */
    public AirFryer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }


    /**
     * The type Cooking.<br>
     *
     */
    public static class cooking implements EntityType {
        /**
         * Read Cooking entity from JsonNode.
         *
         * @param data the data
         * @return the cooking
         */
        public static cooking read(JsonNode data) {
            cooking result = new cooking();
            return result;
        }

        /**
         * Write Cooking entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(cooking data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * The type Switch.<br>
     *     打开, 关闭
     */
    public static class __switch implements EntityType {


        /**
         * Read switch.
         *
         * @param data the data
         * @return the switch
         */
        public static __switch read(JsonNode data) {
            __switch result = new __switch();
            return result;
        }

        /**
         * Write Switch entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(__switch data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * The type Left time.<br>
     *
     */
    public static class leftTime implements EntityType {
        /**
         * Read LeftTime entity from JsonNode.
         *
         * @param data the data
         * @return the left time
         */
        public static leftTime read(JsonNode data) {
            leftTime result = new leftTime();
            return result;
        }

        /**
         * Write LeftTime entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(leftTime data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }


}
