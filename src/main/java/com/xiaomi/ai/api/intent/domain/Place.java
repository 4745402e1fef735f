/*
 * Models a place intent entity holding only an optional "name" slot of type Miai.Location, with no
 * stored entity type. read ignores its entityType argument and uses the no-arg constructor, and
 * write builds a fresh empty object rather than an entity-type object, adding "name" only when
 * present.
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

public class Place<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * read sets it only when the node has a "name" key.
     */
    private Optional<Slot<Miai.Location>> name = Optional.empty();


    public static Place read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Place entity = new Place();
        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), Miai.Location.class));
        }
        return entity;
    }

    public static JsonNode write(Place entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        return node;
    }

    /**
     * 当IntentionFrame缺省entityType时，返回该默认entityType
     *
     * @return 默认entityType
     */
    @Override
    protected T getDefaultEntityType() {
        // Unchecked cast: a new general instance is created on each call and returned as whatever
        // T the caller chose.
        return (T) new general();
    }

    public Optional<Slot<Miai.Location>> getName() {
        return this.name;
    }

    public Place setName(Slot<Miai.Location> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }
}
