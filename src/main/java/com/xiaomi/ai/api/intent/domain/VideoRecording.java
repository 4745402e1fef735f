/*
 * Converts a video-recording intent to and from JSON. It has a single optional mode slot whose
 * value is the nested VideoMode enum. No entity type is stored: read ignores topEntityType, and
 * resolveEntityType gives IntentionEntity a new general instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class VideoRecording<T extends EntityType> extends IntentionEntity<T, general>{
   private Optional<Slot<VideoMode>> mode = Optional.empty();

  /**
   * The cast to T is unchecked and erased, so it cannot fail here; if a caller binds T to another
   * type, the failure comes later, where the value is used as that type.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public static VideoRecording read(JsonNode node, Optional<String> topEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VideoRecording entity = new VideoRecording();
    if (node.has("mode")) {
      entity.setMode(IntentUtils.readSlot(node.get("mode"), VideoMode.class));
    }
    return entity;
  }

  /**
   * The output holds only mode, or is {} when mode is empty. The raw Slot cast is needed because
   * entity is a raw VideoRecording.
   */
  public static JsonNode write(VideoRecording entity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (entity.mode.isPresent()) {
      node.put("mode", IntentUtils.writeSlot((Slot) entity.mode.get()));
    }
    return node;
  }

  public Optional<Slot<VideoMode>> getMode() {
    return mode;
  }

  public VideoRecording setMode(Slot<VideoMode> mode) {
    this.mode = Optional.ofNullable(mode);
    return this;
  }

  /**
   * Ids run from 1 to 7, with names equal to the constant names. find("FrontRecord") gives id 3,
   * and unknown or differently cased names give null; SlowMotion acts as a default only for
   * Jackson.
   */
  public static enum VideoMode {

    @JsonEnumDefaultValue
    SlowMotion(1, "SlowMotion"),
    QuickMotion(2, "QuickMotion"),
    FrontRecord(3, "FrontRecord"),
    BackRecord(4, "BackRecord"),
    SmallVideo(5, "SmallVideo"),
    FrontSmallVideo(6, "FrontSmallVideo"),
    BackSmallVideo(7, "BackSmallVideo"),
    ;

    private String name;
    private int id;

    private VideoMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static VideoMode find(String name) {
      for (VideoMode c : values()) {
        if (c.name.equals(name)) {
          return c;
        }
      }
      return null;
    }

    public static VideoRecording.VideoMode read(String raw) {
      return find(raw);
    }

    public static String write(VideoRecording.VideoMode type) {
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
