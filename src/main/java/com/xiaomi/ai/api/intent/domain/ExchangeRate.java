/*
 * Wraps a single required text slot, answer, as an intent entity and converts it to and from a
 * JSON object that holds one "answer" key. The entity type is not read from the JSON; every call
 * builds a new general instance.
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
 * 汇率查询
 */
public class ExchangeRate<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required, but the no-argument constructor leaves it null until read or setAnswer fills it.
     */
    @Required
    private Slot<String> answer;

    public ExchangeRate() {
    }

    public ExchangeRate(Slot<String> answer) {
        this.answer = answer;
    }

    /**
     * Reads "answer" without a has check, so a missing key passes Jackson's null from get straight
     * to readSlot.
     */
    public static ExchangeRate read(JsonNode domainNode, Optional<String> cdmVersionOpt) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ExchangeRate exchangeRate = new ExchangeRate();
        exchangeRate.setAnswer(IntentUtils.readSlot(domainNode.get("answer"), String.class));
        return exchangeRate;
    }

    public static JsonNode write(ExchangeRate entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("answer", IntentUtils.writeSlot(entity.answer));
        return node;
    }

    /**
     * Builds a new general on each call; the cast to T is unchecked.
     */
    @Override
    protected T entityType() {
        return (T) new general();
    }

    /**
     * 获取答案
     */
    @Required
    public Slot<String> getAnswer() {
        return answer;
    }

    @Required
    public ExchangeRate setAnswer(Slot<String> answer) {
        this.answer = answer;
        return this;
    }
}
