/*
 * Converts a keyboard intent between JSON and an object that holds only its entity type, with read
 * and write relying entirely on IntentUtils' entity-type helpers and the nested virtual type
 * carrying no data.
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

public class Keyboard<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public Keyboard() {
    }

    public Keyboard(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Keyboard read(JsonNode node, Optional<String> entityName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slots follow, so the result carries only what readEntityType resolved from the node
        // using the literal "Keyboard" and entityName.
        Keyboard intentionEntity = new Keyboard(IntentUtils.readEntityType(node, "Keyboard", entityName));
        return intentionEntity;
    }

    public static JsonNode write(Keyboard entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The ObjectNode cast throws ClassCastException if writeEntityType returns any other node
        // kind.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Keyboard setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static class virtual implements EntityType {
        /**
         * read ignores its node and write returns a fresh empty object, so only the choice of this
         * type is kept.
         */
        public static virtual read(JsonNode node) {
            return new virtual();
        }

        public static ObjectNode write(virtual entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
