/*
 * Represents a scheduling intent whose only data is an optional Miai.Datetime slot stored under
 * "datetime", with a new general as its entity type. read sets the slot only when the key exists
 * and write emits it only when present, so reading {} and writing back gives {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class ScheduleIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    @Override
    protected T createEntityType() {
        return (T)new general();
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public ScheduleIntent setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public static ScheduleIntent read(JsonNode node, Optional<String> session) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ScheduleIntent et = new ScheduleIntent();
        // has is true even for an explicit JSON null, which is then handed to readSlot.
        if (node.has("datetime")) {
            et.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }

        return et;
    }

    public static JsonNode write(ScheduleIntent it) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // The raw Slot cast drops the Datetime type argument before writeSlot is called.
        if (it.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) it.datetime.get()));
        }

        return node;
    }
}
