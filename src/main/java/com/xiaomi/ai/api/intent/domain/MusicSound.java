/*
 * Models a music intent whose entity type is one of the nested classes (album, artist,
 * combination, composer, history, importAudio, keyword, lyric, lyricist, song, tag), alongside ten
 * optional playback slots held by the outer class. Every class here pairs a static read, which
 * builds an instance from a Jackson JsonNode, with a static write, which builds a node back from
 * an instance. Both hand each slot value to IntentUtils.readSlot or IntentUtils.writeSlot.
 * Optional fields start as Optional.empty(), are read only when their key exists, and are written
 * only when present. Required fields are read and written with no presence check.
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
 * T is the concrete entity-type class carried in entity_type, so getEntityType returns that class
 * without a cast. general is the second type argument handed to IntentionEntity.
 */
public class MusicSound<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type whose one required slot, under JSON key "name", holds an album value.
     */
    public static class album implements EntityType {
        @Required
        private Slot<Miai.MusicAlbum> name;

        public album() {}

        public album(Slot<Miai.MusicAlbum> name) {
            this.name = name;
        }

        /**
         * Reads "name" with no has() check, unlike the optional fields elsewhere. Whatever
         * readSlot returns for node.get("name") is stored, including when the key is absent.
         */
        public static album read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            album e = new album();
            e.setName(IntentUtils.readSlot(node.get("name"), Miai.MusicAlbum.class));
            return e;
        }

        /**
         * Always emits the "name" key, so {"name": X} read in and written back gives {"name": X'},
         * where X' is writeSlot's rendering of the slot that readSlot built from X.
         */
        public static ObjectNode write(album e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<Miai.MusicAlbum> getName() {
            return name;
        }

        @Required
        public album setName(Slot<Miai.MusicAlbum> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as album, but the "name" slot holds an artist value.
     */
    public static class artist implements EntityType {
        @Required
        private Slot<Miai.Artist> name;

        public artist() {}

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        /**
         * As in album.read, the name key is read unconditionally.
         */
        public static artist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist e = new artist();
            e.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            return e;
        }

        public static ObjectNode write(artist e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return name;
        }

        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity type made only of optional slots, so any subset of the six keys is valid. An empty
     * JSON object reads to an instance with all six fields empty, and that instance writes back as
     * {}.
     */
    public static class combination implements EntityType {
        private Optional<Slot<Miai.MusicAlbum>> album = Optional.empty();

        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<Miai.Song>> song = Optional.empty();

        private Optional<Slot<Miai.Lyricist>> lyricist = Optional.empty();

        private Optional<Slot<Miai.Composer>> composer = Optional.empty();

        /**
         * Each key is checked with has() before reading, so absent keys leave the field at
         * Optional.empty(). Keys the code doesn't list are ignored. For input {"song": S, "tag":
         * T}, only song and tag become present.
         */
        public static combination read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination e = new combination();
            if (node.has("album")) {
                e.setAlbum(IntentUtils.readSlot(node.get("album"), Miai.MusicAlbum.class));
            }
            if (node.has("artist")) {
                e.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("tag")) {
                e.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("song")) {
                e.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            }
            if (node.has("lyricist")) {
                e.setLyricist(IntentUtils.readSlot(node.get("lyricist"), Miai.Lyricist.class));
            }
            if (node.has("composer")) {
                e.setComposer(IntentUtils.readSlot(node.get("composer"), Miai.Composer.class));
            }
            return e;
        }

        /**
         * Output key order is fixed by this method: album, artist, tag, song, lyricist, composer.
         * It does not depend on the order the keys were read. An instance with only artist and tag
         * set writes {"artist": ..., "tag": ...}, with no keys for the other four.
         */
        public static ObjectNode write(combination e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (e.album.isPresent()) {
                node.put("album", IntentUtils.writeSlot(e.album.get()));
            }
            if (e.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(e.artist.get()));
            }
            if (e.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(e.tag.get()));
            }
            if (e.song.isPresent()) {
                node.put("song", IntentUtils.writeSlot(e.song.get()));
            }
            if (e.lyricist.isPresent()) {
                node.put("lyricist", IntentUtils.writeSlot(e.lyricist.get()));
            }
            if (e.composer.isPresent()) {
                node.put("composer", IntentUtils.writeSlot(e.composer.get()));
            }
            return node;
        }

        /**
         * Getters hand back the Optional itself, so callers must check isPresent() before get().
         */
        public Optional<Slot<Miai.MusicAlbum>> getAlbum() {
            return album;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.Composer>> getComposer() {
            return composer;
        }

        public Optional<Slot<Miai.Lyricist>> getLyricist() {
            return lyricist;
        }

        public Optional<Slot<Miai.Song>> getSong() {
            return song;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        /**
         * Optional.ofNullable means passing null resets the field to empty, and write then drops
         * the "album" key. The same holds for every optional setter below.
         */
        public combination setAlbum(Slot<Miai.MusicAlbum> album) {
            this.album = Optional.ofNullable(album);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setComposer(Slot<Miai.Composer> composer) {
            this.composer = Optional.ofNullable(composer);
            return this;
        }

        public combination setLyricist(Slot<Miai.Lyricist> lyricist) {
            this.lyricist = Optional.ofNullable(lyricist);
            return this;
        }

        public combination setSong(Slot<Miai.Song> song) {
            this.song = Optional.ofNullable(song);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    /**
     * Same shape as album, with a composer value in the required "name" slot.
     */
    public static class composer implements EntityType {
        @Required
        private Slot<Miai.Composer> name;

        public composer() {}

        public composer(Slot<Miai.Composer> name) {
            this.name = name;
        }

        /**
         * Reads "name" without checking that the key exists.
         */
        public static composer read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            composer e = new composer();
            e.setName(IntentUtils.readSlot(node.get("name"), Miai.Composer.class));
            return e;
        }

        public static ObjectNode write(composer e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<Miai.Composer> getName() {
            return name;
        }

        @Required
        public composer setName(Slot<Miai.Composer> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity type with a required "datetime" slot and an optional free-text "tag" slot.
     */
    public static class history implements EntityType {
        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * Required slot. Unlike tag it is a bare Slot, not an Optional, so it stays null until the
         * constructor or setDatetime sets it.
         */
        @Required
        private Slot<Miai.Datetime> datetime;

        public history() {}

        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        /**
         * datetime is read unconditionally first; tag is read only when the key exists. Input
         * {"datetime": D} yields tag empty.
         */
        public static history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history e = new history();
            e.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("tag")) {
                e.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return e;
        }

        /**
         * "datetime" is always written and comes before "tag" in the output. tag appears only when
         * present.
         */
        public static ObjectNode write(history e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("datetime", IntentUtils.writeSlot(e.datetime));
            if (e.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(e.tag.get()));
            }
            return node;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        /**
         * Stores the argument as given, with no Optional wrapping, so a null here stays null and
         * is what write passes to writeSlot.
         */
        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        /**
         * Null clears tag back to empty.
         */
        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    /**
     * Entity type with no slots. read ignores the node's contents entirely, so any input
     * round-trips to an empty object {}.
     */
    public static class importAudio implements EntityType {
        /**
         * Unlike the other read methods this one declares no checked exceptions, because it calls
         * neither readSlot nor writeSlot.
         */
        public static importAudio read(JsonNode node) {
            return new importAudio();
        }

        public static ObjectNode write(importAudio e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as album, but the required "name" slot carries a plain String.
     */
    public static class keyword implements EntityType {
        @Required
        private Slot<String> name;

        public keyword() {}

        public keyword(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" as a String slot with no presence check.
         */
        public static keyword read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            keyword e = new keyword();
            e.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(keyword e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Unlike the other single-slot types, its required slot is under the JSON key "song" rather
     * than "name".
     */
    public static class lyric implements EntityType {
        @Required
        private Slot<Miai.Song> song;

        public lyric() {}

        public lyric(Slot<Miai.Song> song) {
            this.song = song;
        }

        /**
         * Reads "song" unconditionally.
         */
        public static lyric read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            lyric e = new lyric();
            e.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            return e;
        }

        /**
         * Writes the key "song", mirroring read, so {"song": S} round-trips under the same key.
         */
        public static ObjectNode write(lyric e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("song", IntentUtils.writeSlot(e.song));
            return node;
        }

        @Required
        public Slot<Miai.Song> getSong() {
            return song;
        }

        @Required
        public lyric setSong(Slot<Miai.Song> song) {
            this.song = song;
            return this;
        }
    }

    /**
     * Same shape as album, with a lyricist value in the required "name" slot.
     */
    public static class lyricist implements EntityType {
        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist() {}

        public lyricist(Slot<Miai.Lyricist> name) {
            this.name = name;
        }

        /**
         * Reads "name" with no presence check.
         */
        public static lyricist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            lyricist e = new lyricist();
            e.setName(IntentUtils.readSlot(node.get("name"), Miai.Lyricist.class));
            return e;
        }

        public static ObjectNode write(lyricist e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<Miai.Lyricist> getName() {
            return name;
        }

        @Required
        public lyricist setName(Slot<Miai.Lyricist> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as album, with a song value in "name". Compare lyric, which keeps the same slot
     * type under the key "song".
     */
    public static class song implements EntityType {
        @Required
        private Slot<Miai.Song> name;

        public song() {}

        public song(Slot<Miai.Song> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally.
         */
        public static song read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            song e = new song();
            e.setName(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
            return e;
        }

        public static ObjectNode write(song e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<Miai.Song> getName() {
            return name;
        }

        @Required
        public song setName(Slot<Miai.Song> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as keyword: a required String slot under "name".
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag() {}

        public tag(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has() check.
         */
        public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag e = new tag();
            e.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(tag e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * The ten optional slots below each map to a JSON key spelled the same as the field, for
     * example media_player to "media_player". They are independent of which entity type T is used.
     */
    private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

    private Optional<Slot<PlaybackMode.PlayMode>> play_mode = Optional.empty();

    /**
     * Duration is carried as a Long slot. Its unit is not fixed by this class; readSlot and
     * writeSlot just convert it as a Long.
     */
    private Optional<Slot<Long>> play_duration = Optional.empty();

    private Optional<Slot<Boolean>> is_whole_house_play = Optional.empty();

    /**
     * Integer slot read and written only when the "offset" key exists.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();

    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source = Optional.empty();

    private Optional<Slot<MusicEmotion>> emotion = Optional.empty();

    private Optional<Slot<MusicFeature>> features = Optional.empty();

    private Optional<Slot<Boolean>> open_app = Optional.empty();

    /**
     * Required entity type. read sets it from IntentUtils.readEntityType, and getDefaultEntityType
     * returns it to the base class.
     */
    @Required
    private T entity_type;

    public MusicSound() {}

    /**
     * The no-argument constructor leaves entity_type null. This one sets it directly, and read
     * uses this one.
     */
    public MusicSound(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * First resolves the entity type by passing the whole node, the fixed name "MusicSound" and
     * the caller's optional type name to IntentUtils.readEntityType. It then fills each of the ten
     * optional slots whose key exists in the node. The result uses the raw MusicSound type, so T
     * is not checked at compile time here.
     */
    public static MusicSound read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Constructing with the resolved entity type before reading slots means entity_type is set
        // even if a later readSlot call throws and no instance is returned.
        MusicSound e = new MusicSound(IntentUtils.readEntityType(node, "MusicSound", entity_type));
        if (node.has("media_player")) {
            e.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
        }
        if (node.has("play_mode")) {
            e.setPlayMode(IntentUtils.readSlot(node.get("play_mode"), PlaybackMode.PlayMode.class));
        }
        if (node.has("play_duration")) {
            e.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Long.class));
        }
        if (node.has("is_whole_house_play")) {
            e.setIsWholeHousePlay(IntentUtils.readSlot(node.get("is_whole_house_play"), Boolean.class));
        }
        if (node.has("offset")) {
            e.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        if (node.has("trunk_query")) {
            e.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }
        if (node.has("audio_source")) {
            e.setAudioSource(IntentUtils.readSlot(node.get("audio_source"), PlayIntent.AudioSourceType.class));
        }
        if (node.has("emotion")) {
            e.setEmotion(IntentUtils.readSlot(node.get("emotion"), MusicEmotion.class));
        }
        if (node.has("features")) {
            e.setFeatures(IntentUtils.readSlot(node.get("features"), MusicFeature.class));
        }
        if (node.has("open_app")) {
            e.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        }
        // Keys not checked above are left out of the result.
        return e;
    }

    /**
     * Starts from the node that IntentUtils.writeEntityType returns for entity_type and adds slot
     * keys onto that same node. The cast needs that node to be an ObjectNode, otherwise a
     * ClassCastException is thrown. Because put replaces an existing key, a slot key equal to one
     * written by writeEntityType would overwrite it.
     */
    public static JsonNode write(MusicSound e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(e.entity_type);
        if (e.media_player.isPresent()) {
            // The (Slot) casts are needed because e is a raw MusicSound, so get() on its Optionals
            // yields Object.
            node.put("media_player", IntentUtils.writeSlot((Slot) e.media_player.get()));
        }
        if (e.play_mode.isPresent()) {
            node.put("play_mode", IntentUtils.writeSlot((Slot) e.play_mode.get()));
        }
        // As with every slot here, an empty Optional means the key is omitted entirely rather than
        // written as null.
        if (e.play_duration.isPresent()) {
            node.put("play_duration", IntentUtils.writeSlot((Slot) e.play_duration.get()));
        }
        if (e.is_whole_house_play.isPresent()) {
            node.put("is_whole_house_play", IntentUtils.writeSlot((Slot) e.is_whole_house_play.get()));
        }
        if (e.offset.isPresent()) {
            node.put("offset", IntentUtils.writeSlot((Slot) e.offset.get()));
        }
        if (e.trunk_query.isPresent()) {
            node.put("trunk_query", IntentUtils.writeSlot((Slot) e.trunk_query.get()));
        }
        if (e.audio_source.isPresent()) {
            node.put("audio_source", IntentUtils.writeSlot((Slot) e.audio_source.get()));
        }
        if (e.emotion.isPresent()) {
            node.put("emotion", IntentUtils.writeSlot((Slot) e.emotion.get()));
        }
        if (e.features.isPresent()) {
            node.put("features", IntentUtils.writeSlot((Slot) e.features.get()));
        }
        if (e.open_app.isPresent()) {
            node.put("open_app", IntentUtils.writeSlot((Slot) e.open_app.get()));
        }
        // Slot keys follow a fixed order: media_player, play_mode, play_duration,
        // is_whole_house_play, offset, trunk_query, audio_source, emotion, features, open_app.
        return node;
    }

    /**
     * Hands IntentionEntity the stored entity_type, so the base class sees whatever the
     * constructor, read or setEntityType last supplied, null included.
     */
    @Override
    protected T getDefaultEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return emotion;
    }

    /**
     * Returns T directly, typed to the nested class that parameterises this instance.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<MusicFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Boolean>> getIsWholeHousePlay() {
        return is_whole_house_play;
    }

    public Optional<Slot<MusicPlayer>> getMediaPlayer() {
        return media_player;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return open_app;
    }

    public Optional<Slot<Long>> getPlayDuration() {
        return play_duration;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getPlayMode() {
        return play_mode;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Returns the raw MusicSound type, so chaining after it loses the T parameter. The same holds
     * for every setter here.
     */
    public MusicSound setAudioSource(Slot<PlayIntent.AudioSourceType> audio_source) {
        this.audio_source = Optional.ofNullable(audio_source);
        return this;
    }

    public MusicSound setEmotion(Slot<MusicEmotion> emotion) {
        this.emotion = Optional.ofNullable(emotion);
        return this;
    }

    /**
     * Replaces the entity type as given, with no Optional wrapping. Passing null leaves
     * entity_type null for both write and getDefaultEntityType.
     */
    @Required
    public MusicSound setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Null resets features to empty, so write omits "features".
     */
    public MusicSound setFeatures(Slot<MusicFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    /**
     * Wrapping with ofNullable means a null argument clears the flag rather than storing null.
     */
    public MusicSound setIsWholeHousePlay(Slot<Boolean> is_whole_house_play) {
        this.is_whole_house_play = Optional.ofNullable(is_whole_house_play);
        return this;
    }

    /**
     * Null clears the player slot, and write then skips "media_player".
     */
    public MusicSound setMediaPlayer(Slot<MusicPlayer> media_player) {
        this.media_player = Optional.ofNullable(media_player);
        return this;
    }

    /**
     * A null argument resets offset to empty.
     */
    public MusicSound setOffset(Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    /**
     * Null clears open_app, so its key is not written.
     */
    public MusicSound setOpenApp(Slot<Boolean> open_app) {
        this.open_app = Optional.ofNullable(open_app);
        return this;
    }

    /**
     * A null argument empties play_duration.
     */
    public MusicSound setPlayDuration(Slot<Long> play_duration) {
        this.play_duration = Optional.ofNullable(play_duration);
        return this;
    }

    /**
     * Null resets play_mode to empty.
     */
    public MusicSound setPlayMode(Slot<PlaybackMode.PlayMode> play_mode) {
        this.play_mode = Optional.ofNullable(play_mode);
        return this;
    }

    /**
     * A null argument clears trunk_query, and write then drops the "trunk_query" key.
     */
    public MusicSound setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }
}
