/*
 * Models a dashboard intent entity and converts it to and from Jackson trees. Its payload is one
 * of two nested entity types, brightnessLevel or brightness, each holding a single required
 * Integer slot under the JSON key "value". The entity has no fields beyond the payload. Read
 * delegates to IntentUtils.readEntityType, passing the type name "VehicleDashboard" and the
 * prefix, and write delegates to IntentUtils.writeEntityType. The two nested types write identical
 * JSON bodies, so the body alone cannot tell them apart.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class VehicleDashboard<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public VehicleDashboard() {
    }

    public VehicleDashboard(T entity_type) {
        this.entity_type = entity_type;
    }

    public static VehicleDashboard read(JsonNode node, Optional<String> intentTypePrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new VehicleDashboard(IntentUtils.readEntityType(node, "VehicleDashboard",
                intentTypePrefix));
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode; any other JsonNode throws
     * ClassCastException.
     */
    public static JsonNode write(VehicleDashboard entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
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

    @Required
    public VehicleDashboard setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * A missing "value" makes node.get return null, which goes to readSlot unchecked.
         */
        public static brightnessLevel read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel generated = new brightnessLevel();
            generated.setValue((Slot<Integer>) IntentUtils.readSlot(node.get("value"), Integer.class));
            return generated;
        }

        /**
         * Writes a one-field object holding "value", the shape read accepts back.
         */
        public static ObjectNode write(brightnessLevel entity)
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
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * Same steps as brightnessLevel.read; only the class of the result differs.
         */
        public static brightness read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness generated = new brightness();
            generated.setValue((Slot<Integer>) IntentUtils.readSlot(node.get("value"), Integer.class));
            return generated;
        }

        public static ObjectNode write(brightness entity)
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
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
