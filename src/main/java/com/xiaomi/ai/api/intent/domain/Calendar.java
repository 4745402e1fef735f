/*
 * Holds one parsed calendar intent and converts it to and from Jackson JSON trees. The static read
 * method first has IntentUtils.readEntityType resolve the concrete entity type under the
 * "Calendar" domain name. It then fills the required calendar-type slot and each optional slot
 * whose key is in the node. The static write method does the reverse: it starts from the node that
 * IntentUtils.writeEntityType produces and adds the slots back under the same keys. The nested
 * EntityType classes are the entity types this entity can carry, and each has its own static read
 * and write pair.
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
 * T is the concrete entity type, one of the nested classes below, and it is exposed to
 * IntentionEntity through getEntityTypeValue.
 */
public class Calendar<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Slot value for start_time_type and end_time_type; the JSON form is the name string, not the
     * constant or the id.
     */
    public enum TimeType {
        /**
         * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature enabled, an
         * unrecognised value deserialises to Date; find and read below do not use this fallback.
         */
        @JsonEnumDefaultValue
        Date(1, "date"), Duration(2, "duration"), LunarDate(3, "LunarDate");
        private int id;
        private String name;

        TimeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and compares names exactly and
         * case-sensitively, so "LunarDate" matches but "lunardate" returns null. A null name also
         * returns null, because String.equals(null) is false and no constant matches.
         */
        public static TimeType find(String name) {
            for(TimeType t: TimeType.values())
                if(t.name.equals(name))
                    return t;
            return null;
        }


        /**
         * Parse hook for the wire form; an unknown or null name yields null rather than the
         * default Date.
         */
        public static TimeType read(String name) {
            return find(name);
        }

        /**
         * Inverse of read: write(LunarDate) gives "LunarDate", and read of that gives LunarDate
         * back. t must be non-null, or getName throws NullPointerException.
         */
        public static String write(TimeType t) {
            return t.getName();
        }

        /**
         * A numeric code kept beside the name; read, write and find go by name only.
         */
        public int getId() {
            return id;
        }

        public String getName() { return name;}
    }

    /**
     * Value type of the required type slot; it follows the same name-based read and write scheme
     * as TimeType, with Lunar as the Jackson unknown-value default.
     */
    public enum CalendarType {
        @JsonEnumDefaultValue
        Lunar(1, "lunar"), Solar(2, "solar"), Factoid_lunar(3, "factoid_lunar");
        private int id;
        private String name;

        CalendarType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the lowercase wire names: "solar" gives Solar, while
         * "Solar" or null gives null.
         */
        public static CalendarType find(String name) {
            for(CalendarType t: CalendarType.values())
                if(t.name.equals(name))
                    return t;
            return null;
        }


        public static CalendarType read(String name) {
            return find(name);
        }

        public static String write(CalendarType t) {
            return t.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() { return name;}
    }


    /**
     * Entity type with no fields: read ignores the node's contents and write always emits an empty
     * object. Most nested classes below follow this same pattern.
     */
    public static class worldTime implements EntityType {

        public worldTime() {
        }


        /**
         * Nothing is read from node, so any keys it holds are dropped and a round trip through
         * write yields {}.
         */
        public static worldTime read(JsonNode node) {
            worldTime ins = new worldTime();
            return ins;
        }

        public static ObjectNode write(worldTime ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class worldDate implements EntityType {

        public worldDate() {
        }


        public static worldDate read(JsonNode node) {
            worldDate ins = new worldDate();
            return ins;
        }

        public static ObjectNode write(worldDate ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class workday implements EntityType {

        public workday() {
        }


        public static workday read(JsonNode node) {
            workday ins = new workday();
            return ins;
        }

        public static ObjectNode write(workday ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class weekOfDuration implements EntityType {

        public weekOfDuration() {
        }


        public static weekOfDuration read(JsonNode node) {
            weekOfDuration ins = new weekOfDuration();
            return ins;
        }

        public static ObjectNode write(weekOfDuration ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Same field-less pattern; the name is used exactly as it stands.
     */
    public static class tgdz implements EntityType {

        public tgdz() {
        }


        public static tgdz read(JsonNode node) {
            tgdz ins = new tgdz();
            return ins;
        }

        public static ObjectNode write(tgdz ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class solarLunarConversion implements EntityType {

        public solarLunarConversion() {
        }


        public static solarLunarConversion read(JsonNode node) {
            solarLunarConversion ins = new solarLunarConversion();
            return ins;
        }

        public static ObjectNode write(solarLunarConversion ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Entity type carrying one optional integer slot, which is stored under the key "index" in
     * both directions.
     */
    public static class shujiu implements EntityType {

        public shujiu() {
        }

        /**
         * Empty by default, so a fresh instance writes as {} until setIndex gets a non-null slot.
         */
        private Optional<Slot<java.lang.Integer>> index = Optional.empty();


        public static shujiu read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            shujiu ins = new shujiu();
            // The key is read only when present; a missing "index" leaves the field empty rather
            // than holding a null slot.
            if(node.has("index"))
                ins.setIndex(IntentUtils.readSlot(node.get("index"), java.lang.Integer.class));

            return ins;
        }

        public static ObjectNode write(shujiu ins) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes the key only when set, so an absent index read in stays absent when written
            // out.
            if(ins.index.isPresent())
                node.put("index", IntentUtils.writeSlot(ins.index.get()));

            return node;
        }

        /**
         * Passing null clears the slot back to empty, and the later write then omits "index".
         * Returns this so calls can be chained.
         */
        public shujiu setIndex(Slot<java.lang.Integer> e) {
            this.index = Optional.ofNullable(e);
            return this;
        }

        public Optional<Slot<java.lang.Integer>> getIndex() {
            return this.index;
        }

    }

    public static class nearestFestival implements EntityType {

        public nearestFestival() {
        }


        public static nearestFestival read(JsonNode node) {
            nearestFestival ins = new nearestFestival();
            return ins;
        }

        public static ObjectNode write(nearestFestival ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class localWeekDay implements EntityType {

        public localWeekDay() {
        }


        public static localWeekDay read(JsonNode node) {
            localWeekDay ins = new localWeekDay();
            return ins;
        }

        public static ObjectNode write(localWeekDay ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class localTime implements EntityType {

        public localTime() {
        }


        public static localTime read(JsonNode node) {
            localTime ins = new localTime();
            return ins;
        }

        public static ObjectNode write(localTime ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class localDate implements EntityType {

        public localDate() {
        }


        public static localDate read(JsonNode node) {
            localDate ins = new localDate();
            return ins;
        }

        public static ObjectNode write(localDate ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type; read and write carry no data.
     */
    public static class leapYear implements EntityType {

        public leapYear() {
        }


        public static leapYear read(JsonNode node) {
            leapYear ins = new leapYear();
            return ins;
        }

        public static ObjectNode write(leapYear ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class leapMonth implements EntityType {

        public leapMonth() {
        }


        public static leapMonth read(JsonNode node) {
            leapMonth ins = new leapMonth();
            return ins;
        }

        public static ObjectNode write(leapMonth ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type like the others: reading discards the node, and writing gives an
     * empty object that writeEntityType can add to.
     */
    public static class intervalToPastTime implements EntityType {

        public intervalToPastTime() {
        }


        public static intervalToPastTime read(JsonNode node) {
            intervalToPastTime ins = new intervalToPastTime();
            return ins;
        }

        public static ObjectNode write(intervalToPastTime ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class intervalToPastFestival implements EntityType {

        public intervalToPastFestival() {
        }


        public static intervalToPastFestival read(JsonNode node) {
            intervalToPastFestival ins = new intervalToPastFestival();
            return ins;
        }

        public static ObjectNode write(intervalToPastFestival ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class intervalToPastDate implements EntityType {

        public intervalToPastDate() {
        }


        public static intervalToPastDate read(JsonNode node) {
            intervalToPastDate ins = new intervalToPastDate();
            return ins;
        }

        public static ObjectNode write(intervalToPastDate ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class intervalToFutureTime implements EntityType {

        public intervalToFutureTime() {
        }


        public static intervalToFutureTime read(JsonNode node) {
            intervalToFutureTime ins = new intervalToFutureTime();
            return ins;
        }

        public static ObjectNode write(intervalToFutureTime ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class intervalToFutureFestival implements EntityType {

        public intervalToFutureFestival() {
        }


        public static intervalToFutureFestival read(JsonNode node) {
            intervalToFutureFestival ins = new intervalToFutureFestival();
            return ins;
        }

        public static ObjectNode write(intervalToFutureFestival ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class intervalToFutureDate implements EntityType {

        public intervalToFutureDate() {
        }


        public static intervalToFutureDate read(JsonNode node) {
            intervalToFutureDate ins = new intervalToFutureDate();
            return ins;
        }

        public static ObjectNode write(intervalToFutureDate ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type; it differs from the other interval classes only by its class.
     */
    public static class interval implements EntityType {

        public interval() {
        }


        public static interval read(JsonNode node) {
            interval ins = new interval();
            return ins;
        }

        public static ObjectNode write(interval ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type with the same empty read and write pair.
     */
    public static class holidayArrangements implements EntityType {

        public holidayArrangements() {
        }


        public static holidayArrangements read(JsonNode node) {
            holidayArrangements ins = new holidayArrangements();
            return ins;
        }

        public static ObjectNode write(holidayArrangements ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class festivalTime implements EntityType {

        public festivalTime() {
        }


        public static festivalTime read(JsonNode node) {
            festivalTime ins = new festivalTime();
            return ins;
        }

        public static ObjectNode write(festivalTime ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public static class festivalDate implements EntityType {

        public festivalDate() {
        }


        public static festivalDate read(JsonNode node) {
            festivalDate ins = new festivalDate();
            return ins;
        }

        public static ObjectNode write(festivalDate ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type; read always returns a new empty instance.
     */
    public static class dateExist implements EntityType {

        public dateExist() {
        }


        public static dateExist read(JsonNode node) {
            dateExist ins = new dateExist();
            return ins;
        }

        public static ObjectNode write(dateExist ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Entity type with a single optional integer slot under the key "age", handled exactly like
     * shujiu's index.
     */
    public static class birthday implements EntityType {

        public birthday() {
        }

        private Optional<Slot<java.lang.Integer>> age = Optional.empty();


        /**
         * Reads "age" only if the key exists. The exceptions come from the reflective slot reading
         * in IntentUtils.readSlot.
         */
        public static birthday read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            birthday ins = new birthday();
            if(node.has("age"))
                ins.setAge(IntentUtils.readSlot(node.get("age"), java.lang.Integer.class));

            return ins;
        }

        /**
         * An unset age produces {}; a set age produces {"age": ...} in the form
         * IntentUtils.writeSlot gives it.
         */
        public static ObjectNode write(birthday ins) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(ins.age.isPresent())
                node.put("age", IntentUtils.writeSlot(ins.age.get()));

            return node;
        }

        /**
         * A null argument empties the field instead of storing null. Returns this for chaining.
         */
        public birthday setAge(Slot<java.lang.Integer> e) {
            this.age = Optional.ofNullable(e);
            return this;
        }

        public Optional<Slot<java.lang.Integer>> getAge() {
            return this.age;
        }

    }

    /**
     * Field-less entity type; unlike birthday it carries no age slot.
     */
    public static class age implements EntityType {

        public age() {
        }


        public static age read(JsonNode node) {
            age ins = new age();
            return ins;
        }

        public static ObjectNode write(age ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Final field-less entity type; read and write neither take nor add any data.
     */
    public static class abroadWeekDay implements EntityType {

        public abroadWeekDay() {
        }


        public static abroadWeekDay read(JsonNode node) {
            abroadWeekDay ins = new abroadWeekDay();
            return ins;
        }

        public static ObjectNode write(abroadWeekDay ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Leaves both required fields null; setEntityType and setType must be called before the
     * instance holds the required data.
     */
    public Calendar() {

    }

    public Calendar(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required members at once; the optional slots stay empty.
     */
    public Calendar(T entity_type, Slot<CalendarType>  type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * The concrete entity type; write serialises it first and builds every other key on top of its
     * node.
     */
    @Required
    private T entity_type;

    /**
     * Required slot, held as a plain Slot and not an Optional, so read and write handle it without
     * a presence check.
     */
    @Required
    private Slot<CalendarType>  type;

    /**
     * Each optional slot starts empty, so write emits only the keys that read found or a setter
     * filled.
     */
    private Optional<Slot<Miai.Datetime>> start_time = Optional.empty();

    private Optional<Slot<TimeType>> start_time_type = Optional.empty();

    private Optional<Slot<java.lang.Boolean>> is_start_time_festival = Optional.empty();

    private Optional<Slot<Miai.Datetime>> end_time = Optional.empty();

    private Optional<Slot<TimeType>> end_time_type = Optional.empty();

    private Optional<Slot<java.lang.Boolean>> is_end_time_festival = Optional.empty();

    private Optional<Slot<Miai.Timezone>> timezone = Optional.empty();

    private Optional<Slot<java.lang.String>> target = Optional.empty();

    private Optional<Slot<java.lang.Integer>> day_index = Optional.empty();

    private Optional<Slot<java.lang.String>> season = Optional.empty();

    private Optional<Slot<java.lang.String>> festival_tag = Optional.empty();

    private Optional<Slot<java.lang.String>> unit = Optional.empty();

    private Optional<Slot<java.lang.Boolean>> remains = Optional.empty();




    /**
     * The entity type is resolved first, because the constructor needs it. After that the "type"
     * slot is read unconditionally, and every other key is guarded by node.has, so absent keys
     * stay empty. The optional slots do not depend on one another, so their order does not matter.
     */
    public static Calendar read(JsonNode node, Optional<String> targetType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Resolves the concrete nested entity type from node, using "Calendar" as the domain name
        // and targetType as the requested type.
        EntityType entity_type = IntentUtils.readEntityType(node, "Calendar", targetType);
        Calendar ins = new Calendar(entity_type);
        // Unlike the optional keys, "type" is read without a has check, because it is required.
        ins.setType(IntentUtils.readSlot(node.get("type"), Calendar.CalendarType.class));

        // For each optional slot, a missing key leaves the field at Optional.empty.
        if(node.has("start_time"))
            ins.setStartTime(IntentUtils.readSlot(node.get("start_time"), Miai.Datetime.class));

        if(node.has("start_time_type"))
            ins.setStartTimeType(IntentUtils.readSlot(node.get("start_time_type"), Calendar.TimeType.class));

        if(node.has("is_start_time_festival"))
            ins.setIsStartTimeFestival(IntentUtils.readSlot(node.get("is_start_time_festival"), java.lang.Boolean.class));

        if(node.has("end_time"))
            ins.setEndTime(IntentUtils.readSlot(node.get("end_time"), Miai.Datetime.class));

        if(node.has("end_time_type"))
            ins.setEndTimeType(IntentUtils.readSlot(node.get("end_time_type"), Calendar.TimeType.class));

        if(node.has("is_end_time_festival"))
            ins.setIsEndTimeFestival(IntentUtils.readSlot(node.get("is_end_time_festival"), java.lang.Boolean.class));

        if(node.has("timezone"))
            ins.setTimezone(IntentUtils.readSlot(node.get("timezone"), Miai.Timezone.class));

        if(node.has("target"))
            ins.setTarget(IntentUtils.readSlot(node.get("target"), java.lang.String.class));

        if(node.has("day_index"))
            ins.setDayIndex(IntentUtils.readSlot(node.get("day_index"), java.lang.Integer.class));

        if(node.has("season"))
            ins.setSeason(IntentUtils.readSlot(node.get("season"), java.lang.String.class));

        if(node.has("festival_tag"))
            ins.setFestivalTag(IntentUtils.readSlot(node.get("festival_tag"), java.lang.String.class));

        if(node.has("unit"))
            ins.setUnit(IntentUtils.readSlot(node.get("unit"), java.lang.String.class));

        if(node.has("remains"))
            ins.setRemains(IntentUtils.readSlot(node.get("remains"), java.lang.Boolean.class));


        return ins;
    }

    /**
     * Builds on the entity type's own node, so its keys come first. The required type slot is then
     * always written, and each optional slot only if present. Example: a solar calendar with only
     * start_time set gives the entity-type keys plus "type" and "start_time", and nothing else.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(Calendar<?> ins) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast assumes writeEntityType returns an object node, as the nested write methods do
        // with createObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(ins.entity_type);
        // ObjectNode.put replaces any existing key, so this "type" value overrides a same-named
        // key from the entity-type node.
        node.put("type", IntentUtils.writeSlot(ins.type));

        // Presence checks keep unset optional slots out of the output, which mirrors the has
        // checks in read.
        if(ins.start_time.isPresent())
            node.put("start_time", IntentUtils.writeSlot(ins.start_time.get()));

        if(ins.start_time_type.isPresent())
            node.put("start_time_type", IntentUtils.writeSlot(ins.start_time_type.get()));

        if(ins.is_start_time_festival.isPresent())
            node.put("is_start_time_festival", IntentUtils.writeSlot(ins.is_start_time_festival.get()));

        if(ins.end_time.isPresent())
            node.put("end_time", IntentUtils.writeSlot(ins.end_time.get()));

        if(ins.end_time_type.isPresent())
            node.put("end_time_type", IntentUtils.writeSlot(ins.end_time_type.get()));

        if(ins.is_end_time_festival.isPresent())
            node.put("is_end_time_festival", IntentUtils.writeSlot(ins.is_end_time_festival.get()));

        if(ins.timezone.isPresent())
            node.put("timezone", IntentUtils.writeSlot(ins.timezone.get()));

        if(ins.target.isPresent())
            node.put("target", IntentUtils.writeSlot(ins.target.get()));

        if(ins.day_index.isPresent())
            node.put("day_index", IntentUtils.writeSlot(ins.day_index.get()));

        if(ins.season.isPresent())
            node.put("season", IntentUtils.writeSlot(ins.season.get()));

        if(ins.festival_tag.isPresent())
            node.put("festival_tag", IntentUtils.writeSlot(ins.festival_tag.get()));

        if(ins.unit.isPresent())
            node.put("unit", IntentUtils.writeSlot(ins.unit.get()));

        if(ins.remains.isPresent())
            node.put("remains", IntentUtils.writeSlot(ins.remains.get()));


        return node;
    }

    /**
     * Hook through which IntentionEntity obtains the entity type without knowing the concrete
     * entity class.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    public Optional<Slot<java.lang.Integer>> getDayIndex() {
        return this.day_index;
    }

    public Optional<Slot<Miai.Datetime>> getEndTime() {
        return this.end_time;
    }

    public Optional<Slot<TimeType>> getEndTimeType() {
        return this.end_time_type;
    }

    /**
     * Returns the field directly; it is null if the no-argument constructor was used and
     * setEntityType was never called.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<java.lang.String>> getFestivalTag() {
        return this.festival_tag;
    }

    public Optional<Slot<java.lang.Boolean>> getIsEndTimeFestival() {
        return this.is_end_time_festival;
    }

    public Optional<Slot<java.lang.Boolean>> getIsStartTimeFestival() {
        return this.is_start_time_festival;
    }

    public Optional<Slot<java.lang.Boolean>> getRemains() {
        return this.remains;
    }

    public Optional<Slot<java.lang.String>> getSeason() {
        return this.season;
    }

    public Optional<Slot<Miai.Datetime>> getStartTime() {
        return this.start_time;
    }

    public Optional<Slot<TimeType>> getStartTimeType() {
        return this.start_time_type;
    }

    public Optional<Slot<java.lang.String>> getTarget() {
        return this.target;
    }

    public Optional<Slot<Miai.Timezone>> getTimezone() {
        return this.timezone;
    }

    @Required
    public Slot<CalendarType> getType() {
        return this.type;
    }

    public Optional<Slot<java.lang.String>> getUnit() {
        return this.unit;
    }

    /**
     * As with the other optional setters, null empties the slot and a non-null slot is wrapped.
     * Each returns this for chaining.
     */
    public Calendar setDayIndex(Slot<java.lang.Integer> e) {
        this.day_index = Optional.ofNullable(e);
        return this;
    }

    public Calendar setEndTime(Slot<Miai.Datetime> e) {
        this.end_time = Optional.ofNullable(e);
        return this;
    }

    public Calendar setEndTimeType(Slot<TimeType> e) {
        this.end_time_type = Optional.ofNullable(e);
        return this;
    }

    /**
     * Stores the value directly without wrapping it, so a null is kept as null.
     */
    @Required
    public Calendar setEntityType(T e) {
        this.entity_type = e;
        return this;
    }

    public Calendar setFestivalTag(Slot<java.lang.String> e) {
        this.festival_tag = Optional.ofNullable(e);
        return this;
    }

    public Calendar setIsEndTimeFestival(Slot<java.lang.Boolean> e) {
        this.is_end_time_festival = Optional.ofNullable(e);
        return this;
    }

    public Calendar setIsStartTimeFestival(Slot<java.lang.Boolean> e) {
        this.is_start_time_festival = Optional.ofNullable(e);
        return this;
    }

    public Calendar setRemains(Slot<java.lang.Boolean> e) {
        this.remains = Optional.ofNullable(e);
        return this;
    }

    public Calendar setSeason(Slot<java.lang.String> e) {
        this.season = Optional.ofNullable(e);
        return this;
    }

    public Calendar setStartTime(Slot<Miai.Datetime> e) {
        this.start_time = Optional.ofNullable(e);
        return this;
    }

    public Calendar setStartTimeType(Slot<TimeType> e) {
        this.start_time_type = Optional.ofNullable(e);
        return this;
    }

    public Calendar setTarget(Slot<java.lang.String> e) {
        this.target = Optional.ofNullable(e);
        return this;
    }

    public Calendar setTimezone(Slot<Miai.Timezone> e) {
        this.timezone = Optional.ofNullable(e);
        return this;
    }

    /**
     * Like setEntityType, stores the slot as given with no Optional wrapping.
     */
    @Required
    public Calendar setType(Slot<CalendarType>  e) {
        this.type = e;
        return this;
    }

    /**
     * The last optional setter; null clears the unit so write leaves out the "unit" key.
     */
    public Calendar setUnit(Slot<java.lang.String> e) {
        this.unit = Optional.ofNullable(e);
        return this;
    }

}
