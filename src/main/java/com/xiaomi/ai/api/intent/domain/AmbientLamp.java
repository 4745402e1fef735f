/*
 * Unlike slot-based entities, this one carries its whole payload as an entity-type object T. read
 * hands the JSON, the name "AmbientLamp" and the optional argument to IntentUtils.readEntityType.
 * write hands the stored object to IntentUtils.writeEntityType. The nested static types each wrap
 * one required "value" slot and map it to and from a one-key JSON object; they differ only in the
 * slot's value type.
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

public class AmbientLamp<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public AmbientLamp() {}

    public AmbientLamp(T entity_type) {
        this.entity_type = entity_type;
    }

    public static AmbientLamp read(JsonNode node, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The name and optional are passed through unchanged. Which entity type comes back is
        // decided by readEntityType, not here.
        return new AmbientLamp(IntentUtils.readEntityType(node, "AmbientLamp", optional));
    }

    public static JsonNode write(AmbientLamp ambientLamp) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode. Any other JsonNode subtype would
        // raise ClassCastException here.
        return (ObjectNode) IntentUtils.writeEntityType(ambientLamp.entity_type);
    }

    /**
     * This returns the stored object instead of building a new general, so the result is null for
     * an instance made with the no-arg constructor until setEntityType is called.
     */
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public AmbientLamp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * This is an entity type whose payload is one integer slot, serialized as {"value": ...}.
     */
    public static class brightness implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightness() {}

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            brightness brightness = new brightness();
            // Passing Integer.class tells readSlot which Java type the slot's value should have. A
            // missing "value" key hands null to readSlot unchecked.
            brightness.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return brightness;
        }

        public static ObjectNode write(brightness brightness) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode object = IntentUtils.objectMapper.createObjectNode();
            object.put("value", IntentUtils.writeSlot(brightness.value));
            return object;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

    }

    /**
     * This produces the same JSON shape as brightness, so the JSON alone cannot tell the two
     * apart. The choice of class has to be made before this read is reached.
     */
    public static class brightnessLevel implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightnessLevel() {}

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            brightnessLevel brightnessLevel = new brightnessLevel();
            brightnessLevel.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return brightnessLevel;
        }

        public static ObjectNode write(brightnessLevel brightnessLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode object = IntentUtils.objectMapper.createObjectNode();
            object.put("value", IntentUtils.writeSlot(brightnessLevel.value));
            return object;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

    }

    /**
     * This entity type's single slot holds a Miai.Color rather than a number.
     */
    public static class color implements EntityType {

        @Required
        private Slot<Miai.Color> value;

        public color() {}

        public color(Slot<Miai.Color> value) {
            this.value = value;
        }

        public static color read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            color color = new color();
            // Here Miai.Color.class is the target type that readSlot uses to convert the "value"
            // node.
            color.setValue(IntentUtils.<Miai.Color>readSlot(node.get("value"), Miai.Color.class));
            return color;
        }

        public static ObjectNode write(color color) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode object = IntentUtils.objectMapper.createObjectNode();
            object.put("value", IntentUtils.writeSlot(color.value));
            return object;
        }

        @Required
        public Slot<Miai.Color> getValue() {
            return value;
        }

        @Required
        public color setValue(Slot<Miai.Color> value) {
            this.value = value;
            return this;
        }

    }

}
