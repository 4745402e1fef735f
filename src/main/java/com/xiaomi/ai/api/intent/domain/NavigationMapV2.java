/*
 * Converts the second navigation-map entity between Jackson JSON trees and Java objects, following
 * the same read and write pattern as NavigationMap but with typed slot values. The outer generic
 * class pairs a required entity type T, read through IntentUtils.readEntityType under the name
 * "NavigationMapV2", with one optional app slot of NavigationV2.MapAppType. The two nested
 * EntityType classes hold destination slots typed PoiLocation, and mapAddress adds an address_type
 * slot typed NavigationV2.AddressType. Each read fills only keys present in the input, and each
 * write emits only present slots.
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

public class NavigationMapV2<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Passes "NavigationMapV2" to readEntityType and reads only the app key, as a
     * NavigationV2.MapAppType slot. Other keys such as mode or attribute_value are not read by
     * this method.
     */
    public static NavigationMapV2 read(JsonNode root, Optional<String> scenarioId)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final NavigationMapV2 entity = new NavigationMapV2<>(IntentUtils.readEntityType(root, "NavigationMapV2", scenarioId));
        if (root.has("app"))
            entity.setApp((Slot<NavigationV2.MapAppType>) IntentUtils
                .readSlot(root.get("app"), NavigationV2.MapAppType.class));
        return entity;
    }

    /**
     * Casts the result of writeEntityType to ObjectNode, so that call must produce an object node.
     * app is added with put, which replaces any app field already on the entity-type node.
     */
    public static JsonNode write(NavigationMapV2 obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.app.isPresent())
            root.put("app", IntentUtils.writeSlot((Slot) obj.app.get()));
        return root;
    }


    @Required
    private T entity_type;
    /**
     * Defaults to Optional.empty, so an input without an app key writes back without one.
     */
    private Optional<Slot<NavigationV2.MapAppType>> app = Optional.empty();

    public NavigationMapV2() {
    }

    /**
     * Sets the entity type once; the no-arg constructor instead leaves it null until
     * setEntityType.
     */
    public NavigationMapV2(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<NavigationV2.MapAppType>> getApp() {
        return app;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Optional.ofNullable turns a null argument into an empty slot, which write skips.
     */
    public NavigationMapV2 setApp(Slot<NavigationV2.MapAppType> value) {
        this.app = Optional.ofNullable(value);
        return this;
    }

    @Required
    public NavigationMapV2 setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Counterpart of NavigationMap.collectLocation with the same destination key but a PoiLocation
     * value, read by passing PoiLocation.class to readSlot.
     */
    public static class collectLocation implements EntityType {
        public static NavigationMapV2.collectLocation read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMapV2.collectLocation entity = new NavigationMapV2.collectLocation();
            if (root.has("destination"))
                entity.setDestination((Slot<PoiLocation>) IntentUtils
                    .readSlot(root.get("destination"), PoiLocation.class));
            return entity;
        }

        public static ObjectNode write(NavigationMapV2.collectLocation obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.destination.isPresent())
                root.put("destination", IntentUtils.writeSlot(obj.destination.get()));
            return root;
        }

        private Optional<Slot<PoiLocation>> destination = Optional.empty();

        public collectLocation() {
        }

        public Optional<Slot<PoiLocation>> getDestination() {
            return destination;
        }

        public NavigationMapV2.collectLocation setDestination(Slot<PoiLocation> value) {
            this.destination = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Reads address_type and destination independently, so either may be missing. For example,
     * input with only destination leaves address_type empty, and write then emits just
     * destination.
     */
    public static class mapAddress implements EntityType {
        public static NavigationMapV2.mapAddress read(JsonNode root)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final NavigationMapV2.mapAddress entity = new NavigationMapV2.mapAddress();
            if (root.has("address_type"))
                entity.setAddressType((Slot<NavigationV2.AddressType>) IntentUtils
                    .readSlot(root.get("address_type"), NavigationV2.AddressType.class));
            if (root.has("destination"))
                entity.setDestination((Slot<PoiLocation>) IntentUtils
                    .readSlot(root.get("destination"), PoiLocation.class));
            return entity;
        }

        /**
         * Starts from an empty object node and writes address_type before destination; ObjectNode
         * keeps that insertion order in the output.
         */
        public static ObjectNode write(NavigationMapV2.mapAddress obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.address_type.isPresent())
                root.put("address_type", IntentUtils.writeSlot(obj.address_type.get()));
            if (obj.destination.isPresent())
                root.put("destination", IntentUtils.writeSlot(obj.destination.get()));
            return root;
        }

        private Optional<Slot<NavigationV2.AddressType>> address_type = Optional.empty();
        private Optional<Slot<PoiLocation>> destination = Optional.empty();

        public mapAddress() {
        }

        public Optional<Slot<NavigationV2.AddressType>> getAddressType() {
            return address_type;
        }

        public Optional<Slot<PoiLocation>> getDestination() {
            return destination;
        }

        public NavigationMapV2.mapAddress setAddressType(Slot<NavigationV2.AddressType> value) {
            this.address_type = Optional.ofNullable(value);
            return this;
        }

        /**
         * A null argument clears destination, so write omits that key.
         */
        public NavigationMapV2.mapAddress setDestination(Slot<PoiLocation> value) {
            this.destination = Optional.ofNullable(value);
            return this;
        }
    }
}
