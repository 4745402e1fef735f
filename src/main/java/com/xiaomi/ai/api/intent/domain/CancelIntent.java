/*
 * CancelIntent carries only an optional keyword slot and stores no entity type. write builds a
 * fresh empty object and adds "keyword" when present. read ignores extension and sets the slot
 * only if the key exists, so an empty node gives an empty keyword.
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

public class CancelIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static JsonNode write(CancelIntent intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (intent.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) intent.keyword.get()));
        }
        return node;
    }

    public static CancelIntent read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CancelIntent intent = new CancelIntent();
        if (node.has("keyword")) {
            intent.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        return intent;
    }

    public CancelIntent() {
    }

    private Optional<Slot<String>> keyword = Optional.empty();

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * Passing null resets keyword to empty, and write then returns an empty object.
     */
    public CancelIntent setKeyword(Slot<String> slot) {
        this.keyword = Optional.ofNullable(slot);
        return this;
    }

    /**
     * No entity_type is stored, so each call creates a new general instance, cast unchecked to T;
     * two calls never return the same object.
     */
    @Override
    protected T resolveEntityType() {
        return (T)(new general());
    }

}
