/*
 * Models the public transport (bus and subway) intent domain: the type parameter is an EntityType,
 * such as one of the three field-less query types nested here, and the entity adds optional
 * bus_name, origin and destination slots. read resolves the entity type through IntentUtils under
 * the domain name "PublicTransport", then copies whichever slot keys exist. write starts from the
 * entity-type node and appends only the slots that hold a value, in the same order read uses.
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

/**
 * 公共交通工具，包括公交和地铁.
 *
 * @param <T> the type parameter, entity type Class, 必填
 */
public class PublicTransport<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * 查询公共交通工具实时到站.
   */
  public static class realtime implements EntityType {

    /**
     * Field-less payload: read ignores the node and write returns a new empty object, so the
     * entity type alone identifies this query.
     */
    public static realtime read(JsonNode node) {
      return new realtime();
    }

    public static ObjectNode write(realtime data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 查询附近的公共交通.
   */
  public static class nearBy implements EntityType {

    /**
     * Like realtime, it carries no fields and always serializes to an empty object.
     */
    public static nearBy read(JsonNode node) {
      return new nearBy();
    }

    public static ObjectNode write(nearBy data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 查询公共交通线路.
   */
  public static class route implements EntityType {

    /**
     * Also field-less; the origin and destination for a route query live on the outer entity's
     * slots.
     */
    public static route read(JsonNode node) {
      return new route();
    }

    public static ObjectNode write(route data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Optional slots start empty and the setters wrap their arguments with ofNullable, so these
   * fields are never null.
   */
  private Optional<Slot<String>> bus_name = Optional.empty();

  private Optional<Slot<String>> destination = Optional.empty();

  /**
   * Stays null after the no-arg constructor until setEntityType is called.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> origin = Optional.empty();

  public PublicTransport() {
  }

  public PublicTransport(T entity_type) {
    this.entity_type = entity_type;
  }

  public static PublicTransport read(JsonNode node, Optional<String> desc)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PublicTransport object = new PublicTransport(IntentUtils.readEntityType(node, "PublicTransport", desc));
    // Absent keys are skipped, leaving the field as Optional.empty().
    if (node.has("bus_name")) {
      object.setBusName(IntentUtils.readSlot(node.get("bus_name"), String.class));
    }
    if (node.has("origin")) {
      object.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
    }
    if (node.has("destination")) {
      object.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
    }
    return object;
  }

  public static JsonNode write(PublicTransport data)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type node is cast to ObjectNode so that slot keys can be appended; any other node
    // kind would throw ClassCastException.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    if (data.bus_name.isPresent()) {
      // Because data is raw-typed, the Optional's type argument is erased, so get() is cast to
      // Slot before writeSlot.
      node.put("bus_name", IntentUtils.writeSlot((Slot) data.bus_name.get()));
    }
    if (data.origin.isPresent()) {
      node.put("origin", IntentUtils.writeSlot((Slot) data.origin.get()));
    }
    if (data.destination.isPresent()) {
      node.put("destination", IntentUtils.writeSlot((Slot) data.destination.get()));
    }
    return node;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * get 公交标识.
   *
   * @return bus_name
   */
  public Optional<Slot<String>> getBusName() {
    return bus_name;
  }

  /**
   * get 终点站.
   *
   * @return destination
   */
  public Optional<Slot<String>> getDestination() {
    return destination;
  }

  /**
   * get entity_type 类别, 必填.
   *
   * @return entity_type
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * get 起始站.
   *
   * @return origin
   */
  public Optional<Slot<String>> getOrigin() {
    return origin;
  }

  /**
   * set 公交标识.
   *
   * @param bus_name bus_name
   * @return this
   */
  public PublicTransport setBusName(Slot<String> bus_name) {
    // Passing null resets the slot to empty; the setter returns this for chaining.
    this.bus_name = Optional.ofNullable(bus_name);
    return this;
  }

  /**
   * set 终点站.
   *
   * @param destination destination
   * @return this
   */
  public PublicTransport setDestination(Slot<String> destination) {
    this.destination = Optional.ofNullable(destination);
    return this;
  }

  /**
   * set entity_type 类别, 必填.
   *
   * @param entity_type entity_type
   * @return this
   */
  @Required
  public PublicTransport setEntityType(T entity_type) {
    // There is no null check here, so this setter can clear the required entity type.
    this.entity_type = entity_type;
    return this;
  }

  /**
   * set 起始站.
   *
   * @param origin origin
   * @return this
   */
  public PublicTransport setOrigin(Slot<String> origin) {
    this.origin = Optional.ofNullable(origin);
    return this;
  }
}
