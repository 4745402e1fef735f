/*
 * Models a music-app intention as one of several nested entity types plus a required package_name
 * slot, and converts it to and from Jackson trees. Each nested type has a static read/write pair
 * that maps its optional slots onto JSON fields of the same name and skips any that are absent.
 * The outer read gets the entity type from IntentUtils.readEntityType, using the "QQMusic" tag and
 * the caller's package name, and then attaches package_name. The outer write serializes the entity
 * type first and adds package_name to that same object.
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

public class QQMusic<T extends EntityType> extends IntentionEntity<T, general> {
    public static class searchMusic implements EntityType {
        /**
         * Starts empty, so an entity built without a song_name slot writes no song_name key.
         */
        private Optional<Slot<String>> song_name = Optional.empty();

        /**
         * The has() check leaves the slot empty when the key is missing. For example,
         * {"song_name": {...}} yields a present slot, while {} yields an empty one.
         */
        public static searchMusic read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            searchMusic entityType = new searchMusic();
            if (node.has("song_name")) {
                entityType.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return entityType;
        }

        /**
         * Only present slots become fields. A searchMusic whose slot was never set writes {}, so
         * read and write round-trip the same set of keys.
         */
        public static ObjectNode write(searchMusic param) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (param.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(param.song_name.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        /**
         * Wraps the value with ofNullable instead of assigning it directly, so write's isPresent
         * check decides whether the key is emitted. Returns this so calls can be chained.
         */
        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }
    public static class playMode implements EntityType {
        /**
         * Unlike the string slots, this slot holds a PlaybackMode.PlayMode value, and that class
         * is what read passes to readSlot to type the value.
         */
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public static playMode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode entityType = new playMode();
            if (node.has("mode")) {
                entityType.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
            }
            return entityType;
        }

        public static ObjectNode write(playMode param) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (param.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(param.mode.get()));
            }
            return node;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }
    /**
     * Carries no slots, so read ignores the node and write always produces an empty object.
     */
    public static class playLocalMusic implements EntityType {
        public static playLocalMusic read(JsonNode node) {
            playLocalMusic entityType = new playLocalMusic();
            return entityType;
        }

        public static ObjectNode write(playLocalMusic param) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Same shape as searchMusic, but the single string slot lives under the key "name".
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entityType = new page();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(page param) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (param.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(param.name.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    /**
     * Has no slots: any input node reads to a fresh instance, and every instance writes as {}.
     */
    public static class openRecentMusic implements EntityType {
        public static openRecentMusic read(JsonNode node) {
            openRecentMusic entityType = new openRecentMusic();
            return entityType;
        }

        public static ObjectNode write(openRecentMusic param) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Shares searchMusic's song_name layout, so identical JSON reads into either type. Only the
     * enclosing entity type tells them apart.
     */
    public static class playSpecificMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public static playSpecificMusic read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic entityType = new playSpecificMusic();
            if (node.has("song_name")) {
                entityType.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(playSpecificMusic param) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (param.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(param.song_name.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }
    /**
     * Has no slots; it behaves like playLocalMusic for both reading and writing.
     */
    public static class playCollection implements EntityType {
        public static playCollection read(JsonNode node) {
            playCollection entityType = new playCollection();
            return entityType;
        }

        public static ObjectNode write(playCollection param) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Has no slots; read discards the node and write returns an empty object.
     */
    public static class radio implements EntityType {
        public static radio read(JsonNode node) {
            radio entityType = new radio();
            return entityType;
        }

        public static ObjectNode write(radio param) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public QQMusic() {
    }

    /**
     * Leaves package_name null, which is how read builds the entity before it sets that slot.
     */
    public QQMusic(T entityType) {
        entity_type = entityType;
    }

    public QQMusic(T entityType, Slot<String> package_name) {
        entity_type = entityType;
        this.package_name = package_name;
    }

    /**
     * Returns the entity type this intention currently carries.
     */
    @Override
    protected T defaultEntityType() {
        return entity_type;
    }

    /**
     * Returns the same field that defaultEntityType exposes, so changing it through setEntityType
     * changes both results.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public QQMusic setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    /**
     * Assigns directly with no Optional wrapper, so null is stored as-is and later handed to
     * writeSlot by write.
     */
    @Required
    public QQMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Unlike the nested readers, this one reads package_name with no has() check. If the key is
     * missing, JsonNode.get returns null and that null goes straight to readSlot.
     */
    public static QQMusic read(JsonNode node, Optional<String> packageName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        QQMusic entity = new QQMusic<>(IntentUtils.readEntityType(node, "QQMusic", packageName));
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity;
    }

    public static JsonNode write(QQMusic entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Casts the serialized entity type to ObjectNode so that package_name can be added
        // alongside its fields. A result that is not an object node would throw ClassCastException
        // here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        node.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return node;
    }
}
