/*
 * Carries one optional text slot, keyword, and maps it to and from a JSON object whose only
 * possible key is "keyword". The entity type is always a new general instance.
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

public class ExitIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * When "keyword" is absent the result keeps an empty keyword, and write then produces {}.
     */
    public static ExitIntent read(JsonNode domainNode, Optional<String> cdmVersionOpt) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ExitIntent exitIntent = new ExitIntent();
        if (domainNode.has("keyword")) {
            exitIntent.setKeyword(IntentUtils.readSlot(domainNode.get("keyword"), String.class));
        }
        return exitIntent;
    }

    public static JsonNode write(ExitIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        return node;
    }

    /**
     * A new general is created on every call, so callers never share an instance.
     */
    @Override
    protected T entityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * A null argument resets keyword to empty rather than storing null.
     */
    public ExitIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
