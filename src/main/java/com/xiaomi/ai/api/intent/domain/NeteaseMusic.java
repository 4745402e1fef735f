/*
 * Models an intent whose only slot besides the entity type is a required package_name string,
 * moved to and from JSON through IntentUtils. read builds the entity type first, using this
 * class's name and key, then reads package_name with no presence check. write starts from the
 * output of writeEntityType, cast to ObjectNode, and always adds package_name. The nested
 * EntityType classes are the payloads: four carry no data, while page, playMode, playSpecificMusic
 * and searchMusic each hold one optional slot, read only when its key is present and written only
 * when set.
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

public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {

    public static NeteaseMusic read(JsonNode in, Optional<String> key) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        NeteaseMusic neteaseMusic = new NeteaseMusic(IntentUtils.readEntityType(in, "NeteaseMusic", key));
        // No has() guard: when package_name is missing, Jackson's get returns null and readSlot
        // receives that null.
        neteaseMusic.setPackageName(IntentUtils.readSlot(in.get("package_name"), String.class));
        return neteaseMusic;
    }

    /**
     * package_name is a plain Slot field, not an Optional, so it goes to writeSlot without a cast
     * even though slotEntity is raw. The result of writeEntityType must be an ObjectNode or the
     * cast throws.
     */
    public static JsonNode write(NeteaseMusic slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode out = (ObjectNode) IntentUtils.writeEntityType(slotEntity.entity_type);
        out.put("package_name", IntentUtils.writeSlot(slotEntity.package_name));
        return out;
    }

    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;

    public NeteaseMusic() {
    }

    public NeteaseMusic(T entityType) {
        this.entity_type = entityType;
    }

    public NeteaseMusic(T entityType, Slot<String> package_name) {
        this.entity_type = entityType;
        this.package_name = package_name;
    }

    /**
     * Returns the stored entity_type as it is, so it is null until a constructor or setEntityType
     * supplies one.
     */
    @Override
    protected T createEntity() {
        return this.entity_type;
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
    public NeteaseMusic setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stores the argument as it is, so null stays null rather than becoming Optional.empty() as in
     * the nested classes' setters.
     */
    @Required
    public NeteaseMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Payload with no slots: read ignores in, and write returns a fresh empty object node.
     */
    public static class openRecentMusic implements EntityType {

        public static openRecentMusic read(JsonNode in) {
            return new openRecentMusic();
        }

        public static ObjectNode write(openRecentMusic slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * Holds an optional name string. Reading {} gives a page whose name is empty, and writing that
     * page gives {} again.
     */
    public static class page implements EntityType {

        public static page read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page page = new page();
            if(in.has("name")) {
                page.setName(IntentUtils.readSlot(in.get("name"), String.class));
            }
            return page;
        }

        public static ObjectNode write(page slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.name.isPresent()) {
                out.put("name", IntentUtils.writeSlot(slotEntity.name.get()));
            }
            return out;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * Passing null clears name to Optional.empty(), and write then omits the key.
         */
        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Slot-free; read and write behave as in openRecentMusic.
     */
    public static class playCollection implements EntityType {

        public static playCollection read(JsonNode in) {
            return new playCollection();
        }

        public static ObjectNode write(playCollection slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * Slot-free; read and write behave as in openRecentMusic.
     */
    public static class playLocalMusic implements EntityType {

        public static playLocalMusic read(JsonNode in) {
            return new playLocalMusic();
        }

        public static ObjectNode write(playLocalMusic slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * The mode slot takes PlaybackMode.PlayMode values; an absent mode key reads as empty, and an
     * empty mode is left out on write.
     */
    public static class playMode implements EntityType {

        public static playMode read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode playMode = new playMode();
            if(in.has("mode")) {
                playMode.setMode(IntentUtils.readSlot(in.get("mode"), PlaybackMode.PlayMode.class));
            }
            return playMode;
        }

        public static ObjectNode write(playMode slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.mode.isPresent()) {
                out.put("mode", IntentUtils.writeSlot(slotEntity.mode.get()));
            }
            return out;
        }

        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    /**
     * One optional string slot stored under the JSON key song_name, read only when the key exists
     * and written only when present.
     */
    public static class playSpecificMusic implements EntityType {

        public static playSpecificMusic read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic playSpecificMusic = new playSpecificMusic();
            if(in.has("song_name")) {
                playSpecificMusic.setSongName(IntentUtils.readSlot(in.get("song_name"), String.class));
            }
            return playSpecificMusic;
        }

        public static ObjectNode write(playSpecificMusic slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.song_name.isPresent()) {
                out.put("song_name", IntentUtils.writeSlot(slotEntity.song_name.get()));
            }
            return out;
        }

        private Optional<Slot<String>> song_name = Optional.empty();

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }

    /**
     * Slot-free; read and write behave as in openRecentMusic.
     */
    public static class radio implements EntityType {

        public static radio read(JsonNode in) {
            return new radio();
        }

        public static ObjectNode write(radio slotEntity) {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            return out;
        }
    }

    /**
     * Identical in fields and JSON layout to playSpecificMusic, so a song_name payload alone does
     * not show which of the two it belongs to.
     */
    public static class searchMusic implements EntityType {

        public static searchMusic read(JsonNode in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            searchMusic searchMusic = new searchMusic();
            if(in.has("song_name")) {
                searchMusic.setSongName(IntentUtils.readSlot(in.get("song_name"), String.class));
            }
            return searchMusic;
        }

        public static ObjectNode write(searchMusic slotEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode out = IntentUtils.objectMapper.createObjectNode();
            if(slotEntity.song_name.isPresent()) {
                out.put("song_name", IntentUtils.writeSlot(slotEntity.song_name.get()));
            }
            return out;
        }

        private Optional<Slot<String>> song_name = Optional.empty();

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }
}
