/*
 * Models a tourist-attraction intent entity and maps it to and from Jackson JSON. It has a
 * required entity type and name slot, and an optional location slot whose value type is
 * Miai.Location. read resolves the entity type through IntentUtils.readEntityType, reads name
 * unconditionally, and reads location only when its key exists; write adds the same keys onto the
 * entity-type node. Nested area, businessHour, introduction and site are field-less entity types.
 * ticket carries its own optional name slot and serializes it in the same present-only way.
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

public class TouristAttractions<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Held for provideEntityType and getEntityType, and passed to writeEntityType as the base of
     * the JSON output.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;
    private Optional<Slot<Miai.Location>> location = Optional.empty();


    public TouristAttractions() {
    }

    public TouristAttractions(T entity_type) {
        this.entity_type = entity_type;
    }

    public TouristAttractions(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    public static TouristAttractions read(JsonNode map, Optional<String> parentPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TouristAttractions entity = new TouristAttractions(IntentUtils.readEntityType(map, "TouristAttractions", parentPath));
        // No has check for the required name: JsonNode.get yields null for a missing key, and that
        // null is passed to readSlot.
        entity.setName(IntentUtils.<String>readSlot(map.get("name"), String.class));
        if (map.has("location")) {
            entity.setLocation(IntentUtils.<Miai.Location>readSlot(map.get("location"), Miai.Location.class));
        }

        return entity;
    }

    public static JsonNode write(TouristAttractions value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The raw-typed value erases the field generics, hence the (Slot) cast below; the
        // ObjectNode cast assumes writeEntityType returns an object node.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        entityType.put("name", IntentUtils.writeSlot(value.name));
        if (value.location.isPresent()) {
            entityType.put("location", IntentUtils.writeSlot((Slot) value.location.get()));
        }

        return entityType;
    }

    @Override
    protected T provideEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Location>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public TouristAttractions setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * ofNullable wrapping keeps location an Optional, so write decides by isPresent whether to
     * emit the location key.
     */
    public TouristAttractions setLocation(Slot<Miai.Location> slot) {
        this.location = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public TouristAttractions setName(Slot<String> slot) {
        this.name = slot;
        return this;
    }

    /**
     * Field-less entity type: read ignores the map and write returns a new empty object node.
     * businessHour, introduction and site follow the same pattern.
     */
    public static class area implements EntityType {


        public area() {
        }


        public static area read(JsonNode map) {
            area entityType = new area();
            return entityType;
        }

        public static ObjectNode write(area entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class businessHour implements EntityType {


        public businessHour() {
        }


        public static businessHour read(JsonNode map) {
            businessHour entityType = new businessHour();
            return entityType;
        }

        public static ObjectNode write(businessHour entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class introduction implements EntityType {


        public introduction() {
        }


        public static introduction read(JsonNode map) {
            introduction entityType = new introduction();
            return entityType;
        }

        public static ObjectNode write(introduction entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class site implements EntityType {


        public site() {
        }


        public static site read(JsonNode map) {
            site entityType = new site();
            return entityType;
        }

        public static ObjectNode write(site entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * The one nested entity type here with content. Its name slot is optional and lives in the
     * entity type's own node, separate from the outer entity's required name.
     */
    public static class ticket implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();


        public ticket() {
        }


        public static ticket read(JsonNode map) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ticket entityType = new ticket();
            if (map.has("name")) {
                entityType.setName(IntentUtils.<String>readSlot(map.get("name"), String.class));
            }

            return entityType;
        }

        public static ObjectNode write(ticket entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                // ticket is not generic, so name.get() is already typed as Slot<String> and needs
                // no cast, unlike the outer write.
                node.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * A null argument goes through ofNullable, and write checks isPresent before emitting
         * name.
         */
        public ticket setName(Slot<String> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }
}
