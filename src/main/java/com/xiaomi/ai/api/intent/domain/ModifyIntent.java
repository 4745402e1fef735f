/*
 * Maps a modify intent that carries one optional keyword slot and stores no entity type. read
 * ignores defaultName and fills keyword only when the node has that key. write starts from a new
 * empty object node instead of an entity-type node and adds keyword only if it is present.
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

public class ModifyIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 关键词
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    public static ModifyIntent read(JsonNode node, Optional<String> defaultName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ModifyIntent<EntityType> result = new ModifyIntent<>();
        if (node.has("keyword")) {
            result.setKeyword(IntentUtils.<String>readSlot(node.get("keyword"), String.class));
        }
        return result;
    }

    public static JsonNode write(ModifyIntent modifyIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (modifyIntent.keyword.isPresent()) {
            // modifyIntent is a raw ModifyIntent, so keyword.get() returns Object and must be cast
            // to Slot for writeSlot.
            result.put("keyword", IntentUtils.writeSlot((Slot) modifyIntent.keyword.get()));
        }
        return result;
    }

    @Override
    protected T getEntityTypeInternal() {
        // Each call returns a fresh general through an unchecked cast, since no entity type is
        // read or kept.
        return (T) new general();
    }

    /**
     * 关键词
     */
    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * 关键词
     */
    public ModifyIntent setKeyword(Slot<String> keyword) {
        // A null argument leaves keyword empty, so write omits the key.
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
