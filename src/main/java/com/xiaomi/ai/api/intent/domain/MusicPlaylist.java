/*
 * Models a music-playlist intent: an entity type T plus optional slots for the playlist name, the
 * player it belongs to, and whether the user built it. read resolves the entity type under the
 * name "MusicPlaylist", then reads each slot only if its key is present. write appends the present
 * slots to the entity-type JSON. The nested collect type is an empty entity-type payload.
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

public class MusicPlaylist<T extends EntityType> extends IntentionEntity<T, general> {
 /**
  * read ignores its JSON and write returns a new empty object, so collect adds no keys of its own.
  */
 public static class collect implements EntityType {
  public static collect read(JsonNode json) {
   return new collect();
  }

  public static ObjectNode write(collect entity) {
   return IntentUtils.objectMapper.createObjectNode();
  }
 }

 private Optional<Slot<String>> name = Optional.empty();

 private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

 private Optional<Slot<Boolean>> self_build = Optional.empty();

 /**
  *    Entity type.
  */
 @Required()
 private T entity_type;

 public MusicPlaylist() {
 }

 public MusicPlaylist(T entityType) {
  this.entity_type = entityType;
 }

 @Override
 protected T resolveEntityType() {
  return this.entity_type;
 }

 /**
  * The media_player slot is read as MusicPlayer.class, the other two as String and Boolean. For
  * example, JSON with only "self_build" sets selfBuild and leaves name and mediaPlayer empty.
  */
 public static MusicPlaylist read(JsonNode json, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  MusicPlaylist entity = new MusicPlaylist<>(IntentUtils.readEntityType(json, "MusicPlaylist", entityType));
  if (json.has("name")) {
   entity.setName(IntentUtils.readSlot(json.get("name"), String.class));
  }
  if (json.has("media_player")) {
   entity.setMediaPlayer(IntentUtils.readSlot(json.get("media_player"), MusicPlayer.class));
  }
  if (json.has("self_build")) {
   entity.setSelfBuild(IntentUtils.readSlot(json.get("self_build"), Boolean.class));
  }
  return entity;
 }

 /**
  * Present slots are added in the order name, media_player, self_build, and empty ones add no key.
  * The ObjectNode cast needs writeEntityType to return an object node.
  */
 public static JsonNode write(MusicPlaylist entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
  if (entity.name.isPresent()) {
   json.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
  }
  if (entity.media_player.isPresent()) {
   json.put("media_player", IntentUtils.writeSlot((Slot) entity.media_player.get()));
  }
  if (entity.self_build.isPresent()) {
   json.put("self_build", IntentUtils.writeSlot((Slot) entity.self_build.get()));
  }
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
  *    音乐播放器。
  */
 public Optional<Slot<MusicPlayer>> getMediaPlayer() {
  return this.media_player;
 }

 /**
  *    歌单名称。
  */
 public Optional<Slot<String>> getName() {
  return this.name;
 }

 /**
  *    是否是自建歌单。
  */
 public Optional<Slot<Boolean>> getSelfBuild() {
  return this.self_build;
 }

 /**
  *    Entity type.
  */
 @Required()
 public MusicPlaylist setEntityType(T entityType) {
  // Replaces only the entity type; slots set earlier stay as they are.
  this.entity_type = entityType;
  return this;
 }

 /**
  *    音乐播放器。
  */
 public MusicPlaylist setMediaPlayer(Slot<MusicPlayer> media_player) {
  this.media_player = Optional.ofNullable(media_player);
  return this;
 }

 /**
  *    歌单名称。
  */
 public MusicPlaylist setName(Slot<String> name) {
  this.name = Optional.ofNullable(name);
  return this;
 }

 /**
  *    是否是自建歌单。
  */
 public MusicPlaylist setSelfBuild(Slot<Boolean> self_build) {
  this.self_build = Optional.ofNullable(self_build);
  return this;
 }
}
