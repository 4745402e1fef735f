/*
 * Maps a doorbell intent between a Jackson JSON tree and a typed object. read asks IntentUtils for
 * the entity type under the name "Doorbell", builds the object around it, then copies in each of
 * seven optional slots whose key is present in the tree. write does the reverse: it starts from
 * the node produced for the entity type and adds one key per slot that holds a value. Both
 * directions use the snake_case field names as keys, so a tree that is read and written back keeps
 * the same slot keys. The nested battery type carries no data.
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

public class Doorbell<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The whole tree goes to readEntityType along with the metadata, and the slot keys are then
     * looked up at the top level of that same tree. Each setter call is guarded by has(), so a
     * missing key leaves the field at its empty default instead of handing a null node to
     * readSlot. For example, a tree holding only "room" yields an object where only getRoom()
     * reports a value.
     */
    public static Doorbell read(JsonNode tree, Optional<String> metadata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Doorbell intentionEntity = new Doorbell(IntentUtils.readEntityType(tree, "Doorbell", metadata));
        if (tree.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(tree.get("device"), String.class));
        }
        if (tree.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(tree.get("room"), String.class));
        }
        if (tree.has("is_all_to_operate")) {
            // is_all_to_operate is read as Boolean, unlike the String slots around it, to match
            // its Slot<Boolean> field; timing is likewise read as Miai.Datetime.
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
     * Slots are added onto the entity type's own node rather than a new one, so the cast requires
     * writeEntityType to return an object node, and put replaces any key of the same name already
     * there. The (Slot) casts are needed because the parameter is the raw type Doorbell, whose
     * fields erase to raw Optional, so get() returns Object.
     */
    public static JsonNode write(Doorbell intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
     * Left null by the no-arg constructor until setEntityType is called; write passes it straight
     * to writeEntityType.
     */
    @Required
    private T entity_type;
    /**
     * Each optional slot starts empty. read fills one only when its key is in the tree, and write
     * emits it only when isPresent() reports a value.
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

    /**
     * Returns the same stored value as getEntityType, so it is null for an object built with the
     * no-arg constructor that has not yet been given a type.
     */
    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    @Required
    public Doorbell setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Setters wrap the argument with Optional.ofNullable and return this, so calls can be chained,
     * e.g. new Doorbell(t).setRoom(r).setDevice(d).
     */
    public Doorbell setDevice(Slot<String> newDevice) {
        this.device = Optional.ofNullable(newDevice);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Doorbell setRoom(Slot<String> newRoom) {
        this.room = Optional.ofNullable(newRoom);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Doorbell setIsAllToOperate(Slot<Boolean> newIsAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(newIsAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Doorbell setSubCategory(Slot<String> newSubCategory) {
        this.sub_category = Optional.ofNullable(newSubCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Doorbell setServiceEntity(Slot<String> newServiceEntity) {
        this.service_entity = Optional.ofNullable(newServiceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Doorbell setDescription(Slot<String> newDescription) {
        this.description = Optional.ofNullable(newDescription);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Doorbell setTiming(Slot<Miai.Datetime> newTiming) {
        this.timing = Optional.ofNullable(newTiming);
        return this;
    }

    public Doorbell() {
    }

    public Doorbell(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Holds no fields: read ignores the tree and write returns a new empty object node, so only
     * which class is chosen distinguishes it.
     */
    public static class battery implements EntityType {

        public static battery read(JsonNode tree) {
            battery entityType = new battery();
            return entityType;
        }

        public static ObjectNode write(battery entityType) {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            return jsonNodes;
        }

    }

}
