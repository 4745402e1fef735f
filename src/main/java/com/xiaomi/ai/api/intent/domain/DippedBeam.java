/*
 * Converts between JSON and an entity that holds only a required sub-entity type, with no slots of
 * its own. read hands the whole node to IntentUtils.readEntityType with the literal "DippedBeam",
 * and write returns the node from IntentUtils.writeEntityType unchanged. Its three nested types
 * each carry one required Integer slot under value, which their read and write handle without the
 * presence checks that optional slots get.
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

/**
 * 设备下/上光
 * <pre>
 * #### entity 定义
 * entity_type | slot | description
 * :----- | :----- | :----
 * height | value | 高度
 * brightnessLevel | value | 亮度等级
 * brightness | value | 亮度
 * </pre>
 */
public class DippedBeam<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 子意图实体类型
     */
    @Required
    private T entity_type;


    public DippedBeam() {
    }

    public DippedBeam(T entityType) {
        this.entity_type = entityType;
    }

    public static DippedBeam read(JsonNode jsonNode, Optional<String> log_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DippedBeam entity = new DippedBeam(IntentUtils.readEntityType(jsonNode, "DippedBeam", log_id));
        return entity;
    }

    /**
     * The ObjectNode cast throws ClassCastException if writeEntityType returns another node type;
     * nothing is added afterwards, so the result is exactly that node.
     */
    public static JsonNode write(DippedBeam entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return jsonNode;
    }

    /**
     * Hands IntentionEntity the stored sub-entity type unchanged, null included.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }


    @Required
    public T getEntityType() {
        return this.entity_type;
    }


    @Required
    public DippedBeam setEntityType(T entityTypeData) {
        this.entity_type = entityTypeData;
        return this;
    }

    /**
     * Sub-entity whose single slot is required, so it is a plain Slot field rather than an
     * Optional and stays null after the no-arg constructor.
     */
    public static class height implements EntityType {
        @Required
        private Slot<java.lang.Integer> value;

        public height() {}

        public height(Slot<java.lang.Integer> value) {
            this.value = value;
        }

        public static height read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            height entity = new height();
            // No has() check: a missing value key makes jsonNode.get return null, and that null
            // goes straight to readSlot.
            entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), java.lang.Integer.class));
            return entity;
        }

        public static ObjectNode write(height entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            // The value key is written unconditionally, with no null check on the field.
            jsonNode.put("value", IntentUtils.writeSlot(entity.value));
            return jsonNode;
        }

        @Required
        public Slot<java.lang.Integer> getValue() {
            return this.value;
        }


        /**
         * Stores the slot directly, without Optional wrapping, so null is kept as is.
         */
        @Required
        public height setValue(Slot<java.lang.Integer> valueData) {
            this.value = valueData;
            return this;
        }

    }

    /**
     * Same shape as height: one required Integer slot read and written under value without
     * presence checks.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<java.lang.Integer> value;

        public brightnessLevel() {}

        public brightnessLevel(Slot<java.lang.Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel entity = new brightnessLevel();
            entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), java.lang.Integer.class));
            return entity;
        }

        public static ObjectNode write(brightnessLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("value", IntentUtils.writeSlot(entity.value));
            return jsonNode;
        }

        @Required
        public Slot<java.lang.Integer> getValue() {
            return this.value;
        }


        @Required
        public brightnessLevel setValue(Slot<java.lang.Integer> valueData) {
            this.value = valueData;
            return this;
        }

    }

    /**
     * Same as height and brightnessLevel; the three types differ only in name.
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<java.lang.Integer> value;

        public brightness() {}

        public brightness(Slot<java.lang.Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness entity = new brightness();
            entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), java.lang.Integer.class));
            return entity;
        }

        public static ObjectNode write(brightness entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("value", IntentUtils.writeSlot(entity.value));
            return jsonNode;
        }

        @Required
        public Slot<java.lang.Integer> getValue() {
            return this.value;
        }


        @Required
        public brightness setValue(Slot<java.lang.Integer> valueData) {
            this.value = valueData;
            return this;
        }

    }

}
