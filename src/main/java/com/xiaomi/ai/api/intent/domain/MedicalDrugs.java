/*
 * Defines the medical-drug intent entity: a required entity-type value T and a required string
 * slot name, which is held directly rather than as an optional. read resolves the entity type with
 * the tag "MedicalDrugs" and then always reads "name"; write starts from the entity type's JSON
 * and always adds "name". The six nested EntityType classes carry no fields, so their read ignores
 * its input and their write returns an empty object.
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

public class MedicalDrugs<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Held as a plain Slot rather than an Optional, so it stays null after the no-argument or
   * one-argument constructor until setName runs.
   */
  @Required
  private Slot<String> name;

  public MedicalDrugs() {}

  public MedicalDrugs(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The two-argument constructor is the only one that fills both required fields at once.
   */
  public MedicalDrugs(T entity_type, Slot<String> name) {
    this.entity_type = entity_type;
    this.name = name;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public static MedicalDrugs read(JsonNode node, Optional<String> name)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    MedicalDrugs new_instance = new MedicalDrugs(IntentUtils.readEntityType(node, "MedicalDrugs", name));

    // Read without a has check: when the key is absent, node.get returns null and that null is
    // what readSlot receives.
    new_instance.setName(IntentUtils.readSlot(node.get("name"), String.class));

    return new_instance;
  }

  public static JsonNode write(MedicalDrugs instance)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

    // Written with no presence check, unlike the optional slots in the other entities, so name
    // must be set before write is called.
    json.put("name", IntentUtils.writeSlot(instance.name));

    return json;
  }

  /**
   * As with the five classes after it, read ignores the node and write always returns a fresh
   * empty object.
   */
  public static class adverseReactions implements EntityType {

    public adverseReactions() {}

    public static adverseReactions read(JsonNode node) {
      adverseReactions new_instance = new adverseReactions();
      return new_instance;
    }

    public static ObjectNode write(adverseReactions instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class contraindication implements EntityType {

    public contraindication() {}

    public static contraindication read(JsonNode node) {
      contraindication new_instance = new contraindication();
      return new_instance;
    }

    public static ObjectNode write(contraindication instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class dosage implements EntityType {

    public dosage() {}

    public static dosage read(JsonNode node) {
      dosage new_instance = new dosage();
      return new_instance;
    }

    public static ObjectNode write(dosage instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class indication implements EntityType {

    public indication() {}

    public static indication read(JsonNode node) {
      indication new_instance = new indication();
      return new_instance;
    }

    public static ObjectNode write(indication instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class intro implements EntityType {

    public intro() {}

    public static intro read(JsonNode node) {
      intro new_instance = new intro();
      return new_instance;
    }

    public static ObjectNode write(intro instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class precaution implements EntityType {

    public precaution() {}

    public static precaution read(JsonNode node) {
      precaution new_instance = new precaution();
      return new_instance;
    }

    public static ObjectNode write(precaution instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Slot<String> getName() {
    return name;
  }

  @Required
  public MedicalDrugs setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public MedicalDrugs setName(Slot<String> name) {
    this.name = name;
    return this;
  }
}
