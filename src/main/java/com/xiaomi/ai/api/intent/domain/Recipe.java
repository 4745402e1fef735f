/*
 * Maps a recipe intent between JSON trees and objects. read sends the node, the literal "Recipe"
 * and the argument to IntentUtils.readEntityType, and write turns the stored entity_type back
 * through writeEntityType. Three EntityType variants hang off it. tag has a required name slot and
 * an optional type slot, while style and ingredient each hold just a name slot. Each variant's
 * read and write use the same JSON keys: "name", plus "type" for tag.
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

public class Recipe<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public Recipe() {}

  public Recipe(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recipe read(JsonNode node, Optional<String> argument) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // Whatever readEntityType returns becomes entity_type, including null.
    return new Recipe(IntentUtils.readEntityType(node, "Recipe", argument));
  }

  public static JsonNode write(Recipe domain) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {

    // Casts to ObjectNode, so a non-object result from writeEntityType throws ClassCastException.
    return (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Recipe setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class tag implements EntityType {

    @Required
    private Slot<String> name;
    /**
     * Starts as empty rather than null, so write can call isPresent on a tag that never had
     * setType called.
     */
    private Optional<Slot<String>> type = Optional.empty();

    public tag() {}

    public tag(Slot<String> name) {
      this.name = name;
    }

    public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {

      tag tag = new tag();
      // "name" is read unconditionally. If it is absent, get returns null and that null goes to
      // readSlot.
      tag.setName(IntentUtils.readSlot(node.get("name"), String.class));
      // The has check leaves type empty when the key is missing. An explicit JSON null still
      // passes has and is read as a slot.
      if (node.has("type")) {
        tag.setType(IntentUtils.readSlot(node.get("type"), String.class));
      }
      return tag;
    }

    public static ObjectNode write(tag domain) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.put("name", IntentUtils.writeSlot(domain.name));
      // "type" is emitted only when present. A tag built with just a name writes one key, {"name":
      // ...}.
      if (domain.type.isPresent()) {
        objectNode.put("type", IntentUtils.writeSlot(domain.type.get()));
      }
      return objectNode;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public tag setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public tag setType(Slot<String> type) {
      // Stores the slot wrapped by ofNullable; getType returns that wrapper, not the bare slot.
      this.type = Optional.ofNullable(type);
      return this;
    }
  }

  public static class style implements EntityType {

    @Required
    private Slot<String> name;

    public style() {}

    public style(Slot<String> name) {
      this.name = name;
    }

    public static style read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {

      style style = new style();
      // Only "name" is consulted; extra fields in node are dropped.
      style.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return style;
    }

    public static ObjectNode write(style domain) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Writes the single "name" key that read expects.
      objectNode.put("name", IntentUtils.writeSlot(domain.name));
      return objectNode;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    @Required
    public style setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class ingredient implements EntityType {

    @Required
    private Slot<String> name;

    public ingredient() {}

    public ingredient(Slot<String> name) {
      this.name = name;
    }

    public static ingredient read(JsonNode node) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      ingredient ingredient = new ingredient();
      // Same pattern as style: a missing "name" hands null to readSlot.
      ingredient.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return ingredient;
    }

    public static ObjectNode write(ingredient domain) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {

      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Produces {"name": ...} from a new node each call.
      objectNode.put("name", IntentUtils.writeSlot(domain.name));
      return objectNode;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    @Required
    public ingredient setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }
}
