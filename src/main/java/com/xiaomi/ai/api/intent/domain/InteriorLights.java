/*
 * Converts InteriorLights entities between Jackson JSON and objects; the entity holds only a
 * required entity type and no slots of its own. read resolves that type through
 * IntentUtils.readEntityType, with the literal "InteriorLights" and slot_path, and write returns
 * the entity type's JSON without adding anything. Two nested entity types, brightness and
 * brightnessLevel, each carry one required integer slot under the key "value", which they read and
 * write with no presence test.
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

public class InteriorLights<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * After the no-arg constructor this stays null until setEntityType is called, and
     * newEntityType then returns null.
     */
    @Required
    private T entity_type;

    public InteriorLights() {
    }

    public InteriorLights(T entity_type) {
        this.entity_type = entity_type;
    }

    public static InteriorLights read(JsonNode node,
                                      Optional<String> slot_path)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        EntityType entity_type = IntentUtils.readEntityType(
                node, "InteriorLights",
                slot_path);
        InteriorLights intention_entity = new InteriorLights<>(entity_type);


        return intention_entity;
    }

    public static JsonNode write(InteriorLights var)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // Nothing is added, so the output is exactly what writeEntityType produces; the cast
        // throws ClassCastException if that is not an object node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(var.entity_type);


        return node;
    }

    /**
     * Returns the stored entity type rather than building one.
     */
    @Override
    protected T newEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public InteriorLights setEntityType(T var) {
        // Stored as given, with no Optional wrapper.
        this.entity_type=var;
        return this;
    }

    /**
     * value is required and is read and written unconditionally, unlike the Optional slots
     * elsewhere.
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            brightness entity_type = new brightness();
            {
                // There is no has check here. JsonNode.get returns null for a missing field, so
                // input without "value" hands null straight to readSlot.
                JsonNode value_node = node.get("value");
                entity_type.setValue(IntentUtils.readSlot(value_node, Integer.class));
            }

            return entity_type;
        }

        public static ObjectNode write(brightness var)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
            {
                // There is no presence test: if setValue was never called, writeSlot receives
                // null.
                JsonNode value_node = IntentUtils.writeSlot(var.value);
                object_node.put("value", value_node);
            }

            return object_node;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightness setValue(Slot<Integer> var) {
            this.value=var;
            return this;
        }
    }

    /**
     * Structurally identical to brightness, with the same single required Integer slot under
     * "value"; the two differ only in their class.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode node)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            brightnessLevel entity_type = new brightnessLevel();
            {
                // As in brightness, the key is not checked first, and a missing "value" gives
                // readSlot a null node.
                JsonNode value_node = node.get("value");
                entity_type.setValue(IntentUtils.readSlot(value_node, Integer.class));
            }

            return entity_type;
        }

        public static ObjectNode write(brightnessLevel var)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
            ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
            {
                // Written unconditionally; an unset value reaches writeSlot as null.
                JsonNode value_node = IntentUtils.writeSlot(var.value);
                object_node.put("value", value_node);
            }

            return object_node;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> var) {
            // The slot is stored as given, not wrapped in Optional, matching its required status.
            this.value=var;
            return this;
        }
    }
}
