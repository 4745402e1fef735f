/*
 * Maps an intent domain with a required package_name slot and a required generic entity type to
 * and from Jackson trees. Six nested entity types are offered, each with its own static read/write
 * pair over a JsonNode and no shared state. Static read first gets the entity type from
 * IntentUtils.readEntityType, then reads package_name from the same tree. Static write starts from
 * the ObjectNode that IntentUtils.writeEntityType returns and adds package_name into it.
 * resolveEntityType hands the stored entity type to the IntentionEntity base.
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
 * 意图实体类。
 */
public class Aqiyi<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Read fills this slot without a presence check and write emits it without one, so it must be
     * set before write.
     */
    @Required
    private Slot<String> package_name;
    
    /**
     * Write serializes this first, and the domain's own fields are then added into that output.
     */
    @Required
    private T entity_type;
    
    /**
     * Field-less entity type: read ignores the tree and write yields an empty object, so only the
     * choice of type carries information.
     */
    public static class screenProjection implements EntityType {
        public static screenProjection read(JsonNode tree) {
            screenProjection v = new screenProjection();
            return v;
        }
        
        public static ObjectNode write(screenProjection v) {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            return tree;
        }
    }
    
    /**
     * Same empty shape as screenProjection.
     */
    public static class fullScreen implements EntityType {
        public static fullScreen read(JsonNode tree) {
            fullScreen v = new fullScreen();
            return v;
        }
        
        public static ObjectNode write(fullScreen v) {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            return tree;
        }
    }
    
    /**
     * One optional name slot: read sets it only when the key exists and write emits it only when
     * present, so an absent name stays absent after a round trip.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        
        public static page read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page v = new page();
            if (tree.has("name")) {
                v.setName(IntentUtils.<String>readSlot(tree.get("name"), String.class));
            }
            return v;
        }
        
        public static ObjectNode write(page v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            if (v.name.isPresent()) {
                tree.put("name", IntentUtils.<String>writeSlot(v.name.get()));
            }
            return tree;
        }
        
        public Optional<Slot<String>> getName() {
            return this.name;
        }
        
        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    
    /**
     * Same optional-name layout as page, under the same JSON key "name".
     */
    public static class videoName implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        
        public static videoName read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            videoName v = new videoName();
            if (tree.has("name")) {
                v.setName(IntentUtils.<String>readSlot(tree.get("name"), String.class));
            }
            return v;
        }
        
        public static ObjectNode write(videoName v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            if (v.name.isPresent()) {
                tree.put("name", IntentUtils.<String>writeSlot(v.name.get()));
            }
            return tree;
        }
        
        public Optional<Slot<String>> getName() {
            return this.name;
        }
        
        public videoName setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    
    /**
     * Unlike page and videoName, name is read and written with no presence check; when the key is
     * missing, Jackson's tree.get returns null, and that null is what readSlot receives.
     */
    public static class channel implements EntityType {
        @Required
        private Slot<String> name;
        
        /**
         * Leaves name null; read uses this and then calls setName.
         */
        public channel() {
        }
        
        public channel(Slot<String> name) {
            this.name = name;
        }
        
        public static channel read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel v = new channel();
            v.setName(IntentUtils.<String>readSlot(tree.get("name"), String.class));
            return v;
        }
        
        public static ObjectNode write(channel v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            tree.put("name", IntentUtils.<String>writeSlot(v.name));
            return tree;
        }
        
        @Required
        public Slot<String> getName() {
            return this.name;
        }
        
        @Required
        public channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    
    /**
     * Same empty shape as screenProjection.
     */
    public static class danmu implements EntityType {
        public static danmu read(JsonNode tree) {
            danmu v = new danmu();
            return v;
        }
        
        public static ObjectNode write(danmu v) {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            return tree;
        }
    }
    
    /**
     * The entity type is resolved first so it can go into the constructor; package_name is then
     * taken from the same tree object, at the same level as the entity-type data.
     */
    public static Aqiyi read(JsonNode tree, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Aqiyi v = new Aqiyi(IntentUtils.readEntityType(tree, "Aqiyi", fieldName));
        v.setPackageName(IntentUtils.<String>readSlot(tree.get("package_name"), String.class));
        return v;
    }
    
    public static JsonNode write(Aqiyi v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; anything else throws
        // ClassCastException before package_name is added.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(v.entity_type);
        // Added after the entity-type fields, so ObjectNode.put replaces any package_name key that
        // the entity type already wrote.
        tree.put("package_name", IntentUtils.<String>writeSlot(v.package_name));
        return tree;
    }
    
    /**
     * Leaves both required fields null; set them before calling write.
     */
    public Aqiyi() {
    }
    
    public Aqiyi(T entityType) {
        this.entity_type = entityType;
    }
    
    public Aqiyi(T entityType, Slot<String> package_name) {
        this.entity_type = entityType;
        this.package_name = package_name;
    }
    
    /**
     * Returns the stored entity type rather than a fixed general instance; this is null until a
     * constructor or setEntityType supplies it.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }
    
    @Required
    public Aqiyi setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
    
    @Required
    public Aqiyi setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
