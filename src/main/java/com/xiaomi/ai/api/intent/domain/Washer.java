/*
 * Models a washer intent as a generic entity that holds one entity type plus seven optional slots,
 * and converts it to and from Jackson JSON trees. The static read first builds the entity type
 * through IntentUtils.readEntityType with the fixed label "Washer". It then fills each slot only
 * when its key is present in the input. The static write reverses this: it starts from the node
 * that IntentUtils.writeEntityType returns and adds only the slots holding a value. Nested classes
 * supply the entity types, each with its own read and write pair, and three of them carry a name
 * slot typed by an enum declared here.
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
 * T selects which nested entity-type class this intent carries and is returned to the superclass
 * through currentEntityType; the seven slot fields are shared by every entity type.
 */
public class Washer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required, unlike the slots, yet the no-argument constructor still leaves it null until
     * setEntityType or read assigns it.
     */
    @Required
    private T entity_type;
    /**
     * Each slot starts as Optional.empty(), so read and write can test presence with isPresent
     * rather than null; a key absent from the JSON leaves its field in this empty state.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * The only slot whose value type is Miai.Datetime rather than String or Boolean; read passes
     * that class to readSlot for the "timing" key.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Washer(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Leaves entity_type null, so a caller using this constructor must call setEntityType before
     * the object is written or its entity type is asked for.
     */
    public Washer() {
    }

    /**
     * Hands the superclass whichever entity type was given at construction or by the latest
     * setEntityType call.
     */
    @Override
    protected T currentEntityType() {
        return entity_type;
    }


    /**
     * Builds a raw Washer from a JSON node; domain is passed straight to
     * IntentUtils.readEntityType along with the fixed label "Washer", and any reflection exception
     * from the IntentUtils calls propagates to the caller.
     */
    public static Washer read(JsonNode ds, Optional<String> domain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first because the constructor needs it; the slots are then
        // attached through the chaining setters.
        Washer ret = new Washer<>(IntentUtils.readEntityType(ds, "Washer", domain));
        // JsonNode.has is true even when the key holds an explicit JSON null, so such a key still
        // reaches readSlot rather than being skipped.
        if (ds.has("device")) {
            ret.setDevice(IntentUtils.readSlot(ds.get("device"), String.class));
        }
        if (ds.has("room")) {
            ret.setRoom(IntentUtils.readSlot(ds.get("room"), String.class));
        }
        if (ds.has("is_all_to_operate")) {
            // The class argument tells readSlot the slot's value type; here Boolean.class, while
            // the string slots pass String.class and timing passes Miai.Datetime.class.
            ret.setIsAllToOperate(IntentUtils.readSlot(ds.get("is_all_to_operate"), Boolean.class));
        }
        if (ds.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(ds.get("sub_category"), String.class));
        }
        if (ds.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(ds.get("service_entity"), String.class));
        }
        if (ds.has("description")) {
            ret.setDescription(IntentUtils.readSlot(ds.get("description"), String.class));
        }
        if (ds.has("timing")) {
            ret.setTiming(IntentUtils.readSlot(ds.get("timing"), Miai.Datetime.class));
        }
        // Keys that were absent keep their empty defaults, so a JSON with only "room" yields a
        // Washer whose other six slots are empty.
        return ret;
    }

    /**
     * Serialises a Washer using the same seven key names that read consumes, so a value written
     * here can be read back into the same slot.
     */
    public static JsonNode write(Washer ds)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other node type throws
        // ClassCastException before any slot is added.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(ds.entity_type);
        if (ds.device.isPresent()) {
            // Because ds is a raw Washer, its Optional fields are raw too and get() yields Object,
            // so each value is cast to Slot before writeSlot.
            node.put("device", IntentUtils.writeSlot((Slot) ds.device.get()));
        }
        if (ds.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) ds.room.get()));
        }
        if (ds.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) ds.is_all_to_operate.get()));
        }
        if (ds.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) ds.sub_category.get()));
        }
        if (ds.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) ds.service_entity.get()));
        }
        if (ds.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) ds.description.get()));
        }
        if (ds.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) ds.timing.get()));
        }
        // The returned node is the one writeEntityType produced, with only present slots added, so
        // empty slots leave no key behind.
        return node;
    }

    /**
     * Stain categories used as the value type of the stainsType name slot; each constant's string
     * name matches its constant name exactly.
     */
    public enum WashStainsType {
        /**
         * Jackson maps unrecognised input strings to UnKnown through this annotation, but only
         * when the mapper enables reading unknown enum values as the default.
         */
        @JsonEnumDefaultValue
        UnKnown(0, "UnKnown"),Protein(1, "Protein"),NonProtein(2, "NonProtein");

        private int id;
        private String name;

        WashStainsType(int id, String name) {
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
         * Linear scan over all constants comparing the stored name with equals, which is
         * case-sensitive: find("Protein") returns Protein with id 1, while find("protein") returns
         * null.
         */
        public static WashStainsType find(String name) {
            for (WashStainsType each : WashStainsType.values()) {
                if (each.name.equals(name)) {
                    return each;
                }
            }
            // Reached when no constant matches, including a null argument, because equals on each
            // stored non-null name returns false for null.
            return null;
        }

        /**
         * Same lookup as find, so an unknown string also yields null here instead of the UnKnown
         * default.
         */
        public static WashStainsType read(String name) {
            return WashStainsType.find(name);
        }

        /**
         * Returns the stored name, the inverse of read for every constant; the argument must be
         * non-null since getName is called on it.
         */
        public static String write(WashStainsType type) {
            return type.getName();
        }
    }

    /**
     * Dirt levels used as the value type of the dirtyLevel name slot; ids run 0 to 2 with Default
     * at 0.
     */
    public enum WashDirtyLevel {
        /**
         * Default is the Jackson fallback for unknown strings when the mapper enables
         * default-value reading.
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),Dirty(1, "Dirty"),NotDirty(2, "NotDirty");

        private int id;
        private String name;

        WashDirtyLevel(int id, String name) {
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
         * Exact-name scan like WashStainsType.find: find("Dirty") returns Dirty with id 1, and any
         * unmatched string returns null.
         */
        public static WashDirtyLevel find(String name) {
            for (WashDirtyLevel each : WashDirtyLevel.values()) {
                if (each.name.equals(name)) {
                    return each;
                }
            }
            return null;
        }

        public static WashDirtyLevel read(String name) {
            return WashDirtyLevel.find(name);
        }

        /**
         * Inverse of read; the argument must be non-null because getName is called on it.
         */
        public static String write(WashDirtyLevel type) {
            return type.getName();
        }
    }

    /**
     * Wash programmes used as the value type of the mode name slot; ids run from 1 to 32 with no 0
     * entry, and each name equals its constant name.
     */
    public enum WashMode {
        /**
         * DailyWash, id 1, is the Jackson fallback here since this enum has no unknown constant.
         */
        @JsonEnumDefaultValue
        DailyWash(1, "DailyWash"),QuickWash(2, "QuickWash"),DelicateWash(3, "DelicateWash"),DownCoat(4, "DownCoat"),HeavyWash(5, "HeavyWash"),UserDefine(6, "UserDefine"),Rinse(7, "Rinse"),Spin(8, "Spin"),Cotton(9, "Cotton"),Synthetic(10, "Synthetic"),Shirt(11, "Shirt"),Boiling(12, "Boiling"),Wool(13, "Wool"),DrumClean(14, "DrumClean"),BabyCare(15, "BabyCare"),Intensive(16, "Intensive"),Jacket(17, "Jacket"),WashDry(18, "WashDry"),Underwear(19, "Underwear"),Dry(20, "Dry"),DryAirWash(21, "DryAirWash"),DryTiming(22, "DryTiming"),QuickWashDry(23, "QuickWashDry"),Silk(24, "Silk"),Soak(25, "Soak"),Sportswear(26, "Sportswear"),Mix(27, "Mix"),Sterilization(28, "Sterilization"),RinseSpin(29, "RinseSpin"),Smart(30, "Smart"),MiteRemoval(31, "MiteRemoval"),NewClothesWash(32, "NewClothesWash");

        private int id;
        private String name;

        WashMode(int id, String name) {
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
         * Exact-name scan over all 32 constants: find("Spin") returns Spin with id 8, and
         * find("spin") returns null.
         */
        public static WashMode find(String name) {
            for (WashMode each : WashMode.values()) {
                if (each.name.equals(name)) {
                    return each;
                }
            }
            return null;
        }

        public static WashMode read(String name) {
            return WashMode.find(name);
        }

        /**
         * Inverse of read; the argument must be non-null because getName is called on it.
         */
        public static String write(WashMode type) {
            return type.getName();
        }
    }

    /**
     * Entity type with no slots; its read and write exchange no data.
     */
    public static class leftTime implements EntityType {

        /**
         * Ignores ds entirely and returns a fresh instance, so every JSON input gives the same
         * result.
         */
        public static leftTime read(JsonNode ds) {
            leftTime ret = new leftTime();
            return ret;
        }

        public static ObjectNode write(leftTime ds) {
            // An empty object node from the shared IntentUtils.objectMapper, so this type always
            // writes as {}.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type whose read ignores its input and whose write always yields an empty
     * object node.
     */
    public static class runStatus implements EntityType {

        public static runStatus read(JsonNode ds) {
            runStatus ret = new runStatus();
            return ret;
        }

        public static ObjectNode write(runStatus ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; read returns a new instance regardless of ds and write returns {}.
     */
    public static class detergentLeftLevel implements EntityType {

        public static detergentLeftLevel read(JsonNode ds) {
            detergentLeftLevel ret = new detergentLeftLevel();
            return ret;
        }

        public static ObjectNode write(detergentLeftLevel ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; read returns a new instance regardless of ds and write returns {}.
     */
    public static class fabricSoftenerLeftLevel implements EntityType {

        public static fabricSoftenerLeftLevel read(JsonNode ds) {
            fabricSoftenerLeftLevel ret = new fabricSoftenerLeftLevel();
            return ret;
        }

        public static ObjectNode write(fabricSoftenerLeftLevel ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; read returns a new instance regardless of ds and write returns {}.
     */
    public static class childLock implements EntityType {

        public static childLock read(JsonNode ds) {
            childLock ret = new childLock();
            return ret;
        }

        public static ObjectNode write(childLock ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; read returns a new instance regardless of ds and write returns {}.
     */
    public static class door implements EntityType {

        public static door read(JsonNode ds) {
            door ret = new door();
            return ret;
        }

        public static ObjectNode write(door ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; read returns a new instance regardless of ds and write returns {}.
     */
    public static class alarm implements EntityType {

        public static alarm read(JsonNode ds) {
            alarm ret = new alarm();
            return ret;
        }

        public static ObjectNode write(alarm ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Each setter wraps its argument with Optional.ofNullable and returns this as a raw Washer,
     * which is how read chains them on one instance.
     */
    public Washer setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Washer setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Washer setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Washer setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Washer setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Washer setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Washer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Entity type carrying one optional name slot whose value is a WashStainsType.
     */
    public static class stainsType implements EntityType {
        private Optional<Slot<WashStainsType>> name = Optional.empty();

        public stainsType() {
        }

        public stainsType setName(Slot<WashStainsType> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Optional<Slot<WashStainsType>> getName() {
            return name;
        }

        public static stainsType read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            stainsType ret = new stainsType();
            if (ds.has("name")) {
                // WashStainsType.class tells readSlot which enum the slot's value must be read as.
                ret.setName(IntentUtils.readSlot(ds.get("name"), WashStainsType.class));
            }
            return ret;
        }

        public static ObjectNode write(stainsType ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.name.isPresent()) {
                // No cast is needed here, unlike Washer.write, because ds is not a raw type and
                // name keeps its Slot generic.
                node.put("name", IntentUtils.writeSlot(ds.name.get()));
            }
            return node;
        }
    }

    /**
     * Entity type carrying one optional name slot whose value is a WashDirtyLevel, read and
     * written under the key "name".
     */
    public static class dirtyLevel implements EntityType {
        private Optional<Slot<WashDirtyLevel>> name = Optional.empty();

        public dirtyLevel() {
        }

        public dirtyLevel setName(Slot<WashDirtyLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Optional<Slot<WashDirtyLevel>> getName() {
            return name;
        }

        public static dirtyLevel read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dirtyLevel ret = new dirtyLevel();
            if (ds.has("name")) {
                ret.setName(IntentUtils.readSlot(ds.get("name"), WashDirtyLevel.class));
            }
            return ret;
        }

        public static ObjectNode write(dirtyLevel ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(ds.name.get()));
            }
            return node;
        }
    }

    /**
     * Entity type carrying one optional name slot whose value is a WashMode, read and written
     * under the key "name".
     */
    public static class mode implements EntityType {
        private Optional<Slot<WashMode>> name = Optional.empty();

        public mode() {
        }

        public mode setName(Slot<WashMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Optional<Slot<WashMode>> getName() {
            return name;
        }

        public static mode read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode ret = new mode();
            if (ds.has("name")) {
                ret.setName(IntentUtils.readSlot(ds.get("name"), WashMode.class));
            }
            return ret;
        }

        public static ObjectNode write(mode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(ds.name.get()));
            }
            return node;
        }
    }

    /**
     * Field-less entity type; read ignores ds and write always returns {}.
     */
    public static class selfDelivery implements EntityType {

        public static selfDelivery read(JsonNode ds) {
            selfDelivery ret = new selfDelivery();
            return ret;
        }

        public static ObjectNode write(selfDelivery ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type with two independent numeric slots under the keys "number" and "level"; either,
     * both or neither may be present.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Number>> level = Optional.empty();

        public temperature() {
        }

        public temperature setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public temperature setLevel(Slot<Miai.Number> level) {
            this.level = Optional.ofNullable(level);
            return this;
        }

        public Optional<Slot<Miai.Number>> getLevel() {
            return level;
        }

        /**
         * Each key is read only if present, so {"level": ...} yields a temperature whose number
         * slot stays empty.
         */
        public static temperature read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature ret = new temperature();
            if (ds.has("number")) {
                ret.setNumber(IntentUtils.readSlot(ds.get("number"), Miai.Number.class));
            }
            if (ds.has("level")) {
                ret.setLevel(IntentUtils.readSlot(ds.get("level"), Miai.Number.class));
            }
            return ret;
        }

        public static ObjectNode write(temperature ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(ds.number.get()));
            }
            if (ds.level.isPresent()) {
                node.put("level", IntentUtils.writeSlot(ds.level.get()));
            }
            return node;
        }
    }

    /**
     * Field-less entity type; read ignores ds and write always returns {}.
     */
    public static class soakTime implements EntityType {

        public static soakTime read(JsonNode ds) {
            soakTime ret = new soakTime();
            return ret;
        }

        public static ObjectNode write(soakTime ds) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Replaces the entity type and returns this; unlike the slot setters it stores the argument
     * directly, without an Optional wrapper.
     */
    @Required
    public Washer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Two numeric slots, but the second uses the field and JSON key "lever" rather than "level",
     * and read and write must keep that spelling in step.
     */
    public static class rinshTimes implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Number>> lever = Optional.empty();

        public rinshTimes() {
        }

        public rinshTimes setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public rinshTimes setLever(Slot<Miai.Number> lever) {
            this.lever = Optional.ofNullable(lever);
            return this;
        }

        public Optional<Slot<Miai.Number>> getLever() {
            return lever;
        }

        /**
         * Reads "number" and "lever" independently; a JSON carrying "level" instead fills neither
         * of them, since only these two keys are checked.
         */
        public static rinshTimes read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            rinshTimes ret = new rinshTimes();
            if (ds.has("number")) {
                ret.setNumber(IntentUtils.readSlot(ds.get("number"), Miai.Number.class));
            }
            if (ds.has("lever")) {
                ret.setLever(IntentUtils.readSlot(ds.get("lever"), Miai.Number.class));
            }
            return ret;
        }

        public static ObjectNode write(rinshTimes ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(ds.number.get()));
            }
            if (ds.lever.isPresent()) {
                node.put("lever", IntentUtils.writeSlot(ds.lever.get()));
            }
            return node;
        }
    }

    /**
     * Same shape as rinshTimes: numeric slots under the JSON keys "number" and "lever".
     */
    public static class spinSpeed implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Number>> lever = Optional.empty();

        public spinSpeed() {
        }

        public spinSpeed setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public spinSpeed setLever(Slot<Miai.Number> lever) {
            this.lever = Optional.ofNullable(lever);
            return this;
        }

        public Optional<Slot<Miai.Number>> getLever() {
            return lever;
        }

        public static spinSpeed read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            spinSpeed ret = new spinSpeed();
            if (ds.has("number")) {
                ret.setNumber(IntentUtils.readSlot(ds.get("number"), Miai.Number.class));
            }
            if (ds.has("lever")) {
                ret.setLever(IntentUtils.readSlot(ds.get("lever"), Miai.Number.class));
            }
            return ret;
        }

        /**
         * Writes only the slots present, under the same two keys read checks, so a round trip
         * keeps which slots were set.
         */
        public static ObjectNode write(spinSpeed ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(ds.number.get()));
            }
            if (ds.lever.isPresent()) {
                node.put("lever", IntentUtils.writeSlot(ds.lever.get()));
            }
            return node;
        }
    }

    /**
     * Numeric slots under "number" and "level", the same keys as temperature and unlike the
     * "lever" key of rinshTimes and spinSpeed.
     */
    public static class dryingTime implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Number>> level = Optional.empty();

        public dryingTime() {
        }

        public dryingTime setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public dryingTime setLevel(Slot<Miai.Number> level) {
            this.level = Optional.ofNullable(level);
            return this;
        }

        public Optional<Slot<Miai.Number>> getLevel() {
            return level;
        }

        public static dryingTime read(JsonNode ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dryingTime ret = new dryingTime();
            if (ds.has("number")) {
                ret.setNumber(IntentUtils.readSlot(ds.get("number"), Miai.Number.class));
            }
            if (ds.has("level")) {
                ret.setLevel(IntentUtils.readSlot(ds.get("level"), Miai.Number.class));
            }
            return ret;
        }

        /**
         * Writes each present slot under the key read expects; an instance with both slots empty
         * serialises as {}.
         */
        public static ObjectNode write(dryingTime ds)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (ds.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(ds.number.get()));
            }
            if (ds.level.isPresent()) {
                node.put("level", IntentUtils.writeSlot(ds.level.get()));
            }
            return node;
        }
    }
}
