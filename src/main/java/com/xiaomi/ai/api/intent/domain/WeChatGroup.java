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

// WeChatGroup
public class WeChatGroup<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> name;

    public WeChatGroup() {
    }

    public WeChatGroup(Slot<String> name) {
        this.name = name;
    }

    public static WeChatGroup read(JsonNode node, Optional<String> dueDilligence) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        WeChatGroup o = new WeChatGroup();
        o.setName(IntentUtils.readSlot(node.get("name"), String.class));
        return o;
    }

    public static JsonNode write(WeChatGroup o) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("name", IntentUtils.writeSlot(o.name));
        return node;
    }

    /**
     * Get the entity type of this entity.
     *
     * @return A new instance of entity type general.
     */
    @Override
    protected T getEntityTypeInstance() {
        return (T)(new general());
    }

    /**
     * Get *name* slot in this entity.
     *
     * @return Slot containing property name.
     */
    @Required
    public Slot<String> getName() {
        return name;
    }

    /**
     * Set *name* slot in this entity.
     *
     * @return This entity.
     */
    @Required
    public WeChatGroup setName(Slot<String> name) {
        this.name = name;
        return this;
    }
}
