/*
 * Models the Microphone intention entity, which has only a required entity type T and no slots of
 * its own. read and write delegate entirely to IntentUtils.readEntityType and writeEntityType.
 * Three entity types are nested here: frontPosition and rearPosition hold no data and map to empty
 * JSON objects, and timer requires a duration slot under the key "duration".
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

public class Microphone<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Null until set by the constructor or setEntityType, and read by both resolveEntityType and
   * write.
   */
  @Required
  private T entity_type;

  public Microphone() {
  }

  public Microphone(final T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The JSON is used only to find the entity type, which readEntityType resolves from it together
   * with intentName and the literal "Microphone".
   */
  public static Microphone read(final JsonNode obj, final Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final Microphone entity_microphone = new Microphone(IntentUtils.readEntityType(obj, "Microphone", intentName));
    return entity_microphone;
  }

  public static JsonNode write(final Microphone obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode, and the result is returned as is,
    // with nothing added.
    final ObjectNode object = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    return object;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public  T getEntityType() {
    return entity_type;
  }

  @Required
  public Microphone setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Has no fields, so any node, even null, reads to a new frontPosition, and write ignores its
   * argument.
   */
  public static class frontPosition implements EntityType {
    public frontPosition() {
    }

    public static frontPosition read(final JsonNode obj) {
      final frontPosition entity_frontPosition = new frontPosition();
      return entity_frontPosition;
    }

    public static ObjectNode write(final frontPosition obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  /**
   * Like frontPosition, it holds nothing, so its JSON form is always an empty object.
   */
  public static class rearPosition implements EntityType {
    public rearPosition() {
    }

    public static rearPosition read(final JsonNode obj) {
      final rearPosition entity_rearPosition = new rearPosition();
      return entity_rearPosition;
    }

    public static ObjectNode write(final rearPosition obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  /**
   * The only nested entity type here with data: one required duration slot, null until set.
   */
  public static class timer implements EntityType {
    @Required
    private Slot<Miai.Duration> duration;

    public timer() {
    }

    public timer(final Slot<Miai.Duration> duration) {
      this.duration = duration;
    }

    public static timer read(final JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final timer entity_timer = new timer();
      // Always calls the setter, even when "duration" is missing, in which case obj.get yields
      // null for readSlot.
      entity_timer.setDuration(IntentUtils.readSlot(obj.get("duration"), Miai.Duration.class));
      return entity_timer;
    }

    public static ObjectNode write(final timer obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      object.put("duration", IntentUtils.writeSlot(obj.duration));
      return object;
    }

    @Required
    public  Slot<Miai.Duration> getDuration() {
      return duration;
    }

    @Required
    public timer setDuration(final Slot<Miai.Duration> duration) {
      this.duration = duration;
      return this;
    }
  }
}
