/*
 * Converts the MusicVideo intent between Jackson JSON trees and Java objects. The intent holds a
 * generic entity of type T plus ten optional slots, each stored as an Optional wrapping a Slot.
 * The ten nested static classes implement EntityType, so each can fill T. Each nested class pairs
 * a static read, which builds an instance from a JsonNode through its setters, with a static
 * write, which rebuilds an ObjectNode from its fields. The outer read first resolves T through
 * IntentUtils.readEntityType and then copies each slot whose key is present; the outer write
 * starts from IntentUtils.writeEntityType's output and adds only present slots.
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
 * Slot parsing and rendering are left to IntentUtils.readSlot and writeSlot. Every read and write
 * here declares IllegalAccessException, NoSuchMethodException and InvocationTargetException, so
 * callers must handle all three.
 */
public class MusicVideo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Has a single required slot, keyed "name" in JSON, that holds a Miai.Composer value.
     */
    public static class composer implements EntityType {
        /**
         * 作曲家
         */
        @Required
        private Slot<Miai.Composer> name;

        /**
         * Leaves name null. read relies on this constructor and then fills name through setName.
         */
        public composer() {}

        public composer(Slot<Miai.Composer> name) {
            this.name = name;
        }

        /**
         * There is no has() check, because name is required. A JSON object without "name"
         * therefore passes the null that JsonNode.get returns straight to readSlot.
         */
        public static composer read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            composer entityType = new composer();
            entityType.setName(IntentUtils.readSlot(node.get("name"), Miai.Composer.class));
            return entityType;
        }

        /**
         * Writes name unconditionally. An instance made with the no-arg constructor and never
         * given a name hands writeSlot a null Slot.
         */
        public static ObjectNode write(composer entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Every field is optional. An empty JSON object reads into an instance whose six fields are
     * all empty, and that instance writes back as {}.
     */
    public static class combination implements EntityType {
        /**
         * 专辑组合
         */
        private Optional<Slot<Miai.MusicAlbum>> album = Optional.empty();

        /**
         * 歌手组合
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        /**
         * 视频类型
         */
        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * 歌曲组合
         */
        private Optional<Slot<Miai.Song>> song = Optional.empty();

        /**
         * 作词组合
         */
        private Optional<Slot<Miai.Lyricist>> lyricist = Optional.empty();

        /**
         * 作曲组合
         */
        private Optional<Slot<Miai.Composer>> composer = Optional.empty();

        /**
         * Starts with all six fields at Optional.empty(), the same state read begins from.
         */
        public combination() {}

        /**
         * Each key is copied only if present, and keys this class does not know are ignored. For
         * example, {"song": S, "artist": A, "x": 1} sets song and artist, leaves album, tag,
         * lyricist and composer empty, and drops x.
         */
        public static combination read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entityType = new combination();
            if (node.has("album")) {
                entityType.setAlbum(IntentUtils.readSlot(node.get("album"), Miai.MusicAlbum.class));
            }
            if (node.has("artist")) {
                entityType.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("tag")) {
                entityType.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("song")) {
                entityType.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            }
            if (node.has("lyricist")) {
                entityType.setLyricist(IntentUtils.readSlot(node.get("lyricist"), Miai.Lyricist.class));
            }
            if (node.has("composer")) {
                entityType.setComposer(IntentUtils.readSlot(node.get("composer"), Miai.Composer.class));
            }
            return entityType;
        }

        /**
         * Emits keys in a fixed order: album, artist, tag, song, lyricist, composer. This order
         * does not depend on the input, so the example {"song": S, "artist": A} comes back with
         * artist before song.
         */
        public static ObjectNode write(combination entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.album.isPresent()) {
                node.put("album", IntentUtils.writeSlot(entityType.album.get()));
            }
            if (entityType.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(entityType.artist.get()));
            }
            if (entityType.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(entityType.tag.get()));
            }
            if (entityType.song.isPresent()) {
                node.put("song", IntentUtils.writeSlot(entityType.song.get()));
            }
            if (entityType.lyricist.isPresent()) {
                node.put("lyricist", IntentUtils.writeSlot(entityType.lyricist.get()));
            }
            if (entityType.composer.isPresent()) {
                node.put("composer", IntentUtils.writeSlot(entityType.composer.get()));
            }
            return node;
        }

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
         * Wraps the argument with Optional.ofNullable. write then checks isPresent() before
         * emitting "album". The other five setters follow the same pattern.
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

        /**
         * The tag slot holds a plain String, unlike the other five fields, which hold Miai types.
         */
        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    /**
     * Mixes one required slot with one optional slot. datetime is always read and written, while
     * tag is handled only when its key exists on read or its Optional is present on write.
     */
    public static class history implements EntityType {
        /**
         * 播放和时间
         */
        @Required
        private Slot<Miai.Datetime> datetime;

        /**
         * 视频类型
         */
        private Optional<Slot<String>> tag = Optional.empty();

        public history() {}

        /**
         * Sets only datetime. tag stays empty until setTag is called.
         */
        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        /**
         * For {"datetime": D}, datetime is set and tag stays empty, so write returns {"datetime":
         * ...} alone. A missing "datetime" passes null to readSlot, because this line has no has()
         * guard.
         */
        public static history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history entityType = new history();
            entityType.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("tag")) {
                entityType.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return entityType;
        }

        /**
         * datetime goes first and tag is appended only when present. A history whose datetime was
         * never set still reaches writeSlot with a null Slot.
         */
        public static ObjectNode write(history entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("datetime", IntentUtils.writeSlot(entityType.datetime));
            if (entityType.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(entityType.tag.get()));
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

        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    /**
     * Has the same single-required-slot shape as composer. The slot holds a plain String, so
     * readSlot is given String.class.
     */
    public static class keyword implements EntityType {
        @Required
        private Slot<String> name;

        public keyword() {}

        public keyword(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has() check. An input lacking that key hands readSlot a null
         * node.
         */
        public static keyword read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            keyword entityType = new keyword();
            entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entityType;
        }

        /**
         * The output always has exactly one key, "name", whatever the slot holds.
         */
        public static ObjectNode write(keyword entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Its single required slot is keyed "song" in JSON rather than "name". read and write both use
     * that key, so JSON of the form {"name": ...} leaves song unread.
     */
    public static class lyric implements EntityType {
        @Required
        private Slot<Miai.Song> song;

        public lyric() {}

        public lyric(Slot<Miai.Song> song) {
            this.song = song;
        }

        /**
         * Passes Miai.Song.class so readSlot can type the slot value. A missing "song" key passes
         * null.
         */
        public static lyric read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            lyric entityType = new lyric();
            entityType.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            return entityType;
        }

        /**
         * Always writes the "song" key, even if song was never set.
         */
        public static ObjectNode write(lyric entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("song", IntentUtils.writeSlot(entityType.song));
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
     * Holds one required Miai.Lyricist slot under "name". It has the same read/write shape as
     * composer.
     */
    public static class lyricist implements EntityType {
        /**
         * 作词家
         */
        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist() {}

        public lyricist(Slot<Miai.Lyricist> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has() guard, because the slot is required.
         */
        public static lyricist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            lyricist entityType = new lyricist();
            entityType.setName(IntentUtils.readSlot(node.get("name"), Miai.Lyricist.class));
            return entityType;
        }

        /**
         * Always emits "name". An unset field reaches writeSlot as null.
         */
        public static ObjectNode write(lyricist entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Holds one required Miai.MusicAlbum slot under "name". combination carries the same value
     * type optionally under "album".
     */
    public static class album implements EntityType {
        /**
         * 专辑
         */
        @Required
        private Slot<Miai.MusicAlbum> name;

        public album() {}

        public album(Slot<Miai.MusicAlbum> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally into a Miai.MusicAlbum slot.
         */
        public static album read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            album entityType = new album();
            entityType.setName(IntentUtils.readSlot(node.get("name"), Miai.MusicAlbum.class));
            return entityType;
        }

        /**
         * Output is always a one-key object {"name": ...}.
         */
        public static ObjectNode write(album entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Holds one required String slot under "name". It has the same shape as keyword, differing
     * only in class identity when used as T.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag() {}

        public tag(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally as a String slot.
         */
        public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entityType = new tag();
            entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entityType;
        }

        /**
         * Always writes "name", even if it was never set.
         */
        public static ObjectNode write(tag entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Holds one required Miai.Artist slot under "name". combination carries the same value type
     * optionally under "artist".
     */
    public static class artist implements EntityType {
        /**
         * 歌手
         */
        @Required
        private Slot<Miai.Artist> name;

        public artist() {}

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally into a Miai.Artist slot.
         */
        public static artist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist entityType = new artist();
            entityType.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            return entityType;
        }

        /**
         * Output is always a one-key object {"name": ...}.
         */
        public static ObjectNode write(artist entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * Holds one required Miai.Song slot under "name". lyric uses the same value type but stores it
     * under the key "song".
     */
    public static class song implements EntityType {
        /**
         * 歌曲
         */
        @Required
        private Slot<Miai.Song> name;

        public song() {}

        public song(Slot<Miai.Song> name) {
            this.name = name;
        }

        /**
         * Reads "name" unconditionally into a Miai.Song slot.
         */
        public static song read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            song entityType = new song();
            entityType.setName(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
            return entityType;
        }

        /**
         * Always writes "name", even if it was never set.
         */
        public static ObjectNode write(song entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(entityType.name));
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
     * 播放器
     */
    private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

    /**
     * 播放控制模式
     */
    private Optional<Slot<PlaybackMode.PlayMode>> play_mode = Optional.empty();

    /**
     * 播放时间
     */
    private Optional<Slot<Long>> play_duration = Optional.empty();

    /**
     * 是否全屋播放
     */
    private Optional<Slot<Boolean>> is_whole_house_play = Optional.empty();

    /**
     * 跳集/跳秒/偏移
     */
    private Optional<Slot<Integer>> offset = Optional.empty();

    /**
     * Read from and written to the "trunk_query" key as a String slot. It has no further handling
     * here.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    /**
     * 音源类型
     */
    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source = Optional.empty();

    /**
     * 情感
     */
    private Optional<Slot<MusicEmotion>> emotion = Optional.empty();

    /**
     * 音乐特征
     */
    private Optional<Slot<MusicFeature>> features = Optional.empty();

    /**
     * 是否打开app
     */
    private Optional<Slot<Boolean>> open_app = Optional.empty();

    /**
     * Set by the constructor that read calls, replaced by setEntityType, and returned as-is by
     * createEntityType and getEntityType. write passes it to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null and all ten slots empty.
     */
    public MusicVideo() {}

    public MusicVideo(
            T entityType
    ) {
        entity_type = entityType;
    }

    /**
     * Resolves T first by passing the domain name "MusicVideo" and defaultEntityType to
     * IntentUtils.readEntityType. It then copies each of the ten slot keys that the node contains.
     * For example, {"play_mode": P, "offset": O} yields an instance with only play_mode and offset
     * present.
     */
    public static MusicVideo read(JsonNode node, Optional<String> defaultEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MusicVideo entityType = new MusicVideo(
                IntentUtils.readEntityType(node, "MusicVideo", defaultEntityType));
        // The has() guard keeps an absent key from reaching readSlot as null and leaves the field
        // at Optional.empty().
        if (node.has("media_player")) {
            entityType.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
        }
        if (node.has("play_mode")) {
            entityType.setPlayMode(IntentUtils.readSlot(node.get("play_mode"), PlaybackMode.PlayMode.class));
        }
        if (node.has("play_duration")) {
            entityType.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Long.class));
        }
        if (node.has("is_whole_house_play")) {
            entityType.setIsWholeHousePlay(IntentUtils.readSlot(node.get("is_whole_house_play"), Boolean.class));
        }
        if (node.has("offset")) {
            entityType.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        if (node.has("trunk_query")) {
            entityType.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }
        if (node.has("audio_source")) {
            entityType.setAudioSource(IntentUtils.readSlot(node.get("audio_source"), PlayIntent.AudioSourceType.class));
        }
        if (node.has("emotion")) {
            entityType.setEmotion(IntentUtils.readSlot(node.get("emotion"), MusicEmotion.class));
        }
        if (node.has("features")) {
            entityType.setFeatures(IntentUtils.readSlot(node.get("features"), MusicFeature.class));
        }
        if (node.has("open_app")) {
            entityType.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        }
        return entityType;
    }

    /**
     * The entity type's JSON becomes the base object, and the present slots are added to it as
     * extra keys. The cast requires writeEntityType to return an ObjectNode; any other JsonNode
     * subtype throws ClassCastException here.
     */
    public static JsonNode write(MusicVideo entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entityType.entity_type);
        // The parameter is a raw MusicVideo, so the Optional's get() yields Object. The (Slot)
        // cast restores the type that writeSlot takes.
        if (entityType.media_player.isPresent()) {
            node.put("media_player", IntentUtils.writeSlot((Slot) entityType.media_player.get()));
        }
        if (entityType.play_mode.isPresent()) {
            node.put("play_mode", IntentUtils.writeSlot((Slot) entityType.play_mode.get()));
        }
        if (entityType.play_duration.isPresent()) {
            node.put("play_duration", IntentUtils.writeSlot((Slot) entityType.play_duration.get()));
        }
        if (entityType.is_whole_house_play.isPresent()) {
            node.put("is_whole_house_play", IntentUtils.writeSlot((Slot) entityType.is_whole_house_play.get()));
        }
        if (entityType.offset.isPresent()) {
            node.put("offset", IntentUtils.writeSlot((Slot) entityType.offset.get()));
        }
        if (entityType.trunk_query.isPresent()) {
            node.put("trunk_query", IntentUtils.writeSlot((Slot) entityType.trunk_query.get()));
        }
        if (entityType.audio_source.isPresent()) {
            node.put("audio_source", IntentUtils.writeSlot((Slot) entityType.audio_source.get()));
        }
        if (entityType.emotion.isPresent()) {
            node.put("emotion", IntentUtils.writeSlot((Slot) entityType.emotion.get()));
        }
        if (entityType.features.isPresent()) {
            node.put("features", IntentUtils.writeSlot((Slot) entityType.features.get()));
        }
        // open_app is the last key appended. Keys always appear in this fixed order regardless of
        // the order read saw them in.
        if (entityType.open_app.isPresent()) {
            node.put("open_app", IntentUtils.writeSlot((Slot) entityType.open_app.get()));
        }
        return node;
    }

    /**
     * Returns the stored entity_type rather than building a new one. It is null if neither the
     * constructor nor setEntityType supplied one.
     */
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return emotion;
    }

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

    public MusicVideo setAudioSource(Slot<PlayIntent.AudioSourceType> audioSource) {
        this.audio_source = Optional.ofNullable(audioSource);
        return this;
    }

    public MusicVideo setEmotion(Slot<MusicEmotion> emotion) {
        this.emotion = Optional.ofNullable(emotion);
        return this;
    }

    @Required
    public MusicVideo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MusicVideo setFeatures(Slot<MusicFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public MusicVideo setIsWholeHousePlay(Slot<Boolean> isWholeHousePlay) {
        this.is_whole_house_play = Optional.ofNullable(isWholeHousePlay);
        return this;
    }

    public MusicVideo setMediaPlayer(Slot<MusicPlayer> mediaPlayer) {
        this.media_player = Optional.ofNullable(mediaPlayer);
        return this;
    }

    public MusicVideo setOffset(Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    public MusicVideo setOpenApp(Slot<Boolean> openApp) {
        this.open_app = Optional.ofNullable(openApp);
        return this;
    }

    public MusicVideo setPlayDuration(Slot<Long> playDuration) {
        this.play_duration = Optional.ofNullable(playDuration);
        return this;
    }

    public MusicVideo setPlayMode(Slot<PlaybackMode.PlayMode> playMode) {
        this.play_mode = Optional.ofNullable(playMode);
        return this;
    }

    public MusicVideo setTrunkQuery(Slot<String> trunkQuery) {
        // Like every optional setter here, it wraps the argument with Optional.ofNullable and
        // returns this.
        this.trunk_query = Optional.ofNullable(trunkQuery);
        return this;
    }
}
