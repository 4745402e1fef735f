/*
 * Maps a cab intent between Jackson JSON trees and a typed entity. The entity holds four optional
 * string slots (origin, destination, car type, package name) plus a required entity type T. read
 * obtains T from IntentUtils.readEntityType with the "Cab" label, then fills each slot only when
 * its key exists. write starts from the node produced for T and adds each slot only when present.
 * functions is an entity type with one optional name slot.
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

public class Cab<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Field names equal the JSON keys, e.g. car_type is read from and written to "car_type", while
   * the accessors use camel case (getCarType, setCarType).
   */
  private Optional<Slot<String>> car_type = Optional.empty();
  
  private Optional<Slot<String>> destination = Optional.empty();
  
  @Required
  private T entity_type;
  
  private Optional<Slot<String>> origin = Optional.empty();
  
  private Optional<Slot<String>> package_name = Optional.empty();
  
  public Cab() {}
  
  public Cab(T entityType) {
    this.entity_type = entityType;
  }
  
  /**
   * Reads slots in the order origin, destination, car_type, package_name. A missing key leaves its
   * field empty, so input with only "origin" yields a Cab whose other three slots are empty.
   */
  public static Cab read(JsonNode node, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Cab<EntityType> cab = new Cab(IntentUtils.readEntityType(node, "Cab", optional));
    if (node.has("origin"))
      cab.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class)); 
    if (node.has("destination"))
      cab.setDestination(IntentUtils.readSlot(node.get("destination"), String.class)); 
    if (node.has("car_type"))
      cab.setCarType(IntentUtils.readSlot(node.get("car_type"), String.class)); 
    if (node.has("package_name"))
      cab.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class)); 
    return cab;
  }
  
  /**
   * Puts the slots onto the ObjectNode that writeEntityType returned, in the same order read uses.
   * Because ObjectNode keeps insertion order, the output lists the entity type's fields first,
   * then the present slots.
   */
  public static JsonNode write(Cab cab) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(cab.entity_type);
    if (cab.origin.isPresent())
      objectNode.put("origin", IntentUtils.writeSlot((Slot)cab.origin.get())); 
    if (cab.destination.isPresent())
      objectNode.put("destination", IntentUtils.writeSlot((Slot)cab.destination.get())); 
    if (cab.car_type.isPresent())
      objectNode.put("car_type", IntentUtils.writeSlot((Slot)cab.car_type.get())); 
    if (cab.package_name.isPresent())
      objectNode.put("package_name", IntentUtils.writeSlot((Slot)cab.package_name.get())); 
    return objectNode;
  }
  
  public Optional<Slot<String>> getCarType() {
    return this.car_type;
  }
  
  public Optional<Slot<String>> getDestination() {
    return this.destination;
  }
  
  @Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  public Optional<Slot<String>> getOrigin() {
    return this.origin;
  }
  
  public Optional<Slot<String>> getPackageName() {
    return this.package_name;
  }
  
  /**
   * Returns the stored entity type, which is null when the no-arg constructor was used and
   * setEntityType was not called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }
  
  public Cab setCarType(Slot<String> slot) {
    this.car_type = Optional.ofNullable(slot);
    return this;
  }
  
  public Cab setDestination(Slot<String> slot) {
    this.destination = Optional.ofNullable(slot);
    return this;
  }
  
  @Required
  public Cab setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }
  
  public Cab setOrigin(Slot<String> slot) {
    this.origin = Optional.ofNullable(slot);
    return this;
  }
  
  public Cab setPackageName(Slot<String> slot) {
    this.package_name = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * This name slot is optional, unlike the one in Book's name type: read skips it when the key is
   * absent, and write then returns an empty object.
   */
  public static class functions implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();
    
    public static functions read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      functions functions1 = new functions();
      if (node.has("name"))
        functions1.setName(IntentUtils.readSlot(node.get("name"), String.class)); 
      return functions1;
    }
    
    public static ObjectNode write(functions functions1) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (functions1.name.isPresent())
        objectNode.put("name", IntentUtils.writeSlot(functions1.name.get())); 
      return objectNode;
    }
    
    public Optional<Slot<String>> getName() {
      return this.name;
    }
    
    public functions setName(Slot<String> slot) {
      this.name = Optional.ofNullable(slot);
      return this;
    }
  }
}
