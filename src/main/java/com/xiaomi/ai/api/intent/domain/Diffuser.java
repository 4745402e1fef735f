/*
 * Converts between a JSON intent payload and a typed entity that pairs one required sub-entity
 * type with up to seven optional slots. It also defines the sub-entity types and the two enums
 * those slots may use. read asks IntentUtils for the entity type first, then fills each slot only
 * when its key is in the node. write starts from the node IntentUtils builds for the entity type
 * and adds a key only for each slot that is present. Because both sides key off the same names,
 * only slots that were read or set are written back, and setters return this so calls can be
 * chained.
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
 * T fixes which nested sub-entity type this instance carries; the static read and write use the
 * raw type, so T is not checked there.
 */
public class Diffuser<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty() and setters wrap with ofNullable, so the fields never
     * hold null and write can test isPresent() directly.
     */
    private Optional<Slot<String>> device = Optional.empty();

    /**
     * 位置信息
     */
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * 是否操作所有
     */
    private Optional<Slot<java.lang.Boolean>> is_all_to_operate = Optional.empty();

    /**
     * 设备分类
     */
    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * 表征实体，通常为品牌或品牌型号
     */
    private Optional<Slot<String>> service_entity = Optional.empty();

    /**
     * 描述
     */
    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Holds a Miai.Datetime slot; read and write treat it like the string slots, only passing a
     * different value class to readSlot.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * 子意图实体类型
     */
    @Required
    private T entity_type;


    public Diffuser() {
    }

    public Diffuser(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The entity type is read before any slot, passing the literal "Diffuser" and log_id to
     * IntentUtils.readEntityType; the reflection exceptions in the signature come from the
     * IntentUtils calls and are not caught here. A key that is absent leaves its slot empty, so a
     * node holding only entity-type data yields an entity whose seven slot getters all return
     * empty Optionals.
     */
    public static Diffuser read(JsonNode jsonNode, Optional<String> log_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Diffuser entity = new Diffuser(IntentUtils.readEntityType(jsonNode, "Diffuser", log_id));
        // has() is checked first because get() returns null for a missing key; an explicit JSON
        // null still passes this check.
        if (jsonNode.has("device")) {
            entity.setDevice(IntentUtils.readSlot(jsonNode.get("device"), java.lang.String.class));
        }
        if (jsonNode.has("room")) {
            entity.setRoom(IntentUtils.readSlot(jsonNode.get("room"), java.lang.String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            // Same pattern as the string slots, with java.lang.Boolean passed as the value class.
            entity.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), java.lang.Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), java.lang.String.class));
        }
        if (jsonNode.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), java.lang.String.class));
        }
        if (jsonNode.has("description")) {
            entity.setDescription(IntentUtils.readSlot(jsonNode.get("description"), java.lang.String.class));
        }
        if (jsonNode.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype raises
     * ClassCastException here. Slots are added after the entity-type fields, and put replaces an
     * existing key, so a slot key equal to a field already written by writeEntityType would
     * overwrite it.
     */
    public static JsonNode write(Diffuser entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // entity is a raw Diffuser, so device.get() is typed Object; the (Slot) cast gives
            // writeSlot a Slot argument.
            jsonNode.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            jsonNode.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            jsonNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            jsonNode.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            jsonNode.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            jsonNode.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            jsonNode.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return jsonNode;
    }

    /**
     * Gives IntentionEntity the stored sub-entity type as is, so it is null for an instance built
     * with the no-arg constructor and never assigned.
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


    public Optional<Slot<java.lang.Boolean>> getIsAllToOperate() {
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
     * Optional.ofNullable means passing null clears the slot, after which write omits the
     * description key; every optional setter below behaves the same way.
     */
    public Diffuser setDescription(Slot<String> descriptionData) {
        this.description = Optional.ofNullable(descriptionData);
        return this;
    }

    public Diffuser setDevice(Slot<String> deviceData) {
        this.device = Optional.ofNullable(deviceData);
        return this;
    }

    /**
     * Stores the argument without wrapping or a null check, unlike the slot setters, so null is
     * accepted and kept.
     */
    @Required
    public Diffuser setEntityType(T entityTypeData) {
        this.entity_type = entityTypeData;
        return this;
    }

    public Diffuser setIsAllToOperate(Slot<java.lang.Boolean> is_all_to_operateData) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operateData);
        return this;
    }

    public Diffuser setRoom(Slot<String> roomData) {
        this.room = Optional.ofNullable(roomData);
        return this;
    }

    public Diffuser setServiceEntity(Slot<String> service_entityData) {
        this.service_entity = Optional.ofNullable(service_entityData);
        return this;
    }

    public Diffuser setSubCategory(Slot<String> sub_categoryData) {
        this.sub_category = Optional.ofNullable(sub_categoryData);
        return this;
    }

    public Diffuser setTiming(Slot<Miai.Datetime> timingData) {
        this.timing = Optional.ofNullable(timingData);
        return this;
    }

    /**
     * Sub-entity carrying one optional Miai.Number slot under the key value; the class is not raw,
     * so write passes value.get() without a cast.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entity = new temperature();
            if (jsonNode.has("value")) {
                entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The node is created from the shared IntentUtils.objectMapper, not from
            // writeEntityType, so it holds only the value key when set and is otherwise an empty
            // object.
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return jsonNode;
        }

        /**
         * 温度值
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * 温度值
         */
        public temperature setValue(Slot<Miai.Number> valueData) {
            this.value = Optional.ofNullable(valueData);
            return this;
        }
    }

    /**
     * Sub-entity with no slots: read ignores its node entirely and write always returns a fresh
     * empty object, so the type itself is the whole payload.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode jsonNode) {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Same structure as temperature: one optional Miai.Number slot under value.
     */
    public static class relativeHumidity implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static relativeHumidity read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relativeHumidity entity = new relativeHumidity();
            if (jsonNode.has("value")) {
                entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(relativeHumidity entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return jsonNode;
        }

        /**
         * 相对湿度值
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * 相对湿度值
         */
        public relativeHumidity setValue(Slot<Miai.Number> valueData) {
            this.value = Optional.ofNullable(valueData);
            return this;
        }
    }

    /**
     * Carries an optional slot typed with the nested DiffuserMode enum, which is the class handed
     * to readSlot.
     */
    public static class mode implements EntityType {
        private Optional<Slot<Diffuser.DiffuserMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (jsonNode.has("name")) {
                entity.setName(IntentUtils.readSlot(jsonNode.get("name"), Diffuser.DiffuserMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return jsonNode;
        }

        /**
         * 扩香模式
         */
        public Optional<Slot<Diffuser.DiffuserMode>> getName() {
            return this.name;
        }

        /**
         * 扩香模式
         */
        public mode setName(Slot<Diffuser.DiffuserMode> nameData) {
            this.name = Optional.ofNullable(nameData);
            return this;
        }
    }

    /**
     * Same structure as temperature, holding an optional Miai.Number slot under value.
     */
    public static class fragranceOutTime implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static fragranceOutTime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fragranceOutTime entity = new fragranceOutTime();
            if (jsonNode.has("value")) {
                entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(fragranceOutTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return jsonNode;
        }

        /**
         * 出香周期
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * 出香周期
         */
        public fragranceOutTime setValue(Slot<Miai.Number> valueData) {
            this.value = Optional.ofNullable(valueData);
            return this;
        }
    }

    /**
     * Holds two independent optional slots, a numeric level and a named level; read and write
     * handle each on its own, so JSON may carry either, both or neither, and nothing checks that
     * they agree.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Diffuser.DiffuserFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entity = new fanLevel();
            if (jsonNode.has("number")) {
                entity.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                entity.setName(IntentUtils.readSlot(jsonNode.get("name"), Diffuser.DiffuserFanLevel.class));
            }
            return entity;
        }

        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                jsonNode.put("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return jsonNode;
        }

        /**
         * 风扇档位名称
         */
        public Optional<Slot<Diffuser.DiffuserFanLevel>> getName() {
            return this.name;
        }

        /**
         * 风扇档位数值
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        /**
         * 风扇档位名称
         */
        public fanLevel setName(Slot<Diffuser.DiffuserFanLevel> nameData) {
            this.name = Optional.ofNullable(nameData);
            return this;
        }

        /**
         * 风扇档位数值
         */
        public fanLevel setNumber(Slot<Miai.Number> numberData) {
            this.number = Optional.ofNullable(numberData);
            return this;
        }
    }

    /**
     * Payload-free like __switch: read discards the node and write returns an empty object.
     */
    public static class battery implements EntityType {

        public static battery read(JsonNode jsonNode) {
            battery entity = new battery();
            return entity;
        }

        public static ObjectNode write(battery entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Also payload-free; read(null) would succeed too, since the node is never touched.
     */
    public static class anion implements EntityType {

        public static anion read(JsonNode jsonNode) {
            anion entity = new anion();
            return entity;
        }

        public static ObjectNode write(anion entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public enum DiffuserMode {
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        ;

        private int id;
        private String name;


        DiffuserMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() comparing the stored name with equals, so matching is exact
         * and case-sensitive: "Auto" returns Auto, while "auto" or null returns null rather than
         * throwing.
         */
        public static DiffuserMode find(String name) {
            for (DiffuserMode item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static DiffuserMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, not name(); a null instance throws NullPointerException.
         */
        public static String write(DiffuserMode instance) {
            return instance.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ids run 0 to 5 in declaration order, so here each id equals the ordinal.
     */
    public enum DiffuserFanLevel {
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo"),
        ;

        private int id;
        private String name;


        DiffuserFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same exact-match scan as DiffuserMode.find: find("Low") returns Low, and any unlisted
         * name, including null, returns null.
         */
        public static DiffuserFanLevel find(String name) {
            for (DiffuserFanLevel item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static DiffuserFanLevel read(String name) {
            return find(name);
        }

        /**
         * Emits the stored name, so Auto passes through write and then find only as
         * "Auto（value=0）".
         */
        public static String write(DiffuserFanLevel instance) {
            return instance.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

}
