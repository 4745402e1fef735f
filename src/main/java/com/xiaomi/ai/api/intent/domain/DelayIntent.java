/*
 * Maps a delay intent to and from JSON. read copies an optional "duration" object into a Slot of
 * Miai.Duration, and write emits that key only when the slot is set. So reading {"duration": ...}
 * and writing it back keeps the key, while reading {} writes back {}. The entity it creates is a
 * new general instance on every call.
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

public class DelayIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts empty, so write leaves out "duration" unless read or setDuration supplied one.
     */
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    public static DelayIntent read(JsonNode jsonObj, Optional<String> defaultName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DelayIntent ret = new DelayIntent<>();
        if (jsonObj.has("duration")) {
            ret.setDuration(IntentUtils.readSlot(jsonObj.get("duration"), Miai.Duration.class));
        }
        return ret;
    }

    public static JsonNode write(DelayIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (obj.duration.isPresent()) {
            ret.put("duration", IntentUtils.writeSlot((Slot) obj.duration.get()));
        }
        return ret;
    }

    @Override
    protected T createEntity() {
        return (T)new general();
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    /**
     * Stores the slot through Optional.ofNullable rather than directly, and returns this so calls
     * can be chained.
     */
    public DelayIntent setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }
}
