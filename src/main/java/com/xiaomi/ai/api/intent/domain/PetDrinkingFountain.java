/*
 * Carries an intent for a pet drinking fountain with seven optional slots, device, room,
 * is_all_to_operate, sub_category, service_entity, description and timing, and a required
 * entity_type. read resolves the entity type through IntentUtils.readEntityType under the name
 * PetDrinkingFountain, then sets each slot only when its key is present. write starts from the
 * output of IntentUtils.writeEntityType and adds each slot that holds a value. The nested
 * DrinkingMode enum maps mode names to ids. Of the nested entity types, __switch and filterLife
 * have no fields and mode carries an optional DrinkingMode slot.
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

/**
 * 意图,依赖于父类{@link IntentionEntity}
 */
public class PetDrinkingFountain<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot defaults to Optional.empty, so an instance with only an entity type writes out
     * just the entity type's JSON.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The only required member. The no-arg constructor leaves it null, and write passes it
     * straight to writeEntityType.
     */
    @Required
    private T entity_type;


    public PetDrinkingFountain() {
    }

    public PetDrinkingFountain(T entity_type) {
        this.entity_type = entity_type;
    }

    public Optional<Slot<String>> getDescription() { return description; }

    public Optional<Slot<String>> getDevice() { return device; }

    @Required
    public T getEntityType() { return entity_type; }

    public Optional<Slot<Boolean>> getIsAllToOperate() { return is_all_to_operate; }

    public Optional<Slot<String>> getRoom() { return room; }

    public Optional<Slot<String>> getServiceEntity() { return service_entity; }

    public Optional<Slot<String>> getSubCategory() { return sub_category; }

    public Optional<Slot<Miai.Datetime>> getTiming() { return timing; }

    public PetDrinkingFountain setDescription(Slot<String> description) {
        // ofNullable lets a null argument reset the slot to empty, which drops the key from
        // write's output; the other optional setters behave the same way.
        this.description = Optional.ofNullable(description);
        return this;
    }

    public PetDrinkingFountain setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public PetDrinkingFountain setEntityType(T entity) {
        this.entity_type = entity;
        return this;
    }

    public PetDrinkingFountain setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public PetDrinkingFountain setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public PetDrinkingFountain setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public PetDrinkingFountain setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public PetDrinkingFountain setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public static PetDrinkingFountain read(JsonNode node, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type comes first as the constructor argument. Every later key is guarded by
        // has(), so an input that holds only entity-type fields yields an instance with all seven
        // slots empty.
        PetDrinkingFountain entity = new PetDrinkingFountain(IntentUtils.readEntityType(node, "PetDrinkingFountain", optional));

        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return entity;
    }

    public static JsonNode write(PetDrinkingFountain entity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);

        // Each present slot is cast to the raw Slot type for writeSlot and put into the entity
        // type's object, replacing any field of the same name already there.
        if (entity.device.isPresent()) {
            objectNode.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }

        if (entity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }

        if (entity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }

        if (entity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }

        if (entity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }

        if (entity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }

        if (entity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }

        return objectNode;
    }

    /**
     * Returns the stored entity_type, which is null if it was never set.
     */
    @Override
    protected T resolveEntityType() { return entity_type; }


    public enum DrinkingMode {
        @JsonEnumDefaultValue
        Smart(1, "Smart"), Common(2, "Common"), Circle(3, "Circle");

        private int id;

        private String name;


        DrinkingMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates to find, so an unknown name yields null rather than Smart.
         */
        public static PetDrinkingFountain.DrinkingMode read(String name) {
            return DrinkingMode.find(name);
        }

        /**
         * Emits the name string, for example Common becomes "Common". A null value throws
         * NullPointerException from the getName call.
         */
        public static String write(PetDrinkingFountain.DrinkingMode value) { return value.getName(); }

        /**
         * Linear, case-sensitive match on the stored name. find("Circle") returns Circle with id
         * 3, while find("circle") and find(null) both return null because String.equals is false
         * for them.
         */
        public static PetDrinkingFountain.DrinkingMode find(String name) {
            for (PetDrinkingFountain.DrinkingMode p : DrinkingMode.values()) {
                if (p.name.equals(name)) {
                    return p;
                }
            }
            return null;
        }

        public int getId() { return id; }

        public String getName() { return name; }

    }



    /**
     * Marker entity type with no fields: read ignores the node and write returns an empty object.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node) {
            __switch entity = new __switch();



            return entity;
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();



            return node;
        }

    }


    /**
     * Entity type that carries a drinking mode as an optional slot, read and written under the key
     * name.
     */
    public static class mode implements EntityType {

        private Optional<Slot<PetDrinkingFountain.DrinkingMode>> name = Optional.empty();


        public Optional<Slot<PetDrinkingFountain.DrinkingMode>> getName() { return name; }

        public mode setName(Slot<PetDrinkingFountain.DrinkingMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static mode read(JsonNode node) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();

            // Without a name key the slot stays empty, and write then emits an empty object.
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), PetDrinkingFountain.DrinkingMode.class));
            }

            return entity;
        }

        public static ObjectNode write(mode entity) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                // Here the slot goes to writeSlot without a raw cast, because name is already
                // typed as an Optional of Slot of DrinkingMode.
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return objectNode;
        }

    }



    /**
     * Another field-less marker. Any input fields are dropped on a round trip through read and
     * write.
     */
    public static class filterLife implements EntityType {

        public static filterLife read(JsonNode node) {
            filterLife entity = new filterLife();



            return entity;
        }

        public static ObjectNode write(filterLife entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();



            return node;
        }

    }

}
