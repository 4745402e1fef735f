/*
 * Models a navigation intent carried as a JSON object. read builds an instance from a JsonNode and
 * write turns one back into an ObjectNode; IntentUtils handles the entity type, and every other
 * field is held as a Slot. The direct_mode slot is read and written without any presence check.
 * The six optional slots are read only when their key is present and written only when their
 * Optional is non-empty, so a key that is absent stays absent through a read followed by a write.
 * The nested enums supply slot value types, and the nested EntityType classes are entity payloads,
 * each with its own static read and write over the same JsonNode model.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * T is the concrete entity payload kept in entity_type; the second type argument to
 * IntentionEntity is fixed to general.
 */
public class NavigationV2<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The entity type is read first, through IntentUtils.readEntityType with this class's name and
     * key, then direct_mode, then each optional slot in turn. The result is a raw NavigationV2, so
     * callers get no compile-time check on T.
     */
    public static NavigationV2 read(JsonNode in, Optional<String> key) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        NavigationV2 navigationV2 = new NavigationV2(IntentUtils.readEntityType(in, "NavigationV2", key));
        // direct_mode has no has() guard: when the key is missing, Jackson's get returns null, and
        // that null is what readSlot receives.
        navigationV2.setDirectMode(IntentUtils.readSlot(in.get("direct_mode"), DirectMode.class));
        // Each optional key is guarded by has(), so a missing key skips the setter and leaves the
        // field as Optional.empty().
        if(in.has("destination")) {
            navigationV2.setDestination(IntentUtils.readSlot(in.get("destination"), PoiLocation.class));
        }
        if(in.has("origin")) {
            navigationV2.setOrigin(IntentUtils.readSlot(in.get("origin"), PoiLocation.class));
        }
        if(in.has("pass_point")) {
            navigationV2.setPassPoint(IntentUtils.readSlot(in.get("pass_point"), PoiLocation.class));
        }
        if(in.has("route")) {
            navigationV2.setRoute(IntentUtils.readSlot(in.get("route"), Route.class));
        }
        if(in.has("app")) {
            navigationV2.setApp(IntentUtils.readSlot(in.get("app"), MapAppType.class));
        }
        if(in.has("features")) {
            navigationV2.setFeatures(IntentUtils.readSlot(in.get("features"), MapFeature.class));
        }
        return navigationV2;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode, so that call must produce an object
     * node or the cast throws ClassCastException. direct_mode is always put, whether or not it was
     * ever set.
     */
    public static JsonNode write(NavigationV2 slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode out = (ObjectNode) IntentUtils.writeEntityType(slotEntity.entity_type);
        out.put("direct_mode", IntentUtils.writeSlot(slotEntity.direct_mode));
        // slotEntity is a raw NavigationV2, so its Optional fields erase to raw Optional and get()
        // returns Object; the (Slot) casts restore the type that writeSlot takes. Example: with
        // only destination set, the output holds what writeEntityType produced plus direct_mode
        // and destination, and has no origin, pass_point, route, app or features keys.
        if(slotEntity.destination.isPresent()) {
            out.put("destination", IntentUtils.writeSlot((Slot) slotEntity.destination.get()));
        }
        if(slotEntity.origin.isPresent()) {
            out.put("origin", IntentUtils.writeSlot((Slot) slotEntity.origin.get()));
        }
        if(slotEntity.pass_point.isPresent()) {
            out.put("pass_point", IntentUtils.writeSlot((Slot) slotEntity.pass_point.get()));
        }
        if(slotEntity.route.isPresent()) {
            out.put("route", IntentUtils.writeSlot((Slot) slotEntity.route.get()));
        }
        if(slotEntity.app.isPresent()) {
            out.put("app", IntentUtils.writeSlot((Slot) slotEntity.app.get()));
        }
        if(slotEntity.features.isPresent()) {
            out.put("features", IntentUtils.writeSlot((Slot) slotEntity.features.get()));
        }
        return out;
    }

    @Required
    private T entity_type;

    @Required
    private Slot<DirectMode> direct_mode;

    /**
     * Optional slots start as Optional.empty(). Their setters wrap the argument with ofNullable,
     * so these fields never hold null.
     */
    private Optional<Slot<PoiLocation>> destination = Optional.empty();

    private Optional<Slot<PoiLocation>> origin = Optional.empty();

    private Optional<Slot<PoiLocation>> pass_point = Optional.empty();

    private Optional<Slot<Route>> route = Optional.empty();

    private Optional<Slot<MapAppType>> app = Optional.empty();

    private Optional<Slot<MapFeature>> features = Optional.empty();

    /**
     * Leaves both required fields null; read instead uses the one-argument constructor and then
     * calls setDirectMode.
     */
    public NavigationV2() {
    }

    public NavigationV2(T entityType) {
        this.entity_type = entityType;
    }

    public NavigationV2(T entityType, Slot<DirectMode> direct_mode) {
        this.entity_type = entityType;
        this.direct_mode = direct_mode;
    }

    /**
     * Returns the stored entity_type rather than building a new object, so the result is whatever
     * was last set. On an instance made with the no-argument constructor it is null.
     */
    @Override
    protected T createEntity() {
        return this.entity_type;
    }

    public Optional<Slot<MapAppType>> getApp() {
        return this.app;
    }

    public Optional<Slot<PoiLocation>> getDestination() {
        return this.destination;
    }

    @Required
    public Slot<DirectMode> getDirectMode() {
        return this.direct_mode;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<MapFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return this.origin;
    }

    public Optional<Slot<PoiLocation>> getPassPoint() {
        return this.pass_point;
    }

    public Optional<Slot<Route>> getRoute() {
        return this.route;
    }

    /**
     * Passing null resets app to Optional.empty(), which makes write omit the app key; each
     * optional setter here behaves the same way. All setters return this for chaining.
     */
    public NavigationV2 setApp(Slot<MapAppType> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public NavigationV2 setDestination(Slot<PoiLocation> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    /**
     * Unlike the optional setters, this stores the argument as it is, so null is kept as null
     * rather than becoming empty.
     */
    @Required
    public NavigationV2 setDirectMode(Slot<DirectMode> direct_mode) {
        this.direct_mode = direct_mode;
        return this;
    }

    @Required
    public NavigationV2 setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public NavigationV2 setFeatures(Slot<MapFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public NavigationV2 setOrigin(Slot<PoiLocation> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public NavigationV2 setPassPoint(Slot<PoiLocation> pass_point) {
        this.pass_point = Optional.ofNullable(pass_point);
        return this;
    }

    public NavigationV2 setRoute(Slot<Route> route) {
        this.route = Optional.ofNullable(route);
        return this;
    }

    public enum MapAppType {

        @JsonEnumDefaultValue
        Gaode(0, "Gaode"), Baidu(1, "Baidu"),
        Tencent(2, "Tencent"), Other(3, "Other");

        /**
         * Scans values() in declaration order, comparing name with equals, so matching is exact
         * and case-sensitive. find("Baidu") returns Baidu, while find("baidu") returns null. A
         * null argument also returns null, since equals(null) is false for every constant.
         */
        public static MapAppType find(String name) {
            for(MapAppType e : MapAppType.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static MapAppType read(String name) {
            return find(name);
        }

        /**
         * Calls getName on e, so e must not be null.
         */
        public static String write(MapAppType e) {
            return e.getName();
        }

        /**
         * id runs 0 to 3 in declaration order; within this enum only getId reads it.
         */
        private int id;
        private String name;

        MapAppType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Travel modes for the required direct_mode slot, with Driving as the Jackson default
     * constant. find returns null for unmatched names: find("Riding") gives Riding, while
     * find("Cycling") gives null.
     */
    public enum DirectMode {

        @JsonEnumDefaultValue
        Driving(0, "Driving"), Walking(1, "Walking"),
        Riding(2, "Riding"), Transit(3, "Transit"),
        Other(4, "Other");

        public static DirectMode find(String name) {
            for(DirectMode e : DirectMode.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static DirectMode read(String name) {
            return find(name);
        }

        public static String write(DirectMode e) {
            return e.getName();
        }

        private int id;
        private String name;

        DirectMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Address kinds with ids 0 to 9, looked up by the same exact, case-sensitive name scan as the
     * other enums and returning null when no name matches. No field in this class holds an
     * AddressType.
     */
    public enum AddressType {

        @JsonEnumDefaultValue
        Normal(0, "Normal"), PoiTag(1, "PoiTag"),
        Home(2, "Home"), Company(3, "Company"),
        Here(4, "Here"), Favorite(5, "Favorite"),
        Region(6, "Region"), Destination(7, "Destination"),
        PassPoint(8, "PassPoint"), Road(9, "Road");

        public static AddressType find(String name) {
            for(AddressType e : AddressType.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static AddressType read(String name) {
            return find(name);
        }

        public static String write(AddressType e) {
            return e.getName();
        }

        private int id;
        private String name;

        AddressType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Payload with no slots: read ignores in entirely and write always returns a new empty object
     * node, so a read followed by a write yields {}.
     */
    public static class alongPoint implements EntityType {

        public static alongPoint read(JsonNode in) {
            return new alongPoint();
        }

        public static ObjectNode write(alongPoint slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * Payload holding optional source and target locations; read sets only the keys present, and
     * write emits only the non-empty ones.
     */
    public static class destination implements EntityType {

        public static destination read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            destination destination = new destination();
            if(in.has("source")) {
                destination.setSource(IntentUtils.readSlot(in.get("source"), PoiLocation.class));
            }
            if(in.has("target")) {
                destination.setTarget(IntentUtils.readSlot(in.get("target"), PoiLocation.class));
            }
            return destination;
        }

        /**
         * slotEntity is not generic here, so get() already returns a Slot and no cast is needed,
         * unlike in NavigationV2.write.
         */
        public static ObjectNode write(destination slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.source.isPresent()) {
                out.put("source", IntentUtils.writeSlot(slotEntity.source.get()));
            }
            if(slotEntity.target.isPresent()) {
                out.put("target", IntentUtils.writeSlot(slotEntity.target.get()));
            }
            return out;
        }

        private Optional<Slot<PoiLocation>> source = Optional.empty();

        private Optional<Slot<PoiLocation>> target = Optional.empty();

        public Optional<Slot<PoiLocation>> getSource() {
            return this.source;
        }

        public Optional<Slot<PoiLocation>> getTarget() {
            return this.target;
        }

        public destination setSource(Slot<PoiLocation> source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public destination setTarget(Slot<PoiLocation> target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    /**
     * Same as alongPoint: no slots, read ignores its input, and write returns an empty object.
     */
    public static class guide implements EntityType {

        public static guide read(JsonNode in) {
            return new guide();
        }

        public static ObjectNode write(guide slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * Payload whose single optional route slot uses the same JSON key and Route type as
     * NavigationV2's own route field.
     */
    public static class route implements EntityType {

        public static route read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            route route = new route();
            if(in.has("route")) {
                route.setRoute(IntentUtils.readSlot(in.get("route"), Route.class));
            }
            return route;
        }

        public static ObjectNode write(route slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.route.isPresent()) {
                out.put("route", IntentUtils.writeSlot(slotEntity.route.get()));
            }
            return out;
        }

        private Optional<Slot<Route>> route = Optional.empty();

        public Optional<Slot<Route>> getRoute() {
            return this.route;
        }

        public route setRoute(Slot<Route> route) {
            this.route = Optional.ofNullable(route);
            return this;
        }
    }

    /**
     * The location slot is read and written under the JSON key name, although its value type is
     * PoiLocation.
     */
    public static class routePoint implements EntityType {

        public static routePoint read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            routePoint routePoint = new routePoint();
            if(in.has("name")) {
                routePoint.setName(IntentUtils.readSlot(in.get("name"), PoiLocation.class));
            }
            return routePoint;
        }

        public static ObjectNode write(routePoint slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.name.isPresent()) {
                out.put("name", IntentUtils.writeSlot(slotEntity.name.get()));
            }
            return out;
        }

        private Optional<Slot<PoiLocation>> name = Optional.empty();

        public Optional<Slot<PoiLocation>> getName() {
            return this.name;
        }

        public routePoint setName(Slot<PoiLocation> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Also slot-free; read and write behave as in alongPoint.
     */
    public static class speed implements EntityType {

        public static speed read(JsonNode in) {
            return new speed();
        }

        public static ObjectNode write(speed slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }
}
