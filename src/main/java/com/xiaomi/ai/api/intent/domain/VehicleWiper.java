/*
 * Converts a windshield-wiper intention entity to and from Jackson JSON trees. read takes the
 * entity type from IntentUtils.readEntityType under "VehicleWiper" and then copies an optional
 * position slot; write starts from that entity type's node and adds position when set. Two nested
 * entity types are defined. speed holds an optional integer value, while mode holds a required
 * name slot typed as the WiperMode enum, which maps fixed strings to constants with numeric ids.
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

public class VehicleWiper<T extends EntityType> extends IntentionEntity<T, general> {
    public static VehicleWiper read(JsonNode root, Optional<String> model) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleWiper<EntityType> entity = new VehicleWiper(IntentUtils.readEntityType(root, "VehicleWiper", model));
        // A missing "position" key leaves the field at Optional.empty().
        if (root.has("position")) {
            entity.setPosition(IntentUtils.readSlot(root.get("position"), VehiclePosition.class));
        }
        return entity;
    }

    public static JsonNode write(VehicleWiper entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Needs writeEntityType to return an ObjectNode; otherwise the cast throws
        // ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.position.isPresent()) {
            // entity is raw, so position.get() is typed Object and is cast back to Slot. The key
            // is omitted when position is empty.
            node.put("position", IntentUtils.writeSlot((Slot) entity.position.get()));
        }
        return node;
    }

    private Optional<Slot<VehiclePosition>> position = Optional.empty();
    @Required
    private T entity_type;

    public VehicleWiper() {
    }

    public VehicleWiper(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity_type, which is null after the no-argument constructor unless
     * setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    @Required
    public VehicleWiper setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public VehicleWiper setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    /**
     * Unlike mode, speed treats its value as optional. read checks has("value") and write skips
     * the key when it is empty, so reading {} and writing the result gives {} again.
     */
    public static class speed implements EntityType {
        public static speed read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            speed entity = new speed();
            if (root.has("value")) {
                entity.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            }
            return entity;
        }

        public static ObjectNode write(speed entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        private Optional<Slot<Integer>> value = Optional.empty();

        public Optional<Slot<Integer>> getValue() {
            return this.value;
        }

        public speed setValue(Slot<Integer> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class mode implements EntityType {
        public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            // name is read with no has-check. If the key is missing, JsonNode.get returns null and
            // readSlot receives null.
            entity.setName(IntentUtils.readSlot(root.get("name"), WiperMode.class));
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always written, with no presence check, matching the required name field.
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        @Required
        private Slot<WiperMode> name;

        public mode() {
        }

        public mode(Slot<WiperMode> name) {
            this.name = name;
        }

        @Required
        public Slot<WiperMode> getName() {
            return this.name;
        }

        @Required
        public mode setName(Slot<WiperMode> name) {
            this.name = name;
            return this;
        }
    }

    public static enum WiperMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        FAST(0, "FAST"),
        SLOW(1, "SLOW"),
        CLEAN(2, "CLEAN");

        private int id;
        private String name;

        private WiperMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan of the constants' names. find("SLOW") returns SLOW with id
         * 1, but find("slow") and find(null) return null, not UNKNOWN, because equals fails for
         * every constant.
         */
        public static VehicleWiper.WiperMode find(String name) {
            VehicleWiper.WiperMode[] modes = values();
            int count = modes.length;

            for (int i = 0; i < count; ++i) {
                VehicleWiper.WiperMode item = modes[i];
                if (item.name.equals(name)) {
                    return item;
                }
            }

            return null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Delegates to find, so text that matches no constant name yields null.
         */
        public static VehicleWiper.WiperMode read(String text) {
            return find(text);
        }

        /**
         * Returns the stored name, for example "CLEAN" for CLEAN. A null argument throws
         * NullPointerException at the getName call.
         */
        public static String write(VehicleWiper.WiperMode wiperMode) {
            return wiperMode.getName();
        }
    }
}
