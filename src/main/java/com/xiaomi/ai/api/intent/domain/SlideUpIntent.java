/*
 * Stores a slide-up request's optional page_name and relative string slots and converts them to
 * and from Jackson JSON. read creates an empty instance and fills only the slots whose keys are
 * present, and write reverses this into a new object node. Both pass each slot through
 * IntentUtils, and createEntityType returns a new general.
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

public class SlideUpIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Stays empty unless read finds the key or the setter is called.
     */
    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;

    public SlideUpIntent() {
        this.page_name = Optional.empty();
        this.relative = Optional.empty();
    }

    /**
     * Missing keys are not an error; they simply leave the matching slot empty. Present keys are
     * decoded by IntentUtils.readSlot with String as the value type.
     */
    public static SlideUpIntent read(
            final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SlideUpIntent slideUpIntent = new SlideUpIntent();
        if (jsonNode.has("page_name")) {
            slideUpIntent.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("relative")) {
            slideUpIntent.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }
        return slideUpIntent;
    }

    public static JsonNode write(final SlideUpIntent slideUpIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Builds a new object containing only the slots that are present, so the output keys match
        // what read found.
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (slideUpIntent.page_name.isPresent()) {
            objectNode.put("page_name", IntentUtils.writeSlot((Slot) slideUpIntent.page_name.get()));
        }
        if (slideUpIntent.relative.isPresent()) {
            objectNode.put("relative", IntentUtils.writeSlot((Slot) slideUpIntent.relative.get()));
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
    public SlideUpIntent setPageName(final Slot<String> slot) {
        this.page_name = Optional.ofNullable(slot);
        return this;
    }

    public SlideUpIntent setRelative(final Slot<String> slot) {
        this.relative = Optional.ofNullable(slot);
        return this;
    }
}
