/*
 * Models a picture intent entity whose JSON form is the entity-type object produced by IntentUtils
 * plus an optional "tag" string slot. The static read builds the entity through the constructor
 * that takes the resolved entity type, then copies "tag" only when the key exists. write mirrors
 * read: it starts from IntentUtils.writeEntityType and adds "tag" only when it is present. The
 * nested classes are the entity types this entity can carry; none has fields, so each read ignores
 * its node and each write yields an empty object.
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

public class Picture<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Starts empty, so an entity read from a node without a "tag" key writes no "tag" key back.
     */
    private Optional<Slot<String>> tag = Optional.empty();


    public Picture() {
    }

    public Picture(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The name "Picture" and the optional entityType string are handed to
     * IntentUtils.readEntityType, which resolves the type object before any slot is read; the
     * reflection exceptions in the throws clause propagate from the IntentUtils calls.
     */
    public static Picture read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Picture entity = new Picture(IntentUtils.readEntityType(node, "Picture", entityType));
        if (node.has("tag")) {
            entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }
        return entity;
    }

    public static JsonNode write(Picture entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast relies on writeEntityType returning an ObjectNode for the stored type, since
        // slot keys are put onto that same object.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.tag.isPresent()) {
            node.put("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
        }
        return node;
    }

    @Override
    protected T getDefaultEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    @Required
    public Picture setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Picture setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    /**
     * Carries no data: read discards its node and write returns a new empty ObjectNode from the
     * shared IntentUtils.objectMapper; the other six nested types follow the same shape.
     */
    public static class wallpaper implements EntityType {
        public static wallpaper read(JsonNode node) {
            return new wallpaper();
        }

        public static ObjectNode write(wallpaper entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class stickFigure implements EntityType {
        public static stickFigure read(JsonNode node) {
            return new stickFigure();
        }

        public static ObjectNode write(stickFigure entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class __static implements EntityType {
        public static __static read(JsonNode node) {
            return new __static();
        }

        public static ObjectNode write(__static entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class map implements EntityType {
        public static map read(JsonNode node) {
            return new map();
        }

        public static ObjectNode write(map entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class handCopy implements EntityType {
        public static handCopy read(JsonNode node) {
            return new handCopy();
        }

        public static ObjectNode write(handCopy entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class emoticon implements EntityType {
        public static emoticon read(JsonNode node) {
            return new emoticon();
        }

        public static ObjectNode write(emoticon entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dynamic implements EntityType {
        public static dynamic read(JsonNode node) {
            return new dynamic();
        }

        public static ObjectNode write(dynamic entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
