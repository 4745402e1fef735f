/*
 * Holds the parsed result of a telephone-assistant request and converts it to and from Jackson
 * JSON trees. Its one slot, package_name, is required, so read and write handle it without the
 * presence checks used for optional slots. resolveEntityType builds a new general instance on
 * every call.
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

/**
 * 电话助理语义解析结果。
 */
public class TelephoneAssistant<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 当前app包名
     */
    @Required
    private Slot<String> package_name;

    /**
     * Leaves package_name null; read fills it right after construction.
     */
    public TelephoneAssistant() {
    }

    public TelephoneAssistant(Slot<String> package_name) {
        this.package_name = package_name;
    }

    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked, so a general instance is returned whatever T is.
        return (T) new general();
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public TelephoneAssistant setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    public static TelephoneAssistant read(JsonNode node, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TelephoneAssistant obj = new TelephoneAssistant();
        // There is no has check, so a missing key passes Jackson's null to IntentUtils.readSlot.
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(TelephoneAssistant obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        // The slot is passed to writeSlot without a presence check, including null if it was never
        // set.
        result.put("package_name", IntentUtils.writeSlot(obj.package_name));
        return result;
    }
}
