/*
 * Maps a ContinueIntent between JSON and objects using only an optional keyword slot: read sets it
 * when the keyword key is present, and write emits it only when it is present. Unlike the other
 * domain wrappers it keeps no entity type and never calls readEntityType, so read ignores the
 * intention argument, and createEntity builds a fresh general on each call.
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

@SuppressWarnings("unused")
public class ContinueIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public static ContinueIntent read(JsonNode data, Optional<String> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ContinueIntent continueIntent = new ContinueIntent();
        if (data.has("keyword")) {
            continueIntent.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
        }
        return continueIntent;
    }

    public static JsonNode write(ContinueIntent continueIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        if (continueIntent.keyword.isPresent()) {
            data.put("keyword", IntentUtils.writeSlot((Slot) continueIntent.keyword.get()));
        }
        return data;
    }

    @Override
    protected T createEntity() {
        // The cast to T is unchecked and erased at runtime, so it succeeds whatever T is; a
        // mismatch would surface only where a caller uses the result as a specific type.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ContinueIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
