/*
 * Moves one optional string slot, keyword, between JSON and the entity. read copies it only when
 * the node has that key. write starts from an empty object and adds the key back only when it is
 * present. resolveEntityType always yields a new general, since no entity type is kept.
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

public class PauseIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public PauseIntent() {
    }

    public static PauseIntent read(JsonNode node, Optional<String> entity_name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PauseIntent entity = new PauseIntent();
        // The has guard means a node without "keyword" leaves the field empty, and write later
        // omits the key, so absence survives a round trip.
        if (node.has("keyword")) {
            entity.setKeyword(IntentUtils.<String>readSlot(node.get("keyword"), String.class));
        }
        return entity;
    }

    public static JsonNode write(PauseIntent entity) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        return node;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public PauseIntent setKeyword(Slot<String> keyword) {
        // Wrapping with ofNullable lets write decide on the key by isPresent alone.
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
