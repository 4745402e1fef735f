/*
 * Maps a cooker intent, meaning an entity type plus optional device, room, scope, category,
 * description and timing slots, to and from Jackson JSON trees. The static read resolves the
 * entity type through IntentUtils and then fills only the slots whose keys are present. The static
 * write starts from the entity type's node and appends present slots in field order. The nested
 * entity types mode, leftTime and cooking each carry their own small read/write pair. The CookMode
 * enum converts cooking modes to and from their string names.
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
 * Unlike ControlModule, this has no required attribute slot. entity_type is the only required
 * member, and every other slot may be absent from both input and output.
 */
public class Cooker<T extends EntityType>  extends IntentionEntity<T, general> {

    @Required
    private T                     entity_type;
    /**
     * All optional slots start empty, so a new Cooker writes only its entity type's fields.
     */
    private Optional<Slot<String>>         device             = Optional.empty();
    private Optional<Slot<String>>         room               = Optional.empty();
    private Optional<Slot<Boolean>>        is_all_to_operate  = Optional.empty();
    private Optional<Slot<String>>         sub_category       = Optional.empty();
    private Optional<Slot<String>>         service_entity     = Optional.empty();
    private Optional<Slot<String>>         description        = Optional.empty();
    private Optional<Slot<Miai.Datetime>>  timing             = Optional.empty();

    /**
     * Entity type whose single optional slot, name, holds a CookMode read through readSlot with
     * CookMode.class.
     */
    public static class mode implements EntityType {

        private Optional<Slot<CookMode>> name = Optional.empty();


        /**
         * Reads name only when the key exists; {} yields a mode with name empty.
         */
        public static mode read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();

            if (data.has("name"))
                entity.setName(IntentUtils.readSlot(data.get("name"), CookMode.class));

            return entity;
        }

        /**
         * Writes name only when present, so a mode without a name serializes as {}.
         */
        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent())
                data.put("name", IntentUtils.writeSlot(entity.name.get()));

            return data;
        }

        public Optional<Slot<CookMode>> getName() {
            return name;
        }

        public mode setName(Slot<CookMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Entity type with no slots. read ignores its input and write always returns an empty object,
     * so the class itself is its only information.
     */
    public static class leftTime implements EntityType {



        public static leftTime read(JsonNode data) {
            leftTime entity = new leftTime();

            return entity;
        }

        public static ObjectNode write(leftTime entity) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            return data;
        }

    }

    /**
     * Same shape as mode, but its CookMode slot sits under the JSON key "mode" instead of "name".
     */
    public static class cooking implements EntityType {

        private Optional<Slot<CookMode>> mode = Optional.empty();


        public static cooking read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking entity = new cooking();

            if (data.has("mode"))
                entity.setMode(IntentUtils.readSlot(data.get("mode"), CookMode.class));

            return entity;
        }

        public static ObjectNode write(cooking entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.mode.isPresent())
                data.put("mode", IntentUtils.writeSlot(entity.mode.get()));

            return data;
        }

        public Optional<Slot<CookMode>> getMode() {
            return mode;
        }

        public cooking setMode(Slot<CookMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    /**
     * Each constant pairs a numeric id with the string name used as its JSON form. The ids run 1
     * to 6 in declaration order, for example ClaypotRice has id 5.
     */
    public enum CookMode {

        /**
         * Jackson falls back to FineCook for unrecognized names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. find and read below do not use
         * this fallback.
         */
        @JsonEnumDefaultValue
        FineCook(1, "FineCook"),
        QuickCook(2, "QuickCook"),
        CookCongee(3, "CookCongee"),
        KeepWarm(4, "KeepWarm"),
        ClaypotRice(5, "ClaypotRice"),
        MultigrainRice(6, "MultigrainRice");

        private int id;
        private String name;

        private CookMode(int pid, String pname) {
            id = pid;
            name = pname;
        }

        /**
         * Scans values() in order with case-sensitive equals. find("KeepWarm") gives KeepWarm,
         * while find("keepwarm"), an unknown name or null gives null, since equals(null) is false.
         */
        public static CookMode find(String name) {
            for (CookMode item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return null;
        }

        /**
         * Delegates to find, so an unrecognized string returns null rather than FineCook.
         */
        public static CookMode read(String value) {
            return find(value);
        }

        /**
         * Returns the name string, which find maps back to the same constant. A null value throws
         * NullPointerException on getName.
         */
        public static String write(CookMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * IntentUtils.readEntityType receives the "Cooker" name and the optional type hint. Each slot
     * is then set only when its key is present.
     */
    public static Cooker read(JsonNode data, Optional<String> optEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cooker entity = new Cooker(IntentUtils.readEntityType(data, "Cooker", optEntityType));

        if (data.has("device"))
            entity.setDevice(IntentUtils.readSlot(data.get("device"), String.class));
        if (data.has("room"))
            entity.setRoom(IntentUtils.readSlot(data.get("room"), String.class));
        // is_all_to_operate is read as a Boolean slot, unlike the neighbouring String slots.
        if (data.has("is_all_to_operate"))
            entity.setIsAllToOperate(IntentUtils.readSlot(data.get("is_all_to_operate"), Boolean.class));
        if (data.has("sub_category"))
            entity.setSubCategory(IntentUtils.readSlot(data.get("sub_category"), String.class));
        if (data.has("service_entity"))
            entity.setServiceEntity(IntentUtils.readSlot(data.get("service_entity"), String.class));
        if (data.has("description"))
            entity.setDescription(IntentUtils.readSlot(data.get("description"), String.class));
        if (data.has("timing"))
            entity.setTiming(IntentUtils.readSlot(data.get("timing"), Miai.Datetime.class));

        return entity;
    }

    /**
     * Starts from the entity type's node cast to ObjectNode. Present slots are then added in field
     * order; put replaces any key of the same name already there.
     */
    public static JsonNode write(Cooker<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.device.isPresent())
            data.put("device", IntentUtils.writeSlot(entity.device.get()));
        if (entity.room.isPresent())
            data.put("room", IntentUtils.writeSlot(entity.room.get()));
        if (entity.is_all_to_operate.isPresent())
            data.put("is_all_to_operate", IntentUtils.writeSlot(entity.is_all_to_operate.get()));
        if (entity.sub_category.isPresent())
            data.put("sub_category", IntentUtils.writeSlot(entity.sub_category.get()));
        if (entity.service_entity.isPresent())
            data.put("service_entity", IntentUtils.writeSlot(entity.service_entity.get()));
        if (entity.description.isPresent())
            data.put("description", IntentUtils.writeSlot(entity.description.get()));
        if (entity.timing.isPresent())
            data.put("timing", IntentUtils.writeSlot(entity.timing.get()));

        return data;
    }

    /**
     * Leaves entity_type null; set it with setEntityType before write, which passes it to
     * writeEntityType unchecked.
     */
    public Cooker() {
    }

    public Cooker(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type, including null if none was set.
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

    /**
     * Returns the bare entity type, not an Optional, because it is the one required member.
     */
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
     * Optional setters wrap their argument with Optional.ofNullable and return this for chaining.
     * write emits a key only while its wrapper reports isPresent.
     */
    public Cooker setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Cooker setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Replaces the type reported by resolveEntityType and written first by write.
     */
    @Required
    public Cooker setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Cooker setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Cooker setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Cooker setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Cooker setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * timing uses the same Miai.Datetime slot type that ControlModule uses for datetime.
     */
    public Cooker setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
