/*
 * Maps a mock intent that holds only a required entity type and no slots. read resolves that type
 * through IntentUtils.readEntityType under the name "MockIntent". write returns the node that
 * writeEntityType produces, cast to ObjectNode, without adding any keys. iot is an entity type
 * with no fields: its read ignores the node and its write returns an empty object node.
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

public class MockIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-argument constructor until setEntityType runs, and getEntityType then
     * returns null.
     */
    @Required
    private T entity_type;

    public MockIntent() {
    }

    public MockIntent(T entity_type) {
        this.entity_type = entity_type;
    }

    public static MockIntent read(JsonNode node, Optional<String> default_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MockIntent<EntityType> result = new MockIntent<>(IntentUtils.readEntityType(node, "MockIntent", default_name));
        return result;
    }

    public static JsonNode write(MockIntent instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // object node.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        return result;
    }

    @Override
    protected T getEntityTypeInternal() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public MockIntent setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    
    public static class iot implements EntityType {
        public static iot read(JsonNode node) {
            return new iot();
        }

        public static ObjectNode write(iot instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
