/*
 * Models a traffic-condition intent entity whose only required part is its entity type. Every slot
 * is optional: direct mode, origin, destination, travel preference, tag, integer offset and
 * relative location. read gets the entity type through IntentUtils.readEntityType with the name
 * TrafficCondition, then reads each slot only when its key is in the map. write mirrors this by
 * adding a key to the entity-type node only for a present slot. Key names match field names in
 * both directions, so a read followed by a write keeps the same keys.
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

public class TrafficCondition<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;
    private Optional<Slot<String>> direct_mode = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> travel_prefer = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    /**
     * The only non-string slot: read parses it with Integer.class, and write emits it through the
     * same writeSlot call as the others.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();


    /**
     * Leaves entity_type null; that is the field write hands to writeEntityType, so set it through
     * setEntityType or the one-argument constructor.
     */
    public TrafficCondition() {
    }

    public TrafficCondition(T entity_type) {
        this.entity_type = entity_type;
    }

    public static TrafficCondition read(JsonNode map, Optional<String> parentPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // parentPath and the literal class name go only to readEntityType; the slot reads below
        // use the map alone.
        TrafficCondition entity = new TrafficCondition(IntentUtils.readEntityType(map, "TrafficCondition", parentPath));
        // Each slot is read under its own has check, so a missing key leaves the field at
        // Optional.empty instead of calling readSlot with null. For example, a map with only
        // origin and tag yields two present slots and five empty ones.
        if (map.has("direct_mode")) {
            entity.setDirectMode(IntentUtils.<String>readSlot(map.get("direct_mode"), String.class));
        }
        if (map.has("origin")) {
            entity.setOrigin(IntentUtils.<String>readSlot(map.get("origin"), String.class));
        }
        if (map.has("destination")) {
            entity.setDestination(IntentUtils.<String>readSlot(map.get("destination"), String.class));
        }
        if (map.has("travel_prefer")) {
            entity.setTravelPrefer(IntentUtils.<String>readSlot(map.get("travel_prefer"), String.class));
        }
        if (map.has("tag")) {
            entity.setTag(IntentUtils.<String>readSlot(map.get("tag"), String.class));
        }
        if (map.has("offset")) {
            entity.setOffset(IntentUtils.<Integer>readSlot(map.get("offset"), Integer.class));
        }
        if (map.has("relative_loc")) {
            entity.setRelativeLoc(IntentUtils.<String>readSlot(map.get("relative_loc"), String.class));
        }

        return entity;
    }

    /**
     * value is raw, so each Optional.get() returns Object and needs the (Slot) cast. Absent slots
     * add nothing, so an all-empty entity writes only the entity-type node.
     */
    public static JsonNode write(TrafficCondition value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.direct_mode.isPresent()) {
            entityType.put("direct_mode", IntentUtils.writeSlot((Slot) value.direct_mode.get()));
        }
        if (value.origin.isPresent()) {
            entityType.put("origin", IntentUtils.writeSlot((Slot) value.origin.get()));
        }
        if (value.destination.isPresent()) {
            entityType.put("destination", IntentUtils.writeSlot((Slot) value.destination.get()));
        }
        if (value.travel_prefer.isPresent()) {
            entityType.put("travel_prefer", IntentUtils.writeSlot((Slot) value.travel_prefer.get()));
        }
        if (value.tag.isPresent()) {
            entityType.put("tag", IntentUtils.writeSlot((Slot) value.tag.get()));
        }
        if (value.offset.isPresent()) {
            entityType.put("offset", IntentUtils.writeSlot((Slot) value.offset.get()));
        }
        if (value.relative_loc.isPresent()) {
            entityType.put("relative_loc", IntentUtils.writeSlot((Slot) value.relative_loc.get()));
        }

        return entityType;
    }

    @Override
    protected T provideEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    public Optional<Slot<String>> getDirectMode() {
        return direct_mode;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return relative_loc;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return travel_prefer;
    }

    public TrafficCondition setDestination(Slot<String> slot) {
        this.destination = Optional.ofNullable(slot);
        return this;
    }

    public TrafficCondition setDirectMode(Slot<String> slot) {
        this.direct_mode = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public TrafficCondition setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the Integer slot with ofNullable like the string setters, so a null argument is routed
     * through ofNullable rather than stored as a raw null.
     */
    public TrafficCondition setOffset(Slot<Integer> slot) {
        this.offset = Optional.ofNullable(slot);
        return this;
    }

    public TrafficCondition setOrigin(Slot<String> slot) {
        this.origin = Optional.ofNullable(slot);
        return this;
    }

    public TrafficCondition setRelativeLoc(Slot<String> slot) {
        this.relative_loc = Optional.ofNullable(slot);
        return this;
    }

    public TrafficCondition setTag(Slot<String> slot) {
        this.tag = Optional.ofNullable(slot);
        return this;
    }

    public TrafficCondition setTravelPrefer(Slot<String> slot) {
        this.travel_prefer = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Field-less entity type: read ignores its map and write returns an empty node. timeCost,
     * arrivalTime and distance repeat this exactly, while TrafficConditionV2 defines its own
     * classes of the same names.
     */
    public static class route implements EntityType {


        public route() {
        }


        public static route read(JsonNode map) {
            route entityType = new route();
            return entityType;
        }

        public static ObjectNode write(route entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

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
