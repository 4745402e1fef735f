/*
 * Models a composition intent whose entity type is a type parameter, with two required string
 * slots, type and tag, and four optional ones: school, grade, an Integer number and name. Read
 * resolves the entity type through IntentUtils under the name "Composition", reads type and tag
 * without checking that their keys exist, and copies each optional key only when it is present.
 * Write does the same in reverse: it always emits type and tag and adds optional slots only when
 * they are set. The nested name and tag types carry no data, since their read ignores the node and
 * their write returns an empty object.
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

/** Composition 技能的意图结果 Entity Type */
public class Composition<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private T entity_type;

    /**
     * Required slots are plain Slot fields, not Optional, so they stay null until the
     * three-argument constructor, setType, setTag or read assigns them.
     */
    @Required private Slot<String> type;

    @Required private Slot<String> tag;

    private Optional<Slot<String>> school = Optional.empty();

    private Optional<Slot<String>> grade = Optional.empty();

    private Optional<Slot<Integer>> number = Optional.empty();

    /**
     * This field shares its identifier with the nested class name, as the tag field does with
     * class tag; in expressions such as intent__.name, Java resolves the identifier to the field.
     */
    private Optional<Slot<String>> name = Optional.empty();

    /** name */
    public static class name implements EntityType {
        /**
         * Takes nothing from the node, so any content it holds is dropped, and write gives {} for
         * every instance.
         */
        public static name read(JsonNode entityNode) {
            name entity__ = new name();
            return entity__;
        }

        public static ObjectNode write(name entity__) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /** tag */
    public static class tag implements EntityType {
        public static tag read(JsonNode entityNode) {
            tag entity__ = new tag();
            return entity__;
        }

        public static ObjectNode write(tag entity__) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /** Returns the entity type this intent was built with. */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Composition() {}

    public Composition(T entity_type) {
        this.entity_type = entity_type;
    }

    public Composition(T entity_type, Slot<String> type, Slot<String> tag) {
        this.entity_type = entity_type;
        this.type = type;
        this.tag = tag;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getGrade() {
        return this.grade;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Integer>> getNumber() {
        return this.number;
    }

    public Optional<Slot<String>> getSchool() {
        return this.school;
    }

    @Required
    public Slot<String> getTag() {
        return this.tag;
    }

    @Required
    public Slot<String> getType() {
        return this.type;
    }

    @Required
    public Composition setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Composition setGrade(Slot<String> grade) {
        this.grade = Optional.ofNullable(grade);
        return this;
    }

    public Composition setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Composition setNumber(Slot<Integer> number) {
        this.number = Optional.ofNullable(number);
        return this;
    }

    public Composition setSchool(Slot<String> school) {
        this.school = Optional.ofNullable(school);
        return this;
    }

    @Required
    public Composition setTag(Slot<String> tag) {
        this.tag = tag;
        return this;
    }

    @Required
    public Composition setType(Slot<String> type) {
        this.type = type;
        return this;
    }

    public static Composition read(JsonNode valueNode, Optional<String> entity_type__) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Composition<?> intent__ = new Composition<>(IntentUtils.readEntityType(valueNode, "Composition", entity_type__));
        // type and tag are read without a has check, unlike the optional slots below, so the node
        // is expected to carry both keys.
        intent__.setType(IntentUtils.readSlot(valueNode.get("type"), String.class));
        intent__.setTag(IntentUtils.readSlot(valueNode.get("tag"), String.class));
        if (valueNode.has("school")) {
            intent__.setSchool(IntentUtils.readSlot(valueNode.get("school"), String.class));
        }
        if (valueNode.has("grade")) {
            intent__.setGrade(IntentUtils.readSlot(valueNode.get("grade"), String.class));
        }
        if (valueNode.has("number")) {
            intent__.setNumber(IntentUtils.readSlot(valueNode.get("number"), Integer.class));
        }
        if (valueNode.has("name")) {
            intent__.setName(IntentUtils.readSlot(valueNode.get("name"), String.class));
        }
        return intent__;
    }

    public static JsonNode write(Composition intent__) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode valueNode = (ObjectNode)IntentUtils.writeEntityType(intent__.entity_type);
        // type and tag are written every time, right after the entity type, and the four optional
        // slots follow only when present.
        valueNode.put("type", IntentUtils.writeSlot(intent__.type));
        valueNode.put("tag", IntentUtils.writeSlot(intent__.tag));
        if (intent__.school.isPresent()) {
            valueNode.put("school", IntentUtils.writeSlot(((Slot) intent__.school.get())));
        }
        if (intent__.grade.isPresent()) {
            valueNode.put("grade", IntentUtils.writeSlot(((Slot) intent__.grade.get())));
        }
        if (intent__.number.isPresent()) {
            valueNode.put("number", IntentUtils.writeSlot(((Slot) intent__.number.get())));
        }
        if (intent__.name.isPresent()) {
            valueNode.put("name", IntentUtils.writeSlot(((Slot) intent__.name.get())));
        }
        return valueNode;
    }
}
