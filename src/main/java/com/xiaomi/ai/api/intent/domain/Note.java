/*
 * Converts a note intent between Jackson JSON trees and typed Java objects, and holds the nested
 * entity kinds, value holders and enums that intent uses. Each entity class pairs a static
 * read(JsonNode) with a static write(data). read starts from an empty instance, checks for each
 * JSON key and fills only the slots whose keys exist. write builds an ObjectNode from
 * IntentUtils.objectMapper and adds a key only for each slot that holds a value. Required slots
 * are read and written with no presence check. Nested values such as TimeTypeInfo and Condition
 * have no read or write of their own; IntentUtils.readSlot and writeSlot handle them by class.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Top-level note entity, generic over its entity type T, which lives in entity_type and is
 * returned through getEntityTypeValue. Every other slot is an Optional that starts empty, so a
 * Note built with either constructor serializes to the entity type's node plus only the slots set
 * afterwards.
 */
public class Note<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Value holder for a time expression with four independent parts, all empty until set, and no
     * rule that only one is filled. It has no read or write of its own; food reaches it through
     * IntentUtils.readSlot(..., TimeTypeInfo.class) and writeSlot for its expiratio_date and
     * shelf_life slots.
     */
    public static class TimeTypeInfo implements DomainType {
        /**
         * Unlike the entity slots, these fields hold bare Miai values rather than Slot wrappers,
         * because the whole TimeTypeInfo is itself the payload of one Slot.
         */
        private Optional<Miai.Datetime> datetime = Optional.empty();

        public Optional<Miai.Datetime> getDatetime() {
            return datetime;
        }

        public TimeTypeInfo setDatetime(Miai.Datetime datetime) {
            // Each setter returns this so that several parts can be set in one chained expression.
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        /**
         * A date part that can sit beside or replace the datetime part; nothing here checks that
         * the two agree.
         */
        private Optional<Miai.Date> date = Optional.empty();

        public Optional<Miai.Date> getDate() {
            return date;
        }

        public TimeTypeInfo setDate(Miai.Date date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        /**
         * Duration part, kept apart from the interval part below; a caller may set both.
         */
        private Optional<Miai.Duration> duration = Optional.empty();

        public Optional<Miai.Duration> getDuration() {
            return duration;
        }

        public TimeTypeInfo setDuration(Miai.Duration duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        /**
         * Interval part; like the other three it is read back through its getter as an Optional
         * that may be empty.
         */
        private Optional<Miai.TimeInterval> interval = Optional.empty();

        public Optional<Miai.TimeInterval> getInterval() {
            return interval;
        }

        public TimeTypeInfo setInterval(Miai.TimeInterval interval) {
            this.interval = Optional.ofNullable(interval);
            return this;
        }
    }

    /**
     * Entity kind for a stored food item, with four optional slots and no required slot, so an
     * empty JSON object reads into an instance with every slot empty.
     */
    public static class food implements EntityType {
        /**
         * Builds a food from a JSON object by probing each known key. Keys not listed here are
         * ignored, and a key whose slot type cannot be built makes readSlot fail with one of the
         * declared reflection exceptions, which this method passes on unchanged.
         */
        public static food read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            // Starts with every slot empty; only keys found below are filled in.
            com.xiaomi.ai.api.intent.domain.Note.food food = new food();

            // JsonNode.has is true even when the key maps to an explicit JSON null, so such a key
            // still reaches readSlot instead of being skipped.
            if (node.has("storage_type")) {
                food.setStorageType(IntentUtils.readSlot(node.get("storage_type"), NoteFoodStorageType.class));
            }

            if (node.has("name")) {
                food.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            // The key and the slot use the spelling expiratio_date; JSON carrying any other
            // spelling of this key is not matched and leaves the slot empty.
            if (node.has("expiratio_date")) {
                food.setExpiratioDate(IntentUtils.readSlot(node.get("expiratio_date"), com.xiaomi.ai.api.intent.domain.Note.TimeTypeInfo.class));
            }

            // Shelf life uses the same TimeTypeInfo holder as the expiry slot, so either one may
            // carry a datetime, date, duration or interval.
            if (node.has("shelf_life")) {
                food.setShelfLife(IntentUtils.readSlot(node.get("shelf_life"), com.xiaomi.ai.api.intent.domain.Note.TimeTypeInfo.class));
            }
            // Slots whose keys were missing stay empty, so write on this result emits only the
            // keys that were read.
            return food;
        }

        /**
         * Reverses read: each present slot becomes one key, so an all-empty food writes as an
         * empty JSON object.
         */
        public static ObjectNode write(com.xiaomi.ai.api.intent.domain.Note.food data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            // A fresh ObjectNode per call; Jackson keeps insertion order, so output keys follow
            // the order of the blocks below.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Reads the private field directly rather than through the getter; both return the
            // same Optional.
            if (data.storage_type.isPresent()) {
                node.put("storage_type", IntentUtils.writeSlot(data.storage_type.get()));
            }

            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            // Written under the same expiratio_date key that read looks for, so a written node
            // reads back into the same slot.
            if (data.expiratio_date.isPresent()) {
                node.put("expiratio_date", IntentUtils.writeSlot(data.expiratio_date.get()));
            }

            if (data.shelf_life.isPresent()) {
                node.put("shelf_life", IntentUtils.writeSlot(data.shelf_life.get()));
            }

            // Returned to the caller with no further shaping; the caller decides where it is
            // nested.
            return node;
        }

        /**
         * Storage category, typed by NoteFoodStorageType and wrapped in a Slot like every entity
         * slot in this file.
         */
        private Optional<Slot<NoteFoodStorageType>> storage_type = Optional.empty();

        public Optional<Slot<NoteFoodStorageType>> getStorageType() {
            return storage_type;
        }

        /**
         * Wraps the argument with Optional.ofNullable and returns this for chaining; write later
         * checks isPresent on the result.
         */
        public com.xiaomi.ai.api.intent.domain.Note.food setStorageType(Slot<NoteFoodStorageType> storage_type_value) {
            this.storage_type = Optional.ofNullable(storage_type_value);
            return this;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.food setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        /**
         * Expiry slot whose value is a TimeTypeInfo rather than a Miai time type, so several time
         * forms fit in one slot.
         */
        private Optional<Slot<TimeTypeInfo>> expiratio_date = Optional.empty();

        public Optional<Slot<TimeTypeInfo>> getExpiratioDate() {
            return expiratio_date;
        }

        public com.xiaomi.ai.api.intent.domain.Note.food setExpiratioDate(Slot<TimeTypeInfo> expiratio_date_value) {
            this.expiratio_date = Optional.ofNullable(expiratio_date_value);
            return this;
        }

        /**
         * Shelf-life slot, shaped exactly like the expiry slot.
         */
        private Optional<Slot<TimeTypeInfo>> shelf_life = Optional.empty();

        public Optional<Slot<TimeTypeInfo>> getShelfLife() {
            return shelf_life;
        }

        public com.xiaomi.ai.api.intent.domain.Note.food setShelfLife(Slot<TimeTypeInfo> shelf_life_value) {
            this.shelf_life = Optional.ofNullable(shelf_life_value);
            return this;
        }

    }

    /**
     * Calendar entity kind with one required slot, keyword_type, and nine optional ones. Four
     * members (date_time, duration, time_is_lunar, keyword_type) are marked deprecated but are
     * still read and written like the rest.
     */
    public static class calendar implements EntityType {
        /**
         * Reads keyword_type first with no presence check, then probes the eight optional keys one
         * by one in the same way as food.read.
         */
        public static calendar read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            calendar data = new calendar();
            // No has() guard here: if the key is absent, JsonNode.get returns Java null and that
            // null is passed to readSlot, whose handling then decides what keyword_type holds.
            data.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));

            if (node.has("date_time")) {
                data.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
            }

            if (node.has("duration")) {
                data.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }

            if (node.has("nick_name")) {
                data.setNickName(IntentUtils.readSlot(node.get("nick_name"), String.class));
            }

            // Lunar flag is read as a Boolean slot; its value is taken as readSlot gives it and is
            // not applied to date_time here.
            if (node.has("time_is_lunar")) {
                data.setTimeIsLunar(IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class));
            }

            if (node.has("relationship")) {
                data.setRelationship(IntentUtils.readSlot(node.get("relationship"), String.class));
            }

            // calendar_type, period_type and nuclein_type each use their own enum class, all
            // passed to readSlot the same way.
            if (node.has("calendar_type")) {
                data.setCalendarType(IntentUtils.readSlot(node.get("calendar_type"), NoteCalendarType.class));
            }

            if (node.has("exam_name")) {
                data.setExamName(IntentUtils.readSlot(node.get("exam_name"), String.class));
            }

            if (node.has("period_type")) {
                data.setPeriodType(IntentUtils.readSlot(node.get("period_type"), NotePeriodType.class));
            }

            if (node.has("nuclein_type")) {
                data.setNucleinType(IntentUtils.readSlot(node.get("nuclein_type"), NoteNucleinType.class));
            }
            // Returns the filled calendar even if keyword_type came back null from readSlot;
            // nothing here checks the Required marker.
            return data;
        }

        /**
         * Writes keyword_type first and always, then each optional slot only when present.
         */
        public static ObjectNode write(calendar data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // keyword_type is a bare Slot, not an Optional, so it is passed straight to writeSlot
            // with no isPresent test.
            node.put("keyword_type", IntentUtils.writeSlot(data.keyword_type));
            // Each following block has the same form: test the Optional, unwrap it, and write the
            // Slot under the key read uses.
            if (data.date_time.isPresent()) {
                node.put("date_time", IntentUtils.writeSlot(data.date_time.get()));
            }

            if (data.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(data.duration.get()));
            }

            if (data.nick_name.isPresent()) {
                node.put("nick_name", IntentUtils.writeSlot(data.nick_name.get()));
            }

            if (data.time_is_lunar.isPresent()) {
                node.put("time_is_lunar", IntentUtils.writeSlot(data.time_is_lunar.get()));
            }

            if (data.relationship.isPresent()) {
                node.put("relationship", IntentUtils.writeSlot(data.relationship.get()));
            }

            if (data.calendar_type.isPresent()) {
                node.put("calendar_type", IntentUtils.writeSlot(data.calendar_type.get()));
            }

            if (data.exam_name.isPresent()) {
                node.put("exam_name", IntentUtils.writeSlot(data.exam_name.get()));
            }

            if (data.period_type.isPresent()) {
                node.put("period_type", IntentUtils.writeSlot(data.period_type.get()));
            }

            if (data.nuclein_type.isPresent()) {
                node.put("nuclein_type", IntentUtils.writeSlot(data.nuclein_type.get()));
            }
            // Key order in the output is keyword_type, then the optional keys in field order,
            // regardless of the order in the input JSON.
            return node;
        }

        /**
         * Deprecated, but read and write still carry it under date_time, so old payloads keep
         * their value.
         */
        @Deprecated
        private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();

        @Deprecated
        public Optional<Slot<Miai.Datetime>> getDateTime() {
            return date_time;
        }

        @Deprecated
        public com.xiaomi.ai.api.intent.domain.Note.calendar setDateTime(Slot<Miai.Datetime> date_time_value) {
            this.date_time = Optional.ofNullable(date_time_value);
            return this;
        }

        /**
         * Deprecated duration slot, still carried by read and write under the duration key.
         */
        @Deprecated
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        @Deprecated
        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        @Deprecated
        public com.xiaomi.ai.api.intent.domain.Note.calendar setDuration(Slot<Miai.Duration> duration_value) {
            this.duration = Optional.ofNullable(duration_value);
            return this;
        }

        /**
         * Nickname text slot; not deprecated, read from nick_name.
         */
        private Optional<Slot<String>> nick_name = Optional.empty();

        public Optional<Slot<String>> getNickName() {
            return nick_name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setNickName(Slot<String> nick_name_value) {
            this.nick_name = Optional.ofNullable(nick_name_value);
            return this;
        }

        /**
         * Deprecated lunar flag kept as a Boolean slot.
         */
        @Deprecated
        private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();

        @Deprecated
        public Optional<Slot<Boolean>> getTimeIsLunar() {
            return time_is_lunar;
        }

        @Deprecated
        public com.xiaomi.ai.api.intent.domain.Note.calendar setTimeIsLunar(Slot<Boolean> time_is_lunar_value) {
            this.time_is_lunar = Optional.ofNullable(time_is_lunar_value);
            return this;
        }

        /**
         * Free-text relationship slot with no enum behind it.
         */
        private Optional<Slot<String>> relationship = Optional.empty();

        public Optional<Slot<String>> getRelationship() {
            return relationship;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setRelationship(Slot<String> relationship_value) {
            this.relationship = Optional.ofNullable(relationship_value);
            return this;
        }

        /**
         * Calendar category, typed by NoteCalendarType.
         */
        private Optional<Slot<NoteCalendarType>> calendar_type = Optional.empty();

        public Optional<Slot<NoteCalendarType>> getCalendarType() {
            return calendar_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setCalendarType(Slot<NoteCalendarType> calendar_type_value) {
            this.calendar_type = Optional.ofNullable(calendar_type_value);
            return this;
        }

        private Optional<Slot<String>> exam_name = Optional.empty();

        public Optional<Slot<String>> getExamName() {
            return exam_name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setExamName(Slot<String> exam_name_value) {
            this.exam_name = Optional.ofNullable(exam_name_value);
            return this;
        }

        /**
         * Period category, typed by NotePeriodType.
         */
        private Optional<Slot<NotePeriodType>> period_type = Optional.empty();

        public Optional<Slot<NotePeriodType>> getPeriodType() {
            return period_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setPeriodType(Slot<NotePeriodType> period_type_value) {
            this.period_type = Optional.ofNullable(period_type_value);
            return this;
        }

        /**
         * Typed by NoteNucleinType; read and written under nuclein_type.
         */
        private Optional<Slot<NoteNucleinType>> nuclein_type = Optional.empty();

        public Optional<Slot<NoteNucleinType>> getNucleinType() {
            return nuclein_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.calendar setNucleinType(Slot<NoteNucleinType> nuclein_type_value) {
            this.nuclein_type = Optional.ofNullable(nuclein_type_value);
            return this;
        }

        /**
         * Required and deprecated at once; it is the only non-Optional slot in calendar, so it is
         * null until a setter or the one-argument constructor fills it.
         */
        @Deprecated
        @Required
        private Slot<AlarmKeywordType> keyword_type;

        @Deprecated
        @Required
        public Slot<AlarmKeywordType> getKeywordType() {
            return keyword_type;
        }

        /**
         * Stores the argument as is, with no Optional wrapping, so passing null leaves
         * keyword_type null.
         */
        @Deprecated
        @Required
        public com.xiaomi.ai.api.intent.domain.Note.calendar setKeywordType(Slot<AlarmKeywordType> keyword_type_value) {
            this.keyword_type = keyword_type_value;
            return this;
        }

        /**
         * No-arg form used by read; keyword_type stays null until setKeywordType runs.
         */
        public calendar() {
        }

        /**
         * Fills the required slot up front; the optional slots still start empty.
         */
        public calendar(Slot<AlarmKeywordType> keyword_type_value) {
            this.keyword_type = keyword_type_value;
        }
    }

    /**
     * Exam entity kind: one required keyword_type slot plus optional date_time, duration and
     * event, handled like calendar but with none of them deprecated.
     */
    public static class examInfo implements EntityType {
        /**
         * Same pattern as calendar.read with a shorter key list.
         */
        public static examInfo read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            examInfo data = new examInfo();
            // Read without a has() check, as in calendar; a missing key hands Java null to
            // readSlot.
            data.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
            if (node.has("date_time")) {
                data.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
            }

            if (node.has("duration")) {
                data.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }

            if (node.has("event")) {
                data.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
            }
            // The returned object may still have keyword_type null if readSlot produced null.
            return data;
        }

        /**
         * Writes keyword_type unconditionally, then the three optional keys when present.
         */
        public static ObjectNode write(examInfo data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // writeSlot receives the bare field; if it is null, the outcome depends on how
            // writeSlot treats a null Slot.
            node.put("keyword_type", IntentUtils.writeSlot(data.keyword_type));
            if (data.date_time.isPresent()) {
                node.put("date_time", IntentUtils.writeSlot(data.date_time.get()));
            }

            if (data.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(data.duration.get()));
            }

            if (data.event.isPresent()) {
                node.put("event", IntentUtils.writeSlot(data.event.get()));
            }
            return node;
        }

        /**
         * Not deprecated here, unlike the same-named slot in calendar.
         */
        private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDateTime() {
            return date_time;
        }

        public com.xiaomi.ai.api.intent.domain.Note.examInfo setDateTime(Slot<Miai.Datetime> date_time_value) {
            this.date_time = Optional.ofNullable(date_time_value);
            return this;
        }

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public com.xiaomi.ai.api.intent.domain.Note.examInfo setDuration(Slot<Miai.Duration> duration_value) {
            this.duration = Optional.ofNullable(duration_value);
            return this;
        }

        /**
         * Free-text event slot read from the event key.
         */
        private Optional<Slot<String>> event = Optional.empty();

        public Optional<Slot<String>> getEvent() {
            return event;
        }

        public com.xiaomi.ai.api.intent.domain.Note.examInfo setEvent(Slot<String> event_value) {
            this.event = Optional.ofNullable(event_value);
            return this;
        }

        /**
         * Required slot set by the constructor or the setter; there is no default value.
         */
        @Required
        private Slot<AlarmKeywordType> keyword_type;

        @Required
        public Slot<AlarmKeywordType> getKeywordType() {
            return keyword_type;
        }

        @Required
        public com.xiaomi.ai.api.intent.domain.Note.examInfo setKeywordType(Slot<AlarmKeywordType> keyword_type_value) {
            this.keyword_type = keyword_type_value;
            return this;
        }

        /**
         * Used by read, which then sets keyword_type itself.
         */
        public examInfo() {
        }

        /**
         * Sets only keyword_type; everything else stays empty until set.
         */
        public examInfo(Slot<AlarmKeywordType> keyword_type_value) {
            this.keyword_type = keyword_type_value;
        }
    }

    /**
     * Infant body entity kind with five optional slots; infantFood, infantMilk, infantPee and
     * infantSleep below use the same five keys and slot types, so a JSON object for one reads the
     * same way into any of them.
     */
    public static class infantBodyInfo implements EntityType {
        /**
         * Probes name, datetime, unit, how_long and how_many; with no required slots, an empty
         * object gives an all-empty instance.
         */
        public static infantBodyInfo read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            infantBodyInfo data = new infantBodyInfo();

            if (node.has("name")) {
                data.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("datetime")) {
                data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            // The unit is a Miai.MeasureUnit slot, separate from the quantity in how_many.
            if (node.has("unit")) {
                data.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }

            // how_long and how_many are plain String slots, so numeric text is kept as given and
            // not parsed here.
            if (node.has("how_long")) {
                data.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }

            if (node.has("how_many")) {
                data.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return data;
        }

        /**
         * Emits the five keys in fixed order, skipping any slot that is empty.
         */
        public static ObjectNode write(infantBodyInfo data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            if (data.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(data.datetime.get()));
            }

            if (data.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(data.unit.get()));
            }

            if (data.how_long.isPresent()) {
                node.put("how_long", IntentUtils.writeSlot(data.how_long.get()));
            }

            if (data.how_many.isPresent()) {
                node.put("how_many", IntentUtils.writeSlot(data.how_many.get()));
            }
            return node;
        }

        /**
         * Name text slot, optional like every slot in this class.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantBodyInfo setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        /**
         * Time of the recorded event as a Miai.Datetime slot.
         */
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantBodyInfo setDatetime(Slot<Miai.Datetime> datetime_value) {
            this.datetime = Optional.ofNullable(datetime_value);
            return this;
        }

        /**
         * Measure unit that goes with how_many.
         */
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return unit;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantBodyInfo setUnit(Slot<Miai.MeasureUnit> unit_value) {
            this.unit = Optional.ofNullable(unit_value);
            return this;
        }

        /**
         * Length of time as free text.
         */
        private Optional<Slot<String>> how_long = Optional.empty();

        public Optional<Slot<String>> getHowLong() {
            return how_long;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantBodyInfo setHowLong(Slot<String> how_long_value) {
            this.how_long = Optional.ofNullable(how_long_value);
            return this;
        }

        /**
         * Amount as free text; pairs with unit when both are set.
         */
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<String>> getHowMany() {
            return how_many;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantBodyInfo setHowMany(Slot<String> how_many_value) {
            this.how_many = Optional.ofNullable(how_many_value);
            return this;
        }

    }

    /**
     * Same five-slot shape as infantBodyInfo; only the class differs, so the caller's chosen
     * entity type decides which one is built.
     */
    public static class infantFood implements EntityType {
        /**
         * Identical key probing to infantBodyInfo.read.
         */
        public static infantFood read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            infantFood data = new infantFood();

            if (node.has("name")) {
                data.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("datetime")) {
                data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("unit")) {
                data.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }

            if (node.has("how_long")) {
                data.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }

            if (node.has("how_many")) {
                data.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return data;
        }

        /**
         * Identical output layout to infantBodyInfo.write.
         */
        public static ObjectNode write(infantFood data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            if (data.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(data.datetime.get()));
            }

            if (data.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(data.unit.get()));
            }

            if (data.how_long.isPresent()) {
                node.put("how_long", IntentUtils.writeSlot(data.how_long.get()));
            }

            if (data.how_many.isPresent()) {
                node.put("how_many", IntentUtils.writeSlot(data.how_many.get()));
            }
            return node;
        }

        /**
         * Each slot below matches the same-named slot in infantBodyInfo in key and type.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantFood setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantFood setDatetime(Slot<Miai.Datetime> datetime_value) {
            this.datetime = Optional.ofNullable(datetime_value);
            return this;
        }

        /**
         * Unit slot for the amount in how_many.
         */
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return unit;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantFood setUnit(Slot<Miai.MeasureUnit> unit_value) {
            this.unit = Optional.ofNullable(unit_value);
            return this;
        }

        private Optional<Slot<String>> how_long = Optional.empty();

        public Optional<Slot<String>> getHowLong() {
            return how_long;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantFood setHowLong(Slot<String> how_long_value) {
            this.how_long = Optional.ofNullable(how_long_value);
            return this;
        }

        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<String>> getHowMany() {
            return how_many;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantFood setHowMany(Slot<String> how_many_value) {
            this.how_many = Optional.ofNullable(how_many_value);
            return this;
        }

    }

    /**
     * Milk record entity kind, with the same five optional slots as the other infant kinds.
     */
    public static class infantMilk implements EntityType {
        /**
         * Probes the same five keys as the other infant readers.
         */
        public static infantMilk read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            infantMilk data = new infantMilk();

            if (node.has("name")) {
                data.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("datetime")) {
                data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("unit")) {
                data.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }

            if (node.has("how_long")) {
                data.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }

            if (node.has("how_many")) {
                data.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return data;
        }

        /**
         * Same five-key output as the other infant writers.
         */
        public static ObjectNode write(infantMilk data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            if (data.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(data.datetime.get()));
            }

            if (data.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(data.unit.get()));
            }

            if (data.how_long.isPresent()) {
                node.put("how_long", IntentUtils.writeSlot(data.how_long.get()));
            }

            if (data.how_many.isPresent()) {
                node.put("how_many", IntentUtils.writeSlot(data.how_many.get()));
            }
            return node;
        }

        /**
         * The slots below repeat the shared infant layout: name, datetime, unit, how_long,
         * how_many.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantMilk setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantMilk setDatetime(Slot<Miai.Datetime> datetime_value) {
            this.datetime = Optional.ofNullable(datetime_value);
            return this;
        }

        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return unit;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantMilk setUnit(Slot<Miai.MeasureUnit> unit_value) {
            this.unit = Optional.ofNullable(unit_value);
            return this;
        }

        private Optional<Slot<String>> how_long = Optional.empty();

        public Optional<Slot<String>> getHowLong() {
            return how_long;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantMilk setHowLong(Slot<String> how_long_value) {
            this.how_long = Optional.ofNullable(how_long_value);
            return this;
        }

        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<String>> getHowMany() {
            return how_many;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantMilk setHowMany(Slot<String> how_many_value) {
            this.how_many = Optional.ofNullable(how_many_value);
            return this;
        }

    }

    /**
     * Pee record entity kind, with the shared five-slot infant layout.
     */
    public static class infantPee implements EntityType {
        /**
         * Reads the shared five keys; absent keys leave their slots empty.
         */
        public static infantPee read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            infantPee data = new infantPee();

            if (node.has("name")) {
                data.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("datetime")) {
                data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("unit")) {
                data.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }

            if (node.has("how_long")) {
                data.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }

            if (node.has("how_many")) {
                data.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return data;
        }

        /**
         * Writes only the present slots, in the fixed order name, datetime, unit, how_long,
         * how_many.
         */
        public static ObjectNode write(infantPee data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            if (data.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(data.datetime.get()));
            }

            if (data.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(data.unit.get()));
            }

            if (data.how_long.isPresent()) {
                node.put("how_long", IntentUtils.writeSlot(data.how_long.get()));
            }

            if (data.how_many.isPresent()) {
                node.put("how_many", IntentUtils.writeSlot(data.how_many.get()));
            }
            return node;
        }

        /**
         * Name slot as in the other infant kinds.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantPee setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantPee setDatetime(Slot<Miai.Datetime> datetime_value) {
            this.datetime = Optional.ofNullable(datetime_value);
            return this;
        }

        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return unit;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantPee setUnit(Slot<Miai.MeasureUnit> unit_value) {
            this.unit = Optional.ofNullable(unit_value);
            return this;
        }

        private Optional<Slot<String>> how_long = Optional.empty();

        public Optional<Slot<String>> getHowLong() {
            return how_long;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantPee setHowLong(Slot<String> how_long_value) {
            this.how_long = Optional.ofNullable(how_long_value);
            return this;
        }

        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<String>> getHowMany() {
            return how_many;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantPee setHowMany(Slot<String> how_many_value) {
            this.how_many = Optional.ofNullable(how_many_value);
            return this;
        }

    }

    /**
     * Sleep record entity kind, last of the five infant kinds, with the same slots.
     */
    public static class infantSleep implements EntityType {
        /**
         * Same probing as the other infant readers.
         */
        public static infantSleep read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            infantSleep data = new infantSleep();

            if (node.has("name")) {
                data.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("datetime")) {
                data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("unit")) {
                data.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }

            if (node.has("how_long")) {
                data.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }

            if (node.has("how_many")) {
                data.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return data;
        }

        /**
         * Same output as the other infant writers.
         */
        public static ObjectNode write(infantSleep data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            if (data.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(data.datetime.get()));
            }

            if (data.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(data.unit.get()));
            }

            if (data.how_long.isPresent()) {
                node.put("how_long", IntentUtils.writeSlot(data.how_long.get()));
            }

            if (data.how_many.isPresent()) {
                node.put("how_many", IntentUtils.writeSlot(data.how_many.get()));
            }
            return node;
        }

        /**
         * Slots as in the other infant kinds; how_long is free text here as well.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantSleep setName(Slot<String> name_value) {
            this.name = Optional.ofNullable(name_value);
            return this;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantSleep setDatetime(Slot<Miai.Datetime> datetime_value) {
            this.datetime = Optional.ofNullable(datetime_value);
            return this;
        }

        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return unit;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantSleep setUnit(Slot<Miai.MeasureUnit> unit_value) {
            this.unit = Optional.ofNullable(unit_value);
            return this;
        }

        private Optional<Slot<String>> how_long = Optional.empty();

        public Optional<Slot<String>> getHowLong() {
            return how_long;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantSleep setHowLong(Slot<String> how_long_value) {
            this.how_long = Optional.ofNullable(how_long_value);
            return this;
        }

        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<String>> getHowMany() {
            return how_many;
        }

        public com.xiaomi.ai.api.intent.domain.Note.infantSleep setHowMany(Slot<String> how_many_value) {
            this.how_many = Optional.ofNullable(how_many_value);
            return this;
        }

    }

    /**
     * Location entity kind pairing a place (loc) with an item (good); both are required, and only
     * good_type is optional.
     */
    public static class location implements EntityType {
        /**
         * Reads loc and good with no presence checks, then good_type only if its key exists.
         */
        public static location read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            location data = new location();

            // Without a has() guard, a missing loc key hands Java null to readSlot.
            data.setLoc(IntentUtils.readSlot(node.get("loc"), String.class));

            // Same unguarded read for good; the order of these two calls does not matter since
            // neither depends on the other.
            data.setGood(IntentUtils.readSlot(node.get("good"), String.class));

            // The only optional key in this class.
            if (node.has("good_type")) {
                data.setGoodType(IntentUtils.readSlot(node.get("good_type"), NoteGoodType.class));
            }
            return data;
        }

        /**
         * Always writes loc and good, then good_type when present.
         */
        public static ObjectNode write(location data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Both required fields go straight to writeSlot; a null field here depends on
            // writeSlot's handling of null.
            node.put("loc", IntentUtils.writeSlot(data.loc));
            node.put("good", IntentUtils.writeSlot(data.good));
            if (data.good_type.isPresent()) {
                node.put("good_type", IntentUtils.writeSlot(data.good_type.get()));
            }
            return node;
        }

        /**
         * Required place slot; null after the no-arg constructor until setLoc or read fills it.
         */
        @Required
        private Slot<String> loc;

        @Required
        public Slot<String> getLoc() {
            return loc;
        }

        @Required
        public com.xiaomi.ai.api.intent.domain.Note.location setLoc(Slot<String> loc_value) {
            this.loc = loc_value;
            return this;
        }

        /**
         * Required item slot, filled the same way as loc.
         */
        @Required
        private Slot<String> good;

        @Required
        public Slot<String> getGood() {
            return good;
        }

        @Required
        public com.xiaomi.ai.api.intent.domain.Note.location setGood(Slot<String> good_value) {
            this.good = good_value;
            return this;
        }

        /**
         * Optional item category typed by NoteGoodType.
         */
        private Optional<Slot<NoteGoodType>> good_type = Optional.empty();

        public Optional<Slot<NoteGoodType>> getGoodType() {
            return good_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.location setGoodType(Slot<NoteGoodType> good_type_value) {
            this.good_type = Optional.ofNullable(good_type_value);
            return this;
        }

        /**
         * Leaves both required slots null; read fills them right after.
         */
        public location() {
        }

        /**
         * Fills both required slots at once; good_type stays empty.
         */
        public location(Slot<String> loc_value, Slot<String> good_value) {
            this.loc = loc_value;
            this.good = good_value;
        }
    }

    /**
     * Value holder for a trigger condition: a weather state, leaving or arriving place, a measured
     * attribute compared with a number through a filter, a condition kind, or a special event. It
     * has no read or write of its own and travels inside Note's condition slot through readSlot
     * and writeSlot.
     */
    public static class Condition implements DomainType {
        /**
         * Uses the MeteorologyType enum from the WeatherForecast domain rather than a type of its
         * own.
         */
        private Optional<WeatherForecast.MeteorologyType> weather_condition = Optional.empty();

        public Optional<WeatherForecast.MeteorologyType> getWeatherCondition() {
            return weather_condition;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setWeatherCondition(WeatherForecast.MeteorologyType weather_condition_value) {
            this.weather_condition = Optional.ofNullable(weather_condition_value);
            return this;
        }

        /**
         * Leaving and arriving places are separate Miai.Location values; either, both or neither
         * may be set.
         */
        private Optional<Miai.Location> leaving_location = Optional.empty();

        public Optional<Miai.Location> getLeavingLocation() {
            return leaving_location;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setLeavingLocation(Miai.Location leave_location_value) {
            this.leaving_location = Optional.ofNullable(leave_location_value);
            return this;
        }

        private Optional<Miai.Location> arriving_location = Optional.empty();

        public Optional<Miai.Location> getArrivingLocation() {
            return arriving_location;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setArrivingLocation(Miai.Location arriving_location_value) {
            this.arriving_location = Optional.ofNullable(arriving_location_value);
            return this;
        }

        /**
         * The measured attribute, such as charge, temperature or humidity, which attribute_value
         * and condition_filter_type refer to.
         */
        private Optional<AttributeType> attribute = Optional.empty();

        public Optional<AttributeType> getAttribute() {
            return attribute;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setAttribute(com.xiaomi.ai.api.intent.domain.Note.AttributeType attribute_value) {
            this.attribute = Optional.ofNullable(attribute_value);
            return this;
        }

        /**
         * Comparison to apply between the attribute and attribute_value, for example Greater with
         * 30.0 for temperature above 30.
         */
        private Optional<ConditionFilterType> condition_filter_type = Optional.empty();

        public Optional<ConditionFilterType> getConditionFilterType() {
            return condition_filter_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setConditionFilterType(com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType condition_filter_type_value) {
            this.condition_filter_type = Optional.ofNullable(condition_filter_type_value);
            return this;
        }

        /**
         * Stored as a boxed Float inside the Optional, taking no unit from anywhere in this class.
         */
        private Optional<Float> attribute_value = Optional.empty();

        public Optional<Float> getAttributeValue() {
            return attribute_value;
        }

        /**
         * The argument is a primitive float, so autoboxing always yields a non-null Float and any
         * call leaves this slot present; it cannot be cleared through this setter.
         */
        public com.xiaomi.ai.api.intent.domain.Note.Condition setAttributeValue(float attribute_value_value) {
            this.attribute_value = Optional.ofNullable(attribute_value_value);
            return this;
        }

        /**
         * Broad kind of condition (Default, Enviroment or Location).
         */
        private Optional<ConditionType> condition_type = Optional.empty();

        public Optional<ConditionType> getConditionType() {
            return condition_type;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setConditionType(com.xiaomi.ai.api.intent.domain.Note.ConditionType condition_type_value) {
            this.condition_type = Optional.ofNullable(condition_type_value);
            return this;
        }

        /**
         * Named event condition such as StartWork or AfterWork.
         */
        private Optional<SpecialEventConditionType> special_event_condition = Optional.empty();

        public Optional<SpecialEventConditionType> getSpecialEventCondition() {
            return special_event_condition;
        }

        public com.xiaomi.ai.api.intent.domain.Note.Condition setSpecialEventCondition(com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType special_event_condition_value) {
            this.special_event_condition = Optional.ofNullable(special_event_condition_value);
            return this;
        }

    }

    /**
     * Condition kinds, each with a numeric id and a wire name that read and write use; Jackson's
     * default marker is on Default.
     */
    public static enum ConditionType {
        /**
         * Names match the constant names exactly, spelling included, so find("Enviroment") matches
         * while any other spelling of that word does not.
         */
        @JsonEnumDefaultValue Default(0, "Default"), Enviroment(1, "Enviroment"), Location(2, "Location");

        /**
         * Enum constructors are implicitly private; id and name are fixed per constant.
         */
        private ConditionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        /**
         * Linear scan over values() comparing names case-sensitively; for example find("Location")
         * returns Location, while find("location") returns null.
         */
        public static com.xiaomi.ai.api.intent.domain.Note.ConditionType find(String name) {
            for (com.xiaomi.ai.api.intent.domain.Note.ConditionType item : com.xiaomi.ai.api.intent.domain.Note.ConditionType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            // No match gives null rather than Default; a null argument also ends here, because
            // getName().equals(null) is false for every constant.
            return null;
        }

        /**
         * Delegates to find, so it shares the case-sensitive match and the null result for unknown
         * strings.
         */
        public static com.xiaomi.ai.api.intent.domain.Note.ConditionType read(String str) {
            return find(str);
        }

        /**
         * Returns the wire name; a null value throws NullPointerException on the getName call.
         */
        public static String write(com.xiaomi.ai.api.intent.domain.Note.ConditionType value) {
            return value.getName();
        }
    }

    /**
     * Comparison operators for a condition, with Less, Greater, Before and After covering numeric
     * and time comparisons; lookup works as in ConditionType.
     */
    public static enum ConditionFilterType {
        @JsonEnumDefaultValue Default(0, "Default"), Equal(1, "Equal"), Less(2, "Less"), Greater(3, "Greater"), Before(4, "Before"), After(5, "After");

        private ConditionFilterType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        /**
         * Same case-sensitive scan as ConditionType.find; unknown names give null.
         */
        public static com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType find(String name) {
            for (com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType item : com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType read(String str) {
            return find(str);
        }

        /**
         * Inverse of find for every constant, since each name equals the constant's own name.
         */
        public static String write(com.xiaomi.ai.api.intent.domain.Note.ConditionFilterType value) {
            return value.getName();
        }
    }

    /**
     * Measured attributes a Condition can compare, with Default as Jackson's fallback marker.
     */
    public static enum AttributeType {
        @JsonEnumDefaultValue Default(0, "Default"), Charge(1, "Charge"), Temperature(2, "Temperature"), Humidity(3, "Humidity");

        private AttributeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        /**
         * Case-sensitive name lookup; find("Humidity") gives Humidity, and unmatched text gives
         * null.
         */
        public static com.xiaomi.ai.api.intent.domain.Note.AttributeType find(String name) {
            for (com.xiaomi.ai.api.intent.domain.Note.AttributeType item : com.xiaomi.ai.api.intent.domain.Note.AttributeType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static com.xiaomi.ai.api.intent.domain.Note.AttributeType read(String str) {
            return find(str);
        }

        /**
         * Writes the wire name; null input fails with NullPointerException.
         */
        public static String write(com.xiaomi.ai.api.intent.domain.Note.AttributeType value) {
            return value.getName();
        }
    }

    /**
     * Named event conditions; ids run 0 to 2 in declaration order.
     */
    public static enum SpecialEventConditionType {
        @JsonEnumDefaultValue Default(0, "Default"), StartWork(1, "StartWork"), AfterWork(2, "AfterWork");

        private SpecialEventConditionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        /**
         * Same lookup rule as the other enums here: exact name match or null.
         */
        public static com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType find(String name) {
            for (com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType item : com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType read(String str) {
            return find(str);
        }

        /**
         * Writes the wire name; null input fails with NullPointerException.
         */
        public static String write(com.xiaomi.ai.api.intent.domain.Note.SpecialEventConditionType value) {
            return value.getName();
        }
    }

    /**
     * Top-level reader: first resolves the entity type, with the optional definedEntityType passed
     * through to readEntityType, then fills each Note slot whose key exists. The result is a raw
     * Note, so callers must cast getEntityType themselves.
     */
    public static Note read(JsonNode node, Optional<String> definedEntityType) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The entity type is built before any slot and handed to the constructor, so entity_type
        // is set even when no other key exists.
        Note data = new Note(IntentUtils.readEntityType(node, "Note", definedEntityType));
        // Each following block follows one rule: only keys present in the node are read, and JSON
        // null values still pass has().
        if (node.has("content")) {
            data.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        }

        if (node.has("content_type")) {
            data.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
        }

        if (node.has("data_area")) {
            data.setDataArea(IntentUtils.readSlot(node.get("data_area"), String.class));
        }

        if (node.has("datetime")) {
            data.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }

        if (node.has("duration")) {
            data.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }

        if (node.has("target_app")) {
            data.setTargetApp(IntentUtils.readSlot(node.get("target_app"), NoteTargetApp.class));
        }

        if (node.has("note_type")) {
            data.setNoteType(IntentUtils.readSlot(node.get("note_type"), NoteType.class));
        }

        if (node.has("user_dialog_act")) {
            data.setUserDialogAct(IntentUtils.readSlot(node.get("user_dialog_act"), UserDialogAct.class));
        }

        if (node.has("select_type")) {
            data.setSelectType(IntentUtils.readSlot(node.get("select_type"), SelectType.class));
        }

        // Index slot read as an Integer.
        if (node.has("select_index")) {
            data.setSelectIndex(IntentUtils.readSlot(node.get("select_index"), Integer.class));
        }

        if (node.has("circle")) {
            data.setCircle(IntentUtils.readSlot(node.get("circle"), NoteCircle.class));
        }

        if (node.has("circle_extra")) {
            data.setCircleExtra(IntentUtils.readSlot(node.get("circle_extra"), String.class));
        }

        if (node.has("ringtone_query")) {
            data.setRingtoneQuery(IntentUtils.readSlot(node.get("ringtone_query"), String.class));
        }

        if (node.has("ringtone_type")) {
            data.setRingtoneType(IntentUtils.readSlot(node.get("ringtone_type"), String.class));
        }

        if (node.has("filter_type")) {
            data.setFilterType(IntentUtils.readSlot(node.get("filter_type"), FilterType.class));
        }

        // Boolean slot read from is_all_to_filter.
        if (node.has("is_all_to_filter")) {
            data.setIsAllToFilter(IntentUtils.readSlot(node.get("is_all_to_filter"), Boolean.class));
        }

        if (node.has("target_property")) {
            data.setTargetProperty(IntentUtils.readSlot(node.get("target_property"), TargetProperty.class));
        }

        if (node.has("date")) {
            data.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
        }

        if (node.has("interval")) {
            data.setInterval(IntentUtils.readSlot(node.get("interval"), Miai.TimeInterval.class));
        }

        // Reads a whole Condition value holder through readSlot, including its enum and Location
        // fields.
        if (node.has("condition")) {
            data.setCondition(IntentUtils.readSlot(node.get("condition"), Condition.class));
        }

        if (node.has("goods")) {
            data.setGoods(IntentUtils.readSlot(node.get("goods"), String.class));
        }
        // Slots whose keys were absent stay empty, so write below emits only what was read.
        return data;
    }

    /**
     * Starts from the node IntentUtils.writeEntityType returns for entity_type and adds each
     * present slot to that same node, so entity-type keys and slot keys share one object.
     */
    public static JsonNode write(Note data) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The cast fails with ClassCastException if writeEntityType returns anything other than an
        // ObjectNode.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(data.entity_type);
        if (data.content.isPresent()) {
            // The raw Slot cast is needed because data is a raw Note, so the field's generic type
            // is not visible here.
            node.put("content", IntentUtils.writeSlot((Slot) data.content.get()));
        }

        if (data.content_type.isPresent()) {
            node.put("content_type", IntentUtils.writeSlot((Slot) data.content_type.get()));
        }

        if (data.data_area.isPresent()) {
            node.put("data_area", IntentUtils.writeSlot((Slot) data.data_area.get()));
        }

        if (data.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) data.datetime.get()));
        }

        if (data.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot((Slot) data.duration.get()));
        }

        if (data.target_app.isPresent()) {
            node.put("target_app", IntentUtils.writeSlot((Slot) data.target_app.get()));
        }

        if (data.note_type.isPresent()) {
            node.put("note_type", IntentUtils.writeSlot((Slot) data.note_type.get()));
        }

        if (data.user_dialog_act.isPresent()) {
            node.put("user_dialog_act", IntentUtils.writeSlot((Slot) data.user_dialog_act.get()));
        }

        if (data.select_type.isPresent()) {
            node.put("select_type", IntentUtils.writeSlot((Slot) data.select_type.get()));
        }

        if (data.select_index.isPresent()) {
            node.put("select_index", IntentUtils.writeSlot((Slot) data.select_index.get()));
        }

        if (data.circle.isPresent()) {
            node.put("circle", IntentUtils.writeSlot((Slot) data.circle.get()));
        }

        if (data.circle_extra.isPresent()) {
            node.put("circle_extra", IntentUtils.writeSlot((Slot) data.circle_extra.get()));
        }

        if (data.ringtone_query.isPresent()) {
            node.put("ringtone_query", IntentUtils.writeSlot((Slot) data.ringtone_query.get()));
        }

        if (data.ringtone_type.isPresent()) {
            node.put("ringtone_type", IntentUtils.writeSlot((Slot) data.ringtone_type.get()));
        }

        if (data.filter_type.isPresent()) {
            node.put("filter_type", IntentUtils.writeSlot((Slot) data.filter_type.get()));
        }

        if (data.is_all_to_filter.isPresent()) {
            node.put("is_all_to_filter", IntentUtils.writeSlot((Slot) data.is_all_to_filter.get()));
        }

        if (data.target_property.isPresent()) {
            node.put("target_property", IntentUtils.writeSlot((Slot) data.target_property.get()));
        }

        if (data.date.isPresent()) {
            node.put("date", IntentUtils.writeSlot((Slot) data.date.get()));
        }

        if (data.interval.isPresent()) {
            node.put("interval", IntentUtils.writeSlot((Slot) data.interval.get()));
        }

        if (data.condition.isPresent()) {
            node.put("condition", IntentUtils.writeSlot((Slot) data.condition.get()));
        }

        if (data.goods.isPresent()) {
            node.put("goods", IntentUtils.writeSlot((Slot) data.goods.get()));
        }
        // Returned as JsonNode, though it is always the ObjectNode built above.
        return node;
    }

    /**
     * Main text of the note, read from the content key.
     */
    private Optional<Slot<String>> content = Optional.empty();

    public Optional<Slot<String>> getContent() {
        return content;
    }

    public Note setContent(Slot<String> content_value) {
        this.content = Optional.ofNullable(content_value);
        return this;
    }

    /**
     * Deprecated, yet read and write still carry it under content_type.
     */
    @Deprecated
    private Optional<Slot<String>> content_type = Optional.empty();

    @Deprecated
    public Optional<Slot<String>> getContentType() {
        return content_type;
    }

    @Deprecated
    public Note setContentType(Slot<String> content_type_value) {
        this.content_type = Optional.ofNullable(content_type_value);
        return this;
    }

    /**
     * Deprecated slot still carried under data_area.
     */
    @Deprecated
    private Optional<Slot<String>> data_area = Optional.empty();

    @Deprecated
    public Optional<Slot<String>> getDataArea() {
        return data_area;
    }

    @Deprecated
    public Note setDataArea(Slot<String> data_area_value) {
        this.data_area = Optional.ofNullable(data_area_value);
        return this;
    }

    /**
     * Date-time slot; date and interval below can be set beside it.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Note setDatetime(Slot<Miai.Datetime> datetime_value) {
        this.datetime = Optional.ofNullable(datetime_value);
        return this;
    }

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public Note setDuration(Slot<Miai.Duration> duration_value) {
        this.duration = Optional.ofNullable(duration_value);
        return this;
    }

    /**
     * Target application, typed by NoteTargetApp.
     */
    private Optional<Slot<NoteTargetApp>> target_app = Optional.empty();

    public Optional<Slot<NoteTargetApp>> getTargetApp() {
        return target_app;
    }

    public Note setTargetApp(Slot<NoteTargetApp> target_app_value) {
        this.target_app = Optional.ofNullable(target_app_value);
        return this;
    }

    /**
     * Note category, typed by NoteType.
     */
    private Optional<Slot<NoteType>> note_type = Optional.empty();

    public Optional<Slot<NoteType>> getNoteType() {
        return note_type;
    }

    public Note setNoteType(Slot<NoteType> note_type_value) {
        this.note_type = Optional.ofNullable(note_type_value);
        return this;
    }

    /**
     * The user's dialog act, typed by UserDialogAct.
     */
    private Optional<Slot<UserDialogAct>> user_dialog_act = Optional.empty();

    public Optional<Slot<UserDialogAct>> getUserDialogAct() {
        return user_dialog_act;
    }

    public Note setUserDialogAct(Slot<UserDialogAct> user_dialog_act_value) {
        this.user_dialog_act = Optional.ofNullable(user_dialog_act_value);
        return this;
    }

    /**
     * Selection mode; pairs with select_index when a single item is chosen.
     */
    private Optional<Slot<SelectType>> select_type = Optional.empty();

    public Optional<Slot<SelectType>> getSelectType() {
        return select_type;
    }

    public Note setSelectType(Slot<SelectType> select_type_value) {
        this.select_type = Optional.ofNullable(select_type_value);
        return this;
    }

    /**
     * Integer index slot, with no range check in this class.
     */
    private Optional<Slot<Integer>> select_index = Optional.empty();

    public Optional<Slot<Integer>> getSelectIndex() {
        return select_index;
    }

    public Note setSelectIndex(Slot<Integer> select_index_value) {
        this.select_index = Optional.ofNullable(select_index_value);
        return this;
    }

    /**
     * Repeat setting typed by NoteCircle; circle_extra carries extra free text for it.
     */
    private Optional<Slot<NoteCircle>> circle = Optional.empty();

    public Optional<Slot<NoteCircle>> getCircle() {
        return circle;
    }

    public Note setCircle(Slot<NoteCircle> circle_value) {
        this.circle = Optional.ofNullable(circle_value);
        return this;
    }

    private Optional<Slot<String>> circle_extra = Optional.empty();

    public Optional<Slot<String>> getCircleExtra() {
        return circle_extra;
    }

    public Note setCircleExtra(Slot<String> circle_extra_value) {
        this.circle_extra = Optional.ofNullable(circle_extra_value);
        return this;
    }

    /**
     * Ringtone query and ringtone type are separate String slots with no link enforced here.
     */
    private Optional<Slot<String>> ringtone_query = Optional.empty();

    public Optional<Slot<String>> getRingtoneQuery() {
        return ringtone_query;
    }

    public Note setRingtoneQuery(Slot<String> ringtone_query_value) {
        this.ringtone_query = Optional.ofNullable(ringtone_query_value);
        return this;
    }

    private Optional<Slot<String>> ringtone_type = Optional.empty();

    public Optional<Slot<String>> getRingtoneType() {
        return ringtone_type;
    }

    public Note setRingtoneType(Slot<String> ringtone_type_value) {
        this.ringtone_type = Optional.ofNullable(ringtone_type_value);
        return this;
    }

    /**
     * Filter kind, typed by FilterType; is_all_to_filter is the Boolean that goes with it.
     */
    private Optional<Slot<FilterType>> filter_type = Optional.empty();

    public Optional<Slot<FilterType>> getFilterType() {
        return filter_type;
    }

    public Note setFilterType(Slot<FilterType> filter_type_value) {
        this.filter_type = Optional.ofNullable(filter_type_value);
        return this;
    }

    private Optional<Slot<Boolean>> is_all_to_filter = Optional.empty();

    public Optional<Slot<Boolean>> getIsAllToFilter() {
        return is_all_to_filter;
    }

    public Note setIsAllToFilter(Slot<Boolean> is_all_to_filter_value) {
        this.is_all_to_filter = Optional.ofNullable(is_all_to_filter_value);
        return this;
    }

    /**
     * Property being targeted, typed by TargetProperty.
     */
    private Optional<Slot<TargetProperty>> target_property = Optional.empty();

    public Optional<Slot<TargetProperty>> getTargetProperty() {
        return target_property;
    }

    public Note setTargetProperty(Slot<TargetProperty> target_property_value) {
        this.target_property = Optional.ofNullable(target_property_value);
        return this;
    }

    /**
     * Date-only slot, separate from datetime.
     */
    private Optional<Slot<Miai.Date>> date = Optional.empty();

    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    public Note setDate(Slot<Miai.Date> date_value) {
        this.date = Optional.ofNullable(date_value);
        return this;
    }

    /**
     * Time interval slot.
     */
    private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();

    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return interval;
    }

    public Note setInterval(Slot<Miai.TimeInterval> interval_value) {
        this.interval = Optional.ofNullable(interval_value);
        return this;
    }

    /**
     * Trigger condition built from the Condition holder above.
     */
    private Optional<Slot<Condition>> condition = Optional.empty();

    public Optional<Slot<Condition>> getCondition() {
        return condition;
    }

    public Note setCondition(Slot<Condition> condition_value) {
        this.condition = Optional.ofNullable(condition_value);
        return this;
    }

    /**
     * Goods text slot, read and written as a String.
     */
    private Optional<Slot<String>> goods = Optional.empty();

    public Optional<Slot<String>> getGoods() {
        return goods;
    }

    public Note setGoods(Slot<String> goods_value) {
        this.goods = Optional.ofNullable(goods_value);
        return this;
    }

    /**
     * Required entity type; it is null after the no-arg constructor until set, and both write and
     * getEntityTypeValue read this field.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the raw Note type, so chained calls after this setter lose the generic parameter.
     */
    @Required
    public com.xiaomi.ai.api.intent.domain.Note setEntityType(T entity_type_value) {
        this.entity_type = entity_type_value;
        return this;
    }

    /**
     * Leaves entity_type null; read uses the other constructor instead.
     */
    public Note() {
    }

    /**
     * The constructor read uses, so every parsed Note starts with its entity type.
     */
    public Note(T entity_type_value) {
        this.entity_type = entity_type_value;
    }

    /**
     * Hook for IntentionEntity that exposes the same value as getEntityType.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }
}
