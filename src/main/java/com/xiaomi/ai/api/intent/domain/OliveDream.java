/*
 * Models an intention entity carrying three string slots: entity, attribute_name and
 * attribute_info. read builds an empty instance and fills each slot through its setter from the
 * JSON key of the same name. write puts each slot back under that same key, so the two methods
 * must agree on all three strings. The entity type is not stored but made fresh as general on each
 * call to resolveEntityType.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class OliveDream< T extends EntityType > extends IntentionEntity< T, general > {
    @Required
    private Slot< String > entity;
    @Required
    private Slot< String > attribute_name;
    @Required
    private Slot< String > attribute_info;


    // ========== constructor ==========

    public OliveDream() { }
    /**
     * Argument order is entity, then attribute_name, then attribute_info. Swapping two of them
     * compiles silently because all three are Slot<String>.
     */
    public OliveDream( Slot< String > entity, Slot< String > attribute_name, Slot< String > attribute_info ) {
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }

    // ========== read & write ==========

    public static OliveDream read( JsonNode node, Optional< String > version_optional )
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OliveDream olive_dream = new OliveDream();
        // node.get returns null for a missing key, and that null is passed straight to readSlot. A
        // null node throws NullPointerException on this line.
        olive_dream.setEntity( IntentUtils.readSlot( node.get("entity"), String.class ) );
        olive_dream.setAttributeName( IntentUtils.readSlot( node.get("attribute_name"), String.class ) );
        olive_dream.setAttributeInfo( IntentUtils.readSlot( node.get("attribute_info"), String.class ) );
        return olive_dream;
    }

    public static JsonNode write( OliveDream olive_dream ) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Keys are written in the order entity, attribute_name, attribute_info, which sets their
        // order in the output object.
        node.put( "entity", IntentUtils.writeSlot( olive_dream.entity ) );
        node.put( "attribute_name", IntentUtils.writeSlot( olive_dream.attribute_name ) );
        node.put( "attribute_info", IntentUtils.writeSlot( olive_dream.attribute_info ) );
        return node;
    }

    // ========== override ==========

    @Override

    protected T resolveEntityType() {
        // The unchecked cast succeeds at runtime through erasure, whatever T a caller picked.
        return ( T ) new general();
    }

    // ========== getter && setter ==========

    @Required
    public Slot<String> getAttributeInfo() {
        return this.attribute_info;
    }
    @Required
    public Slot<String> getAttributeName() {
        return this.attribute_name;
    }
    @Required
    public Slot<String> getEntity() {
        return this.entity;
    }
    @Required
    public OliveDream setAttributeInfo( Slot<String> attribute_info ) {
        // Each setter returns this, which lets read chain-free code and callers set fields one
        // after another.
        this.attribute_info = attribute_info;
        return this;
    }
    @Required
    public OliveDream setAttributeName( Slot<String> attribute_name ) {
        this.attribute_name = attribute_name;
        return this;
    }
    @Required
    public OliveDream setEntity( Slot<String> entity ) {
        this.entity = entity;
        return this;
    }
}
