/*
 * Models a general-domain ring-tone intent whose entity kind is a type parameter, with one
 * optional target slot holding a RingType. read resolves the kind under "RingTone" with the prefix
 * and reads target only when that key exists. write adds target to the kind's node when it is
 * present. RingType maps between enum constants and their name strings.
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

public class RingTone<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Stays empty until read sees "target" or setTarget gets a non-null slot; write checks
     * isPresent() before emitting it.
     */
    private Optional<Slot<RingType>> target = Optional.empty();

    public RingTone() {}

    public RingTone(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static RingTone read(JsonNode tree, Optional<String> prefix) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity kind is resolved before the slot because the constructor needs it, and write
        // later builds its root from it.
        RingTone domain = new RingTone(IntentUtils.<EntityType>readEntityType(tree, "RingTone", prefix));
        if (tree.has("target")) {
            domain.setTarget(IntentUtils.readSlot(tree.get("target"), RingType.class));
        }
        return domain;
    }

    public static JsonNode write(RingTone domain) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.target.isPresent()) {
            root.put("target", IntentUtils.writeSlot((Slot<RingType>)domain.target.get()));
        }
        return root;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<RingType>> getTarget() {
        return this.target;
    }

    @Required
    public RingTone setEntityType(T type) {
        this.entity_type = type;
        return this;
    }

    public RingTone setTarget(Slot<RingType> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }

    public enum RingType {
        /**
         * Jackson falls back to Phone for an unrecognised value only when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find does not use this default.
         */
        @JsonEnumDefaultValue Phone(1, "Phone"),
        Alarm(2, "Alarm"),
        Schedule(3, "Schedule"),
        Notice(4, "Notice");

        private int id;
        private String name;

        RingType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static RingType read(String n) {
            return find(n);
        }

        /**
         * Scans the constants in order and compares names with equals, which is case-sensitive:
         * find("Alarm") gives Alarm, while find("alarm") or find(null) falls through and returns
         * null.
         */
        public static RingType find(String n) {
            for(RingType el:values()) {
                if(el.getName().equals(n)) {
                    return el;
                }
            }
            return null;
        }

        /**
         * Emits the name string rather than the id, so write followed by read returns the same
         * constant; a null argument throws NullPointerException.
         */
        public static String write(RingType n) {
            return n.getName();
        }

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }
    }
}
