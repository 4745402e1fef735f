/*
 * Models a Bluetooth intent entity with one optional delay slot of type Miai.Duration and converts
 * it to and from Jackson JSON trees. read resolves entity_type through IntentUtils.readEntityType,
 * passing the label "Bluetooth" and the semantic frame, and then fills delay only when that key
 * exists. write starts from the node produced for entity_type and adds delay only when it is set.
 * Four nested EntityType classes describe the type-specific parts, and only notification carries
 * any data.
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

public class Bluetooth<T extends EntityType> extends IntentionEntity<T, general> {

  // Keywords
  @Required
  private T entity_type; /// Bluetooth type

  // Local Properties
  private Optional<Slot<Miai.Duration>> delay = Optional.empty(); /// delay.

  /**
   * Leaves entity_type null until setEntityType is called. write passes it straight to
   * IntentUtils.writeEntityType.
   */
  public Bluetooth() {
  }

  public Bluetooth(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * A missing delay key leaves the slot empty. An explicit JSON null still passes has and is
   * handed to readSlot.
   */
  public static Bluetooth read(JsonNode jsonNode, Optional<String> semanticFrame) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    Bluetooth bluetooth = new Bluetooth<>(IntentUtils.readEntityType(jsonNode, "Bluetooth", semanticFrame));
    if (jsonNode.has("delay")) {
      bluetooth.setDelay(IntentUtils.readSlot(jsonNode.get("delay"), Miai.Duration.class));
    }
    return bluetooth;
  }

  public static JsonNode write(Bluetooth bluetooth) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    // The cast relies on writeEntityType returning an object node, and the delay key is merged
    // into that same node.
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(bluetooth.entity_type);
    if (bluetooth.delay.isPresent()) {
      jsonNode.put("delay", IntentUtils.writeSlot((Slot) bluetooth.delay.get()));
    }
    return jsonNode;
  }

  /**
   * Returns the stored entity_type, which is null if it was never set.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public Optional<Slot<Miai.Duration>> getDelay() {
    return delay;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Wraps its argument with Optional.ofNullable and returns this for chaining.
   */
  public Bluetooth setDelay(Slot<Miai.Duration> delay) {
    this.delay = Optional.ofNullable(delay);
    return this;
  }

  @Required
  public Bluetooth setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * status, setting and finding carry no fields. Their read ignores the node, and their write
   * always returns a new, empty object node.
   */
  public static class status implements EntityType {
    public static status read(JsonNode jsonNode) {
      status temporary = new status();
      return temporary;
    }

    public static ObjectNode write(status temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  public static class setting implements EntityType {
    public static setting read(JsonNode jsonNode) {
      setting temporary = new setting();
      return temporary;
    }

    public static ObjectNode write(setting temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  /**
   * The only Bluetooth entity type with data: a single optional boolean slot under the key
   * "disconnect".
   */
  public static class notification implements EntityType {
    // Local Properties
    private Optional<Slot<Boolean>> disconnect = Optional.empty();

    /**
     * Reads "disconnect" only when the key exists, so an object without it gives an instance whose
     * slot is empty. Writing that instance back produces an empty node.
     */
    public static notification read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      notification temporary = new notification();
      if (jsonNode.has("disconnect")) {
        temporary.setDisconnect(IntentUtils.readSlot(jsonNode.get("disconnect"), Boolean.class));
      }
      return temporary;
    }

    public static ObjectNode write(notification temporary) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (temporary.disconnect.isPresent()) {
        jsonNode.put("disconnect", IntentUtils.writeSlot(temporary.disconnect.get()));
      }
      return jsonNode;
    }

    public Optional<Slot<Boolean>> getDisconnect() {
      return disconnect;
    }

    public notification setDisconnect(Slot<Boolean> disconnect) {
      this.disconnect = Optional.ofNullable(disconnect);
      return this;
    }
  }

  public static class finding implements EntityType {
    public static finding read(JsonNode jsonNode) {
      finding temporary = new finding();
      return temporary;
    }

    public static ObjectNode write(finding temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

}
