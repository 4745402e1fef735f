/*
 * Models a pillow intent entity: a required entity type plus seven optional slots whose JSON keys
 * match the field names. read resolves the entity type through IntentUtils under the name
 * "Pillow", then fills each slot only when its key is in the node. write reverses this, starting
 * from the entity-type object and adding each slot key only when the field is present, so absent
 * slots round-trip as absent. Nested types name the entity types; heatLevel and mode carry their
 * own optional slot, and PillowMode is the value set for mode's name.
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

public class Pillow<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every optional slot starts empty; read sets it only when the node has the key, and write
     * emits it only when it is present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * Unlike the string slots, timing is read as Miai.Datetime and is_all_to_operate as Boolean,
     * so the class passed to readSlot in read has to match each field's slot type.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Required because write hands it straight to IntentUtils.writeEntityType; the no-arg
     * constructor leaves it null until setEntityType runs.
     */
    @Required
    private T entity_type;


    public Pillow() {
    }

    public Pillow(T entityType) {
        this.entity_type = entityType;
    }

    public static Pillow read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first so the slot setters run on a constructed entity; the
        // slot reads can come in any order since each touches only its own field.
        Pillow entity = new Pillow(IntentUtils.readEntityType(node, "Pillow", entityType));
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

    public static JsonNode write(Pillow entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slots are added onto the object returned for the entity type, so slot keys and the
        // type's own keys share one JSON object, and put replaces any key of the same name already
        // there.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return node;
    }

    @Override
    protected T getDefaultEntityType() {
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

    public Pillow setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Pillow setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Pillow setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Stores through Optional.ofNullable, so write's isPresent check decides whether
     * "is_all_to_operate" appears in the output.
     */
    public Pillow setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Pillow setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Pillow setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Pillow setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Pillow setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Field-less entity type: read ignores the node and write returns an empty ObjectNode; battery
     * below follows the same shape.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class battery implements EntityType {
        public static battery read(JsonNode node) {
            return new battery();
        }

        public static ObjectNode write(battery entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class heatLevel implements EntityType {
        /**
         * Kept optional so a heatLevel read from a node without "number" writes back as an empty
         * object.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();


        /**
         * Unlike the field-less types, reads a "number" key from the node it receives, and only
         * when that key is present.
         */
        public static heatLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            heatLevel entity = new heatLevel();
            if (node.has("number")) {
                entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(heatLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                // Mirrors read: the key is written only when number is present, so absence
                // survives a read followed by a write.
                node.put("number", IntentUtils.writeSlot(entity.number.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public heatLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    public static class mode implements EntityType {
        /**
         * read passes PillowMode.class to readSlot as this slot's value type.
         */
        private Optional<Slot<PillowMode>> name = Optional.empty();


        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), PillowMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<PillowMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<PillowMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public enum PillowMode {
        @JsonEnumDefaultValue
        Sleep(0, "Sleep"),
        WakeUp(1, "WakeUp"),
        Favorite(2, "Favorite");
        
        /**
         * id runs 0 to 2 in declaration order, matching ordinal(), and name equals the constant's
         * identifier for each constant.
         */
        private int id;
        private String name;

        private PillowMode(int i, String n) {
            this.id = i;
            this.name = n;
        }

        /**
         * Linear, exact, case-sensitive match on name: "WakeUp" gives WakeUp, while "wakeup", null
         * or any unknown string returns null, because no stored name is null.
         */
        public static PillowMode find(String name) {
            for (PillowMode i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }
            return null;
        }

        public static PillowMode read(String name) {
            return find(name);
        }

        /**
         * Returns the name string, the inverse of read for each constant; a null type throws
         * NullPointerException.
         */
        public static String write(PillowMode type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
