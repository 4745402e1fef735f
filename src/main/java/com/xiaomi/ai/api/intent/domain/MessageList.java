/*
 * Converts a message-list intent between JSON and its single required string slot, id. read fills
 * it from the id key and write puts it back under the same key. The entity type reported to the
 * base class is a new general instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class MessageList<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> id;

    public MessageList() {
    }

    public MessageList(Slot<String> id) {
        this.id = id;
    }

    public static MessageList read(JsonNode message_list, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageList ret = new MessageList();
        // There is no has() check here: the id key is read whether it is present or not, and get's
        // result goes straight to readSlot.
        ret.setId(IntentUtils.readSlot(message_list.get("id"), String.class));
        return ret;
    }

    public static JsonNode write(MessageList entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        // The output always contains exactly one key, id.
        ret.put("id", IntentUtils.writeSlot(entity.id));
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getId() {
        return id;
    }

    @Required
    public MessageList setId(Slot<String> id) {
        this.id = id;
        return this;
    }

}
