/*
 * Maps a dryer intent between a Jackson JSON tree and a typed object, using the same seven
 * optional top-level slots and the same flow as Doorbell. The entity type is resolved under the
 * name "Dryer", each slot key found in the tree is copied in, and write adds back each slot that
 * holds a value. DryerMode lists named modes with numeric ids and converts names to constants and
 * back. Of the nested entity types, only mode carries data, an optional DryerMode value; leftTime,
 * childLock and __switch are empty.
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

public class Dryer<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot is guarded by has(), so a tree with none of the slot keys produces an object
     * whose seven slots all stay empty. For example, a tree with only "timing" fills just timing,
     * read as Miai.Datetime.
     */
    public static Dryer read(JsonNode tree, Optional<String> metadata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Dryer intentionEntity = new Dryer(IntentUtils.readEntityType(tree, "Dryer", metadata));
        if (tree.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(tree.get("device"), String.class));
        }
        if (tree.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(tree.get("room"), String.class));
        }
        if (tree.has("is_all_to_operate")) {
            intentionEntity.setIsAllToOperate(IntentUtils.readSlot(tree.get("is_all_to_operate"), Boolean.class));
        }
        if (tree.has("sub_category")) {
            intentionEntity.setSubCategory(IntentUtils.readSlot(tree.get("sub_category"), String.class));
        }
        if (tree.has("service_entity")) {
            intentionEntity.setServiceEntity(IntentUtils.readSlot(tree.get("service_entity"), String.class));
        }
        if (tree.has("description")) {
            intentionEntity.setDescription(IntentUtils.readSlot(tree.get("description"), String.class));
        }
        if (tree.has("timing")) {
            intentionEntity.setTiming(IntentUtils.readSlot(tree.get("timing"), Miai.Datetime.class));
        }
        return intentionEntity;
    }

    /**
     * Slots go onto the node returned for the entity type, which the cast requires to be an object
     * node; put replaces any key of the same name already there. The (Slot) casts follow from the
     * raw Dryer parameter, whose Optional fields erase, so get() returns Object.
     */
    public static JsonNode write(Dryer intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNodes = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.device.isPresent()){
            jsonNodes.put("device", IntentUtils.writeSlot((Slot) intentionEntity.device.get()));
        }
        if (intentionEntity.room.isPresent()){
            jsonNodes.put("room", IntentUtils.writeSlot((Slot) intentionEntity.room.get()));
        }
        if (intentionEntity.is_all_to_operate.isPresent()){
            jsonNodes.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intentionEntity.is_all_to_operate.get()));
        }
        if (intentionEntity.sub_category.isPresent()){
            jsonNodes.put("sub_category", IntentUtils.writeSlot((Slot) intentionEntity.sub_category.get()));
        }
        if (intentionEntity.service_entity.isPresent()){
            jsonNodes.put("service_entity", IntentUtils.writeSlot((Slot) intentionEntity.service_entity.get()));
        }
        if (intentionEntity.description.isPresent()){
            jsonNodes.put("description", IntentUtils.writeSlot((Slot) intentionEntity.description.get()));
        }
        if (intentionEntity.timing.isPresent()){
            jsonNodes.put("timing", IntentUtils.writeSlot((Slot) intentionEntity.timing.get()));
        }
        return jsonNodes;
    }

    /**
     * Null after the no-arg constructor until setEntityType runs; both getEntityType and
     * currentEntityType return it as is.
     */
    @Required
    private T entity_type;
    /**
     * Slots default to empty and are filled only by read or by the chained setters, each of which
     * wraps its argument with Optional.ofNullable and returns this.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    @Required
    public Dryer setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Dryer setDevice(Slot<String> newDevice) {
        this.device = Optional.ofNullable(newDevice);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Dryer setRoom(Slot<String> newRoom) {
        this.room = Optional.ofNullable(newRoom);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Dryer setIsAllToOperate(Slot<Boolean> newIsAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(newIsAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Dryer setSubCategory(Slot<String> newSubCategory) {
        this.sub_category = Optional.ofNullable(newSubCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Dryer setServiceEntity(Slot<String> newServiceEntity) {
        this.service_entity = Optional.ofNullable(newServiceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Dryer setDescription(Slot<String> newDescription) {
        this.description = Optional.ofNullable(newDescription);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Dryer setTiming(Slot<Miai.Datetime> newTiming) {
        this.timing = Optional.ofNullable(newTiming);
        return this;
    }

    public Dryer() {
    }

    /**
     * Stores the entity type only; slots are added afterwards through the setters.
     */
    public Dryer(T entityType) {
        this.entity_type = entityType;
    }

    public enum DryerMode {
        /**
         * Jackson maps an unrecognized name to DailyDry only when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE. find and read do not use this default and
         * return null instead.
         */
        @JsonEnumDefaultValue
        DailyDry(1, "DailyDry"),
        QuickDry(2, "QuickDry"),
        HeavyDry(3, "HeavyDry"),
        DownCoat(4, "DownCoat"),
        UserDefine(5, "UserDefine"),
        Cotton(6, "Cotton"),
        Synthetic(7, "Synthetic"),
        Shirt(8, "Shirt"),
        Wool(9, "Wool"),
        BabyCare(10, "BabyCare"),
        Silk(11, "Silk"),
        Jacket(12, "Jacket"),
        Underwear(13, "Underwear"),
        Degerming(14, "Degerming"),
        ColdAir(15, "ColdAir"),
        Timing(16, "Timing"),
        Towel(17, "Towel"),
        Jeans(18, "Jeans"),
        Bedding(19, "Bedding"),
        SmallClothes(20, "SmallClothes"),
        Heat(21, "Heat");

        /**
         * Ids run from 1 to 21 in declaration order, so each id equals ordinal() + 1, and every
         * name equals its constant's identifier.
         */
        private int id;
        private String name;

        DryerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan over all 21 constants compares the stored name with equals, so matching is
         * case-sensitive: find("Wool") returns Wool with id 9, while find("wool"), an unknown name
         * or null returns null. Because each stored name is a non-null literal, a null argument
         * simply fails every comparison.
         */
        public static DryerMode find(String name){
          DryerMode[] constants = DryerMode.values();
          for (DryerMode entry : constants) {
              if (entry.name.equals(name)) {
                  return entry;
              }
          }
          return null;
        }

        /**
         * Delegates to find, so it also yields null for names that match no constant.
         */
        public static DryerMode read(String name) {
            return find(name);
        }
        /**
         * Returns the stored name, which equals the constant's identifier; a null type throws
         * NullPointerException at getName.
         */
        public static String write(DryerMode type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    public static class mode implements EntityType {

        /**
         * value is set only when the tree has the key, and readSlot is given DryerMode.class as
         * the slot's value type.
         */
        public static mode read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            if (tree.has("value")) {
                entityType.setValue(IntentUtils.readSlot(tree.get("value"), DryerMode.class));
            }
            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            // Emits "value" only when a slot is held, so reading and then writing a tree without
            // that key yields an empty object node.
            if (entityType.value.isPresent()){
                jsonNodes.put("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return jsonNodes;
        }

        private Optional<Slot<DryerMode>> value = Optional.empty();

        public Optional<Slot<DryerMode>> getValue() {
            return value;
        }

        public mode setValue(Slot<DryerMode> newValue) {
            this.value = Optional.ofNullable(newValue);
            return this;
        }

    }

    /**
     * leftTime, childLock and __switch share one shape: no fields, read ignores the tree, and
     * write returns a new empty object node.
     */
    public static class leftTime implements EntityType {

        public static leftTime read(JsonNode tree) {
            leftTime entityType = new leftTime();
            return entityType;
        }

        public static ObjectNode write(leftTime entityType) {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            return jsonNodes;
        }

    }

    public static class childLock implements EntityType {

        public static childLock read(JsonNode tree) {
            childLock entityType = new childLock();
            return entityType;
        }

        public static ObjectNode write(childLock entityType) {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            return jsonNodes;
        }

    }

    public static class __switch implements EntityType {

        public static __switch read(JsonNode tree) {
            __switch entityType = new __switch();
            return entityType;
        }

        public static ObjectNode write(__switch entityType) {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            return jsonNodes;
        }

    }

}
