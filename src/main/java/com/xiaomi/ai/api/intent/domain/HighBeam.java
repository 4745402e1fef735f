/*
 * Maps one intent entity to and from Jackson JSON: read wraps whatever IntentUtils.readEntityType
 * builds for the domain name "HighBeam" and the optional intent name, and write hands entity_type
 * to IntentUtils.writeEntityType. Both nested payload types hold a single required integer slot
 * under the JSON key "value" and differ only in their class, so the chosen type alone tells them
 * apart.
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

public class HighBeam<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public HighBeam() {
    }

    public HighBeam(T t) {
        this.entity_type = t;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public static HighBeam read(JsonNode from, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "HighBeam" is the domain name passed to readEntityType; renaming the class
        // does not change it.
        return new HighBeam(IntentUtils.readEntityType(from, "HighBeam", intentName));
    }

    public static JsonNode write(HighBeam from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null entity_type (no-argument constructor without setEntityType) is passed on to
        // writeEntityType as null.
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(from.entity_type);
        return objectNode;
    }

    @Required
    public HighBeam setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> slot) {
            this.value = slot;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        public static brightness read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The local variable reuses the class name and shadows it, so brightness.setValue
            // below is an instance call on the new object.
            brightness brightness = new brightness();
            // A missing "value" key gives null from from.get, which readSlot receives unchecked;
            // Integer.class is passed as the slot's value type.
            brightness.setValue(IntentUtils.readSlot(from.get("value"), Integer.class));
            return brightness;
        }

        public static ObjectNode write(brightness from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Emits only the "value" key, matching the key read looks up.
            objectNode.put("value", IntentUtils.writeSlot(from.value));
            return objectNode;
        }

        @Required
        public brightness setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }
    }

    /**
     * Identical in fields and JSON layout to brightness; {"value": ...} parses into either,
     * depending only on which class's read is called.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> slot) {
            this.value = slot;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        public static brightnessLevel read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel brightnesslevel = new brightnessLevel();
            brightnesslevel.setValue(IntentUtils.readSlot(from.get("value"), Integer.class));
            return brightnesslevel;
        }

        public static ObjectNode write(brightnessLevel from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("value", IntentUtils.writeSlot(from.value));
            return objectNode;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }
    }
}
