/*
 * Maps a vehicle-seat intent entity between Jackson JSON trees and objects, along with six nested
 * entity types for seat features and two enums for seat unit and seat mode. The outer entity
 * resolves its entity type through IntentUtils.readEntityType, then reads a VehiclePosition slot
 * and a SeatUnit slot. Both are required, so read fetches them without checking whether the keys
 * exist and write emits both unconditionally. Most nested types follow the same pattern with one
 * required slot, while heating keeps its value optional and ventilation carries none.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds its required slots as plain fields rather than Optionals; the three constructors differ
 * only in how many of entity_type, position and unit they set, leaving the rest null.
 */
@SuppressWarnings("ALL")
public class VehicleSeat<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type with no slots; read ignores the node and write always returns an empty object.
     */
    public static class ventilation implements EntityType {

        public static ventilation read(JsonNode node) {
            ventilation self = new ventilation();

            return self;
        }

        public static ObjectNode write(ventilation self) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

        public ventilation() {
        }
    }

    /**
     * Entity type with a single required Double value slot.
     */
    public static class temperature implements EntityType {

        /**
         * There is no has() check because value is required; a node without the key passes
         * readSlot the null that JsonNode.get returns for a missing field.
         */
        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature self = new temperature();
            self.setValue(IntentUtils.readSlot(node.get("value"), Double.class));
            return self;
        }

        /**
         * Always writes the value key, passing the field to writeSlot whether or not it has been
         * set.
         */
        public static ObjectNode write(temperature self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot((Slot<Double>)self.value));
            return node;
        }

        @Required
        private Slot<Double> value;

        @Required
        public Slot<Double> getValue() {
            return value;
        }

        @Required
        public temperature setValue(Slot<Double> value) {
            this.value = value;
            return this;
        }

        /**
         * Two constructors: this one sets value directly, while the no-argument one leaves it null
         * until setValue or read fills it.
         */
        public temperature(Slot<Double> value) {
            this.value = value;
        }

        public temperature() {
        }
    }

    /**
     * Same required single-slot shape as temperature, but the value is read and written as an
     * Integer.
     */
    public static class reclineDegree implements EntityType {

        public static reclineDegree read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            reclineDegree self = new reclineDegree();
            self.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return self;
        }

        public static ObjectNode write(reclineDegree self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot((Slot<Integer>)self.value));
            return node;
        }

        @Required
        private Slot<Integer> value;

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public reclineDegree setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public reclineDegree(Slot<Integer> value) {
            this.value = value;
        }

        public reclineDegree() {
        }
    }

    /**
     * Its required slot is called name and holds a SeatMode constant rather than a number; read
     * converts it with SeatMode as the target type.
     */
    public static class mode implements EntityType {

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode self = new mode();
            self.setName(IntentUtils.readSlot(node.get("name"), SeatMode.class));
            return self;
        }

        public static ObjectNode write(mode self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot((Slot<SeatMode>)self.name));
            return node;
        }

        @Required
        private Slot<SeatMode> name;

        @Required
        public Slot<SeatMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<SeatMode> name) {
            this.name = name;
            return this;
        }

        public mode(Slot<SeatMode> name) {
            this.name = name;
        }

        public mode() {
        }
    }

    /**
     * The only value-bearing nested type whose slot is optional: read fills it only if the key
     * exists and write omits it when empty, so reading {} and writing the result gives {} again.
     */
    public static class heating implements EntityType {

        public static heating read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            heating self = new heating();
            if ( node.has("value") ) {
                self.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            }

            return self;
        }

        public static ObjectNode write(heating self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( self.value.isPresent() ) {
                node.put("value", IntentUtils.writeSlot((Slot<Integer>)self.value.get()));
            }
            return node;
        }

        private Optional<Slot<Integer>> value;

        public Optional<Slot<Integer>> getValue() {
            return value;
        }

        public heating setValue(Slot<Integer> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        /**
         * Starts empty so write's isPresent test works on an instance built without read.
         */
        public heating() {
            value = Optional.empty();
        }
    }

    /**
     * Integer required slot handled exactly like reclineDegree: read always fetches value and
     * write always emits it.
     */
    public static class fanLevel implements EntityType {

        public static fanLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel self = new fanLevel();
            self.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return self;
        }

        public static ObjectNode write(fanLevel self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot((Slot<Integer>)self.value));
            return node;
        }

        @Required
        private Slot<Integer> value;

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public fanLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public fanLevel(Slot<Integer> value) {
            this.value = value;
        }

        public fanLevel() {
        }
    }

    /**
     * Seat unit names with ids; as in VehiclePosition, UNKNOWN is the Jackson default marker with
     * id -1 and the rest count up from 0 in declaration order.
     */
    public enum SeatUnit  {
        
        @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"),
        
        BACK(0, "BACK"),
        
        LUMBAR(1, "LUMBAR"),
        
        FRONT_BACK(2, "FRONT_BACK");

        private int id;

        private String name;

        private SeatUnit(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants and compares the stored name case-sensitively; an unmatched or null
         * argument returns null, not UNKNOWN.
         */
        public static SeatUnit find(String name) {
            for (SeatUnit item: SeatUnit.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static SeatUnit read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, which matches the constant identifier, so write(LUMBAR) gives
         * "LUMBAR" and find of that string returns LUMBAR again; a null argument throws
         * NullPointerException.
         */
        public static String write(SeatUnit value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Has a single constant, DEFAULT, which is also the Jackson default marker; its id is 0, not
     * -1 as with UNKNOWN in the other enums.
     */
    public enum SeatMode  {
        
        @JsonEnumDefaultValue DEFAULT(0, "DEFAULT");

        private int id;

        private String name;

        private SeatMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Only the exact string "DEFAULT" matches; every other input returns null.
         */
        public static SeatMode find(String name) {
            for (SeatMode item: SeatMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static SeatMode read(String name) {
            return find(name);
        }

        public static String write(SeatMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * The entity type is resolved first and passed to the constructor; position is then converted
     * to the top-level VehiclePosition enum and unit to the nested SeatUnit.
     */
    public static VehicleSeat read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleSeat self = new VehicleSeat(IntentUtils.readEntityType(node, "VehicleSeat", name));
        self.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
        self.setUnit(IntentUtils.readSlot(node.get("unit"), SeatUnit.class));
        return self;
    }

    /**
     * Adds position then unit to the node built by writeEntityType; the cast requires that node to
     * be an ObjectNode.
     */
    public static JsonNode write(VehicleSeat self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(self.entity_type);
        node.put("position", IntentUtils.writeSlot((Slot<VehiclePosition>)self.position));
        node.put("unit", IntentUtils.writeSlot((Slot<SeatUnit>)self.unit));
        return node;
    }
    /**
     * Returns the stored entity_type, which only the no-argument constructor leaves null.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Required; set by the one- and three-argument constructors, by read, or by setEntityType.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VehicleSeat setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    private Slot<VehiclePosition> position;

    @Required
    public Slot<VehiclePosition> getPosition() {
        return position;
    }

    @Required
    public VehicleSeat setPosition(Slot<VehiclePosition> position) {
        this.position = position;
        return this;
    }

    @Required
    private Slot<SeatUnit> unit;

    @Required
    public Slot<SeatUnit> getUnit() {
        return unit;
    }

    @Required
    public VehicleSeat setUnit(Slot<SeatUnit> unit) {
        this.unit = unit;
        return this;
    }

    public VehicleSeat(T entity_type, Slot<VehiclePosition> position, Slot<SeatUnit> unit) {
        this.entity_type = entity_type;
        this.position = position;
        this.unit = unit;
    }

    /**
     * Sets only the entity type; read relies on this and fills position and unit through the
     * setters afterwards.
     */
    public VehicleSeat(T entity_type) {
        this.entity_type = entity_type;
    }

    public VehicleSeat() {
    }
}
