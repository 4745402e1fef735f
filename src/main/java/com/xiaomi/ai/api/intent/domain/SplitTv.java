/*
 * Models a split-TV intent whose type-specific part is the generic entity_type T and whose other
 * content is seven optional slots. read builds an instance from JSON in two steps. First,
 * IntentUtils.readEntityType resolves T from the node, the "SplitTv" label and the optional type.
 * Then each slot key present in the node goes through IntentUtils.readSlot and its setter. write
 * goes the other way: it starts from the node IntentUtils.writeEntityType produces for T and adds
 * one key per present slot. The nested request, inputSource, mode and volume classes are
 * EntityType variants with their own read and write pairs, and SplitTvMode maps mode names to enum
 * constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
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

public class SplitTv<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marked required and, unlike the slots, kept as a plain reference with no Optional wrapper;
     * the no-argument constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Every slot starts as Optional.empty() rather than null, so write and the getters can call
     * isPresent on a fresh instance without a null check.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public SplitTv() {
    }

    public SplitTv(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Keys absent from json leave their slot untouched. For an input carrying only room and
     * timing, just those two setters run and the other five slots keep their initial empty value.
     * Keys are matched exactly with JsonNode.has, and any exception raised through IntentUtils's
     * reflective reading propagates to the caller unchanged.
     */
    public static SplitTv<?> read(JsonNode json, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because it is the constructor argument; the slot
        // setters below then mutate this same instance.
        SplitTv<?> splitTv = new SplitTv<>(IntentUtils.readEntityType(json, "SplitTv", type));
        if (json.has("device")) {
            splitTv.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            splitTv.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            splitTv.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            splitTv.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            splitTv.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            splitTv.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            splitTv.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return splitTv;
    }

    /**
     * Only present slots are emitted, so an instance read from a node with just room and timing
     * writes back those two slot keys on top of the entity-type fields.
     */
    public static JsonNode write(SplitTv<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode for this T; any other JsonNode
        // subtype throws ClassCastException here. A null entity_type, as left by the no-argument
        // constructor, is passed straight through.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // ObjectNode.put replaces any field of the same name, so a slot key that writeEntityType
        // also produced ends up holding the slot value.
        if (entity.device.isPresent()) {
            objectNode.put("device", IntentUtils.writeSlot(entity.device.get()));
        }
        if (entity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot(entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot(entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot(entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot(entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot(entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot(entity.timing.get()));
        }
        return objectNode;
    }

    /**
     * Returns the stored entity_type as it is; it is null until a constructor argument or
     * setEntityType supplies it.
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

    /**
     * Slot setters wrap the argument with Optional.ofNullable and return this as a raw SplitTv, so
     * calls can be chained but the chain no longer carries the type argument T.
     */
    public SplitTv setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public SplitTv setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public SplitTv setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public SplitTv setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public SplitTv setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public SplitTv setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public SplitTv setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public SplitTv setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Entity-type variant carrying one required query slot and no optional ones.
     */
    public static class request implements EntityType {
        @Required
        private Slot<String> query;

        public request() {
        }

        public request(Slot<String> query) {
            this.query = query;
        }

        public static request read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request request = new request();
            // Unlike the optional slots, query is read without a has check; when the key is
            // missing, JsonNode.get returns null and that null is what reaches
            // IntentUtils.readSlot.
            request.setQuery(IntentUtils.readSlot(json.get("query"), String.class));
            return request;
        }

        public static ObjectNode write(request request) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // query is written unconditionally, including when it is still null from the
            // no-argument constructor.
            objectNode.put("query", IntentUtils.writeSlot(request.query));
            return objectNode;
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
    }

    /**
     * Entity-type variant whose only content is an optional name slot; an input without a name key
     * yields an instance that writes back as an empty object.
     */
    public static class inputSource implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static inputSource read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            inputSource source = new inputSource();
            if (json.has("name")) {
                source.setName(IntentUtils.readSlot(json.get("name"), String.class));
            }
            return source;
        }

        public static ObjectNode write(inputSource entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public inputSource setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Same pattern as inputSource, but the name slot holds a SplitTvMode, and that enum class is
     * what gets passed as the target class to IntentUtils.readSlot.
     */
    public static class mode implements EntityType {
        private Optional<Slot<SplitTvMode>> name = Optional.empty();

        public static mode read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode mode = new mode();
            if (json.has("name")) {
                mode.setName(IntentUtils.readSlot(json.get("name"), SplitTvMode.class));
            }
            return mode;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<SplitTvMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<SplitTvMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Entity-type variant with one optional numeric value slot of type Miai.Number, read and
     * written only when its key or value is present.
     */
    public static class volume implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static volume read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume volume = new volume();
            if (json.has("value")) {
                volume.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return volume;
        }

        public static ObjectNode write(volume entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Each constant carries a numeric id and a name string; find and write work with the name,
     * while the id is exposed only through getId.
     */
    public enum SplitTvMode {
        @JsonProperty
        Silent(1, "Silent");

        private int id;
        private String name;

        SplitTvMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() comparing the stored name with String.equals, which is
         * case-sensitive. find("Silent") returns Silent, while find("silent") or find(null) falls
         * through to null, so callers must handle a null result.
         */
        public static SplitTvMode find(String name) {
            for (SplitTvMode mode : SplitTvMode.values()) {
                if (mode.name.equals(name)) return mode;
            }
            return null;
        }

        public static SplitTvMode read(String value) {
            return SplitTvMode.find(value);
        }

        /**
         * The argument must be non-null, since getName is called on it directly; for Silent the
         * result is "Silent".
         */
        public static String write(SplitTvMode mode) {
            return mode.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
