/*
 * Models a ceiling-fan intent entity as seven optional slots plus a required entity type, and
 * converts it to and from Jackson JSON trees. The static read first builds the entity type through
 * IntentUtils.readEntityType with the "CeilingFan" label and the caller's tag. It then copies each
 * slot whose key is present. Write starts from the entity type's own JSON and appends each present
 * slot under the same key. The nested classes implement EntityType with their own static
 * read/write pairs, and the enum maps fan-level labels to numeric ids.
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

public class CeilingFan<T extends EntityType> extends IntentionEntity<T, general> {

    public enum CeilingFanFanLevel {
        // Auto（value=0）
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),

        // Low
        Low(1,"Low"),

        // Medium
        Medium(2,"Medium"),

        // High
        High(3,"High"),

        // Quiet
        Quiet(4,"Quiet"),

        // Turbo
        Turbo(5,"Turbo"),

        ;

        private int id;
        /**
         * Label used by find and write, distinct from Enum.name(): Auto.name() is "Auto" but its
         * label is "Auto（value=0）".
         */
        private String name;

        CeilingFanFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan of values() using exact, case-sensitive String.equals on the label. It
         * returns null when nothing matches, including for a null argument. For example,
         * find("Medium") gives Medium, while find("medium") and find("Auto") give null.
         */
        public static CeilingFanFanLevel find(String name) {
            for (CeilingFanFanLevel type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unknown label yields null rather than an exception.
         */
        public static CeilingFanFanLevel read(String name) {
            return find(name);
        }
        /**
         * Returns the label. obj must be non-null or getName throws NullPointerException, and
         * write(find(label)) gives back label for every listed label.
         */
        public static String write(CeilingFanFanLevel obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Entity type with an optional numeric slot and an optional level-name slot. Read and write
     * mirror each other key by key, so JSON holding only "number" round-trips to JSON holding only
     * "number".
     */
    public static class fanLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<CeilingFanFanLevel>> name = Optional.empty();

        /**
         * Each key is checked with has before reading, so an absent key leaves its slot empty. A
         * key present with an explicit JSON null still passes has and reaches readSlot.
         */
        public static fanLevel read(final JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entity = new fanLevel();

            if (json.has("number")) {
                entity.setNumber(IntentUtils.<Miai.Number>readSlot(json.get("number"), Miai.Number.class));
            }
            if (json.has("name")) {
                entity.setName(IntentUtils.<CeilingFanFanLevel>readSlot(json.get("name"), CeilingFanFanLevel.class));
            }

            return entity;
        }

        /**
         * Builds a fresh node from the shared IntentUtils.objectMapper and adds only present
         * slots, so a new fanLevel() writes {}.
         */
        public static ObjectNode write(final fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            if (entity.number.isPresent()) {
                json.put("number", IntentUtils.<Miai.Number>writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                json.put("name", IntentUtils.<CeilingFanFanLevel>writeSlot(entity.name.get()));
            }

            return json;
        }

        public Optional<Slot<CeilingFanFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(final Slot<CeilingFanFanLevel> name) {
            this.name = Optional.ofNullable(name);

            return this;
        }

        public fanLevel setNumber(final Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);

            return this;
        }

    }

    /**
     * Marker entity type with no fields: read discards its JSON and write always produces an empty
     * object.
     */
    public static class __switch implements EntityType {

        public static __switch read(final JsonNode json) {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(final __switch entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    /**
     * Same shape as __switch: no state, so any input reads to a new instance and writes back as
     * {}.
     */
    public static class horizontalSwing implements EntityType {

        public static horizontalSwing read(final JsonNode json) {
            horizontalSwing entity = new horizontalSwing();
            return entity;
        }

        public static ObjectNode write(final horizontalSwing entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    public static class verticalSwing implements EntityType {

        public static verticalSwing read(final JsonNode json) {
            verticalSwing entity = new verticalSwing();
            return entity;
        }

        public static ObjectNode write(final verticalSwing entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    /**
     * Slots stay empty until read or a setter fills them. Write emits them in this field order,
     * after whatever keys the entity-type JSON already holds.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-arg constructor leaves this null until the one-arg constructor or setEntityType sets
     * it.
     */
    @Required
    private T entity_type;

    public CeilingFan() {
    }

    public CeilingFan(T entity_type) {
        this.entity_type = entity_type ;
    }

    /**
     * The entity type is resolved from the whole node before any slot is read. Example: {"room":
     * …, "timing": …} yields an entity with room and timing set and the other five slots empty.
     */
    public static CeilingFan read(final JsonNode json, Optional<String> entity_tag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CeilingFan entity = new CeilingFan(IntentUtils.readEntityType(json, "CeilingFan", entity_tag));

        if (json.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.<String>readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.<String>readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            entity.setDescription(IntentUtils.<String>readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(json.get("timing"), Miai.Datetime.class));
        }

        return entity;
    }

    /**
     * Slot keys go into the entity-type JSON itself, which must be an ObjectNode or the cast
     * throws ClassCastException. If that object already has a key such as "room", put replaces its
     * value.
     */
    public static JsonNode write(final CeilingFan entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.device.isPresent()) {
            // The parameter is the raw CeilingFan type, so the Optional's generic type is erased
            // and get() returns Object. The cast to Slot lets it reach writeSlot.
            json.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }

        return json;
    }

/**
 * Returns the stored entity type itself, or null if none was set.
 */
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

    /**
     * Each slot setter wraps its argument with Optional.ofNullable and returns this for chaining;
     * read fills the slots through these setters.
     */
    public CeilingFan setDescription(final Slot<String> description) {
        this.description = Optional.ofNullable(description);

        return this;
    }

    public CeilingFan setDevice(final Slot<String> device) {
        this.device = Optional.ofNullable(device);

        return this;
    }

    /**
     * Stores the value directly, without Optional, so a null argument is kept as null.
     */
    @Required
    public CeilingFan setEntityType(final T entity_type) {
        this.entity_type = entity_type;

        return this;
    }

    public CeilingFan setIsAllToOperate(final Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);

        return this;
    }

    public CeilingFan setRoom(final Slot<String> room) {
        this.room = Optional.ofNullable(room);

        return this;
    }

    public CeilingFan setServiceEntity(final Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);

        return this;
    }

    public CeilingFan setSubCategory(final Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);

        return this;
    }

    public CeilingFan setTiming(final Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);

        return this;
    }

}
