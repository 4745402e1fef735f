/*
 * Converts a lens-setting intent with one optional mode slot, typed by the nested LensMode enum,
 * between JSON and an object. It stores no entity type: read starts from a fresh instance instead
 * of calling readEntityType, and resolveEntityType returns a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class LensSetting<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<LensMode>> mode = Optional.empty();

    public LensSetting() {
    }

    public static LensSetting read(JsonNode node, Optional<String> entityName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LensSetting intentionEntity = new LensSetting();
        if (node.has("mode")) {
            intentionEntity.setMode(IntentUtils.readSlot(node.get("mode"), LensMode.class));
        }

        return intentionEntity;
    }

    public static JsonNode write(LensSetting entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.mode.isPresent()) {
            // The raw-typed parameter erases the field's generics, so the (Slot) cast supplies the
            // type writeSlot takes.
            node.put("mode", IntentUtils.writeSlot((Slot) entity.mode.get()));
        }

        return node;
    }

    public Optional<Slot<LensMode>> getMode() {
        return this.mode;
    }

    public LensSetting setMode(Slot<LensMode> slot) {
        this.mode = Optional.ofNullable(slot);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public enum LensMode {
        /**
         * Jackson falls back to this constant for unknown names only when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find below returns null, not Front, for an
         * unknown name.
         */
        @JsonEnumDefaultValue
        Front(1, "Front"),
        Back(2, "Back");

        private int id;
        private String name;

        private LensMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in a case-sensitive loop over the stored names: find("Back") gives Back,
         * while find("back") and find(null) both give null.
         */
        public static LensMode find(String name) {
            LensMode[] modes = values();
            int count = modes.length;

            for (int i = 0; i < count; ++i) {
                LensMode mode = modes[i];
                if (mode.name.equals(name)) {
                    return mode;
                }
            }

            return null;
        }

        public static LensMode read(String value) {
            return find(value);
        }

        public static String write(LensMode value) {
            // A null value throws NullPointerException here.
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
