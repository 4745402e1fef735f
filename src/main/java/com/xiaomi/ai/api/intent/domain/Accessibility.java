/*
 * Maps the Accessibility intent between Jackson JSON trees and Java objects. The static read
 * passes the domain name "Accessibility" to IntentUtils.readEntityType to obtain one entity type
 * object, and write hands that object back to IntentUtils.writeEntityType. The nested talkBack,
 * selectToSpeak and display classes supply the per-type read and write pairs, and only display
 * carries a slot, the optional color_inversion flag.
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

public class Accessibility<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds the single entity type object. resolveEntityType returns it to IntentionEntity and
     * write serializes it, so it must be set before either is used.
     */
    @Required private T entity_type;

    /**
     * Leaves entity_type null, so callers using this constructor must follow with setEntityType.
     */
    public Accessibility() {
    }

    public Accessibility(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Talkback entity type; carries no slots of its own.
     */
    public static class talkBack implements EntityType {
        /**
         * The map is not examined, so any keys under this type are dropped on read.
         */
        public static talkBack read(JsonNode map) {
            return new talkBack();
        }

        public static ObjectNode write(talkBack obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    /**
     * Select-to-speak entity type; carries no slots of its own.
     */
    public static class selectToSpeak implements EntityType {
        public static selectToSpeak read(JsonNode map) {
            return new selectToSpeak();
        }

        public static ObjectNode write(selectToSpeak obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    /**
     * Display effects entity type.
     *
     *   color_inversion: color inversion state
     */
    public static class display implements EntityType {
        /**
         * Starts empty, so a display read from JSON without the key also writes back without it.
         */
        private Optional<Slot<Boolean>> color_inversion = Optional.empty();

        public static display read(JsonNode map) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            display res = new display();
            // An absent key keeps color_inversion empty; for example, {} reads to an empty display
            // and writes back as {}.
            if (map.has("color_inversion")) {
                res.setColorInversion(IntentUtils.readSlot(map.get("color_inversion"), Boolean.class));
            }
            return res;
        }

        public static ObjectNode write(display obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            if (obj.color_inversion.isPresent()) {
                map.put("color_inversion", IntentUtils.writeSlot(obj.color_inversion.get()));
            }
            return map;
        }

        public Optional<Slot<Boolean>> getColorInversion() { return this.color_inversion; }

        public display setColorInversion(Slot<Boolean> color_inversion) {
            // ofNullable turns a null slot into empty, which makes write omit the key.
            this.color_inversion = Optional.ofNullable(color_inversion);
            return this;
        }
    }

    public static Accessibility read(JsonNode map, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Accessibility(IntentUtils.readEntityType(map, "Accessibility", intent));
    }

    public static JsonNode write(Accessibility obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole JSON output comes from the entity type; this class adds no keys of its own.
        return (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() { return this.entity_type; }

    @Required
    public Accessibility setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
