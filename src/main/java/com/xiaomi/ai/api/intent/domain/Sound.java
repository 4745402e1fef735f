/*
 * Holds the slots of a sound intent entity and converts it to and from a Jackson tree. read walks
 * a JsonNode and calls one setter per known key, passing the child node and the slot's value class
 * to IntentUtils.readSlot. write does the reverse, putting the result of IntentUtils.writeSlot
 * under the same key. The type slot is handled in both directions without a presence check, while
 * the eight Optional slots are copied only when their key exists on input or their wrapper is
 * present on output; setters return this, so calls chain.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * The entity type is never stored here: resolveEntityType builds a new general instance on each
 * call, unlike the classes in this package that keep an entity_type field.
 */
public class Sound<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Plain Slot rather than Optional: read assigns it from node.get("type") even when the key is
     * absent, which in Jackson yields null, and write passes it to writeSlot without checking it.
     */
    @Required
    private Slot<String> type;
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Boolean>> single_loop = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> last_name = Optional.empty();
    private Optional<Slot<String>> last_text = Optional.empty();
    private Optional<Slot<String>> subject = Optional.empty();
    private Optional<Slot<Integer>> play_times = Optional.empty();
    private Optional<Slot<Integer>> offset = Optional.empty();

    public Sound() {
        super();
    }

    public Sound(Slot<String> type) {
        super();
        this.type = type;
    }

    /**
     * Keys are read in the fixed order type, name, single_loop, description, last_name, last_text,
     * subject, play_times, offset; a missing key skips its setter and leaves the empty default
     * from the field initializer. For example, a node holding only type and play_times gives an
     * entity whose getPlayTimes is present with an Integer slot and whose other Optional getters
     * are empty.
     */
    public static Sound read(JsonNode node, Optional<String> parentDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Sound entity = new Sound();
        entity.setType(IntentUtils.readSlot(node.get("type"), String.class));

        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("single_loop")) {
            entity.setSingleLoop(IntentUtils.readSlot(node.get("single_loop"), Boolean.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("last_name")) {
            entity.setLastName(IntentUtils.readSlot(node.get("last_name"), String.class));
        }
        if (node.has("last_text")) {
            entity.setLastText(IntentUtils.readSlot(node.get("last_text"), String.class));
        }
        if (node.has("subject")) {
            entity.setSubject(IntentUtils.readSlot(node.get("subject"), String.class));
        }
        if (node.has("play_times")) {
            entity.setPlayTimes(IntentUtils.readSlot(node.get("play_times"), Integer.class));
        }
        if (node.has("offset")) {
            entity.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        return entity;
    }

    /**
     * Keys go in the same order read uses, and Jackson's ObjectNode keeps insertion order, so type
     * is always the first key of the output. An entity whose Optional slots are all empty produces
     * an object holding only type.
     */
    public static JsonNode write(Sound entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("type", IntentUtils.writeSlot(entity.type));

        if (entity.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.single_loop.isPresent()) {
            node.put("single_loop", IntentUtils.writeSlot((Slot) entity.single_loop.get()));
        }
        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.last_name.isPresent()) {
            node.put("last_name", IntentUtils.writeSlot((Slot) entity.last_name.get()));
        }
        if (entity.last_text.isPresent()) {
            node.put("last_text", IntentUtils.writeSlot((Slot) entity.last_text.get()));
        }
        if (entity.subject.isPresent()) {
            node.put("subject", IntentUtils.writeSlot((Slot) entity.subject.get()));
        }
        if (entity.play_times.isPresent()) {
            node.put("play_times", IntentUtils.writeSlot((Slot) entity.play_times.get()));
        }
        if (entity.offset.isPresent()) {
            node.put("offset", IntentUtils.writeSlot((Slot) entity.offset.get()));
        }
        return node;
    }


    /**
     * Creates a fresh general object per call and casts it to T unchecked, so the caller's T must
     * accept a general instance.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getLastName() {
        return this.last_name;
    }

    public Optional<Slot<String>> getLastText() {
        return this.last_text;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Integer>> getOffset() {
        return this.offset;
    }

    public Optional<Slot<Integer>> getPlayTimes() {
        return this.play_times;
    }

    public Optional<Slot<Boolean>> getSingleLoop() {
        return this.single_loop;
    }

    public Optional<Slot<String>> getSubject() {
        return this.subject;
    }

    @Required
    public Slot<String> getType() {
        return this.type;
    }

    public  Sound setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * The parameter is called name, but it is assigned to last_name; the name field changes only
     * through setName.
     */
    public  Sound setLastName(Slot<String> name) {
        this.last_name = Optional.ofNullable(name);
        return this;
    }

    public  Sound setLastText(Slot<String> last_text) {
        this.last_text = Optional.ofNullable(last_text);
        return this;
    }

    public  Sound setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public  Sound setOffset(Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    public  Sound setPlayTimes(Slot<Integer> play_times) {
        this.play_times = Optional.ofNullable(play_times);
        return this;
    }

    public  Sound setSingleLoop(Slot<Boolean> single_loop) {
        this.single_loop = Optional.ofNullable(single_loop);
        return this;
    }

    public  Sound setSubject(Slot<String> subject) {
        this.subject = Optional.ofNullable(subject);
        return this;
    }

    /**
     * Assigns type directly with no Optional wrapper, so a null argument leaves the field null for
     * write to pass on.
     */
    @Required
    public  Sound setType(Slot<String> type) {
        this.type = type;
        return this;
    }
}
