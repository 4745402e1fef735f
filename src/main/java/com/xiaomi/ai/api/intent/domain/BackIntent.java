/*
 * Intent entity holding one optional keyword slot, stored under the JSON key keyword. It keeps no
 * entity type of its own, so defaultEntityType builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class BackIntent<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> keyword = Optional.empty();
  
  /**
   * Passing null empties the slot, and write then leaves keyword out.
   */
  public BackIntent setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }
  
  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }
  
  /**
   * The name argument is unused; without a keyword key, the slot stays empty.
   */
  public static BackIntent read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    BackIntent value = new BackIntent();
    if (root.has("keyword"))
      value.setKeyword(IntentUtils.readSlot(root.get("keyword"), String.class)); 
    return value;
  }
  
  public static JsonNode write(BackIntent value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Starts from an empty object instead of writeEntityType, so the output holds no entity-type
    // data, only keyword when present.
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    if (value.keyword.isPresent())
      root.put("keyword", IntentUtils.writeSlot((Slot)value.keyword.get())); 
    return (JsonNode)root;
  }
  
  @Override
  protected T defaultEntityType() {
    return (T)new general();
  }
}
