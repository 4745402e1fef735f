/*
 * Models an air-cleaner intent entity and converts it to and from Jackson trees. Its payload is a
 * nested entity type, here the mode type, which pairs an AirCleanerMode slot with a position slot.
 * The entity has no fields of its own beyond the payload. Read delegates to
 * IntentUtils.readEntityType with the type name "VehicleAirCleaner", and write delegates to
 * IntentUtils.writeEntityType. AirCleanerMode maps between its four constants and their string
 * names.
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

public class VehicleAirCleaner<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public VehicleAirCleaner() {
    }

    public VehicleAirCleaner(T entity_type) {
        this.entity_type = entity_type;
    }

    public static VehicleAirCleaner read(JsonNode node, Optional<String> intentTypePrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new VehicleAirCleaner(IntentUtils.readEntityType(node, "VehicleAirCleaner",
                intentTypePrefix));
    }

    /**
     * Declared to return JsonNode, yet the cast still requires writeEntityType's result to be an
     * ObjectNode, or a ClassCastException is thrown.
     */
    public static JsonNode write(VehicleAirCleaner entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public VehicleAirCleaner setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Both fields are required, so position is read and written unconditionally rather than held
     * in an Optional as on the air-conditioning entity.
     */
    public static class mode implements EntityType {
        @Required
        private Slot<AirCleanerMode> name;
        @Required
        private Slot<VehiclePosition> position;

        public mode() {
        }

        public mode(Slot<AirCleanerMode> name, Slot<VehiclePosition> position) {
            this.name = name;
            this.position = position;
        }

        /**
         * Neither field is checked with has; a missing "name" or "position" makes node.get return
         * null, which is passed on to readSlot.
         */
        public static mode read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode generated = new mode();
            generated.setName((Slot<AirCleanerMode>) IntentUtils.readSlot(node.get("name"), AirCleanerMode.class));
            generated.setPosition((Slot<VehiclePosition>) IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return generated;
        }

        /**
         * Writes both fields every time, under the same keys read looks up.
         */
        public static ObjectNode write(mode entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name",
                    IntentUtils.writeSlot(entity.name));
            node.put("position",
                    IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<AirCleanerMode> getName() {
            return this.name;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        @Required
        public mode setName(Slot<AirCleanerMode> name) {
            this.name = name;
            return this;
        }

        @Required
        public mode setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Ids are -1 for UNKNOWN, then 0 to 2 for AUTO, OPERATION and MUTE; each name string equals
     * its constant's identifier.
     */
    public static enum AirCleanerMode {
        @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"), AUTO(0, "AUTO"), OPERATION(1,
                "OPERATION"), MUTE(2, "MUTE");

        private int    id;
        private String name;

        AirCleanerMode(int id, String name) {
            this.id   = id;
            this.name = name;
        }

        /**
         * Case-sensitive scan: find("MUTE") returns MUTE with id 2, but any unmatched or null name
         * yields null rather than UNKNOWN.
         */
        public static AirCleanerMode find(String name) {
            for (AirCleanerMode o : values()) {
                if (o.getName().equals(name)) return o;
            }
            return null;
        }

        public static AirCleanerMode read(String name) {
            return find(name);
        }

        /**
         * o must be non-null, since getName is called on it directly.
         */
        public static String write(AirCleanerMode o) {
            return o.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
