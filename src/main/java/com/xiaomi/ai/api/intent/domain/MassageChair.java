/*
 * Models a massage-chair intent entity and converts it to and from Jackson JSON trees. read gets
 * the entity type from IntentUtils.readEntityType under the label "MassageChair", then copies in
 * the seven optional slots the node contains. write starts from the JSON of that entity type and
 * appends the present slots. The nested classes are the possible entity types: some are bare
 * markers, while mode, massageStrength and backrestAngle carry one slot each. The Manipulation
 * enum lists the values a mode name slot can hold and maps between constants and their strings.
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

public class MassageChair<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slots start empty and are written only when present, so absent keys do not appear in the
     * output.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Required, yet the no-arg constructor leaves it null; createEntityType, getEntityType and
     * write all use whatever is stored here.
     */
    @Required
    private T entity_type;

    public MassageChair() {
    }

    public MassageChair(T entityType) {
        entity_type = entityType;
    }

    /**
     * entityId is only forwarded to readEntityType. Each key is tested with has(), so an absent
     * key leaves its slot empty, while a key holding JSON null is still passed to readSlot.
     */
    public static MassageChair read(JsonNode node, Optional<String> entityId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MassageChair entity = new MassageChair(IntentUtils.readEntityType(node, "MassageChair", entityId));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is the only Boolean slot; the others are strings, except timing,
            // which is read as Miai.Datetime.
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

    /**
     * The cast requires writeEntityType to return an ObjectNode, otherwise ClassCastException is
     * thrown. Slot keys are added after the entity-type fields, so a clashing name would replace
     * that field's value.
     */
    public static JsonNode write(MassageChair entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return result;
    }

    /**
     * Returns the stored entity type without creating one, so it is null until a constructor
     * argument or setEntityType provides it.
     */
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public MassageChair setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public MassageChair setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Setters return this so they can be chained; each wraps its argument with ofNullable, which
     * write then checks with isPresent.
     */
    @Required
    public MassageChair setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public MassageChair setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public MassageChair setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public MassageChair setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public MassageChair setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public MassageChair setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Bare marker entity type: read ignores the node and write returns a new empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type carrying one optional Manipulation slot. write emits name only when it was set,
     * so a mode read from a node without name writes back as an empty object.
     */
    public static class mode implements EntityType {
        private Optional<Slot<Manipulation>> name = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("name")) {
                // Passing Manipulation.class types the slot value as the enum declared below.
                entity.setName(IntentUtils.readSlot(node.get("name"), Manipulation.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return result;
        }

        public Optional<Slot<Manipulation>> getName() {
            return name;
        }

        public mode setName(Slot<Manipulation> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Entity type holding one optional numeric value slot, read as Miai.Number; it has the same
     * shape as backrestAngle.
     */
    public static class massageStrength implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static massageStrength read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            massageStrength entity = new massageStrength();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(massageStrength entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public massageStrength setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Bare marker entity type, like __switch.
     */
    public static class massage implements EntityType {
        public static massage read(JsonNode node) {
            return new massage();
        }

        public static ObjectNode write(massage entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Bare marker entity type, like __switch.
     */
    public static class footRollerSwitch implements EntityType {
        public static footRollerSwitch read(JsonNode node) {
            return new footRollerSwitch();
        }

        public static ObjectNode write(footRollerSwitch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same single value-slot pattern as massageStrength: a missing value key gives an empty slot
     * and an empty written object.
     */
    public static class backrestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static backrestAngle read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            backrestAngle entity = new backrestAngle();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(backrestAngle entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public backrestAngle setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Bare marker entity type, like __switch.
     */
    public static class allAirbagSwitch implements EntityType {
        public static allAirbagSwitch read(JsonNode node) {
            return new allAirbagSwitch();
        }

        public static ObjectNode write(allAirbagSwitch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant has an id from 1 to 10 in declaration order and a name string identical to its
     * constant name. JsonEnumDefaultValue makes FullBody the fallback Jackson uses for unknown
     * strings when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find and read do not
     * apply that fallback.
     */
    public enum Manipulation {
        @JsonEnumDefaultValue
        FullBody(1, "FullBody"),
        ShoulderAndNeck(2, "ShoulderAndNeck"),
        WaistAndHip(3, "WaistAndHip"),
        Vitality(4, "Vitality"),
        Relaxed(5, "Relaxed"),
        ZeroGravity(6, "ZeroGravity"),
        Reading(7, "Reading"),
        Sleep(8, "Sleep"),
        RelieveStress(9, "RelieveStress"),
        Favorites(10, "Favorites");

        /**
         * id plays no part in find or read; only name drives lookup.
         */
        private int id;
        private String name;

        private Manipulation(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan comparing the stored name with equals, so matching is case-sensitive:
         * find("Sleep") returns Sleep (id 8), but find("sleep") returns null. A null argument
         * matches nothing, because equals(null) is false, and also yields null.
         */
        public static Manipulation find(String name) {
            for (Manipulation entityValue : values()) {
                if (entityValue.name.equals(name)) {
                    return entityValue;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unknown name returns null rather than the FullBody default.
         */
        public static Manipulation read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, and a null argument throws NullPointerException. For any
         * constant c, read(write(c)) returns c because all ten names are distinct.
         */
        public static String write(Manipulation entityValue) {
            return entityValue.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
