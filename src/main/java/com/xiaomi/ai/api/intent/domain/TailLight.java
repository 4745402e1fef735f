/*
 * Models a tail-light intent entity whose only data is a required entity type T; the nested
 * brightnessLevel and brightness classes are two such types. read hands the whole node to
 * IntentUtils.readEntityType under the label "TailLight", and write hands the stored type to
 * writeEntityType. The JSON shape therefore comes entirely from the entity type. Both nested types
 * carry a single required integer slot that they read and write under the "value" key.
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

public class TailLight<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required, but the no-arg constructor leaves it null until setEntityType is called, and write
     * passes it straight to writeEntityType.
     */
    @Required
    private T entity_type;

    public TailLight () {
    }

    public TailLight (T entityType) {
        this.entity_type = entityType;
    }

    public static TailLight read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The "TailLight" label and the optional entityType hint both go to readEntityType, and
        // its result becomes entity_type.
        return new TailLight<>(IntentUtils.readEntityType(node, "TailLight", entityType));
    }

    public static JsonNode write (TailLight tailLight) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(tailLight.entity_type);
    }

    @Override
    protected T getDefaultEntity() {
        // Unlike the general-backed entities, the default entity here is the stored entity type
        // itself, so it is null for an instance built with the no-arg constructor.
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public TailLight setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * brightnessLevel and brightness have the same structure; only the class itself tells them
     * apart when one is chosen as T.
     */
    public static class brightnessLevel
        implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static TailLight.brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            TailLight.brightnessLevel entity_brightnessLevel = new TailLight.brightnessLevel();
            // Read without a has check because the slot is required; for a missing "value" key,
            // Jackson's node.get returns null, and that null is what readSlot receives.
            entity_brightnessLevel.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entity_brightnessLevel;
        }

        public static ObjectNode write(TailLight.brightnessLevel entity_brightnessLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, unlike optional slots, because the value slot is required.
            json.put("value", IntentUtils.writeSlot(entity_brightnessLevel.value));
            return json;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public TailLight.brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    public static class brightness
        implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static TailLight.brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            TailLight.brightness entity_brightness = new TailLight.brightness();
            entity_brightness.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entity_brightness;
        }

        public static ObjectNode write(TailLight.brightness entity_brightness) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("value", IntentUtils.writeSlot(entity_brightness.value));
            return json;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public TailLight.brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
