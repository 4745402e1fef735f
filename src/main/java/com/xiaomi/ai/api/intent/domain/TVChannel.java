/*
 * Models a TV channel intent entity with two optional slots, an integer number and a string name,
 * and converts it to and from Jackson JSON. read sets only the slots whose keys appear in the
 * node, and write emits only the slots that are present. So a node holding just "name" reads into
 * a channel with an empty number, which writes back with only "name". No entity type is stored,
 * and getDefaultEntity builds a new general on every call, cast unchecked to T.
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

public class TVChannel<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Integer>> number = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();

    /**
     * The entityType argument is not consulted, and keys other than "number" and "name" are
     * ignored.
     */
    public static TVChannel read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TVChannel tvChannel = new TVChannel();
        if (node.has("number")) {
            tvChannel.setNumber(IntentUtils.readSlot(node.get("number"), Integer.class));
        }
        if (node.has("name")) {
            tvChannel.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        return tvChannel;
    }

    public static JsonNode write (TVChannel tvChannel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
        if (tvChannel.number.isPresent()) {
            // Absent slots are skipped, so the output never carries a key for a slot that was not
            // set.
            jn.put("number", IntentUtils.writeSlot((Slot) tvChannel.number.get()));
        }
        if (tvChannel.name.isPresent()) {
            jn.put("name", IntentUtils.writeSlot((Slot) tvChannel.name.get()));
        }
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        return (T) new general();
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Integer>> getNumber() {
        return this.number;
    }

    /**
     * Returns this so calls can be chained, as read does after constructing the instance.
     */
    public TVChannel setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public TVChannel setNumber(Slot<Integer> number) {
        this.number = Optional.ofNullable(number);
        return this;
    }
}
