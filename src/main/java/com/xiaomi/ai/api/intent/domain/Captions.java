/*
 * Captions holds nothing but its entity type. write returns the node built for that type, and read
 * rebuilds it for the "Captions" domain, with no slot keys either way. Its one nested entity type,
 * setting, is itself empty, so a Captions using it serialises to whatever writeEntityType produces
 * for a field-less type.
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

public class Captions<T extends EntityType> extends IntentionEntity<T, general> {

    public static JsonNode write(Captions intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        return node;
    }

    public static Captions read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Captions intent = new Captions(IntentUtils.readEntityType(node, "Captions", extension));
        return intent;
    }

    /**
     * Leaves entity_type null until setEntityType is called, and write would pass that null to
     * writeEntityType. The setter returns this so the call can be chained.
     */
    public Captions() {
    }

    public Captions(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Captions setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Field-less marker: write always yields an empty object node, and read ignores the node it is
     * given.
     */
    public static class setting implements EntityType {

        public static ObjectNode write(setting intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static setting read(JsonNode node) {
            setting intent = new setting();
            return intent;
        }

    }

}
