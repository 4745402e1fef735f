/*
 * Models a ticket-query intent as an entity with a pluggable entity type T, two required slots
 * (transport type and a round count) and five optional slots for ticket class, cities and a time
 * window, alongside stateless marker entity types and two name-coded enums. The static read builds
 * an instance from a JsonNode by resolving the entity type first and then filling slots through
 * the fluent setters. The static write reverses this, starting from the entity type's JSON and
 * appending slot keys. Optional slots are held as Optional values that are never null, so both
 * directions can test presence without null checks.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TransportTicket<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Stateless marker entity type: read ignores its input and always returns a fresh instance,
     * and write always yields an empty ObjectNode, so the only information carried is which class
     * was chosen; every other nested class in this entity follows the same pattern.
     */
    public static class trafficNumber implements EntityType {
        public static trafficNumber read(JsonNode json){
            return new trafficNumber();
        }
        public static ObjectNode write(trafficNumber entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class timeCost implements EntityType {
        public static timeCost read(JsonNode json){
            return new timeCost();
        }
        public static ObjectNode write(timeCost entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class seatNumber implements EntityType {
        public static seatNumber read(JsonNode json){
            return new seatNumber();
        }
        public static ObjectNode write(seatNumber entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class saleDate implements EntityType {
        public static saleDate read(JsonNode json){
            return new saleDate();
        }
        public static ObjectNode write(saleDate entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class panic implements EntityType {
        public static panic read(JsonNode json){
            return new panic();
        }
        public static ObjectNode write(panic entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class itinerary implements EntityType {
        public static itinerary read(JsonNode json){
            return new itinerary();
        }
        public static ObjectNode write(itinerary entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class departureTime implements EntityType {
        public static departureTime read(JsonNode json){
            return new departureTime();
        }
        public static ObjectNode write(departureTime entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class delayInfo implements EntityType {
        public static delayInfo read(JsonNode json){
            return new delayInfo();
        }
        public static ObjectNode write(delayInfo entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class daysToSale implements EntityType {
        public static daysToSale read(JsonNode json){
            return new daysToSale();
        }
        public static ObjectNode write(daysToSale entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class bought implements EntityType {
        public static bought read(JsonNode json){
            return new bought();
        }
        public static ObjectNode write(bought entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class boardingGate implements EntityType {
        public static boardingGate read(JsonNode json){
            return new boardingGate();
        }
        public static ObjectNode write(boardingGate entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class availableTime implements EntityType {
        public static availableTime read(JsonNode json){
            return new availableTime();
        }
        public static ObjectNode write(availableTime entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class arrivalTime implements EntityType {
        public static arrivalTime read(JsonNode json){
            return new arrivalTime();
        }
        public static ObjectNode write(arrivalTime entity){
            return IntentUtils.objectMapper.createObjectNode();
        }

    }



    /**
     * Transport modes keyed by a wire name equal to the constant's name and a numeric id starting
     * at 1, e.g. Flight has id 2.
     */
    public enum TransportType {
        @JsonEnumDefaultValue Train(1, "Train"),
        Flight(2, "Flight"),
        Bus(3, "Bus");

        //成员变量
        private String name;
        private int id;


        TransportType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() comparing each stored name with equals, so matching is exact
         * and case-sensitive; "flight" or an unknown name yields null, and a null argument also
         * yields null because item.getName() is never null. The Jackson default-value marker on
         * Train plays no part here.
         */
        public static TransportType find(String name) {
            for (TransportType item : TransportType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Static read/write pair in the same shape as the marker classes; read adds nothing to
         * find, so callers must handle the null result for unrecognised text.
         */
        public static TransportType read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name, the inverse of read for every constant; obj must be non-null
         * since getName is called on it directly.
         */
        public static String write(TransportType obj) {
            return obj.getName();
        }

    }



    /**
     * Ticket classes with the same layout and lookup rules as TransportType; ids run 1 to 5 in
     * declaration order.
     */
    public enum TicketType {
        @JsonEnumDefaultValue NormalTicket(1, "NormalTicket"),
        BusinessClassSeat(2, "BusinessClassSeat"),
        FirstClassSeat(3, "FirstClassSeat"),
        EconomyClassSeat(4, "EconomyClassSeat"),
        HighSpeedRail(5, "HighSpeedRail");

        //成员变量
        private String name;
        private int id;


        TicketType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same exact, case-sensitive scan as TransportType.find, returning null when no constant's
         * name matches.
         */
        public static TicketType find(String name) {
            for (TicketType item : TicketType.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static TicketType read(String name) {
            return find(name);
        }

        public static String write(TicketType obj) {
            return obj.getName();
        }

    }

    /**
     * The entity type chosen when reading; resolveEntityType and getEntityType both return it, and
     * write serializes it before any slot.
     */
    @Required
    private T entity_type;

    /**
     * 1 : @Train 2 : @Flight 3 : @Bus
     *
    **/
    @Required
    private Slot<TransportType> transport_type;


    /**
     * 1 : @NormalTicket 2 : @BusinessClassSeat 3 : @FirstClassSeat 4 : @EconomyClassSeat 5 : @HighSpeedRail
     *
    **/
    private Optional<Slot<TicketType>> ticket_type = Optional.empty();
    /**
     * Optional slots start as Optional.empty() and are reassigned only through Optional.ofNullable
     * in the setters, so they are never null and write can call isPresent directly.
     */
    private Optional<Slot<Miai.City>> from_city = Optional.empty();

    private Optional<Slot<Miai.City>> to_city = Optional.empty();
    private Optional<Slot<Miai.Datetime>> begin_time = Optional.empty();
    private Optional<Slot<Miai.Datetime>> end_time = Optional.empty();

    /**
     * Required count slot read from "round"; unlike the optional slots it is stored as given and
     * stays null until set.
     */
    @Required
    private Slot<Integer> round;


    /**
     * Leaves every required field null; only the optional slots have initial values.
     */
    public TransportTicket() {
    }

    /**
     * Used by read, which then fills the remaining slots through setters.
     */
    public TransportTicket(T entity_type) {
        this.entity_type = entity_type;
    }

    public TransportTicket(T entity_type, Slot<TransportType> transport_type, Slot<Integer> round) {
        this.entity_type = entity_type;
        this.transport_type = transport_type;
        this.round = round;
    }

    /**
     * Resolves the entity type from json under the tag "TransportTicket" and the optional content
     * type, then reads transport_type and round unconditionally with json.get, which returns null
     * when a key is absent. Each optional key is read only when json.has reports it, so a missing
     * key leaves that slot empty instead of handing null to readSlot. Reflection exceptions from
     * IntentUtils propagate unchanged.
     */
    public static TransportTicket read(JsonNode json, Optional<String> contentType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TransportTicket entity = new TransportTicket<>(IntentUtils.readEntityType(json, "TransportTicket", contentType));
        entity.setTransportType(IntentUtils.readSlot(json.get("transport_type"), TransportType.class));
        entity.setRound(IntentUtils.readSlot(json.get("round"), Integer.class));
        if (json.has("ticket_type")) {
            entity.setTicketType(IntentUtils.readSlot(json.get("ticket_type"), TicketType.class));
        }
        if (json.has("from_city")) {
            entity.setFromCity(IntentUtils.readSlot(json.get("from_city"), Miai.City.class));
        }
        if (json.has("to_city")) {
            entity.setToCity(IntentUtils.readSlot(json.get("to_city"), Miai.City.class));
        }
        if (json.has("begin_time")) {
            entity.setBeginTime(IntentUtils.readSlot(json.get("begin_time"), Miai.Datetime.class));
        }
        if (json.has("end_time")) {
            entity.setEndTime(IntentUtils.readSlot(json.get("end_time"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Starts from the entity type's JSON, which must be an ObjectNode or the cast throws
     * ClassCastException, then adds the required keys and each optional key only when present.
     * ObjectNode keeps insertion order, so output lists entity-type fields, then transport_type,
     * round, ticket_type, from_city, to_city, begin_time, end_time. For example, an instance whose
     * only optional slot is begin_time writes no ticket_type, from_city, to_city or end_time keys.
     */
    public static JsonNode write(TransportTicket obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        res.put("transport_type", IntentUtils.writeSlot(obj.transport_type));
        res.put("round", IntentUtils.writeSlot(obj.round));
        if (obj.ticket_type.isPresent()) {
            res.put("ticket_type", IntentUtils.writeSlot((Slot) obj.ticket_type.get()));
        }
        if (obj.from_city.isPresent()) {
            res.put("from_city", IntentUtils.writeSlot((Slot) obj.from_city.get()));
        }
        if (obj.to_city.isPresent()) {
            res.put("to_city", IntentUtils.writeSlot((Slot) obj.to_city.get()));
        }
        if (obj.begin_time.isPresent()) {
            res.put("begin_time", IntentUtils.writeSlot((Slot) obj.begin_time.get()));
        }
        if (obj.end_time.isPresent()) {
            res.put("end_time", IntentUtils.writeSlot((Slot) obj.end_time.get()));
        }
        return res;
    }

    /**
     * Hands the stored entity type to IntentionEntity; it is the same reference getEntityType
     * returns.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Datetime>> getBeginTime() {
        return begin_time;
    }

    public Optional<Slot<Miai.Datetime>> getEndTime() {
        return end_time;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.City>> getFromCity() {
        return from_city;
    }

    @Required
    public Slot<Integer> getRound() {
        return round;
    }

    public Optional<Slot<TicketType>> getTicketType() {
        return ticket_type;
    }

    public Optional<Slot<Miai.City>> getToCity() {
        return to_city;
    }

    @Required
    public Slot<TransportType> getTransportType() {
        return transport_type;
    }

    /**
     * Optional setters wrap with ofNullable, so passing null clears the slot and write then omits
     * its key; each returns this for chaining.
     */
    public TransportTicket setBeginTime(Slot<Miai.Datetime> begin_time) {
        this.begin_time = Optional.ofNullable(begin_time);
        return this;
    }

    public TransportTicket setEndTime(Slot<Miai.Datetime> end_time) {
        this.end_time = Optional.ofNullable(end_time);
        return this;
    }

    @Required
    public TransportTicket setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TransportTicket setFromCity(Slot<Miai.City> from_city) {
        this.from_city = Optional.ofNullable(from_city);
        return this;
    }

    /**
     * Required setters store the slot as given, including null, with no check.
     */
    @Required
    public TransportTicket setRound(Slot<Integer> round) {
        this.round = round;
        return this;
    }

    public TransportTicket setTicketType(Slot<TicketType> ticket_type) {
        this.ticket_type = Optional.ofNullable(ticket_type);
        return this;
    }

    public TransportTicket setToCity(Slot<Miai.City> to_city) {
        this.to_city = Optional.ofNullable(to_city);
        return this;
    }

    @Required
    public TransportTicket setTransportType(Slot<TransportType> transport_type) {
        this.transport_type = transport_type;
        return this;
    }

}
