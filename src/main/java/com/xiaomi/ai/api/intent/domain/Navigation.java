/*
 * Holds the slots of a navigation request and converts them to and from Jackson JSON trees. `read`
 * builds an instance from a `JsonNode`. It resolves the entity type through
 * `IntentUtils.readEntityType`, always reads `direct_mode`, then reads each optional slot only
 * when its key is present. `write` reverses this: it starts from the object returned by
 * `IntentUtils.writeEntityType` and adds `direct_mode` plus every present optional slot under the
 * same key names that `read` uses. The nested static classes are entity types with their own
 * `read` and `write` pair; `destination` and `routePoint` carry optional string slots, and the
 * rest carry no data and always write an empty object.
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

/**
 * `T` is the concrete entity type chosen for this instance; `resolveEntityType` hands it back to
 * the `IntentionEntity` parent, whose second type argument is fixed to `general`.
 */
public class Navigation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every optional slot starts as `Optional.empty()` rather than null, so the `isPresent` checks
     * in `write` work on a fresh instance; the setters wrap with `ofNullable`, so passing null
     * puts a field back to empty.
     */
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> travel_prefer = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> pass_point = Optional.empty();
    /**
     * `offset` is the only integer slot, which is why `read` decodes it with `Integer.class`
     * instead of `String.class`.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();
    private Optional<Slot<String>> poi_type = Optional.empty();
    private Optional<Slot<String>> parking_type = Optional.empty();
    private Optional<Slot<String>> aggregate_rating = Optional.empty();
    private Optional<Slot<String>> price = Optional.empty();
    private Optional<Slot<String>> distance = Optional.empty();
    private Optional<Slot<String>> brand = Optional.empty();
    private Optional<Slot<String>> properties = Optional.empty();
    private Optional<Slot<String>> status = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();
    /**
     * `features` holds a `MapFeature` value and is decoded with `MapFeature.class`; its shape
     * depends on how `IntentUtils.readSlot` maps that class.
     */
    private Optional<Slot<MapFeature>> features = Optional.empty();
    /**
     * The two required fields are plain references, not `Optional`s, and have no default, so they
     * stay null until a constructor or setter assigns them; `write` uses both without checking.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> direct_mode;

    /**
     * Leaves `entity_type` and `direct_mode` null, so callers must set both before calling
     * `write`.
     */
    public Navigation() {
    }

    /**
     * Used by `read`, which sets `direct_mode` right after construction instead of using the
     * two-argument constructor.
     */
    public Navigation(T em) {
        entity_type = em;
    }

    public Navigation(T em, Slot<String> _direct_mode) {
        entity_type = em;
        direct_mode = _direct_mode;
    }

    public Optional<Slot<String>> getAggregateRating() {
        return aggregate_rating;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<String>> getBrand() {
        return brand;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    /**
     * Returns the raw slot, which is null if `direct_mode` was never assigned; unlike the optional
     * getters, there is no empty wrapper here.
     */
    @Required
    public Slot<String> getDirectMode() {
        return direct_mode;
    }

    public Optional<Slot<String>> getDistance() {
        return distance;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<MapFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public Optional<Slot<String>> getParkingType() {
        return parking_type;
    }

    public Optional<Slot<String>> getPassPoint() {
        return pass_point;
    }

    public Optional<Slot<String>> getPoiType() {
        return poi_type;
    }

    public Optional<Slot<String>> getPrice() {
        return price;
    }

    public Optional<Slot<String>> getProperties() {
        return properties;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return relative_loc;
    }

    public Optional<Slot<String>> getStatus() {
        return status;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return travel_prefer;
    }

    /**
     * Each setter returns the raw `Navigation` type rather than `Navigation<T>`, so a chain of
     * setter calls loses the type parameter.
     */
    public Navigation setAggregateRating(Slot<String> aggregate_rating) {
        this.aggregate_rating = Optional.ofNullable(aggregate_rating);
        return this;
    }

    public Navigation setApp(Slot<String> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public Navigation setBrand(Slot<String> brand) {
        this.brand = Optional.ofNullable(brand);
        return this;
    }

    public Navigation setDestination(Slot<String> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    /**
     * Stores the argument as is, with no `Optional` wrapping, so a null argument leaves
     * `direct_mode` null for `write` to pass on.
     */
    @Required
    public Navigation setDirectMode(Slot<String> direct_mode) {
        this.direct_mode = direct_mode;
        return this;
    }

    public Navigation setDistance(Slot<String> distance) {
        this.distance = Optional.ofNullable(distance);
        return this;
    }

    /**
     * Replaces the entity type that `resolveEntityType` and `write` both read; no check ties the
     * new value to the old one.
     */
    @Required
    public Navigation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Navigation setFeatures(Slot<MapFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public Navigation setOffset(Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    public Navigation setOrigin(Slot<String> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public Navigation setParkingType(Slot<String> parking_type) {
        this.parking_type = Optional.ofNullable(parking_type);
        return this;
    }

    public Navigation setPassPoint(Slot<String> pass_point) {
        this.pass_point = Optional.ofNullable(pass_point);
        return this;
    }

    public Navigation setPoiType(Slot<String> poi_type) {
        this.poi_type = Optional.ofNullable(poi_type);
        return this;
    }

    public Navigation setPrice(Slot<String> price) {
        this.price = Optional.ofNullable(price);
        return this;
    }

    public Navigation setProperties(Slot<String> properties) {
        this.properties = Optional.ofNullable(properties);
        return this;
    }

    public Navigation setRelativeLoc(Slot<String> relative_loc) {
        this.relative_loc = Optional.ofNullable(relative_loc);
        return this;
    }

    public Navigation setStatus(Slot<String> status) {
        this.status = Optional.ofNullable(status);
        return this;
    }

    public Navigation setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public Navigation setTravelPrefer(Slot<String> travel_prefer) {
        this.travel_prefer = Optional.ofNullable(travel_prefer);
        return this;
    }

    /**
     * Entity type with no fields: `read` ignores `node` and returns a new instance, and `write`
     * ignores `em` and returns an empty object; `route`, `guide`, `speed`, `alongPoint` and
     * `trafficSignal` follow the same pattern.
     */
    public static class currentLocation implements EntityType {

        public static currentLocation read(JsonNode node) {
            final currentLocation em = new currentLocation();

            return em;
        }

        public static ObjectNode write(currentLocation em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    public static class route implements EntityType {

        public static route read(JsonNode node) {
            final route em = new route();

            return em;
        }

        public static ObjectNode write(route em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    /**
     * Entity type carrying two optional string slots, `source` and `target`, each read and written
     * only when present.
     */
    public static class destination implements EntityType {
        private Optional<Slot<String>> source = Optional.empty();
        private Optional<Slot<String>> target = Optional.empty();

        public static destination read(JsonNode node) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            final destination em = new destination();
            // Jackson's `has` is true even when the key maps to an explicit JSON null, so in that
            // case `readSlot` receives a `NullNode` rather than being skipped.
            if (node.has("source")) {
                em.setSource(IntentUtils.readSlot(node.get("source"), String.class));
            }
            if (node.has("target")) {
                em.setTarget(IntentUtils.readSlot(node.get("target"), String.class));
            }
            return em;
        }

        public static ObjectNode write(destination em) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            // Reads the fields directly rather than through the getters; an absent slot produces
            // no key at all, so a later `read` leaves it empty again and the round trip is
            // preserved.
            if (em.source.isPresent()) {
                // `ObjectNode.put` with a `JsonNode` value replaces any existing entry under the
                // same key.
                entity.put("source", IntentUtils.writeSlot(em.source.get()));
            }
            if (em.target.isPresent()) {
                entity.put("target", IntentUtils.writeSlot(em.target.get()));
            }
            return entity;
        }

        public Optional<Slot<String>> getSource() {
            return source;
        }

        public Optional<Slot<String>> getTarget() {
            return target;
        }

        public destination setSource(Slot<String> source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public destination setTarget(Slot<String> target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    public static class guide implements EntityType {

        public static guide read(JsonNode node) {
            final guide em = new guide();

            return em;
        }

        public static ObjectNode write(guide em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    public static class speed implements EntityType {

        public static speed read(JsonNode node) {
            final speed em = new speed();

            return em;
        }

        public static ObjectNode write(speed em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    public static class alongPoint implements EntityType {

        public static alongPoint read(JsonNode node) {
            final alongPoint em = new alongPoint();

            return em;
        }

        public static ObjectNode write(alongPoint em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    public static class trafficSignal implements EntityType {

        public static trafficSignal read(JsonNode node) {
            final trafficSignal em = new trafficSignal();

            return em;
        }

        public static ObjectNode write(trafficSignal em) {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();

            return entity;
        }
    }

    /**
     * Entity type carrying one optional string slot, `name`, handled the same way as the slots of
     * `destination`.
     */
    public static class routePoint implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static routePoint read(JsonNode node) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            final routePoint em = new routePoint();
            if (node.has("name")) {
                em.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return em;
        }

        public static ObjectNode write(routePoint em) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            final ObjectNode entity = IntentUtils.objectMapper.createObjectNode();
            if (em.name.isPresent()) {
                entity.put("name", IntentUtils.writeSlot(em.name.get()));
            }
            return entity;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public routePoint setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Returns a raw `Navigation`; the entity type's concrete class is whatever `readEntityType`
     * produces for the name `"Navigation"` and the optional `lang`. The reflection exceptions
     * declared here come from the `IntentUtils` slot helpers and are passed through unchanged.
     */
    public static Navigation read(JsonNode node, Optional<String> lang) throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Navigation em = new Navigation(IntentUtils.readEntityType(node, "Navigation", lang));
        // There is no `has` check for this slot: if `direct_mode` is missing, `node.get` returns
        // null, and that null reaches `readSlot`, whose handling of it decides whether reading
        // fails.
        em.setDirectMode(IntentUtils.readSlot(node.get("direct_mode"), String.class));
        // The optional keys are independent of each other, so the order of these checks affects
        // nothing; a key absent from the node leaves its field at `Optional.empty()`.
        if (node.has("destination")) {
            em.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
        }
        if (node.has("travel_prefer")) {
            em.setTravelPrefer(IntentUtils.readSlot(node.get("travel_prefer"), String.class));
        }
        if (node.has("origin")) {
            em.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
        }
        if (node.has("tag")) {
            em.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }
        if (node.has("pass_point")) {
            em.setPassPoint(IntentUtils.readSlot(node.get("pass_point"), String.class));
        }
        if (node.has("offset")) {
            // Decoded as `Integer`, matching the `Slot<Integer>` type of the field; every other
            // optional slot except `features` is decoded as `String`.
            em.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        if (node.has("app")) {
            em.setApp(IntentUtils.readSlot(node.get("app"), String.class));
        }
        if (node.has("poi_type")) {
            em.setPoiType(IntentUtils.readSlot(node.get("poi_type"), String.class));
        }
        if (node.has("parking_type")) {
            em.setParkingType(IntentUtils.readSlot(node.get("parking_type"), String.class));
        }
        if (node.has("aggregate_rating")) {
            em.setAggregateRating(IntentUtils.readSlot(node.get("aggregate_rating"), String.class));
        }
        if (node.has("price")) {
            em.setPrice(IntentUtils.readSlot(node.get("price"), String.class));
        }
        if (node.has("distance")) {
            em.setDistance(IntentUtils.readSlot(node.get("distance"), String.class));
        }
        if (node.has("brand")) {
            em.setBrand(IntentUtils.readSlot(node.get("brand"), String.class));
        }
        if (node.has("properties")) {
            em.setProperties(IntentUtils.readSlot(node.get("properties"), String.class));
        }
        if (node.has("status")) {
            em.setStatus(IntentUtils.readSlot(node.get("status"), String.class));
        }
        if (node.has("relative_loc")) {
            em.setRelativeLoc(IntentUtils.readSlot(node.get("relative_loc"), String.class));
        }
        if (node.has("features")) {
            // `features` is the last optional key checked; any key in `node` that none of these
            // checks names is ignored.
            em.setFeatures(IntentUtils.readSlot(node.get("features"), MapFeature.class));
        }

        return em;
    }

    /**
     * Accepts any `Navigation<?>` and builds a single flat object: the entity type's own output,
     * plus `direct_mode`, plus each present optional slot.
     */
    public static JsonNode write(Navigation<?> em) throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // The cast requires `writeEntityType` to return an `ObjectNode`; any other node type
        // throws `ClassCastException` here. The slot keys are added into that same object, so a
        // slot key that matches one already written by the entity type replaces it.
        final ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(em.entity_type);
        // Written unconditionally, so an instance whose `direct_mode` was never set passes null to
        // `writeSlot`.
        obj.put("direct_mode", IntentUtils.writeSlot(em.direct_mode));
        // Each optional slot is written only when present, mirroring the `has` checks in `read`,
        // so absent slots never appear as keys in the output.
        if (em.destination.isPresent()) {
            obj.put("destination", IntentUtils.writeSlot(em.destination.get()));
        }
        if (em.travel_prefer.isPresent()) {
            obj.put("travel_prefer", IntentUtils.writeSlot(em.travel_prefer.get()));
        }
        if (em.origin.isPresent()) {
            obj.put("origin", IntentUtils.writeSlot(em.origin.get()));
        }
        if (em.tag.isPresent()) {
            obj.put("tag", IntentUtils.writeSlot(em.tag.get()));
        }
        if (em.pass_point.isPresent()) {
            obj.put("pass_point", IntentUtils.writeSlot(em.pass_point.get()));
        }
        if (em.offset.isPresent()) {
            // `offset` passes through the same `writeSlot` helper as the string slots; the
            // resulting JSON value type depends on how that helper encodes the integer slot.
            obj.put("offset", IntentUtils.writeSlot(em.offset.get()));
        }
        if (em.app.isPresent()) {
            obj.put("app", IntentUtils.writeSlot(em.app.get()));
        }
        if (em.poi_type.isPresent()) {
            obj.put("poi_type", IntentUtils.writeSlot(em.poi_type.get()));
        }
        if (em.parking_type.isPresent()) {
            obj.put("parking_type", IntentUtils.writeSlot(em.parking_type.get()));
        }
        if (em.aggregate_rating.isPresent()) {
            obj.put("aggregate_rating", IntentUtils.writeSlot(em.aggregate_rating.get()));
        }
        if (em.price.isPresent()) {
            obj.put("price", IntentUtils.writeSlot(em.price.get()));
        }
        if (em.distance.isPresent()) {
            obj.put("distance", IntentUtils.writeSlot(em.distance.get()));
        }
        if (em.brand.isPresent()) {
            obj.put("brand", IntentUtils.writeSlot(em.brand.get()));
        }
        if (em.properties.isPresent()) {
            obj.put("properties", IntentUtils.writeSlot(em.properties.get()));
        }
        if (em.status.isPresent()) {
            obj.put("status", IntentUtils.writeSlot(em.status.get()));
        }
        if (em.relative_loc.isPresent()) {
            obj.put("relative_loc", IntentUtils.writeSlot(em.relative_loc.get()));
        }
        if (em.features.isPresent()) {
            // Together with `direct_mode` and the entity-type keys, this completes the key set
            // that `read` recognises, so `read(write(x))` restores every slot of `x`.
            obj.put("features", IntentUtils.writeSlot(em.features.get()));
        }

        return obj;
    }

    /**
     * Returns the stored field, which is null if no entity type was ever assigned.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
}
