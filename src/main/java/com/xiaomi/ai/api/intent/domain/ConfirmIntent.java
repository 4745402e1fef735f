/*
 * Models a confirmation intent with one optional keyword slot and no stored entity type.
 * resolveEntityType always reports a new general instance. Read ignores the entity_type__ argument
 * and copies "keyword" only when that key exists, and write starts from an empty object rather
 * than an entity-type node, so its output holds at most the keyword.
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

/** ConfirmIntent 技能的意图结果 Entity Type */
public class ConfirmIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /** Always the general entity type. */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public ConfirmIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    /**
     * For example, a node without a "keyword" key yields an intent whose getKeyword is empty.
     */
    public static ConfirmIntent read(JsonNode valueNode, Optional<String> entity_type__) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ConfirmIntent<?> intent__ = new ConfirmIntent<>();
        if (valueNode.has("keyword")) {
            intent__.setKeyword(IntentUtils.readSlot(valueNode.get("keyword"), String.class));
        }
        return intent__;
    }

    public static JsonNode write(ConfirmIntent intent__) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Unlike the intents that store an entity type, this one writes no entity-type content at
        // all.
        ObjectNode valueNode = IntentUtils.objectMapper.createObjectNode();
        if (intent__.keyword.isPresent()) {
            valueNode.put("keyword", IntentUtils.writeSlot(((Slot) intent__.keyword.get())));
        }
        return valueNode;
    }
}
