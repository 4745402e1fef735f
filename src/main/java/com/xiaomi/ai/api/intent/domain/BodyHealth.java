/*
 * Maps a body-health intent between Jackson JSON trees and a typed entity. The entity holds a
 * required category slot, optional datetime and fitness-mode slots, and a required entity type T.
 * The static read builds the entity type first through IntentUtils.readEntityType with the
 * "BodyHealth" label, then fills the slots through the fluent setters. write starts from the node
 * produced for the entity type and adds the slots onto it. Optional fields start empty and are
 * read or written only when present, so an absent key stays absent across a read followed by a
 * write.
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

public class BodyHealth<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required: read sets it with no key check, and write emits it under "category" with no
     * presence check.
     */
    @Required
    private Slot<HealthCategory> category;
    /**
     * Starts empty rather than null, so write can call isPresent on an instance whose setter was
     * never called.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    @Required
    private T entity_type;
    private Optional<Slot<Fitness.FitnessMode>> mode = Optional.empty();

    public BodyHealth() {
    }

    public BodyHealth(T entity_type) {
        this.entity_type = entity_type;
    }

    public BodyHealth(T entity_type, Slot<HealthCategory> category) {
        this.entity_type = entity_type;
        this.category = category;
    }

    /**
     * Reads the entity type before any slot because the constructor takes it; the optional string
     * is only forwarded to readEntityType. category has no has check, so a missing key hands
     * readSlot the null that JsonNode.get returns for an absent field. datetime and mode are
     * skipped when their key is missing and stay empty.
     */
    public static BodyHealth read(JsonNode node, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BodyHealth bodyHealth = new BodyHealth(IntentUtils.readEntityType(node, "BodyHealth", optional));
        bodyHealth.setCategory(IntentUtils.readSlot(node.get("category"), HealthCategory.class));
        if (node.has("datetime")) {
            bodyHealth.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("mode")) {
            bodyHealth.setMode(IntentUtils.readSlot(node.get("mode"), Fitness.FitnessMode.class));
        }
        return bodyHealth;
    }

    /**
     * The cast expects writeEntityType to yield an ObjectNode, and the slots are put onto that
     * same node beside the entity type's fields. put replaces any field of the same name already
     * there. Since ObjectNode keeps insertion order, the output lists the entity type's fields
     * first, then category, datetime and mode.
     */
    public static JsonNode write(BodyHealth bodyHealth) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(bodyHealth.entity_type);
        objectNode.put("category", IntentUtils.writeSlot(bodyHealth.category));
        if (bodyHealth.datetime.isPresent()) {
            objectNode.put("datetime", IntentUtils.writeSlot((Slot) bodyHealth.datetime.get()));
        }
        if (bodyHealth.mode.isPresent()) {
            objectNode.put("mode", IntentUtils.writeSlot((Slot) bodyHealth.mode.get()));
        }
        return objectNode;
    }

    @Required
    public Slot<HealthCategory> getCategory() {
        return this.category;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Fitness.FitnessMode>> getMode() {
        return this.mode;
    }

    /**
     * Returns this so calls can be chained.
     */
    @Required
    public BodyHealth setCategory(Slot<HealthCategory> slot) {
        this.category = slot;
        return this;
    }

    public BodyHealth setDatetime(Slot<Miai.Datetime> slot) {
        this.datetime = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public BodyHealth setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public BodyHealth setMode(Slot<Fitness.FitnessMode> slot) {
        this.mode = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Hands IntentionEntity the stored entity type, which stays null if the no-arg constructor was
     * used and setEntityType was never called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public enum HealthCategory {
        @JsonEnumDefaultValue
        Unknown(0, "Unknown"),
        HeartRate(1, "HeartRate"),
        Energy(2, "Energy"),
        Pressure(3, "Pressure"),
        Sleep(4, "Sleep"),
        Standing(5, "Standing"),
        Steps(6, "Steps"),
        OxygenUptake(7, "OxygenUptake"),
        Calories(8, "Calories"),
        Oxygen(9, "Oxygen"),
        Distance(10, "Distance"),
        Time(11, "Time"),
        Freq(12, "Freq"),
        SleepTime(13, "SleepTime"),
        SleepScore(14, "SleepScore"),
        SleepGeneral(15, "SleepGeneral"),
        GasPressure(16, "GasPressure"),
        Height(17, "Height"),
        SportRecord(18, "SportRecord"),
        BloodOxygen(19, "BloodOxygen"),
        TrainingExercise(20, "TrainingExercise"),
        WomenHealth(21, "WomenHealth"),
        ActivityGoal(22, "ActivityGoal"),
        ActivityRecord(23, "ActivityRecord"),
        SportMode(24, "SportMode"),
        DeepSleepTime(25, "DeepSleepTime"),
        ShallowSleepTime(26, "ShallowSleepTime"),
        EyeMoveTime(27, "EyeMoveTime"),
        FallSleepTime(28, "FallSleepTime"),
        WakeTime(29, "WakeTime");
        
        private int id;
        private String name;

        private HealthCategory(int i, String str) {
            this.id = i;
            this.name = str;
        }

        /**
         * Linear, case-sensitive scan over the stored names. find("Sleep") returns Sleep (id 4).
         * find("sleep"), find("Nope") and find(null) return null rather than Unknown, because
         * equals on a non-null name never matches null.
         */
        public static HealthCategory find(String str) {
            for (HealthCategory first : values()) {
                if (first.name.equals(str)) {
                    return first;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unrecognised string yields null.
         */
        public static HealthCategory read(String str) {
            return find(str);
        }

        /**
         * Returns the same name that find matches on, so read(write(c)) gives back c for every
         * constant; a null argument throws NullPointerException.
         */
        public static String write(HealthCategory healthCategory) {
            return healthCategory.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Entity type with no fields: read ignores the node, and write returns a fresh empty object
     * every time.
     */
    public static class left implements EntityType {
        public static left read(JsonNode jsonNode) {
            return new left();
        }

        public static ObjectNode write(left left) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with two optional boolean slots. Each slot is read only when its key exists and
     * written only when present, with time before score.
     */
    public static class sleep implements EntityType {
        private Optional<Slot<Boolean>> score = Optional.empty();
        private Optional<Slot<Boolean>> time = Optional.empty();

        public static sleep read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sleep sleep = new sleep();
            if (jsonNode.has("time")) {
                sleep.setTime(IntentUtils.readSlot(jsonNode.get("time"), Boolean.class));
            }
            if (jsonNode.has("score")) {
                sleep.setScore(IntentUtils.readSlot(jsonNode.get("score"), Boolean.class));
            }
            return sleep;
        }

        public static ObjectNode write(sleep sleep) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (sleep.time.isPresent()) {
                objectNode.put("time", IntentUtils.writeSlot(sleep.time.get()));
            }
            if (sleep.score.isPresent()) {
                objectNode.put("score", IntentUtils.writeSlot(sleep.score.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Boolean>> getScore() {
            return this.score;
        }

        public Optional<Slot<Boolean>> getTime() {
            return this.time;
        }

        public sleep setScore(Slot<Boolean> slot) {
            this.score = Optional.ofNullable(slot);
            return this;
        }

        public sleep setTime(Slot<Boolean> slot) {
            this.time = Optional.ofNullable(slot);
            return this;
        }
    }
}
