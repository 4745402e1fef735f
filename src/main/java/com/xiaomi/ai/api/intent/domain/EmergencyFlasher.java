/*
 * Converts the EmergencyFlasher domain between JSON and objects whose only state is a required
 * entity type. Its static read resolves that type through IntentUtils.readEntityType under the
 * name "EmergencyFlasher" and reads no slots. Its write emits just the entity-type node. The
 * nested brightness and brightnessLevel classes are EntityType implementations with the same
 * layout: each holds one required Integer slot under "value", which is read and written without
 * any presence check.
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

public class EmergencyFlasher<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike temperature in ElectricBlanket, the value here is a plain required Slot rather than
     * an Optional, so read and write handle "value" unconditionally.
     */
    public static class brightness implements EntityType {
        public static brightness read(JsonNode jsonNode) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            brightness entityType = new brightness();
            // There is no has() guard. If the key is missing, Jackson's get returns null, and that
            // null is passed straight to readSlot.
            entityType.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(brightness entityType) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Written even when value was never set; the no-argument constructor leaves it null.
            ObjectNode slotNode = IntentUtils.writeSlot(entityType.value);
            objectNode.put("value", slotNode);
            return objectNode;
        }

        @Required
        private Slot<Integer> value;

        /**
         * The empty constructor is used by read, which fills the value through setValue
         * afterwards.
         */
        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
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

    /**
     * Has the same layout, key and Integer slot type as brightness; only the class tells the two
     * apart.
     */
    public static class brightnessLevel implements EntityType {
        public static brightnessLevel read(JsonNode jsonNode) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            brightnessLevel entityType = new brightnessLevel();
            entityType.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(brightnessLevel entityType) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            ObjectNode slotNode = IntentUtils.writeSlot(entityType.value);
            objectNode.put("value", slotNode);
            return objectNode;
        }

        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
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


    public EmergencyFlasher() {
    }

    public EmergencyFlasher(T entityType) {
        this.entity_type = entityType;
    }

    public static EmergencyFlasher read(JsonNode jsonNode, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the entity type is read; any other keys in jsonNode are ignored.
        EntityType entityType = IntentUtils.readEntityType(jsonNode, "EmergencyFlasher", optional);
        EmergencyFlasher intentionEntity = new EmergencyFlasher(entityType);
        return intentionEntity;
    }

    public static JsonNode write(EmergencyFlasher intentionEntity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast follows the same pattern as the other domains' write methods. No keys are
        // added, so the output is exactly the entity-type node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        return objectNode;
    }

    /**
     * Required, and the only state this domain keeps; the no-argument constructor leaves it null.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }


    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public EmergencyFlasher setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
