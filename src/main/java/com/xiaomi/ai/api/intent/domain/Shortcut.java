/*
 * Models a shortcut intent entity that carries nothing but its variant. read asks
 * IntentUtils.readEntityType to pick one of the nested types for the "Shortcut" key and version.
 * write returns the node writeEntityType builds for that variant without adding any keys. button
 * and volButton have no slots, so each reads from any node into a new instance and writes as an
 * empty object node.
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


public class Shortcut<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The entity's only state, used by resolveEntityType and write. It must be set by the
     * one-argument constructor, read or setEntityType before write; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }



    public static class button implements EntityType {

        public button() {
        }


        public static button read(JsonNode nodeValue) {


            button instance = new button();


            return instance;

        }

        public static ObjectNode write(button instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class volButton implements EntityType {

        public volButton() {
        }


        public static volButton read(JsonNode nodeValue) {


            volButton instance = new volButton();


            return instance;

        }

        public static ObjectNode write(volButton instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }

    /**
     * No slots follow the variant, so the result depends only on what readEntityType returns for
     * this node and version.
     */
    public static Shortcut read(JsonNode nodeValue, Optional<String> version) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EntityType entity = IntentUtils.readEntityType(nodeValue, "Shortcut", version);
        Shortcut instance = new Shortcut(entity);

        return instance;

    }

    /**
     * The cast assumes writeEntityType returns an object node; any other node type throws
     * ClassCastException.
     */
    public static JsonNode write(Shortcut instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode nodeValue = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        return nodeValue;

    }

    public Shortcut() {
    }

    public Shortcut(T entity_type) {
        this.entity_type = entity_type;
    }


    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Shortcut setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


}
