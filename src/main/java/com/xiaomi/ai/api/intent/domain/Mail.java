/*
 * Models a mail intent entity with seven optional slots and converts it to and from Jackson JSON
 * trees. Unlike the domains that store an entity type, read never reads an entity type and ignores
 * its id argument. write starts from an empty object, so the JSON carries only the slots that are
 * present. createEntityType supplies a general instance on demand instead of returning a stored
 * field.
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

public class Mail<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All slots start empty; a field stays empty unless read finds its key or a setter is called.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> time_interval = Optional.empty();
    private Optional<Slot<String>> folder = Optional.empty();
    private Optional<Slot<String>> content = Optional.empty();
    private Optional<Slot<String>> from = Optional.empty();
    private Optional<Slot<String>> to = Optional.empty();
    private Optional<Slot<Boolean>> include_all = Optional.empty();

    /**
     * The Optional parameter is ignored. Keys are tested with has(), so an explicit JSON null
     * value still reaches readSlot, while an absent key leaves the field empty.
     */
    public static Mail read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Mail mail = new Mail();
        if (jsonNode.has("name")) {
            mail.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("time_interval")) {
            mail.setTimeInterval(IntentUtils.readSlot(jsonNode.get("time_interval"), Miai.TimeInterval.class));
        }
        if (jsonNode.has("folder")) {
            mail.setFolder(IntentUtils.readSlot(jsonNode.get("folder"), String.class));
        }
        if (jsonNode.has("content")) {
            mail.setContent(IntentUtils.readSlot(jsonNode.get("content"), String.class));
        }
        if (jsonNode.has("from")) {
            mail.setFrom(IntentUtils.readSlot(jsonNode.get("from"), String.class));
        }
        if (jsonNode.has("to")) {
            mail.setTo(IntentUtils.readSlot(jsonNode.get("to"), String.class));
        }
        if (jsonNode.has("include_all")) {
            mail.setIncludeAll(IntentUtils.readSlot(jsonNode.get("include_all"), Boolean.class));
        }
        return mail;
    }

    /**
     * Builds a fresh empty object and adds each present slot under the same key that read looks
     * for; an entity with no slots set writes as an empty object.
     */
    public static JsonNode write(Mail mail) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (mail.name.isPresent()) {
            objectNode.put("name", IntentUtils.writeSlot((Slot) mail.name.get()));
        }
        if (mail.time_interval.isPresent()) {
            objectNode.put("time_interval", IntentUtils.writeSlot((Slot) mail.time_interval.get()));
        }
        if (mail.folder.isPresent()) {
            objectNode.put("folder", IntentUtils.writeSlot((Slot) mail.folder.get()));
        }
        if (mail.content.isPresent()) {
            objectNode.put("content", IntentUtils.writeSlot((Slot) mail.content.get()));
        }
        if (mail.from.isPresent()) {
            objectNode.put("from", IntentUtils.writeSlot((Slot) mail.from.get()));
        }
        if (mail.to.isPresent()) {
            objectNode.put("to", IntentUtils.writeSlot((Slot) mail.to.get()));
        }
        if (mail.include_all.isPresent()) {
            objectNode.put("include_all", IntentUtils.writeSlot((Slot) mail.include_all.get()));
        }
        return objectNode;
    }

    /**
     * Creates a new general on every call and casts it unchecked to T; no instance is kept, so two
     * calls never return the same object.
     */
    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getContent() {
        return this.content;
    }

    public Optional<Slot<String>> getFolder() {
        return this.folder;
    }

    public Optional<Slot<String>> getFrom() {
        return this.from;
    }

    public Optional<Slot<Boolean>> getIncludeAll() {
        return this.include_all;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Miai.TimeInterval>> getTimeInterval() {
        return this.time_interval;
    }

    public Optional<Slot<String>> getTo() {
        return this.to;
    }

    /**
     * Setters return this for chaining; ofNullable wraps the slot so that write can test it with
     * isPresent.
     */
    public Mail setContent(Slot<String> slot) {
        this.content = Optional.ofNullable(slot);
        return this;
    }

    public Mail setFolder(Slot<String> slot) {
        this.folder = Optional.ofNullable(slot);
        return this;
    }

    public Mail setFrom(Slot<String> slot) {
        this.from = Optional.ofNullable(slot);
        return this;
    }

    /**
     * include_all is the only Boolean slot here and is read with Boolean.class.
     */
    public Mail setIncludeAll(Slot<Boolean> slot) {
        this.include_all = Optional.ofNullable(slot);
        return this;
    }

    public Mail setName(Slot<String> slot) {
        this.name = Optional.ofNullable(slot);
        return this;
    }

    /**
     * The time interval slot is read with Miai.TimeInterval.class and written back through the
     * same writeSlot call as the string slots.
     */
    public Mail setTimeInterval(Slot<Miai.TimeInterval> slot) {
        this.time_interval = Optional.ofNullable(slot);
        return this;
    }

    public Mail setTo(Slot<String> slot) {
        this.to = Optional.ofNullable(slot);
        return this;
    }
}
