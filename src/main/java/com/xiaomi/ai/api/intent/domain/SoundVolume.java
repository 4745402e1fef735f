/*
 * Represents a volume intent whose entity type is carried as a value of T and whose amount can
 * come as a number, a fraction, a multiple or a target stream. read first obtains the entity type
 * from IntentUtils.readEntityType using the name SoundVolume and parentDomain, then fills each
 * optional slot whose key exists. write starts from the node produced by
 * IntentUtils.writeEntityType and adds each present slot to it. The nested autoAdjustment and mute
 * classes implement EntityType, and SoundVolumeType lists the streams a target slot can name.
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

public class SoundVolume<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Deprecated
     */
    @Deprecated
    private Optional<Slot<Miai.Number>> value = Optional.empty();
    /**
     * Stored as given: the no-argument constructor leaves it null until setEntityType runs, and
     * resolveEntityType and write both read this field directly.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Miai.Number>> numeric = Optional.empty();
    private Optional<Slot<Miai.Fraction>> percent = Optional.empty();
    private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();
    private Optional<Slot<SoundVolumeType>> target = Optional.empty();

    public SoundVolume() {
        super();
    }

    public SoundVolume(T entityType) {
        super();
        this.entity_type = entityType;
    }

    /**
     * parentDomain is forwarded to readEntityType together with the name SoundVolume; the returned
     * value becomes entity_type through the one-argument constructor before any slot is read.
     */
    public static SoundVolume read(JsonNode node, Optional<String> parentDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SoundVolume entity = new SoundVolume(IntentUtils.readEntityType(node, "SoundVolume", parentDomain));

        // The deprecated value key is still read, independently of numeric, so a node carrying
        // both keeps both and write emits both.
        if (node.has("value")) {
            entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
        }
        if (node.has("numeric")) {
            entity.setNumeric(IntentUtils.readSlot(node.get("numeric"), Miai.Number.class));
        }
        if (node.has("percent")) {
            entity.setPercent(IntentUtils.readSlot(node.get("percent"), Miai.Fraction.class));
        }
        if (node.has("multiple")) {
            entity.setMultiple(IntentUtils.readSlot(node.get("multiple"), Miai.Multiple.class));
        }
        if (node.has("target")) {
            entity.setTarget(IntentUtils.readSlot(node.get("target"), SoundVolumeType.class));
        }
        return entity;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode, so it must be an object node or a
     * ClassCastException is thrown. Slot keys are then put into that same node, beside whatever
     * writeEntityType wrote, in the order value, numeric, percent, multiple, target.
     */
    public static JsonNode write(SoundVolume entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.value.isPresent()) {
            node.put("value", IntentUtils.writeSlot((Slot) entity.value.get()));
        }
        if (entity.numeric.isPresent()) {
            node.put("numeric", IntentUtils.writeSlot((Slot) entity.numeric.get()));
        }
        if (entity.percent.isPresent()) {
            node.put("percent", IntentUtils.writeSlot((Slot) entity.percent.get()));
        }
        if (entity.multiple.isPresent()) {
            node.put("multiple", IntentUtils.writeSlot((Slot) entity.multiple.get()));
        }
        if (entity.target.isPresent()) {
            node.put("target", IntentUtils.writeSlot((Slot) entity.target.get()));
        }
        return node;
    }


    /**
     * Returns the stored field rather than building a general instance, so the entity type is
     * whatever the constructor or setEntityType supplied.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Multiple>> getMultiple() {
        return this.multiple;
    }

    public Optional<Slot<Miai.Number>> getNumeric() {
        return this.numeric;
    }

    public Optional<Slot<Miai.Fraction>> getPercent() {
        return this.percent;
    }

    public Optional<Slot<SoundVolumeType>> getTarget() {
        return this.target;
    }

    /**
     * Deprecated
     */
    @Deprecated
    public Optional<Slot<Miai.Number>> getValue() {
        return this.value;
    }

    @Required
    public SoundVolume setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public SoundVolume setMultiple(Slot<Miai.Multiple> multiple) {
        this.multiple = Optional.ofNullable(multiple);
        return this;
    }

    public SoundVolume setNumeric(Slot<Miai.Number> numeric) {
        this.numeric = Optional.ofNullable(numeric);
        return this;
    }

    public SoundVolume setPercent(Slot<Miai.Fraction> percent) {
        this.percent = Optional.ofNullable(percent);
        return this;
    }

    public SoundVolume setTarget(Slot<SoundVolumeType> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }

    /**
     * Deprecated
     */
    @Deprecated
    public SoundVolume setValue(Slot<Miai.Number> value) {
        this.value = Optional.ofNullable(value);
        return this;
    }

    /**
     * EntityType with no fields: read ignores node and write returns an empty ObjectNode.
     */
    public static class autoAdjustment implements EntityType {
        public autoAdjustment() {
            super();
        }

        public static autoAdjustment read(JsonNode node) {
            autoAdjustment entity = new autoAdjustment();
            return entity;
        }

        public static ObjectNode write(autoAdjustment entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * EntityType variant carrying an optional delay duration; read sets it only when node has a
     * delay key, and write emits it only when present.
     */
    public static class mute implements EntityType {
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        public mute() {
            super();
        }

        public static mute read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mute entity = new mute();
            if (node.has("delay")) {
                entity.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
            }
            return entity;
        }

        public static ObjectNode write(mute entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.delay.isPresent()) {
                node.put("delay", IntentUtils.writeSlot(entity.delay.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Duration>> getDelay() {
            return this.delay;
        }

        public mute setDelay(Slot<Miai.Duration> delay) {
            this.delay = Optional.ofNullable(delay);
            return this;
        }
    }

    /**
     * Stream kinds for the target slot; unlike SubPage, the wire names equal the constant names,
     * so find("Alarm") returns Alarm while find("alarm") returns null.
     */
    public enum SoundVolumeType {
        /**
         * Jackson picks Assistant for unknown names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find and read return null
         * instead.
         */
        @JsonEnumDefaultValue
        Assistant(1, "Assistant"),
        Alarm(2, "Alarm"),
        Ring(3, "Ring"),
        MediaPlayer(4, "MediaPlayer"),
        Microphone(5, "Microphone"),
        Navigation(6, "Navigation"),
        Call(7, "Call");
        private String name;
        private int id;

        SoundVolumeType(int id, String n) {
            this.id = id;
            this.name = n;
        }

        /**
         * Linear scan using equals on the stored name; a null argument matches nothing and yields
         * null.
         */
        public static SoundVolumeType find(String n) {
            for (SoundVolumeType e : SoundVolumeType.values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return null;
        }

        public static SoundVolumeType read(String n) {
            return find(n);
        }

        /**
         * o must be non-null; the result is the wire name.
         */
        public static String write(SoundVolumeType o) {
            return o.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
