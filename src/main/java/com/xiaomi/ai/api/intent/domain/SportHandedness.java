/*
 * Models an intent carrying only an optional handedness slot whose values are the Left and Right
 * constants of the nested Handedness enum. Unlike the other intention entities, it keeps no
 * entity_type. read ignores the type argument and never calls IntentUtils.readEntityType, write
 * starts from an empty object node, and resolveEntityType makes a new general instance on each
 * call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SportHandedness<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Handedness>> handedness = Optional.empty();

    public static SportHandedness<?> read(JsonNode json, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SportHandedness<?> sportHandedness = new SportHandedness<>();
        if (json.has("handedness")) {
            sportHandedness.setHandedness(IntentUtils.readSlot(json.get("handedness"), Handedness.class));
        }
        return sportHandedness;
    }

    public static JsonNode write(SportHandedness<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (entity.handedness.isPresent()) {
            objectNode.put("handedness", IntentUtils.writeSlot(entity.handedness.get()));
        }
        return objectNode;
    }

    /**
     * The cast to T is unchecked; with no stored type, every call returns a fresh, distinct
     * general object.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Handedness>> getHandedness() {
        return this.handedness;
    }

    public SportHandedness setHandedness(Slot<Handedness> handedness) {
        this.handedness = Optional.ofNullable(handedness);
        return this;
    }

    public enum Handedness {
        @JsonProperty
        Left(1, "Left"),
        Right(2, "Right");

        private int id;
        private String name;

        Handedness(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive scan by name: find("Right") returns Right, while an unknown or null name
         * returns null.
         */
        public static Handedness find(String name) {
            for (Handedness handedness : Handedness.values()) {
                if (handedness.name.equals(name)) return handedness;
            }
            return null;
        }

        public static Handedness read(String value) {
            return Handedness.find(value);
        }

        /**
         * mode must be non-null because getName is called on it directly.
         */
        public static String write(Handedness mode) {
            return mode.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
