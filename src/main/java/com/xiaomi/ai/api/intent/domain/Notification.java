/*
 * Models an intention entity whose payload is an entity type T, with folder as the only nested
 * entity type. read passes the node, the label "Notification" and the version to
 * IntentUtils.readEntityType and wraps the result. write hands the stored type to
 * IntentUtils.writeEntityType and casts the result to ObjectNode.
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
 * resolveEntityType returns the stored entity_type, which is null after the no-arg constructor
 * until setEntityType is called.
 */
public class Notification< T extends EntityType > extends IntentionEntity< T, general > {
    @Required
    private T entity_type;


    // ========== constructor ==========

    public Notification() { }
    public Notification( T entity_type ) {
        this.entity_type = entity_type;
    }

    // ========== read & write ==========

    public static Notification read( JsonNode node, Optional< String > version_optional )
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The label must stay "Notification", in the same way that sibling classes pass their own
        // class name. T is inferred from the returned value.
        return new Notification<>( IntentUtils.readEntityType( node, "Notification", version_optional ) );
    }

    public static JsonNode write( Notification notification ) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A returned JsonNode that is not an ObjectNode makes this cast throw ClassCastException.
        // A null notification throws NullPointerException.
        return ( ObjectNode ) IntentUtils.writeEntityType( notification.entity_type );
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
    public Notification setEntityType( T entity_type ) {
        // Returns this so that calls can be chained.
        this.entity_type = entity_type;
        return this;
    }

    // ========== entity type ==========

    public static class folder implements EntityType {
        // ========== read & write ==========

        public static folder read( JsonNode node ) {
            // folder has no fields, so the node is never read. Writing any folder gives an empty
            // JSON object.
            return new folder();
        }

        public static ObjectNode write( folder entity_type ) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
