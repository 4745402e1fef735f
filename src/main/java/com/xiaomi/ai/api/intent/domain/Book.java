/*
 * Maps a book intent between Jackson JSON trees and a typed entity whose only own field is an
 * optional "type" string slot; the rest comes from the entity type T. read gets T from
 * IntentUtils.readEntityType with the "Book" label and then reads the slot. write starts from the
 * node produced for T and adds "type" only when it is present. The entity types name, tag and
 * author each hold one required string slot under the key "name". combination holds five optional
 * string slots that can appear in any mix.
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

public class Book<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required, yet the no-arg constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;
    private Optional<Slot<String>> type = Optional.empty();
    
    public Book() {
    }
    
    public Book(T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * The extra string is only forwarded to readEntityType. The type slot is filled only when the
     * key "type" exists, so a read followed by a write emits "type" exactly when the input had it.
     */
    public static Book read(JsonNode jsonNode, Optional<String> extra)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Book book = new Book(IntentUtils.readEntityType(jsonNode, "Book", extra));
        if (jsonNode.has("type")) {
            book.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
        }
        return book;
    }
    
    /**
     * Casts writeEntityType's result to ObjectNode so that "type" lands on the same node as the
     * entity type's fields. put replaces a field of the same name if the entity type already wrote
     * one.
     */
    public static JsonNode write(Book book)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(book.entity_type);
        if (book.type.isPresent()) {
            objectNode.put("type", IntentUtils.writeSlot((Slot) book.type.get()));
        }
        return objectNode;
    }
    
    /**
     * Returns the stored entity type for IntentionEntity, or null if none was ever set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    public Optional<Slot<String>> getType() {
        return type;
    }
    
    @Required
    public Book setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }
    
    public Book setType(Slot<String> slot) {
        type = Optional.ofNullable(slot);
        return this;
    }
    
    /**
     * name, tag and author share one JSON shape, {"name": slot}, and their read and write handle
     * only that field; the node's content alone does not set them apart.
     */
    public static class name implements EntityType {
        @Required
        private Slot<String> name;
        
        public name() {
        }
        
        public name(Slot<String> slot) {
            name = slot;
        }
        
        /**
         * Reads "name" with no has check. If the key is missing, JsonNode.get returns null and
         * that null is what readSlot receives.
         */
        public static name read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            name name = new name();
            name.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return name;
        }
        
        /**
         * Always writes the "name" key with no presence check, matching the required field.
         */
        public static ObjectNode write(name name)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(name.name));
            return objectNode;
        }
        
        @Required
        public Slot<String> getName() {
            return name;
        }
        
        @Required
        public name setName(Slot<String> slot) {
            name = slot;
            return this;
        }
    }
    
    /**
     * Keeps its value under the key "name", not "tag"; combination, by contrast, stores a tag
     * under "tag".
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;
        
        public tag() {
        }
        
        public tag(Slot<String> slot) {
            name = slot;
        }
        
        /**
         * Parses like name.read: the required slot comes from the "name" key, which gets no has
         * check.
         */
        public static tag read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag tag = new tag();
            tag.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return tag;
        }
        
        public static ObjectNode write(tag tag)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(tag.name));
            return objectNode;
        }
        
        @Required
        public Slot<String> getName() {
            return name;
        }
        
        @Required
        public tag setName(Slot<String> slot) {
            name = slot;
            return this;
        }
    }
    
    /**
     * Also keeps its value under "name"; combination stores an author under "author".
     */
    public static class author implements EntityType {
        @Required
        private Slot<String> name;
        
        public author() {
        }
        
        public author(Slot<String> slot) {
            name = slot;
        }
        
        public static author read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            author author = new author();
            author.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return author;
        }
        
        public static ObjectNode write(author author)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(author.name));
            return objectNode;
        }
        
        @Required
        public Slot<String> getName() {
            return name;
        }
        
        @Required
        public author setName(Slot<String> slot) {
            name = slot;
            return this;
        }
    }
    
    /**
     * Every field here is optional and starts empty, and each JSON key equals its field name, so
     * any subset of the five can appear. For example, {"tag": …, "author": …} yields a combination
     * where only tag and author are present.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> author = Optional.empty();
        private Optional<Slot<String>> character = Optional.empty();
        private Optional<Slot<String>> keyword = Optional.empty();
        
        /**
         * Checks each key with has before reading, so a missing key leaves its field empty and
         * never reaches readSlot.
         */
        public static combination read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination combination = new combination();
            if (jsonNode.has("name")) {
                combination.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            if (jsonNode.has("tag")) {
                combination.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }
            if (jsonNode.has("author")) {
                combination.setAuthor(IntentUtils.readSlot(jsonNode.get("author"), String.class));
            }
            if (jsonNode.has("character")) {
                combination.setCharacter(IntentUtils.readSlot(jsonNode.get("character"), String.class));
            }
            if (jsonNode.has("keyword")) {
                combination.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }
            return combination;
        }
        
        /**
         * Emits fields in the fixed order name, tag, author, character, keyword and skips empty
         * ones; an all-empty combination writes {}.
         */
        public static ObjectNode write(combination combination)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (combination.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(combination.name.get()));
            }
            if (combination.tag.isPresent()) {
                objectNode.put("tag", IntentUtils.writeSlot(combination.tag.get()));
            }
            if (combination.author.isPresent()) {
                objectNode.put("author", IntentUtils.writeSlot(combination.author.get()));
            }
            if (combination.character.isPresent()) {
                objectNode.put("character", IntentUtils.writeSlot(combination.character.get()));
            }
            if (combination.keyword.isPresent()) {
                objectNode.put("keyword", IntentUtils.writeSlot(combination.keyword.get()));
            }
            return objectNode;
        }
        
        public Optional<Slot<String>> getAuthor() {
            return author;
        }
        
        public Optional<Slot<String>> getCharacter() {
            return character;
        }
        
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }
        
        public Optional<Slot<String>> getName() {
            return name;
        }
        
        public Optional<Slot<String>> getTag() {
            return tag;
        }
        
        /**
         * Setters return this for chaining, e.g. new combination().setName(a).setTag(b).
         */
        public combination setAuthor(Slot<String> slot) {
            author = Optional.ofNullable(slot);
            return this;
        }
        
        public combination setCharacter(Slot<String> slot) {
            character = Optional.ofNullable(slot);
            return this;
        }
        
        public combination setKeyword(Slot<String> slot) {
            keyword = Optional.ofNullable(slot);
            return this;
        }
        
        public combination setName(Slot<String> slot) {
            name = Optional.ofNullable(slot);
            return this;
        }
        
        public combination setTag(Slot<String> slot) {
            tag = Optional.ofNullable(slot);
            return this;
        }
    }
}
