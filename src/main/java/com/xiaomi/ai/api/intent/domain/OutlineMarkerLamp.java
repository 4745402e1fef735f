/*
 * Converts an outline marker lamp intent between JSON and an entity whose only state is a required
 * entity type. read hands the choice and parsing of that type to IntentUtils.readEntityType under
 * the name "OutlineMarkerLamp", and write asks IntentUtils.writeEntityType to build the object
 * node. The nested types brightness and brightnessLevel each carry one required integer slot under
 * the key "value", converted with IntentUtils.readSlot and writeSlot. resolveEntityType returns
 * whatever type a constructor or setter last stored.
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

public class OutlineMarkerLamp<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public OutlineMarkerLamp() {
    }

    public OutlineMarkerLamp(T entity_type) {
        this.entity_type = entity_type;
    }

    public static OutlineMarkerLamp read(JsonNode node, Optional<String> entity_name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal type name, together with entity_name, decides which nested EntityType
        // IntentUtils.readEntityType builds from the node.
        OutlineMarkerLamp entity = new OutlineMarkerLamp(IntentUtils.readEntityType(node, "OutlineMarkerLamp", entity_name));
        return entity;
    }

    public static JsonNode write(OutlineMarkerLamp entity) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // would throw ClassCastException here.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        return node;
    }

    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            brightness entity = new brightness();
            // No has check comes before this read, so when the key is absent Jackson's get returns
            // null and that null is what readSlot receives.
            entity.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return entity;
        }

        public static ObjectNode write(brightness entity) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The slot is written unconditionally because the field is required, under the same
            // key that read consumes, so a written node reads back into the same field.
            node.put("value", IntentUtils.writeSlot(entity.value));
            return node;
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

    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            brightnessLevel entity = new brightnessLevel();
            // Same unconditional read as brightness: a node without "value" hands readSlot a null
            // node.
            entity.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return entity;
        }

        public static ObjectNode write(brightnessLevel entity) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot(entity.value));
            return node;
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

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public OutlineMarkerLamp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * The stored field is returned rather than built, so an entity made with the no-argument
     * constructor and never given a type yields null here.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
}
