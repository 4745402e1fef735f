/*
 * Intent with no slots: read ignores both the node and overrideEntityType, write always returns an
 * empty object, and resolveEntityType builds a new general cast to T on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

 public class TicketGrabbingBall<T extends EntityType> extends IntentionEntity<T, general> {
   public static TicketGrabbingBall read(JsonNode node, Optional<String> overrideEntityType)
  {
    return new TicketGrabbingBall();
  }

  public static JsonNode write(TicketGrabbingBall ticketGrabbingBall)
  {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  protected T resolveEntityType()
  {
    return (T) new general();
  }
}
