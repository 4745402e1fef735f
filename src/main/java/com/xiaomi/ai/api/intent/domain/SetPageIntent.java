/*
 * Describes a page-change request with three optional slots: a page name, an integer ordinal and a
 * relative string. read sets a slot only for keys present in the input, and write emits only the
 * slots that are present, in the fixed order page_name, ordinal, relative. createEntity returns a
 * new general whatever the slots hold.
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

public class SetPageIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Empty means the key was absent. Several slots may be present at once, since neither read nor
     * write relates them to each other.
     */
    private Optional<Slot<String>> page_name = Optional.empty();
    private Optional<Slot<Integer>> ordinal = Optional.empty();
    private Optional<Slot<String>> relative = Optional.empty();

    /**
     * The envelope is not used. readSlot converts each key into its declared element type: Integer
     * for ordinal and String for the other two.
     */
    public static SetPageIntent read(JsonNode data, Optional<String> envelope)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SetPageIntent result = new SetPageIntent();
        if (data.has("page_name")) {
            result.setPageName(IntentUtils.readSlot(data.get("page_name"), String.class));
        }
        if (data.has("ordinal")) {
            result.setOrdinal(IntentUtils.readSlot(data.get("ordinal"), Integer.class));
        }
        if (data.has("relative")) {
            result.setRelative(IntentUtils.readSlot(data.get("relative"), String.class));
        }
        return result;
    }

    public static JsonNode write(SetPageIntent data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Reused across branches; each present slot is assigned to it before writeSlot is called.
        Slot slot = null;
        if (data.page_name.isPresent()) {
            slot = (Slot) data.page_name.get();
            node.put("page_name", IntentUtils.writeSlot(slot));
        }
        if (data.ordinal.isPresent()) {
            slot = (Slot) data.ordinal.get();
            node.put("ordinal", IntentUtils.writeSlot(slot));
        }
        if (data.relative.isPresent()) {
            slot = (Slot) data.relative.get();
            node.put("relative", IntentUtils.writeSlot(slot));
        }
        return node;
    }

    @Override
    protected T createEntity() {
        return (T) new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    /**
     * Null clears the slot through ofNullable; for example, calling setOrdinal(null) after reading
     * input that has an "ordinal" key makes write return an object without ordinal.
     */
    public SetPageIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public SetPageIntent setPageName(Slot<String> page_name) {
        this.page_name = Optional.ofNullable(page_name);
        return this;
    }

    public SetPageIntent setRelative(Slot<String> relative) {
        this.relative = Optional.ofNullable(relative);
        return this;
    }
}
