/*
 * Intent entity holding one required name slot, converted to and from a Jackson object whose only
 * key is name. No entity type is stored: read ignores fieldName, and resolveEntityType builds a
 * new general instance on each call.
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

public class AppFriend<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private Slot<String> name;

  public AppFriend() {
  }

  public AppFriend(Slot<String> name) {
    this.name = name;
  }

  public static AppFriend read(JsonNode node, Optional<String> fieldName) throws IllegalAccessException,
                                                                              NoSuchMethodException,
                                                                              InvocationTargetException{
    AppFriend result = new AppFriend();
    // name is read without a has check, so a missing key sends node.get's null to readSlot.
    result.setName(IntentUtils.readSlot(node.get("name"), String.class));
    return result;
  }

  public static JsonNode write(AppFriend setItem) throws IllegalAccessException,
                                                         NoSuchMethodException,
                                                         InvocationTargetException{
    // A fresh empty object from the shared mapper, so the output holds only the name key.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    node.put("name", IntentUtils.writeSlot(setItem.name));
    return node;
  }

  /**
   * Erasure leaves the cast to T unchecked, so the general instance is returned as whatever T the
   * caller declared.
   */
  @Override
  protected T resolveEntityType() {
    return (T)new general();
  }

  @Required
  public Slot<String> getName() {
    return name;
  }

  @Required
  public AppFriend setName(Slot<String> name) {
    this.name = name;
    return this;
  }
}
