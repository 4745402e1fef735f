/*
 * Models a fan-control intent: seven optional slots such as device, room and timing, plus a
 * required entity type, with nested EntityType classes for the concrete kinds and two enums for
 * mode and level values. read first resolves the entity type through IntentUtils.readEntityType
 * under the label "Fan", then fills each slot whose key exists. write starts from the node
 * produced for the entity type and adds the present slots onto that same object. Nested types
 * without fields read to a fresh instance and write to an empty object; mode and fanLevel carry
 * their own optional slots.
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
 * 风扇相关
 */
public class Fan<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot starts empty, so a Fan holding only its entity type writes just the entity-type
     * node.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Unlike the slots, this is not wrapped in Optional; the no-argument constructor leaves it
     * null, while read always sets it.
     */
    @Required
    private T entity_type;

    public Fan() {
    }

    public Fan(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Fan read(JsonNode domainNode, Optional<String> cdmVersionOpt) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot so that the Fan is constructed with it; the
        // cdm version option is passed along with the label for that lookup.
        Fan fan = new Fan(IntentUtils.readEntityType(domainNode, "Fan", cdmVersionOpt));
        if (domainNode.has("device")) {
            fan.setDevice(IntentUtils.readSlot(domainNode.get("device"), String.class));
        }
        if (domainNode.has("room")) {
            fan.setRoom(IntentUtils.readSlot(domainNode.get("room"), String.class));
        }
        // The JSON key is snake case while the setter is camel case; sub_category and
        // service_entity follow the same pattern.
        if (domainNode.has("is_all_to_operate")) {
            fan.setIsAllToOperate(IntentUtils.readSlot(domainNode.get("is_all_to_operate"), Boolean.class));
        }
        if (domainNode.has("sub_category")) {
            fan.setSubCategory(IntentUtils.readSlot(domainNode.get("sub_category"), String.class));
        }
        if (domainNode.has("service_entity")) {
            fan.setServiceEntity(IntentUtils.readSlot(domainNode.get("service_entity"), String.class));
        }
        if (domainNode.has("description")) {
            fan.setDescription(IntentUtils.readSlot(domainNode.get("description"), String.class));
        }
        if (domainNode.has("timing")) {
            fan.setTiming(IntentUtils.readSlot(domainNode.get("timing"), Miai.Datetime.class));
        }
        return fan;
    }

    /**
     * Slot keys are added to the object returned for the entity type, so the type's own fields and
     * the slot keys sit side by side in one JSON object.
     */
    public static JsonNode write(Fan entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an ObjectNode; any other node type throws
        // ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // ObjectNode.put replaces an existing field of the same name, so a slot key would
        // overwrite an entity-type field named the same.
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
     * Returns the stored entity type itself, whereas the general-typed domains build a new
     * instance on each call.
     */
    @Override
    protected T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * entity：设备
     */
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * entity：是否全部操作
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * entity：房间
     */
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

    public Fan setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Fan setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Fan setEntityType(T entity_type) {
        // Stores the value as is, without the Optional wrapping that the slot setters apply.
        this.entity_type = entity_type;
        return this;
    }

    public Fan setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Fan setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Fan setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Fan setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Fan setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * 风向
     */
    public static class windDirection implements EntityType {
        /**
         * This type has no fields: the node is ignored, a new instance is returned, and write
         * gives {}. verticalSwing, __switch, horizontalSwing, childLock and alarm follow the same
         * pattern.
         */
        public static windDirection read(JsonNode domainNode) {
            return new windDirection();
        }

        public static ObjectNode write(windDirection entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 风扇上下摇头
     */
    public static class verticalSwing implements EntityType {
        public static verticalSwing read(JsonNode domainNode) {
            return new verticalSwing();
        }

        public static ObjectNode write(verticalSwing entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 开关
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode domainNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 模式
     */
    public static class mode implements EntityType {

        /**
         * The only recognized key is "name", and its values come from FanMode.
         */
        private Optional<Slot<FanMode>> name = Optional.empty();

        /**
         * An absent "name" leaves the slot empty, so a mode read from {} writes back as {}.
         */
        public static mode read(JsonNode domainNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            if (domainNode.has("name")) {
                entityType.setName(IntentUtils.readSlot(domainNode.get("name"), FanMode.class));
            }
            return entityType;
        }

        /**
         * The Optional content is already typed Slot<FanMode>, so no raw cast is needed here,
         * unlike in Fan.write.
         */
        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        /**
         * 模式名
         */
        public Optional<Slot<FanMode>> getName() {
            return name;
        }

        public mode setName(Slot<FanMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 风扇左右摇头
     */
    public static class horizontalSwing implements EntityType {
        public static horizontalSwing read(JsonNode domainNode) {
            return new horizontalSwing();
        }

        public static ObjectNode write(horizontalSwing entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 风扇风力等级
     */
    public static class fanLevel implements EntityType {

        /**
         * Both slots are optional and independent: either, both or neither may be set.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<FanFanLevel>> name = Optional.empty();

        /**
         * For example, a node with only "number" yields number present and name empty, and write
         * then emits only "number".
         */
        public static fanLevel read(JsonNode domainNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entityType = new fanLevel();
            if (domainNode.has("number")) {
                entityType.setNumber(IntentUtils.readSlot(domainNode.get("number"), Miai.Number.class));
            }
            if (domainNode.has("name")) {
                entityType.setName(IntentUtils.readSlot(domainNode.get("name"), FanFanLevel.class));
            }
            return entityType;
        }

        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        /**
         * 风速档位名
         */
        public Optional<Slot<FanFanLevel>> getName() {
            return name;
        }

        /**
         * 风速档数
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<FanFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * 儿童锁
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode domainNode) {
            return new childLock();
        }

        public static ObjectNode write(childLock entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class alarm implements EntityType {
        public static alarm read(JsonNode domainNode) {
            return new alarm();
        }

        public static ObjectNode write(alarm entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Each constant maps to the JSON string held in name. id is a separate numeric code, starting
     * at 1 here, and find does not use it.
     */
    public enum FanMode {
        /**
         * Jackson uses the constant marked JsonEnumDefaultValue for unknown names only when its
         * read-unknown-as-default feature is enabled; find does not consult this marker.
         */
        @JsonEnumDefaultValue Basic(1, "Basic"),
        NaturalWind(2, "NaturalWind"),
        StraightWind(3, "StraightWind"),
        EnergySaving(4, "EnergySaving"),
        None(5, "None"),
        Sleep(6, "Sleep"),
        Strong(7, "Strong"),
        Baby(8, "Baby");

        private int id;

        private String name;

        FanMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan comparing the stored name exactly and case-sensitively: "Sleep" returns
         * Sleep, while "sleep" or a null argument returns null.
         */
        public static FanMode find(String name) {
            for (FanMode iter : FanMode.values()) {
                if (iter.name.equals(name)) {
                    return iter;
                }
            }
            return null;
        }

        public static FanMode read(String name) {
            return find(name);
        }

        /**
         * hintType must be non-null. The result is the same string find matches, so write followed
         * by read returns the original constant.
         */
        public static String write(FanMode hintType) {
            return hintType.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ids run from 0 to 5; as in FanMode, lookups go by the name string, not the id.
     */
    public enum FanFanLevel {
        /**
         * The stored name for Auto includes the parenthesized suffix, so find matches only that
         * full text, and find("Auto") returns null.
         */
        @JsonEnumDefaultValue Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");

        private int id;

        private String name;

        FanFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same exact-match scan as FanMode.find: "Turbo" gives Turbo, and an unknown string gives
         * null.
         */
        public static FanFanLevel find(String name) {
            for (FanFanLevel iter : FanFanLevel.values()) {
                if (iter.name.equals(name)) {
                    return iter;
                }
            }
            return null;
        }

        public static FanFanLevel read(String name) {
            return find(name);
        }

        public static String write(FanFanLevel hintType) {
            return hintType.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

}
