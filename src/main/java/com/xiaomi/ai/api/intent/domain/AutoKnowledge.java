/*
 * Maps a domain with a required generic entity type and an optional status slot to and from
 * Jackson trees, with two nested entity types, autoPlate and legislation, that hold only optional
 * slots. Static read gets the entity type from IntentUtils.readEntityType, then reads status only
 * if that key exists. Static write takes the ObjectNode from IntentUtils.writeEntityType and adds
 * status only when present. Every nested slot follows one pattern: read guards on tree.has, write
 * guards on isPresent, and setters store through Optional.ofNullable, so keys absent on input stay
 * absent on output. JSON keys equal the snake_case field names, while accessors use camelCase.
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
 * 意图实体类。
 */
public class AutoKnowledge<T extends EntityType> extends IntentionEntity<T, general> {
    
    private Optional<Slot<AutoStatus>> status = Optional.empty();
    
    /**
     * Write serializes this first and then adds status into the resulting object.
     */
    @Required
    private T entity_type;
    
    /**
     * Five optional slots: code is a plain string, and the other four use Miai classes, each
     * passed to readSlot with its own class literal.
     */
    public static class autoPlate implements EntityType {
        private Optional<Slot<String>> code = Optional.empty();
        
        private Optional<Slot<Miai.Province>> province = Optional.empty();
        
        private Optional<Slot<Miai.City>> city = Optional.empty();
        
        private Optional<Slot<Miai.District>> district = Optional.empty();
        
        private Optional<Slot<Miai.Location>> location = Optional.empty();
        
        /**
         * Starts from an empty autoPlate and fills each slot on its own; missing keys leave the
         * field at Optional.empty(), so an empty tree yields an autoPlate with nothing set.
         */
        public static autoPlate read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            autoPlate v = new autoPlate();
            // tree.has only checks that the key exists, so a key holding JSON null still reaches
            // readSlot as a NullNode.
            if (tree.has("code")) {
                v.setCode(IntentUtils.<String>readSlot(tree.get("code"), String.class));
            }
            if (tree.has("province")) {
                v.setProvince(IntentUtils.<Miai.Province>readSlot(tree.get("province"), Miai.Province.class));
            }
            if (tree.has("city")) {
                v.setCity(IntentUtils.<Miai.City>readSlot(tree.get("city"), Miai.City.class));
            }
            if (tree.has("district")) {
                v.setDistrict(IntentUtils.<Miai.District>readSlot(tree.get("district"), Miai.District.class));
            }
            if (tree.has("location")) {
                v.setLocation(IntentUtils.<Miai.Location>readSlot(tree.get("location"), Miai.Location.class));
            }
            return v;
        }
        
        /**
         * Keys are put in the order code, province, city, district, location, and Jackson's
         * ObjectNode keeps insertion order, so the output follows this sequence.
         */
        public static ObjectNode write(autoPlate v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            if (v.code.isPresent()) {
                tree.put("code", IntentUtils.<String>writeSlot(v.code.get()));
            }
            if (v.province.isPresent()) {
                tree.put("province", IntentUtils.<Miai.Province>writeSlot(v.province.get()));
            }
            if (v.city.isPresent()) {
                tree.put("city", IntentUtils.<Miai.City>writeSlot(v.city.get()));
            }
            if (v.district.isPresent()) {
                tree.put("district", IntentUtils.<Miai.District>writeSlot(v.district.get()));
            }
            if (v.location.isPresent()) {
                tree.put("location", IntentUtils.<Miai.Location>writeSlot(v.location.get()));
            }
            return tree;
        }
        
        /**
         * Getters hand back the wrapper, so callers check isPresent before get, as write does.
         */
        public Optional<Slot<Miai.City>> getCity() {
            return this.city;
        }
        
        public Optional<Slot<String>> getCode() {
            return this.code;
        }
        
        public Optional<Slot<Miai.District>> getDistrict() {
            return this.district;
        }
        
        public Optional<Slot<Miai.Location>> getLocation() {
            return this.location;
        }
        
        public Optional<Slot<Miai.Province>> getProvince() {
            return this.province;
        }
    
        /**
         * Each setter replaces only its own field and returns this, so calls can be chained.
         */
        public autoPlate setCity(Slot<Miai.City> city) {
            this.city = Optional.ofNullable(city);
            return this;
        }
        
        public autoPlate setCode(Slot<String> code) {
            this.code = Optional.ofNullable(code);
            return this;
        }
        
        public autoPlate setDistrict(Slot<Miai.District> district) {
            this.district = Optional.ofNullable(district);
            return this;
        }
        
        public autoPlate setLocation(Slot<Miai.Location> location) {
            this.location = Optional.ofNullable(location);
            return this;
        }
        
        public autoPlate setProvince(Slot<Miai.Province> province) {
            this.province = Optional.ofNullable(province);
            return this;
        }
    }
    
    /**
     * Ten optional slots, nine strings plus degree as Miai.Fraction; none is required, so an
     * instance with nothing set is valid input to write.
     */
    public static class legislation implements EntityType {
        private Optional<Slot<String>> car_type = Optional.empty();
        
        private Optional<Slot<String>> car_status = Optional.empty();
        
        private Optional<Slot<String>> seat = Optional.empty();
        
        private Optional<Slot<String>> road_type = Optional.empty();
        
        private Optional<Slot<String>> road_condition = Optional.empty();
        
        private Optional<Slot<String>> illegal_action = Optional.empty();
        
        private Optional<Slot<String>> punish_type = Optional.empty();
        
        private Optional<Slot<String>> goods = Optional.empty();
        
        private Optional<Slot<String>> injury_degree = Optional.empty();
        
        private Optional<Slot<Miai.Fraction>> degree = Optional.empty();
        
        /**
         * Uses the same has-guarded pattern as autoPlate.read across all ten keys; each key sets a
         * separate field, so the order of the checks does not change the result.
         */
        public static legislation read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            legislation v = new legislation();
            if (tree.has("car_type")) {
                v.setCarType(IntentUtils.<String>readSlot(tree.get("car_type"), String.class));
            }
            if (tree.has("car_status")) {
                v.setCarStatus(IntentUtils.<String>readSlot(tree.get("car_status"), String.class));
            }
            if (tree.has("seat")) {
                v.setSeat(IntentUtils.<String>readSlot(tree.get("seat"), String.class));
            }
            if (tree.has("road_type")) {
                v.setRoadType(IntentUtils.<String>readSlot(tree.get("road_type"), String.class));
            }
            if (tree.has("road_condition")) {
                v.setRoadCondition(IntentUtils.<String>readSlot(tree.get("road_condition"), String.class));
            }
            if (tree.has("illegal_action")) {
                v.setIllegalAction(IntentUtils.<String>readSlot(tree.get("illegal_action"), String.class));
            }
            if (tree.has("punish_type")) {
                v.setPunishType(IntentUtils.<String>readSlot(tree.get("punish_type"), String.class));
            }
            if (tree.has("goods")) {
                v.setGoods(IntentUtils.<String>readSlot(tree.get("goods"), String.class));
            }
            if (tree.has("injury_degree")) {
                v.setInjuryDegree(IntentUtils.<String>readSlot(tree.get("injury_degree"), String.class));
            }
            // degree is the only slot here read with a class literal other than String.
            if (tree.has("degree")) {
                v.setDegree(IntentUtils.<Miai.Fraction>readSlot(tree.get("degree"), Miai.Fraction.class));
            }
            return v;
        }
        
        /**
         * Writes only present slots: with all ten empty the result is an empty object, and with
         * only seat and goods set it has exactly those two keys, seat first.
         */
        public static ObjectNode write(legislation v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            if (v.car_type.isPresent()) {
                tree.put("car_type", IntentUtils.<String>writeSlot(v.car_type.get()));
            }
            if (v.car_status.isPresent()) {
                tree.put("car_status", IntentUtils.<String>writeSlot(v.car_status.get()));
            }
            if (v.seat.isPresent()) {
                tree.put("seat", IntentUtils.<String>writeSlot(v.seat.get()));
            }
            if (v.road_type.isPresent()) {
                tree.put("road_type", IntentUtils.<String>writeSlot(v.road_type.get()));
            }
            if (v.road_condition.isPresent()) {
                tree.put("road_condition", IntentUtils.<String>writeSlot(v.road_condition.get()));
            }
            if (v.illegal_action.isPresent()) {
                tree.put("illegal_action", IntentUtils.<String>writeSlot(v.illegal_action.get()));
            }
            if (v.punish_type.isPresent()) {
                tree.put("punish_type", IntentUtils.<String>writeSlot(v.punish_type.get()));
            }
            if (v.goods.isPresent()) {
                tree.put("goods", IntentUtils.<String>writeSlot(v.goods.get()));
            }
            if (v.injury_degree.isPresent()) {
                tree.put("injury_degree", IntentUtils.<String>writeSlot(v.injury_degree.get()));
            }
            if (v.degree.isPresent()) {
                tree.put("degree", IntentUtils.<Miai.Fraction>writeSlot(v.degree.get()));
            }
            return tree;
        }
        
        /**
         * As in autoPlate, callers must check isPresent before calling get on the returned
         * wrapper.
         */
        public Optional<Slot<String>> getCarStatus() {
            return this.car_status;
        }
        
        public Optional<Slot<String>> getCarType() {
            return this.car_type;
        }
        
        public Optional<Slot<Miai.Fraction>> getDegree() {
            return this.degree;
        }
        
        public Optional<Slot<String>> getGoods() {
            return this.goods;
        }
        
        public Optional<Slot<String>> getIllegalAction() {
            return this.illegal_action;
        }
        
        public Optional<Slot<String>> getInjuryDegree() {
            return this.injury_degree;
        }
        
        public Optional<Slot<String>> getPunishType() {
            return this.punish_type;
        }
        
        public Optional<Slot<String>> getRoadCondition() {
            return this.road_condition;
        }
        
        public Optional<Slot<String>> getRoadType() {
            return this.road_type;
        }
        
        public Optional<Slot<String>> getSeat() {
            return this.seat;
        }
    
        /**
         * Each setter maps a camelCase name to its snake_case field; for example, setIllegalAction
         * stores illegal_action, the key that read and write use.
         */
        public legislation setCarStatus(Slot<String> car_status) {
            this.car_status = Optional.ofNullable(car_status);
            return this;
        }
        
        public legislation setCarType(Slot<String> car_type) {
            this.car_type = Optional.ofNullable(car_type);
            return this;
        }
        
        public legislation setDegree(Slot<Miai.Fraction> degree) {
            this.degree = Optional.ofNullable(degree);
            return this;
        }
        
        public legislation setGoods(Slot<String> goods) {
            this.goods = Optional.ofNullable(goods);
            return this;
        }
        
        public legislation setIllegalAction(Slot<String> illegal_action) {
            this.illegal_action = Optional.ofNullable(illegal_action);
            return this;
        }
        
        public legislation setInjuryDegree(Slot<String> injury_degree) {
            this.injury_degree = Optional.ofNullable(injury_degree);
            return this;
        }
        
        public legislation setPunishType(Slot<String> punish_type) {
            this.punish_type = Optional.ofNullable(punish_type);
            return this;
        }
        
        public legislation setRoadCondition(Slot<String> road_condition) {
            this.road_condition = Optional.ofNullable(road_condition);
            return this;
        }
        
        public legislation setRoadType(Slot<String> road_type) {
            this.road_type = Optional.ofNullable(road_type);
            return this;
        }
        
        public legislation setSeat(Slot<String> seat) {
            this.seat = Optional.ofNullable(seat);
            return this;
        }
    }
    
    /**
     * The entity type is read before status so it can go into the constructor; status comes from
     * the same tree level and, like the nested slots, is guarded by has.
     */
    public static AutoKnowledge read(JsonNode tree, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AutoKnowledge v = new AutoKnowledge(IntentUtils.readEntityType(tree, "AutoKnowledge", fieldName));
        if (tree.has("status")) {
            // AutoStatus.class is passed as the target class for this slot.
            v.setStatus(IntentUtils.<AutoStatus>readSlot(tree.get("status"), AutoStatus.class));
        }
        return v;
    }
    
    public static JsonNode write(AutoKnowledge v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; status is then added into
        // that same object.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(v.entity_type);
        if (v.status.isPresent()) {
            // status.get() is cast to a raw Slot, so writeSlot is called here without the explicit
            // type argument used for String slots; a status key already written by the entity type
            // would be replaced.
            tree.put("status", IntentUtils.writeSlot((Slot) v.status.get()));
        }
        return tree;
    }
    
    /**
     * Leaves entity_type null and status empty; set the entity type before calling write.
     */
    public AutoKnowledge() {
    }
    
    public AutoKnowledge(T entityType) {
        this.entity_type = entityType;
    }
    
    @Override
    protected T resolveEntityType() {
        // Null until a constructor or setEntityType supplies it.
        return this.entity_type;
    }
    
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    /**
     * Stays empty unless read saw a status key or setStatus was called.
     */
    public Optional<Slot<AutoStatus>> getStatus() {
        return this.status;
    }
    
    @Required
    public AutoKnowledge setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
    
    /**
     * Stores through Optional.ofNullable, and write's isPresent check on this wrapper decides
     * whether status is emitted.
     */
    public AutoKnowledge setStatus(Slot<AutoStatus> status) {
        this.status = Optional.ofNullable(status);
        return this;
    }
}
