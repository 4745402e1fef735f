/*
 * Represents a poem-information entity whose required parts are an entity type and a name slot,
 * plus five optional string slots. read resolves the entity type via IntentUtils.readEntityType
 * under the label "PoemInfo", always sets name, and sets each optional slot only when its key
 * exists. write starts from the entity-type node, puts "name" first and then adds the optional
 * slots that are present. The nested classes poet, meaning, dynasty and appreciation are empty
 * EntityType implementations that can serve as T; each reads to a new instance and writes an empty
 * object.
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

public class PoemInfo<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> poet = Optional.empty();

    private Optional<Slot<String>> dynasty = Optional.empty();

    private Optional<Slot<String>> verse = Optional.empty();

    private Optional<Slot<String>> type = Optional.empty();

    private Optional<Slot<String>> property = Optional.empty();

    /**
     * Both required fields stay null after the no-arg or one-argument constructor until a setter
     * runs. read relies on setName after constructing with the type only.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> name;

    public PoemInfo() {
    }

    public PoemInfo(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The only constructor that fills both required fields at once.
     */
    public PoemInfo(T entityType, Slot<String> name) {
        this.entity_type = entityType;
        this.name = name;
    }

    public static PoemInfo read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        EntityType etyType = IntentUtils.readEntityType(entity, "PoemInfo", entityName);
        PoemInfo result = new PoemInfo(etyType);
        // Read without a has check, so a missing "name" passes the null from JsonNode.get to
        // readSlot.
        result.setName(IntentUtils.readSlot(entity.get("name"), String.class));
        if (entity.has("poet")) {
            result.setPoet(IntentUtils.readSlot(entity.get("poet"), String.class));
        }
        if (entity.has("dynasty")) {
            result.setDynasty(IntentUtils.readSlot(entity.get("dynasty"), String.class));
        }
        if (entity.has("verse")) {
            result.setVerse(IntentUtils.readSlot(entity.get("verse"), String.class));
        }
        if (entity.has("type")) {
            result.setType(IntentUtils.readSlot(entity.get("type"), String.class));
        }
        if (entity.has("property")) {
            result.setProperty(IntentUtils.readSlot(entity.get("property"), String.class));
        }
        return result;
    }

    public static JsonNode write(PoemInfo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode result = ((ObjectNode)(IntentUtils.writeEntityType(entity.entity_type)));
        // name is written unconditionally, null included, and comes before the optional keys in
        // the output.
        result.put("name", IntentUtils.writeSlot((((Slot<Object>)(entity).name))));
        // Here entity.poet is the Optional field, not the nested class poet, because entity is a
        // variable; the same holds for dynasty.
        if (entity.poet.isPresent()) {
            result.put("poet", IntentUtils.writeSlot((((Slot<Object>) entity.poet.get()))));
        }
        if (entity.dynasty.isPresent()) {
            result.put("dynasty", IntentUtils.writeSlot((((Slot<Object>) entity.dynasty.get()))));
        }
        if (entity.verse.isPresent()) {
            result.put("verse", IntentUtils.writeSlot((((Slot<Object>) entity.verse.get()))));
        }
        if (entity.type.isPresent()) {
            result.put("type", IntentUtils.writeSlot((((Slot<Object>) entity.type.get()))));
        }
        if (entity.property.isPresent()) {
            result.put("property", IntentUtils.writeSlot((((Slot<Object>) entity.property.get()))));
        }
        return result;
    }

    @Override
    protected T createEntity() {
        // Hands the stored entity_type to the base class, so the type is whatever read or
        // setEntityType supplied.
        return entity_type;
    }

    public Optional<Slot<String>> getDynasty() {
        return this.dynasty;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getPoet() {
        return this.poet;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    public Optional<Slot<String>> getVerse() {
        return this.verse;
    }

    public PoemInfo setDynasty(Slot<String>dynasty) {
        this.dynasty = Optional.ofNullable(dynasty);
        return this;
    }

    @Required
    public PoemInfo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public PoemInfo setName(Slot<String>name) {
        this.name = name;
        return this;
    }

    public PoemInfo setPoet(Slot<String>poet) {
        this.poet = Optional.ofNullable(poet);
        return this;
    }

    public PoemInfo setProperty(Slot<String>property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    public PoemInfo setType(Slot<String>type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    public PoemInfo setVerse(Slot<String>verse) {
        this.verse = Optional.ofNullable(verse);
        return this;
    }

    /**
     * Holds no fields; read ignores the node it is given and write adds no keys.
     */
    public static class poet implements EntityType {

        public poet() {
        }

        public static PoemInfo.poet read(JsonNode entity) {

            PoemInfo.poet result = new PoemInfo.poet();
            return result;
        }

        public static ObjectNode write(PoemInfo.poet entity) {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;

        }
    }

    /**
     * Same empty pattern as poet: a fresh instance on read and a keyless object node on write.
     */
    public static class meaning implements EntityType {

        public meaning() {
        }

        public static PoemInfo.meaning read(JsonNode entity) {

            PoemInfo.meaning result = new PoemInfo.meaning();
            return result;
        }

        public static ObjectNode write(PoemInfo.meaning entity) {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;

        }
    }

    public static class dynasty implements EntityType {

        public dynasty() {
        }

        public static PoemInfo.dynasty read(JsonNode entity) {

            PoemInfo.dynasty result = new PoemInfo.dynasty();
            return result;
        }

        public static ObjectNode write(PoemInfo.dynasty entity) {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;

        }
    }

    public static class appreciation implements EntityType {

        public appreciation() {
        }

        public static PoemInfo.appreciation read(JsonNode entity) {

            PoemInfo.appreciation result = new PoemInfo.appreciation();
            return result;
        }

        public static ObjectNode write(PoemInfo.appreciation entity) {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;

        }
    }
}
