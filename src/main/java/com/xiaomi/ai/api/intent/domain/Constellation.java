/*
 * Maps a Constellation intent between JSON and objects: read asks IntentUtils.readEntityType for
 * the entity type under the domain name "Constellation" and then adds an optional top-level name
 * slot, and write reverses both steps into one object node. Five entity types are defined, each
 * with its own static read and write: byDesc and attribute carry one required slot, fortune two
 * required slots and an optional date, luckyThing a required type and an optional date, and
 * matching nothing. Optional slots are held in Optional fields that start empty, are set only when
 * their key is present and are written only when present, while required slots are read and
 * written unconditionally. Four enums back the typed slots, each looked up by an exact stored
 * name.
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

@SuppressWarnings("unused")
public class Constellation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Top-level name, separate from the name that byDesc requires; empty unless the payload has a
     * name key or setName gets a non-null slot.
     */
    private Optional<Slot<String>> name = Optional.empty();
    @Required
    private T entity_type;

    public Constellation() {}

    public Constellation(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Constellation read(JsonNode data, Optional<String> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constellation constellation = new Constellation(IntentUtils.readEntityType(data, "Constellation", intention));
        if (data.has("name")) {
            constellation.setName(IntentUtils.readSlot(data.get("name"), String.class));
        }
        return constellation;
    }

    public static JsonNode write(Constellation constellation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // name is put into the node that writeEntityType returned, so it sits beside the entity
        // type's own fields, and ObjectNode.put replaces any name key already in that node; the
        // cast requires that node to be an ObjectNode.
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(constellation.entity_type);
        if (constellation.name.isPresent()) {
            data.put("name", IntentUtils.writeSlot((Slot) constellation.name.get()));
        }
        return data;
    }

    @Override
    protected T createEntity() {
        // Returns the stored entity type itself, or null if none was set.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    @Required
    public Constellation setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    };

    /**
     * Passing null clears the name rather than storing a null slot.
     */
    public Constellation setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public static class byDesc implements EntityType {
        @Required
        private Slot<String> name;

        public byDesc() {}

        public byDesc(Slot<String> name) {
            this.name = name;
        }

        public static byDesc read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            byDesc byDesc = new byDesc();
            // There is no has() check here: data.get returns null when name is absent, and that
            // null goes straight to readSlot.
            byDesc.setName(IntentUtils.readSlot(data.get("name"), String.class));

            return byDesc;
        }

        public static ObjectNode write(byDesc byDesc) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // No presence check is made, so a byDesc built with the no-argument constructor passes
            // a null name to writeSlot.
            node.put("name", IntentUtils.writeSlot(byDesc.name));

            return node;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public byDesc setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    public static class attribute implements EntityType {
        @Required
        private Slot<AttributeType> type;

        public attribute() {}

        public attribute(Slot<AttributeType> type) {
            this.type = type;
        }

        public static attribute read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            attribute attribute = new attribute();
            // type is read without a has() check, as byDesc reads name.
            attribute.setType(IntentUtils.readSlot(data.get("type"), AttributeType.class));

            return attribute;
        }

        public static ObjectNode write(attribute attribute) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(attribute.type));

            return node;
        }

        @Required
        public Slot<AttributeType> getType() {
            return type;
        }

        @Required
        public attribute setType(Slot<AttributeType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Holds two required slots, type and time_unit, and an optional date.
     */
    public static class fortune implements EntityType {
        private Optional<Slot<Miai.Date>> date = Optional.empty();
        @Required
        private Slot<FortuneType> type;
        @Required
        private Slot<TimeUnit> time_unit;

        public fortune() {}

        /**
         * Sets only the required slots; date stays empty until setDate is called.
         */
        public fortune(Slot<FortuneType> type, Slot<TimeUnit> timeUnit) {
            this.type = type;
            time_unit = timeUnit;
        }

        /**
         * The required slots are read first and unconditionally, and date only if its key exists,
         * so a payload holding just type and time_unit gives a fortune with an empty date.
         */
        public static fortune read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fortune fortune = new fortune();

            fortune.setType(IntentUtils.readSlot(data.get("type"), FortuneType.class));

            fortune.setTimeUnit(IntentUtils.readSlot(data.get("time_unit"), TimeUnit.class));

            if (data.has("date")) {
                fortune.setDate(IntentUtils.readSlot(data.get("date"), Miai.Date.class));
            }

            return fortune;
        }

        public static ObjectNode write(fortune fortune) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Keys are put in the order type, time_unit, date; ObjectNode keeps insertion order,
            // so the JSON output follows it.
            node.put("type", IntentUtils.writeSlot(fortune.type));

            node.put("time_unit", IntentUtils.writeSlot(fortune.time_unit));

            if (fortune.date.isPresent()) {
                node.put("date", IntentUtils.writeSlot(fortune.date.get()));
            }

            return node;
        }

        public Optional<Slot<Miai.Date>> getDate() {
            return date;
        }

        @Required
        public Slot<TimeUnit> getTimeUnit() {
            return time_unit;
        }

        @Required
        public Slot<FortuneType> getType() {
            return type;
        }

        /**
         * setDate(null) empties the date, so write leaves the key out.
         */
        public fortune setDate(Slot<Miai.Date> date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        @Required
        public fortune setTimeUnit(Slot<TimeUnit> timeUnit) {
            time_unit = timeUnit;
            return this;
        }

        @Required
        public fortune setType(Slot<FortuneType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Carries no fields: read ignores the payload and write returns an empty object.
     */
    public static class matching implements EntityType {
        public static matching read(JsonNode data) {
            return new matching();
        }

        public static ObjectNode write(matching matching) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like fortune without time_unit: a required type and an optional date.
     */
    public static class luckyThing implements EntityType {
        private Optional<Slot<Miai.Date>> date = Optional.empty();
        @Required
        private Slot<LuckyType> type;

        public luckyThing() {}

        public luckyThing(Slot<LuckyType> type) {
            this.type = type;
        }

        public static luckyThing read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            luckyThing thing = new luckyThing();
            // type is required and read with no has() check; date is set only when its key is
            // present.
            thing.setType(IntentUtils.readSlot(data.get("type"), LuckyType.class));

            if (data.has("date")) {
                thing.setDate(IntentUtils.readSlot(data.get("date"), Miai.Date.class));
            }

            return thing;
        }

        public static ObjectNode write(luckyThing thing) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("type", IntentUtils.writeSlot(thing.type));

            if (thing.date.isPresent()) {
                node.put("date", IntentUtils.writeSlot(thing.date.get()));
            }

            return node;
        }

        public Optional<Slot<Miai.Date>> getDate() {
            return date;
        }

        @Required
        public Slot<LuckyType> getType() {
            return type;
        }

        public luckyThing setDate(Slot<Miai.Date> date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        @Required
        public luckyThing setType(Slot<LuckyType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Stored names match the constant names, so find acts like valueOf for known names but returns
     * null, not an exception, for unknown or null ones; find("day") is null because the comparison
     * is case-sensitive.
     */
    public enum TimeUnit {
        @JsonEnumDefaultValue
        Day(1, "Day"),
        Week(2, "Week"),
        Month(3, "Month"),
        Year(4, "Year");
        private int id;
        private String name;

        TimeUnit(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static TimeUnit find(String name) {
            for (TimeUnit i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static TimeUnit read(String name) {
            return find(name);
        }

        /**
         * write(null) throws NullPointerException, since getName is called on the argument.
         */
        public static String write(TimeUnit i) {
            return i.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Ids run from 1 to 4 in declaration order, one more than each ordinal: Time has ordinal 3 and
     * id 4.
     */
    public enum LuckyType {
        @JsonEnumDefaultValue
        Number(1, "Number"),
        Color(2, "Color"),
        Direction(3, "Direction"),
        Time(4, "Time");
        private int id;
        private String name;

        LuckyType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static LuckyType find(String name) {
            for (LuckyType i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static LuckyType read(String name) {
            return find(name);
        }

        public static String write(LuckyType i) {
            return i.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * find("AllFortune") returns AllFortune, while find("All Fortune") returns null, because names
     * must match exactly.
     */
    public enum FortuneType {
        @JsonEnumDefaultValue
        Love(1, "Love"),
        Career(2, "Career"),
        Wealth(3, "Wealth"),
        AllFortune(4, "AllFortune");
        private int id;
        private String name;

        FortuneType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static FortuneType find(String name) {
            for (FortuneType i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static FortuneType read(String name) {
            return find(name);
        }

        public static String write(FortuneType i) {
            return i.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Ids start at 1 and skip 2, so after the first constant each id is its ordinal plus 2:
     * Advantage has ordinal 1 and id 3, and Social has ordinal 13 and id 15. getId and ordinal are
     * therefore not interchangeable.
     */
    public enum AttributeType {
        @JsonEnumDefaultValue
        Character(1, "Character"),
        Advantage(3, "Advantage"),
        DisAdvantage(4, "DisAdvantage"),
        MeritsFaults(5, "MeritsFaults"),
        Duration(6, "Duration"),
        EnglishName(7, "EnglishName"),
        Ruler(8, "Ruler"),
        Numen(9, "Numen"),
        Element(10, "Element"),
        Symbol(11, "Symbol"),
        Ranking(12, "Ranking"),
        Prophecy(13, "Prophecy"),
        Pairing(14, "Pairing"),
        Social(15, "Social");
        private int id;
        private String name;

        AttributeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan over the 14 constants that returns null when no stored name equals the
         * argument.
         */
        public static AttributeType find(String name) {
            for (AttributeType i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static AttributeType read(String name) {
            return find(name);
        }

        public static String write(AttributeType i) {
            return i.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
