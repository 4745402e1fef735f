/*
 * Models an intention entity holding an entity type T, with setting as its only nested type. read
 * sends the node, the label "OneHandedMode" and the version to IntentUtils.readEntityType and
 * wraps the result. write sends the stored type to IntentUtils.writeEntityType and casts the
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
 * resolveEntityType returns the stored entity_type, which is null after the no-arg constructor
 * until setEntityType runs.
 */
public class OneHandedMode< T extends EntityType > extends IntentionEntity< T, general > {
    @Required
    private T entity_type;


    // ========== constructor ==========

    public OneHandedMode() { }
    public OneHandedMode( T entity_type ) {
        this.entity_type = entity_type;
    }

    // ========== read & write ==========

    public static OneHandedMode read( JsonNode node, Optional< String > version_optional )
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The label must stay "OneHandedMode", matching the convention of the sibling classes. The
        // diamond constructor infers T.
        return new OneHandedMode<>( IntentUtils.readEntityType( node, "OneHandedMode", version_optional ) );
    }

    public static JsonNode write( OneHandedMode one_handed_mode ) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A non-ObjectNode result makes this cast throw ClassCastException. A null one_handed_mode
        // throws NullPointerException.
        return ( ObjectNode ) IntentUtils.writeEntityType( one_handed_mode.entity_type );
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
    public OneHandedMode setEntityType( T entity_type ) {
        // Returns this so that calls can be chained.
        this.entity_type = entity_type;
        return this;
    }

    // ========== entity type ==========

    public static class setting implements EntityType {
        // ========== read & write ==========

        public static setting read( JsonNode node ) {
            // Has no fields, so read ignores the node and write always returns an empty
            // ObjectNode.
            return new setting();
        }

        public static ObjectNode write( setting entity_type ) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
