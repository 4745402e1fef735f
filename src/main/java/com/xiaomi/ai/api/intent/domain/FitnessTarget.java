/*
 * Holds a fitness-target intent: an entity type decoded from the JSON, a required FitnessMode
 * slot, and optional goal and unit slots, reusing the Fitness enums. read takes the entity type
 * from the whole incoming object via IntentUtils.readEntityType. It then reads mode
 * unconditionally, and goal and unit only when their keys exist. write mirrors this, adding the
 * slot keys onto the object produced by writeEntityType.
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

public class FitnessTarget<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    /**
     * 实体类型
     */
    @Required
    private T entity_type;
    /**
     * 锻炼类型
     */
    @Required
    private Slot<Fitness.FitnessMode> mode;
    /**
     * 锻炼目标
     */
    private Optional<Slot<Double>> goal = Optional.empty();
    /**
     * 单位
     */
    private Optional<Slot<Fitness.UnitType>> unit = Optional.empty();
    /**
     * Leaves both required fields null; write hands each of them on without checking.
     */
    public FitnessTarget() {

    }

    public FitnessTarget(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required fields. read instead uses the one-argument form and fills mode afterwards
     * through setMode.
     */
    public FitnessTarget(T entity_type, Slot<Fitness.FitnessMode> mode) {
        this.entity_type = entity_type;
        this.mode = mode;
    }

    public static FitnessTarget read(JsonNode raw_data, Optional<String> last_method) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode entity_type_node = raw_data;
        FitnessTarget<EntityType> result = new FitnessTarget<>(IntentUtils.readEntityType(entity_type_node, "FitnessTarget", last_method));
        // mode has no has check because it is required. If the key is missing, get returns null
        // and readSlot receives that null.
        result.setMode(IntentUtils.readSlot(raw_data.get("mode"), Fitness.FitnessMode.class));
        if (raw_data.has("goal")) {
            result.setGoal(IntentUtils.readSlot(raw_data.get("goal"), Double.class));
        }
        if (raw_data.has("unit")) {
            result.setUnit(IntentUtils.readSlot(raw_data.get("unit"), Fitness.UnitType.class));
        }
        return result;
    }

    public static JsonNode write(FitnessTarget raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are put into the entity type's own object, so a mode, goal or unit field in
        // the writeEntityType output would be replaced.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(raw_data.entity_type);
        result.put("mode", IntentUtils.writeSlot(raw_data.mode));
        if (raw_data.goal.isPresent()) {
            result.put("goal", IntentUtils.writeSlot((Slot) raw_data.goal.get()));
        }
        if (raw_data.unit.isPresent()) {
            result.put("unit", IntentUtils.writeSlot((Slot) raw_data.unit.get()));
        }
        return result;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored entity type, unlike Fitness, which creates a general each time.
        return this.entity_type;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    public Optional<Slot<Double>> getGoal(){
        return goal;
    }

    @Required
    public Slot<Fitness.FitnessMode> getMode(){
        return mode;
    }

    public Optional<Slot<Fitness.UnitType>> getUnit(){
        return unit;
    }

    @Required
    public FitnessTarget setEntityType(T entity_type){
        this.entity_type=entity_type;
        return this;
    }

    public FitnessTarget setGoal(Slot<Double> goal){
        this.goal=Optional.ofNullable(goal);
        return this;
    }

    /**
     * Stored without Optional, because write always emits mode.
     */
    @Required
    public FitnessTarget setMode(Slot<Fitness.FitnessMode> mode){
        this.mode=mode;
        return this;
    }

    public FitnessTarget setUnit(Slot<Fitness.UnitType> unit){
        this.unit=Optional.ofNullable(unit);
        return this;
    }

}
