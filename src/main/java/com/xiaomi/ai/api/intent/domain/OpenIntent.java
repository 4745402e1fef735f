/*
 * Carries one optional keyword slot for an open intent and maps it to and from a JSON object under
 * the key "keyword". No entity type is read, so resolveEntityType makes a general instance.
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

public class OpenIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 查询关键词
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    
    public static OpenIntent read(JsonNode data, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OpenIntent intent = new OpenIntent();
        // A missing key leaves keyword empty, and write then returns an empty object. This way the
        // key's absence survives a round trip.
        if (data.has("keyword")) {
            intent.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
        }
        return intent;
    }

    
    public static JsonNode write(OpenIntent output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (output.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) output.keyword.get()));
        }
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call, because this class keeps no entity type to return.
        return (T) new general();
    }

    /**
     * 获取属性 查询关键词
     */
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * 设置属性 查询关键词
     */
    public OpenIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
