/*
 * Models a Timer intention as a generic entity type plus typed slots, and converts it to and from
 * Jackson JSON trees. read builds an instance around the entity type that
 * IntentUtils.readEntityType returns for the "Timer" name. It then fills the five required slots
 * unconditionally and the seven optional ones only when their keys exist. write mirrors this,
 * emitting the required keys first and optional keys only when present. Every slot passes through
 * IntentUtils.readSlot or writeSlot, so slot encoding lives there. The nested specific and
 * leftTime classes are entity types that carry their own status and all slots and use the same
 * read and write pattern.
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
 * T is the concrete entity type held in entity_type; the second IntentionEntity type argument is
 * fixed to general.
 */
public class Timer<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Set by the constructors, setEntityType or read; write passes it to
     * IntentUtils.writeEntityType, whose result becomes the root object that every slot key is
     * added to.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<Long> relative_timestamp;

    @Required
    private Slot<Miai.Timezone> timezone;

    @Required
    private Slot<AlarmKeywordType> keyword_type;

    @Required
    private Slot<AlarmCircle> circle;

    /**
     * Optional slots start as empty instead of null, so write can test isPresent safely even when
     * read or the setters never touched them.
     */
    private Optional<Slot<String>> circle_extra = Optional.empty();

    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    private Optional<Slot<String>> event = Optional.empty();

    private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();

    private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();

    private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();

    /**
     * Leaves every required field null; they must be filled through the setters before write
     * serializes them.
     */
    public Timer() {
    }

    public Timer(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets all five required members at once, while the optional slots keep their empty defaults.
     */
    public Timer(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
        this.entity_type = entity_type;
        this.relative_timestamp = relative_timestamp;
        this.timezone = timezone;
        this.keyword_type = keyword_type;
        this.circle = circle;
    }

    /**
     * A raw Timer is built because readEntityType hands back an untyped entity, hence the
     * unchecked suppression; the reflection exceptions are declared because the IntentUtils
     * helpers declare them.
     */
    @SuppressWarnings("unchecked")
    public static Timer read(JsonNode node, Optional<String> intentionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Timer intention = new Timer(IntentUtils.readEntityType(node, "Timer", intentionName));
        // Required slots are read without a has check, so for a missing key JsonNode.get yields
        // null and that null goes straight to readSlot.
        intention.setRelativeTimestamp(IntentUtils.readSlot(node.get("relative_timestamp"), Long.class));
        intention.setTimezone(IntentUtils.readSlot(node.get("timezone"), Miai.Timezone.class));
        intention.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
        intention.setCircle(IntentUtils.readSlot(node.get("circle"), AlarmCircle.class));

        // Optional keys are guarded by has, so an absent key leaves the field at its empty
        // default. A key present with an explicit JSON null still enters the branch, because has
        // is true for it.
        if (node.has("circle_extra")) {
            intention.setCircleExtra(IntentUtils.readSlot(node.get("circle_extra"), String.class));
        }

        if (node.has("datetime")) {
            intention.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }

        if (node.has("duration")) {
            intention.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }

        if (node.has("event")) {
            intention.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
        }

        if (node.has("answer_type")) {
            intention.setAnswerType(IntentUtils.readSlot(node.get("answer_type"), AlarmAnswer.AnswerType.class));
        }

        if (node.has("question_type")) {
            intention.setQuestionType(IntentUtils.readSlot(node.get("question_type"), AlarmAnswer.QuestionType.class));
        }

        if (node.has("prev_question_type")) {
            intention.setPrevQuestionType(IntentUtils.readSlot(node.get("prev_question_type"), AlarmAnswer.QuestionType.class));
        }

        return intention;
    }

    /**
     * Accepts any entity type through the wildcard; the key order of the output follows the put
     * order here, since ObjectNode keeps insertion order.
     */
    public static JsonNode write(Timer<?> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an object node; any other node kind throws
        // ClassCastException here.
        ObjectNode intentionNode = (ObjectNode)IntentUtils.writeEntityType(intention.entity_type);
        // Required slots are written with no check, so a Timer built with the no-arg constructor
        // and never filled passes null slots to writeSlot.
        intentionNode.put("relative_timestamp", IntentUtils.writeSlot(intention.relative_timestamp));
        intentionNode.put("timezone", IntentUtils.writeSlot(intention.timezone));
        intentionNode.put("keyword_type", IntentUtils.writeSlot(intention.keyword_type));
        intentionNode.put("circle", IntentUtils.writeSlot(intention.circle));

        // get is called only after isPresent, so an empty optional produces no key at all rather
        // than a null-valued one, and read then leaves it empty again on the way back.
        if (intention.circle_extra.isPresent()) {
            intentionNode.put("circle_extra", IntentUtils.writeSlot(intention.circle_extra.get()));
        }

        if (intention.datetime.isPresent()) {
            intentionNode.put("datetime", IntentUtils.writeSlot(intention.datetime.get()));
        }

        if (intention.duration.isPresent()) {
            intentionNode.put("duration", IntentUtils.writeSlot(intention.duration.get()));
        }

        if (intention.event.isPresent()) {
            intentionNode.put("event", IntentUtils.writeSlot(intention.event.get()));
        }

        if (intention.answer_type.isPresent()) {
            intentionNode.put("answer_type", IntentUtils.writeSlot(intention.answer_type.get()));
        }

        if (intention.question_type.isPresent()) {
            intentionNode.put("question_type", IntentUtils.writeSlot(intention.question_type.get()));
        }

        if (intention.prev_question_type.isPresent()) {
            intentionNode.put("prev_question_type", IntentUtils.writeSlot(intention.prev_question_type.get()));
        }

        return intentionNode;
    }

    /**
     * Supplies the stored entity type to the IntentionEntity base class on request.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
        return answer_type;
    }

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

    public Optional<Slot<String>> getEvent() {
        return event;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
        return question_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
        return prev_question_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<AlarmKeywordType> getKeywordType() {
        return keyword_type;
    }

    @Required
    public Slot<Long> getRelativeTimestamp() {
        return relative_timestamp;
    }

    @Required
    public Slot<Miai.Timezone> getTimezone() {
        return timezone;
    }

    /**
     * Optional setters return this for chaining and wrap the argument with Optional.ofNullable
     * instead of storing it directly, matching the Optional-typed fields that write inspects.
     */
    public Timer setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
        this.answer_type = Optional.ofNullable(answer_type);
        return this;
    }

    /**
     * Required setters store the slot as given without wrapping, so null stays null.
     */
    @Required
    public Timer setCircle(Slot<AlarmCircle> circle) {
        this.circle = circle;
        return this;
    }

    public Timer setCircleExtra(Slot<String> circle_extra) {
        this.circle_extra = Optional.ofNullable(circle_extra);
        return this;
    }

    public Timer setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public Timer setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public Timer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Timer setEvent(Slot<String> event) {
        this.event = Optional.ofNullable(event);
        return this;
    }

    @Required
    public Timer setKeywordType(Slot<AlarmKeywordType> keyword_type) {
        this.keyword_type = keyword_type;
        return this;
    }

    public Timer setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
        this.prev_question_type = Optional.ofNullable(prev_question_type);
        return this;
    }

    public Timer setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
        this.question_type = Optional.ofNullable(question_type);
        return this;
    }

    @Required
    public Timer setRelativeTimestamp(Slot<Long> relative_timestamp) {
        this.relative_timestamp = relative_timestamp;
        return this;
    }

    @Required
    public Timer setTimezone(Slot<Miai.Timezone> timezone) {
        this.timezone = timezone;
        return this;
    }


    /**
     * Entity type with two required slots; its static read and write use the same IntentUtils slot
     * helpers as Timer.
     */
    public static class specific implements EntityType {

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        /**
         * Leaves both slots null; read fills them right after construction.
         */
        public specific() {
        }

        public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        public static specific read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            specific entity = new specific();
            // Neither key is guarded by has, so a missing status or all reaches readSlot as null.
            entity.setStatus(IntentUtils.readSlot(node.get("status"), AlarmStatus.class));
            entity.setAll(IntentUtils.readSlot(node.get("all"), Boolean.class));
            return entity;
        }

        public static ObjectNode write(specific entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a new empty object created by the shared IntentUtils.objectMapper, then
            // adds status before all.
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            entityNode.put("status", IntentUtils.writeSlot(entity.status));
            entityNode.put("all", IntentUtils.writeSlot(entity.all));

            return entityNode;
        }

        @Required
        public Slot<Boolean> getAll() {
            return this.all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return this.status;
        }

        /**
         * Returns this for chaining and stores the slot unwrapped, null included.
         */
        @Required
        public specific setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public specific setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }

    }


    /**
     * Same fields, keys and JSON layout as specific, so the two entity types differ only by their
     * class.
     */
    public static class leftTime implements EntityType {

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public leftTime() {
        }

        public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        /**
         * Builds an empty instance and fills status, then all; either key, if missing, reaches
         * readSlot as null.
         */
        public static leftTime read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            leftTime entity = new leftTime();
            entity.setStatus(IntentUtils.readSlot(node.get("status"), AlarmStatus.class));
            entity.setAll(IntentUtils.readSlot(node.get("all"), Boolean.class));
            return entity;
        }

        /**
         * Writes status and then all onto a new object from IntentUtils.objectMapper, with no
         * presence checks.
         */
        public static ObjectNode write(leftTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            entityNode.put("status", IntentUtils.writeSlot(entity.status));
            entityNode.put("all", IntentUtils.writeSlot(entity.all));

            return entityNode;
        }

        @Required
        public Slot<Boolean> getAll() {
            return this.all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return this.status;
        }

        @Required
        public leftTime setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public leftTime setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }

    }
}
