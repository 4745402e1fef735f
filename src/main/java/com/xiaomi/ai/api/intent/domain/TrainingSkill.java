/*
 * Models a TrainingSkill intent whose entity type is one of three field-less markers, plus up to
 * five optional slots, and converts it to and from Jackson JSON. read() first builds the instance
 * from the entity type that IntentUtils.readEntityType extracts under the name "TrainingSkill",
 * then copies each slot key only when the JSON has it. write() does the reverse: it starts from
 * the node written for the entity type and adds a key only for slots that are present. The two
 * nested enums give the allowed values of the intent_type and location_type slots and map them to
 * and from their string names.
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

public class TrainingSkill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marker entity type with no state: read ignores its JSON and write yields an empty object, so
     * a round trip carries nothing beyond the type itself; personal and scene follow the same
     * pattern.
     */
    public static class __public implements EntityType {

        public static __public read(JsonNode json) {
            return new __public();
        }

        public static ObjectNode write(__public entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class personal implements EntityType {

        public static personal read(JsonNode json) {
            return new personal();
        }

        public static ObjectNode write(personal entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class scene implements EntityType {

        public static scene read(JsonNode json) {
            return new scene();
        }

        public static ObjectNode write(scene entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static TrainingSkill read(JsonNode json, Optional<String> sessionId)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot so the instance exists to receive the
        // setters; sessionId is only passed through to readEntityType.
        TrainingSkill result = new TrainingSkill(IntentUtils.readEntityType(json, "TrainingSkill", sessionId));
        // Each optional key is checked with has(), so absent keys leave the field as
        // Optional.empty() and write() later skips them; an explicit JSON null still passes has()
        // and reaches readSlot.
        if (json.has("intent_type")) {
            result.setIntentType(IntentUtils.readSlot(json.get("intent_type"), TrainingSkill.IntentType.class));
        }
        if (json.has("skill_id")) {
            result.setSkillId(IntentUtils.readSlot(json.get("skill_id"), String.class));
        }
        if (json.has("skill_name")) {
            result.setSkillName(IntentUtils.readSlot(json.get("skill_name"), String.class));
        }
        if (json.has("location_type")) {
            result.setLocationType(IntentUtils.readSlot(json.get("location_type"), TrainingSkill.LocationType.class));
        }
        if (json.has("location_name")) {
            result.setLocationName(IntentUtils.readSlot(json.get("location_name"), String.class));
        }
        return result;
    }

    public static JsonNode write(TrainingSkill entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; any other node type would throw
        // ClassCastException before slots are added.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // The raw (Slot) casts drop the generic type so one writeSlot call serves every slot type;
        // only present slots become keys, mirroring the has() checks in read().
        if (entity.intent_type.isPresent()) {
            json.put("intent_type", IntentUtils.writeSlot((Slot) entity.intent_type.get()));
        }
        if (entity.skill_id.isPresent()) {
            json.put("skill_id", IntentUtils.writeSlot((Slot) entity.skill_id.get()));
        }
        if (entity.skill_name.isPresent()) {
            json.put("skill_name", IntentUtils.writeSlot((Slot) entity.skill_name.get()));
        }
        if (entity.location_type.isPresent()) {
            json.put("location_type", IntentUtils.writeSlot((Slot) entity.location_type.get()));
        }
        if (entity.location_name.isPresent()) {
            json.put("location_name", IntentUtils.writeSlot((Slot) entity.location_name.get()));
        }
        return json;
    }

    /**
     * Hands the stored entity type to IntentionEntity; it is null when the no-arg constructor is
     * used and setEntityType has not been called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;
    /**
     * Every optional slot starts as Optional.empty(), so a freshly built instance writes only its
     * entity type.
     */
    private Optional<Slot<IntentType>> intent_type = Optional.empty();
    private Optional<Slot<String>> skill_id = Optional.empty();
    private Optional<Slot<String>> skill_name = Optional.empty();
    private Optional<Slot<LocationType>> location_type = Optional.empty();
    private Optional<Slot<String>> location_name = Optional.empty();

    public TrainingSkill() {
    }

    public TrainingSkill(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public TrainingSkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<IntentType>> getIntentType() {
        return this.intent_type;
    }

    /**
     * Setters wrap the slot with Optional.ofNullable and return this so calls can be chained;
     * read() makes one such call per key found.
     */
    public TrainingSkill setIntentType(Slot<IntentType> intent_type) {
        this.intent_type = Optional.ofNullable(intent_type);
        return this;
    }

    public Optional<Slot<String>> getSkillId() {
        return this.skill_id;
    }

    public TrainingSkill setSkillId(Slot<String> skill_id) {
        this.skill_id = Optional.ofNullable(skill_id);
        return this;
    }

    public Optional<Slot<String>> getSkillName() {
        return this.skill_name;
    }

    public TrainingSkill setSkillName(Slot<String> skill_name) {
        this.skill_name = Optional.ofNullable(skill_name);
        return this;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return this.location_type;
    }

    public TrainingSkill setLocationType(Slot<LocationType> location_type) {
        this.location_type = Optional.ofNullable(location_type);
        return this;
    }

    public Optional<Slot<String>> getLocationName() {
        return this.location_name;
    }

    public TrainingSkill setLocationName(Slot<String> location_name) {
        this.location_name = Optional.ofNullable(location_name);
        return this;
    }


    //枚举列表
    public static enum LocationType {
        /**
         * Jackson uses Default as the fallback for unrecognised names when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on; find() has no such fallback.
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Home(1, "Home"),
        Car(2, "Car");
        private String name;
        private int id;

        LocationType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan of values() comparing stored names: find("Car") returns Car,
         * while find("car"), an unknown name or null returns null, since equals(null) is false.
         */
        public static TrainingSkill.LocationType find(String name) {
            TrainingSkill.LocationType[] types = values();
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                TrainingSkill.LocationType entity = types[i];
                if (entity.name.equals(name)) {
                    return entity;
                }
            }

            return null;
        }

        public static TrainingSkill.LocationType read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, which equals the constant's identifier here, so write(Home)
         * gives "Home"; the argument must not be null.
         */
        public static String write(TrainingSkill.LocationType entity) {
            return entity.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
    /**
     * Unlike LocationType there is no Default constant, so Open, with id 1, is the Jackson
     * fallback, and ids start at 1.
     */
    public static enum IntentType {
        @JsonEnumDefaultValue
        Open(1, "Open"),
        Inform(2, "Inform");
        private String name;
        private int id;

        IntentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same lookup as LocationType.find: exact name match or null, so find("Inform") gives
         * Inform and find("inform") gives null.
         */
        public static TrainingSkill.IntentType find(String name) {
            TrainingSkill.IntentType[] types = values();
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                TrainingSkill.IntentType entity = types[i];
                if (entity.name.equals(name)) {
                    return entity;
                }
            }

            return null;
        }

        public static TrainingSkill.IntentType read(String name) {
            return find(name);
        }

        public static String write(TrainingSkill.IntentType entity) {
            return entity.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
