/*
 * Holds up to five optional time-related slots (datetime, duration, date, interval, circle) for an
 * intent entity and converts them to and from JSON. read sets a field only when its key is
 * present, and write emits a key only when the field is present, so reading and writing back keeps
 * the same set of keys. Every setter wraps its argument with Optional.ofNullable, which makes
 * passing null the way to clear a field. The entity type is a fresh general instance, not taken
 * from the JSON.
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

public class ExecuteTime<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each field starts empty, so an ExecuteTime with nothing set writes as an empty JSON object.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();
    private Optional<Slot<ControlCircle>> circle = Optional.empty();

    /**
     * Keys are checked independently: any combination, including none, is accepted, and keys other
     * than these five are ignored.
     */
    public static ExecuteTime read(JsonNode domainNode, Optional<String> cdmVersionOpt) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ExecuteTime executeTime = new ExecuteTime();
        if (domainNode.has("datetime")) {
            executeTime.setDatetime(IntentUtils.readSlot(domainNode.get("datetime"), Miai.Datetime.class));
        }
        if (domainNode.has("duration")) {
            executeTime.setDuration(IntentUtils.readSlot(domainNode.get("duration"), Miai.Duration.class));
        }
        if (domainNode.has("date")) {
            executeTime.setDate(IntentUtils.readSlot(domainNode.get("date"), Miai.Date.class));
        }
        if (domainNode.has("interval")) {
            executeTime.setInterval(IntentUtils.readSlot(domainNode.get("interval"), Miai.TimeInterval.class));
        }
        if (domainNode.has("circle")) {
            executeTime.setCircle(IntentUtils.readSlot(domainNode.get("circle"), ControlCircle.class));
        }
        return executeTime;
    }

    /**
     * The raw Slot cast lets the generically typed Optional content pass to writeSlot. ObjectNode
     * keeps insertion order, so keys always appear as datetime, duration, date, interval, circle,
     * whatever order they were set in.
     */
    public static JsonNode write(ExecuteTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }
        if (entity.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
        }
        if (entity.date.isPresent()) {
            node.put("date", IntentUtils.writeSlot((Slot) entity.date.get()));
        }
        if (entity.interval.isPresent()) {
            node.put("interval", IntentUtils.writeSlot((Slot) entity.interval.get()));
        }
        if (entity.circle.isPresent()) {
            node.put("circle", IntentUtils.writeSlot((Slot) entity.circle.get()));
        }
        return node;
    }

    @Override
    protected T entityType() {
        return (T) new general();
    }

    public Optional<Slot<ControlCircle>> getCircle() {
        return this.circle;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return this.date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return this.interval;
    }

    /**
     * Passing null stores Optional.empty(), so write then omits "circle"; the other four setters
     * behave the same way.
     */
    public ExecuteTime setCircle(Slot<ControlCircle> circle) {
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public ExecuteTime setDate(Slot<Miai.Date> date) {
        this.date = Optional.ofNullable(date);
        return this;
    }

    public ExecuteTime setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public ExecuteTime setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    public ExecuteTime setInterval(Slot<Miai.TimeInterval> interval) {
        this.interval = Optional.ofNullable(interval);
        return this;
    }
}
