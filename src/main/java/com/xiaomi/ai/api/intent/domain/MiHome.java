/*
 * Models the MiHome intention entity: a required entity type T and one optional city slot,
 * converted to and from a Jackson JSON object through IntentUtils. read gets the entity type from
 * readEntityType and sets city only when its key exists, and write adds city to the node
 * writeEntityType returns only when it is present. Two entity types are nested here: nearby, with
 * no slots, and specified, which requires a slot kept under the key "location".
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

public class MiHome<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Null until given by the constructor or setEntityType. resolveEntityType returns it, and write
   * serializes it first.
   */
  @Required
  private T entity_type;

  /**
   * Starts empty, and write emits "city" only after setCity has wrapped a slot into it.
   */
  private Optional<Slot<Miai.City>> city = Optional.empty();

  public MiHome() {
  }

  public MiHome(final T entity_type) {
    this.entity_type = entity_type;
  }

  public static MiHome read(final JsonNode obj, final Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final MiHome entity_mihome = new MiHome(IntentUtils.readEntityType(obj, "MiHome", intentName));
    // Checking has first keeps city empty for JSON without the key. With "city": null the key
    // exists, so readSlot still runs.
    if (obj.has("city")) entity_mihome.setCity(IntentUtils.readSlot(obj.get("city"), Miai.City.class));
    return entity_mihome;
  }

  public static JsonNode write(final MiHome obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires an ObjectNode, since "city" is put into that same node beside the entity
    // type's fields.
    final ObjectNode object = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    if (obj.city.isPresent())  object.put("city", IntentUtils.writeSlot((Slot) obj.city.get()));
    return object;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public  Optional<Slot<Miai.City>> getCity() {
    return city;
  }

  @Required
  public  T getEntityType() {
    return entity_type;
  }

  public MiHome setCity(final Slot<Miai.City> city) {
    this.city = Optional.ofNullable(city);
    return this;
  }

  @Required
  public MiHome setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Carries no slots, so read ignores its node and write gives an empty object.
   */
  public static class nearby implements EntityType {
    public nearby() {
    }

    public static nearby read(final JsonNode obj) {
      final nearby entity_nearby = new nearby();
      return entity_nearby;
    }

    public static ObjectNode write(final nearby obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class specified implements EntityType {
    @Required
    private Slot<Miai.Location> location;

    public specified() {
    }

    public specified(final Slot<Miai.Location> location) {
      this.location = location;
    }

    /**
     * location is read even when absent, in which case obj.get returns null and that null goes to
     * readSlot.
     */
    public static specified read(final JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final specified entity_specified = new specified();
      entity_specified.setLocation(IntentUtils.readSlot(obj.get("location"), Miai.Location.class));
      return entity_specified;
    }

    public static ObjectNode write(final specified obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      object.put("location", IntentUtils.writeSlot(obj.location));
      return object;
    }

    @Required
    public  Slot<Miai.Location> getLocation() {
      return location;
    }

    @Required
    public specified setLocation(final Slot<Miai.Location> location) {
      this.location = location;
      return this;
    }
  }
}
