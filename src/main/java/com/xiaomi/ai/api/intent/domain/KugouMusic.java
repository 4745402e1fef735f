/*
 * Converts KugouMusic intents between Jackson JSON trees and a typed object parameterised by the
 * chosen entity type, such as page, playMode or searchMusic. read resolves the entity type through
 * IntentUtils.readEntityType, then always reads package_name, a plain Slot with no Optional
 * wrapper. write starts from the entity type's JSON and always adds package_name. Each nested type
 * owns its own slots and has its own static read and write over a node, and several nested types
 * carry no data and serialize as an empty object.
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

public class KugouMusic<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Stored directly rather than in an Optional, so an instance built by the no-arg or
     * one-argument constructor holds null here until setPackageName runs.
     */
    @Required
    private Slot<String> package_name;

    public KugouMusic() {
    }

    public KugouMusic(T entity_type) {
        this.entity_type = entity_type;
    }

    public KugouMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    public static KugouMusic read(JsonNode node, Optional<String> entityName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        KugouMusic intentionEntity = new KugouMusic(IntentUtils.readEntityType(node, "KugouMusic", entityName));
        // No has() check guards this key: when "package_name" is missing, Jackson's get returns
        // null and that null is passed straight to readSlot.
        intentionEntity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return intentionEntity;
    }

    public static JsonNode write(KugouMusic entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Written unconditionally, so the output always gets a package_name key, even while the
        // field is still null, in which case null is what writeSlot receives.
        node.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public KugouMusic setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Required
    public KugouMusic setPackageName(Slot<String> slot) {
        // Unlike the Optional-backed setters on the nested types, this stores the slot exactly as
        // given.
        this.package_name = slot;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored entity type, which is null for an instance whose type was never set.
        return this.entity_type;
    }

    /**
     * openRecentMusic, playCollection, playLocalMusic and radio share this shape: read ignores its
     * node and write returns a fresh empty object, so only the chosen type carries meaning.
     */
    public static class openRecentMusic implements EntityType {
        public static openRecentMusic read(JsonNode node) {
            return new openRecentMusic();
        }

        public static ObjectNode write(openRecentMusic entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class page implements EntityType {
        /**
         * name is optional: read sets it only when the node has a "name" key, and write emits it
         * only when present, so a page without a name round-trips to an empty object.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page intentionEntity = new page();
            if (node.has("name")) {
                intentionEntity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            return intentionEntity;
        }

        public static ObjectNode write(page entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class playCollection implements EntityType {
        public static playCollection read(JsonNode node) {
            return new playCollection();
        }

        public static ObjectNode write(playCollection entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class playLocalMusic implements EntityType {
        public static playLocalMusic read(JsonNode node) {
            return new playLocalMusic();
        }

        public static ObjectNode write(playLocalMusic entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class playMode implements EntityType {
        /**
         * Typed by PlaybackMode.PlayMode, which is also passed as the class argument so readSlot
         * builds a slot of that type.
         */
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public static playMode read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode intentionEntity = new playMode();
            if (node.has("mode")) {
                intentionEntity.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
            }

            return intentionEntity;
        }

        public static ObjectNode write(playMode entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
            }

            return node;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> slot) {
            this.mode = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class playSpecificMusic implements EntityType {
        /**
         * playSpecificMusic and searchMusic hold the same song_name slot with identical read and
         * write logic; the two are told apart only by which class serves as the entity type.
         */
        private Optional<Slot<String>> song_name = Optional.empty();

        public static playSpecificMusic read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic intentionEntity = new playSpecificMusic();
            if (node.has("song_name")) {
                intentionEntity.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }

            return intentionEntity;
        }

        public static ObjectNode write(playSpecificMusic entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Only a present slot is written, so a missing song name produces no key at all rather
            // than a null value.
            if (entity.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(entity.song_name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class radio implements EntityType {
        public static radio read(JsonNode node) {
            return new radio();
        }

        public static ObjectNode write(radio entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class searchMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public static searchMusic read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            searchMusic intentionEntity = new searchMusic();
            if (node.has("song_name")) {
                intentionEntity.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }

            return intentionEntity;
        }

        public static ObjectNode write(searchMusic entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(entity.song_name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.ofNullable(slot);
            return this;
        }
    }
}
