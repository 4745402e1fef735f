/*
 * Maps a vehicle-module intent entity between Jackson JSON trees and a typed object, plus three
 * nested entity types (status, mode, adjustment) built the same way. Each static read creates an
 * instance, then, for every slot key the JSON node has, converts the value with
 * IntentUtils.readSlot and stores it through the matching setter. Each static write goes the other
 * way, adding a key only for a slot whose Optional is present. The outer read resolves the entity
 * type first and hands it to the constructor, and the outer write starts from the node
 * IntentUtils.writeEntityType builds for that type, so slot keys are added on top of it.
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
 * Generic over the entity type T it carries; apart from entity_type, every slot is held in an
 * Optional that the constructors set to empty, so read and write can test isPresent without null
 * checks on the field.
 */
@SuppressWarnings("ALL")
public class VehicleModule<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Nested entity type holding one optional string slot, sub_type; read and write touch only
     * that key, so any other key in the node is ignored.
     */
    public static class status implements EntityType {

        /**
         * Starts from an instance whose slot is empty and fills it only when the key exists, so {}
         * yields a status whose getSubType() is not present.
         */
        public static status read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            status self = new status();
            if ( node.has("sub_type") ) {
                self.setSubType(IntentUtils.readSlot(node.get("sub_type"), String.class));
            }

            return self;
        }

        /**
         * Produces an object holding at most the sub_type key; an empty status writes {}.
         */
        public static ObjectNode write(status self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( self.sub_type.isPresent() ) {
                node.put("sub_type", IntentUtils.writeSlot((Slot<String>)self.sub_type.get()));
            }
            return node;
        }

        /**
         * Empty after construction, and stays empty when read finds no sub_type key.
         */
        private Optional<Slot<String>> sub_type;

        public Optional<Slot<String>> getSubType() {
            return sub_type;
        }

        public status setSubType(Slot<String> sub_type) {
            this.sub_type = Optional.ofNullable(sub_type);
            return this;
        }

        /**
         * Starting empty keeps write's isPresent check from hitting a null field on an instance
         * built without read.
         */
        public status() {
            sub_type = Optional.empty();
        }
    }

    /**
     * Entity type with no slots: read ignores the node's content entirely and write always returns
     * a fresh empty object.
     */
    public static class mode implements EntityType {

        public static mode read(JsonNode node) {
            mode self = new mode();

            return self;
        }

        public static ObjectNode write(mode self) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

        public mode() {
        }
    }

    /**
     * Nested entity type with four independent optional slots, each read with its own value type:
     * name as a string, number as Miai.Number, percent as Miai.Fraction and multiple as
     * Miai.Multiple.
     */
    public static class adjustment implements EntityType {

        /**
         * Each key is checked separately, so any subset may appear; for example a node with only
         * number and percent sets those two slots and leaves name and multiple empty, and keys
         * other than the four are skipped.
         */
        public static adjustment read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            adjustment self = new adjustment();
            if ( node.has("name") ) {
                self.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if ( node.has("number") ) {
                self.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }

            if ( node.has("percent") ) {
                self.setPercent(IntentUtils.readSlot(node.get("percent"), Miai.Fraction.class));
            }

            if ( node.has("multiple") ) {
                self.setMultiple(IntentUtils.readSlot(node.get("multiple"), Miai.Multiple.class));
            }

            return self;
        }

        /**
         * Keys are added in the order name, number, percent, multiple, and only for present slots,
         * so an adjustment with just name set writes a one-key object.
         */
        public static ObjectNode write(adjustment self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( self.name.isPresent() ) {
                node.put("name", IntentUtils.writeSlot((Slot<String>)self.name.get()));
            }

            if ( self.number.isPresent() ) {
                node.put("number", IntentUtils.writeSlot((Slot<Miai.Number>)self.number.get()));
            }

            if ( self.percent.isPresent() ) {
                node.put("percent", IntentUtils.writeSlot((Slot<Miai.Fraction>)self.percent.get()));
            }

            if ( self.multiple.isPresent() ) {
                node.put("multiple", IntentUtils.writeSlot((Slot<Miai.Multiple>)self.multiple.get()));
            }
            return node;
        }

        private Optional<Slot<String>> name;

        public Optional<Slot<String>> getName() {
            return name;
        }

        public adjustment setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        private Optional<Slot<Miai.Number>> number;

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public adjustment setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        private Optional<Slot<Miai.Fraction>> percent;

        public Optional<Slot<Miai.Fraction>> getPercent() {
            return percent;
        }

        public adjustment setPercent(Slot<Miai.Fraction> percent) {
            this.percent = Optional.ofNullable(percent);
            return this;
        }

        private Optional<Slot<Miai.Multiple>> multiple;

        public Optional<Slot<Miai.Multiple>> getMultiple() {
            return multiple;
        }

        public adjustment setMultiple(Slot<Miai.Multiple> multiple) {
            this.multiple = Optional.ofNullable(multiple);
            return this;
        }

        /**
         * All four slots begin empty so write can be called on a freshly built instance.
         */
        public adjustment() {
            name = Optional.empty();
            number = Optional.empty();
            percent = Optional.empty();
            multiple = Optional.empty();
        }
    }

    /**
     * Resolves the entity type before anything else because the constructor needs it, then checks
     * the eleven slot keys one by one; datetime and duration are read as Miai.Datetime and
     * Miai.Duration and the other nine as strings. Missing keys leave their slot empty, so a node
     * carrying only the entity-type information yields an instance whose slots are all absent.
     */
    public static VehicleModule read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node, the literal type name and the optional name all go to
        // IntentUtils.readEntityType; its result becomes entity_type.
        VehicleModule self = new VehicleModule(IntentUtils.readEntityType(node, "VehicleModule", name));
        // JsonNode.has is true for any key that exists, even one holding an explicit JSON null, so
        // such a key still reaches readSlot.
        if ( node.has("attribute") ) {
            self.setAttribute(IntentUtils.readSlot(node.get("attribute"), String.class));
        }

        if ( node.has("attribute_type") ) {
            self.setAttributeType(IntentUtils.readSlot(node.get("attribute_type"), String.class));
        }

        if ( node.has("datetime") ) {
            self.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }

        if ( node.has("duration") ) {
            self.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }

        if ( node.has("vehicle_device") ) {
            self.setVehicleDevice(IntentUtils.readSlot(node.get("vehicle_device"), String.class));
        }

        if ( node.has("position") ) {
            self.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        }

        if ( node.has("execution_device") ) {
            self.setExecutionDevice(IntentUtils.readSlot(node.get("execution_device"), String.class));
        }

        if ( node.has("execution_device_custom_name") ) {
            self.setExecutionDeviceCustomName(IntentUtils.readSlot(node.get("execution_device_custom_name"), String.class));
        }

        if ( node.has("relative_position") ) {
            self.setRelativePosition(IntentUtils.readSlot(node.get("relative_position"), String.class));
        }

        if ( node.has("select") ) {
            self.setSelect(IntentUtils.readSlot(node.get("select"), String.class));
        }

        if ( node.has("driver_range") ) {
            self.setDriverRange(IntentUtils.readSlot(node.get("driver_range"), String.class));
        }

        return self;
    }

    /**
     * Mirrors read over the same eleven keys, writing them in the order read checks them and
     * omitting every slot whose Optional is empty.
     */
    public static JsonNode write(VehicleModule self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, since slot keys are added to
        // that same node rather than to a new one.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(self.entity_type);

        if ( self.attribute.isPresent() ) {
            node.put("attribute", IntentUtils.writeSlot((Slot<String>)self.attribute.get()));
        }

        if ( self.attribute_type.isPresent() ) {
            node.put("attribute_type", IntentUtils.writeSlot((Slot<String>)self.attribute_type.get()));
        }

        if ( self.datetime.isPresent() ) {
            node.put("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>)self.datetime.get()));
        }

        if ( self.duration.isPresent() ) {
            node.put("duration", IntentUtils.writeSlot((Slot<Miai.Duration>)self.duration.get()));
        }

        if ( self.vehicle_device.isPresent() ) {
            node.put("vehicle_device", IntentUtils.writeSlot((Slot<String>)self.vehicle_device.get()));
        }

        if ( self.position.isPresent() ) {
            node.put("position", IntentUtils.writeSlot((Slot<String>)self.position.get()));
        }

        if ( self.execution_device.isPresent() ) {
            node.put("execution_device", IntentUtils.writeSlot((Slot<String>)self.execution_device.get()));
        }

        if ( self.execution_device_custom_name.isPresent() ) {
            node.put("execution_device_custom_name", IntentUtils.writeSlot((Slot<String>)self.execution_device_custom_name.get()));
        }

        if ( self.relative_position.isPresent() ) {
            node.put("relative_position", IntentUtils.writeSlot((Slot<String>)self.relative_position.get()));
        }

        if ( self.select.isPresent() ) {
            node.put("select", IntentUtils.writeSlot((Slot<String>)self.select.get()));
        }

        if ( self.driver_range.isPresent() ) {
            node.put("driver_range", IntentUtils.writeSlot((Slot<String>)self.driver_range.get()));
        }

        return node;
    }
    /**
     * Returns the stored entity_type as-is, so it is null after the no-argument constructor until
     * setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Each slot field below pairs with a getter that returns the Optional itself and a setter that
     * wraps its argument with Optional.ofNullable and returns this, so setters can be chained
     * after read or a constructor.
     */
    private Optional<Slot<String>> attribute;

    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    public VehicleModule setAttribute(Slot<String> attribute) {
        this.attribute = Optional.ofNullable(attribute);
        return this;
    }

    private Optional<Slot<String>> attribute_type;

    public Optional<Slot<String>> getAttributeType() {
        return attribute_type;
    }

    public VehicleModule setAttributeType(Slot<String> attribute_type) {
        this.attribute_type = Optional.ofNullable(attribute_type);
        return this;
    }

    private Optional<Slot<Miai.Datetime>> datetime;

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public VehicleModule setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    private Optional<Slot<String>> driver_range;

    public Optional<Slot<String>> getDriverRange() {
        return driver_range;
    }

    public VehicleModule setDriverRange(Slot<String> driver_range) {
        this.driver_range = Optional.ofNullable(driver_range);
        return this;
    }

    private Optional<Slot<Miai.Duration>> duration;

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public VehicleModule setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Marked required and, unlike the slots, held directly rather than in an Optional; the
     * one-argument constructor and read set it, while the no-argument constructor leaves it null.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VehicleModule setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    private Optional<Slot<String>> execution_device;

    public Optional<Slot<String>> getExecutionDevice() {
        return execution_device;
    }

    public VehicleModule setExecutionDevice(Slot<String> execution_device) {
        this.execution_device = Optional.ofNullable(execution_device);
        return this;
    }

    private Optional<Slot<String>> execution_device_custom_name;

    public Optional<Slot<String>> getExecutionDeviceCustomName() {
        return execution_device_custom_name;
    }

    public VehicleModule setExecutionDeviceCustomName(Slot<String> execution_device_custom_name) {
        this.execution_device_custom_name = Optional.ofNullable(execution_device_custom_name);
        return this;
    }

    private Optional<Slot<String>> position;

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public VehicleModule setPosition(Slot<String> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    private Optional<Slot<String>> relative_position;

    public Optional<Slot<String>> getRelativePosition() {
        return relative_position;
    }

    public VehicleModule setRelativePosition(Slot<String> relative_position) {
        this.relative_position = Optional.ofNullable(relative_position);
        return this;
    }

    private Optional<Slot<String>> select;

    public Optional<Slot<String>> getSelect() {
        return select;
    }

    public VehicleModule setSelect(Slot<String> select) {
        this.select = Optional.ofNullable(select);
        return this;
    }

    private Optional<Slot<String>> vehicle_device;

    public Optional<Slot<String>> getVehicleDevice() {
        return vehicle_device;
    }

    public VehicleModule setVehicleDevice(Slot<String> vehicle_device) {
        this.vehicle_device = Optional.ofNullable(vehicle_device);
        return this;
    }

    /**
     * Sets every slot to empty before storing the entity type, giving read a blank instance to
     * fill.
     */
    public VehicleModule(T entity_type) {
        this.attribute = Optional.empty();
        this.attribute_type = Optional.empty();
        this.datetime = Optional.empty();
        this.duration = Optional.empty();
        this.vehicle_device = Optional.empty();
        this.position = Optional.empty();
        this.execution_device = Optional.empty();
        this.execution_device_custom_name = Optional.empty();
        this.relative_position = Optional.empty();
        this.select = Optional.empty();
        this.driver_range = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Same empty slots as the other constructor, but entity_type keeps the field default of null.
     */
    public VehicleModule() {
        this.attribute = Optional.empty();
        this.attribute_type = Optional.empty();
        this.datetime = Optional.empty();
        this.duration = Optional.empty();
        this.vehicle_device = Optional.empty();
        this.position = Optional.empty();
        this.execution_device = Optional.empty();
        this.execution_device_custom_name = Optional.empty();
        this.relative_position = Optional.empty();
        this.select = Optional.empty();
        this.driver_range = Optional.empty();
    }
}
