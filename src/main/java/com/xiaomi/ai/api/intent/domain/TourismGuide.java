/*
 * Models a tourism-guide intent entity and converts it to and from Jackson JSON. The entity has a
 * required entity type and name slot, plus optional location, guideline tag and tour concept
 * slots. read builds the entity type through IntentUtils.readEntityType, then fills each slot from
 * the key of the same name. write starts from the node that IntentUtils.writeEntityType returns
 * and adds the slot keys onto it. Optional slots are read only when their key exists and written
 * only when present, so a read followed by a write keeps the same keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class TourismGuide<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Returned by both provideEntityType and getEntityType, and handed to writeEntityType as the
     * base of the output node.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;
    /**
     * Optional slots start as Optional.empty rather than null, so write can call isPresent on a
     * freshly built entity without a null check.
     */
    private Optional<Slot<String>> location = Optional.empty();
    private Optional<Slot<String>> guideline_tag = Optional.empty();
    private Optional<Slot<TourConcept>> tour_concept = Optional.empty();


    public TourismGuide() {
    }

    public TourismGuide(T entity_type) {
        this.entity_type = entity_type;
    }

    public TourismGuide(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    public static TourismGuide read(JsonNode map, Optional<String> parentPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TourismGuide entity = new TourismGuide(IntentUtils.readEntityType(map, "TourismGuide", parentPath));
        // name is read without a has check, unlike the optional slots; JsonNode.get returns null
        // for a missing key, and that null goes to readSlot.
        entity.setName(IntentUtils.<String>readSlot(map.get("name"), String.class));
        if (map.has("location")) {
            entity.setLocation(IntentUtils.<String>readSlot(map.get("location"), String.class));
        }
        if (map.has("guideline_tag")) {
            entity.setGuidelineTag(IntentUtils.<String>readSlot(map.get("guideline_tag"), String.class));
        }
        if (map.has("tour_concept")) {
            entity.setTourConcept(IntentUtils.<TourConcept>readSlot(map.get("tour_concept"), TourConcept.class));
        }

        return entity;
    }

    /**
     * value is a raw TourismGuide, so its Optional fields are erased and get() returns Object; the
     * (Slot) casts restore the type that writeSlot takes.
     */
    public static JsonNode write(TourismGuide value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; the slot keys are added to that
        // same node, so the entity-type output and the slots share one JSON object.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        entityType.put("name", IntentUtils.writeSlot(value.name));
        if (value.location.isPresent()) {
            entityType.put("location", IntentUtils.writeSlot((Slot) value.location.get()));
        }
        if (value.guideline_tag.isPresent()) {
            entityType.put("guideline_tag", IntentUtils.writeSlot((Slot) value.guideline_tag.get()));
        }
        if (value.tour_concept.isPresent()) {
            entityType.put("tour_concept", IntentUtils.writeSlot((Slot) value.tour_concept.get()));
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

    public Optional<Slot<String>> getGuidelineTag() {
        return guideline_tag;
    }

    public Optional<Slot<String>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<TourConcept>> getTourConcept() {
        return tour_concept;
    }

    @Required
    public TourismGuide setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wrapped with ofNullable rather than stored directly, like the other optional setters, and
     * returns this so calls can be chained.
     */
    public TourismGuide setGuidelineTag(Slot<String> slot) {
        this.guideline_tag = Optional.ofNullable(slot);
        return this;
    }

    public TourismGuide setLocation(Slot<String> slot) {
        this.location = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public TourismGuide setName(Slot<String> slot) {
        this.name = slot;
        return this;
    }

    public TourismGuide setTourConcept(Slot<TourConcept> slot) {
        this.tour_concept = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Entity type with no fields: read ignores its map and write returns a new empty object node.
     * season and duration repeat the same static read/write pair.
     */
    public static class food implements EntityType {


        public food() {
        }


        public static food read(JsonNode map) {
            food entityType = new food();
            return entityType;
        }

        public static ObjectNode write(food entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class season implements EntityType {


        public season() {
        }


        public static season read(JsonNode map) {
            season entityType = new season();
            return entityType;
        }

        public static ObjectNode write(season entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class duration implements EntityType {


        public duration() {
        }


        public static duration read(JsonNode map) {
            duration entityType = new duration();
            return entityType;
        }

        public static ObjectNode write(duration entityType) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }


    /**
     * Value type held by the tour_concept slot, which read loads with readSlot(...,
     * TourConcept.class): a required name plus a list of values.
     */
    public static class TourConcept implements DomainType {

        @Required
        private String name;
        @Required
        private List<String> values;


        public TourConcept() {
        }


        /**
         * Stores the given list reference as it is, so later changes to that list show through
         * getValues.
         */
        public TourConcept(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public List<String> getValues() {
            return this.values;
        }

        @Required
        public TourConcept setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public TourConcept setValues(List<String> values) {
            this.values = values;
            return this;
        }
    }
}
