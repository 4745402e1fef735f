/*
 * Converts a QuickBall intent entity to and from Jackson JSON trees; it holds only a required
 * entity type and no slots. read wraps what IntentUtils.readEntityType returns for the name
 * "QuickBall". write returns the node from writeEntityType, cast to ObjectNode. The nested setting
 * class is a field-less EntityType whose JSON form is {}.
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

public class QuickBall<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public QuickBall() {
    }

    public QuickBall(T entity_type) {
        this.entity_type = entity_type;
    }

    public static QuickBall read(JsonNode node, Optional<String> err) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final QuickBall ec = new QuickBall(IntentUtils.readEntityType(node, "QuickBall", err));
        return ec;
    }

    public static JsonNode write(QuickBall value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No keys are added, so the output is exactly the entity type's node. The cast throws
        // ClassCastException if that node is not an object.
        final ObjectNode on = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return on;
    }

    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public QuickBall setEntityType(T type) {
        entity_type = type;
        return this;
    }

    /**
     * read ignores node and write ignores value, so this type's JSON is {}.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode node) {
            final setting ec = new setting();

            return ec;
        }

        public static ObjectNode write(setting value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }
}
