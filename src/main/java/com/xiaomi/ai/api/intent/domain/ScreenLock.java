/*
 * Models a screen-lock intent carried entirely by its entity type: read passes the node and
 * session to IntentUtils.readEntityType with the tag "ScreenLock", and write returns what
 * IntentUtils.writeEntityType produces for the stored value. Each nested EntityType class pairs a
 * static read taking a JsonNode with a static write returning an ObjectNode. alwaysOnDisplay,
 * pictorial and speedCamera hold nothing, auto requires a Miai.Datetime slot, and sleep holds an
 * optional Miai.Duration slot and an optional never-lock flag.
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

public class ScreenLock<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required and the only state: with the no-argument constructor it stays null until
     * setEntityType is called.
     */
    @Required
    private T entity_type;

    public ScreenLock() {
    }

    public ScreenLock(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return (T) this.entity_type;
    }

    @Required
    public ScreenLock setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * No slot keys are read at this level, and the whole node goes to readEntityType.
     */
    public static ScreenLock read(JsonNode node, Optional<String> session) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new ScreenLock(IntentUtils.readEntityType(node, "ScreenLock", session));
    }

    /**
     * The ObjectNode cast fails with ClassCastException if writeEntityType returns another node
     * type. The result is returned as is, with no keys added.
     */
    public static JsonNode write(ScreenLock it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(it.entity_type);
    }

    /**
     * A variant with no fields: read ignores the node and write returns an empty object.
     */
    public static class alwaysOnDisplay implements EntityType {
        public static alwaysOnDisplay read(JsonNode node) {
            alwaysOnDisplay et = new alwaysOnDisplay();
            return et;
        }

        public static ObjectNode write(alwaysOnDisplay it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class auto implements EntityType {
        /**
         * Required, so auto.read sets it without checking for the key and write emits it
         * unconditionally.
         */
        @Required
        private Slot<Miai.Datetime> datetime;

        public auto() {
        }

        public auto(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        @Required
        public auto setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        public static auto read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            auto et = new auto();
            // A missing datetime key makes node.get return null, and that null is passed to
            // readSlot.
            et.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            return et;
        }

        public static ObjectNode write(auto it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // An auto built with the no-argument constructor and never given a datetime passes
            // null to writeSlot here.
            node.put("datetime", IntentUtils.writeSlot(it.datetime));
            return node;
        }
    }

    public static class sleep implements EntityType {
        /**
         * Both fields start empty and read fills each only if its key exists, so reading {} and
         * writing the result gives {} again.
         */
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<Boolean>> is_never_lock = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<Boolean>> getIsNeverLock() {
            return this.is_never_lock;
        }

        public sleep setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public sleep setIsNeverLock(Slot<Boolean> is_never_lock) {
            this.is_never_lock = Optional.ofNullable(is_never_lock);
            return this;
        }

        public static sleep read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sleep et = new sleep();
            if (node.has("duration")) {
                et.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }

            if (node.has("is_never_lock")) {
                et.setIsNeverLock(IntentUtils.readSlot(node.get("is_never_lock"), Boolean.class));
            }

            return et;
        }

        public static ObjectNode write(sleep it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Each field is emitted only when present, matching the has checks in read.
            if (it.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(it.duration.get()));
            }

            if (it.is_never_lock.isPresent()) {
                node.put("is_never_lock", IntentUtils.writeSlot(it.is_never_lock.get()));
            }

            return node;
        }
    }

    /**
     * Like alwaysOnDisplay, it carries no data and writes an empty object.
     */
    public static class pictorial implements EntityType {
        public static pictorial read(JsonNode node) {
            pictorial et = new pictorial();
            return et;
        }

        public static ObjectNode write(pictorial it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Another empty variant: read discards the node and write builds a new empty object.
     */
    public static class speedCamera implements EntityType {
        public static speedCamera read(JsonNode node) {
            speedCamera et = new speedCamera();
            return et;
        }

        public static ObjectNode write(speedCamera it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
