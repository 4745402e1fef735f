/*
 * Models a bath heater intent entity and converts it to and from Jackson JSON trees. The static
 * read builds an instance from a node. It first resolves the generic entity_type through
 * IntentUtils.readEntityType, passing the label "BathHeater" and the semantic frame, and then
 * copies in each optional slot whose key is present. The static write does the reverse: it starts
 * from the node produced for entity_type and adds only the slots that are set. Nested EntityType
 * classes and two enums describe the type-specific details, each with static read and write
 * methods of the same shape.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

/**
 * T is the concrete entity type picked when the node is read. It is kept in entity_type and
 * returned by resolveEntityType, while the second type argument is fixed to general.
 */
public class BathHeater<T extends EntityType> extends IntentionEntity<T, general> {

  // Keywords
  @Required
  private T entity_type; /// BathHeater type

  // Local Properties
  private Optional<Slot<String>> description = Optional.empty();
  /**
   * Every slot starts as Optional.empty, so write leaves its key out unless read or a setter has
   * filled it.
   */
  private Optional<Slot<String>> device = Optional.empty(); /// the name of entity. Example: device xxx
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty(); /// is operate all devices, includes this one.
  private Optional<Slot<String>> room = Optional.empty(); /// the name of the located room. Example: bedroom
  private Optional<Slot<String>> service_entity = Optional.empty(); /// the name of service entity. Example: heater.
  private Optional<Slot<String>> sub_category = Optional.empty(); /// the subcategory of the entity. Example: ceiling light.
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty(); /// timing

  /**
   * Leaves entity_type null until setEntityType is called. write passes whatever entity_type holds
   * straight to IntentUtils.writeEntityType.
   */
  public BathHeater() {
  }

  public BathHeater(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Each key is checked with has before it is read, so a missing key leaves its slot empty instead
   * of failing. Jackson's has also returns true for a key whose value is an explicit JSON null, so
   * such a value is still handed to IntentUtils.readSlot. The reflective exceptions declared here
   * come from the IntentUtils calls.
   */
  public static BathHeater read(JsonNode jsonNode, Optional<String> semanticFrame) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    // The entity type is resolved first because the constructor needs it. The slots are then
    // filled by setters on that same instance.
    BathHeater bathHeater = new BathHeater<>(IntentUtils.readEntityType(jsonNode, "BathHeater", semanticFrame));
    if (jsonNode.has("device")) {
      bathHeater.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
    }
    if (jsonNode.has("room")) {
      bathHeater.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
    }
    if (jsonNode.has("is_all_to_operate")) {
      bathHeater.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
    }
    if (jsonNode.has("sub_category")) {
      bathHeater.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
    }
    if (jsonNode.has("service_entity")) {
      bathHeater.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
    }
    if (jsonNode.has("description")) {
      bathHeater.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
    }
    if (jsonNode.has("timing")) {
      bathHeater.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
    }
    return bathHeater;
  }

  /**
   * Keys are added in this order: device, room, is_all_to_operate, sub_category, service_entity,
   * description, timing. An ObjectNode keeps insertion order, so that is the output order. A slot
   * that is empty produces no key, so read followed by write keeps absent slots absent.
   */
  public static JsonNode write(BathHeater bathHeater) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    // The common slots are merged into the node built for entity_type, so the type-specific fields
    // and the slots end up in one JSON object. The cast relies on writeEntityType returning an
    // object node.
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(bathHeater.entity_type);
    if (bathHeater.device.isPresent()) {
      jsonNode.put("device", IntentUtils.writeSlot((Slot) bathHeater.device.get()));
    }
    if (bathHeater.room.isPresent()) {
      jsonNode.put("room", IntentUtils.writeSlot((Slot) bathHeater.room.get()));
    }
    if (bathHeater.is_all_to_operate.isPresent()) {
      jsonNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) bathHeater.is_all_to_operate.get()));
    }
    if (bathHeater.sub_category.isPresent()) {
      jsonNode.put("sub_category", IntentUtils.writeSlot((Slot) bathHeater.sub_category.get()));
    }
    if (bathHeater.service_entity.isPresent()) {
      jsonNode.put("service_entity", IntentUtils.writeSlot((Slot) bathHeater.service_entity.get()));
    }
    if (bathHeater.description.isPresent()) {
      jsonNode.put("description", IntentUtils.writeSlot((Slot) bathHeater.description.get()));
    }
    if (bathHeater.timing.isPresent()) {
      jsonNode.put("timing", IntentUtils.writeSlot((Slot) bathHeater.timing.get()));
    }
    return jsonNode;
  }

  /**
   * Hands the base class the stored entity_type, so it returns null if the no-arg constructor was
   * used and nothing was set.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Each setter in this group wraps its argument with Optional.ofNullable instead of storing a raw
   * reference, and returns this so that calls can be chained as read does.
   */
  public BathHeater setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public BathHeater setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public BathHeater setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public BathHeater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public BathHeater setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public BathHeater setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public BathHeater setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public BathHeater setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * An entity type whose only data is an optional numeric value. read and write mirror each other
   * on the "value" key, so an object without that key becomes an empty node when written.
   */
  public static class temperature implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty(); /// the temperature. Example: 15 or 15 degree.

    public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      temperature temporary = new temperature();
      if (jsonNode.has("value")) {
        temporary.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
      }
      return temporary;
    }

    public static ObjectNode write(temperature temporary) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (temporary.value.isPresent()) {
        jsonNode.put("value", IntentUtils.writeSlot(temporary.value.get()));
      }
      return jsonNode;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Carries no fields. read ignores its node, and write always returns a new, empty object node.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode jsonNode) {
      __switch temporary = new __switch();
      return temporary;
    }

    public static ObjectNode write(__switch temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  /**
   * Holds an optional mode name typed as BathHeaterMode. Turning the JSON value into the enum is
   * left to IntentUtils.readSlot.
   */
  public static class mode implements EntityType {
    // Local Properties
    private Optional<Slot<BathHeaterMode>> name = Optional.empty(); /// the name of mode.

    public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      mode temporary = new mode();
      if (jsonNode.has("name")) {
        temporary.setName(IntentUtils.readSlot(jsonNode.get("name"), BathHeaterMode.class));
      }
      return temporary;
    }

    public static ObjectNode write(mode temporary) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (temporary.name.isPresent()) {
        jsonNode.put("name", IntentUtils.writeSlot(temporary.name.get()));
      }
      return jsonNode;
    }

    public Optional<Slot<BathHeaterMode>> getName() {
      return name;
    }

    public mode setName(Slot<BathHeaterMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Like __switch, it has no data. The input node is ignored, and the output is always an empty
   * object.
   */
  public static class horizontalSwing implements EntityType {
    public static horizontalSwing read(JsonNode jsonNode) {
      horizontalSwing temporary = new horizontalSwing();
      return temporary;
    }

    public static ObjectNode write(horizontalSwing temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  /**
   * The two slots are independent: either, both or neither may be present. read and write both
   * handle number before name, so when both are set, "number" comes first in the output.
   */
  public static class fanLevel implements EntityType {
    // Local Properties
    private Optional<Slot<BathHeaterFanLevel>> name = Optional.empty(); /// the name of fan level.
    private Optional<Slot<Miai.Number>> number = Optional.empty(); /// number instance.

    public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      fanLevel temporary = new fanLevel();
      if (jsonNode.has("number")) {
        temporary.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
      }
      if (jsonNode.has("name")) {
        temporary.setName(IntentUtils.readSlot(jsonNode.get("name"), BathHeaterFanLevel.class));
      }
      return temporary;
    }

    public static ObjectNode write(fanLevel temporary) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (temporary.number.isPresent()) {
        jsonNode.put("number", IntentUtils.writeSlot(temporary.number.get()));
      }
      if (temporary.name.isPresent()) {
        jsonNode.put("name", IntentUtils.writeSlot(temporary.name.get()));
      }
      return jsonNode;
    }

    public Optional<Slot<BathHeaterFanLevel>> getName() {
      return name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public fanLevel setName(Slot<BathHeaterFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }

  public enum BathHeaterMode {
    @JsonEnumDefaultValue  Heat(1, "Heat"),
    Ventilate(2, "Ventilate"),
    Dry(3, "Dry"),
    Fan(4, "Fan"),
    Idle(5, "Idle"),
    Shower(6, "Shower"),
    QuickHeat(7, "QuickHeat"),
    QuickDefog(8, "QuickDefog"),
    Defog(9, "Defog");

    private String name;
    private int id;

    BathHeaterMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * A linear scan over values() that compares each stored name with equals, so matching is exact
     * and case-sensitive. For example, find("Heat") gives Heat, while find("heat") gives null. A
     * null argument also gives null, because equals(null) is false for every constant.
     */
    public static BathHeaterMode find(String name) {
        for (BathHeaterMode type : BathHeaterMode.values()) {
            if ( type.name.equals(name) ) {
                return type;
            }
        }
        return null;
    }

    /**
     * read returns null for any name find rejects. write throws NullPointerException when given
     * null, because it calls getName on the argument.
     */
    public static BathHeaterMode read(String name) {
      return find(name);
    }

    public static String write(BathHeaterMode type) {
      return type.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
  }

  /**
   * Ids run 0 to 5, with Auto at 0. Auto's stored name holds more text than its constant name, and
   * find compares against that full text. So find("Auto") returns null, while Low through Turbo
   * each match their own constant name.
   */
  public enum BathHeaterFanLevel {
    @JsonEnumDefaultValue  Auto(0, "Auto（value=0）"),
    Low(1, "Low"),
    Medium(2, "Medium"),
    High(3, "High"),
    Quiet(4, "Quiet"),
    Turbo(5, "Turbo");

    private String name;
    private int id;

    BathHeaterFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Uses the same exact, case-sensitive scan as BathHeaterMode.find and returns null when no
     * stored name matches.
     */
    public static BathHeaterFanLevel find(String name) {
        for (BathHeaterFanLevel type : BathHeaterFanLevel.values()) {
            if ( type.name.equals(name) ) {
                return type;
            }
        }
        return null;
    }

    public static BathHeaterFanLevel read(String name) {
      return find(name);
    }

    /**
     * Returns the stored name, so Auto is written with its full text rather than just "Auto".
     */
    public static String write(BathHeaterFanLevel type) {
      return type.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
  }

}
