/*
 * Models a thermostat intent whose entity type is a generic parameter, and converts it to and from
 * Jackson JSON trees. The static read builds an instance from the entity type that
 * IntentUtils.readEntityType resolves, then copies in each optional slot key the node contains
 * through IntentUtils.readSlot. The static write starts from the IntentUtils.writeEntityType
 * output and adds back only the slots that are present. The nested temperature, __switch, mode and
 * fanLevel classes are EntityType payloads with their own read and write pairs, and the two enums
 * map between constants and the text labels their slots carry.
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
 * The second type argument is fixed to general, while T is the entity payload type, which the
 * nested EntityType classes below can fill.
 */
public class Thermostat<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Returned by resolveEntityType and passed first to IntentUtils.writeEntityType in write; it
     * stays null if the no-argument constructor is used and setEntityType is never called.
     */
    @Required
    private T entity_type;
    /**
     * Every slot field starts as an empty Optional, so write can test isPresent on any freshly
     * built instance.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Thermostat() {
    }

    public Thermostat(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * overrideEntityType is only forwarded to IntentUtils.readEntityType together with the fixed
     * name "Thermostat"; the slot keys are read the same way whichever entity type results.
     */
    public static Thermostat read(JsonNode node, Optional<String> overrideEntityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Thermostat myThermostat = new Thermostat(IntentUtils.readEntityType(node, "Thermostat", overrideEntityType));
        // Each key is checked with has before get, so a missing key leaves its slot empty; for
        // example a node holding only "room" yields an instance where only getRoom is present.
        if (node.has("device")) {
            myThermostat.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            myThermostat.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is the one slot read as Boolean and timing the one read as
            // Miai.Datetime; every other slot is read as String.
            myThermostat.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            myThermostat.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            myThermostat.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            myThermostat.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            myThermostat.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return myThermostat;
    }

    /**
     * The result is the entity-type node with the slot keys added to it, so entity-type fields and
     * slot keys share one JSON object.
     */
    public static JsonNode write(Thermostat thermostat)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; otherwise a
        // ClassCastException is thrown before any slot is written.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(thermostat.entity_type);
        // Empty slots are skipped, so the slot keys written match the ones read: reading a node
        // with device and timing and writing it back produces only those two slot keys beside the
        // entity-type fields.
        if (thermostat.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) thermostat.device.get()));
        }
        if (thermostat.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) thermostat.room.get()));
        }
        if (thermostat.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) thermostat.is_all_to_operate.get()));
        }
        if (thermostat.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) thermostat.sub_category.get()));
        }
        if (thermostat.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) thermostat.service_entity.get()));
        }
        if (thermostat.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) thermostat.description.get()));
        }
        if (thermostat.timing.isPresent()) {
        node.put("timing", IntentUtils.writeSlot((Slot)thermostat.timing.get()));
        }
        return node;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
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
     * Each slot setter wraps its argument with Optional.ofNullable and returns this, so calls
     * chain, e.g. new Thermostat(type).setRoom(r).setDevice(d).
     */
    public Thermostat setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Thermostat setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Unlike the slot setters, this assigns the value directly without wrapping it in an Optional.
     */
    @Required
    public Thermostat setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Thermostat setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Thermostat setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Thermostat setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Thermostat setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Thermostat setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Entity payload carrying an optional numeric value; read and write handle only the "value"
     * key.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature myTemperature = new temperature();
            if (node.has("value")) {
                myTemperature.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return myTemperature;
        }

        public static ObjectNode write(temperature temperature)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a fresh empty object, so an instance without a value writes {}.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (temperature.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(temperature.value.get()));
            }
            return node;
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
     * Entity payload with no fields: read ignores the node and write always returns a new empty
     * object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch __switch) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Entity payload whose single name slot holds a ThermostatMode constant rather than free text.
     */
    public static class mode implements EntityType {
        private Optional<Slot<ThermostatMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode myMode = new mode();
            if (node.has("name")) {
                myMode.setName(IntentUtils.readSlot(node.get("name"), ThermostatMode.class));
            }
            return myMode;
        }

        public static ObjectNode write(mode mode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return node;
        }

        public Optional<Slot<ThermostatMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<ThermostatMode> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Carries a numeric level and a named level as independent slots; either, both or neither may
     * be present, and write emits only those that are.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<ThermostatFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel myFanLevel = new fanLevel();
            if (node.has("number")) {
                myFanLevel.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("name")) {
                myFanLevel.setName(IntentUtils.readSlot(node.get("name"), ThermostatFanLevel.class));
            }
            return myFanLevel;
        }

        public static ObjectNode write(fanLevel fanLevel)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (fanLevel.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(fanLevel.number.get()));
            }
            if (fanLevel.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(fanLevel.name.get()));
            }
            return node;
        }

        public Optional<Slot<ThermostatFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public fanLevel setName(Slot<ThermostatFanLevel> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> slot) {
            this.number = Optional.ofNullable(slot);
            return this;
        }


    }

    /**
     * Links each fan level to an id and to the text label that find, read and write use; ids run 0
     * to 3 in declaration order.
     */
    public enum ThermostatFanLevel {
        @JsonEnumDefaultValue Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High");
        private int id;
        private String name;

        private ThermostatFanLevel(int id, String name) {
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
         * Linear scan comparing the exact label with String.equals, so matching is case-sensitive:
         * find("Low") returns Low while find("low") or find(null) returns null.
         */
        public static ThermostatFanLevel find(String name) {
            for (ThermostatFanLevel instance : ThermostatFanLevel.values()) {
                if (instance.name.equals(name)) {
                    return instance;
                }
            }
            return null;
        }

        public static ThermostatFanLevel read(String name) {
            return ThermostatFanLevel.find(name);
        }

        /**
         * Returns the label rather than the constant name, so write(High) gives "High"; a null
         * argument throws NullPointerException from getName.
         */
        public static String write(ThermostatFanLevel instance) {
            return instance.getName();
        }
    }

    /**
     * Same label scheme as ThermostatFanLevel with two constants; Heat is the Jackson fallback for
     * unknown values when that feature is enabled.
     */
    public enum ThermostatMode {
        @JsonEnumDefaultValue Heat(0, "Heat"),
        Cool(1, "Cool");
        private int id;
        private String name;

        private ThermostatMode(int id, String name) {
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
         * find("Cool") returns Cool; any other string, including "cool" or null, returns null,
         * which read passes on unchanged.
         */
        public static ThermostatMode find(String name) {
            for (ThermostatMode instance : ThermostatMode.values()) {
                if (instance.name.equals(name)) {
                    return instance;
                }
            }
            return null;
        }

        public static ThermostatMode read(String name) {
            return ThermostatMode.find(name);
        }

        public static String write(ThermostatMode instance) {
            return instance.getName();
        }
    }

}
