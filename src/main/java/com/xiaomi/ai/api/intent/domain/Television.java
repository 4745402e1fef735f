/*
 * Holds the parsed result of a television-control request and converts it to and from Jackson JSON
 * trees. The outer type carries a generic entity type plus seven optional slots. read builds the
 * entity type first through IntentUtils.readEntityType with the name "Television", then copies
 * each slot whose key is present. write starts from the node IntentUtils.writeEntityType returns
 * and adds each present slot onto it. The nested classes implement EntityType, each with its own
 * static read and write pair, and TelevisionMode is the enum held by a mode's name slot.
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
 * 电视机语义解析结果。
 */
public class Television<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required; the no-argument constructor leaves it null until setEntityType runs, while read
     * always supplies it through the one-argument constructor.
     */
    @Required
    private T entity_type;

    /**
     * Each of the seven slots starts empty and is written only when present, so a slot that was
     * never set stays out of the JSON.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Read with Boolean.class, so the slot's value is a Boolean rather than a string.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Read and written under the key "timing" with Miai.Datetime as the slot's value type.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Television() {
    }

    public Television(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field, so the base class sees whatever the constructor or setEntityType
     * last received, including null.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * 电视机名称
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    /**
     * 设置电视机名称
     * @param description 槽位Slot<String>
     */
    public Television setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * 电器设备描述
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * 设置电器设备描述
     * @param device 槽位Slot<String>
     */
    public Television setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the entity type and returns this, so calls can be chained like the slot setters.
     */
    @Required
    public Television setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 是否全部执行
     * @return 槽位Slot<Boolean>
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    /**
     * 设置是否全部执行
     * @param is_all_to_operate 槽位Slot<Boolean>
     */
    public Television setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    /**
     * 房间名
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * 设置房间名
     * @param room 槽位Slot<String>
     */
    public Television setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * 场景名称等
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    /**
     * 设置场景名称
     * @param service_entity 槽位Slot<String>
     */
    public Television setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    /**
     * 设备子类
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    /**
     * 设置设备子类
     * @param sub_category 槽位Slot<String>
     */
    public Television setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public Television setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Keys not named below are ignored, and a key that is missing leaves its slot empty.
     */
    public static Television read(JsonNode node, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The type argument is forwarded unchanged, and the entity type is resolved before any
        // slot is read.
        Television obj = new Television(IntentUtils.readEntityType(node, "Television", type));
        // Jackson's has also accepts a key whose value is an explicit JSON null, so a NullNode is
        // then passed to readSlot.
        if (node.has("device")) {
            obj.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            obj.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            obj.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            obj.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            obj.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            obj.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            obj.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return obj;
    }

    public static JsonNode write(Television obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, and every slot below is added
        // to that same node.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // ObjectNode keeps insertion order, so the output lists slots in this order after the
        // entity type's own fields, and put replaces any field of the same name that the entity
        // type already wrote.
        if (obj.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot((Slot) obj.device.get()));
        }
        if (obj.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) obj.room.get()));
        }
        if (obj.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
        }
        if (obj.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
        }
        if (obj.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
        }
        if (obj.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) obj.description.get()));
        }
        if (obj.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
        }
        return result;
    }

    /**
     * Describes a channel through two optional slots, a name string and a Miai.Number channel
     * number, either of which may be absent.
     */
    public static class channel implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        /**
         * 频道名称
         * @return 槽位Slot<String>
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * 设置频道名称
         * @param name 槽位Slot<String>
         */
        public channel setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * 频道号
         * @return 槽位Slot<Miai.Number>
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        /**
         * 设置频道号
         * @param number 槽位Slot<Miai.Number>
         */
        public channel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        /**
         * Reads only "name" and "number"; any other key in the node is ignored.
         */
        public static channel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel obj = new channel();
            if (node.has("name")) {
                obj.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("number")) {
                obj.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            return obj;
        }

        /**
         * Starts from a new empty node from IntentUtils.objectMapper, so an instance with no slots
         * set writes as an empty object.
         */
        public static ObjectNode write(channel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            if (obj.number.isPresent()) {
                result.put("number", IntentUtils.writeSlot(obj.number.get()));
            }
            return result;
        }
    }

    /**
     * Describes a volume setting through a single optional Miai.Number slot under the key "value".
     */
    public static class volume implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * 音量值
         * @return 槽位Slot<Miai.Number>
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * 设置音量值
         * @param value 槽位Slot<Miai.Number>
         */
        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        /**
         * A node without "value" yields a volume whose slot is empty, and write then emits an
         * empty object.
         */
        public static volume read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume obj = new volume();
            if (node.has("value")) {
                obj.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return obj;
        }

        public static ObjectNode write(volume obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(obj.value.get()));
            }
            return result;
        }
    }

    /**
     * Describes a mode through a name slot whose value is a TelevisionMode, converted with
     * TelevisionMode.class.
     */
    public static class mode implements EntityType {
        private Optional<Slot<TelevisionMode>> name = Optional.empty();

        /**
         * 相应的模式
         * 静音: Silent
         *
         * @return 槽位Slot<TelevisionMode>
         */
        public Optional<Slot<TelevisionMode>> getName() {
            return this.name;
        }

        /**
         * 设置相应的模式
         * 静音: Silent
         *
         * @param name 槽位Slot<TelevisionMode>
         */
        public mode setName(Slot<TelevisionMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode obj = new mode();
            if (node.has("name")) {
                obj.setName(IntentUtils.readSlot(node.get("name"), TelevisionMode.class));
            }
            return obj;
        }

        public static ObjectNode write(mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return result;
        }
    }

    /**
     * Describes a request by one required query slot, which read fills without a presence check.
     */
    public static class request implements EntityType {
        /**
         * 电视机名称或分类词
         */
        @Required
        private Slot<String> query;

        public request() {
        }

        public request(Slot<String> query) {
            this.query = query;
        }

        @Required
        public Slot<String> getQuery() {
            return this.query;
        }

        @Required
        public request setQuery(Slot<String> query) {
            this.query = query;
            return this;
        }

        public static request read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request obj = new request();
            // A missing "query" key passes Jackson's null to readSlot instead of leaving the slot
            // unset.
            obj.setQuery(IntentUtils.readSlot(node.get("query"), String.class));
            return obj;
        }

        public static ObjectNode write(request obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // The query is passed to writeSlot as is, including null when the no-argument
            // constructor was used and setQuery never ran.
            result.put("query", IntentUtils.writeSlot(obj.query));
            return result;
        }
    }

    /**
     * Has no slots: read ignores its node and write always returns an empty object, so neither
     * declares the checked reflection exceptions.
     */
    public static class keystoneEffect implements EntityType {
        public static keystoneEffect read(JsonNode node) {
            keystoneEffect obj = new keystoneEffect();
            return obj;
        }

        public static ObjectNode write(keystoneEffect obj) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Describes an input source through one optional name slot, read and written under the key
     * "name".
     */
    public static class inputSource implements EntityType {
        /**
         * 输入源通道名称
         */
        private Optional<Slot<String>> name = Optional.empty();

        /**
         * 输入源通道名称
         * @return 槽位Slot<String>
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * 设置输入源通道名称
         * @param name 槽位Slot<String>
         */
        public inputSource setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static inputSource read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            inputSource obj = new inputSource();
            if (node.has("name")) {
                obj.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(inputSource obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return result;
        }
    }

    /**
     * Has no slots, like keystoneEffect: read ignores its node and write always returns an empty
     * object.
     */
    public static class camera implements EntityType {
        public static camera read(JsonNode node) {
            camera obj = new camera();
            return obj;
        }

        public static ObjectNode write(camera obj) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    public static enum TelevisionMode {

        /**
         * 静音: Silent
         */
        @JsonEnumDefaultValue
        Silent(1, "Silent");

        private int id;

        private String name;

        TelevisionMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the constants in declaration order and compares the stored name case-sensitively:
         * "Silent" gives Silent, while "silent" or null gives null, since equals is called on the
         * constant's name.
         */
        public static TelevisionMode find(String name) {
            for (TelevisionMode candidate : values()) {
                if (candidate.name.equals(name)) {
                    return candidate;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unknown name yields null rather than an exception.
         */
        public static TelevisionMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, which is the reverse of read: write(Silent) gives "Silent", and
         * read("Silent") gives back Silent. The argument must be non-null.
         */
        public static String write(TelevisionMode o) {
            return o.getName();
        }
    }
}
