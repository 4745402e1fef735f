/*
 * Models an intent entity whose variant is one of three field-less nested types, with four
 * optional slots for a name, a Miai.City, a Miai.District and an area string. read resolves the
 * entity type through IntentUtils.readEntityType under the label "EstateService", then sets each
 * slot whose key is present. write starts from the entity type's node from
 * IntentUtils.writeEntityType and adds each present slot. Unlike EntityFeature, name here is
 * optional.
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

public class EstateService<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<Miai.City>> city = Optional.empty();

  private Optional<Slot<Miai.District>> district = Optional.empty();

  private Optional<Slot<String>> area = Optional.empty();

  /**
   * The only required field; it is declared after the optional slots, but read sets it first
   * through the constructor.
   */
  @Required
  private T entity_type;

  /**
   * Each variant here has no fields: read ignores the node and write returns a new empty object
   * node, so only the class tells the three apart.
   */
  public static class evaluation implements EntityType {
    public evaluation() {
    }

    public static evaluation read(JsonNode node) {
      evaluation retval = new evaluation();
      return retval;
    }

    public static ObjectNode write(evaluation instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class purchase implements EntityType {
    public purchase() {
    }

    public static purchase read(JsonNode node) {
      purchase retval = new purchase();
      return retval;
    }

    public static ObjectNode write(purchase instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class rent implements EntityType {
    public rent() {
    }

    public static rent read(JsonNode node) {
      rent retval = new rent();
      return retval;
    }

    public static ObjectNode write(rent instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  /**
   * Leaves entity_type null; write passes it to writeEntityType without checking, so call
   * setEntityType before writing an instance built this way.
   */
  public EstateService() {
  }

  public EstateService(T entity_type) {
    this.entity_type = entity_type;
  }

  public static EstateService read(JsonNode node, Optional<String> entityType) throws IllegalAccessException,
    NoSuchMethodException, InvocationTargetException {
    // The entity type is read before any slot because the constructor takes it; entityType is
    // passed through unchanged.
    EstateService retval = new EstateService<>(IntentUtils.readEntityType(node, "EstateService", entityType));
    // Every slot here is optional, so a node with none of these keys yields an instance holding
    // only its entity type.
    if (node.has("name")) {
      retval.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    if (node.has("city")) {
      retval.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
    }
    if (node.has("district")) {
      retval.setDistrict(IntentUtils.readSlot(node.get("district"), Miai.District.class));
    }
    if (node.has("area")) {
      retval.setArea(IntentUtils.readSlot(node.get("area"), String.class));
    }
    return retval;
  }

  public static JsonNode write(EstateService instance) throws IllegalAccessException, NoSuchMethodException,
    InvocationTargetException {
    // The cast throws ClassCastException if writeEntityType returns something other than an
    // ObjectNode; ObjectNode.put below then replaces any same-named key that the entity type
    // produced.
    ObjectNode retval = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
    // Each Optional.get() needs the (Slot) cast because instance is a raw EstateService.
    if (instance.name.isPresent()) {
      retval.put("name", IntentUtils.writeSlot((Slot) instance.name.get()));
    }
    if (instance.city.isPresent()) {
      retval.put("city", IntentUtils.writeSlot((Slot) instance.city.get()));
    }
    if (instance.district.isPresent()) {
      retval.put("district", IntentUtils.writeSlot((Slot) instance.district.get()));
    }
    if (instance.area.isPresent()) {
      retval.put("area", IntentUtils.writeSlot((Slot) instance.area.get()));
    }
    return retval;
  }

  /**
   * Returns the stored field as is, so it is null for an instance made with the no-arg constructor
   * until setEntityType is called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getArea() {
    return area;
  }

  public Optional<Slot<Miai.City>> getCity() {
    return city;
  }

  public Optional<Slot<Miai.District>> getDistrict() {
    return district;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  public EstateService setArea(Slot<String> area) {
    this.area = Optional.ofNullable(area);
    return this;
  }

  public EstateService setCity(Slot<Miai.City> city) {
    this.city = Optional.ofNullable(city);
    return this;
  }

  public EstateService setDistrict(Slot<Miai.District> district) {
    this.district = Optional.ofNullable(district);
    return this;
  }

  @Required
  public EstateService setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Wrapped with ofNullable like the other slot setters, so the isPresent check in write decides
   * whether name is emitted.
   */
  public EstateService setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }
}
