/*
 * Converts a fish-tank intent between Jackson JSON trees and a typed object. Static read builds an
 * instance from a JsonNode, and static write turns one back into an ObjectNode; both walk the same
 * seven optional slot keys in the same order. The entity type is handled first in each direction,
 * through IntentUtils.readEntityType and writeEntityType. The slot keys are then read from, or
 * added to, that same top-level object, so entity-type fields and slot fields share one JSON
 * object. Each nested EntityType class has its own static read and write: pumpFlux and petFoodOut
 * each carry one Miai.Number slot, and the rest hold no fields.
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
 * Generic over the entity type so a caller can hold a concrete nested type, but read always
 * produces FishTank<EntityType> holding whatever readEntityType returned.
 */
public class FishTank<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 实体类型
     */
    @Required
    private T entity_type;
    /**
     * 设备名称
     */
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * 房间名称
     */
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * 是否全部执行
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    /**
     * Has no description comment. read and write use the literal key sub_category, so renaming
     * this field alone leaves the JSON key unchanged.
     */
    private Optional<Slot<String>> sub_category = Optional.empty();
    /**
     * Same as sub_category: the JSON key service_entity is a string literal in read and write, not
     * derived from the field name.
     */
    private Optional<Slot<String>> service_entity = Optional.empty();
    /**
     * 描述
     */
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * 时间
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Leaves entity_type null. write passes that field directly to IntentUtils.writeEntityType, so
     * set it first with setEntityType.
     */
    public FishTank() {

    }

    /**
     * This is the constructor read uses, with the entity type decoded from the incoming node;
     * every slot starts as Optional.empty().
     */
    public FishTank(T entity_type) {
        this.entity_type = entity_type;

    }

    /**
     * last_method is passed only to readEntityType, together with the literal name FishTank. Each
     * optional slot is read only when has reports its key, so an absent key leaves the field empty
     * instead of sending a null node to readSlot. The checked reflection exceptions can only come
     * from the IntentUtils calls, because the setters throw none.
     */
    public static FishTank read(JsonNode raw_data, Optional<String> last_method) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole object, not a child node, is the entity-type node, because write puts
        // entity-type fields and slot keys side by side at the top level.
        JsonNode entity_type_node = raw_data;
        FishTank<EntityType> result = new FishTank<>(IntentUtils.readEntityType(entity_type_node, "FishTank", last_method));
         
        // Example: input holding a room key but no device key fills only room; getDevice then
        // reports empty and write omits device.
        if (raw_data.has("device")) {
            result.setDevice(IntentUtils.readSlot(raw_data.get("device"), String.class));
        }
        if (raw_data.has("room")) {
            result.setRoom(IntentUtils.readSlot(raw_data.get("room"), String.class));
        }
        if (raw_data.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(raw_data.get("is_all_to_operate"), Boolean.class));
        }
        if (raw_data.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(raw_data.get("sub_category"), String.class));
        }
        if (raw_data.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(raw_data.get("service_entity"), String.class));
        }
        if (raw_data.has("description")) {
            result.setDescription(IntentUtils.readSlot(raw_data.get("description"), String.class));
        }
        if (raw_data.has("timing")) {
            result.setTiming(IntentUtils.readSlot(raw_data.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    /**
     * Runs the reverse of read and emits only the seven keys read looks for. The parameter is a
     * raw FishTank, so each Optional.get() returns Object and must be cast back to Slot before
     * writeSlot.
     */
    public static JsonNode write(FishTank raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are added to the entity type's own JSON, and the cast requires writeEntityType
        // to return an ObjectNode. ObjectNode.put replaces an existing field, so any slot key that
        // the entity-type output also contains ends up holding the slot value.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(raw_data.entity_type);
         
        // An empty slot is skipped, not written as null, which matches the has checks in read.
        if (raw_data.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot((Slot) raw_data.device.get()));
        }
        if (raw_data.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) raw_data.room.get()));
        }
        if (raw_data.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) raw_data.is_all_to_operate.get()));
        }
        if (raw_data.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) raw_data.sub_category.get()));
        }
        if (raw_data.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) raw_data.service_entity.get()));
        }
        if (raw_data.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) raw_data.description.get()));
        }
        if (raw_data.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) raw_data.timing.get()));
        }
        return result;
    }

    /**
     * Gives the parent IntentionEntity the stored entity type: whatever the constructor or
     * setEntityType set last.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription(){
        return description;
    }

    public Optional<Slot<String>> getDevice(){
        return device;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate(){
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom(){
        return room;
    }

    public Optional<Slot<String>> getServiceEntity(){
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory(){
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming(){
        return timing;
    }

    /**
     * Each optional setter wraps its argument with Optional.ofNullable and returns this, so calls
     * chain, e.g. new FishTank<>(t).setRoom(r).setDevice(d).
     */
    public FishTank setDescription(Slot<String> description){
        this.description=Optional.ofNullable(description);
        return this;
    }

    public FishTank setDevice(Slot<String> device){
        this.device=Optional.ofNullable(device);
        return this;
    }

    /**
     * Replaces the entity type that read installed or the constructor received. It is stored
     * as-is, without Optional.
     */
    @Required
    public FishTank setEntityType(T entity_type){
        this.entity_type=entity_type;
        return this;
    }

    public FishTank setIsAllToOperate(Slot<Boolean> is_all_to_operate){
        this.is_all_to_operate=Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public FishTank setRoom(Slot<String> room){
        this.room=Optional.ofNullable(room);
        return this;
    }

    public FishTank setServiceEntity(Slot<String> service_entity){
        this.service_entity=Optional.ofNullable(service_entity);
        return this;
    }

    public FishTank setSubCategory(Slot<String> sub_category){
        this.sub_category=Optional.ofNullable(sub_category);
        return this;
    }

    public FishTank setTiming(Slot<Miai.Datetime> timing){
        this.timing=Optional.ofNullable(timing);
        return this;
    }

    /**
     * entity json type 
     */
    public static class waterPumpStatus implements EntityType {
        /**
         * This entity type has no fields, so read discards raw_data and returns a fresh instance,
         * and write returns an empty object.
         */
        public static waterPumpStatus read(JsonNode raw_data) {
            waterPumpStatus result = new waterPumpStatus();
             
            return result;
        }
        public static ObjectNode write(waterPumpStatus raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class waterPump implements EntityType {
        /**
         * Same field-less pattern: read ignores its input, and write yields an empty ObjectNode
         * from the shared objectMapper.
         */
        public static waterPump read(JsonNode raw_data) {
            waterPump result = new waterPump();
             
            return result;
        }
        public static ObjectNode write(waterPump raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class temperature implements EntityType {
        /**
         * Field-less: the JSON content of the input has no effect on the returned instance.
         */
        public static temperature read(JsonNode raw_data) {
            temperature result = new temperature();
             
            return result;
        }
        public static ObjectNode write(temperature raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class __switch implements EntityType {
        /**
         * Field-less entity type: read discards raw_data, and write emits an empty object.
         */
        public static __switch read(JsonNode raw_data) {
            __switch result = new __switch();
             
            return result;
        }
        public static ObjectNode write(__switch raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class pumpFlux implements EntityType {
        /**
         * This slot is the only state of the entity type. It stays empty until read finds a value
         * key or setValue is called.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public pumpFlux() {

        }

        /**
         * Reads value only when the key exists. An empty JSON object therefore yields a pumpFlux
         * whose getValue is empty.
         */
        public static pumpFlux read(JsonNode raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            pumpFlux result = new pumpFlux();
             
            if (raw_data.has("value")) {
                result.setValue(IntentUtils.readSlot(raw_data.get("value"), Miai.Number.class));
            }
            return result;
        }

        /**
         * Builds a fresh object holding at most the value key. No cast is needed, unlike the outer
         * write, because raw_data is a typed pumpFlux.
         */
        public static ObjectNode write(pumpFlux raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            if (raw_data.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(raw_data.value.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getValue(){
            return value;
        }

        /**
         * Wraps the slot with Optional.ofNullable and returns this for chaining.
         */
        public pumpFlux setValue(Slot<Miai.Number> value){
            this.value=Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * entity json type 
     */
    public static class petFoodOut implements EntityType {
        /**
         * The single optional slot of this entity type, filled by read from the feeding_measure
         * key or by setFeedingMeasure.
         */
        private Optional<Slot<Miai.Number>> feeding_measure = Optional.empty();
        public petFoodOut() {

        }

        /**
         * Same shape as pumpFlux.read, but keyed on feeding_measure. Without that key, the result
         * has an empty slot.
         */
        public static petFoodOut read(JsonNode raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            petFoodOut result = new petFoodOut();
             
            if (raw_data.has("feeding_measure")) {
                result.setFeedingMeasure(IntentUtils.readSlot(raw_data.get("feeding_measure"), Miai.Number.class));
            }
            return result;
        }

        /**
         * Emits feeding_measure only when the slot is present; otherwise it returns an empty
         * object.
         */
        public static ObjectNode write(petFoodOut raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            if (raw_data.feeding_measure.isPresent()) {
                result.put("feeding_measure", IntentUtils.writeSlot(raw_data.feeding_measure.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getFeedingMeasure(){
            return feeding_measure;
        }

        /**
         * Wraps the slot with Optional.ofNullable and returns this, so it can follow read or a
         * constructor in a chain.
         */
        public petFoodOut setFeedingMeasure(Slot<Miai.Number> feeding_measure){
            this.feeding_measure=Optional.ofNullable(feeding_measure);
            return this;
        }
    }

    /**
     * entity json type 
     */
    public static class noDisturb implements EntityType {
        /**
         * Field-less: read returns a new instance regardless of input, and write returns an empty
         * object.
         */
        public static noDisturb read(JsonNode raw_data) {
            noDisturb result = new noDisturb();
             
            return result;
        }
        public static ObjectNode write(noDisturb raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class indicatorLight implements EntityType {
        /**
         * Same field-less read and write pair; nothing from raw_data is stored.
         */
        public static indicatorLight read(JsonNode raw_data) {
            indicatorLight result = new indicatorLight();
             
            return result;
        }
        public static ObjectNode write(indicatorLight raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class childLock implements EntityType {
        /**
         * Field-less entity type whose JSON form is always an empty object.
         */
        public static childLock read(JsonNode raw_data) {
            childLock result = new childLock();
             
            return result;
        }
        public static ObjectNode write(childLock raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class automaticFeeding implements EntityType {
        /**
         * Field-less: read and write exchange only an empty object.
         */
        public static automaticFeeding read(JsonNode raw_data) {
            automaticFeeding result = new automaticFeeding();
             
            return result;
        }
        public static ObjectNode write(automaticFeeding raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

    /**
     * entity json type 
     */
    public static class alarm implements EntityType {
        /**
         * Field-less, like waterPumpStatus: input ignored, empty object written.
         */
        public static alarm read(JsonNode raw_data) {
            alarm result = new alarm();
             
            return result;
        }
        public static ObjectNode write(alarm raw_data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
             
            return result;
        }
    }

}
