/*
 * Converts a message intent between JSON and a required user_id slot plus an optional content
 * slot. read always reads user_id and reads content only when its key exists. write always emits
 * user_id and emits content only when it is present. Passing null to setContent clears the
 * content.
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

public class Message<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> content = Optional.empty();

    @Required
    private Slot<String> user_id;

    public Message() {
    }

    public Message(Slot<String> user_id) {
        this.user_id = user_id;
    }

    /**
     * user_id is read without a has() check, so a node lacking that key hands get's null result to
     * readSlot. content follows the optional has() pattern.
     */
    public static Message read(JsonNode message, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Message ret = new Message();
        ret.setUserId(IntentUtils.readSlot(message.get("user_id"), String.class));
        if (message.has("content")) {
            ret.setContent(IntentUtils.readSlot(message.get("content"), String.class));
        }
        return ret;
    }

    public static JsonNode write(Message entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        // user_id is written unconditionally, whatever value the field holds, and always ahead of
        // content.
        ret.put("user_id", IntentUtils.writeSlot(entity.user_id));
        if (entity.content.isPresent()) {
            ret.put("content", IntentUtils.writeSlot((Slot<String>) entity.content.get()));
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getContent() {
        return content;
    }

    @Required
    public Slot<String> getUserId() {
        return user_id;
    }

    public Message setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    @Required
    public Message setUserId(Slot<String> user_id) {
        this.user_id = user_id;
        return this;
    }

}
