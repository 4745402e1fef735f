/*
 * Holds a video game intention entity, with a required entity type and one optional name slot, and
 * converts it to and from Jackson JSON. read resolves the entity type through
 * IntentUtils.readEntityType with the name VideoGame, then sets name only if its key is present.
 * write starts from the entity type's JSON object and adds name only when it is set. The nested
 * category type carries a required name slot, while strategy carries no data.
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

public class VideoGame<T extends EntityType> extends IntentionEntity<T, general> {

  public static class category implements EntityType {
    @Required
    private Slot<String> name;

    public category() {}

    public category(final Slot<String> name) {
      this.name = name;
    }

    public static category read(JsonNode jsonNode)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      category ret = new category();

      // Name is required here, so it is read without a has() check; a missing key makes get return
      // null, and that null is passed to readSlot.
      ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));

      return ret;
    }

    public static ObjectNode write(category obj)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.put("name", IntentUtils.writeSlot(obj.name));

      return node;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    @Required
    public category setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Marker entity type: read ignores its node and write returns an empty object.
   */
  public static class strategy implements EntityType {
    public static strategy read(JsonNode jsonNode) {
      strategy ret = new strategy();
      return ret;
    }

    public static ObjectNode write(strategy obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  @Required
  private T entity_type;

  /**
   * Stays empty until read finds a name key or setName runs, so write leaves out the name key in
   * that case.
   */
  private Optional<Slot<String>> name = Optional.empty();

  public VideoGame() {}

  public VideoGame(final T entityType) {
    this.entity_type = entityType;
  }

  public static VideoGame read(JsonNode jsonNode, Optional<String> additionalIntentionName)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    VideoGame ret = new VideoGame(IntentUtils.readEntityType(jsonNode,
        "VideoGame", additionalIntentionName));

    if (jsonNode.has("name")) {
      ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
    }

    return ret;
  }

  public static JsonNode write(VideoGame obj)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // The cast needs writeEntityType to return an ObjectNode. An entity built with the no-argument
    // constructor and never given setEntityType passes null here.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);

    if (obj.name.isPresent()) {
      node.put("name", IntentUtils.writeSlot((Slot)obj.name.get()));
    }

    return node;
  }

  @Override
  protected T currentEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  @Required
  public VideoGame setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public VideoGame setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }
}
