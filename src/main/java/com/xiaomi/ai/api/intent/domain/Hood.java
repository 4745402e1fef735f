/*
 * Models the Hood intent domain and converts it to and from Jackson JSON trees. read first builds
 * the entity type through IntentUtils.readEntityType under the domain name "Hood" and the optional
 * path. It then copies each optional slot whose key appears in the node. write goes the other way:
 * it starts from the node IntentUtils.writeEntityType gives for the entity type and adds one key
 * per present slot. The nested fanLevel, __switch and childLock classes implement EntityType with
 * their own read/write pair, and HoodFanLevel maps fan-level labels to constants.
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
 * The base IntentionEntity is parameterised with T and general, and resolveEntityType below
 * supplies the T value it works with.
 */
public class Hood<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type for a fan-level request: a level may arrive as a numeric slot, a named
     * HoodFanLevel slot, or both, and the two are stored independently.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<HoodFanLevel>> name = Optional.empty();

        /**
         * Each key is checked with has before reading, so a key missing from the node leaves its
         * field empty; an empty object yields a fanLevel with neither slot present.
         */
        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel fanLevel = new fanLevel();
            if (jsonNode.has("number")) {
                fanLevel.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                fanLevel.setName(IntentUtils.readSlot(jsonNode.get("name"), HoodFanLevel.class));
            }
            return fanLevel;
        }

        /**
         * Mirrors read: a key is emitted only for a present slot, number before name. No cast is
         * needed because entity is typed here, unlike the raw parameter of Hood.write.
         */
        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<HoodFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        /**
         * Setters return this so both slots can be set in one chained expression.
         */
        public fanLevel setName(Slot<HoodFanLevel> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> slot) {
            this.number = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Data-free entity type: read ignores the node and write always produces an empty object, so
     * only the class itself carries meaning.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as __switch: no fields, and its JSON form is always an empty object whatever was
     * read.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode jsonNode) {
            return new childLock();
        }

        public static ObjectNode write(childLock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant pairs a numeric id, 0 to 6 in declaration order, with the label used in JSON;
     * id and name are set only by the constructor.
     */
    public enum HoodFanLevel {
        /**
         * Marks Auto as the constant Jackson uses for unknown names when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on; find and read below do not
         * use this and return null instead.
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo"),
        Stirfry(6, "Stirfry");
        private int id;
        private String name;

        HoodFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan using a case-sensitive equals on the label: find("Turbo") returns Turbo,
         * find("turbo") returns null, and find(null) also returns null because equals(null) is
         * false. Auto matches only its full label including the parenthesised suffix.
         */
        public static HoodFanLevel find(String value) {
            for (HoodFanLevel enumObj : values()) {
                if (enumObj.name.equals(value)) {
                    return enumObj;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unknown label gives null rather than Auto or an exception.
         */
        public static HoodFanLevel read(String value) {
            return find(value);
        }

        /**
         * Emits the label rather than the id, e.g. Stirfry becomes "Stirfry"; a null argument
         * throws NullPointerException.
         */
        public static String write(HoodFanLevel obj) {
            return obj.getName();
        }
    }

    /**
     * Domain-level slots: each starts empty and is written only when present, so absent slots
     * never appear as JSON keys.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Set by the one-argument constructor or setEntityType; the no-argument constructor leaves it
     * null until one of those runs.
     */
    @Required
    private T entity_type;

    public Hood() {
    }

    public Hood(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Hood read(JsonNode jsonNode, Optional<String> opt_path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the Hood instance is constructed around it;
        // the seven slot keys are then read one by one in a fixed order.
        Hood<?> domain = new Hood<>(IntentUtils.readEntityType(jsonNode, "Hood", opt_path));
        if (jsonNode.has("device")) {
            domain.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            domain.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            domain.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            domain.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            domain.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            domain.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            domain.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return domain;
    }

    public static JsonNode write(Hood domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, otherwise a
        // ClassCastException is thrown. Slot keys are then added to that same node, and
        // ObjectNode.put replaces any value already stored under the same key.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.device.isPresent()) {
            // domain is a raw Hood, so get on its Optional fields yields Object and must be cast
            // to Slot before it is passed to writeSlot.
            node.put("device", IntentUtils.writeSlot((Slot) domain.device.get()));
        }
        if (domain.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) domain.room.get()));
        }
        if (domain.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) domain.is_all_to_operate.get()));
        }
        if (domain.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) domain.sub_category.get()));
        }
        if (domain.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) domain.service_entity.get()));
        }
        if (domain.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) domain.description.get()));
        }
        if (domain.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) domain.timing.get()));
        }
        return node;
    }

    @Override
    protected T resolveEntityType() {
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

    public Hood setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public Hood setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Hood setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Hood setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public Hood setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public Hood setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public Hood setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public Hood setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }
}
