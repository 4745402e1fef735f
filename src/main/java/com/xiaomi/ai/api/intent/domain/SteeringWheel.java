/*
 * Models a steering-wheel intent entity whose only content is its entity type: either heating,
 * which has no data, or mode, which holds one required SteerMode slot. The outer read and write
 * handle just the entity type through IntentUtils, so any data lives in the nested type's own read
 * and write. The SteerMode enum maps the slot's string names to constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class SteeringWheel<T extends EntityType> extends IntentionEntity<T, general> {

    // region implements

    public static class heating implements EntityType {

        /**
         * heating has no fields, so read discards the node and write returns an empty object.
         */
        public static heating read(JsonNode ignored) {
            return new heating();
        }

        public static ObjectNode write(heating ignored) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mode implements EntityType {

        @Required
        private Slot<SteerMode> name;

        public mode() {
        }

        public mode(Slot<SteerMode> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has check, so a missing key hands readSlot a null node, and the
         * outcome rests on how readSlot treats null.
         */
        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode value = new mode();
            value.setName(IntentUtils.readSlot(jsonNode.get("name"), SteerMode.class));
            return value;
        }

        /**
         * Always writes the "name" key, passing the field even if it was never set.
         */
        public static ObjectNode write(mode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("name", IntentUtils.writeSlot(object.name));
            return jsonNode;
        }

        @Required
        public Slot<SteerMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<SteerMode> name) {
            this.name = name;
            return this;
        }
    }

    // endregion


    public SteeringWheel() {
    }


    @Required
    private T entity_type;

    public SteeringWheel(T entity_type) {
        this.entity_type = entity_type;
    }


    public static SteeringWheel read(JsonNode root, Optional<String> fallback)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the entity type is read; no other keys of root are looked at.
        SteeringWheel object = new SteeringWheel(IntentUtils.readEntityType(root, "SteeringWheel", fallback));
        return object;
    }

    public static JsonNode write(SteeringWheel object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        return root;
    }


    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public SteeringWheel setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    // region enums

    public enum SteerMode {

        /**
         * Default for Jackson's unknown-enum handling; find ignores it and returns null for names
         * it does not know.
         */
        @JsonEnumDefaultValue
        Sport(1, "Sport"),

        Comfortable(2, "Comfortable");


        private int id;

        private String name;


        SteerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static SteerMode read(String str) {
            return find(str);
        }

        public static String write(SteerMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Case-sensitive match on name: "Sport" gives Sport, "sport" gives null.
         */
        public static SteerMode find(String name) {
            for (SteerMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    // endregion
}
