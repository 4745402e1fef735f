/*
 * Models a screen-projection intent whose only data is its entity type, read through
 * IntentUtils.readEntityType with the tag "ScreenProjection" and the session, and written back
 * through IntentUtils.writeEntityType. The three nested EntityType variants, smallWindow,
 * privacyProtection and restScreen, hold no fields: each read ignores its node and each write
 * returns a new empty ObjectNode.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class ScreenProjection<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Stays null after the no-argument constructor until setEntityType runs, and createEntityType
     * and write both use it directly.
     */
    @Required
    private T entity_type;

    public ScreenProjection() {
    }

    public ScreenProjection(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return (T) this.entity_type;
    }

    @Required
    public ScreenProjection setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static ScreenProjection read(JsonNode node, Optional<String> session) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole node goes to readEntityType, and this class reads no keys of its own.
        return new ScreenProjection(IntentUtils.readEntityType(node, "ScreenProjection", session));
    }

    public static JsonNode write(ScreenProjection it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Cast to ObjectNode and returned unchanged, so a non-object result from writeEntityType
        // throws ClassCastException here.
        return (ObjectNode) IntentUtils.writeEntityType(it.entity_type);
    }

    public static class smallWindow implements EntityType {
        public static smallWindow read(JsonNode node) {
            smallWindow et = new smallWindow();
            return et;
        }

        public static ObjectNode write(smallWindow it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class privacyProtection implements EntityType {
        public static privacyProtection read(JsonNode node) {
            privacyProtection et = new privacyProtection();
            return et;
        }

        public static ObjectNode write(privacyProtection it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * An empty variant like the other two: a round trip through read and write turns any input
     * into {}.
     */
    public static class restScreen implements EntityType {
        public static restScreen read(JsonNode node) {
            restScreen et = new restScreen();
            return et;
        }

        public static ObjectNode write(restScreen it) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
