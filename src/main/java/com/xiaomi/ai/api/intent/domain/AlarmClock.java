/*
 * Maps one alarm-clock intent entity to and from Jackson JSON. A generic entity-type object T plus
 * slot fields make up the entity, and three nested EntityType classes (specific, leftTime,
 * ringtone) can fill T. The static read builds the entity type first through
 * IntentUtils.readEntityType. It then fills the four required slots without checking for the keys,
 * and fills the eight optional slots only when their keys exist. The static write goes the other
 * way: it starts from the node that IntentUtils.writeEntityType produces for entity_type and adds
 * the required slots, then only the optional slots that are present. An optional key missing on
 * read is therefore also missing after write.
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
 * T is the entity-type object carried by this entity; each nested class below implements
 * EntityType and can serve as it, and general is the second type argument passed to
 * IntentionEntity.
 */
public class AlarmClock<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set by a constructor or setEntityType and returned by peekEntityType; write builds its
     * output node from this value before adding any slot.
     */
    @Required
    private T entity_type;

    /**
     * relative_timestamp, timezone, keyword_type and circle are read by read and written by write
     * with no presence check, unlike the Optional fields below them.
     */
    @Required
    private Slot<Long> relative_timestamp;

    @Required
    private Slot<Miai.Timezone> timezone;

    @Required
    private Slot<AlarmKeywordType> keyword_type;

    @Required
    private Slot<AlarmCircle> circle;

    /**
     * From here on each field is an Optional: read sets it only when its JSON key exists, and
     * write emits it only when isPresent() is true.
     */
    private Optional<Slot<String>> circle_extra;

    private Optional<Slot<Miai.Datetime>> datetime;

    private Optional<Slot<Miai.Duration>> duration;

    private Optional<Slot<Boolean>> repeat_ringing;

    private Optional<Slot<String>> event;

    private Optional<Slot<AlarmAnswer.AnswerType>> answer_type;

    private Optional<Slot<AlarmAnswer.QuestionType>> question_type;

    private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type;

    /**
     * Every constructor sets all eight Optional fields to empty, so write can call isPresent on
     * each of them without first checking the field for null; the required slots stay null until
     * their setters run.
     */
    public AlarmClock(T entity_type) {
        this.circle_extra = Optional.empty();
        this.datetime = Optional.empty();
        this.duration = Optional.empty();
        this.repeat_ringing = Optional.empty();
        this.event = Optional.empty();
        this.answer_type = Optional.empty();
        this.question_type = Optional.empty();
        this.prev_question_type = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Fills the entity type and all four required slots at once; optional slots still start empty
     * and are added afterwards with their setters.
     */
    public AlarmClock(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
        this.circle_extra = Optional.empty();
        this.datetime = Optional.empty();
        this.duration = Optional.empty();
        this.repeat_ringing = Optional.empty();
        this.event = Optional.empty();
        this.answer_type = Optional.empty();
        this.question_type = Optional.empty();
        this.prev_question_type = Optional.empty();
        this.entity_type = entity_type;
        this.relative_timestamp = relative_timestamp;
        this.timezone = timezone;
        this.keyword_type = keyword_type;
        this.circle = circle;
    }

    /**
     * Leaves entity_type and the required slots null. read does not use this form: it builds
     * through the one-argument constructor with the decoded entity type.
     */
    public AlarmClock() {
        this.circle_extra = Optional.empty();
        this.datetime = Optional.empty();
        this.duration = Optional.empty();
        this.repeat_ringing = Optional.empty();
        this.event = Optional.empty();
        this.answer_type = Optional.empty();
        this.question_type = Optional.empty();
        this.prev_question_type = Optional.empty();
    }

    /**
     * Hands IntentionEntity the entity type stored in this instance.
     */
    @Override
    protected T peekEntityType() {
        return entity_type;
    }

    /**
     * Entity-type shape with two required slots, status and all; its read and write handle both
     * keys without any presence check.
     */
    public static class specific implements EntityType {
        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        public specific() {
        }

        /**
         * Both keys are fetched with json.get, which in Jackson yields null for an absent key, and
         * the result is passed to readSlot as is. The setters return the same instance, so
         * entity_type is the object they filled.
         */
        public static specific read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AlarmClock.specific entity_type = new AlarmClock.specific();
            entity_type.setStatus(IntentUtils.readSlot(json.get("status"), AlarmStatus.class));
            entity_type.setAll(IntentUtils.readSlot(json.get("all"), Boolean.class));
            return entity_type;
        }

        /**
         * Builds a new object node from IntentUtils.objectMapper, with "status" then "all" in the
         * same order that read consumes them.
         */
        public static ObjectNode write(AlarmClock.specific entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
            jsonObject.put("status", IntentUtils.writeSlot(entity_type.status));
            jsonObject.put("all", IntentUtils.writeSlot(entity_type.all));
            return jsonObject;
        }

        @Required
        public Slot<Boolean> getAll() {
            return all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return status;
        }

        @Required
        public AlarmClock.specific setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public AlarmClock.specific setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }

    /**
     * Same two-slot layout and JSON keys as specific, with read and write built the same way; only
     * the class differs.
     */
    public static class leftTime implements EntityType {
        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        public leftTime() {
        }

        public static AlarmClock.leftTime read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AlarmClock.leftTime entity_type = new AlarmClock.leftTime();
            entity_type.setStatus(IntentUtils.readSlot(json.get("status"), AlarmStatus.class));
            entity_type.setAll(IntentUtils.readSlot(json.get("all"), Boolean.class));
            return entity_type;
        }

        public static ObjectNode write(AlarmClock.leftTime entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
            jsonObject.put("status", IntentUtils.writeSlot(entity_type.status));
            jsonObject.put("all", IntentUtils.writeSlot(entity_type.all));
            return jsonObject;
        }

        @Required
        public Slot<Boolean> getAll() {
            return all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return status;
        }

        @Required
        public AlarmClock.leftTime setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public AlarmClock.leftTime setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }

    /**
     * Entity-type shape with a required name slot and an optional type slot. Both constructors
     * start type as empty, so write can test it with isPresent.
     */
    public static class ringtone implements EntityType {
        @Required
        private Slot<String> name;

        private Optional<Slot<String>> type;

        public ringtone(Slot<String> name) {
            this.type = Optional.empty();
            this.name = name;
        }

        public ringtone() {
            this.type = Optional.empty();
        }

        public static AlarmClock.ringtone read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AlarmClock.ringtone entity_type = new AlarmClock.ringtone();
            entity_type.setName(IntentUtils.readSlot(json.get("name"), String.class));
            // "type" is read only when the key exists; for example, {"name": ...} alone yields a
            // ringtone whose getType() stays empty.
            if (json.has("type")) {
                entity_type.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }

            return entity_type;
        }

        public static ObjectNode write(AlarmClock.ringtone entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
            jsonObject.put("name", IntentUtils.writeSlot(entity_type.name));
            // Omits "type" from the output when it was never set, which keeps a read-then-write
            // round trip free of a key that was not in the input.
            if (entity_type.type.isPresent()) {
                jsonObject.put("type", IntentUtils.writeSlot(entity_type.type.get()));
            }

            return jsonObject;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public AlarmClock.ringtone setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * Stores the slot through Optional.ofNullable and returns this, so setName and setType can
         * be chained.
         */
        public AlarmClock.ringtone setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * applyScene is passed on to IntentUtils.readEntityType along with the label "AlarmClock" to
     * decode T. Each optional key is then checked with json.has before reading. For example, input
     * holding only the four required keys plus "event" gives an entity whose getEvent() is present
     * and whose other seven Optional getters stay empty.
     */
    public static AlarmClock read(JsonNode json, Optional<String> applyScene) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type must be decoded first because the only constructor used here takes it;
        // every later step fills slots on that instance.
        AlarmClock entity = new AlarmClock(IntentUtils.readEntityType(json, "AlarmClock", applyScene));
        entity.setRelativeTimestamp(IntentUtils.readSlot(json.get("relative_timestamp"), Long.class));
        entity.setTimezone(IntentUtils.readSlot(json.get("timezone"), Miai.Timezone.class));
        entity.setKeywordType(IntentUtils.readSlot(json.get("keyword_type"), AlarmKeywordType.class));
        entity.setCircle(IntentUtils.readSlot(json.get("circle"), AlarmCircle.class));
        // json.has is true for a key that is present even if its value is JSON null, so such a key
        // still reaches readSlot and setCircleExtra.
        if (json.has("circle_extra")) {
            entity.setCircleExtra(IntentUtils.readSlot(json.get("circle_extra"), String.class));
        }

        if (json.has("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
        }

        if (json.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(json.get("duration"), Miai.Duration.class));
        }

        if (json.has("repeat_ringing")) {
            entity.setRepeatRinging(IntentUtils.readSlot(json.get("repeat_ringing"), Boolean.class));
        }

        if (json.has("event")) {
            entity.setEvent(IntentUtils.readSlot(json.get("event"), String.class));
        }

        if (json.has("answer_type")) {
            entity.setAnswerType(IntentUtils.readSlot(json.get("answer_type"), AlarmAnswer.AnswerType.class));
        }

        if (json.has("question_type")) {
            entity.setQuestionType(IntentUtils.readSlot(json.get("question_type"), AlarmAnswer.QuestionType.class));
        }

        if (json.has("prev_question_type")) {
            entity.setPrevQuestionType(IntentUtils.readSlot(json.get("prev_question_type"), AlarmAnswer.QuestionType.class));
        }

        return entity;
    }

    /**
     * The required slots are written unconditionally and the optional slots only when present, in
     * the same key order that read uses.
     */
    public static JsonNode write(AlarmClock entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node returned for the entity type is cast to ObjectNode so that slot keys can be put
        // into it; a slot key with the same name as one of its fields would replace that field,
        // because ObjectNode.put overwrites.
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        jsonObject.put("relative_timestamp", IntentUtils.writeSlot(entity.relative_timestamp));
        jsonObject.put("timezone", IntentUtils.writeSlot(entity.timezone));
        jsonObject.put("keyword_type", IntentUtils.writeSlot(entity.keyword_type));
        jsonObject.put("circle", IntentUtils.writeSlot(entity.circle));
        if (entity.circle_extra.isPresent()) {
            // entity is declared without a type argument, so the Optional value is cast to Slot
            // before being passed to writeSlot.
            jsonObject.put("circle_extra", IntentUtils.writeSlot((Slot) entity.circle_extra.get()));
        }

        if (entity.datetime.isPresent()) {
            jsonObject.put("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }

        if (entity.duration.isPresent()) {
            jsonObject.put("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
        }

        if (entity.repeat_ringing.isPresent()) {
            jsonObject.put("repeat_ringing", IntentUtils.writeSlot((Slot) entity.repeat_ringing.get()));
        }

        if (entity.event.isPresent()) {
            jsonObject.put("event", IntentUtils.writeSlot((Slot) entity.event.get()));
        }

        if (entity.answer_type.isPresent()) {
            jsonObject.put("answer_type", IntentUtils.writeSlot((Slot) entity.answer_type.get()));
        }

        if (entity.question_type.isPresent()) {
            jsonObject.put("question_type", IntentUtils.writeSlot((Slot) entity.question_type.get()));
        }

        if (entity.prev_question_type.isPresent()) {
            jsonObject.put("prev_question_type", IntentUtils.writeSlot((Slot) entity.prev_question_type.get()));
        }

        return jsonObject;
    }

    public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
        return answer_type;
    }

    /**
     * Required getters return the raw field, which may be null on an instance built with the
     * no-arg constructor; optional getters return the Optional wrapper itself.
     */
    @Required
    public Slot<AlarmCircle> getCircle() {
        return circle;
    }

    public Optional<Slot<String>> getCircleExtra() {
        return circle_extra;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getEvent() {
        return event;
    }

    @Required
    public Slot<AlarmKeywordType> getKeywordType() {
        return keyword_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
        return prev_question_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
        return question_type;
    }

    @Required
    public Slot<Long> getRelativeTimestamp() {
        return relative_timestamp;
    }

    public Optional<Slot<Boolean>> getRepeatRinging() {
        return repeat_ringing;
    }

    @Required
    public Slot<Miai.Timezone> getTimezone() {
        return timezone;
    }

    /**
     * Optional setters wrap the argument with Optional.ofNullable; required setters below store it
     * directly. All of them return this for chaining.
     */
    public AlarmClock setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
        this.answer_type = Optional.ofNullable(answer_type);
        return this;
    }

    @Required
    public AlarmClock setCircle(Slot<AlarmCircle> circle) {
        this.circle = circle;
        return this;
    }

    public AlarmClock setCircleExtra(Slot<String> circle_extra) {
        this.circle_extra = Optional.ofNullable(circle_extra);
        return this;
    }

    public AlarmClock setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public AlarmClock setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Replaces the entity type that write will use as the base node.
     */
    @Required
    public AlarmClock setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public AlarmClock setEvent(Slot<String> event) {
        this.event = Optional.ofNullable(event);
        return this;
    }

    @Required
    public AlarmClock setKeywordType(Slot<AlarmKeywordType> keyword_type) {
        this.keyword_type = keyword_type;
        return this;
    }

    public AlarmClock setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
        this.prev_question_type = Optional.ofNullable(prev_question_type);
        return this;
    }

    public AlarmClock setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
        this.question_type = Optional.ofNullable(question_type);
        return this;
    }

    @Required
    public AlarmClock setRelativeTimestamp(Slot<Long> relative_timestamp) {
        this.relative_timestamp = relative_timestamp;
        return this;
    }

    public AlarmClock setRepeatRinging(Slot<Boolean> repeat_ringing) {
        this.repeat_ringing = Optional.ofNullable(repeat_ringing);
        return this;
    }

    @Required
    public AlarmClock setTimezone(Slot<Miai.Timezone> timezone) {
        this.timezone = timezone;
        return this;
    }
}
