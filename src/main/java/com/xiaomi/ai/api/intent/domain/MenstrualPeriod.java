/*
 * Converts a menstrual-period intent between JSON and four optional slots: period type as a
 * string, duration and datetime as Miai slot types, and circle as a double. Every field starts as
 * Optional.empty. read sets only the fields whose key is present in the node, and write emits only
 * present fields, so a key missing on input stays missing on output. Setters wrap their argument
 * with Optional.ofNullable, so passing null clears a field instead of storing a null slot. The
 * class has only the implicit no-argument constructor, and createEntityType returns a new general
 * on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class MenstrualPeriod<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Initialising each field to empty means the getters and write's isPresent checks never see a
     * null Optional.
     */
    private Optional<Slot<String>> period_type = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Double>> circle = Optional.empty();

    /**
     * Each key is tested with has() before it is read. For example, a node holding only a circle
     * key yields an instance where getCircle is present and the other three getters are empty.
     */
    public static MenstrualPeriod read(JsonNode menstrual_period, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MenstrualPeriod ret = new MenstrualPeriod();
        if (menstrual_period.has("period_type")) {
            ret.setPeriodType(IntentUtils.readSlot(menstrual_period.get("period_type"), String.class));
        }
        if (menstrual_period.has("duration")) {
            ret.setDuration(IntentUtils.readSlot(menstrual_period.get("duration"), Miai.Duration.class));
        }
        if (menstrual_period.has("datetime")) {
            ret.setDatetime(IntentUtils.readSlot(menstrual_period.get("datetime"), Miai.Datetime.class));
        }
        if (menstrual_period.has("circle")) {
            ret.setCircle(IntentUtils.readSlot(menstrual_period.get("circle"), Double.class));
        }
        return ret;
    }

    /**
     * Keys are written in a fixed order, period_type, duration, datetime, circle, and only for
     * present fields. An instance with nothing set writes an empty object.
     */
    public static JsonNode write(MenstrualPeriod entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (entity.period_type.isPresent()) {
            ret.put("period_type", IntentUtils.writeSlot((Slot<String>) entity.period_type.get()));
        }
        if (entity.duration.isPresent()) {
            ret.put("duration", IntentUtils.writeSlot((Slot<Miai.Duration>) entity.duration.get()));
        }
        if (entity.datetime.isPresent()) {
            ret.put("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.get()));
        }
        if (entity.circle.isPresent()) {
            ret.put("circle", IntentUtils.writeSlot((Slot<Double>) entity.circle.get()));
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Double>> getCircle() {
        return circle;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public Optional<Slot<String>> getPeriodType() {
        return period_type;
    }

    /**
     * Each setter returns this for chaining, and a null argument leaves the field empty.
     */
    public MenstrualPeriod setCircle(Slot<Double> circle) {
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public MenstrualPeriod setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public MenstrualPeriod setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    public MenstrualPeriod setPeriodType(Slot<String> period_type) {
        this.period_type = Optional.ofNullable(period_type);
        return this;
    }

}
