/*
 * Reads and writes a general-domain intention whose only data is an optional string keyword slot.
 * The entity type never comes from JSON: resolveEntityType builds a new general on each call, so
 * the class, not the input, fixes the type.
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

public class StartIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public StartIntent() {
    }

    public static StartIntent read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StartIntent obj = new StartIntent();
        // Only a present keyword key is read. When it is absent the field keeps its initial
        // Optional.empty(), and write then emits {} for this instance, so absence survives a round
        // trip.
        if (jsonNode.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }

        return obj;
    }

    public static JsonNode write(StartIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (obj.keyword.isPresent()) {
            jsonNode.put("keyword", IntentUtils.writeSlot((Slot)obj.keyword.get()));
        }

        return jsonNode;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public StartIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
