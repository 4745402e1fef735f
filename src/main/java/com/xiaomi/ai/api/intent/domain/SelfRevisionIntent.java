/*
 * Holds a correction pair made of two required string slots, the original query and the corrected
 * one, and converts it to and from JSON. Unlike the intents with optional slots, read calls
 * readSlot for both keys without checking has. write always emits both keys from the fields as
 * they stand.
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

public class SelfRevisionIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * These fields are plain Slot references, not Optionals, so the no-argument constructor leaves
     * them null until they are set.
     */
    @Required
    private Slot<String> ori_query;

    @Required
    private Slot<String> correct_query;

    public SelfRevisionIntent() {}

    public SelfRevisionIntent(Slot<String> ori_query, Slot<String> correct_query) {
        this.ori_query = ori_query;
        this.correct_query = correct_query;
    }

    public static SelfRevisionIntent read(JsonNode data, Optional<String> envelope)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SelfRevisionIntent result = new SelfRevisionIntent();
        // For a missing key, data.get returns null, and that null goes straight to readSlot.
        result.setOriQuery(
                IntentUtils.readSlot(data.get("ori_query"), String.class));
        result.setCorrectQuery(
                IntentUtils.readSlot(data.get("correct_query"), String.class));
        return result;
    }

    public static JsonNode write(SelfRevisionIntent data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Both keys are written unconditionally, with ori_query before correct_query in the output
        // object.
        node.put("ori_query", IntentUtils.writeSlot(data.ori_query));
        node.put("correct_query", IntentUtils.writeSlot(data.correct_query));
        return node;
    }

    @Override
    protected T createEntity() {
        return (T) new general();
    }

    @Required
    public Slot<String> getCorrectQuery() {
        return this.correct_query;
    }

    @Required
    public Slot<String> getOriQuery() {
        return this.ori_query;
    }

    /**
     * These setters assign directly without wrapping, so a null argument is stored as is.
     */
    @Required
    public SelfRevisionIntent setCorrectQuery(Slot<String> correct_query) {
        this.correct_query = correct_query;
        return this;
    }

    @Required
    public SelfRevisionIntent setOriQuery(Slot<String> ori_query) {
        this.ori_query = ori_query;
        return this;
    }
}
