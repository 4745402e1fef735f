/*
 * Models a music-information intent that has no slots of its own: the entity type T alone says
 * what is asked about, and is chosen from seven nested payload types. read only resolves the
 * entity type through IntentUtils.readEntityType under the name "MusicInfo", and write only emits
 * IntentUtils.writeEntityType for it. Five payloads (album, artist, lyricist, composer,
 * songwriter) are empty. song and lyric each carry one required Miai.Song slot.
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

public class MusicInfo<T extends EntityType> extends IntentionEntity<T, general> {
 /**
  * Empty payload: read ignores its JSON and write returns a new empty object. artist, lyricist,
  * composer and songwriter follow the same form.
  */
 public static class album implements EntityType {
  public static album read(JsonNode json) {
   return new album();
  }

  public static ObjectNode write(album entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 public static class artist implements EntityType {
  public static artist read(JsonNode json) {
   return new artist();
  }

  public static ObjectNode write(artist entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 /**
  * Payload whose required song slot is stored under the JSON key "name".
  */
 public static class song implements EntityType {
  /**
   *    歌曲。
   */
  @Required()
  private Slot<Miai.Song> name;

  /**
   * The no-argument form leaves name unset, for read to fill through setName.
   */
  public song() {
  }

  public song(Slot<Miai.Song> name) {
   this.name = name;
  }

  public static song read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   song entity = new song();
   entity.setName(IntentUtils.readSlot(json.get("name"), Miai.Song.class));
   return entity;
  }

  /**
   * Always emits the "name" key, since no Optional guards it; construct with song(Slot) or call
   * setName before writing.
   */
  public static ObjectNode write(song entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   ObjectNode json = IntentUtils.objectMapper.createObjectNode();
   json.put("name", IntentUtils.writeSlot(entity.name));
   return json;
  }

  /**
   *    歌曲。
   */
  @Required()
  public Slot<Miai.Song> getName() {
   return this.name;
  }

  /**
   *    歌曲。
   */
  @Required()
  public song setName(Slot<Miai.Song> name) {
   this.name = name;
   return this;
  }
 }

 /**
  * Same shape as song, but the required Miai.Song slot sits under the key "song" instead of
  * "name", so the two payloads do not share a JSON form.
  */
 public static class lyric implements EntityType {
  /**
   *    歌曲名称。
   */
  @Required()
  private Slot<Miai.Song> song;

  public lyric() {
  }

  public lyric(Slot<Miai.Song> song) {
   this.song = song;
  }

  public static lyric read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   lyric entity = new lyric();
   entity.setSong(IntentUtils.readSlot(json.get("song"), Miai.Song.class));
   return entity;
  }

  public static ObjectNode write(lyric entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
   ObjectNode json = IntentUtils.objectMapper.createObjectNode();
   json.put("song", IntentUtils.writeSlot(entity.song));
   return json;
  }

  /**
   *    歌曲名称。
   */
  @Required()
  public Slot<Miai.Song> getSong() {
   return this.song;
  }

  /**
   *    歌曲名称。
   */
  @Required()
  public lyric setSong(Slot<Miai.Song> song) {
   this.song = song;
   return this;
  }
 }

 public static class lyricist implements EntityType {
  public static lyricist read(JsonNode json) {
   return new lyricist();
  }

  public static ObjectNode write(lyricist entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 public static class composer implements EntityType {
  public static composer read(JsonNode json) {
   return new composer();
  }

  public static ObjectNode write(composer entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 public static class songwriter implements EntityType {
  public static songwriter read(JsonNode json) {
   return new songwriter();
  }

  public static ObjectNode write(songwriter entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 /**
  *    Entity type.
  */
 @Required()
 private T entity_type;

 public MusicInfo() {
 }

 public MusicInfo(T entityType) {
  this.entity_type = entityType;
 }

 @Override
 protected T resolveEntityType() {
  return this.entity_type;
 }

 /**
  * Nothing beyond the entity type is read, so any other keys in the JSON are ignored.
  */
 public static MusicInfo read(JsonNode json, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  MusicInfo entity = new MusicInfo<>(IntentUtils.readEntityType(json, "MusicInfo", entityType));
  return entity;
 }

 /**
  * The cast to ObjectNode needs writeEntityType to return an object node; nothing is added to it
  * before it is returned.
  */
 public static JsonNode write(MusicInfo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
  return json;
 }

 /**
  *    Entity type.
  */
 @Required()
 public T getEntityType() {
  return this.entity_type;
 }

 /**
  *    Entity type.
  */
 @Required()
 public MusicInfo setEntityType(T entityType) {
  this.entity_type = entityType;
  return this;
 }
}
