/*
 * Represents an airplane-mode command whose only data is an optional delay duration, read from and
 * written to the "delay" key of a JSON object. Unlike the device entities it stores no entity
 * type, so read ignores resolvedEntityType and write emits no entity type data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class AirplaneMode
    <T extends EntityType>
    extends IntentionEntity<T, general>
{
  /**
   * Creates a raw instance and copies "delay" as a Miai.Duration slot only when the key exists;
   * resolvedEntityType is never consulted.
   */
  public static AirplaneMode read(JsonNode node, Optional<String> resolvedEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AirplaneMode instance = new AirplaneMode();

    if (node.has("delay")) {
      instance.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
    }

    return instance;
  }

  public static JsonNode write(AirplaneMode instance)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();

    if (instance.delay.isPresent()) {
      node.put("delay", IntentUtils.writeSlot((Slot)instance.delay.get()));
    }

    return node;
  }

  private Optional<Slot<Miai.Duration>> delay = Optional.empty();

  /**
   * Builds a new general object on every call and casts it to T unchecked, since the class stores
   * no entity type of its own.
   */
  @Override
  protected T resolveEntityType() {
    return (T)new general();
  }

  public Optional<Slot<Miai.Duration>> getDelay() {
    return this.delay;
  }

  public AirplaneMode setDelay(Slot<Miai.Duration> value) {
    this.delay = Optional.ofNullable(value);
    return this;
  }
}
