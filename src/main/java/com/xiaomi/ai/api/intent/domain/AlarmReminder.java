/*
 * Models an alarm or reminder intent entity that is generic over an entity type T, and converts it
 * to and from a Jackson JSON tree. The static read resolves T through IntentUtils.readEntityType
 * under the name "AlarmReminder". It then fills the four @Required slots without checking for
 * their keys, and fills each optional slot only when its key exists. The static write mirrors
 * this, starting from the node IntentUtils.writeEntityType produces for T and appending the same
 * keys. The nested specific, ringtone and leftTime classes implement EntityType, so they can serve
 * as T, and each has its own read/write pair built the same way.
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
 * T is the concrete entity type this intent carries, while the second IntentionEntity type
 * argument is fixed to general.
 */
public class AlarmReminder<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type with two required slots, status and all; it has the same shape and JSON keys as
     * leftTime but is a separate class, so the two stay distinguishable as T.
     */
    public static class specific implements EntityType {
        @Required private Slot<AlarmStatus> status;
        @Required private Slot<Boolean> all;

        /**
         * Leaves both slots null until a setter or read fills them.
         */
        public specific() {
            super();
        }

        public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        /**
         * Reads both keys without a presence check; Jackson's get returns null for a missing key,
         * and that value is handed to IntentUtils.readSlot as is. Reflection exceptions raised
         * inside IntentUtils propagate to the caller.
         */
        public static specific read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            specific it = new specific();
            it.setStatus(IntentUtils.readSlot(jsonNode.get("status"), AlarmStatus.class));
            it.setAll(IntentUtils.readSlot(jsonNode.get("all"), Boolean.class));
            return it;
        }

        /**
         * Builds a fresh node from the shared IntentUtils.objectMapper and writes both keys
         * unconditionally, so the output always contains status and all.
         */
        public static ObjectNode write(specific it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("status", IntentUtils.writeSlot(it.status));
            jsonNode.put("all", IntentUtils.writeSlot(it.all));
            return jsonNode;
        }

        @Required
        public Slot<Boolean> getAll() {
            return all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return status;
        }

        /**
         * Setters return this, so a value can be built by chaining, e.g. new
         * specific().setStatus(s).setAll(a).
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
     * Entity type for a ringtone, where name is required and type is optional; type starts as an
     * empty Optional, so write omits it unless a value was set.
     */
    public static class ringtone implements EntityType {
        @Required private Slot<String> name;
        private Optional<Slot<String>> type = Optional.empty();

        public ringtone() {
            super();
        }

        public ringtone(Slot<String> name) {
            this.name = name;
        }

        /**
         * The type key is read only when jsonNode has it, so a missing key leaves type as the
         * empty Optional set at construction.
         */
        public static ringtone read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ringtone it = new ringtone();
            it.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            if (jsonNode.has("type")) {
                it.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }
            return it;
        }

        public static ObjectNode write(ringtone it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("name", IntentUtils.writeSlot(it.name));
            // Only a present type is emitted, so a ringtone read without a type key writes back
            // without one too.
            if (it.type.isPresent()) {
                jsonNode.put("type", IntentUtils.writeSlot(it.type.get()));
            }
            return jsonNode;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public ringtone setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * Wraps the slot with Optional.ofNullable; getType and write then test that wrapper with
         * isPresent.
         */
        public ringtone setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Same keys, types and read/write behaviour as specific, kept as its own class so it can be a
     * distinct T.
     */
    public static class leftTime implements EntityType {
        @Required private Slot<AlarmStatus> status;
        @Required private Slot<Boolean> all;

        public leftTime() {
            super();
        }

        public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        /**
         * Both keys are read unconditionally, in the order status then all.
         */
        public static leftTime read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            leftTime it = new leftTime();
            it.setStatus(IntentUtils.readSlot(jsonNode.get("status"), AlarmStatus.class));
            it.setAll(IntentUtils.readSlot(jsonNode.get("all"), Boolean.class));
            return it;
        }

        /**
         * Both keys are always written, whatever the slots hold.
         */
        public static ObjectNode write(leftTime it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("status", IntentUtils.writeSlot(it.status));
            jsonNode.put("all", IntentUtils.writeSlot(it.all));
            return jsonNode;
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

    private @Required Slot<Long> relative_timestamp;
    private @Required Slot<Miai.Timezone> timezone;
    private @Required Slot<AlarmKeywordType> keyword_type;
    private @Required Slot<AlarmCircle> circle;
    private Optional<Slot<String>> circle_extra = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Boolean>> repeat_ringing = Optional.empty();
    private Optional<Slot<String>> event = Optional.empty();
    /**
     * answer_type and the two question fields reuse types nested in AlarmAnswer.
     */
    private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();
    private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();
    /**
     * Holds the same QuestionType as question_type but under its own key, so the current and
     * previous question can both be carried.
     */
    private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();
    private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
    private Optional<Slot<String>> relationship = Optional.empty();
    private Optional<Slot<String>> nick_name = Optional.empty();
    /**
     * The resolved entity type; write builds its output on this value's serialized node, and
     * resolveEntityType hands it to IntentionEntity.
     */
    private @Required T entity_type;

    /**
     * Leaves entity_type and every required slot null until setters or read fill them.
     */
    public AlarmReminder() {
        super();
    }

    public AlarmReminder(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets the entity type and the four required slots; every optional slot keeps its initial
     * empty Optional.
     */
    public AlarmReminder(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone,
            Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
        this.entity_type = entity_type;
        this.relative_timestamp = relative_timestamp;
        this.timezone = timezone;
        this.keyword_type = keyword_type;
        this.circle = circle;
    }

    /**
     * Returns a raw AlarmReminder because T is chosen at runtime from the JSON and the optional
     * entityType hint. The entity type is resolved first, then the four required slots in order,
     * then each optional key only if jsonNode has it. For example, input with "event" but no
     * "datetime" key leaves getDatetime() empty while getEvent() is present.
     */
    public static AlarmReminder read(JsonNode jsonNode, Optional<String> entityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // IntentUtils.readEntityType receives jsonNode, the domain name "AlarmReminder" and the
        // entityType hint, and its result becomes T.
        AlarmReminder it = new AlarmReminder<>(IntentUtils.readEntityType(jsonNode, "AlarmReminder", entityType));
        // Required keys are fetched with get and passed straight to readSlot, with no has check.
        it.setRelativeTimestamp(IntentUtils.readSlot(jsonNode.get("relative_timestamp"), Long.class));
        it.setTimezone(IntentUtils.readSlot(jsonNode.get("timezone"), Miai.Timezone.class));
        it.setKeywordType(IntentUtils.readSlot(jsonNode.get("keyword_type"), AlarmKeywordType.class));
        it.setCircle(IntentUtils.readSlot(jsonNode.get("circle"), AlarmCircle.class));
        // Each optional key is guarded by has, so an absent key leaves the field at its empty
        // Optional instead of passing a missing node to readSlot.
        if (jsonNode.has("circle_extra")) {
            it.setCircleExtra(IntentUtils.readSlot(jsonNode.get("circle_extra"), String.class));
        }
        if (jsonNode.has("datetime")) {
            it.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }
        if (jsonNode.has("duration")) {
            it.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }
        if (jsonNode.has("repeat_ringing")) {
            it.setRepeatRinging(IntentUtils.readSlot(jsonNode.get("repeat_ringing"), Boolean.class));
        }
        if (jsonNode.has("event")) {
            it.setEvent(IntentUtils.readSlot(jsonNode.get("event"), String.class));
        }
        if (jsonNode.has("answer_type")) {
            it.setAnswerType(IntentUtils.readSlot(jsonNode.get("answer_type"), AlarmAnswer.AnswerType.class));
        }
        if (jsonNode.has("question_type")) {
            it.setQuestionType(IntentUtils.readSlot(jsonNode.get("question_type"), AlarmAnswer.QuestionType.class));
        }
        // question_type and prev_question_type both parse as AlarmAnswer.QuestionType but go into
        // separate fields.
        if (jsonNode.has("prev_question_type")) {
            it.setPrevQuestionType(
                    IntentUtils.readSlot(jsonNode.get("prev_question_type"), AlarmAnswer.QuestionType.class));
        }
        if (jsonNode.has("time_is_lunar")) {
            it.setTimeIsLunar(IntentUtils.readSlot(jsonNode.get("time_is_lunar"), Boolean.class));
        }
        if (jsonNode.has("relationship")) {
            it.setRelationship(IntentUtils.readSlot(jsonNode.get("relationship"), String.class));
        }
        if (jsonNode.has("nick_name")) {
            it.setNickName(IntentUtils.readSlot(jsonNode.get("nick_name"), String.class));
        }
        return it;
    }

    /**
     * Casts the node returned by IntentUtils.writeEntityType to ObjectNode, so the slot keys land
     * in the same object the entity type was written into. A ClassCastException follows if that
     * node is not an ObjectNode.
     */
    public static JsonNode write(AlarmReminder it)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(it.entity_type);
        // Required slots are written with no presence check, in the same order read uses.
        jsonNode.put("relative_timestamp", IntentUtils.writeSlot(it.relative_timestamp));
        jsonNode.put("timezone", IntentUtils.writeSlot(it.timezone));
        jsonNode.put("keyword_type", IntentUtils.writeSlot(it.keyword_type));
        jsonNode.put("circle", IntentUtils.writeSlot(it.circle));
        // Because it is a raw AlarmReminder, get() on these Optional fields yields an erased type,
        // hence the (Slot) casts before writeSlot. Each optional key is emitted only when its
        // wrapper is present.
        if (it.circle_extra.isPresent()) {
            jsonNode.put("circle_extra", IntentUtils.writeSlot((Slot) it.circle_extra.get()));
        }
        if (it.datetime.isPresent()) {
            jsonNode.put("datetime", IntentUtils.writeSlot((Slot) it.datetime.get()));
        }
        if (it.duration.isPresent()) {
            jsonNode.put("duration", IntentUtils.writeSlot((Slot) it.duration.get()));
        }
        if (it.repeat_ringing.isPresent()) {
            jsonNode.put("repeat_ringing", IntentUtils.writeSlot((Slot) it.repeat_ringing.get()));
        }
        if (it.event.isPresent()) {
            jsonNode.put("event", IntentUtils.writeSlot((Slot) it.event.get()));
        }
        if (it.answer_type.isPresent()) {
            jsonNode.put("answer_type", IntentUtils.writeSlot((Slot) it.answer_type.get()));
        }
        if (it.question_type.isPresent()) {
            jsonNode.put("question_type", IntentUtils.writeSlot((Slot) it.question_type.get()));
        }
        if (it.prev_question_type.isPresent()) {
            jsonNode.put("prev_question_type", IntentUtils.writeSlot((Slot) it.prev_question_type.get()));
        }
        if (it.time_is_lunar.isPresent()) {
            jsonNode.put("time_is_lunar", IntentUtils.writeSlot((Slot) it.time_is_lunar.get()));
        }
        if (it.relationship.isPresent()) {
            jsonNode.put("relationship", IntentUtils.writeSlot((Slot) it.relationship.get()));
        }
        if (it.nick_name.isPresent()) {
            jsonNode.put("nick_name", IntentUtils.writeSlot((Slot) it.nick_name.get()));
        }
        return jsonNode;
    }

    /**
     * Optional getters return the wrapper itself, so callers test isPresent before calling get.
     */
    public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
        return answer_type;
    }

    public @Required Slot<AlarmCircle> getCircle() {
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

    /**
     * Overrides the IntentionEntity hook and returns the same field as getEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public @Required T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getEvent() {
        return event;
    }

    public @Required Slot<AlarmKeywordType> getKeywordType() {
        return keyword_type;
    }

    public Optional<Slot<String>> getNickName() {
        return nick_name;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
        return prev_question_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
        return question_type;
    }

    public Optional<Slot<String>> getRelationship() {
        return relationship;
    }

    public @Required Slot<Long> getRelativeTimestamp() {
        return relative_timestamp;
    }

    public Optional<Slot<Boolean>> getRepeatRinging() {
        return repeat_ringing;
    }

    public Optional<Slot<Boolean>> getTimeIsLunar() {
        return time_is_lunar;
    }

    public @Required Slot<Miai.Timezone> getTimezone() {
        return timezone;
    }

    /**
     * Optional setters wrap the argument with Optional.ofNullable and return this for chaining.
     */
    public AlarmReminder setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
        this.answer_type = Optional.ofNullable(answer_type);
        return this;
    }

    /**
     * Required setters store the slot directly, without any wrapper.
     */
    public @Required AlarmReminder setCircle(Slot<AlarmCircle> circle) {
        this.circle = circle;
        return this;
    }

    public AlarmReminder setCircleExtra(Slot<String> circle_extra) {
        this.circle_extra = Optional.ofNullable(circle_extra);
        return this;
    }

    public AlarmReminder setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public AlarmReminder setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Replaces T and leaves every slot as it was.
     */
    public @Required AlarmReminder setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public AlarmReminder setEvent(Slot<String> event) {
        this.event = Optional.ofNullable(event);
        return this;
    }

    public @Required AlarmReminder setKeywordType(Slot<AlarmKeywordType> keyword_type) {
        this.keyword_type = keyword_type;
        return this;
    }

    public AlarmReminder setNickName(Slot<String> nick_name) {
        this.nick_name = Optional.ofNullable(nick_name);
        return this;
    }

    public AlarmReminder setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
        this.prev_question_type = Optional.ofNullable(prev_question_type);
        return this;
    }

    public AlarmReminder setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
        this.question_type = Optional.ofNullable(question_type);
        return this;
    }

    public AlarmReminder setRelationship(Slot<String> relationship) {
        this.relationship = Optional.ofNullable(relationship);
        return this;
    }

    public @Required AlarmReminder setRelativeTimestamp(Slot<Long> relative_timestamp) {
        this.relative_timestamp = relative_timestamp;
        return this;
    }

    public AlarmReminder setRepeatRinging(Slot<Boolean> repeat_ringing) {
        this.repeat_ringing = Optional.ofNullable(repeat_ringing);
        return this;
    }

    public AlarmReminder setTimeIsLunar(Slot<Boolean> time_is_lunar) {
        this.time_is_lunar = Optional.ofNullable(time_is_lunar);
        return this;
    }

    public @Required AlarmReminder setTimezone(Slot<Miai.Timezone> timezone) {
        this.timezone = timezone;
        return this;
    }
}
