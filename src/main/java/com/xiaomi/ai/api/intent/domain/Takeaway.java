/*
 * Models a takeaway intent entity that pairs a required entity type T with two optional slots, a
 * string name and a Miai.City city. read first builds the instance from IntentUtils.readEntityType
 * under the label "Takeaway", then adds whichever of "name" and "city" are present. write starts
 * from the node that writeEntityType returns and adds the present slots onto it, so the entity
 * type's keys share one JSON object with name and city. The nested trace, history and arrivalTime
 * classes are entity types: trace and arrivalTime hold no data, while history holds one required
 * datetime slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Takeaway<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    @Required
    private T entity_type;

    public Takeaway () {
    }

    public Takeaway (T entityType) {
        this.entity_type = entityType;
    }

    public static Takeaway read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first because the constructor needs it; the optional slots are
        // then set on that same instance.
        Takeaway entity_takeaway = new Takeaway(IntentUtils.readEntityType(node, "Takeaway", entityType));
        if (node.has("name")) {
            entity_takeaway.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("city")) {
            entity_takeaway.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        return entity_takeaway;
    }

    public static JsonNode write (Takeaway entity_takeaway) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, otherwise it throws
        // ClassCastException. If the entity type already wrote "name" or "city", the puts below
        // replace those keys.
        ObjectNode jn = (ObjectNode) IntentUtils.writeEntityType(entity_takeaway.entity_type);
        if (entity_takeaway.name.isPresent()) {
            jn.put("name", IntentUtils.writeSlot((Slot) entity_takeaway.name.get()));
        }
        if (entity_takeaway.city.isPresent()) {
            jn.put("city", IntentUtils.writeSlot((Slot) entity_takeaway.city.get()));
        }
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        // The default entity is the stored entity type, which stays null until one is set.
        return this.entity_type;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Takeaway setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    @Required
    public Takeaway setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Takeaway setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
     * trace has no fields, so read ignores the node and write always yields an empty object.
     */
    public static class trace
        implements EntityType {
        public static trace read(JsonNode node) {
            return new trace();
        }

        public static ObjectNode write(trace entity_trace) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
    }

    public static class history
        implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        public history() {
        }

        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        public static Takeaway.history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Takeaway.history entity_history = new Takeaway.history();
            // Read without a has check because datetime is required; a missing key gives null from
            // node.get, and readSlot receives that null.
            entity_history.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            return entity_history;
        }

        public static ObjectNode write(Takeaway.history entity_history) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("datetime", IntentUtils.writeSlot(entity_history.datetime));
            return json;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        @Required
        public Takeaway.history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }
    }

    /**
     * Like trace, arrivalTime holds no data: any node reads into a new instance, and it always
     * writes as {}.
     */
    public static class arrivalTime
        implements EntityType {
        public static arrivalTime read(JsonNode node) {
            return new arrivalTime();
        }

        public static ObjectNode write(arrivalTime entity_arrivalTime) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
    }
}
