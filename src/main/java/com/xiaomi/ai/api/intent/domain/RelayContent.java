/*
 * Maps a relay-content intent whose only data is an optional string slot under "content_type".
 * Unlike its sibling domains it keeps no entity_type: read never calls readEntityType, and
 * resolveEntityType builds a fresh general on every call.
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

public class RelayContent<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> content_type = Optional.empty();

  /**
   * The argument is accepted but not consulted. An input without "content_type" yields an instance
   * whose field stays empty.
   */
  public static RelayContent read(JsonNode node, Optional<String> argument) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    RelayContent domain = new RelayContent();
    if (node.has("content_type")) {
      domain.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
    }

    return domain;
  }

  public static JsonNode write(RelayContent domain) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // Starts from a fresh node, so the output is {} when content_type is empty, otherwise one key.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (domain.content_type.isPresent()) {
      node.put("content_type", IntentUtils.writeSlot((Slot) domain.content_type.get()));
    }
    return node;
  }

  @Override
  protected T resolveEntityType() {
    // Unchecked cast to T. A new general is created per call, so repeated calls return distinct
    // objects.
    return (T)new general();
  }

  public Optional<Slot<String>> getContentType() {
    return this.content_type;
  }

  public RelayContent setContentType(Slot<String> content_type) {
    this.content_type = Optional.ofNullable(content_type);
    return this;
  }
}
