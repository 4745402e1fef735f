/*
 * Carries the optional page_name and relative string slots of a slide-left request and maps them
 * to and from a Jackson object node. read checks the node for each key and sets only the slots it
 * finds, and write adds back only the slots that are present. Each slot is converted through
 * IntentUtils, and createEntityType supplies a fresh general.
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

public class SlideLeftIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Empty by default, so write skips this key until a setter or read gives it a value.
     */
    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;

    public SlideLeftIntent() {
        this.page_name = Optional.empty();
        this.relative = Optional.empty();
    }

    /**
     * Any key the node lacks leaves its slot empty rather than failing. A present key is converted
     * by IntentUtils.readSlot with String as the value type.
     */
    public static SlideLeftIntent read(
            final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SlideLeftIntent slideLeftIntent = new SlideLeftIntent();
        if (jsonNode.has("page_name")) {
            slideLeftIntent.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("relative")) {
            slideLeftIntent.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }
        return slideLeftIntent;
    }

    public static JsonNode write(final SlideLeftIntent slideLeftIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The output holds only the two slot keys. For example, an instance read from a node
        // holding only relative writes back a node with just relative.
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (slideLeftIntent.page_name.isPresent()) {
            objectNode.put("page_name", IntentUtils.writeSlot((Slot) slideLeftIntent.page_name.get()));
        }
        if (slideLeftIntent.relative.isPresent()) {
            objectNode.put("relative", IntentUtils.writeSlot((Slot) slideLeftIntent.relative.get()));
        }
        return objectNode;
    }

    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    /**
     * Returns this for chaining.
     */
    public SlideLeftIntent setPageName(final Slot<String> slot) {
        this.page_name = Optional.ofNullable(slot);
        return this;
    }

    public SlideLeftIntent setRelative(final Slot<String> slot) {
        this.relative = Optional.ofNullable(slot);
        return this;
    }
}
