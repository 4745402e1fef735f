/*
 * Maps the dishwasher domain of an intent between Jackson JSON trees and typed objects. The static
 * read first builds the instance around an entity type from IntentUtils.readEntityType, then
 * copies each listed slot key that the node contains. The static write starts from the node made
 * for that entity type and adds back each present slot under the same key. Of the nested entity
 * types only mode and temperature carry a slot, and DishWasherMode lists the modes, each with a
 * numeric id and a string name, as the value type of the mode slot. Setters return this so calls
 * can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * 洗碗机领域
 */
public class DishWasher<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each constant pairs a numeric id with a stored string name; find and read match against that
     * stored name, not the Java constant name, though here the two are spelled alike.
     */
    public enum DishWasherMode {
        @JsonEnumDefaultValue Basic(1, "Basic"),   // 基本模式
        EnergySaving(2, "EnergySaving"),   // 节能模式
        QuickWash(3, "QuickWash"),   // 快洗模式
        Intensive(4, "Intensive"),   // 强力模式
        Glass(5, "Glass"),   // 玻璃模式
        Prewash(6, "Prewash"),   // 预洗模式
        BitWash(7, "BitWash"),   // 单点洗模式
        Dry(8, "Dry"),   // 烘干模式
        SelfClean(9, "SelfClean"),   // 自洁模式
        Disinfecting(10, "Disinfecting"),   // 消毒模式
        Bottle(11, "Bottle"),   // 奶瓶模式
        Fresh(12, "Fresh"),   // 保鲜模式
        Seafood(13, "Seafood"),   // 海鲜模式
        ; // 分号结束

        /**
         * Ids run 1 to 13 in declaration order; nothing in this enum looks a constant up by id.
         */
        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private String name;

        DishWasherMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in declaration order, comparing stored names with equals, so matching is
         * exact and case-sensitive: find("QuickWash") returns QuickWash (id 3) on the third pass,
         * while find("quickwash") or find(null) falls through every constant and returns null,
         * which callers must handle.
         */
        public static DishWasherMode find(String name) {
            for (DishWasherMode i : DishWasherMode.values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        /**
         * Same as find, including the null result for a name that matches no constant.
         */
        public static DishWasherMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, the string that find maps back to the same constant; val must
         * not be null because getName is called on it directly.
         */
        public static String write(DishWasherMode val) {
            return val.getName();
        }
    }

    /**
     * 洗碗机-提醒实体
     */
    public static class alarm implements EntityType {

        /**
         * alarm has no slots, so read ignores node and write produces an empty object; childLock,
         * leftTime and __switch follow the same pattern.
         */
        public static alarm read(JsonNode node) {
            alarm dishWasher = new alarm();
            return dishWasher;
        }

        public static ObjectNode write(alarm dishWasher) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 洗碗机-儿童锁实体
     * 儿童锁
     */
    public static class childLock implements EntityType {

        public static childLock read(JsonNode node) {
            childLock dishWasher = new childLock();
            return dishWasher;
        }

        public static ObjectNode write(childLock dishWasher) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 洗碗机-剩余时间实体
     * 剩余时间
     */
    public static class leftTime implements EntityType {

        public static leftTime read(JsonNode node) {
            leftTime dishWasher = new leftTime();
            return dishWasher;
        }

        public static ObjectNode write(leftTime dishWasher) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 洗碗机-模式实体
     * 基本模式、节能模式、快洗模式、强力模式、玻璃模式、预洗模式、单点洗模式、烘干模式、自洁模式、消毒模式、奶瓶模式、保鲜模式、海鲜模式
     */
    public static class mode implements EntityType {

        // 模式名
        private Optional<Slot<DishWasherMode>> name = Optional.empty();

        /**
         * Sets name only when the key is present; without it the mode's name stays empty, and
         * write then omits the key, so a missing key stays missing on the way back out.
         */
        public static mode read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            mode dishWasher = new mode();
            if (node.has("name")) {
                dishWasher.setName(IntentUtils.readSlot(node.get("name"), DishWasherMode.class));
            }

            return dishWasher;
        }

        /**
         * Mirrors read: the name key is written only when the slot is present, otherwise the node
         * is empty.
         */
        public static ObjectNode write(mode dishWasher) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (dishWasher.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(dishWasher.name.get()));
            }
            return node;
        }

        public Optional<Slot<DishWasherMode>> getName() {
            return name;
        }

        /**
         * Wraps the slot with Optional.ofNullable instead of storing it directly, so the field
         * stays an Optional that write can test with isPresent.
         */
        public mode setName(Slot<DishWasherMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 洗碗机-开关实体
     * 开关
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node) {
            __switch dishWasher = new __switch();
            return dishWasher;
        }

        public static ObjectNode write(__switch dishWasher) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 洗碗机-温度实体
     * 温度
     */
    public static class temperature implements EntityType {

        // 温度
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * Same optional-key pattern as mode, with a Miai.Number slot under the value key.
         */
        public static temperature read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            temperature dishWasher = new temperature();
            if (node.has("value")) {
                dishWasher.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return dishWasher;
        }

        public static ObjectNode write(temperature dishWasher) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (dishWasher.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(dishWasher.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> val) {
            this.value = Optional.ofNullable(val);
            return this;
        }
    }

    /**
     * Each slot field starts as Optional.empty() and changes only through read or its setter;
     * write emits a key only for fields that are present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();// 卧室
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();// 是否全部操作
    private Optional<Slot<String>> sub_category = Optional.empty();// 子类
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();// 时间实体

    /**
     * Unlike the slot fields, entity_type is a plain field with no default: the no-argument
     * constructor leaves it null until setEntityType is called, and write passes it to
     * IntentUtils.writeEntityType without any check.
     */
    @Required
    private T entity_type;

    public DishWasher() {
    }

    public DishWasher(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type is built first because the constructor takes it; readEntityType receives the
     * domain name "DishWasher" and the optional entity type name. Each of the seven slot keys is
     * then checked with has() and read with its own value class, so absent keys leave their fields
     * empty and keys not listed here are ignored.
     */
    public static DishWasher read(JsonNode node, Optional<String> entityTypeName)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        DishWasher dishWasher = new DishWasher<>(
                IntentUtils.readEntityType(node, "DishWasher", entityTypeName)
        );
        if (node.has("device")) {
            dishWasher.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            dishWasher.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            dishWasher.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            dishWasher.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            dishWasher.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            dishWasher.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            dishWasher.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return dishWasher;
    }

    /**
     * The parameter is a raw DishWasher, so every field's Optional is raw and get() returns
     * Object; the (Slot) casts let writeSlot accept it. The node from writeEntityType is cast to
     * ObjectNode so keys can be added, and the keys written match the ones read consumes, in the
     * same order.
     */
    public static JsonNode write(DishWasher dishWasher)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(dishWasher.entity_type);
        if (dishWasher.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) dishWasher.device.get()));
        }
        if (dishWasher.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) dishWasher.room.get()));
        }
        if (dishWasher.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) dishWasher.is_all_to_operate.get()));
        }
        if (dishWasher.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) dishWasher.sub_category.get()));
        }
        if (dishWasher.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) dishWasher.service_entity.get()));
        }
        if (dishWasher.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) dishWasher.description.get()));
        }
        if (dishWasher.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) dishWasher.timing.get()));
        }

        return node;
    }

    /**
     * Hands the stored entity type to the IntentionEntity base class; returns null while none has
     * been set.
     */
    @Override
    protected T getEntityTypeInternal() {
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

    public DishWasher setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public DishWasher setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Replaces the entity type; like every setter in this class it returns this for chaining.
     */
    @Required
    public DishWasher setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    public DishWasher setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public DishWasher setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public DishWasher setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public DishWasher setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public DishWasher setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
