/*
 * Maps a poem query entity to and from a JsonNode; it has seven optional string slots, such as
 * poet, dynasty, verse and tag. Each field starts empty. read calls the matching setter only when
 * the JSON has that key, and write emits a key only when the field's Optional holds a slot, so
 * present and absent keys survive a round trip. There is no required field and no entity-type
 * handling; createEntity fixes the type to general. Getters return the Optional wrapper itself
 * rather than the slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Poem<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Field names double as JSON keys, so renaming one means changing the matching string in both
     * read and write.
     */
    private Optional<Slot<String>> poet = Optional.empty();

    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<String>> dynasty = Optional.empty();

    private Optional<Slot<String>> type = Optional.empty();

    private Optional<Slot<String>> tag = Optional.empty();

    private Optional<Slot<String>> verse = Optional.empty();

    private Optional<Slot<String>> property = Optional.empty();

    /**
     * entityName is unused. Every key is optional, so an empty JSON object yields an instance with
     * all seven fields empty.
     */
    public static Poem read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Poem result = new Poem();
        // The has check keeps a missing key from reaching readSlot. A key present with a JSON null
        // value still passes has and goes to readSlot.
        if (entity.has("poet")) {
            result.setPoet(IntentUtils.readSlot(entity.get("poet"), String.class));
        }
        if (entity.has("name")) {
            result.setName(IntentUtils.readSlot(entity.get("name"), String.class));
        }
        if (entity.has("dynasty")) {
            result.setDynasty(IntentUtils.readSlot(entity.get("dynasty"), String.class));
        }
        if (entity.has("type")) {
            result.setType(IntentUtils.readSlot(entity.get("type"), String.class));
        }
        if (entity.has("tag")) {
            result.setTag(IntentUtils.readSlot(entity.get("tag"), String.class));
        }
        if (entity.has("verse")) {
            result.setVerse(IntentUtils.readSlot(entity.get("verse"), String.class));
        }
        if (entity.has("property")) {
            result.setProperty(IntentUtils.readSlot(entity.get("property"), String.class));
        }
        return result;
    }

    public static JsonNode write(Poem entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Output key order follows these puts (poet, name, dynasty, type, tag, verse, property),
        // since ObjectNode keeps insertion order.
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if ((entity).poet.isPresent()) {
            result.put("poet", IntentUtils.writeSlot((((Slot<String>) (entity).poet.get()))));
        }
        if ((entity).name.isPresent()) {
            result.put("name", IntentUtils.writeSlot((((Slot<String>) (entity).name.get()))));
        }
        if ((entity).dynasty.isPresent()) {
            result.put("dynasty", IntentUtils.writeSlot((((Slot<String>) (entity).dynasty.get()))));
        }
        if ((entity).type.isPresent()) {
            result.put("type", IntentUtils.writeSlot((((Slot<String>) (entity).type.get()))));
        }
        if ((entity).tag.isPresent()) {
            result.put("tag", IntentUtils.writeSlot((((Slot<String>) (entity).tag.get()))));
        }
        if ((entity).verse.isPresent()) {
            result.put("verse", IntentUtils.writeSlot((((Slot<String>) (entity).verse.get()))));
        }
        if ((entity).property.isPresent()) {
            result.put("property", IntentUtils.writeSlot((((Slot<String>) (entity).property.get()))));
        }
        return result;

    }

    @Override
    protected T createEntity() {
        // A new general is created on each call rather than cached.
        return ((T)(new general()));
    }

    public Optional<Slot<String>> getDynasty() {
        return this.dynasty;
    }

    /**
     * Returns the wrapper, so callers must check isPresent before get, as write does.
     */
    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getPoet() {
        return this.poet;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    public Optional<Slot<String>> getVerse() {
        return this.verse;
    }

    /**
     * Setters return this, so calls chain, e.g. new Poem().setPoet(a).setVerse(b).
     */
    public Poem setDynasty(Slot<String>dynasty) {
        this.dynasty = Optional.ofNullable(dynasty);
        return this;
    }

    public Poem setName(Slot<String>name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Poem setPoet(Slot<String>poet) {
        this.poet = Optional.ofNullable(poet);
        return this;
    }

    public Poem setProperty(Slot<String>property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    public Poem setTag(Slot<String>tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public Poem setType(Slot<String>type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    public Poem setVerse(Slot<String>verse) {
        this.verse = Optional.ofNullable(verse);
        return this;
    }
}
