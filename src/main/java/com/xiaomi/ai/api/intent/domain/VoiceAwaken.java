/*
 * Converts a voice-wake intent between JSON and objects. All of its data lives in the required
 * entity type, which read gets from IntentUtils.readEntityType under the label "VoiceAwaken" and
 * write turns back into the output node. The nested setting entity type carries one optional
 * Boolean slot, custom_design, which is written only when present.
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

public class VoiceAwaken<T extends EntityType> extends IntentionEntity<T, general>{
  /**
   * Null after the no-argument constructor until setEntityType is called; resolveEntityType and
   * write both use it as is.
   */
  @Required
  private T entity_type;

  public VoiceAwaken() {
  }

  public VoiceAwaken(T entity_type) {
    this.entity_type = entity_type;
  }

  public static VoiceAwaken read(JsonNode node, Optional<String> topEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VoiceAwaken entity = new VoiceAwaken(IntentUtils.readEntityType(node, "VoiceAwaken", topEntityType));
    return entity;
  }

  public static JsonNode write(VoiceAwaken entity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The node from writeEntityType is the whole payload; the cast throws ClassCastException if
    // that node is not an object.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    return node;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public VoiceAwaken setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * voice awaken setting
   */
  public static class setting implements EntityType {
    private Optional<Slot<Boolean>> custom_design = Optional.empty();

    /**
     * A missing custom_design key leaves the slot empty; a present key, even one holding JSON
     * null, goes to readSlot with Boolean as the value type.
     */
    public static setting read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      setting entity = new setting();
      if (node.has("custom_design")) {
        entity.setCustomDesign(IntentUtils.readSlot(node.get("custom_design"), Boolean.class));
      }
      return entity;
    }

    public static ObjectNode write(setting entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.custom_design.isPresent()) {
        node.put("custom_design", IntentUtils.writeSlot(entity.custom_design.get()));
      }
      return node;
    }

    /**
     * Custom design switch
     */
    public Optional<Slot<Boolean>> getCustomDesign() {
      return custom_design;
    }

    /**
     * Custom design switch
     */
    public setting setCustomDesign(Slot<Boolean> custom_design) {
      this.custom_design = Optional.ofNullable(custom_design);
      return this;
    }

  }

}
