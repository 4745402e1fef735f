/*
 * Represents a slide-right request as two optional string slots, page_name and relative,
 * serialised to and from a Jackson object. read starts from empty slots and sets those whose keys
 * appear, and write builds a fresh object node holding just the present ones. This keeps the set
 * of keys the same across a round trip. Slot conversion is delegated to IntentUtils, and the
 * entity type is a new general.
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

public class SlideRightIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Present only after setPageName or read has stored a slot; write omits it otherwise.
     */
    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;

    public SlideRightIntent() {
        this.page_name = Optional.empty();
        this.relative = Optional.empty();
    }

    /**
     * Each slot is set only when its key exists, using IntentUtils.readSlot with String as the
     * value type; an empty node gives an instance with nothing set.
     */
    public static SlideRightIntent read(
            final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SlideRightIntent slideRightIntent = new SlideRightIntent();
        if (jsonNode.has("page_name")) {
            slideRightIntent.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("relative")) {
            slideRightIntent.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }
        return slideRightIntent;
    }

    public static JsonNode write(final SlideRightIntent slideRightIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Empty slots are left out, so a fresh instance writes as an empty object.
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (slideRightIntent.page_name.isPresent()) {
            objectNode.put("page_name", IntentUtils.writeSlot((Slot) slideRightIntent.page_name.get()));
        }
        if (slideRightIntent.relative.isPresent()) {
            objectNode.put("relative", IntentUtils.writeSlot((Slot) slideRightIntent.relative.get()));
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
     * Returns this so setters chain.
     */
    public SlideRightIntent setPageName(final Slot<String> slot) {
        this.page_name = Optional.ofNullable(slot);
        return this;
    }

    public SlideRightIntent setRelative(final Slot<String> slot) {
        this.relative = Optional.ofNullable(slot);
        return this;
    }
}
