/*
 * Holds the two optional string slots of a slide-down request, page_name and relative, and
 * converts them to and from a Jackson JSON object. read builds an empty instance and fills it
 * through the setters, while write turns the present fields back into a new object node. Both rely
 * on IntentUtils for the conversion of each slot, and the entity type is a new general on each
 * call.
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

public class SlideDownIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both slots start empty and become present only through the setters, so a key missing from
     * the JSON and a slot never set look the same to write.
     */
    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;

    public SlideDownIntent() {
        this.page_name = Optional.empty();
        this.relative = Optional.empty();
    }

    /**
     * Reads only the keys the node has, so a node with neither key yields an instance with both
     * slots empty. Each key that is present goes to IntentUtils.readSlot with String as the value
     * type, and any reflection exception from it reaches the caller.
     */
    public static SlideDownIntent read(
            final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SlideDownIntent slideDownIntent = new SlideDownIntent();
        if (jsonNode.has("page_name")) {
            slideDownIntent.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("relative")) {
            slideDownIntent.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }
        return slideDownIntent;
    }

    public static JsonNode write(final SlideDownIntent slideDownIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a plain empty object and adds nothing but the two slots, leaving out any
        // that are empty; writing an instance with only page_name set and reading the result back
        // leaves relative empty again.
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (slideDownIntent.page_name.isPresent()) {
            objectNode.put("page_name", IntentUtils.writeSlot((Slot) slideDownIntent.page_name.get()));
        }
        if (slideDownIntent.relative.isPresent()) {
            objectNode.put("relative", IntentUtils.writeSlot((Slot) slideDownIntent.relative.get()));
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
     * Returns this so calls can be chained.
     */
    public SlideDownIntent setPageName(final Slot<String> slot) {
        this.page_name = Optional.ofNullable(slot);
        return this;
    }

    public SlideDownIntent setRelative(final Slot<String> slot) {
        this.relative = Optional.ofNullable(slot);
        return this;
    }
}
