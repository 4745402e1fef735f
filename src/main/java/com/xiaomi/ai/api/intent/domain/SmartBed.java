/*
 * Models a smart-bed request as seven optional slots plus a required entity type of generic type
 * T, and converts it to and from a Jackson object. The slots are device, room, an all-devices
 * flag, sub-category, service entity, description and a timing datetime. read first resolves the
 * entity type from the node through IntentUtils and then fills each slot whose key exists. write
 * starts from the node produced for the entity type and adds the present slots to it. The nested
 * classes are entity-type shapes for mode, leg-rest angle, hardness, child lock and backrest
 * angle, and the two enums give the named mode and hardness values.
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

public class SmartBed<T extends EntityType> extends IntentionEntity<T, general>
{
    /**
     * Read with Boolean.class, unlike the string slots, so its slot holds a Boolean.
     */
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    /**
     * Read with Miai.Datetime as the value type.
     */
    private Optional<Slot<Miai.Datetime>> timing;
    /**
     * A plain field with no Optional wrapper, unlike the slots. The no-argument constructor leaves
     * it null, and createEntityType and write then pass that null on.
     */
    @Required
    private T entity_type;
    
    /**
     * Leaves every slot empty and entity_type unset. setEntityType is the only way to supply it
     * afterwards, and write builds its output from it.
     */
    public SmartBed() {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }
    
    /**
     * Same empty slots as the no-argument constructor, with the entity type fixed up front; read
     * uses this form.
     */
    public SmartBed(final T entity_type) {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
        this.entity_type = entity_type;
    }
    
    /**
     * The entity type is resolved first: the whole node, the name "SmartBed" and the optional
     * argument all go to IntentUtils.readEntityType. Only then are the slot keys checked. A key
     * absent from the node leaves its slot empty, so a node holding only device and timing yields
     * an instance where room, description and the other slots report empty.
     */
    public static SmartBed read(final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SmartBed smartBed = new SmartBed<>(IntentUtils.readEntityType(jsonNode, "SmartBed", optional));
        if (jsonNode.has("device")) {
            smartBed.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            smartBed.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            smartBed.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            smartBed.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            smartBed.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            smartBed.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            smartBed.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return smartBed;
    }
    
    public static JsonNode write(final SmartBed smartBed) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node written for the entity type is cast to ObjectNode and used as the base, so the
        // slot keys are added alongside whatever writeEntityType produced. A non-object result
        // would make this cast throw ClassCastException.
        final ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(smartBed.entity_type);
        // Present slots are added in this order: device, room, is_all_to_operate, sub_category,
        // service_entity, description, timing. That order sets the key order of the output object,
        // and empty slots are left out entirely.
        if (smartBed.device.isPresent()) {
            objectNode.put("device", IntentUtils.writeSlot((Slot) smartBed.device.get()));
        }
        if (smartBed.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) smartBed.room.get()));
        }
        if (smartBed.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) smartBed.is_all_to_operate.get()));
        }
        if (smartBed.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) smartBed.sub_category.get()));
        }
        if (smartBed.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) smartBed.service_entity.get()));
        }
        if (smartBed.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) smartBed.description.get()));
        }
        if (smartBed.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) smartBed.timing.get()));
        }
        return objectNode;
    }
    
    @Override
    protected T createEntityType() {
        return this.entity_type;
    }
    
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }
    
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }
    
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }
    
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }
    
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }
    
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }
    
    public SmartBed setDescription(final Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }
    
    public SmartBed setDevice(final Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }
    
    /**
     * Replaces the entity type directly, null included, because there is no Optional wrapper here;
     * returns this for chaining.
     */
    @Required
    public SmartBed setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    
    /**
     * Like every setter here, wraps the slot with ofNullable and returns this so calls chain.
     */
    public SmartBed setIsAllToOperate(final Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }
    
    public SmartBed setRoom(final Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }
    
    public SmartBed setServiceEntity(final Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }
    
    public SmartBed setSubCategory(final Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }
    
    public SmartBed setTiming(final Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }
    
    /**
     * Entity-type shape carrying one optional name slot whose value is a SmartBedMode; read and
     * write mirror each other and keep the name key only when it is present.
     */
    public static class mode implements EntityType
    {
        private Optional<Slot<SmartBedMode>> name;
        
        public mode() {
            this.name = Optional.empty();
        }
        
        /**
         * A node without name yields a mode whose name is empty; otherwise IntentUtils.readSlot
         * converts it with SmartBedMode as the value type.
         */
        public static mode read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mode mode = new mode();
            if (jsonNode.has("name")) {
                mode.setName(IntentUtils.readSlot(jsonNode.get("name"), SmartBedMode.class));
            }
            return mode;
        }
        
        /**
         * Returns ObjectNode rather than JsonNode and passes the typed slot straight to writeSlot,
         * without the raw Slot cast the outer write uses.
         */
        public static ObjectNode write(final mode mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return objectNode;
        }
        
        public Optional<Slot<SmartBedMode>> getName() {
            return this.name;
        }
        
        public mode setName(final Slot<SmartBedMode> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }
    
    /**
     * Entity-type shape for a leg-rest angle: one optional numeric slot under the key value, read
     * as Miai.Number and omitted from the output when empty.
     */
    public static class legRestAngle implements EntityType
    {
        private Optional<Slot<Miai.Number>> value;
        
        public legRestAngle() {
            this.value = Optional.empty();
        }
        
        public static legRestAngle read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final legRestAngle legRestAngle = new legRestAngle();
            if (jsonNode.has("value")) {
                legRestAngle.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return legRestAngle;
        }
        
        public static ObjectNode write(final legRestAngle legRestAngle) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (legRestAngle.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(legRestAngle.value.get()));
            }
            return objectNode;
        }
        
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }
        
        public legRestAngle setValue(final Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }
    
    /**
     * Same layout as mode, except that the name slot holds a SmartBedHardness and is read with
     * that enum as its value type.
     */
    public static class hardness implements EntityType
    {
        private Optional<Slot<SmartBedHardness>> name;
        
        public hardness() {
            this.name = Optional.empty();
        }
        
        public static hardness read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final hardness hardness = new hardness();
            if (jsonNode.has("name")) {
                hardness.setName(IntentUtils.readSlot(jsonNode.get("name"), SmartBedHardness.class));
            }
            return hardness;
        }
        
        public static ObjectNode write(final hardness hardness) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (hardness.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(hardness.name.get()));
            }
            return objectNode;
        }
        
        public Optional<Slot<SmartBedHardness>> getName() {
            return this.name;
        }
        
        public hardness setName(final Slot<SmartBedHardness> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }
    
    /**
     * Entity-type shape with no fields. read ignores the node's content and returns a new
     * instance, and write produces an empty object, so there is no state to carry across a round
     * trip.
     */
    public static class childLock implements EntityType
    {
        public static childLock read(final JsonNode jsonNode) {
            return new childLock();
        }
        
        public static ObjectNode write(final childLock childLock) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
    
    /**
     * Same layout as legRestAngle: one optional Miai.Number slot under value, left out of the
     * output when empty.
     */
    public static class backrestAngle implements EntityType
    {
        private Optional<Slot<Miai.Number>> value;
        
        public backrestAngle() {
            this.value = Optional.empty();
        }
        
        public static backrestAngle read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final backrestAngle backrestAngle = new backrestAngle();
            if (jsonNode.has("value")) {
                backrestAngle.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return backrestAngle;
        }
        
        public static ObjectNode write(final backrestAngle backrestAngle) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (backrestAngle.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(backrestAngle.value.get()));
            }
            return objectNode;
        }
        
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }
        
        public backrestAngle setValue(final Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }
    
    /**
     * Hardness levels with ids 1 to 3 and names equal to the constant names. Soft carries
     * Jackson's JsonEnumDefaultValue marker, which Jackson uses as the fallback for unknown input
     * only when its read-unknown-enum-as-default feature is on. find and read below do not use
     * that marker and return null instead.
     */
    public enum SmartBedHardness
    {
        @JsonEnumDefaultValue
        Soft(1, "Soft"), 
        Medium(2, "Medium"), 
        Hard(3, "Hard");
        
        private int id;
        private String name;
        
        private SmartBedHardness(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Scans the constants in order and compares names with equals, so matching is
         * case-sensitive. find("Medium") returns Medium (id 2), while find("medium"), an unknown
         * string or null all return null.
         */
        public static SmartBedHardness find(final String s) {
            for (final SmartBedHardness smartBedHardness : values()) {
                if (smartBedHardness.name.equals(s)) {
                    return smartBedHardness;
                }
            }
            return null;
        }
        
        /**
         * Delegates to find, so a string that names no constant becomes null rather than an
         * exception.
         */
        public static SmartBedHardness read(final String name) {
            return find(name);
        }
        
        /**
         * Emits the stored name, so write(Hard) gives "Hard", and reading "Hard" gives Hard back.
         */
        public static String write(final SmartBedHardness smartBedHardness) {
            return smartBedHardness.getName();
        }
        
        /**
         * The id is fixed per constant and is not the ordinal: Soft has id 1 but ordinal 0.
         */
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
    }
    
    /**
     * Bed modes with ids 1 to 8; Reading carries JsonEnumDefaultValue, and each name matches its
     * constant name exactly.
     */
    public enum SmartBedMode
    {
        @JsonEnumDefaultValue
        Reading(1, "Reading"), 
        Tv(2, "Tv"), 
        ZeroGravity(3, "ZeroGravity"), 
        LieFlat(4, "LieFlat"), 
        AntiSnoring(5, "AntiSnoring"), 
        Idle(6, "Idle"), 
        Smart(7, "Smart"), 
        Yoga(8, "Yoga");
        
        private int id;
        private String name;
        
        private SmartBedMode(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * The same case-sensitive scan as SmartBedHardness.find. find("ZeroGravity") gives
         * ZeroGravity with id 3, while find("zerogravity") or find(null) gives null.
         */
        public static SmartBedMode find(final String s) {
            for (final SmartBedMode smartBedMode : values()) {
                if (smartBedMode.name.equals(s)) {
                    return smartBedMode;
                }
            }
            return null;
        }
        
        public static SmartBedMode read(final String name) {
            return find(name);
        }
        
        /**
         * Returns the name text, which read maps back to the same constant for every value.
         */
        public static String write(final SmartBedMode smartBedMode) {
            return smartBedMode.getName();
        }
        
        /**
         * Ids run from 1 to 8 in declaration order, each one more than the ordinal; for example,
         * Yoga has id 8 and ordinal 7.
         */
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
    }
}
