/*
 * Models an air-conditioner intent entity and converts it to and from Jackson JSON trees. The
 * static read first resolves the entity type from the node, then copies each optional slot whose
 * key is present. The static write goes the other way: it starts from the JSON made for the entity
 * type and adds one field per present slot, under the same keys. The nested EntityType classes are
 * the entity types this intent can carry, each with its own read and write. The nested enums are
 * the named values their slots hold, turned into and out of strings by exact name match.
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

public class AirConditioner<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Set by the one-argument constructor, by read, or by setEntityType. The no-argument
     * constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Each slot starts as an empty Optional, not null, so read and write can test isPresent
     * directly. A key missing from the JSON leaves the matching field empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type unset. Both write and resolveEntityType read entity_type, so set it
     * before using either.
     */
    public AirConditioner() {
    }

    public AirConditioner(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Raw types are used here and in write, so the returned instance has no compile-time entity
     * type. The entity type is resolved first because the constructor needs it, and mode is passed
     * unchanged to that lookup. Each later key is checked with has before get, so an absent key
     * keeps the empty default. A key present with a JSON null value still counts for has and is
     * handed to readSlot. Reflection exceptions from the slot readers go straight to the caller.
     */
    public static AirConditioner read(JsonNode jsonNode, Optional<String> mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AirConditioner instance = new AirConditioner(
            IntentUtils.readEntityType(jsonNode, "AirConditioner", mode));
        if (jsonNode.has("device")) {
            instance.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            instance.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            instance.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            // timing is read as a Miai.Datetime slot, unlike the String and Boolean slots above.
            instance.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }

        return instance;
    }

    /**
     * The entity type's JSON is made first and becomes the object every slot is added to, so
     * writeEntityType must return an ObjectNode or the cast throws ClassCastException. Slots are
     * then added in the order and under the keys that read looks for. Empty slots are left out,
     * not written as null. For example, an instance with only room set gives the entity type's
     * fields plus a single room field.
     */
    public static JsonNode write(AirConditioner data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        if (data.device.isPresent()) {
            objectNode.put("device", IntentUtils.writeSlot((Slot) data.device.get()));
        }
        if (data.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) data.room.get()));
        }
        if (data.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) data.is_all_to_operate.get()));
        }
        if (data.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) data.sub_category.get()));
        }
        if (data.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) data.service_entity.get()));
        }
        if (data.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) data.description.get()));
        }
        if (data.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) data.timing.get()));
        }
        return objectNode;
    }


    /**
     * Gives the parent IntentionEntity whatever entity_type holds, which is null if nothing has
     * set it.
     */
    @Override
    protected T resolveEntityType() {

        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Returns the same value that resolveEntityType gives the parent.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Each setter replaces the whole slot and returns this, so several can be chained on one
     * instance.
     */
    public AirConditioner setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public AirConditioner setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    /**
     * The only way to change the entity type after construction. write and resolveEntityType both
     * read the value stored here.
     */
    @Required
    public AirConditioner setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public AirConditioner setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public AirConditioner setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public AirConditioner setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public AirConditioner setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public AirConditioner setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    /*
     * each field type should implement read & write
     */

    public static class verticalSwing implements EntityType {
        /**
         * This type holds no slots, so the node's content is ignored and every call returns a new
         * empty instance.
         */
        public static verticalSwing read(JsonNode jsonNode) {
            verticalSwing instance = new verticalSwing();
            return instance;
        }


        /**
         * Always returns an empty object, so passing this output back to read gives an equivalent
         * instance.
         */
        public static ObjectNode write(verticalSwing data) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Carries one optional name slot typed by ACVerticalPosition. read sets it only when the node
     * has a name key, and write emits name only when the slot is present, so both use the same
     * key.
     */
    public static class verticalPosition implements EntityType {
        private Optional<Slot<ACVerticalPosition>> name = Optional.empty();

        public static verticalPosition read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            verticalPosition instance = new verticalPosition();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), ACVerticalPosition.class));
            }

            return instance;
        }

        public static ObjectNode write(verticalPosition data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                // Unlike the outer write, the slot goes to writeSlot here without a raw cast,
                // because its type is fixed.
                objectNode.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            return objectNode;
        }

        public Optional<Slot<ACVerticalPosition>> getName() {
            return this.name;
        }

        public verticalPosition setName(Slot<ACVerticalPosition> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Carries one optional value slot holding a Miai.Number. Its read and write follow the same
     * key-present rule as the other slot holders.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature instance = new temperature();
            if (jsonNode.has("value")) {
                instance.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }

            return instance;
        }

        public static ObjectNode write(temperature data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(data.value.get()));
            }

            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Slot-free like verticalSwing: read ignores the node, and write produces an empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            __switch instance = new __switch();
            return instance;
        }


        public static ObjectNode write(__switch data) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Carries an optional name slot whose value is an ACMode constant. It is read and written
     * under the key name.
     */
    public static class mode implements EntityType {
        private Optional<Slot<ACMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode instance = new mode();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), ACMode.class));
            }

            return instance;
        }

        public static ObjectNode write(mode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            return objectNode;
        }

        public Optional<Slot<ACMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<ACMode> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Slot-free: every read returns a new empty instance, and every write returns an empty object.
     */
    public static class horizontalSwing implements EntityType {
        public static horizontalSwing read(JsonNode jsonNode) {
            horizontalSwing instance = new horizontalSwing();
            return instance;
        }


        public static ObjectNode write(horizontalSwing data) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Same shape as verticalPosition, but the name slot is typed by ACHorizontalPosition.
     */
    public static class horizontalPosition implements EntityType {
        private Optional<Slot<ACHorizontalPosition>> name = Optional.empty();

        public static horizontalPosition read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            horizontalPosition instance = new horizontalPosition();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), ACHorizontalPosition.class));
            }

            return instance;
        }

        public static ObjectNode write(horizontalPosition data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            return objectNode;
        }

        public Optional<Slot<ACHorizontalPosition>> getName() {
            return this.name;
        }

        public horizontalPosition setName(Slot<ACHorizontalPosition> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Slot-free like the swing types, so its JSON form is always an empty object.
     */
    public static class heater implements EntityType {
        public static heater read(JsonNode jsonNode) {
            heater instance = new heater();
            return instance;
        }


        public static ObjectNode write(heater data) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Carries two independent slots, a numeric level and a named ACFanLevel. Either, both or
     * neither may be present, and read and write handle each one separately. For example, a node
     * with only number gives an instance whose name stays empty, and writing it emits only number.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<ACFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel instance = new fanLevel();
            if (jsonNode.has("number")) {
                instance.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), ACFanLevel.class));
            }

            return instance;
        }

        public static ObjectNode write(fanLevel data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.number.isPresent()) {
                objectNode.put("number", IntentUtils.writeSlot(data.number.get()));
            }
            if (data.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(data.name.get()));
            }

            return objectNode;
        }

        public Optional<Slot<ACFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public fanLevel setName(Slot<ACFanLevel> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> slot) {
            this.number = Optional.ofNullable(slot);
            return this;
        }
    }


    public static enum ACVerticalPosition {
        @JsonEnumDefaultValue TopRating(0, "TopRating"), FreezeTop(1, "FreezeTop"), MiddleTop(2, "MiddleTop"), MiddlePosition(3, "MiddlePosition"), MiddleDown(4, "MiddleDown"), FreezeDown(5, "FreezeDown"), LowerRating(6, "LowerRating");

        private int id;
        private String name;

        ACVerticalPosition(int id, String name) {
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
         * Scans values() in declaration order and returns the first constant whose name equals
         * param exactly, case included, or null if none does. For example, find("FreezeDown")
         * returns FreezeDown. find("freezedown") returns null, and so does find(null), because
         * equals with a null argument is false.
         */
        public static ACVerticalPosition find(final String param) {
            for (final ACVerticalPosition v : ACVerticalPosition.values()) {
                if (v.getName().equals(param)) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Uses the same lookup as find, so unmatched text gives null rather than an exception or
         * the default constant.
         */
        public static ACVerticalPosition read(String param) {
            return find(param);
        }

        /**
         * Returns the stored name, so passing that name back to read gives the same constant. A
         * null param throws NullPointerException.
         */
        public static String write(ACVerticalPosition param) {
            return param.getName();
        }
    }

    /**
     * The ids run 0 to 9 in declaration order. Lookup uses the name string given to each
     * constructor, not the constant's Java name. For example, Cool has id 2 and name Cool, so
     * find("Cool") returns Cool.
     */
    public static enum ACMode {
        @JsonEnumDefaultValue Auto(0, "Auto（value=0）"), Heat(1, "Heat"), Cool(2, "Cool"), Dry(3, "Dry"), Fan(4, "Fan"), EnergySaving(5, "EnergySaving"), SoftWind(6, "SoftWind"), Sleep(7, "Sleep"), UnStraightBlowing(8, "UnStraightBlowing"), Strong(9, "Strong");

        private int id;
        private String name;

        ACMode(int id, String name) {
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
         * Matches the exact name, case included, and returns null for no match or a null param.
         * Only this enum's constants are scanned, so the name Strong here resolves to
         * ACMode.Strong and never to ACFanLevel.Strong.
         */
        public static ACMode find(final String param) {
            for (final ACMode v : ACMode.values()) {
                if (v.getName().equals(param)) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Same lookup as find, so unknown text gives null.
         */
        public static ACMode read(String param) {
            return find(param);
        }

        /**
         * Writes the name string; a null param throws NullPointerException.
         */
        public static String write(ACMode param) {
            return param.getName();
        }
    }

    /**
     * The ids run 0 to 4 in declaration order. MiddlePosition shares its name with
     * ACVerticalPosition.MiddlePosition, but each enum's find sees only its own constants, so the
     * two never collide.
     */
    public static enum ACHorizontalPosition {
        @JsonEnumDefaultValue LeftSweep(0, "LeftSweep"), FreezeLeft(1, "FreezeLeft"), MiddlePosition(2, "MiddlePosition"), FreezeRight(3, "FreezeRight"), RightSweep(4, "RightSweep");

        private int id;
        private String name;

        ACHorizontalPosition(int id, String name) {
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
         * Linear scan over the five constants in declaration order, returning the first exact name
         * match or null. For example, find("RightSweep") returns RightSweep, whose id is 4.
         */
        public static ACHorizontalPosition find(final String param) {
            for (final ACHorizontalPosition v : ACHorizontalPosition.values()) {
                if (v.getName().equals(param)) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Same lookup as find, with no default for unmatched text.
         */
        public static ACHorizontalPosition read(String param) {
            return find(param);
        }

        /**
         * Writes the name string, which read maps back to the same constant. A null param throws
         * NullPointerException.
         */
        public static String write(ACHorizontalPosition param) {
            return param.getName();
        }
    }

    /**
     * The ids run 0 to 6 in declaration order. Each constant stores its id, but find, read and
     * write use only the name string. For example, High has id 3 and is written as High.
     */
    public static enum ACFanLevel {
        @JsonEnumDefaultValue Auto(0, "Auto（value=0）"), Low(1, "Low"), Medium(2, "Medium"), High(3, "High"), Quiet(4, "Quiet"), Turbo(5, "Turbo"), Strong(6, "Strong");

        private int id;
        private String name;

        ACFanLevel(int id, String name) {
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
         * Returns the first constant whose name matches param exactly, or null. For example,
         * find("Turbo") returns Turbo, and find("turbo") returns null.
         */
        public static ACFanLevel find(final String param) {
            for (final ACFanLevel v : ACFanLevel.values()) {
                if (v.getName().equals(param)) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Same lookup as find, so unmatched text gives null rather than Auto.
         */
        public static ACFanLevel read(String param) {
            return find(param);
        }

        /**
         * Writes the name string, so write followed by read returns the same constant. A null
         * param throws NullPointerException.
         */
        public static String write(ACFanLevel param) {
            return param.getName();
        }
    }

}
