/*
 * Converts an air purifier command entity to and from Jackson JSON trees. The static read first
 * resolves the entity type, then copies each recognised key of the incoming object into its own
 * Optional slot. The static write starts from the entity type's JSON and adds every slot that is
 * present, under the same seven keys that read checks. The nested enums hold the fixed value sets
 * for mode and fan level, matched by their stored label strings. The nested classes are entity
 * types that read and write their own JSON objects, most of which carry no fields.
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

public class AirPurifier
    <T extends EntityType>
    extends IntentionEntity<T, general>
{
  /**
   * Fan levels, each paired with an int id and a label; lookup goes by label only, and the id is
   * exposed only through getId.
   */
  public enum AirPurifierFanLevel
  {
    /**
     * Jackson falls back to this constant for unrecognised input only when its
     * read-unknown-enum-as-default feature is enabled; find never uses it. Its label differs from
     * the constant name, so find("Auto") returns null and only the exact stored label matches.
     */
    @JsonEnumDefaultValue
    Auto(0, "Auto（value=0）"),
    Low(1, "Low"),
    Medium(2, "Medium"),
    High(3, "High"),
    Quiet(4, "Quiet"),
    Turbo(5, "Turbo");

    /**
     * Scans all constants and compares the argument with each stored label using case-sensitive
     * equals. It returns null when nothing matches, including for a null argument, so
     * find("Turbo") yields Turbo but find("turbo") yields null.
     */
    public static AirPurifierFanLevel find(String name) 
    {
      for (AirPurifierFanLevel value : values())
      {
        if (value.name.equals(name))
        {
          return value;
        }
      }

      return null;
    }

    /**
     * Delegates to find, so an unknown label gives null rather than an exception.
     */
    public static AirPurifierFanLevel read(String name)
    {
      return find(name);
    }

    /**
     * Inverse of read: returns the stored label. A null instance throws NullPointerException.
     */
    public static String write(AirPurifierFanLevel instance)
    {
      return instance.getName();
    }

    public int getId()
    {
      return this.id;
    }

    public String getName()
    {
      return this.name;
    }

    private AirPurifierFanLevel(int id, String name)
    {
      this.id = id;
      this.name = name;
    }

    private int id;

    private String name;
  }

  /**
   * Purifier modes use the same label lookup as the fan levels, but here every label equals its
   * constant name, so find("Sleep") returns Sleep; ids run from 1 to 9.
   */
  public enum AirPurifierMode
  {
    @JsonEnumDefaultValue
    Smart(1, "Smart"),
    Silent(2, "Silent"),
    Strong(3, "Strong"),
    None(4, "None"),
    Sleep(5, "Sleep"),
    Favorite(6, "Favorite"),
    Auto(7, "Auto"),
    Fan(8, "Fan"),
    Purification(9, "Purification");

    public static AirPurifierMode find(String name) 
    {
      for (AirPurifierMode value : values())
      {
        if (value.name.equals(name))
        {
          return value;
        }
      }

      return null;
    }

    public static AirPurifierMode read(String name)
    {
      return find(name);
    }

    public static String write(AirPurifierMode instance)
    {
      return instance.getName();
    }

    public int getId()
    {
      return this.id;
    }

    public String getName()
    {
      return this.name;
    }

    private AirPurifierMode(int id, String name)
    {
      this.id = id;
      this.name = name;
    }

    private int id;

    private String name;
  }

  /**
   * Entity type with no slots: read ignores the node's content and write always returns an empty
   * object. horizontalSwing, childLock, alarm and filterLife below follow the same pattern.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode node) {
      __switch instance = new __switch();

      return instance;
    }

    public static ObjectNode write(__switch instance) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class horizontalSwing implements EntityType {
    public static horizontalSwing read(JsonNode node) {
      horizontalSwing instance = new horizontalSwing();

      return instance;
    }

    public static ObjectNode write(horizontalSwing instance) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class childLock implements EntityType {
    public static childLock read(JsonNode node) {
      childLock instance = new childLock();

      return instance;
    }

    public static ObjectNode write(childLock instance) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class alarm implements EntityType {
    public static alarm read(JsonNode node) {
      alarm instance = new alarm();

      return instance;
    }

    public static ObjectNode write(alarm instance) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  /**
   * Entity type carrying an optional purifier mode under the "name" key. A node without that key
   * leaves the slot empty, and write then omits it.
   */
  public static class mode implements EntityType {
    /**
     * The checked reflection exceptions come from IntentUtils.readSlot and propagate unchanged to
     * the caller.
     */
    public static mode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode instance = new mode();

      if (node.has("name")) {
        instance.setName(IntentUtils.readSlot(node.get("name"), AirPurifierMode.class));
      }

      return instance;
    }

    public static ObjectNode write(mode instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (instance.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(instance.name.get()));
      }

      return node;
    }

    private Optional<Slot<AirPurifierMode>> name = Optional.empty();

    public Optional<Slot<AirPurifierMode>> getName() {
      return this.name;
    }

    /**
     * A null argument clears the slot through Optional.ofNullable instead of storing a
     * present-but-null value; the method returns this for chaining.
     */
    public mode setName(Slot<AirPurifierMode> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }
  }

  public static class filterLife implements EntityType {
    public static filterLife read(JsonNode node) {
      filterLife instance = new filterLife();

      return instance;
    }

    public static ObjectNode write(filterLife instance) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  /**
   * Holds a level as a number slot, a named level, or both. Each key is read and written
   * independently, so neither is required; for {"number": ...} alone, getName() stays empty and
   * write emits only "number".
   */
  public static class fanLevel implements EntityType {
    public static fanLevel read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      fanLevel instance = new fanLevel();

      if (node.has("number")) {
        instance.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }

      if (node.has("name")) {
        instance.setName(IntentUtils.readSlot(node.get("name"), AirPurifierFanLevel.class));
      }

      return instance;
    }

    public static ObjectNode write(fanLevel instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (instance.number.isPresent()) {
        node.put("number", IntentUtils.writeSlot(instance.number.get()));
      }

      if (instance.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(instance.name.get()));
      }

      return node;
    }

    private Optional<Slot<Miai.Number>> number = Optional.empty();

    private Optional<Slot<AirPurifierFanLevel>> name = Optional.empty();

    public Optional<Slot<AirPurifierFanLevel>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }

    public fanLevel setName(Slot<AirPurifierFanLevel> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> value) {
      this.number = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Leaves entity_type null until setEntityType is called or read supplies one.
   */
  public AirPurifier() {
    super();
  }

  public AirPurifier(T entityType) {
    this();

    this.entity_type = entityType;
  }

  /**
   * Builds the instance around the type that IntentUtils.readEntityType derives from the node, the
   * "AirPurifier" name and the optional pre-resolved type. It then copies each of seven keys only
   * if present: device, room, sub_category, service_entity and description as strings,
   * is_all_to_operate as Boolean, and timing as Miai.Datetime. Other keys are not examined here,
   * so for a node with only "room", only getRoom() becomes present.
   */
  public static AirPurifier read(JsonNode node, Optional<String> resolvedEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AirPurifier instance = new AirPurifier<>(IntentUtils.readEntityType(node, "AirPurifier", resolvedEntityType));

    if (node.has("device")) {
      instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }

    if (node.has("room")) {
      instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }

    if (node.has("is_all_to_operate")) {
      instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }

    if (node.has("sub_category")) {
      instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }

    if (node.has("service_entity")) {
      instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }

    if (node.has("description")) {
      instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }

    if (node.has("timing")) {
      instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }

    return instance;
  }

  /**
   * The result of IntentUtils.writeEntityType is cast to ObjectNode, so that call must return an
   * object node or a ClassCastException follows. Each present slot is then added under the key
   * that read uses, and empty slots are left out rather than written as null.
   */
  public static JsonNode write(AirPurifier instance)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

    if (instance.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot)instance.device.get()));
    }

    if (instance.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot)instance.room.get()));
    }

    if (instance.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot)instance.is_all_to_operate.get()));
    }

    if (instance.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot)instance.sub_category.get()));
    }

    if (instance.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot)instance.service_entity.get()));
    }

    if (instance.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot)instance.description.get()));
    }

    if (instance.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot)instance.timing.get()));
    }

    return node;
  }

  /**
   * Stored without Optional wrapping; it is null after the no-arg constructor until a type is set.
   */
  @Required
  private T entity_type;

  /**
   * Every slot starts as Optional.empty, so read and write can test presence without null checks.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Supplies the base class with the stored entity type, which is null if none was ever provided.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }

  public AirPurifier setDescription(Slot<String> value) {
    this.description = Optional.ofNullable(value);
    return this;
  }

  public AirPurifier setDevice(Slot<String> value) {
    this.device = Optional.ofNullable(value);
    return this;
  }

  /**
   * Stores the value as given, so null is accepted and leaves the type unset.
   */
  @Required
  public AirPurifier setEntityType(T value) {
    this.entity_type = value;
    return this;
  }

  /**
   * As with the other slot setters, null empties the slot, and the return value allows chained
   * calls.
   */
  public AirPurifier setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = Optional.ofNullable(value);
    return this;
  }

  public AirPurifier setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }

  public AirPurifier setServiceEntity(Slot<String> value) {
    this.service_entity = Optional.ofNullable(value);
    return this;
  }

  public AirPurifier setSubCategory(Slot<String> value) {
    this.sub_category = Optional.ofNullable(value);
    return this;
  }

  public AirPurifier setTiming(Slot<Miai.Datetime> value) {
    this.timing = Optional.ofNullable(value);
    return this;
  }
}
