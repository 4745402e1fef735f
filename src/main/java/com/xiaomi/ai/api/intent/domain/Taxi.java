/*
 * Holds the parsed result of a taxi request, which has a single optional slot for the user's name,
 * and converts it to and from Jackson JSON trees. The class has no entity type field;
 * resolveEntityType builds a new general instance on every call. read ignores its type argument,
 * and write starts from an empty node rather than from an entity type node.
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

/**
 * 打车语义解析结果。
 */
public class Taxi<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts empty, so write emits an empty object until a name slot is set.
     */
    private Optional<Slot<String>> user_name = Optional.empty();

    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked, so the result is a general instance whatever T is at the
        // call site.
        return (T) new general();
    }

    /**
     * 使用人姓名
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getUserName() {
        return this.user_name;
    }

    /**
     * 设置使用人姓名
     * @param user_name 槽位Slot<String>
     */
    public Taxi setUserName(Slot<String> user_name) {
        this.user_name = Optional.ofNullable(user_name);
        return this;
    }

    /**
     * The type parameter is accepted only to share the signature of the other read methods and is
     * never used.
     */
    public static Taxi read(JsonNode node, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Taxi obj = new Taxi();
        if (node.has("user_name")) {
            obj.setUserName(IntentUtils.readSlot(node.get("user_name"), String.class));
        }
        return obj;
    }

    public static JsonNode write(Taxi obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Unlike the typed entities, no entity type fields are written, only the optional
        // "user_name" key.
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (obj.user_name.isPresent()) {
            result.put("user_name", IntentUtils.writeSlot((Slot) obj.user_name.get()));
        }
        return result;
    }
}
