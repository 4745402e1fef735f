/*
 * Models a book-station intent as Java objects and converts them to and from Jackson JSON trees.
 * The outer class holds one required entity type of generic type T and nine optional top-level
 * slots. Each nested class is one possible entity type with its own slots. Every class pairs a
 * static read, which checks a JsonNode key by key and fills a fresh object through its chained
 * setters, with a static write, which builds an ObjectNode from only the slots that are present.
 * Slot values are parsed and serialized by IntentUtils.readSlot and writeSlot. The outer read
 * hands the choice of entity type to IntentUtils.readEntityType before it reads its own slots.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Intent entity whose variable part is entity_type. The other fields are optional slots that read
 * takes from the same JSON node the entity type is resolved from, and that write adds to the node
 * built for the entity type. Every optional field starts as Optional.empty, so read and write can
 * test each one with isPresent rather than a null check.
 */
public class BookStation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required and typed by the generic parameter, this is the only field here not wrapped in
     * Optional. The no-argument constructor leaves it null until setEntityType or the one-argument
     * constructor assigns it.
     */
    @Required
    private T entity_type;
    /**
     * 播放资源类型
     */
    private Optional<Slot<String>> resource_type = Optional.empty();

    /**
     * 使用的付费方式
     */
    private Optional<Slot<String>> payment = Optional.empty();

    /**
     * 关键词
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * 想要搜索的资源提供商
     */
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    /**
     * 局内搜索词
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    /**
     * 播放时长
     */
    private Optional<Slot<Miai.Duration>> play_duration = Optional.empty();

    /**
     * 关注的特色内容
     */
    private Optional<Slot<StationFeature>> features = Optional.empty();

    /**
     * 是否是开app
     */
    private Optional<Slot<Boolean>> open_app = Optional.empty();

    /**
     * 是否已经购买
     */
    private Optional<Slot<Boolean>> is_purchased = Optional.empty();

    /**
     * Leaves entity_type null. Write passes whatever entity_type holds straight to
     * IntentUtils.writeEntityType, so an instance built this way should get setEntityType first.
     */
    public BookStation() {
    }

    /**
     * The static read uses this form, passing the entity type that IntentUtils.readEntityType
     * resolved from the input node.
     */
    public BookStation(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Entity type with no required field. Every slot is optional, so an empty JSON object reads
     * into an instance with all slots empty, and that instance writes back as an empty object. Its
     * keyword and content_provider are plain String slots, unlike the outer class's
     * content_provider, which is typed Miai.ContentProvider.
     */
    public static class content implements EntityType {
        /**
         * Typed Miai.RadioName rather than String, so read passes that class to readSlot for the
         * name key, and getName returns slots of that type.
         */
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();

        private Optional<Slot<String>> sound_name = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * 演出者
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        private Optional<Slot<Miai.Season>> season = Optional.empty();

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        /**
         * 关键词
         */
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * 内容来源
         */
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();

        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();

        /**
         * Copies each recognized key into the matching setter. Keys not listed here are ignored,
         * and absent keys leave their slot empty. Each key is parsed with the class matching its
         * field, for example name as Miai.RadioName and keyword as String. Nothing here catches
         * the three checked exceptions in the signature, so they pass straight to the caller.
         * Example: input holding only name and tag gives an object where just those two slots are
         * present.
         */
        public static content read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // A fresh instance has every slot empty, so only keys found in json change it.
            BookStation.content object = new BookStation.content();

            // JsonNode.has is true for a key that exists even when its value is JSON null, so such
            // a key still reaches readSlot and the setter.
            if (json.has("name")) {
                object.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
            }
            if (json.has("sound_name")) {
                object.setSoundName(IntentUtils.readSlot(json.get("sound_name"), String.class));
            }
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            if (json.has("artist")) {
                object.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
            }
            if (json.has("datetime")) {
                object.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
            }
            if (json.has("season")) {
                object.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
            }
            if (json.has("episode")) {
                object.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
            }
            if (json.has("keyword")) {
                // Deprecated slots are still read here and written by write, so JSON that carries
                // keyword or content_provider keeps both keys after a read followed by a write.
                object.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
            }
            if (json.has("content_provider")) {
                object.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
            }
            if (json.has("character")) {
                object.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
            }
            return object;
        }

        /**
         * Mirrors read with the same key names. One key is emitted per present slot, and absent
         * slots produce no key at all rather than a null entry. Example: an instance with only
         * name and tag set yields an object with exactly those two keys, which is the key set read
         * looks for.
         */
        public static ObjectNode write(content object) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Uses the shared mapper held by IntentUtils to create the empty node that present
            // slots are added to.
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Reads the private fields directly rather than through getters. Each get sits behind
            // isPresent, so it never runs on an empty Optional.
            if (object.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            if (object.sound_name.isPresent()) {
                json.put("sound_name", IntentUtils.writeSlot(object.sound_name.get()));
            }
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            if (object.artist.isPresent()) {
                json.put("artist", IntentUtils.writeSlot(object.artist.get()));
            }
            if (object.datetime.isPresent()) {
                json.put("datetime", IntentUtils.writeSlot(object.datetime.get()));
            }
            if (object.season.isPresent()) {
                json.put("season", IntentUtils.writeSlot(object.season.get()));
            }
            if (object.episode.isPresent()) {
                json.put("episode", IntentUtils.writeSlot(object.episode.get()));
            }
            if (object.keyword.isPresent()) {
                json.put("keyword", IntentUtils.writeSlot(object.keyword.get()));
            }
            if (object.content_provider.isPresent()) {
                json.put("content_provider", IntentUtils.writeSlot(object.content_provider.get()));
            }
            if (object.character.isPresent()) {
                json.put("character", IntentUtils.writeSlot(object.character.get()));
            }
            return json;
        }

        /**
         * Getters hand back the stored Optional itself. An absent slot comes back as an empty
         * Optional, never as null, because fields start empty and setters always assign the result
         * of ofNullable.
         */
        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        /**
         * The deprecated accessor stays usable because read and write still fill and emit this
         * slot.
         */
        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<String>> getSoundName() {
            return sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * Setters wrap the argument with ofNullable and return this, so calls can be chained. Read
         * calls them one key at a time, and write later tests the wrapped value with isPresent.
         */
        public content setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public content setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        @Deprecated
        public content setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.ofNullable(contentProvider);
            return this;
        }

        public content setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public content setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Deprecated
        public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public content setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public content setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public content setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.ofNullable(soundName);
            return this;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Entity type whose name slot is required and stored unwrapped, while type and tag stay
     * optional. Artist, age and contentProvider follow the same three-slot layout; only the class
     * used to parse name differs.
     */
    public static class character implements EntityType {
        @Required
        private Slot<Miai.FictionalCharacter> name;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * Leaves name null. Read assigns it immediately after construction.
         */
        public character() {
        }

        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        /**
         * Reads name without a has check, unlike the optional keys. When name is missing,
         * Jackson's get returns null, and that null is what readSlot receives. Type and tag are
         * read only when their keys are present.
         */
        public static character read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.character object = new BookStation.character();
            object.setName(IntentUtils.readSlot(json.get("name"), Miai.FictionalCharacter.class));
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            return object;
        }

        /**
         * Puts name unconditionally because it is the required slot, then adds type and tag only
         * when present. Example: an instance with name and tag set yields keys name and tag, with
         * no type key.
         */
        public static ObjectNode write(character object) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // No isPresent test is possible here, because name is a raw Slot rather than an
            // Optional.
            json.put("name", IntentUtils.writeSlot(object.name));
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            return json;
        }

        /**
         * Returns the raw slot. It is null on an instance built with the no-argument constructor
         * and never given a name.
         */
        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * Stores the argument as passed, null included, without ofNullable. This keeps name a raw
         * Slot, which write emits unconditionally.
         */
        @Required
        public character setName(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
            return this;
        }

        public character setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public character setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Same layout as character, with the required name parsed as Miai.Artist.
     */
    public static class artist implements EntityType {
        @Required
        private Slot<Miai.Artist> name;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        public artist() {
        }

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        public static artist read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.artist object = new BookStation.artist();
            // Required key, read unconditionally as in the sibling entity types. A missing name
            // hands null to readSlot.
            object.setName(IntentUtils.readSlot(json.get("name"), Miai.Artist.class));
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            return object;
        }

        public static ObjectNode write(artist object) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Always emitted, whatever name holds, as in the other required-name writers.
            json.put("name", IntentUtils.writeSlot(object.name));
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            return json;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }

        public artist setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public artist setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }


    /**
     * Same required-name layout, with name parsed as Miai.Age, the slot class also used by the
     * content-age slots of combination and history.
     */
    public static class age implements EntityType {
        @Required
        private Slot<Miai.Age> name;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        public age() {
        }

        public age(Slot<Miai.Age> name) {
            this.name = name;
        }

        public static age read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Refers to the nested class without the BookStation prefix the sibling readers use.
            // Inside the outer class both forms name the same type.
            age object = new age();
            object.setName(IntentUtils.readSlot(json.get("name"), Miai.Age.class));
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            return object;
        }

        public static ObjectNode write(age object) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Name is written first and unconditionally. Type and tag follow only when present.
            json.put("name", IntentUtils.writeSlot(object.name));
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            return json;
        }

        @Required
        public Slot<Miai.Age> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public age setName(Slot<Miai.Age> name) {
            this.name = name;
            return this;
        }

        public age setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public age setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Entity type with only optional slots: type, tag, artist, datetime, season, episode,
     * character and a content-age slot, plus three deprecated String slots. Its content-age JSON
     * key is contentAge, while history uses content_age, so JSON for one class does not fill that
     * slot in the other.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * 演出者
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        private Optional<Slot<Miai.Season>> season = Optional.empty();

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();

        /**
         * 适龄范围
         */
        private Optional<Slot<Miai.Age>> contentAge = Optional.empty();

        /**
         * Deprecated, but still handled by read and write, so a scene key in the input appears
         * again in the output.
         */
        @Deprecated
        private Optional<Slot<String>> scene = Optional.empty();

        /**
         * 关键词
         */
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * 内容来源
         */
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();

        /**
         * Same key-by-key pattern as content.read. The order of the checks has no effect on the
         * result, because each key fills a different field.
         */
        public static combination read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.combination object = new BookStation.combination();

            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            if (json.has("artist")) {
                object.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
            }
            if (json.has("datetime")) {
                object.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
            }
            if (json.has("season")) {
                object.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
            }
            if (json.has("episode")) {
                object.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
            }
            if (json.has("character")) {
                object.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
            }
            // The key is camel case, matching the field name. Renaming it would stop existing JSON
            // that uses contentAge from filling this slot.
            if (json.has("contentAge")) {
                object.setContentAge(IntentUtils.readSlot(json.get("contentAge"), Miai.Age.class));
            }
            if (json.has("scene")) {
                object.setScene(IntentUtils.readSlot(json.get("scene"), String.class));
            }
            if (json.has("keyword")) {
                object.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
            }
            if (json.has("content_provider")) {
                object.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
            }
            return object;
        }

        /**
         * Emits keys in the same order read checks them, and only for present slots. An instance
         * with no slots set therefore becomes an empty object.
         */
        public static ObjectNode write(combination object) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            if (object.artist.isPresent()) {
                json.put("artist", IntentUtils.writeSlot(object.artist.get()));
            }
            if (object.datetime.isPresent()) {
                json.put("datetime", IntentUtils.writeSlot(object.datetime.get()));
            }
            if (object.season.isPresent()) {
                json.put("season", IntentUtils.writeSlot(object.season.get()));
            }
            if (object.episode.isPresent()) {
                json.put("episode", IntentUtils.writeSlot(object.episode.get()));
            }
            if (object.character.isPresent()) {
                json.put("character", IntentUtils.writeSlot(object.character.get()));
            }
            // Written under contentAge so that read on this class finds it again under the same
            // key.
            if (object.contentAge.isPresent()) {
                json.put("contentAge", IntentUtils.writeSlot(object.contentAge.get()));
            }
            if (object.scene.isPresent()) {
                json.put("scene", IntentUtils.writeSlot(object.scene.get()));
            }
            if (object.keyword.isPresent()) {
                json.put("keyword", IntentUtils.writeSlot(object.keyword.get()));
            }
            if (object.content_provider.isPresent()) {
                json.put("content_provider", IntentUtils.writeSlot(object.content_provider.get()));
            }
            return json;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        public Optional<Slot<Miai.Age>> getContentAge() {
            return contentAge;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        @Deprecated
        public Optional<Slot<String>> getScene() {
            return scene;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        /**
         * The field and JSON key are contentAge here. History stores a slot of the same Miai.Age
         * class under content_age.
         */
        public combination setContentAge(Slot<Miai.Age> contentAge) {
            this.contentAge = Optional.ofNullable(contentAge);
            return this;
        }

        @Deprecated
        public combination setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.ofNullable(contentProvider);
            return this;
        }

        public combination setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Deprecated
        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        @Deprecated
        public combination setScene(Slot<String> scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public combination setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Holds every slot content has, under the same key names, plus content_age. Example: JSON
     * valid for content.read reads the same way here, and a content_age key fills one extra slot.
     */
    public static class history implements EntityType {
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();

        private Optional<Slot<String>> sound_name = Optional.empty();

        /**
         * 演出者
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<Miai.Season>> season = Optional.empty();

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        /**
         * 收视平台/内容来源
         */
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();

        /**
         * 适龄范围
         */
        private Optional<Slot<Miai.Age>> content_age = Optional.empty();

        /**
         * 关键词
         */
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Checks the same keys as content.read in a different order, plus content_age. Order does
         * not affect the result, since each key fills its own field.
         */
        public static history read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.history object = new BookStation.history();

            if (json.has("name")) {
                object.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
            }
            if (json.has("sound_name")) {
                object.setSoundName(IntentUtils.readSlot(json.get("sound_name"), String.class));
            }
            if (json.has("artist")) {
                object.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
            }
            if (json.has("character")) {
                object.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
            }
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            if (json.has("season")) {
                object.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
            }
            if (json.has("episode")) {
                object.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
            }
            if (json.has("datetime")) {
                object.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
            }
            if (json.has("content_provider")) {
                object.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
            }
            // Snake-case key, unlike combination's contentAge. Write emits it under the same
            // spelling.
            if (json.has("content_age")) {
                object.setContentAge(IntentUtils.readSlot(json.get("content_age"), Miai.Age.class));
            }
            if (json.has("keyword")) {
                object.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
            }
            return object;
        }

        /**
         * Writes only present slots under the keys read checks, so a history read from JSON writes
         * back under the same key names.
         */
        public static ObjectNode write(history object) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            if (object.sound_name.isPresent()) {
                json.put("sound_name", IntentUtils.writeSlot(object.sound_name.get()));
            }
            if (object.artist.isPresent()) {
                json.put("artist", IntentUtils.writeSlot(object.artist.get()));
            }
            if (object.character.isPresent()) {
                json.put("character", IntentUtils.writeSlot(object.character.get()));
            }
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            if (object.season.isPresent()) {
                json.put("season", IntentUtils.writeSlot(object.season.get()));
            }
            if (object.episode.isPresent()) {
                json.put("episode", IntentUtils.writeSlot(object.episode.get()));
            }
            if (object.datetime.isPresent()) {
                json.put("datetime", IntentUtils.writeSlot(object.datetime.get()));
            }
            if (object.content_provider.isPresent()) {
                json.put("content_provider", IntentUtils.writeSlot(object.content_provider.get()));
            }
            if (object.content_age.isPresent()) {
                json.put("content_age", IntentUtils.writeSlot(object.content_age.get()));
            }
            if (object.keyword.isPresent()) {
                json.put("keyword", IntentUtils.writeSlot(object.keyword.get()));
            }
            return json;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        public Optional<Slot<Miai.Age>> getContentAge() {
            return content_age;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<String>> getSoundName() {
            return sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public history setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public history setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        /**
         * The parameter is camel case, but the field and the JSON key are content_age.
         */
        public history setContentAge(Slot<Miai.Age> contentAge) {
            this.content_age = Optional.ofNullable(contentAge);
            return this;
        }

        @Deprecated
        public history setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.ofNullable(contentProvider);
            return this;
        }

        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public history setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Deprecated
        public history setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public history setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public history setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public history setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.ofNullable(soundName);
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public history setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Required name parsed as Miai.ContentProvider, the same slot class the outer class uses for
     * its top-level content_provider slot. Type and tag are optional.
     */
    public static class contentProvider implements EntityType {
        @Required
        private Slot<Miai.ContentProvider> name;
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public contentProvider() {
        }

        public contentProvider(Slot<Miai.ContentProvider> name) {
            this.name = name;
        }

        public static contentProvider read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.contentProvider object = new BookStation.contentProvider();
            // Read unconditionally like the other required names. A missing key passes null to
            // readSlot.
            object.setName(IntentUtils.readSlot(json.get("name"), Miai.ContentProvider.class));
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("tag")) {
                object.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
            }
            return object;
        }

        public static ObjectNode write(contentProvider object) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Emitted whether or not name was set, since it is not wrapped in Optional.
            json.put("name", IntentUtils.writeSlot(object.name));
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.tag.isPresent()) {
                json.put("tag", IntentUtils.writeSlot(object.tag.get()));
            }
            return json;
        }

        @Required
        public Slot<Miai.ContentProvider> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public contentProvider setName(Slot<Miai.ContentProvider> name) {
            this.name = name;
            return this;
        }

        public contentProvider setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public contentProvider setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Unlike the other entity types that carry a name, here name is an optional String slot, so an
     * empty JSON object is accepted and read yields all slots empty. Character, artist and keyword
     * remain as deprecated slots that read and write still handle.
     */
    public static class tag implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();

        @Deprecated
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        @Deprecated
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Checks name and type first, then the three deprecated keys. Each present key fills only
         * its own slot.
         */
        public static tag read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            BookStation.tag object = new BookStation.tag();

            if (json.has("name")) {
                object.setName(IntentUtils.readSlot(json.get("name"), String.class));
            }
            if (json.has("type")) {
                object.setType(IntentUtils.readSlot(json.get("type"), String.class));
            }
            if (json.has("character")) {
                object.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
            }
            if (json.has("artist")) {
                object.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
            }
            if (json.has("keyword")) {
                object.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
            }
            return object;
        }

        /**
         * Emits only present slots, including the deprecated ones, under the same keys read
         * checks.
         */
        public static ObjectNode write(tag object)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            if (object.type.isPresent()) {
                json.put("type", IntentUtils.writeSlot(object.type.get()));
            }
            if (object.character.isPresent()) {
                json.put("character", IntentUtils.writeSlot(object.character.get()));
            }
            if (object.artist.isPresent()) {
                json.put("artist", IntentUtils.writeSlot(object.artist.get()));
            }
            if (object.keyword.isPresent()) {
                json.put("keyword", IntentUtils.writeSlot(object.keyword.get()));
            }
            return json;
        }

        @Deprecated
        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        @Deprecated
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Deprecated
        public tag setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        @Deprecated
        public tag setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        @Deprecated
        public tag setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public tag setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Resolves the entity type first by passing the whole node, the intent name and the optional
     * custom slot to IntentUtils.readEntityType. It then reads the nine top-level keys from that
     * same node. The method uses raw BookStation because the entity type's class comes from
     * readEntityType's result, which is why unchecked and rawtypes warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BookStation read(JsonNode json, Optional<String> custom_slot)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The string literal is the intent name readEntityType receives. Renaming the Java class
        // does not change it.
        BookStation object = new BookStation(IntentUtils.readEntityType(json, "BookStation", custom_slot));

        if (json.has("resource_type")) {
            object.setResourceType(IntentUtils.readSlot(json.get("resource_type"),
                    String.class));
        }
        if (json.has("payment")) {
            object.setPayment(IntentUtils.readSlot(json.get("payment"), String.class));
        }
        if (json.has("keyword")) {
            object.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
        }
        // Parsed as Miai.ContentProvider, not as String as in the nested entity types that also
        // use the content_provider key.
        if (json.has("content_provider")) {
            object.setContentProvider(IntentUtils.readSlot(json.get("content_provider"),
                    Miai.ContentProvider.class));
        }
        if (json.has("trunk_query")) {
            object.setTrunkQuery(IntentUtils.readSlot(json.get("trunk_query"), String.class));
        }
        if (json.has("play_duration")) {
            object.setPlayDuration(IntentUtils.readSlot(json.get("play_duration"),
                    Miai.Duration.class));
        }
        // The only slot typed StationFeature. Read passes that class to readSlot to parse the
        // value.
        if (json.has("features")) {
            object.setFeatures(IntentUtils.readSlot(json.get("features"), StationFeature.class));
        }
        // Boolean slots go through readSlot like the others, with Boolean.class as the target
        // type.
        if (json.has("open_app")) {
            object.setOpenApp(IntentUtils.readSlot(json.get("open_app"), Boolean.class));
        }
        if (json.has("is_purchased")) {
            object.setIsPurchased(IntentUtils.readSlot(json.get("is_purchased"), Boolean.class));
        }
        return object;
    }

    /**
     * Starts from the node writeEntityType builds for entity_type and adds each present top-level
     * slot to it, giving the same flat layout read takes its input from. The cast requires
     * writeEntityType to return an object node; any other JsonNode kind throws ClassCastException
     * at this line.
     */
    public static JsonNode write(BookStation object) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        // ObjectNode.put replaces an existing key. If the entity type's output already holds a key
        // such as keyword or content_provider, which several nested entity types also write, the
        // top-level value written here replaces it.
        if (object.resource_type.isPresent()) {
            // The parameter is a raw BookStation, so its fields' Optionals are raw too and get
            // returns Object. The cast to Slot is what lets the value be passed to writeSlot.
            json.put("resource_type", IntentUtils.writeSlot((Slot) object.resource_type.get()));
        }
        if (object.payment.isPresent()) {
            json.put("payment", IntentUtils.writeSlot((Slot) object.payment.get()));
        }
        if (object.keyword.isPresent()) {
            json.put("keyword", IntentUtils.writeSlot((Slot) object.keyword.get()));
        }
        if (object.content_provider.isPresent()) {
            json.put("content_provider", IntentUtils.writeSlot((Slot) object.content_provider.get()));
        }
        if (object.trunk_query.isPresent()) {
            json.put("trunk_query", IntentUtils.writeSlot((Slot) object.trunk_query.get()));
        }
        if (object.play_duration.isPresent()) {
            json.put("play_duration", IntentUtils.writeSlot((Slot) object.play_duration.get()));
        }
        if (object.features.isPresent()) {
            json.put("features", IntentUtils.writeSlot((Slot) object.features.get()));
        }
        if (object.open_app.isPresent()) {
            json.put("open_app", IntentUtils.writeSlot((Slot) object.open_app.get()));
        }
        if (object.is_purchased.isPresent()) {
            json.put("is_purchased", IntentUtils.writeSlot((Slot) object.is_purchased.get()));
        }
        return json;
    }

    /**
     * Supplies the entity type to IntentionEntity. It returns the same field as getEntityType.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    /**
     * Returns the stored Optional, empty until a content_provider key is read or
     * setContentProvider is called.
     */
    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<StationFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Boolean>> getIsPurchased() {
        return is_purchased;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return open_app;
    }

    public Optional<Slot<String>> getPayment() {
        return payment;
    }

    public Optional<Slot<Miai.Duration>> getPlayDuration() {
        return play_duration;
    }

    public Optional<Slot<String>> getResourceType() {
        return resource_type;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    public BookStation setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        this.content_provider = Optional.ofNullable(contentProvider);
        return this;
    }

    /**
     * Returns this for chaining like the optional setters, but stores the value unwrapped, null
     * included, since entity_type is not an Optional.
     */
    @Required
    public BookStation setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Wraps with ofNullable so write can test the slot with isPresent before emitting the features
     * key.
     */
    public BookStation setFeatures(Slot<StationFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public BookStation setIsPurchased(Slot<Boolean> isPurchased) {
        this.is_purchased = Optional.ofNullable(isPurchased);
        return this;
    }

    public BookStation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public BookStation setOpenApp(Slot<Boolean> openApp) {
        this.open_app = Optional.ofNullable(openApp);
        return this;
    }

    public BookStation setPayment(Slot<String> payment) {
        this.payment = Optional.ofNullable(payment);
        return this;
    }

    public BookStation setPlayDuration(Slot<Miai.Duration> playDuration) {
        this.play_duration = Optional.ofNullable(playDuration);
        return this;
    }

    public BookStation setResourceType(Slot<String> resourceType) {
        this.resource_type = Optional.ofNullable(resourceType);
        return this;
    }

    /**
     * Like every optional setter on the outer class, read calls this only when the matching key is
     * present in the input.
     */
    public BookStation setTrunkQuery(Slot<String> trunkQuery) {
        this.trunk_query = Optional.ofNullable(trunkQuery);
        return this;
    }
}
