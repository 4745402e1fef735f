/*
 * Maps a control-module intent, meaning a required entity type and attribute plus optional time,
 * place, circle and volume-target slots, to and from Jackson JSON trees. The static read builds
 * the instance in a set order. It resolves the entity type first, then sets the required
 * attribute, then fills each optional slot whose key is present. The static write reverses this.
 * It starts from the entity type's JSON node, always adds attribute, and appends only the optional
 * slots that are present. The nested adjustment entity type follows the same read/write pattern
 * for its own slots.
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

/**
 * T is the entity type chosen for this instance, and resolveEntityType hands it back. Whatever the
 * constructor or setEntityType stored therefore decides the entity the intention reports.
 */
public class ControlModule<T extends EntityType>  extends IntentionEntity<T, general> {

    /**
     * entity_type and attribute are plain references, not Optional wrappers. The no-argument
     * constructor leaves both null, so set them before write, which reads them without any
     * presence check.
     */
    @Required
    private T                              entity_type;
    @Required
    private Slot<String>                   attribute;
    /**
     * Every optional slot starts as Optional.empty(). A freshly built instance therefore writes
     * only the entity type's fields and attribute.
     */
    private Optional<Slot<String>>         attribute_type = Optional.empty();
    private Optional<Slot<Miai.Datetime>>  datetime       = Optional.empty();
    private Optional<Slot<Miai.Duration>>  duration       = Optional.empty();
    private Optional<Slot<String>>         device         = Optional.empty();
    private Optional<Slot<String>>         room           = Optional.empty();
    private Optional<Slot<Miai.Date>>      date           = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> interval    = Optional.empty();
    private Optional<Slot<ControlCircle>>  circle         = Optional.empty();
    /**
     * This has the same slot type as adjustment.target, so a volume-type value can sit on the
     * module itself or inside an adjustment entity type.
     */
    private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();

    public ControlModule() {
    }

    /**
     * Used by read, which supplies the entity type first and sets attribute separately afterwards.
     */
    public ControlModule(T entity_type) {
        this.entity_type = entity_type;
    }

    public  ControlModule(T entity_type, Slot<String> attribute) {
        this.entity_type = entity_type;
        this.attribute   = attribute;
    }

    /**
     * Entity type carrying adjustment details. Its six slots are all optional, and read and write
     * map each one to the JSON key of the same name.
     */
    public static class adjustment implements EntityType {

        private Optional<Slot<String>>         name        = Optional.empty();
        private Optional<Slot<Miai.Number>>    number      = Optional.empty();
        private Optional<Slot<Miai.Fraction>>  percent     = Optional.empty();
        private Optional<Slot<Miai.Multiple>>  multiple    = Optional.empty();
        private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();
        private Optional<Slot<String>>         description = Optional.empty();


        /**
         * Checks each known key with has, so an absent key leaves its slot empty and keys outside
         * the six are ignored. For example, {"number": ..., "foo": ...} yields an adjustment with
         * only number present. The declared reflection exceptions can only come from
         * IntentUtils.readSlot, because the setters throw none.
         */
        public static adjustment read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            adjustment entity = new adjustment();

            if (data.has("name"))
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            if (data.has("number"))
                entity.setNumber(IntentUtils.readSlot(data.get("number"), Miai.Number.class));
            if (data.has("percent"))
                entity.setPercent(IntentUtils.readSlot(data.get("percent"), Miai.Fraction.class));
            if (data.has("multiple"))
                entity.setMultiple(IntentUtils.readSlot(data.get("multiple"), Miai.Multiple.class));
            if (data.has("target"))
                entity.setTarget(IntentUtils.readSlot(data.get("target"), SoundVolume.SoundVolumeType.class));
            if (data.has("description"))
                entity.setDescription(IntentUtils.readSlot(data.get("description"), String.class));

            return entity;
        }

        /**
         * Starts from an empty ObjectNode from the shared IntentUtils.objectMapper and adds a key
         * only for present slots, in a fixed order. An adjustment with nothing set therefore
         * writes {}.
         */
        public static ObjectNode write(adjustment entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException  {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent())
                data.put("name", IntentUtils.writeSlot(entity.name.get()));
            if (entity.number.isPresent())
                data.put("number", IntentUtils.writeSlot(entity.number.get()));
            if (entity.percent.isPresent())
                data.put("percent", IntentUtils.writeSlot(entity.percent.get()));
            if (entity.multiple.isPresent())
                data.put("multiple", IntentUtils.writeSlot(entity.multiple.get()));
            if (entity.target.isPresent())
                data.put("target", IntentUtils.writeSlot(entity.target.get()));
            if (entity.description.isPresent())
                data.put("description", IntentUtils.writeSlot(entity.description.get()));

            return data;
        }

        /**
         * Getters return the Optional wrapper rather than the bare slot, so callers check
         * isPresent before calling get.
         */
        public Optional<Slot<String>> getDescription() {
            return description;
        }

        public Optional<Slot<Miai.Multiple>> getMultiple() {
            return multiple;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public Optional<Slot<Miai.Fraction>> getPercent() {
            return percent;
        }

        public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
            return target;
        }

        /**
         * Each setter stores its argument through Optional.ofNullable and returns this, so calls
         * can be chained. write emits the key only while the wrapper reports isPresent.
         */
        public adjustment setDescription(Slot<String> description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public adjustment setMultiple(Slot<Miai.Multiple> multiple) {
            this.multiple = Optional.ofNullable(multiple);
            return this;
        }

        public adjustment setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public adjustment setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public adjustment setPercent(Slot<Miai.Fraction> percent) {
            this.percent = Optional.ofNullable(percent);
            return this;
        }

        public adjustment setTarget(Slot<SoundVolume.SoundVolumeType> target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    /**
     * The raw return type is needed because T is only known at runtime. IntentUtils.readEntityType
     * receives the "ControlModule" name together with the optional type hint.
     */
    public static ControlModule read(JsonNode data, Optional<String> optEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ControlModule entity = new ControlModule(IntentUtils.readEntityType(data, "ControlModule", optEntityType));
        // attribute is read without a has check because it is required. When the key is missing,
        // JsonNode.get returns null, and that null goes straight to readSlot.
        entity.setAttribute(IntentUtils.readSlot(data.get("attribute"), String.class));

        // Each optional key is read only when present, so an absent key keeps the Optional.empty()
        // set at construction.
        if (data.has("attribute_type"))
            entity.setAttributeType(IntentUtils.readSlot(data.get("attribute_type"), String.class));
        if (data.has("datetime"))
            entity.setDatetime(IntentUtils.readSlot(data.get("datetime"), Miai.Datetime.class));
        if (data.has("duration"))
            entity.setDuration(IntentUtils.readSlot(data.get("duration"), Miai.Duration.class));
        if (data.has("device"))
            entity.setDevice(IntentUtils.readSlot(data.get("device"), String.class));
        if (data.has("room"))
            entity.setRoom(IntentUtils.readSlot(data.get("room"), String.class));
        if (data.has("date"))
            entity.setDate(IntentUtils.readSlot(data.get("date"), Miai.Date.class));
        if (data.has("interval"))
            entity.setInterval(IntentUtils.readSlot(data.get("interval"), Miai.TimeInterval.class));
        if (data.has("circle"))
            entity.setCircle(IntentUtils.readSlot(data.get("circle"), ControlCircle.class));
        if (data.has("target"))
            entity.setTarget(IntentUtils.readSlot(data.get("target"), SoundVolume.SoundVolumeType.class));

        return entity;
    }

    /**
     * Entity type fields and slot keys share the one ObjectNode returned by writeEntityType.
     * ObjectNode.put replaces an existing key, so a slot named like an entity type field would
     * overwrite it.
     */
    public static JsonNode write(ControlModule<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // attribute is always written, matching its unconditional read.
        data.put("attribute", IntentUtils.writeSlot(entity.attribute));

        // Optional slots follow in field order and only when present. For example, with only room
        // set the output holds the entity type fields, then attribute, then room.
        if (entity.attribute_type.isPresent())
            data.put("attribute_type", IntentUtils.writeSlot(entity.attribute_type.get()));
        if (entity.datetime.isPresent())
            data.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
        if (entity.duration.isPresent())
            data.put("duration", IntentUtils.writeSlot(entity.duration.get()));
        if (entity.device.isPresent())
            data.put("device", IntentUtils.writeSlot(entity.device.get()));
        if (entity.room.isPresent())
            data.put("room", IntentUtils.writeSlot(entity.room.get()));
        if (entity.date.isPresent())
            data.put("date", IntentUtils.writeSlot(entity.date.get()));
        if (entity.interval.isPresent())
            data.put("interval", IntentUtils.writeSlot(entity.interval.get()));
        if (entity.circle.isPresent())
            data.put("circle", IntentUtils.writeSlot(entity.circle.get()));
        if (entity.target.isPresent())
            data.put("target", IntentUtils.writeSlot(entity.target.get()));

        return data;
    }

    /**
     * Returns the stored field as is, so a null left by the no-argument constructor reaches the
     * base class unchanged.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Returns the bare slot, not an Optional, so it is null until setAttribute or the two-argument
     * constructor sets it.
     */
    @Required
    public Slot<String> getAttribute() {
        return attribute;
    }

    public Optional<Slot<String>> getAttributeType() {
        return attribute_type;
    }

    public Optional<Slot<ControlCircle>> getCircle() {
        return circle;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return interval;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
        return target;
    }

    /**
     * Stores the slot without Optional wrapping, so null can be kept here. write would then pass
     * that null to writeSlot.
     */
    @Required
    public ControlModule setAttribute(Slot<String> attribute) {
        this.attribute = attribute;
        return this;
    }

    public ControlModule setAttributeType(Slot<String> attribute_type) {
        this.attribute_type = Optional.ofNullable(attribute_type);
        return this;
    }

    public ControlModule setCircle(Slot<ControlCircle> circle) {
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public ControlModule setDate(Slot<Miai.Date> date) {
        this.date = Optional.ofNullable(date);
        return this;
    }

    public ControlModule setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public ControlModule setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public ControlModule setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Replaces the type that resolveEntityType reports. Like the other setters it returns the raw
     * ControlModule for chaining.
     */
    @Required
    public ControlModule setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public ControlModule setInterval(Slot<Miai.TimeInterval> interval) {
        this.interval = Optional.ofNullable(interval);
        return this;
    }

    public ControlModule setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * Sets the module-level target only; an adjustment entity type keeps its own separate target
     * slot.
     */
    public ControlModule setTarget(Slot<SoundVolume.SoundVolumeType> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }

}
