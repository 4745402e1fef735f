/*
 * Converts a radio-station intent entity to and from Jackson JSON trees. The outer generic class
 * holds top-level slots such as resource type, program offset, payment and play duration, plus a
 * required entity type T. Each nested static class implements EntityType, so it can serve as that
 * T, and carries its own set of slots. Every type pairs a static read, which builds an instance
 * from a JsonNode by calling IntentUtils.readSlot key by key, with a static write, which builds an
 * ObjectNode by calling IntentUtils.writeSlot for each field that is set. RadioStation.read
 * resolves the entity type through IntentUtils.readEntityType before filling the top-level slots.
 * RadioStation.write starts from the entity type's JSON and adds the top-level slots onto it.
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
 * Radio-station entity whose variant is the type argument T, stored in entity_type and handed to
 * the IntentionEntity base through resolveEntityType. The static read and write methods take and
 * return raw RadioStation, so T is not checked when an instance is built from JSON.
 */
public class RadioStation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type whose required name is a Miai.Age slot, with optional free-text type and tag
     * slots.
     */
    public static class age implements EntityType {
        /**
         * Optional slots start empty, so write leaves out their keys unless a setter or read has
         * stored a value.
         */
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * The required name is a plain Slot rather than an Optional. It stays null after the
         * no-arg constructor until setName or read assigns it.
         */
        @Required
        private Slot<Miai.Age> name;

        /**
         * Used by read, which assigns name right after construction; callers building by hand must
         * call setName themselves.
         */
        public age() {}

        public age(Slot<Miai.Age> name) {
            this.name = name;
        }

        /**
         * Builds an age from a JSON object. Given {"name": …, "tag": …}, it sets name and tag and
         * leaves type empty, so a later write emits only the name and tag keys.
         */
        public static age read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            age result = new age();
            // The name key is read without a has check. Jackson's get returns null for a missing
            // key, and that null goes to readSlot as is.
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Age.class));
            // has checks for the key, so a missing optional key leaves the field at its empty
            // default instead of passing null to readSlot.
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        /**
         * Produces a fresh ObjectNode with name first, then type and tag if present. ObjectNode
         * keeps insertion order, so the keys come out in that order.
         */
        public static ObjectNode write(age node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // name is written with no presence check. An instance from the no-arg constructor
            // therefore needs setName before write.
            result.put("name", IntentUtils.writeSlot(node.name));
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            return result;
        }

        @Required
        public Slot<Miai.Age> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        @Required
        public age setName(Slot<Miai.Age> name) {
            this.name = name;
            return this;
        }

        /**
         * Like the other setters, it stores the slot through Optional.ofNullable and returns this,
         * so calls can be chained after construction.
         */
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
     * Same shape as age, but the required name is a Miai.Artist slot; the optional type and tag
     * are strings.
     */
    public static class artist implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.Artist> name;

        public artist() {}

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        public static artist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist result = new artist();
            // Reads name unconditionally; an absent key gives readSlot a null node from Jackson's
            // get.
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        /**
         * Writes name first, then the optional type and tag. The keys match the ones read uses, so
         * a read followed by a write keeps the same keys.
         */
        public static ObjectNode write(artist node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.writeSlot(node.name));
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            return result;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
     * Entity type for a broadcast station, where the required field is the string type slot.
     * Channel, radio name, location, tag and the deprecated keyword are optional.
     */
    public static class broadcastFM implements EntityType {
        private Optional<Slot<Miai.RadioChannel>> channel = Optional.empty();
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        private Optional<Slot<Miai.Location>> location = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * The deprecated keyword is still read and written, so JSON that carries it survives a
         * read followed by a write.
         */
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * Required, and the only field read without a has check. An instance from the no-arg
         * constructor keeps it null until setType is called.
         */
        @Required
        private Slot<String> type;

        public broadcastFM() {}

        public broadcastFM(Slot<String> type) {
            this.type = type;
        }

        /**
         * Reads type first, then each optional key in field order. Given {"type": …, "location":
         * …}, only type and location are set and the other four stay empty.
         */
        public static broadcastFM read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            broadcastFM result = new broadcastFM();
            // Jackson's get yields null when "type" is missing; read does not check for that
            // before calling readSlot.
            result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("channel")) {
                // The channel key is read into a Miai.RadioChannel slot, while name uses
                // Miai.RadioName, so the two keys need values of different shapes.
                result.setChannel(IntentUtils.readSlot(node.get("channel"), Miai.RadioChannel.class));
            }
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }
            if (node.has("location")) {
                result.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return result;
        }

        /**
         * Emits type unconditionally, then channel, name, location, tag and keyword in that order
         * for whichever are present.
         */
        public static ObjectNode write(broadcastFM node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // No isPresent check here, since type is a plain Slot; an unset type reaches writeSlot
            // as null.
            result.put("type", IntentUtils.writeSlot(node.type));
            if (node.channel.isPresent()) {
                result.put("channel", IntentUtils.writeSlot(node.channel.get()));
            }
            if (node.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(node.name.get()));
            }
            if (node.location.isPresent()) {
                result.put("location", IntentUtils.writeSlot(node.location.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            if (node.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(node.keyword.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.RadioChannel>> getChannel() {
            return this.channel;
        }

        /**
         * Deprecated accessor kept for the keyword slot, which read and write still handle.
         */
        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.Location>> getLocation() {
            return this.location;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Returns the raw required slot rather than an Optional, so callers get null when type was
         * never set.
         */
        @Required
        public Slot<String> getType() {
            return this.type;
        }

        public broadcastFM setChannel(Slot<Miai.RadioChannel> channel) {
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        @Deprecated
        public broadcastFM setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public broadcastFM setLocation(Slot<Miai.Location> location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public broadcastFM setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public broadcastFM setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        /**
         * Stores the slot directly and returns this. Unlike the optional setters, nothing wraps it
         * in Optional.
         */
        @Required
        public broadcastFM setType(Slot<String> type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Entity type whose required name is a Miai.FictionalCharacter slot, with the same optional
     * type and tag strings as age and artist.
     */
    public static class character implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.FictionalCharacter> name;

        public character() {}

        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        public static character read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            character result = new character();
            // The name key is read unconditionally; the optional keys below are read only when has
            // reports them.
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.FictionalCharacter.class));
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        /**
         * Writes name, then type and tag if present, with the same keys read accepts.
         */
        public static ObjectNode write(character node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.writeSlot(node.name));
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            return result;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Required setter; it assigns name directly and returns this for chaining.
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
     * Entity type with no required field: every slot is Optional, including three deprecated
     * string slots. There is no explicit constructor, so read relies on Java's implicit no-arg
     * one.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        /**
         * Serialized under the camelCase key "contentAge"; history serializes its age slot under
         * "content_age", so the two types expect different keys for the same kind of value.
         */
        private Optional<Slot<Miai.Age>> contentAge = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> scene = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * The field and its JSON key keep the underscore spelling, while its accessors are
         * getContentProvider and setContentProvider.
         */
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();

        /**
         * Reads each of the eleven keys only when present. An empty object {} yields an instance
         * with every slot empty, and writing that back produces {}.
         */
        public static combination read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination result = new combination();
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("artist")) {
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("datetime")) {
                result.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("season")) {
                result.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                result.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("character")) {
                result.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            // The key checked here, "contentAge", must match the one write emits, or the slot
            // would not survive a round trip.
            if (node.has("contentAge")) {
                result.setContentAge(IntentUtils.readSlot(node.get("contentAge"), Miai.Age.class));
            }
            if (node.has("scene")) {
                result.setScene(IntentUtils.readSlot(node.get("scene"), String.class));
            }
            if (node.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            // Reads the deprecated content_provider as a plain String slot, unlike the outer
            // class's content_provider, which is a Miai.ContentProvider slot.
            if (node.has("content_provider")) {
                result.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            return result;
        }

        /**
         * Emits only the slots that are present, in field order. Since nothing is required, the
         * result can be an empty object.
         */
        public static ObjectNode write(combination node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            if (node.artist.isPresent()) {
                result.put("artist", IntentUtils.writeSlot(node.artist.get()));
            }
            if (node.datetime.isPresent()) {
                result.put("datetime", IntentUtils.writeSlot(node.datetime.get()));
            }
            if (node.season.isPresent()) {
                result.put("season", IntentUtils.writeSlot(node.season.get()));
            }
            if (node.episode.isPresent()) {
                result.put("episode", IntentUtils.writeSlot(node.episode.get()));
            }
            if (node.character.isPresent()) {
                result.put("character", IntentUtils.writeSlot(node.character.get()));
            }
            // Writes under "contentAge", the same key read checks, so this slot survives a read
            // followed by a write.
            if (node.contentAge.isPresent()) {
                result.put("contentAge", IntentUtils.writeSlot(node.contentAge.get()));
            }
            if (node.scene.isPresent()) {
                result.put("scene", IntentUtils.writeSlot(node.scene.get()));
            }
            if (node.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(node.keyword.get()));
            }
            if (node.content_provider.isPresent()) {
                result.put("content_provider", IntentUtils.writeSlot(node.content_provider.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.contentAge;
        }

        /**
         * Deprecated getter for the underscore-named field; it still returns whatever read or the
         * setter stored.
         */
        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        @Deprecated
        public Optional<Slot<String>> getScene() {
            return this.scene;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public combination setContentAge(Slot<Miai.Age> contentAge) {
            this.contentAge = Optional.ofNullable(contentAge);
            return this;
        }

        /**
         * Deprecated setter kept so the content_provider slot can still be filled by hand; read
         * also calls it.
         */
        @Deprecated
        public combination setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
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
     * Entity type for a piece of content, with all slots optional: radio name, sound name, type,
     * tag, artist, date, season, episode, character and two deprecated strings.
     */
    public static class content implements EntityType {
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        /**
         * Serialized under "sound_name", and its accessors are getSoundName and setSoundName.
         */
        private Optional<Slot<String>> sound_name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();

        /**
         * Reads each optional key only when present. Given {"season": …, "episode": …}, only those
         * two slots are filled.
         */
        public static content read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content result = new content();
            if (node.has("name")) {
                // The name key is read into a Miai.RadioName slot, the same type broadcastFM and
                // history use for name.
                result.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }
            if (node.has("sound_name")) {
                result.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("artist")) {
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("datetime")) {
                result.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("season")) {
                result.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                result.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            if (node.has("content_provider")) {
                result.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            if (node.has("character")) {
                // The character key is read last, matching the field order, which places character
                // after the deprecated slots.
                result.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            return result;
        }

        /**
         * Writes present slots in the same order read checks them, ending with character.
         */
        public static ObjectNode write(content node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // Every key here is optional, so an instance with nothing set writes an empty object.
            if (node.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(node.name.get()));
            }
            if (node.sound_name.isPresent()) {
                result.put("sound_name", IntentUtils.writeSlot(node.sound_name.get()));
            }
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            if (node.artist.isPresent()) {
                result.put("artist", IntentUtils.writeSlot(node.artist.get()));
            }
            if (node.datetime.isPresent()) {
                result.put("datetime", IntentUtils.writeSlot(node.datetime.get()));
            }
            if (node.season.isPresent()) {
                result.put("season", IntentUtils.writeSlot(node.season.get()));
            }
            if (node.episode.isPresent()) {
                result.put("episode", IntentUtils.writeSlot(node.episode.get()));
            }
            if (node.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(node.keyword.get()));
            }
            if (node.content_provider.isPresent()) {
                result.put("content_provider", IntentUtils.writeSlot(node.content_provider.get()));
            }
            if (node.character.isPresent()) {
                result.put("character", IntentUtils.writeSlot(node.character.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        /**
         * Returns the Optional wrapping the sound_name slot, empty unless read found the key or
         * setSoundName stored a slot.
         */
        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public content setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public content setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        @Deprecated
        public content setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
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

        /**
         * Stores the slot through Optional.ofNullable and returns this. The Java name is camelCase
         * while the field and JSON key use sound_name.
         */
        public content setSoundName(Slot<String> sound_name) {
            this.sound_name = Optional.ofNullable(sound_name);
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
     * Entity type whose required name is a Miai.ContentProvider slot, with optional type and tag
     * strings.
     */
    public static class contentProvider implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * Required name, held as a plain Slot and set either by the one-argument constructor or by
         * setName.
         */
        @Required
        private Slot<Miai.ContentProvider> name;

        public contentProvider() {}

        public contentProvider(Slot<Miai.ContentProvider> name) {
            this.name = name;
        }

        /**
         * Reads name unconditionally, then type and tag if present, following the same pattern as
         * age.
         */
        public static contentProvider read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentProvider result = new contentProvider();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.ContentProvider.class));
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        /**
         * Writes name without checking it, then the optional type and tag.
         */
        public static ObjectNode write(contentProvider node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.writeSlot(node.name));
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            return result;
        }

        @Required
        public Slot<Miai.ContentProvider> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Required setter; it assigns the slot as given and returns this.
         */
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
     * Entity type for a past listening record, with all slots optional. It covers the same kinds
     * of values as content, plus content_age.
     */
    public static class history implements EntityType {
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        private Optional<Slot<String>> sound_name = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();
        /**
         * Serialized under "content_age" with an underscore, while combination uses "contentAge"
         * for the same Miai.Age slot.
         */
        private Optional<Slot<Miai.Age>> content_age = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Reads each of the twelve keys only when has finds it, so missing keys leave their slots
         * empty.
         */
        public static history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history result = new history();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }
            if (node.has("sound_name")) {
                result.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }
            if (node.has("artist")) {
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("character")) {
                result.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("season")) {
                result.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                result.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("datetime")) {
                result.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("content_provider")) {
                result.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            // The underscore key "content_age" must match the key write emits for this field.
            if (node.has("content_age")) {
                result.setContentAge(IntentUtils.readSlot(node.get("content_age"), Miai.Age.class));
            }
            if (node.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return result;
        }

        /**
         * Emits present slots in field order. Since nothing is required, an empty history writes
         * {}.
         */
        public static ObjectNode write(history node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (node.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(node.name.get()));
            }
            if (node.sound_name.isPresent()) {
                result.put("sound_name", IntentUtils.writeSlot(node.sound_name.get()));
            }
            if (node.artist.isPresent()) {
                result.put("artist", IntentUtils.writeSlot(node.artist.get()));
            }
            if (node.character.isPresent()) {
                result.put("character", IntentUtils.writeSlot(node.character.get()));
            }
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            if (node.season.isPresent()) {
                result.put("season", IntentUtils.writeSlot(node.season.get()));
            }
            if (node.episode.isPresent()) {
                result.put("episode", IntentUtils.writeSlot(node.episode.get()));
            }
            if (node.datetime.isPresent()) {
                result.put("datetime", IntentUtils.writeSlot(node.datetime.get()));
            }
            if (node.content_provider.isPresent()) {
                result.put("content_provider", IntentUtils.writeSlot(node.content_provider.get()));
            }
            // Writes under "content_age", the same key read checks, so this slot round-trips.
            if (node.content_age.isPresent()) {
                result.put("content_age", IntentUtils.writeSlot(node.content_age.get()));
            }
            if (node.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(node.keyword.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        /**
         * The getter is camelCase even though the field and JSON key use content_age.
         */
        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.content_age;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
         * Stores the age slot through Optional.ofNullable into content_age and returns this.
         */
        public history setContentAge(Slot<Miai.Age> content_age) {
            this.content_age = Optional.ofNullable(content_age);
            return this;
        }

        @Deprecated
        public history setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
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

        public history setSoundName(Slot<String> sound_name) {
            this.sound_name = Optional.ofNullable(sound_name);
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
     * Entity type whose required name is a plain String slot, with optional type and tag strings.
     */
    public static class scene implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<String> name;

        public scene() {}

        public scene(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads the required name first, with no has check, then type and tag when present.
         */
        public static scene read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            scene result = new scene();
            result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        /**
         * Writes name unconditionally, then type and tag if present.
         */
        public static ObjectNode write(scene node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.writeSlot(node.name));
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.tag.isPresent()) {
                result.put("tag", IntentUtils.writeSlot(node.tag.get()));
            }
            return result;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Required setter; it assigns name directly and returns this.
         */
        @Required
        public scene setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public scene setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public scene setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Entity type with all slots optional: string name and type, plus deprecated character, artist
     * and keyword slots.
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
         * Reads name and type, then the three deprecated keys, each only if has finds it; an empty
         * object yields an empty tag.
         */
        public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag result = new tag();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("character")) {
                result.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            if (node.has("artist")) {
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return result;
        }

        /**
         * Writes whichever slots are present in field order, so the deprecated keys appear only if
         * read or a setter filled them.
         */
        public static ObjectNode write(tag node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (node.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(node.name.get()));
            }
            if (node.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(node.type.get()));
            }
            if (node.character.isPresent()) {
                result.put("character", IntentUtils.writeSlot(node.character.get()));
            }
            if (node.artist.isPresent()) {
                result.put("artist", IntentUtils.writeSlot(node.artist.get()));
            }
            if (node.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(node.keyword.get()));
            }
            return result;
        }

        /**
         * Deprecated getters and setters remain for the three older slots so callers can still
         * reach the values read stores.
         */
        @Deprecated
        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        @Deprecated
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
     * Top-level slots shared by every variant, kept apart from the slots of the entity type in
     * entity_type. All start empty and are written only when set.
     */
    private Optional<Slot<String>> resource_type = Optional.empty();
    /**
     * Read as an Integer slot under the key "program_offset".
     */
    private Optional<Slot<Integer>> program_offset = Optional.empty();
    private Optional<Slot<String>> payment = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();
    private Optional<Slot<String>> trunk_query = Optional.empty();
    private Optional<Slot<Miai.Duration>> play_duration = Optional.empty();
    /**
     * Holds a StationFeature slot, read by passing StationFeature.class to readSlot.
     */
    private Optional<Slot<StationFeature>> features = Optional.empty();
    private Optional<Slot<Boolean>> open_app = Optional.empty();
    private Optional<Slot<Boolean>> is_purchased = Optional.empty();
    /**
     * Required entity variant, typed as the class parameter T. It is null after the no-arg
     * constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    public RadioStation() {}

    /**
     * Used by read, which passes the entity type resolved by IntentUtils.readEntityType.
     */
    public RadioStation(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds a RadioStation from JSON. The node and format go to IntentUtils.readEntityType
     * together with the name "RadioStation", and the result becomes entity_type. The ten top-level
     * keys are then read one by one, each only if present. The return type is raw, so the caller
     * chooses how to view T.
     */
    public static RadioStation read(JsonNode node, Optional<String> format) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot is read, so even a node with no top-level
        // slots gets its variant set. format is used only here.
        RadioStation result = new RadioStation<>(IntentUtils.readEntityType(node, "RadioStation", format));
        if (node.has("resource_type")) {
            // Each setter returns this, but read ignores the return value and keeps using result.
            result.setResourceType(IntentUtils.readSlot(node.get("resource_type"), String.class));
        }
        if (node.has("program_offset")) {
            // program_offset is read as an Integer slot; other numeric formats depend on how
            // readSlot converts the node.
            result.setProgramOffset(IntentUtils.readSlot(node.get("program_offset"), Integer.class));
        }
        if (node.has("payment")) {
            result.setPayment(IntentUtils.readSlot(node.get("payment"), String.class));
        }
        if (node.has("keyword")) {
            result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        if (node.has("content_provider")) {
            result.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
        }
        if (node.has("trunk_query")) {
            result.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }
        if (node.has("play_duration")) {
            result.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Miai.Duration.class));
        }
        if (node.has("features")) {
            // StationFeature is referenced without an import, so it resolves to a type in this
            // same package.
            result.setFeatures(IntentUtils.readSlot(node.get("features"), StationFeature.class));
        }
        if (node.has("open_app")) {
            result.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        }
        if (node.has("is_purchased")) {
            result.setIsPurchased(IntentUtils.readSlot(node.get("is_purchased"), Boolean.class));
        }
        return result;
    }

    /**
     * Turns a RadioStation back into JSON: the entity type's JSON from IntentUtils.writeEntityType
     * becomes the base object, and each present top-level slot is added onto it as a key.
     */
    public static JsonNode write(RadioStation node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an object node; any other JsonNode kind would
        // raise ClassCastException here.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(node.entity_type);
        if (node.resource_type.isPresent()) {
            // node is a raw RadioStation, so its Optional fields lose their type arguments and get
            // returns Object. The (Slot) cast restores the type that writeSlot takes elsewhere in
            // this file.
            result.put("resource_type", IntentUtils.writeSlot((Slot) node.resource_type.get()));
        }
        if (node.program_offset.isPresent()) {
            // ObjectNode.put replaces any key of the same name already in the object, so a
            // top-level slot here overrides an equal key coming from the entity type's JSON.
            result.put("program_offset", IntentUtils.writeSlot((Slot) node.program_offset.get()));
        }
        if (node.payment.isPresent()) {
            result.put("payment", IntentUtils.writeSlot((Slot) node.payment.get()));
        }
        if (node.keyword.isPresent()) {
            result.put("keyword", IntentUtils.writeSlot((Slot) node.keyword.get()));
        }
        if (node.content_provider.isPresent()) {
            result.put("content_provider", IntentUtils.writeSlot((Slot) node.content_provider.get()));
        }
        if (node.trunk_query.isPresent()) {
            result.put("trunk_query", IntentUtils.writeSlot((Slot) node.trunk_query.get()));
        }
        if (node.play_duration.isPresent()) {
            result.put("play_duration", IntentUtils.writeSlot((Slot) node.play_duration.get()));
        }
        if (node.features.isPresent()) {
            result.put("features", IntentUtils.writeSlot((Slot) node.features.get()));
        }
        if (node.open_app.isPresent()) {
            result.put("open_app", IntentUtils.writeSlot((Slot) node.open_app.get()));
        }
        if (node.is_purchased.isPresent()) {
            result.put("is_purchased", IntentUtils.writeSlot((Slot) node.is_purchased.get()));
        }
        // Keys come out in the order they were added: first those written by writeEntityType, then
        // the top-level slots in field order.
        return result;
    }

    /**
     * Gives the IntentionEntity base the variant held in entity_type; it is null if setEntityType
     * was never called on a no-arg instance.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    /**
     * Required getter; it returns entity_type as stored, with no Optional wrapping.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<StationFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<Boolean>> getIsPurchased() {
        return this.is_purchased;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return this.open_app;
    }

    public Optional<Slot<String>> getPayment() {
        return this.payment;
    }

    public Optional<Slot<Miai.Duration>> getPlayDuration() {
        return this.play_duration;
    }

    public Optional<Slot<Integer>> getProgramOffset() {
        return this.program_offset;
    }

    public Optional<Slot<String>> getResourceType() {
        return this.resource_type;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    public RadioStation setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    /**
     * Assigns the variant directly and returns this as a raw RadioStation, so chained calls lose
     * the type argument.
     */
    @Required
    public RadioStation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stores the StationFeature slot through Optional.ofNullable and returns this; write emits
     * "features" only when this Optional reports a value.
     */
    public RadioStation setFeatures(Slot<StationFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public RadioStation setIsPurchased(Slot<Boolean> is_purchased) {
        this.is_purchased = Optional.ofNullable(is_purchased);
        return this;
    }

    public RadioStation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public RadioStation setOpenApp(Slot<Boolean> open_app) {
        this.open_app = Optional.ofNullable(open_app);
        return this;
    }

    public RadioStation setPayment(Slot<String> payment) {
        this.payment = Optional.ofNullable(payment);
        return this;
    }

    public RadioStation setPlayDuration(Slot<Miai.Duration> play_duration) {
        this.play_duration = Optional.ofNullable(play_duration);
        return this;
    }

    /**
     * Stores the Integer offset slot through Optional.ofNullable and returns this; read calls it
     * when "program_offset" is present.
     */
    public RadioStation setProgramOffset(Slot<Integer> program_offset) {
        this.program_offset = Optional.ofNullable(program_offset);
        return this;
    }

    public RadioStation setResourceType(Slot<String> resource_type) {
        this.resource_type = Optional.ofNullable(resource_type);
        return this;
    }

    /**
     * Stores the trunk_query slot through Optional.ofNullable and returns this; it is the last
     * top-level slot that write emits only when set.
     */
    public RadioStation setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }
}
