/*
 * CameraSetting holds an entity type and one optional mode slot. write adds the slot to the
 * entity-type node only when it is present, and read sets it only when the "mode" key exists. Its
 * CameraMode enum is separate from Camera.CameraMode and lists the five values the slot can take.
 * focus is the only nested entity type.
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

public class CameraSetting<T extends EntityType> extends IntentionEntity<T, general> {

    public static JsonNode write(CameraSetting intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        if (intent.mode.isPresent()) {
            node.put("mode", IntentUtils.writeSlot((Slot) intent.mode.get()));
        }
        return node;
    }

    public static CameraSetting read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CameraSetting intent = new CameraSetting(IntentUtils.readEntityType(node, "CameraSetting", extension));
        if (node.has("mode")) {
            // The element class is this file's CameraMode, matching setMode's parameter.
            // Camera.CameraMode is a different enum whose names, NightShot and Sleep, are not
            // among these five.
            intent.setMode(IntentUtils.readSlot(node.get("mode"), CameraSetting.CameraMode.class));
        }
        return intent;
    }

    public CameraSetting() {
    }

    public CameraSetting(T entityType) {
        this.entity_type = entityType;
    }

    private Optional<Slot<CameraSetting.CameraMode>> mode = Optional.empty();

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<CameraSetting.CameraMode>> getMode() {
        return mode;
    }

    @Required
    public CameraSetting setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public CameraSetting setMode(Slot<CameraSetting.CameraMode> slot) {
        this.mode = Optional.ofNullable(slot);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Beauty is the Jackson fallback for unknown names when that feature is enabled. Ids run from
     * 1 to 5 in declaration order.
     */
    public enum CameraMode {
        @JsonEnumDefaultValue
        Beauty(1, "Beauty"), FrontBeauty(2, "FrontBeauty"), BackBeauty(3, "BackBeauty"), Back(4, "Back"), Front(5, "Front");

        CameraMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on name: find("Front") returns Front with id 5, and any
         * other spelling or null returns null.
         */
        public static CameraMode find(String name) {
            for (CameraMode self : CameraMode.values()) {
                if (self.name.equals(name)) {
                    return self;
                }
            }
            return null;
        }

        public static CameraMode read(String name) {
            return CameraMode.find(name);
        }

        /**
         * Gives the JSON string for a constant, e.g. "BackBeauty" for BackBeauty. A null argument
         * throws NullPointerException.
         */
        public static String write(CameraMode e) {
            return e.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        private int id;
        private String name;

    }

    /**
     * Empty marker type: write always returns an empty object node, and read returns a new
     * instance without looking at the node.
     */
    public static class focus implements EntityType {

        public static ObjectNode write(focus intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static focus read(JsonNode node) {
            focus intent = new focus();
            return intent;
        }

    }

}
