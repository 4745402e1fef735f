/*
 * Models a character-relationship intent with three required slots (a start artist, an end artist
 * and the relations between them) plus two optional knowledge slots, and converts it to and from
 * Jackson JSON. Read fills the required slots unconditionally and the optional ones only when
 * their keys exist. Write emits the required keys first, then any present optional ones. Its
 * entity type is a fresh general, so no type tag is read or written.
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

public class CharacterRelationship<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Empty until read or a setter fills them; write omits the key of an empty slot.
     */
    private Optional<Slot<Knowledge.RelationEntity>> common_relation_entities = Optional.empty();
    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    /**
     * After the no-arg constructor these stay null until the three-argument constructor or
     * setStart, setEnd and setRelations assign them. Those setters store the value directly rather
     * than in an Optional.
     */
    @Required
    private Slot<Miai.Artist> start;
    @Required
    private Slot<Miai.Artist> end;
    @Required
    private Slot<Knowledge.Relation> relations;

    public CharacterRelationship() {
    }

    public CharacterRelationship(Slot<Miai.Artist> start, Slot<Miai.Artist> end, Slot<Knowledge.Relation> relations) {

        this.start = start;
        this.end = end;
        this.relations = relations;
    }

    public static CharacterRelationship read(final JsonNode json, Optional<String> entity_tag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CharacterRelationship entity = new CharacterRelationship();

        // There is no has check here: for a missing key, Jackson's get returns null, and that null
        // is what readSlot receives.
        entity.setStart(IntentUtils.<Miai.Artist>readSlot(json.get("start"), Miai.Artist.class));
        entity.setEnd(IntentUtils.<Miai.Artist>readSlot(json.get("end"), Miai.Artist.class));
        entity.setRelations(IntentUtils.<Knowledge.Relation>readSlot(json.get("relations"), Knowledge.Relation.class));
        if (json.has("common_relation_entities")) {
            entity.setCommonRelationEntities(IntentUtils.<Knowledge.RelationEntity>readSlot(json.get("common_relation_entities"), Knowledge.RelationEntity.class));
        }
        if (json.has("semantic_info")) {
            entity.setSemanticInfo(IntentUtils.<Knowledge.SemanticInfo>readSlot(json.get("semantic_info"), Knowledge.SemanticInfo.class));
        }

        return entity;
    }

    public static JsonNode write(final CharacterRelationship entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();

        // Required slots are written without a presence check. Because ObjectNode keeps insertion
        // order, the output starts with start, end and relations, followed by the optional keys.
        json.put("start", IntentUtils.<Miai.Artist>writeSlot(entity.start));
        json.put("end", IntentUtils.<Miai.Artist>writeSlot(entity.end));
        json.put("relations", IntentUtils.<Knowledge.Relation>writeSlot(entity.relations));
        if (entity.common_relation_entities.isPresent()) {
            // The raw CharacterRelationship parameter erases the Optional's type, so get() returns
            // Object and is cast to Slot for writeSlot.
            json.put("common_relation_entities", IntentUtils.writeSlot((Slot) entity.common_relation_entities.get()));
        }
        if (entity.semantic_info.isPresent()) {
            json.put("semantic_info", IntentUtils.writeSlot((Slot) entity.semantic_info.get()));
        }

        return json;
    }

/**
 * Returns a new general on each call, cast unchecked to T.
 */
@Override
protected T resolveEntityType() {
        return (T) new general();
}

    public Optional<Slot<Knowledge.RelationEntity>> getCommonRelationEntities() {
        return common_relation_entities;
    }

    @Required
    public Slot<Miai.Artist> getEnd() {
        return end;
    }

    @Required
    public Slot<Knowledge.Relation> getRelations() {
        return relations;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return semantic_info;
    }

    @Required
    public Slot<Miai.Artist> getStart() {
        return start;
    }

    public CharacterRelationship setCommonRelationEntities(final Slot<Knowledge.RelationEntity> common_relation_entities) {
        this.common_relation_entities = Optional.ofNullable(common_relation_entities);

        return this;
    }

    @Required
    public CharacterRelationship setEnd(final Slot<Miai.Artist> end) {
        this.end = end;

        return this;
    }

    @Required
    public CharacterRelationship setRelations(final Slot<Knowledge.Relation> relations) {
        this.relations = relations;

        return this;
    }

    public CharacterRelationship setSemanticInfo(final Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.ofNullable(semantic_info);

        return this;
    }

    @Required
    public CharacterRelationship setStart(final Slot<Miai.Artist> start) {
        this.start = start;

        return this;
    }

}
