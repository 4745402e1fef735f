/*
 * Maps a Duokan intent between a Jackson JSON tree and an object whose only state is its entity
 * type. That type is resolved by IntentUtils under the name "Duokan" on read and turned back into
 * a node on write. The nested signIn type holds no fields.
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

public class Duokan<T extends EntityType> extends IntentionEntity<T, general> {

    public static Duokan read(JsonNode tree, Optional<String> metadata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Duokan intentionEntity = new Duokan(IntentUtils.readEntityType(tree, "Duokan", metadata));
        return intentionEntity;
    }

    public static JsonNode write(Duokan intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node, which is returned as is with
        // nothing added.
        ObjectNode jsonNodes = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        return jsonNodes;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T currentEntityType() {
        // Null when the object was built with the no-arg constructor and no setEntityType call
        // followed.
        return entity_type;
    }

    @Required
    public Duokan setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Duokan() {
    }

    public Duokan(T entityType) {
        this.entity_type = entityType;
    }

    public static class signIn implements EntityType {

        /**
         * Ignores the tree; write likewise returns a new empty object node.
         */
        public static signIn read(JsonNode tree) {
            signIn entityType = new signIn();
            return entityType;
        }

        public static ObjectNode write(signIn entityType) {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            return jsonNodes;
        }

    }

}
