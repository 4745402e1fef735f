/*
 * Maps a video-information intent between Jackson JSON trees and typed objects. The outer generic
 * class holds a required entity type and an optional content-provider slot. Its static read builds
 * the entity type through IntentUtils.readEntityType and fills the slot only when the key exists,
 * and write reverses this by adding the slot to the node that IntentUtils.writeEntityType returns.
 * The three nested classes name, seasonEpisode and artist are entity types, each with its own
 * optional slots converted key by key. The two enums supply slot values for the episode kind and
 * the artist role.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class VideoInfo<T extends EntityType> extends IntentionEntity<T, general>{
   /**
    * Starts empty, so write leaves out content_provider unless read found the key or
    * setContentProvider was called.
    */
   private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

  /**
   * Set only by the one-argument constructor or setEntityType; the no-argument constructor leaves
   * it null, and write passes it as is to IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public VideoInfo() {
  }

  public VideoInfo(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * topEntityType goes to readEntityType unchanged, together with the fixed label "VideoInfo", and
   * that method decides how the two combine. The result is a raw VideoInfo, so callers get no
   * compile-time check on T.
   */
  public static VideoInfo read(JsonNode node, Optional<String> topEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VideoInfo entity = new VideoInfo(IntentUtils.readEntityType(node, "VideoInfo", topEntityType));
    // Jackson's has is true even when the key holds an explicit JSON null, so such a value still
    // reaches readSlot; a missing key keeps the field empty.
    if (node.has("content_provider")) {
      entity.setContentProvider(
        IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
    }
    return entity;
  }

  public static JsonNode write(VideoInfo entity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type node is reused as the output object, so its own fields and content_provider
    // sit at the same level. The cast throws ClassCastException if writeEntityType returns
    // something other than an object node.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.content_provider.isPresent()) {
      // Because entity is a raw VideoInfo, the Optional field is erased and get() yields Object,
      // which is why the cast to Slot is needed. put replaces any field already named
      // content_provider in the entity-type node.
      node.put("content_provider", IntentUtils.writeSlot((Slot) entity.content_provider.get()));
    }
    return node;
  }

  /**
   * Hands the stored entity type to IntentionEntity; it is null if the no-argument constructor was
   * used and no setter followed.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * Restrict searching to content providers
   */
  public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
    return content_provider;
  }

  /**
   * Entity type which indicates the domain or scope of the movie.
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Restrict searching to content providers
   */
  public VideoInfo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
    // Returns this so calls can chain, as in new VideoInfo(type).setContentProvider(slot).
    this.content_provider = Optional.ofNullable(content_provider);
    return this;
  }

  /**
   * Entity type which indicates the domain or scope of the movie.
   */
  @Required
  public VideoInfo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Entity type with up to three movie-name slots: full, main and sub. Each slot is read and
   * written on its own, so any subset may appear.
   */
  public static class name implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

    /**
     * Looks only at these three keys; any other field in the node is ignored and does not cause an
     * error.
     */
    public static name read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      name entity = new name();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), Miai.MovieName.class));
      }
      if (node.has("main_name")) {
        entity.setMainName(IntentUtils.readSlot(node.get("main_name"), Miai.MovieName.class));
      }
      if (node.has("sub_name")) {
        entity.setSubName(IntentUtils.readSlot(node.get("sub_name"), Miai.MovieName.class));
      }
      return entity;
    }

    /**
     * Builds a fresh object node and adds keys in the fixed order name, main_name, sub_name.
     * ObjectNode keeps insertion order, so the output order does not depend on the input order.
     */
    public static ObjectNode write(name entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      if (entity.main_name.isPresent()) {
        node.put("main_name", IntentUtils.writeSlot(entity.main_name.get()));
      }
      if (entity.sub_name.isPresent()) {
        node.put("sub_name", IntentUtils.writeSlot(entity.sub_name.get()));
      }
      return node;
    }

    /**
     * main name
     */
    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    /**
     * Miai.MovieName
     */
    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    /**
     * sub name
     */
    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    /**
     * main name
     */
    public name setMainName(Slot<Miai.MovieName> main_name) {
      this.main_name = Optional.ofNullable(main_name);
      return this;
    }

    /**
     * Miai.MovieName
     */
    public name setName(Slot<Miai.MovieName> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    /**
     * sub name
     */
    public name setSubName(Slot<Miai.MovieName> sub_name) {
      this.sub_name = Optional.ofNullable(sub_name);
      return this;
    }

  }

  /**
   * Entity type for a series reference: the three name slots plus current episode, artist, season,
   * episode and an EpisodeType slot, each stored and written under its own key.
   */
  public static class seasonEpisode implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
    private Optional<Slot<Miai.Episode>> cur_episode = Optional.empty();
    private Optional<Slot<Miai.Artist>> artist = Optional.empty();
    private Optional<Slot<Miai.Season>> season = Optional.empty();
    private Optional<Slot<Miai.Episode>> episode = Optional.empty();
    private Optional<Slot<EpisodeType>> episode_type = Optional.empty();

    public static seasonEpisode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      seasonEpisode entity = new seasonEpisode();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), Miai.MovieName.class));
      }
      if (node.has("main_name")) {
        entity.setMainName(IntentUtils.readSlot(node.get("main_name"), Miai.MovieName.class));
      }
      if (node.has("sub_name")) {
        entity.setSubName(IntentUtils.readSlot(node.get("sub_name"), Miai.MovieName.class));
      }
      // cur_episode and episode share the Miai.Episode slot type but remain separate fields;
      // neither key fills the other.
      if (node.has("cur_episode")) {
        entity.setCurEpisode(IntentUtils.readSlot(node.get("cur_episode"), Miai.Episode.class));
      }
      if (node.has("artist")) {
        entity.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
      }
      if (node.has("season")) {
        entity.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
      }
      if (node.has("episode")) {
        entity.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
      }
      // This is the only slot here whose value class is the nested EpisodeType enum rather than a
      // Miai type.
      if (node.has("episode_type")) {
        entity.setEpisodeType(
          IntentUtils.readSlot(node.get("episode_type"), EpisodeType.class));
      }
      return entity;
    }

    /**
     * Writes the eight keys in declaration order and skips each absent one; an entity with no
     * slots set comes out as {}.
     */
    public static ObjectNode write(seasonEpisode entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      if (entity.main_name.isPresent()) {
        node.put("main_name", IntentUtils.writeSlot(entity.main_name.get()));
      }
      if (entity.sub_name.isPresent()) {
        node.put("sub_name", IntentUtils.writeSlot(entity.sub_name.get()));
      }
      if (entity.cur_episode.isPresent()) {
        node.put("cur_episode", IntentUtils.writeSlot(entity.cur_episode.get()));
      }
      if (entity.artist.isPresent()) {
        node.put("artist", IntentUtils.writeSlot(entity.artist.get()));
      }
      if (entity.season.isPresent()) {
        node.put("season", IntentUtils.writeSlot(entity.season.get()));
      }
      if (entity.episode.isPresent()) {
        node.put("episode", IntentUtils.writeSlot(entity.episode.get()));
      }
      if (entity.episode_type.isPresent()) {
        node.put("episode_type", IntentUtils.writeSlot(entity.episode_type.get()));
      }
      return node;
    }

    /**
     * Miai.Artist
     */
    public Optional<Slot<Miai.Artist>> getArtist() {
      return artist;
    }

    /**
     * Miai.Episode
     */
    public Optional<Slot<Miai.Episode>> getCurEpisode() {
      return cur_episode;
    }

    /**
     * Miai.Episode
     */
    public Optional<Slot<Miai.Episode>> getEpisode() {
      return episode;
    }

    /**
     * EpisodeType
     */
    public Optional<Slot<EpisodeType>> getEpisodeType() {
      return episode_type;
    }

    /**
     * main name
     */
    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    /**
     * Miai.MovieName
     */
    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    /**
     * Miai.Season
     */
    public Optional<Slot<Miai.Season>> getSeason() {
      return season;
    }

    /**
     * sub name
     */
    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    /**
     * Miai.Artist
     */
    public seasonEpisode setArtist(Slot<Miai.Artist> artist) {
      this.artist = Optional.ofNullable(artist);
      return this;
    }

    /**
     * Miai.Episode
     */
    public seasonEpisode setCurEpisode(Slot<Miai.Episode> cur_episode) {
      this.cur_episode = Optional.ofNullable(cur_episode);
      return this;
    }

    /**
     * Miai.Episode
     */
    public seasonEpisode setEpisode(Slot<Miai.Episode> episode) {
      this.episode = Optional.ofNullable(episode);
      return this;
    }

    /**
     * EpisodeType
     */
    public seasonEpisode setEpisodeType(Slot<EpisodeType> episode_type) {
      this.episode_type = Optional.ofNullable(episode_type);
      return this;
    }

    /**
     * main name
     */
    public seasonEpisode setMainName(Slot<Miai.MovieName> main_name) {
      this.main_name = Optional.ofNullable(main_name);
      return this;
    }

    /**
     * Miai.MovieName
     */
    public seasonEpisode setName(Slot<Miai.MovieName> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    /**
     * Miai.Season
     */
    public seasonEpisode setSeason(Slot<Miai.Season> season) {
      this.season = Optional.ofNullable(season);
      return this;
    }

    /**
     * sub name
     */
    public seasonEpisode setSubName(Slot<Miai.MovieName> sub_name) {
      this.sub_name = Optional.ofNullable(sub_name);
      return this;
    }

  }

  /**
   * Entity type for a person. Its name slots reuse Miai.MovieName, and artist_type takes its value
   * from the nested ArtistType enum.
   */
  public static class artist implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
    private Optional<Slot<VideoInfo.ArtistType>> artist_type = Optional.empty();

    public static artist read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      artist entity = new artist();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), Miai.MovieName.class));
      }
      if (node.has("main_name")) {
        entity.setMainName(IntentUtils.readSlot(node.get("main_name"), Miai.MovieName.class));
      }
      if (node.has("sub_name")) {
        entity.setSubName(IntentUtils.readSlot(node.get("sub_name"), Miai.MovieName.class));
      }
      // artist_type is read with VideoInfo.ArtistType as the slot value class, so it pairs with
      // the ArtistType lookup below.
      if (node.has("artist_type")) {
        entity.setArtistType(
          IntentUtils.readSlot(node.get("artist_type"), VideoInfo.ArtistType.class));
      }
      return entity;
    }

    /**
     * Mirrors read key for key, so an entity read from {"name":…,"artist_type":…} writes back only
     * those two keys.
     */
    public static ObjectNode write(artist entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      if (entity.main_name.isPresent()) {
        node.put("main_name", IntentUtils.writeSlot(entity.main_name.get()));
      }
      if (entity.sub_name.isPresent()) {
        node.put("sub_name", IntentUtils.writeSlot(entity.sub_name.get()));
      }
      if (entity.artist_type.isPresent()) {
        node.put("artist_type", IntentUtils.writeSlot(entity.artist_type.get()));
      }
      return node;
    }

    /**
     * ArtistType
     */
    public Optional<Slot<VideoInfo.ArtistType>> getArtistType() {
      return artist_type;
    }

    /**
     * main name
     */
    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    /**
     * Miai.MovieName
     */
    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    /**
     * sub name
     */
    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    /**
     * ArtistType
     */
    public artist setArtistType(Slot<VideoInfo.ArtistType> artist_type) {
      this.artist_type = Optional.ofNullable(artist_type);
      return this;
    }

    /**
     * main name
     */
    public artist setMainName(Slot<Miai.MovieName> main_name) {
      this.main_name = Optional.ofNullable(main_name);
      return this;
    }

    /**
     * Miai.MovieName
     */
    public artist setName(Slot<Miai.MovieName> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    /**
     * sub name
     */
    public artist setSubName(Slot<Miai.MovieName> sub_name) {
      this.sub_name = Optional.ofNullable(sub_name);
      return this;
    }

  }

  /**
   * Each constant pairs a numeric id from 0 to 4 with a name equal to its own constant name; find
   * matches on that name, not on the id.
   */
  public static enum EpisodeType {

    /**
     * Jackson maps unknown strings to Default only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find and read below do not use this
     * annotation and return null instead.
     */
    @JsonEnumDefaultValue
    Default(0, "Default"),
    UpdateEpisode(1, "UpdateEpisode"),
    TotalEpisode(2, "TotalEpisode"),
    CurEpisode(3, "CurEpisode"),
    LeftEpisode(4, "LeftEpisode"),
    ;

    private String name;
    private int id;

    private EpisodeType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear scan over values() with a case-sensitive equals. For example, find("TotalEpisode")
     * gives TotalEpisode with id 2, while find("totalEpisode") or find(null) gives null; the
     * stored name is the receiver of equals and is never null.
     */
    public static EpisodeType find(String name) {
      for (EpisodeType c : values()) {
        if (c.name.equals(name)) {
          return c;
        }
      }
      return null;
    }

    /**
     * Same lookup as find, so unknown text yields null rather than Default.
     */
    public static VideoInfo.EpisodeType read(String raw) {
      return find(raw);
    }

    /**
     * Returns the stored name, so read(write(x)) gives back x for every constant; passing a null
     * type throws NullPointerException.
     */
    public static String write(VideoInfo.EpisodeType type) {
      return type.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Same shape as EpisodeType: ids 0 to 2, names equal to the constant names, and Artist as the
   * Jackson default.
   */
  public static enum ArtistType {

    @JsonEnumDefaultValue
    Artist(0, "Artist"),
    Actor(1, "Actor"),
    Director(2, "Director"),
    ;

    private String name;
    private int id;

    private ArtistType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact-name lookup: find("Actor") returns Actor with id 1, and find("actor") returns null.
     */
    public static ArtistType find(String name) {
      for (ArtistType c : values()) {
        if (c.name.equals(name)) {
          return c;
        }
      }
      return null;
    }

    public static VideoInfo.ArtistType read(String raw) {
      return find(raw);
    }

    public static String write(VideoInfo.ArtistType type) {
      return type.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

}
