/*
 * Represents a vibrate intention with one optional delay slot of type Miai.Duration and converts
 * it to and from Jackson JSON. read ignores additionalIntentionName, and write starts from an
 * empty object node rather than an entity type node, so the output holds at most a delay key.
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

public class Vibrate<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Starts empty, so a node without a delay key reads back with no delay and writes back as an
   * empty JSON object.
   */
  private Optional<Slot<Miai.Duration>> delay = Optional.empty();

  public static Vibrate read(JsonNode jsonNode, Optional<String> additionalIntentionName)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    Vibrate ret = new Vibrate();

    if (jsonNode.has("delay")) {
      ret.setDelay(IntentUtils.readSlot(jsonNode.get("delay"), Miai.Duration.class));
    }

    return ret;
  }

  public static JsonNode write(Vibrate obj)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    ObjectNode node = IntentUtils.objectMapper.createObjectNode();

    if (obj.delay.isPresent()) {
      node.put("delay", IntentUtils.writeSlot((Slot)obj.delay.get()));
    }

    return node;
  }

  // No entity type is stored here, so the general type is always reported.
  @Override
  protected T currentEntityType() {
    return (T)new general();
  }

  public Optional<Slot<Miai.Duration>> getDelay() {
    return this.delay;
  }

  public Vibrate setDelay(Slot<Miai.Duration> delay) {
    this.delay = Optional.ofNullable(delay);
    return this;
  }
}
