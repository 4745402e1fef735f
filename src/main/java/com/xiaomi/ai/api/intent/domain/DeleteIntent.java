/*
 * Maps a delete intent with two optional slots, a Boolean "complete" and a String "keyword", to
 * and from JSON. read sets each slot only if its key is in the input, and write puts each key back
 * only when its slot is present. For example, {"keyword": ...} alone comes back as an object
 * holding just "keyword". createEntity gives a fresh general each time.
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

public class DeleteIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both slots begin empty, and a key missing from the input leaves its slot that way.
     */
    private Optional<Slot<Boolean>> complete = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();

    public static DeleteIntent read(JsonNode jsonObj, Optional<String> defaultName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DeleteIntent ret = new DeleteIntent<>();
        if (jsonObj.has("complete")) {
            ret.setComplete(IntentUtils.readSlot(jsonObj.get("complete"), Boolean.class));
        }
        if (jsonObj.has("keyword")) {
            ret.setKeyword(IntentUtils.readSlot(jsonObj.get("keyword"), String.class));
        }
        return ret;
    }

    /**
     * Keys are added in the order complete then keyword, whatever their order in the input,
     * because ObjectNode keeps insertion order.
     */
    public static JsonNode write(DeleteIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (obj.complete.isPresent()) {
            ret.put("complete", IntentUtils.writeSlot((Slot) obj.complete.get()));
        }
        if (obj.keyword.isPresent()) {
            ret.put("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
        }
        return ret;
    }

    @Override
    protected T createEntity() {
        return (T)new general();
    }

    public Optional<Slot<Boolean>> getComplete() {
        return this.complete;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * Wraps the slot with ofNullable and returns this, so setter calls can be chained.
     */
    public DeleteIntent setComplete(Slot<Boolean> complete) {
        this.complete = Optional.ofNullable(complete);
        return this;
    }

    public DeleteIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
