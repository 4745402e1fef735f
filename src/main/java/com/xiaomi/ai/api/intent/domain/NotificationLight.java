/*
 * Models an intention entity holding an entity type T, with setting as the only nested type. read
 * forwards the node, the label "NotificationLight" and the version to IntentUtils.readEntityType
 * and wraps the result. write passes the stored type to IntentUtils.writeEntityType and casts the
 * result to ObjectNode.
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

/**
 * resolveEntityType returns this class's own entity_type field. After the no-arg constructor that
 * field is null until setEntityType is called.
 */
public class NotificationLight< T extends EntityType > extends IntentionEntity< T, general > {
    @Required
    private T entity_type;


    // ========== constructor ==========

    public NotificationLight() { }
    public NotificationLight( T entity_type ) {
        this.entity_type = entity_type;
    }

    // ========== read & write ==========

    public static NotificationLight read( JsonNode node, Optional< String > version_optional )
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The string label must match this class name, as each sibling class passes its own. T is
        // inferred by the diamond constructor.
        return new NotificationLight<>( IntentUtils.readEntityType( node, "NotificationLight", version_optional ) );
    }

    public static JsonNode write( NotificationLight notification_light ) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // If writeEntityType returns a JsonNode that is not an ObjectNode, the cast throws
        // ClassCastException. A null notification_light fails earlier with NullPointerException.
        return ( ObjectNode ) IntentUtils.writeEntityType( notification_light.entity_type );
    }

    // ========== override ==========

    @Override

    protected T resolveEntityType() {
        return this.entity_type;
    }

    // ========== getter && setter ==========

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    @Required
    public NotificationLight setEntityType( T entity_type ) {
        // Replaces the held type and returns this so that calls can be chained.
        this.entity_type = entity_type;
        return this;
    }

    // ========== entity type ==========

    public static class setting implements EntityType {
        // ========== read & write ==========

        public static setting read( JsonNode node ) {
            // setting has no fields, so read ignores the node and write always returns an empty
            // ObjectNode.
            return new setting();
        }

        public static ObjectNode write( setting entity_type ) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
