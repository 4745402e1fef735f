/*
 * Models an air-conditioning intent entity and converts it to and from Jackson trees. Its payload
 * is one of the nested entity types (a temperature value, a mode name, a fan level, or the
 * field-less cold marker), plus an optional seat position. The static read hands the node, the
 * type name "VehicleAC" and the prefix to IntentUtils.readEntityType, then adds the position slot
 * only if the node carries one. Write reverses this, starting from the tree
 * IntentUtils.writeEntityType produces for the payload. Each nested type reads and writes the
 * fields of one JSON object, and AirConditioningMode maps between its constants and their string
 * names.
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

public class VehicleAC<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts empty, so an entity read from a node without a "position" field, or built through a
     * constructor, writes no position back out.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    @Required
    private T                               entity_type;

    public VehicleAC() {
    }

    public VehicleAC(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The raw VehicleAC return type leaves the payload type unchecked, so callers cast to the
     * VehicleAC<...> they expect. The position lookup runs after construction, so it can only add
     * to the object built from readEntityType's result.
     */
    public static VehicleAC read(JsonNode node, Optional<String> intentTypePrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleAC generated = new VehicleAC(IntentUtils.readEntityType(node, "VehicleAC",
                intentTypePrefix));
        // The has guard means a missing field leaves position empty instead of passing a null node
        // to readSlot.
        if (node.has("position")) {
            generated.setPosition(
                    (Slot<VehiclePosition>) IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
        }
        return generated;
    }

    public static JsonNode write(VehicleAC entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, because position has to be
        // added to it as a field; any other JsonNode throws ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Mirrors read: the field is written only when set, so a read-then-write round trip keeps
        // an absent position absent.
        if (entity.position.isPresent()) {
            node.put("position",
                    IntentUtils.writeSlot((Slot) entity.position.get()));
        }
        return node;
    }

    /**
     * Hook declared by the IntentionEntity base; returns the same field as getEntityType.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    @Required
    public VehicleAC setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot so that write and getPosition both see it through the same Optional.
     */
    public VehicleAC setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    public static class temperature implements EntityType {
        @Required
        private Slot<Double> value;

        public temperature() {
        }

        public temperature(Slot<Double> value) {
            this.value = value;
        }

        /**
         * node.get returns null when "value" is missing, and that null goes straight to readSlot;
         * no default is supplied here.
         */
        public static temperature read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature generated = new temperature();
            generated.setValue((Slot<Double>) IntentUtils.readSlot(node.get("value"), Double.class));
            return generated;
        }

        /**
         * Emits an object with exactly one "value" field holding the written slot, the shape read
         * expects back.
         */
        public static ObjectNode write(temperature entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value",
                    IntentUtils.writeSlot(entity.value));
            return node;
        }

        @Required
        public Slot<Double> getValue() {
            return this.value;
        }

        @Required
        public temperature setValue(Slot<Double> value) {
            this.value = value;
            return this;
        }
    }

    public static class mode implements EntityType {
        @Required
        private Slot<AirConditioningMode> name;

        public mode() {
        }

        public mode(Slot<AirConditioningMode> name) {
            this.name = name;
        }

        public static mode read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode generated = new mode();
            generated.setName((Slot<AirConditioningMode>) IntentUtils.readSlot(node.get("name"), AirConditioningMode.class));
            return generated;
        }

        public static ObjectNode write(mode entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name",
                    IntentUtils.writeSlot(entity.name));
            return node;
        }

        @Required
        public Slot<AirConditioningMode> getName() {
            return this.name;
        }

        @Required
        public mode setName(Slot<AirConditioningMode> name) {
            this.name = name;
            return this;
        }
    }

    public static class fanLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public fanLevel() {
        }

        public fanLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static fanLevel read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel generated = new fanLevel();
            generated.setValue((Slot<Integer>) IntentUtils.readSlot(node.get("value"), Integer.class));
            return generated;
        }

        public static ObjectNode write(fanLevel entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value",
                    IntentUtils.writeSlot(entity.value));
            return node;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public fanLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Carries no data: read ignores the node and write returns a new empty object each time, so
     * the type itself is the whole meaning.
     */
    public static class cold implements EntityType {
        public cold() {

        }

        public static cold read(JsonNode node) {
            return new cold();
        }

        public static ObjectNode write(cold entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant pairs an id with a name that matches the constant's own identifier. UNKNOWN
     * has id -1 and the rest run from 0 to 12.
     */
    public static enum AirConditioningMode {
        @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"), REFRIGERATION(0, "REFRIGERATION"), HEATING(1, "HEATING"),
        INNER_RECIRCULATION(2, "INNER_RECIRCULATION"), OUTER_RECIRCULATION(3,
                "OUTER_RECIRCULATION"), AUTOMATIC_RECIRCULATION(4,
                        "AUTOMATIC_RECIRCULATION"), BLOW_FACE(5, "BLOW_FACE"), BLOW_FOOT(6,
                                "BLOW_FOOT"), DEFROST(7, "DEFROST"), AUTO(8, "AUTO"), COMFORTABLE(
                                        9, "COMFORTABLE"), VENTILATION(10,
                                                "VENTILATION"), ENERGY_SAVING(11, "ENERGY_SAVING"),
        BLOW_WINDOW(12, "BLOW_WINDOW");

        private int    id;
        private String name;

        AirConditioningMode(int id, String name) {
            this.id   = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan: find("DEFROST") returns DEFROST with id 7, while
         * find("defrost"), an unknown string or null returns null, not UNKNOWN.
         */
        public static AirConditioningMode find(String name) {
            for (AirConditioningMode o : values()) {
                if (o.getName().equals(name)) return o;
            }
            return null;
        }

        public static AirConditioningMode read(String name) {
            return find(name);
        }

        /**
         * o must be non-null, since getName is called on it directly.
         */
        public static String write(AirConditioningMode o) {
            return o.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
