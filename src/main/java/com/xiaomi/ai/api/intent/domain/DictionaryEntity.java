/*
 * Maps a dictionary intent between Jackson JSON and a typed object whose generic parameter is its
 * entity type. read asks IntentUtils.readEntityType for the entity type, passing the name
 * "DictionaryEntity" and the caller's domain. It then copies up to six optional string slots, each
 * only when its key exists in the node. write reverses this: it takes the entity type's own JSON
 * object and adds each slot that is present. Each nested class implements EntityType and pairs a
 * static read with a static write; some carry one required name slot, and the rest carry nothing
 * and serialize to an empty object.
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
 *
 * @Description 字典类技能的具体意图信息
 */
public class DictionaryEntity<T extends EntityType> extends IntentionEntity<T,general> {

    /**
     * Required entity type. It is the value returned to the base class through resolveEntityType
     * and the JSON object that write starts from.
     */
    @Required
    private T entity_type;

    /**
     * The optional slots start as Optional.empty() rather than null, so write can call isPresent
     * even on an entity built without read or any setter.
     */
    private Optional<Slot<String>> regex = Optional.empty();

    private Optional<Slot<String>> dictionary_type = Optional.empty();

    private Optional<Slot<String>> query_pinyin = Optional.empty();

    private Optional<Slot<String>> property = Optional.empty();

    private Optional<Slot<String>> entity_transform = Optional.empty();

    private Optional<Slot<String>> prefix = Optional.empty();

    /**
     * The entity type is built first because it is a constructor argument; the domain is passed
     * through unchanged. Each optional key is checked with has(), so a missing key leaves its
     * field empty. For example, a node holding only regex and prefix yields an entity whose other
     * four getters return empty Optionals. The checked reflective exceptions in the signature are
     * declared because the IntentUtils calls declare them.
     */
    public static DictionaryEntity read(JsonNode node, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DictionaryEntity entity = new DictionaryEntity(IntentUtils.readEntityType(node, "DictionaryEntity", domain));
        // Jackson's has() is true even when the key holds JSON null. In that case node.get returns
        // a NullNode, and that node still goes to readSlot.
        if (node.has("regex")) {
            entity.setRegex(IntentUtils.readSlot(node.get("regex"), String.class));
        }
        if (node.has("dictionary_type")) {
            entity.setDictionaryType(IntentUtils.readSlot(node.get("dictionary_type"), String.class));
        }
        if (node.has("query_pinyin")) {
            entity.setQueryPinyin(IntentUtils.readSlot(node.get("query_pinyin"), String.class));
        }
        if (node.has("property")) {
            entity.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
        }
        if (node.has("entity_transform")) {
            entity.setEntityTransform(IntentUtils.readSlot(node.get("entity_transform"), String.class));
        }
        if (node.has("prefix")) {
            entity.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
        }

        return entity;
    }

    /**
     * Starts from the JSON that IntentUtils.writeEntityType produces for the entity type and adds
     * slot keys onto it, so entity-type fields and slot keys share one flat object. The cast
     * expects that node to be an ObjectNode; any other node type throws ClassCastException here.
     */
    public static JsonNode write(DictionaryEntity entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.regex.isPresent()) {
            // entity is a raw DictionaryEntity, so the field's Optional is raw and get() returns
            // Object. The (Slot) cast gives writeSlot a Slot again. ObjectNode.put replaces any
            // same-named key already written by writeEntityType.
            node.put("regex", IntentUtils.writeSlot((Slot) entity.regex.get()));
        }
        if (entity.dictionary_type.isPresent()) {
            node.put("dictionary_type", IntentUtils.writeSlot((Slot) entity.dictionary_type.get()));
        }
        if (entity.query_pinyin.isPresent()) {
            node.put("query_pinyin", IntentUtils.writeSlot((Slot) entity.query_pinyin.get()));
        }
        if (entity.property.isPresent()) {
            node.put("property", IntentUtils.writeSlot((Slot) entity.property.get()));
        }
        if (entity.entity_transform.isPresent()) {
            node.put("entity_transform", IntentUtils.writeSlot((Slot) entity.entity_transform.get()));
        }
        if (entity.prefix.isPresent()) {
            node.put("prefix", IntentUtils.writeSlot((Slot) entity.prefix.get()));
        }

        // Keys appear in the order regex, dictionary_type, query_pinyin, property,
        // entity_transform, prefix. An absent slot leaves no key, which mirrors the has() checks
        // in read.
        return node;
    }

    /**
     * Entity type with one required name slot. read calls node.get without a has() check, so a
     * missing name reaches readSlot as a Java null instead of being skipped.
     */
    public static class relatedWordsGroupSentence implements EntityType {
        @Required
        private Slot<String> name;

        public static relatedWordsGroupSentence read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relatedWordsGroupSentence entity = new relatedWordsGroupSentence();
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(relatedWordsGroupSentence entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The name key is always put, and the slot is passed to writeSlot without any null
            // check.
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        /**
         * Leaves name null until setName runs; read depends on exactly this
         * constructor-then-setter order.
         */
        public relatedWordsGroupSentence() {
        }

        public relatedWordsGroupSentence(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public relatedWordsGroupSentence setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Carries no fields: read ignores its node and write returns a fresh empty object. Its read
     * and write declare no checked exceptions because they make no IntentUtils slot calls.
     */
    public static class structure implements EntityType {
        public static structure read(JsonNode node) {
            structure entity = new structure();
            return entity;
        }

        public static ObjectNode write(structure entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public structure() {
        }

    }

    /**
     * Same shape as relatedWordsGroupSentence: one required name slot, read without a presence
     * check and always written back under the key name.
     */
    public static class frame implements EntityType {
        @Required
        private Slot<String> name;

        public static frame read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            frame entity = new frame();
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(frame entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        public frame() {
        }

        public frame(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public frame setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Field-less like structure; its JSON form is always an empty object.
     */
    public static class includeSynonym implements EntityType {
        public static includeSynonym read(JsonNode node) {
            includeSynonym entity = new includeSynonym();
            return entity;
        }

        public static ObjectNode write(includeSynonym entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeSynonym() {
        }

    }

    /**
     * One required name slot, handled exactly as in frame.
     */
    public static class radical implements EntityType {
        @Required
        private Slot<String> name;

        public static radical read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            radical entity = new radical();
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(radical entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        public radical() {
        }

        public radical(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public radical setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Field-less; read discards its node.
     */
    public static class includeNumber implements EntityType {
        public static includeNumber read(JsonNode node) {
            includeNumber entity = new includeNumber();
            return entity;
        }

        public static ObjectNode write(includeNumber entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeNumber() {
        }

    }

    /**
     * Field-less; write always yields an empty object.
     */
    public static class idiomCompletion implements EntityType {
        public static idiomCompletion read(JsonNode node) {
            idiomCompletion entity = new idiomCompletion();
            return entity;
        }

        public static ObjectNode write(idiomCompletion entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public idiomCompletion() {
        }

    }

    /**
     * One required name slot, read unconditionally and always written under name.
     */
    public static class portion implements EntityType {
        @Required
        private Slot<String> name;

        public static portion read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            portion entity = new portion();
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(portion entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        public portion() {
        }

        public portion(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public portion setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Field-less; read ignores the node and write returns a new empty object.
     */
    public static class positionX implements EntityType {
        public static positionX read(JsonNode node) {
            positionX entity = new positionX();
            return entity;
        }

        public static ObjectNode write(positionX entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public positionX() {
        }

    }

    /**
     * Field-less, with the same read and write pattern as positionX.
     */
    public static class includeXnY implements EntityType {
        public static includeXnY read(JsonNode node) {
            includeXnY entity = new includeXnY();
            return entity;
        }

        public static ObjectNode write(includeXnY entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeXnY() {
        }

    }

    /**
     * Field-less; no keys are read or written.
     */
    public static class includeXInXY implements EntityType {
        public static includeXInXY read(JsonNode node) {
            includeXInXY entity = new includeXInXY();
            return entity;
        }

        public static ObjectNode write(includeXInXY entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeXInXY() {
        }

    }

    /**
     * Field-less; no keys are read or written.
     */
    public static class includeXY implements EntityType {
        public static includeXY read(JsonNode node) {
            includeXY entity = new includeXY();
            return entity;
        }

        public static ObjectNode write(includeXY entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeXY() {
        }

    }

    /**
     * One required name slot, read without a has() check like the other name-bearing types.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entity = new tag();
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(tag entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        public tag() {
        }

        public tag(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Field-less; write always returns an empty object.
     */
    public static class chineseIdiom implements EntityType {
        public static chineseIdiom read(JsonNode node) {
            chineseIdiom entity = new chineseIdiom();
            return entity;
        }

        public static ObjectNode write(chineseIdiom entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public chineseIdiom() {
        }

    }

    /**
     * Field-less; read returns a new instance regardless of the node's contents.
     */
    public static class includeAntonym implements EntityType {
        public static includeAntonym read(JsonNode node) {
            includeAntonym entity = new includeAntonym();
            return entity;
        }

        public static ObjectNode write(includeAntonym entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public includeAntonym() {
        }

    }

    /**
     * Leaves entity_type null. read never uses this constructor; it goes through the one-argument
     * constructor instead.
     */
    public DictionaryEntity() {
    }

    /**
     * Used by read, so the entity type is in place before any optional slot is set.
     */
    public DictionaryEntity(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DictionaryEntity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getRegex() {
        return this.regex;
    }

    /**
     * Each optional setter takes a plain slot and wraps it with Optional.ofNullable rather than
     * storing it directly, while the matching getter hands back the Optional.
     */
    public DictionaryEntity setRegex(Slot<String> regex) {
        this.regex = Optional.ofNullable(regex);
        return this;
    }

    public Optional<Slot<String>> getDictionaryType() {
        return this.dictionary_type;
    }

    public DictionaryEntity setDictionaryType(Slot<String> dictionary_type) {
        this.dictionary_type = Optional.ofNullable(dictionary_type);
        return this;
    }

    public Optional<Slot<String>> getQueryPinyin() {
        return this.query_pinyin;
    }

    public DictionaryEntity setQueryPinyin(Slot<String> query_pinyin) {
        this.query_pinyin = Optional.ofNullable(query_pinyin);
        return this;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    public DictionaryEntity setProperty(Slot<String> property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    public Optional<Slot<String>> getEntityTransform() {
        return this.entity_transform;
    }

    public DictionaryEntity setEntityTransform(Slot<String> entity_transform) {
        this.entity_transform = Optional.ofNullable(entity_transform);
        return this;
    }

    public Optional<Slot<String>> getPrefix() {
        return this.prefix;
    }

    public DictionaryEntity setPrefix(Slot<String> prefix) {
        this.prefix = Optional.ofNullable(prefix);
        return this;
    }

    /**
     * Hands the stored entity type to the IntentionEntity base; it returns the same field as
     * getEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

}
