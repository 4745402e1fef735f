/*
 * Represents an intent whose only state is a required entity type. read resolves that type from
 * the JSON, and write emits whatever node IntentUtils.writeEntityType produces for it, adding no
 * further keys.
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

public class OuterViewMirror<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * default constructor for OuterViewMirror
     */
    public OuterViewMirror() {
    }

    /**
     * constructor for OuterViewMirror
     * @param entity_type required entity_type slot for this intent
     */
    public OuterViewMirror(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The intent name passed to IntentUtils.readEntityType is the literal "OuterViewMirror",
     * together with root and extra; no other keys are read.
     */
    public static OuterViewMirror read(JsonNode root, Optional<String> extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OuterViewMirror intent = new OuterViewMirror<>(IntentUtils.readEntityType(root, "OuterViewMirror", extra));

        return intent;
    }

    /**
     * The cast to ObjectNode throws ClassCastException if writeEntityType returns another node
     * kind. A null entity type left by the no-argument constructor is passed on unchanged.
     */
    public static JsonNode write(OuterViewMirror intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);

        return jsonObject;
    }

    /**
     * Returns the stored entity type, null until the one-argument constructor or setEntityType
     * supplies it.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * setter for required slot
     * @param entity_type value of required entity_type slot for this intent
     * @return instance of intent
     */
    @Required
    public OuterViewMirror setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with no fields: read ignores its node and returns a new instance, and write
     * returns a new empty ObjectNode.
     */
    public static class heating implements EntityType {
        public static heating read(JsonNode root) {
            return new heating();
        }

        public static ObjectNode write(heating entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
