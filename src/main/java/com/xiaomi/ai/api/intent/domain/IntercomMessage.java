/*
 * Converts IntercomMessage entities, which carry a single optional text slot and no stored entity
 * type, between Jackson JSON and objects. read ignores slot_path and sets text only when the node
 * has a "text" key. write starts from an empty object and adds "text" only when the slot is
 * present, so an instance with no text writes as {}.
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

public class IntercomMessage<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> text = Optional.empty();

    public IntercomMessage() {
    }

    public static IntercomMessage read(JsonNode node,
                                       Optional<String> slot_path)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        IntercomMessage intention_entity = new IntercomMessage<>();
        if (node.has("text")) {
            JsonNode text_node = node.get("text");
            intention_entity.setText(IntentUtils.readSlot(text_node, String.class));
        }

        return intention_entity;
    }

    public static JsonNode write(IntercomMessage var)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (var.text.isPresent()) {
            // var is raw, so var.text.get() is typed Object and must be cast to Slot before
            // writeSlot accepts it.
            JsonNode text_node = IntentUtils.writeSlot((Slot) var.text.get());
            node.put("text", text_node);
        }

        return node;
    }

    /**
     * No entity type is stored, so each call returns a new general cast to T; the cast is
     * unchecked.
     */
    @Override
    protected T newEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getText() {
        return this.text;
    }

    /**
     * Wraps the slot with Optional.ofNullable and returns this for chaining.
     */
    public IntercomMessage setText(Slot<String> var) {
        this.text=Optional.ofNullable(var);
        return this;
    }
}
