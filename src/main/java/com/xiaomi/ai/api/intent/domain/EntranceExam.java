/*
 * Models an intent entity with four optional slots and no entity-type field: two hold strings, one
 * a Miai.Province and one a Miai.Date. read fills each slot only when its key is present. write
 * emits only present slots into a new empty object, so absent keys stay absent across a round
 * trip.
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

public class EntranceExam<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> type = Optional.empty();

  private Optional<Slot<Miai.Province>> province = Optional.empty();

  private Optional<Slot<Miai.Date>> score_year = Optional.empty();

  private Optional<Slot<String>> score = Optional.empty();

  public EntranceExam() {
  }

  /**
   * entityType matches the parameter list of EntityFeature.read and EstateService.read but is
   * never used; the instance's type comes from resolveEntityType instead.
   */
  public static EntranceExam read(JsonNode node, Optional<String> entityType) throws IllegalAccessException,
    NoSuchMethodException, InvocationTargetException {
    EntranceExam retval = new EntranceExam<>();
    if (node.has("type")) {
      retval.setType(IntentUtils.readSlot(node.get("type"), String.class));
    }
    if (node.has("province")) {
      // The element class passed to readSlot differs per key: province and score_year use Miai
      // types, while type and score use String.
      retval.setProvince(IntentUtils.readSlot(node.get("province"), Miai.Province.class));
    }
    if (node.has("score_year")) {
      retval.setScoreYear(IntentUtils.readSlot(node.get("score_year"), Miai.Date.class));
    }
    if (node.has("score")) {
      retval.setScore(IntentUtils.readSlot(node.get("score"), String.class));
    }
    return retval;
  }

  public static JsonNode write(EntranceExam instance) throws IllegalAccessException, NoSuchMethodException,
    InvocationTargetException {
    // Starts from an empty object node rather than IntentUtils.writeEntityType, since this class
    // keeps no entity_type; the (Slot) casts below are needed because instance is raw-typed.
    ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
    if (instance.type.isPresent()) {
      retval.put("type", IntentUtils.writeSlot((Slot) instance.type.get()));
    }
    if (instance.province.isPresent()) {
      retval.put("province", IntentUtils.writeSlot((Slot) instance.province.get()));
    }
    if (instance.score_year.isPresent()) {
      retval.put("score_year", IntentUtils.writeSlot((Slot) instance.score_year.get()));
    }
    if (instance.score.isPresent()) {
      retval.put("score", IntentUtils.writeSlot((Slot) instance.score.get()));
    }
    return retval;
  }

  /**
   * Builds a new general on every call; the cast to T is unchecked, and with T erased it is not
   * checked at run time either.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public Optional<Slot<Miai.Province>> getProvince() {
    return province;
  }

  public Optional<Slot<String>> getScore() {
    return score;
  }

  public Optional<Slot<Miai.Date>> getScoreYear() {
    return score_year;
  }

  public Optional<Slot<String>> getType() {
    return type;
  }

  public EntranceExam setProvince(Slot<Miai.Province> province) {
    this.province = Optional.ofNullable(province);
    return this;
  }

  public EntranceExam setScore(Slot<String> score) {
    this.score = Optional.ofNullable(score);
    return this;
  }

  public EntranceExam setScoreYear(Slot<Miai.Date> score_year) {
    this.score_year = Optional.ofNullable(score_year);
    return this;
  }

  public EntranceExam setType(Slot<String> type) {
    this.type = Optional.ofNullable(type);
    return this;
  }
}
