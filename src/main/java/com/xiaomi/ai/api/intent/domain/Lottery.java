/*
 * Models a lottery intent entity and converts it to and from Jackson JSON trees. read first gets
 * the entity type from IntentUtils.readEntityType under the label "Lottery". It then copies in
 * each of the five optional slot keys that the node actually contains. write reverses this: it
 * starts from the JSON produced for entity_type and adds only the slots that are present. The
 * nested classes are field-less entity types that can fill the T parameter.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Lottery<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts empty, so a key missing from the input JSON stays missing when the entity
     * is written back.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> category = Optional.empty();
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<String>> issue = Optional.empty();
    private Optional<Slot<Miai.Datetime>> src_time = Optional.empty();

    /**
     * Marked required, but the no-arg constructor leaves it null; createEntityType, getEntityType
     * and write then see null until setEntityType or the other constructor supplies a value.
     */
    @Required
    private T entity_type;

    public Lottery() {
    }

    public Lottery(T entityType) {
        entity_type = entityType;
    }

    /**
     * entityId is only forwarded to readEntityType. Each slot key is tested with has() first, so
     * an absent key leaves its field empty, while a key whose value is JSON null still passes
     * has() and is handed to readSlot.
     */
    public static Lottery read(JsonNode node, Optional<String> entityId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Lottery entity = new Lottery(IntentUtils.readEntityType(node, "Lottery", entityId));
        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("category")) {
            entity.setCategory(IntentUtils.readSlot(node.get("category"), String.class));
        }
        if (node.has("type")) {
            entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }
        if (node.has("issue")) {
            entity.setIssue(IntentUtils.readSlot(node.get("issue"), String.class));
        }
        if (node.has("src_time")) {
            entity.setSrcTime(IntentUtils.readSlot(node.get("src_time"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The cast assumes writeEntityType returns an ObjectNode; any other node type throws
     * ClassCastException here. Slots are added after the entity-type fields, so a slot key equal
     * to one of those field names would replace that field's value.
     */
    public static JsonNode write(Lottery entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.name.isPresent()) {
            result.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.category.isPresent()) {
            result.put("category", IntentUtils.writeSlot((Slot) entity.category.get()));
        }
        if (entity.type.isPresent()) {
            result.put("type", IntentUtils.writeSlot((Slot) entity.type.get()));
        }
        if (entity.issue.isPresent()) {
            result.put("issue", IntentUtils.writeSlot((Slot) entity.issue.get()));
        }
        if (entity.src_time.isPresent()) {
            result.put("src_time", IntentUtils.writeSlot((Slot) entity.src_time.get()));
        }
        return result;
    }

    /**
     * Hands back the stored entity type instead of building a new one, unlike Mail and
     * MalfunctionDiagnose, which create a general on each call.
     */
    @Override
    protected T createEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getIssue() {
        return this.issue;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Miai.Datetime>> getSrcTime() {
        return this.src_time;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    /**
     * Setters return this so calls can be chained. Wrapping the slot with ofNullable is what write
     * later tests with isPresent for this key.
     */
    public Lottery setCategory(Slot<String> category) {
        this.category = Optional.ofNullable(category);
        return this;
    }

    @Required
    public Lottery setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Lottery setIssue(Slot<String> issue) {
        this.issue = Optional.ofNullable(issue);
        return this;
    }

    public Lottery setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Lottery setSrcTime(Slot<Miai.Datetime> src_time) {
        this.src_time = Optional.ofNullable(src_time);
        return this;
    }

    public Lottery setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node and write returns a new empty
     * object node.
     */
    public static class trend implements EntityType {
        public static trend read(JsonNode node) {
            return new trend();
        }

        public static ObjectNode write(trend entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same field-less marker pattern as trend.
     */
    public static class introduction implements EntityType {
        public static introduction read(JsonNode node) {
            return new introduction();
        }

        public static ObjectNode write(introduction entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same field-less marker pattern as trend.
     */
    public static class drawTime implements EntityType {
        public static drawTime read(JsonNode node) {
            return new drawTime();
        }

        public static ObjectNode write(drawTime entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same field-less marker pattern as trend.
     */
    public static class drawResult implements EntityType {
        public static drawResult read(JsonNode node) {
            return new drawResult();
        }

        public static ObjectNode write(drawResult entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
