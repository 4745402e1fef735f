/*
 * Models a page-turn intent with two optional slots, a page name and an integer ordinal, and no
 * stored entity type. read makes an empty instance and sets each slot only when its key is in the
 * node. write emits a new object with just the present slots, page_name before ordinal.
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

public class NextPageIntent<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> page_name = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    public static NextPageIntent read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NextPageIntent nextPageIntent = new NextPageIntent<>(
        );

        // The has check keeps a missing key empty instead of passing the null from jsonNode.get to
        // readSlot.
        if (jsonNode.has("page_name")) {
            nextPageIntent.setPageName(
                    IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("ordinal")) {
            nextPageIntent.setOrdinal(
                    IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }

        return nextPageIntent;
    }

    public static JsonNode write(NextPageIntent nextPageIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Begins with a new empty object because no entity type is stored to write first.
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        if (nextPageIntent.page_name.isPresent()) {
            objectNode.put("page_name", IntentUtils.writeSlot((Slot) nextPageIntent.page_name.get()));
        }
        if (nextPageIntent.ordinal.isPresent()) {
            objectNode.put("ordinal", IntentUtils.writeSlot((Slot) nextPageIntent.ordinal.get()));
        }

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        // Returns a new general instance on each call; the cast to T is unchecked.
        return (T) new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public NextPageIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public NextPageIntent setPageName(Slot<String> page_name) {
        // Stored through ofNullable so that a null argument is accepted; returning this allows
        // chaining.
        this.page_name = Optional.ofNullable(page_name);
        return this;
    }

}
