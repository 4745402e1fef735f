/*
 * Converts a navigation-map intent entity between Jackson JSON trees and Java objects. The outer
 * generic class pairs a required entity type T with three optional String slots. Its static read
 * first builds the entity type through IntentUtils.readEntityType and then fills each slot whose
 * key is present. Its static write works the other way: it starts from IntentUtils.writeEntityType
 * and adds only the slots that are present. Each nested class implements EntityType with its own
 * static read and write pair over its own optional slots, so a slot key missing on read stays
 * missing on write.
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

/**
 * T is the concrete entity-type payload, such as one of the nested classes below. The instance
 * keeps it in entity_type and hands it to IntentionEntity through resolveEntityType.
 */
public class NavigationMap<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Builds the entity in two steps. The entity type comes first from IntentUtils.readEntityType,
     * given the name "NavigationMap" and the scenarioId, and is fixed through the constructor.
     * Then each of mode, attribute_value and app is read as a String slot, but only if root has
     * that key. For example, input with only "app" yields empty mode and attribute_value and a
     * present app. The reflection exceptions from the IntentUtils calls are not caught and
     * propagate to the caller.
     */
    public static NavigationMap read(JsonNode root, Optional<String> scenarioId)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final NavigationMap entity = new NavigationMap<>(IntentUtils.readEntityType(root, "NavigationMap", scenarioId));
        // JsonNode.has is true even when the value is JSON null, so an explicit null is still
        // handed to readSlot. The cast to Slot<String> is unchecked, so the class passed to
        // readSlot must be kept in step with the declared slot type.
        if (root.has("mode"))
            entity.setMode((Slot<String>) IntentUtils.readSlot(root.get("mode"), String.class));
        if (root.has("attribute_value"))
            entity.setAttributeValue((Slot<String>) IntentUtils.readSlot(root.get("attribute_value"), String.class));
        if (root.has("app"))
            entity.setApp((Slot<String>) IntentUtils.readSlot(root.get("app"), String.class));
        return entity;
    }

    /**
     * Serializes in the reverse order of read: the entity-type node comes first and the slots are
     * added onto it. The result is cast to ObjectNode, so writeEntityType must yield an object
     * node, or a ClassCastException follows. Empty slots are skipped, so no key is emitted for
     * them. An entity built with the no-arg constructor and never given a type passes a null
     * entity_type here.
     */
    public static JsonNode write(NavigationMap obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // put replaces an existing field of the same name, so if the entity-type node already
        // holds a mode key, the slot value overwrites it.
        if (obj.mode.isPresent())
            root.put("mode", IntentUtils.writeSlot((Slot) obj.mode.get()));
        if (obj.attribute_value.isPresent())
            root.put("attribute_value", IntentUtils.writeSlot((Slot) obj.attribute_value.get()));
        if (obj.app.isPresent())
            root.put("app", IntentUtils.writeSlot((Slot) obj.app.get()));
        return root;
    }


    /**
     * Unlike the slots, this is not wrapped in Optional. The no-arg constructor leaves it null
     * until setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Slots start as Optional.empty, so getters never return null and write can test isPresent
     * directly.
     */
    private Optional<Slot<String>> mode = Optional.empty();
    private Optional<Slot<String>> attribute_value = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Leaves entity_type null, so setEntityType must be called before write or resolveEntityType
     * is used.
     */
    public NavigationMap() {
    }

    public NavigationMap(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Supplies the entity type to IntentionEntity exactly as stored, null included.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<String>> getAttributeValue() {
        return attribute_value;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getMode() {
        return mode;
    }

    /**
     * Optional.ofNullable turns a null argument into an empty slot, which write then omits.
     * Returning this lets setters be chained.
     */
    public NavigationMap setApp(Slot<String> value) {
        this.app = Optional.ofNullable(value);
        return this;
    }

    public NavigationMap setAttributeValue(Slot<String> value) {
        this.attribute_value = Optional.ofNullable(value);
        return this;
    }

    /**
     * Replaces the entity type with the argument as given; no null check is made here.
     */
    @Required
    public NavigationMap setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public NavigationMap setMode(Slot<String> value) {
        this.mode = Optional.ofNullable(value);
        return this;
    }

    /**
     * Entity type with no slots: read ignores its input entirely and write always produces an
     * empty object. For example, {"x":1} reads to a backToNavi that writes back as {}.
     */
    public static class backToNavi implements EntityType {
        public static NavigationMap.backToNavi read(JsonNode root) {
            return new NavigationMap.backToNavi();
        }

        public static ObjectNode write(NavigationMap.backToNavi obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries one optional datetime slot whose value type is Miai.Datetime; read and write mirror
     * each other over the single key datetime.
     */
    public static class closingTime implements EntityType {
        public static NavigationMap.closingTime read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.closingTime entity = new NavigationMap.closingTime();
            if (root.has("datetime"))
                entity.setDatetime((Slot<Miai.Datetime>) IntentUtils
                    .readSlot(root.get("datetime"), Miai.Datetime.class));
            return entity;
        }

        /**
         * Starts from a fresh empty object node rather than an entity-type node, so the output is
         * {"datetime":...} when the slot is present and {} otherwise.
         */
        public static ObjectNode write(NavigationMap.closingTime obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.datetime.isPresent())
                root.put("datetime", IntentUtils.writeSlot(obj.datetime.get()));
            return root;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public closingTime() {
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public NavigationMap.closingTime setDatetime(Slot<Miai.Datetime> value) {
            this.datetime = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same single-slot shape as closingTime, but keyed destination with a String value.
     * NavigationMapV2 has a same-named nested class whose destination slot holds PoiLocation, so
     * the two are not interchangeable.
     */
    public static class collectLocation implements EntityType {
        public static NavigationMap.collectLocation read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.collectLocation entity = new NavigationMap.collectLocation();
            if (root.has("destination"))
                entity.setDestination((Slot<String>) IntentUtils
                    .readSlot(root.get("destination"), String.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.collectLocation obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.destination.isPresent())
                root.put("destination", IntentUtils.writeSlot(obj.destination.get()));
            return root;
        }

        private Optional<Slot<String>> destination = Optional.empty();

        public collectLocation() {
        }

        public Optional<Slot<String>> getDestination() {
            return destination;
        }

        public NavigationMap.collectLocation setDestination(Slot<String> value) {
            this.destination = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * companyAddress, drivingMode and homeAddress share one shape: a single optional String slot
     * under the key name. When they are used as T, only the Java class tells them apart.
     */
    public static class companyAddress implements EntityType {
        public static NavigationMap.companyAddress read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.companyAddress entity = new NavigationMap.companyAddress();
            if (root.has("name"))
                entity.setName((Slot<String>) IntentUtils
                    .readSlot(root.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.companyAddress obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent())
                root.put("name", IntentUtils.writeSlot(obj.name.get()));
            return root;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public companyAddress() {
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public NavigationMap.companyAddress setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    public static class drivingMode implements EntityType {
        public static NavigationMap.drivingMode read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.drivingMode entity = new NavigationMap.drivingMode();
            if (root.has("name"))
                entity.setName((Slot<String>) IntentUtils
                    .readSlot(root.get("name"), String.class));
            return entity;
        }

        /**
         * An empty name slot writes {}, so a drivingMode and a homeAddress that both lack a name
         * serialize identically.
         */
        public static ObjectNode write(NavigationMap.drivingMode obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent())
                root.put("name", IntentUtils.writeSlot(obj.name.get()));
            return root;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public drivingMode() {
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public NavigationMap.drivingMode setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    public static class homeAddress implements EntityType {
        public static NavigationMap.homeAddress read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.homeAddress entity = new NavigationMap.homeAddress();
            if (root.has("name"))
                entity.setName((Slot<String>) IntentUtils
                    .readSlot(root.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.homeAddress obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent())
                root.put("name", IntentUtils.writeSlot(obj.name.get()));
            return root;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public homeAddress() {
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public NavigationMap.homeAddress setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Holds four independent optional String slots. Read checks each key separately, so any subset
     * may be present; for example, input with only tag and destination sets those two and leaves
     * address_type and relative_loc empty.
     */
    public static class mapAddress implements EntityType {
        public static NavigationMap.mapAddress read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.mapAddress entity = new NavigationMap.mapAddress();
            if (root.has("address_type"))
                entity.setAddressType((Slot<String>) IntentUtils
                    .readSlot(root.get("address_type"), String.class));
            if (root.has("destination"))
                entity.setDestination((Slot<String>) IntentUtils
                    .readSlot(root.get("destination"), String.class));
            if (root.has("relative_loc"))
                entity.setRelativeLoc((Slot<String>) IntentUtils
                    .readSlot(root.get("relative_loc"), String.class));
            if (root.has("tag"))
                entity.setTag((Slot<String>) IntentUtils.readSlot(root.get("tag"), String.class));
            return entity;
        }

        /**
         * Writes keys in the fixed order address_type, destination, relative_loc, tag, skipping
         * empty ones. ObjectNode keeps insertion order, so that is also the field order of the
         * output.
         */
        public static ObjectNode write(NavigationMap.mapAddress obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.address_type.isPresent())
                root.put("address_type", IntentUtils.writeSlot(obj.address_type.get()));
            if (obj.destination.isPresent())
                root.put("destination", IntentUtils.writeSlot(obj.destination.get()));
            if (obj.relative_loc.isPresent())
                root.put("relative_loc", IntentUtils.writeSlot(obj.relative_loc.get()));
            if (obj.tag.isPresent())
                root.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            return root;
        }

        private Optional<Slot<String>> address_type = Optional.empty();
        private Optional<Slot<String>> destination = Optional.empty();
        private Optional<Slot<String>> relative_loc = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public mapAddress() {
        }

        public Optional<Slot<String>> getAddressType() {
            return address_type;
        }

        public Optional<Slot<String>> getDestination() {
            return destination;
        }

        public Optional<Slot<String>> getRelativeLoc() {
            return relative_loc;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public NavigationMap.mapAddress setAddressType(Slot<String> value) {
            this.address_type = Optional.ofNullable(value);
            return this;
        }

        public NavigationMap.mapAddress setDestination(Slot<String> value) {
            this.destination = Optional.ofNullable(value);
            return this;
        }

        public NavigationMap.mapAddress setRelativeLoc(Slot<String> value) {
            this.relative_loc = Optional.ofNullable(value);
            return this;
        }

        public NavigationMap.mapAddress setTag(Slot<String> value) {
            this.tag = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Nested entity type with one String slot under the key value. It is separate from the outer
     * mode field, which is a slot and not an EntityType.
     */
    public static class mode implements EntityType {
        public static NavigationMap.mode read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.mode entity = new NavigationMap.mode();
            if (root.has("value"))
                entity.setValue((Slot<String>) IntentUtils
                    .readSlot(root.get("value"), String.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.mode obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.value.isPresent())
                root.put("value", IntentUtils.writeSlot(obj.value.get()));
            return root;
        }

        private Optional<Slot<String>> value = Optional.empty();

        public mode() {
        }

        public Optional<Slot<String>> getValue() {
            return value;
        }

        /**
         * The parameter shares the field's name, hence this.value on the left; a null argument
         * empties the slot.
         */
        public NavigationMap.mode setValue(Slot<String> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * The single slot holds a SignLocation, read by passing SignLocation.class to readSlot. Its
     * JSON key is sign_location.
     */
    public static class offlineMap implements EntityType {
        public static NavigationMap.offlineMap read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.offlineMap entity = new NavigationMap.offlineMap();
            if (root.has("sign_location"))
                entity.setSignLocation((Slot<SignLocation>) IntentUtils
                    .readSlot(root.get("sign_location"), SignLocation.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.offlineMap obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.sign_location.isPresent())
                root.put("sign_location", IntentUtils.writeSlot(obj.sign_location.get()));
            return root;
        }

        private Optional<Slot<SignLocation>> sign_location = Optional.empty();

        public offlineMap() {
        }

        public Optional<Slot<SignLocation>> getSignLocation() {
            return sign_location;
        }

        public NavigationMap.offlineMap setSignLocation(Slot<SignLocation> value) {
            this.sign_location = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same datetime slot shape as closingTime, so equal datetime slots serialize identically and
     * only the Java class distinguishes the two.
     */
    public static class workTime implements EntityType {
        public static NavigationMap.workTime read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMap.workTime entity = new NavigationMap.workTime();
            if (root.has("datetime"))
                entity.setDatetime((Slot<Miai.Datetime>) IntentUtils
                    .readSlot(root.get("datetime"), Miai.Datetime.class));
            return entity;
        }

        public static ObjectNode write(NavigationMap.workTime obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.datetime.isPresent())
                root.put("datetime", IntentUtils.writeSlot(obj.datetime.get()));
            return root;
        }

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        public workTime() {
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        /**
         * A null argument empties the slot, and write then emits {}.
         */
        public NavigationMap.workTime setDatetime(Slot<Miai.Datetime> value) {
            this.datetime = Optional.ofNullable(value);
            return this;
        }
    }
}
