/*
 * Converts a verse entity made of six optional string slots (poet, name, dynasty, type, tag and
 * property) to and from Jackson JSON trees. read copies each key only when root has it, and write
 * emits each key only when its field is set, so absent keys stay absent across a round trip. No
 * entity type is stored; resolveEntityType supplies a fresh general instead.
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

public class Verse<T extends EntityType> extends IntentionEntity<T, general> {
    public static Verse read(JsonNode root, Optional<String> model) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The model argument is not used. The plain constructor suffices because no entity type is
        // read, and every field starts empty.
        Verse entity = new Verse();
        if (root.has("poet")) {
            entity.setPoet(IntentUtils.readSlot(root.get("poet"), String.class));
        }
        if (root.has("name")) {
            entity.setName(IntentUtils.readSlot(root.get("name"), String.class));
        }
        if (root.has("dynasty")) {
            entity.setDynasty(IntentUtils.readSlot(root.get("dynasty"), String.class));
        }
        if (root.has("type")) {
            entity.setType(IntentUtils.readSlot(root.get("type"), String.class));
        }
        if (root.has("tag")) {
            entity.setTag(IntentUtils.readSlot(root.get("tag"), String.class));
        }
        if (root.has("property")) {
            entity.setProperty(IntentUtils.readSlot(root.get("property"), String.class));
        }
        return entity;
    }

    public static JsonNode write(Verse entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Keys are added in a fixed order: poet, name, dynasty, type, tag, property. An ObjectNode
        // keeps insertion order, so output follows this sequence whatever the input order was.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.poet.isPresent()) {
            // entity is a raw Verse, so each get() returns Object and is cast to Slot before
            // writeSlot.
            node.put("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
        }
        if (entity.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.dynasty.isPresent()) {
            node.put("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
        }
        if (entity.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot) entity.type.get()));
        }
        if (entity.tag.isPresent()) {
            node.put("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
        }
        if (entity.property.isPresent()) {
            node.put("property", IntentUtils.writeSlot((Slot) entity.property.get()));
        }
        return node;
    }

    /**
     * All six fields default to Optional.empty(). Reading {"poet": ...} alone, for example, leaves
     * getName(), getDynasty() and the others empty.
     */
    private Optional<Slot<String>> poet = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> dynasty = Optional.empty();
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> property = Optional.empty();

    /**
     * Nothing is stored, so each call creates a new general and casts it unchecked to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getDynasty() {
        return this.dynasty;
    }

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

    /**
     * Each setter replaces its field through Optional.ofNullable and returns this for chaining.
     * Calling one twice keeps only the last slot.
     */
    public Verse setDynasty(Slot<String> dynasty) {
        this.dynasty = Optional.ofNullable(dynasty);
        return this;
    }

    public Verse setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Verse setPoet(Slot<String> poet) {
        this.poet = Optional.ofNullable(poet);
        return this;
    }

    public Verse setProperty(Slot<String> property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    public Verse setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public Verse setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }
}
