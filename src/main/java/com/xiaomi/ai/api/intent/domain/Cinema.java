/*
 * Models a cinema intent entity with an optional name and an optional location slot, converting it
 * to and from Jackson JSON. Read copies each slot only when its key is present, and write emits
 * only the present slots, so {"name": …} round-trips to an object holding just "name". No
 * entity-type JSON is read or written; resolveEntityType hands back a fresh general.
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

public class Cinema<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Both start empty; the setters wrap values with Optional.ofNullable and return this for
     * chaining.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Location>> location = Optional.empty();

    public static Cinema read(final JsonNode json, Optional<String> entity_tag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cinema entity = new Cinema();

        if (json.has("name")) {
            entity.setName(IntentUtils.<String>readSlot(json.get("name"), String.class));
        }
        if (json.has("location")) {
            entity.setLocation(IntentUtils.<Miai.Location>readSlot(json.get("location"), Miai.Location.class));
        }

        return entity;
    }

    public static JsonNode write(final Cinema entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();

        if (entity.name.isPresent()) {
            // The raw Cinema parameter erases the Optional's type, so get() returns Object and is
            // cast to Slot for writeSlot.
            json.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.location.isPresent()) {
            json.put("location", IntentUtils.writeSlot((Slot) entity.location.get()));
        }

        return json;
    }

@Override
protected T resolveEntityType() {
        return (T) new general();
}

    public Optional<Slot<Miai.Location>> getLocation() {
        return location;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Cinema setLocation(final Slot<Miai.Location> location) {
        this.location = Optional.ofNullable(location);

        return this;
    }

    public Cinema setName(final Slot<String> name) {
        this.name = Optional.ofNullable(name);

        return this;
    }

}
