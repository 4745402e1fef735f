/*
 * Models a follow-up intent with no stored entity type, only three optional slots: a keyword
 * string, an integer ordinal and a measure word taken from SelectIntent. read creates an empty
 * instance and fills each slot whose key exists in the node. write builds a fresh object holding
 * only the present slots, so a round trip keeps the same set of keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * There is no entity_type field, so the type parameter is never tied to a stored value.
 */
public class NextIntent<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.empty();

    /**
     * Built with the implicit no-argument constructor, and no readEntityType call is made, unlike
     * entities that carry a type.
     */
    public static NextIntent read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NextIntent nextIntent = new NextIntent<>(
        );

        // Each has check keeps an absent key at the empty default, so a node with only ordinal
        // sets just ordinal.
        if (jsonNode.has("keyword")) {
            nextIntent.setKeyword(
                    IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        if (jsonNode.has("ordinal")) {
            nextIntent.setOrdinal(
                    IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }
        if (jsonNode.has("measure_word")) {
            nextIntent.setMeasureWord(
                    IntentUtils.readSlot(jsonNode.get("measure_word"), SelectIntent.MeasureWord.class));
        }

        return nextIntent;
    }

    public static JsonNode write(NextIntent nextIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a new empty object rather than an entity-type object, since there is none to
        // write.
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        if (nextIntent.keyword.isPresent()) {
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) nextIntent.keyword.get()));
        }
        if (nextIntent.ordinal.isPresent()) {
            objectNode.put("ordinal", IntentUtils.writeSlot((Slot) nextIntent.ordinal.get()));
        }
        if (nextIntent.measure_word.isPresent()) {
            objectNode.put("measure_word", IntentUtils.writeSlot((Slot) nextIntent.measure_word.get()));
        }

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        // Creates a new general instance on every call. The cast to T is unchecked under erasure,
        // so it raises no error here.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
        return this.measure_word;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public NextIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public NextIntent setMeasureWord(Slot<SelectIntent.MeasureWord> measure_word) {
        // ofNullable accepts null, and returning this lets setters chain.
        this.measure_word = Optional.ofNullable(measure_word);
        return this;
    }

    public NextIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

}
