/*
 * Models an intention entity whose only payload is an entity type T, together with six nested
 * entity-type classes that T can be, each with its own static read and write for JSON. The outer
 * read passes the whole node, the fixed label "NonSense" and the optional version to
 * IntentUtils.readEntityType and wraps the result. The outer write hands the held entity type to
 * IntentUtils.writeEntityType. Nested types that carry a slot fill it through their setter on read
 * and emit it under the same key on write. nonHuman and indistinctAudio carry no data: their read
 * ignores its node and their write returns an empty object.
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

/**
 * resolveEntityType returns the stored entity_type, so the base class sees whatever the
 * constructor or setEntityType last stored there. After the no-arg constructor with no setter
 * call, that is null.
 */
public class NonSense< T extends EntityType > extends IntentionEntity< T, general > {
    @Required
    private T entity_type;


    // ========== constructor ==========

    public NonSense() { }
    public NonSense( T entity_type ) {
        this.entity_type = entity_type;
    }

    // ========== read & write ==========

    public static NonSense read( JsonNode node, Optional< String > version_optional )
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The diamond constructor infers T from the result of readEntityType. The label must stay
        // "NonSense" for this class, in the same way that the sibling classes pass their own class
        // name.
        return new NonSense<>( IntentUtils.readEntityType( node, "NonSense", version_optional ) );
    }

    public static JsonNode write( NonSense non_sense ) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType is cast to ObjectNode, so any other JsonNode kind makes
        // the cast throw ClassCastException. A null non_sense throws NullPointerException before
        // the call is made.
        return ( ObjectNode ) IntentUtils.writeEntityType( non_sense.entity_type );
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
    public NonSense setEntityType( T entity_type ) {
        // Returns this so that calls can be chained, for example new
        // NonSense<>().setEntityType(x).
        this.entity_type = entity_type;
        return this;
    }

    // ========== entity type ==========

    public static class meaningless implements EntityType {
        @Required
        private Slot<String> sub_type;

        // ========== constructor ==========

        public meaningless() { }
        public meaningless( Slot<String> sub_type ) {
            this.sub_type = sub_type;
        }

        // ========== read & write ==========

        public static meaningless read( JsonNode node )
                    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            meaningless entity_type = new meaningless();
            // node.get returns null when "sub_type" is absent, and that null goes straight to
            // readSlot. A null node throws NullPointerException on this line.
            entity_type.setSubType( IntentUtils.readSlot( node.get("sub_type"), String.class ) );
            return entity_type;
        }

        public static ObjectNode write( meaningless entity_type ) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The key written here matches the key read in read, so a read followed by a write
            // keeps the slot under "sub_type".
            node.put( "sub_type", IntentUtils.writeSlot( entity_type.sub_type ) );
            return node;
        }

        // ========== getter && setter ==========

        @Required
        public Slot<String> getSubType() {
            return this.sub_type;
        }
        @Required
        public meaningless setSubType( Slot<String> sub_type ) {
            this.sub_type = sub_type;
            return this;
        }
    }

    /**
     * Has the same layout and JSON key as meaningless: one "sub_type" slot, filled through
     * setSubType on read and written back under the same key.
     */
    public static class nonComplete implements EntityType {
        @Required
        private Slot<String> sub_type;

        // ========== constructor ==========

        public nonComplete() { }
        public nonComplete( Slot<String> sub_type ) {
            this.sub_type = sub_type;
        }

        // ========== read & write ==========

        public static nonComplete read( JsonNode node )
                    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nonComplete entity_type = new nonComplete();
            entity_type.setSubType( IntentUtils.readSlot( node.get("sub_type"), String.class ) );
            return entity_type;
        }

        public static ObjectNode write( nonComplete entity_type ) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put( "sub_type", IntentUtils.writeSlot( entity_type.sub_type ) );
            return node;
        }

        // ========== getter && setter ==========

        @Required
        public Slot<String> getSubType() {
            return this.sub_type;
        }
        @Required
        public nonComplete setSubType( Slot<String> sub_type ) {
            this.sub_type = sub_type;
            return this;
        }
    }

    /**
     * Has no fields, so read never inspects its node, and any round trip produces an empty JSON
     * object.
     */
    public static class nonHuman implements EntityType {
        // ========== read & write ==========

        public static nonHuman read( JsonNode node ) {
            return new nonHuman();
        }

        public static ObjectNode write( nonHuman entity_type ) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Follows the same pattern as the sub_type types but uses the key "domain". Read fills the
     * slot through setDomain and write puts it back under "domain", so both methods must use the
     * same string.
     */
    public static class outOfDomain implements EntityType {
        @Required
        private Slot<String> domain;

        // ========== constructor ==========

        public outOfDomain() { }
        public outOfDomain( Slot<String> domain ) {
            this.domain = domain;
        }

        // ========== read & write ==========

        public static outOfDomain read( JsonNode node )
                    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            outOfDomain entity_type = new outOfDomain();
            entity_type.setDomain( IntentUtils.readSlot( node.get("domain"), String.class ) );
            return entity_type;
        }

        public static ObjectNode write( outOfDomain entity_type ) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put( "domain", IntentUtils.writeSlot( entity_type.domain ) );
            return node;
        }

        // ========== getter && setter ==========

        @Required
        public Slot<String> getDomain() {
            return this.domain;
        }
        @Required
        public outOfDomain setDomain( Slot<String> domain ) {
            this.domain = domain;
            return this;
        }
    }

    /**
     * Behaves the same as nonHuman: read discards its node and write returns a fresh empty
     * ObjectNode from the shared IntentUtils.objectMapper.
     */
    public static class indistinctAudio implements EntityType {
        // ========== read & write ==========

        public static indistinctAudio read( JsonNode node ) {
            return new indistinctAudio();
        }

        public static ObjectNode write( indistinctAudio entity_type ) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Uses the same single "sub_type" slot as meaningless and nonComplete. A written uncertain
     * body therefore cannot be told apart from those two by its content alone.
     */
    public static class uncertain implements EntityType {
        @Required
        private Slot<String> sub_type;

        // ========== constructor ==========

        public uncertain() { }
        public uncertain( Slot<String> sub_type ) {
            this.sub_type = sub_type;
        }

        // ========== read & write ==========

        public static uncertain read( JsonNode node )
                    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            uncertain entity_type = new uncertain();
            entity_type.setSubType( IntentUtils.readSlot( node.get("sub_type"), String.class ) );
            return entity_type;
        }

        public static ObjectNode write( uncertain entity_type ) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put( "sub_type", IntentUtils.writeSlot( entity_type.sub_type ) );
            return node;
        }

        // ========== getter && setter ==========

        @Required
        public Slot<String> getSubType() {
            return this.sub_type;
        }
        @Required
        public uncertain setSubType( Slot<String> sub_type ) {
            this.sub_type = sub_type;
            return this;
        }
    }
}
