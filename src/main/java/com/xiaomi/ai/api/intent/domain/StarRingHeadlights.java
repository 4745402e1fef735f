/*
 * Models a general-domain intention whose only content is a required entity type, with two nested
 * entity-type shapes that each carry one integer slot keyed value. read builds the instance by
 * letting IntentUtils.readEntityType decode the entity type from the JSON under the name
 * StarRingHeadlights. write turns it back by casting the result of IntentUtils.writeEntityType to
 * an ObjectNode. resolveEntityType hands the stored entity type to IntentionEntity, so an instance
 * made with the no-argument constructor returns null there until setEntityType is called.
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

public class StarRingHeadlights<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public StarRingHeadlights() {
    }

    public StarRingHeadlights(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The type argument goes to IntentUtils.readEntityType together with the fixed name
     * StarRingHeadlights, so this class does no parsing of its own beyond wrapping that result.
     */
    public static StarRingHeadlights read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StarRingHeadlights obj = new StarRingHeadlights(IntentUtils.readEntityType(jsonNode, "StarRingHeadlights", type));
        return obj;
    }

    public static JsonNode write(StarRingHeadlights obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode for the stored entity type; any
        // other JsonNode kind fails with ClassCastException.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return jsonNode;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public StarRingHeadlights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Has the same shape and JSON form as brightness, one Slot<Integer> under the key value. Its
     * read does not test has first, unlike the optional fields elsewhere, so an absent key reaches
     * readSlot as the null that JsonNode.get returns.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel obj = new brightnessLevel();
            obj.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return obj;
        }

        public static ObjectNode write(brightnessLevel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // The node starts empty and gets one put, so the output object holds exactly one
            // field, value.
            jsonNode.put("value", IntentUtils.writeSlot(obj.value));
            return jsonNode;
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

        public static brightness read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness obj = new brightness();
            obj.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return obj;
        }

        public static ObjectNode write(brightness obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("value", IntentUtils.writeSlot(obj.value));
            return jsonNode;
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
