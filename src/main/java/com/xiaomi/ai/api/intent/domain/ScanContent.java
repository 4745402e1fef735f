/*
 * Represents a scan-content intent with one required string slot under the key "content", read and
 * written without any presence check, and a general entity type created fresh by createEntityType.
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

public class ScanContent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required and not wrapped in Optional, so it is null on an instance made with the no-argument
     * constructor until setContent is called.
     */
    @Required
    private Slot<String> content;

    public ScanContent() {
    }

    public ScanContent(Slot<String> content) {
        this.content = content;
    }

    @Override
    protected T createEntityType() {
        return (T)new general();
    }

    @Required
    public Slot<String> getContent() {
        return this.content;
    }

    @Required
    public ScanContent setContent(Slot<String> content) {
        this.content = content;
        return this;
    }

    public static ScanContent read(JsonNode node, Optional<String> session) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ScanContent et = new ScanContent();
        // Without a has check, a missing content key yields null from node.get, which goes
        // straight to readSlot.
        et.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        return et;
    }

    public static JsonNode write(ScanContent it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Written unconditionally, even when content is null.
        node.put("content", IntentUtils.writeSlot(it.content));
        return node;
    }
}
