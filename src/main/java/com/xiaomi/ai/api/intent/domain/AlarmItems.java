/*
 * Maps a list-style alarm entity, whose only slot is a free-form ObjectNode named value, to and
 * from Jackson JSON. read decodes the entity type through IntentUtils.readEntityType with the
 * label "AlarmItems" and then reads the value slot. write starts from the entity-type node and
 * adds "value". Two nested EntityType shapes can fill T: selected, with three required slots, and
 * origin, with three optional ones.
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
 * T holds the entity type; unlike AlarmClock there are no Optional fields here, so the
 * constructors need no setup beyond storing their arguments.
 */
public class AlarmItems<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Holds arbitrary JSON object content; read and write pass it through readSlot and writeSlot
     * without a presence check.
     */
    @Required
    private Slot<ObjectNode> value;

    /**
     * Leaves value null until setValue runs; read calls this constructor and then sets value.
     */
    public AlarmItems(T entity_type) {
        this.entity_type = entity_type;
    }

    public AlarmItems(T entity_type, Slot<ObjectNode> value) {
        this.entity_type = entity_type;
        this.value = value;
    }

    public AlarmItems() {
    }

    @Override
    protected T peekEntityType() {
        return entity_type;
    }

    /**
     * Entity-type shape with required index, status and all slots, each handled by read and write
     * with no presence check.
     */
    public static class selected implements EntityType {
        @Required
        private Slot<Integer> index;

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public selected(Slot<Integer> index, Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.index = index;
            this.status = status;
            this.all = all;
        }

        public selected() {
        }

        /**
         * Each key is fetched with json.get and handed to readSlot, even when absent, and stored
         * through the chaining setters.
         */
        public static selected read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AlarmItems.selected entity_type = new AlarmItems.selected();
            entity_type.setIndex(IntentUtils.readSlot(json.get("index"), Integer.class));
            entity_type.setStatus(IntentUtils.readSlot(json.get("status"), AlarmStatus.class));
            entity_type.setAll(IntentUtils.readSlot(json.get("all"), Boolean.class));
            return entity_type;
        }

        public static ObjectNode write(AlarmItems.selected entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
            jsonObject.put("index", IntentUtils.writeSlot(entity_type.index));
            jsonObject.put("status", IntentUtils.writeSlot(entity_type.status));
            jsonObject.put("all", IntentUtils.writeSlot(entity_type.all));
            return jsonObject;
        }

        @Required
        public Slot<Boolean> getAll() {
            return all;
        }

        @Required
        public Slot<Integer> getIndex() {
            return index;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return status;
        }

        @Required
        public AlarmItems.selected setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public AlarmItems.selected setIndex(Slot<Integer> index) {
            this.index = index;
            return this;
        }

        @Required
        public AlarmItems.selected setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }

    /**
     * Every slot here is optional. The fields start empty through their initializers, so the
     * implicit default constructor that read uses already gives write Optional fields it can test.
     */
    public static class origin implements EntityType {
        private Optional<Slot<String>> event = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        /**
         * Each key is read only when json.has finds it; an input of {} yields an origin with all
         * three getters empty.
         */
        public static AlarmItems.origin read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AlarmItems.origin entity_type = new AlarmItems.origin();
            if (json.has("event")) {
                entity_type.setEvent(IntentUtils.readSlot(json.get("event"), String.class));
            }

            if (json.has("datetime")) {
                entity_type.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
            }

            if (json.has("duration")) {
                entity_type.setDuration(IntentUtils.readSlot(json.get("duration"), Miai.Duration.class));
            }

            return entity_type;
        }

        /**
         * Emits only the slots that are present, so an origin with nothing set writes an empty
         * object {}.
         */
        public static ObjectNode write(AlarmItems.origin entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
            if (entity_type.event.isPresent()) {
                jsonObject.put("event", IntentUtils.writeSlot(entity_type.event.get()));
            }

            if (entity_type.datetime.isPresent()) {
                jsonObject.put("datetime", IntentUtils.writeSlot(entity_type.datetime.get()));
            }

            if (entity_type.duration.isPresent()) {
                jsonObject.put("duration", IntentUtils.writeSlot(entity_type.duration.get()));
            }

            return jsonObject;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<String>> getEvent() {
            return event;
        }

        public AlarmItems.origin setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public AlarmItems.origin setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public AlarmItems.origin setEvent(Slot<String> event) {
            this.event = Optional.ofNullable(event);
            return this;
        }
    }

    /**
     * value is read with JsonNode.class as the slot's target type; entity is a raw AlarmItems, so
     * the result is accepted by setValue without a compile-time type check.
     */
    public static AlarmItems read(JsonNode json, Optional<String> applyScene) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AlarmItems entity = new AlarmItems(IntentUtils.readEntityType(json, "AlarmItems", applyScene));
        entity.setValue(IntentUtils.readSlot(json.get("value"), JsonNode.class));
        return entity;
    }

    /**
     * Casts the entity-type node to ObjectNode and adds "value" to it; ObjectNode.put replaces any
     * field already named "value".
     */
    public static JsonNode write(AlarmItems entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        jsonObject.put("value", IntentUtils.writeSlot(entity.value));
        return jsonObject;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<ObjectNode> getValue() {
        return value;
    }

    @Required
    public AlarmItems setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Returns this so the entity-type and value setters can be chained.
     */
    @Required
    public AlarmItems setValue(Slot<ObjectNode> value) {
        this.value = value;
        return this;
    }
}
