/*
 * Models a close intent whose entity type is a type parameter, with one optional free-text keyword
 * slot, and converts it to and from Jackson JSON trees. The static read asks IntentUtils to
 * resolve the entity type from the value node under the name "CloseIntent", then copies keyword
 * only when that key exists. Write works the other way: it starts from the node IntentUtils builds
 * for the entity type and adds keyword only when it is present. The nested afterEvent and timer
 * types are entity types with their own read/write pairs, and Event is the closed set of values an
 * afterEvent name slot can hold.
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

/** CloseIntent 技能的意图结果 Entity Type */
public class CloseIntent<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private T entity_type;

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * Entity type with a single optional slot that carries an Event; a node with no "name" key
     * reads as an empty instance and writes back as {}.
     */
    public static class afterEvent implements EntityType {
        /** 在什么事件之后 */
        private Optional<Slot<Event>> name = Optional.empty();

        public Optional<Slot<Event>> getName() {
            return this.name;
        }

        public afterEvent setName(Slot<Event> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static afterEvent read(JsonNode entityNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            afterEvent entity__ = new afterEvent();
            if (entityNode.has("name")) {
                // The has check comes first, so a missing key leaves name empty instead of feeding
                // the null that JsonNode.get returns into readSlot.
                entity__.setName(IntentUtils.readSlot(entityNode.get("name"), Event.class));
            }
            return entity__;
        }

        public static ObjectNode write(afterEvent entity__)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity__.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity__.name.get()));
            }
            return node;
        }
    }

    /**
     * Each constant pairs a numeric id with the exact string used on the wire; find compares that
     * string case-sensitively, so "Music" gives Music while "music" gives null.
     */
    public enum Event {
        /**
         * Jackson uses this constant for unknown names only when its default-value deserialization
         * feature is enabled; read below does not go through Jackson and returns null instead.
         */
        @JsonEnumDefaultValue Music(1, "Music"),
        Radio(2, "Radio"),
        Album(3, "Album"),
        Playlist(4, "Playlist"),
        Broadcast(5, "Broadcast");
        private int id;
        private String name;

        private Event(int id, String name) {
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
         * Linear scan over values() that returns null rather than throwing when no constant's name
         * matches, and a null argument also yields null because equals(null) is false.
         */
        public static Event find(String name) {
            for (Event en : Event.values()) {
                if (en.getName().equals(name)) {
                    return en;
                }
            }
            return null;
        }

        public static Event read(String data) {
            return Event.find(data);
        }

        /**
         * Inverse of read: write(Radio) gives "Radio", and read("Radio") gives Radio back.
         */
        public static String write(Event data) {
            return data.getName();
        }
    }

    /**
     * Entity type with one optional Miai.Duration slot, read and written with the same present-key
     * pattern as afterEvent.
     */
    public static class timer implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public timer setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public static timer read(JsonNode entityNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            timer entity__ = new timer();
            if (entityNode.has("duration")) {
                entity__.setDuration(
                        IntentUtils.readSlot(entityNode.get("duration"), Miai.Duration.class));
            }
            return entity__;
        }

        public static ObjectNode write(timer entity__)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity__.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(entity__.duration.get()));
            }
            return node;
        }
    }

    /** Returns the entity type this intent was built with. */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public CloseIntent() {}

    public CloseIntent(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    @Required
    public CloseIntent setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public CloseIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public static CloseIntent read(JsonNode valueNode, Optional<String> entity_type__)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // entity_type__ and the intent name go to readEntityType together, and its result fills
        // the required field before any slot is read.
        CloseIntent<?> intent__ =
                new CloseIntent<>(
                        IntentUtils.readEntityType(valueNode, "CloseIntent", entity_type__));
        if (valueNode.has("keyword")) {
            intent__.setKeyword(
                    IntentUtils.readSlot(valueNode.get("keyword"), String.class));
        }
        return intent__;
    }

    public static JsonNode write(CloseIntent intent__)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node; keyword is then put into
        // that same node, so the entity type and the slot share one JSON object.
        ObjectNode valueNode =
                (ObjectNode) IntentUtils.writeEntityType(intent__.entity_type);
        if (intent__.keyword.isPresent()) {
            valueNode.put("keyword", IntentUtils.writeSlot(((Slot) intent__.keyword.get())));
        }
        return valueNode;
    }
}
