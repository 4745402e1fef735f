/*
 * Models a travel-restriction query as an entity with a pluggable entity type T and three required
 * slots: location, datetime and plate number. Static read resolves the entity type under the tag
 * "TravelRestriction" and then fills each slot from its JSON key through the fluent setters.
 * Static write starts from the entity type's ObjectNode and appends the same three keys. Nested
 * classes supply the selectable entity types; all but restrictNumber are stateless, and
 * restrictNumber carries its own Integer slot with a matching read/write pair.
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

public class TravelRestriction<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Stateless marker entity type: read ignores the JSON and write returns an empty ObjectNode,
     * so only the class identity is carried; whyNot, whichCity, whenRestrict, region, plateNumber,
     * outer, deduction and city follow the same pattern.
     */
    public static class writeNumber implements EntityType {
        public static writeNumber read(JsonNode json){
            return new writeNumber();
        }
        public static ObjectNode write(writeNumber entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class whyNot implements EntityType {
        public static whyNot read(JsonNode json){
            return new whyNot();
        }
        public static ObjectNode write(whyNot entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class whichCity implements EntityType {
        public static whichCity read(JsonNode json){
            return new whichCity();
        }
        public static ObjectNode write(whichCity entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class whenRestrict implements EntityType {
        public static whenRestrict read(JsonNode json){
            return new whenRestrict();
        }
        public static ObjectNode write(whenRestrict entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }



    /**
     * The one entity type here with data: a required Integer slot stored under the key "name",
     * read and written symmetrically.
     */
    public static class restrictNumber implements EntityType {

        @Required
        private Slot<Integer> name;

        public restrictNumber() {
        }

        public restrictNumber(Slot<Integer> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally via json.get, which returns null if the key is absent; that
         * value goes to readSlot as is.
         */
        public static restrictNumber read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            restrictNumber entity = new restrictNumber();
            entity.setName(IntentUtils.readSlot(json.get("name"), Integer.class));
            return entity;
        }

        /**
         * Produces a single-key object, the inverse of read; obj must be non-null.
         */
        public static ObjectNode write(restrictNumber obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            res.put("name", IntentUtils.writeSlot(obj.name));
            return res;
        }

        @Required
        public Slot<Integer> getName() {
            return name;
        }

        @Required
        public restrictNumber setName(Slot<Integer> name) {
            this.name = name;
            return this;
        }

    }


    public static class region implements EntityType {
        public static region read(JsonNode json){
            return new region();
        }
        public static ObjectNode write(region entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class plateNumber implements EntityType {
        public static plateNumber read(JsonNode json){
            return new plateNumber();
        }
        public static ObjectNode write(plateNumber entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class outer implements EntityType {
        public static outer read(JsonNode json){
            return new outer();
        }
        public static ObjectNode write(outer entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class deduction implements EntityType {
        public static deduction read(JsonNode json){
            return new deduction();
        }
        public static ObjectNode write(deduction entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class city implements EntityType {
        public static city read(JsonNode json){
            return new city();
        }
        public static ObjectNode write(city entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }



    /**
     * The chosen entity type; resolveEntityType and getEntityType return it, and write serializes
     * it before the slots.
     */
    @Required
    private T entity_type;
    /**
     * Required slots have no default and stay null until a constructor or setter assigns them.
     */
    @Required
    private Slot<Miai.Location> location;

    @Required
    private Slot<Miai.Datetime> datetime;

    @Required
    private Slot<String> plate_number;


    /**
     * Leaves all four fields null; read uses the one-argument constructor instead.
     */
    public TravelRestriction() {
    }

    public TravelRestriction(T entity_type) {
        this.entity_type = entity_type;
    }

    public TravelRestriction(T entity_type, Slot<Miai.Location> location, Slot<Miai.Datetime> datetime, Slot<String> plate_number) {
        this.entity_type = entity_type;
        this.location = location;
        this.datetime = datetime;
        this.plate_number = plate_number;
    }

    /**
     * Unlike TransportTicket.read, every slot key is read without a has check, so there is no
     * optional path: each key's value, or null from json.get when absent, goes straight to
     * readSlot. Reflection exceptions propagate to the caller.
     */
    public static TravelRestriction read(JsonNode json, Optional<String> contentType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TravelRestriction entity = new TravelRestriction<>(IntentUtils.readEntityType(json, "TravelRestriction", contentType));
        entity.setLocation(IntentUtils.readSlot(json.get("location"), Miai.Location.class));
        entity.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
        entity.setPlateNumber(IntentUtils.readSlot(json.get("plate_number"), String.class));
        return entity;
    }

    /**
     * The entity type's JSON must be an ObjectNode for the cast to succeed; the three slot keys
     * are then appended in the fixed order location, datetime, plate_number.
     */
    public static JsonNode write(TravelRestriction obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        res.put("location", IntentUtils.writeSlot(obj.location));
        res.put("datetime", IntentUtils.writeSlot(obj.datetime));
        res.put("plate_number", IntentUtils.writeSlot(obj.plate_number));
        return res;
    }

    /**
     * Returns the same reference as getEntityType to the IntentionEntity base.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return datetime;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<Miai.Location> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getPlateNumber() {
        return plate_number;
    }

    /**
     * Setters store the value as given, null included, and return this so read can chain them.
     */
    @Required
    public TravelRestriction setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = datetime;
        return this;
    }

    @Required
    public TravelRestriction setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public TravelRestriction setLocation(Slot<Miai.Location> location) {
        this.location = location;
        return this;
    }

    @Required
    public TravelRestriction setPlateNumber(Slot<String> plate_number) {
        this.plate_number = plate_number;
        return this;
    }

}
