/*
 * Models a second traffic-condition intent entity, whose origin and destination are optional
 * PoiLocation slots instead of strings, and maps it to and from Jackson JSON. read takes the
 * entity type from IntentUtils.readEntityType under the name TrafficConditionV2 and adds each slot
 * only when its key exists. write adds the same keys onto the entity-type node, only for present
 * slots. Its nested route type holds an optional Route slot and reads and writes it in the same
 * present-only way; timeCost, arrivalTime and distance have no fields.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TrafficConditionV2<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The only required field; origin and destination start empty, so an entity built from just a
     * type writes only the entity-type node.
     */
    @Required
    private T entity_type;
    private Optional<Slot<PoiLocation>> origin = Optional.empty();
    private Optional<Slot<PoiLocation>> destination = Optional.empty();


    public TrafficConditionV2() {
    }

    public TrafficConditionV2(T entity_type) {
        this.entity_type = entity_type;
    }

    public static TrafficConditionV2 read(JsonNode map, Optional<String> parentPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TrafficConditionV2 entity = new TrafficConditionV2(IntentUtils.readEntityType(map, "TrafficConditionV2", parentPath));
        // Slots are read with PoiLocation.class, so the JSON under origin and destination goes to
        // readSlot as a PoiLocation rather than as a plain string.
        if (map.has("origin")) {
            entity.setOrigin(IntentUtils.<PoiLocation>readSlot(map.get("origin"), PoiLocation.class));
        }
        if (map.has("destination")) {
            entity.setDestination(IntentUtils.<PoiLocation>readSlot(map.get("destination"), PoiLocation.class));
        }

        return entity;
    }

    public static JsonNode write(TrafficConditionV2 value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The raw value erases the field generics, hence the (Slot) casts; the ObjectNode cast
        // assumes writeEntityType produced an object node.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.origin.isPresent()) {
            entityType.put("origin", IntentUtils.writeSlot((Slot) value.origin.get()));
        }
        if (value.destination.isPresent()) {
            entityType.put("destination", IntentUtils.writeSlot((Slot) value.destination.get()));
        }

        return entityType;
    }

    @Override
    protected T provideEntityType() {
        return entity_type;
    }

    public Optional<Slot<PoiLocation>> getDestination() {
        return destination;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return origin;
    }

    public TrafficConditionV2 setDestination(Slot<PoiLocation> slot) {
        this.destination = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public TrafficConditionV2 setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TrafficConditionV2 setOrigin(Slot<PoiLocation> slot) {
        this.origin = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Shares its name with TrafficCondition.route but differs: this one keeps an optional Route
     * slot under the key route, while that one has no fields.
     */
    public static class route implements EntityType {

        private Optional<Slot<Route>> route = Optional.empty();


        public route() {
        }


        public static route read(JsonNode map) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            route entityType = new route();
            // A missing route key leaves the slot empty, so write then emits an empty object for
            // this entity type.
            if (map.has("route")) {
                entityType.setRoute(IntentUtils.<Route>readSlot(map.get("route"), Route.class));
            }

            return entityType;
        }

        public static ObjectNode write(route entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.route.isPresent()) {
                // route is not generic, so get() is already Slot<Route> and needs no cast.
                node.put("route", IntentUtils.writeSlot(entityType.route.get()));
            }

            return node;
        }

        public Optional<Slot<Route>> getRoute() {
            return route;
        }

        public route setRoute(Slot<Route> slot) {
            this.route = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Field-less entity type: read ignores the map and write returns an empty node, as arrivalTime
     * and distance also do.
     */
    public static class timeCost implements EntityType {


        public timeCost() {
        }


        public static timeCost read(JsonNode map) {
            timeCost entityType = new timeCost();
            return entityType;
        }

        public static ObjectNode write(timeCost entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class arrivalTime implements EntityType {


        public arrivalTime() {
        }


        public static arrivalTime read(JsonNode map) {
            arrivalTime entityType = new arrivalTime();
            return entityType;
        }

        public static ObjectNode write(arrivalTime entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class distance implements EntityType {


        public distance() {
        }


        public static distance read(JsonNode map) {
            distance entityType = new distance();
            return entityType;
        }

        public static ObjectNode write(distance entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
