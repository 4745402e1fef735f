/*
 * Holds the slots extracted for a to-do or memo request and converts them to and from Jackson JSON
 * trees. An instance carries a generic entity type, which is also what resolveEntityType hands to
 * the base class, plus three optional slots: content, duration and datetime. read obtains the
 * entity type first through IntentUtils.readEntityType with the name "Task", then sets each slot
 * whose key exists in the node. write starts from the node IntentUtils.writeEntityType returns and
 * adds only the slots that are present, so an unset slot is left out of the output.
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
 * 待办，备忘的槽位抽取。
 */
public class Task<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required; the no-argument constructor leaves it null until setEntityType runs, while read
     * always supplies it through the one-argument constructor.
     */
    @Required
    private T entity_type;

    /**
     * Slots start empty, so a key missing from the JSON is reported as absent rather than as null.
     */
    private Optional<Slot<String>> content = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    public Task() {
    }

    public Task(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field as is, so the base class sees whatever was last given to the
     * constructor or setEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * 操作对象
     * @return 槽位Slot<String>
     */
    public Optional<Slot<String>> getContent() {
        return this.content;
    }

    /**
     * 设置操作对象
     * @param content 槽位Slot<String>
     */
    public Task setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Task setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    /**
     * 持续时间
     * @return 槽位Slot<Miai.Duration>
     */
    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    /**
     * 设置持续时间
     * @param duration 槽位Slot<Miai.Duration>
     */
    public Task setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Task setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static Task read(JsonNode node, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The type argument is forwarded unchanged; the entity type is built before any slot is
        // read.
        Task obj = new Task(IntentUtils.readEntityType(node, "Task", type));
        // Uses Jackson's has, which also accepts a key whose value is an explicit JSON null and
        // passes that NullNode on to readSlot.
        if (node.has("content")) {
            obj.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        }
        if (node.has("duration")) {
            obj.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("datetime")) {
            obj.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        return obj;
    }

    public static JsonNode write(Task obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, and the slots are then added
        // onto that same node, replacing any field it already holds under the same key.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.content.isPresent()) {
            result.put("content", IntentUtils.writeSlot((Slot) obj.content.get()));
        }
        if (obj.duration.isPresent()) {
            result.put("duration", IntentUtils.writeSlot((Slot) obj.duration.get()));
        }
        if (obj.datetime.isPresent()) {
            result.put("datetime", IntentUtils.writeSlot((Slot) obj.datetime.get()));
        }
        return result;
    }
}
