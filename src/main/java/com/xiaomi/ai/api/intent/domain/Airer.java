/*
 * Converts a clothes-airer command entity to and from Jackson JSON trees. read resolves the entity
 * type through IntentUtils, then fills an Optional slot for each of seven known keys the node
 * contains. write starts from the entity type's JSON and adds only the slots that are present. The
 * nested AirerMode enum and mode entity type supply the fixed mode values, which are matched by
 * label.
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

public class Airer
    <T extends EntityType>
    extends IntentionEntity<T, general>
{
  /**
   * Two modes, each with an int id and a label equal to its constant name; only the label is used
   * for lookup.
   */
  public enum AirerMode
  {
    /**
     * This default applies only to Jackson's unknown-value fallback when that feature is enabled;
     * find returns null instead of Dry for an unmatched label.
     */
    @JsonEnumDefaultValue
    Dry(1, "Dry"),
    Disinfecting(2, "Disinfecting");

    /**
     * Case-sensitive match on the stored label: find("Dry") gives Dry, while find("dry") or a null
     * argument gives null.
     */
    public static AirerMode find(String name) 
    {
      for (AirerMode value : values())
      {
        if (value.name.equals(name))
        {
          return value;
        }
      }

      return null;
    }

    public static AirerMode read(String name)
    {
      return find(name);
    }

    /**
     * Returns the stored label; a null instance throws NullPointerException.
     */
    public static String write(AirerMode instance)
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

    private AirerMode(int id, String name)
    {
      this.id = id;
      this.name = name;
    }

    private int id;

    private String name;
  }

  /**
   * Entity type whose only data is an optional AirerMode read from and written to the "name" key;
   * a missing key leaves the slot empty, so write omits it.
   */
  public static class mode implements EntityType {
    public static mode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode instance = new mode();

      if (node.has("name")) {
        instance.setName(IntentUtils.readSlot(node.get("name"), AirerMode.class));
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

    private Optional<Slot<AirerMode>> name = Optional.empty();

    public Optional<Slot<AirerMode>> getName() {
      return this.name;
    }

    /**
     * Null empties the slot rather than storing a null inside it.
     */
    public mode setName(Slot<AirerMode> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * entity_type stays null until it is supplied.
   */
  public Airer() {
    super();
  }

  public Airer(T entityType) {
    this();

    this.entity_type = entityType;
  }

  /**
   * The entity type is resolved first from the node, the "Airer" name and the optional
   * pre-resolved type. Each of device, room, sub_category, service_entity and description is then
   * read as a String slot, is_all_to_operate as Boolean and timing as Miai.Datetime, but only when
   * its key exists.
   */
  public static Airer read(JsonNode node, Optional<String> resolvedEntityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Airer instance = new Airer<>(IntentUtils.readEntityType(node, "Airer", resolvedEntityType));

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
   * Requires writeEntityType to return an ObjectNode because of the cast. It adds each present
   * slot under its read key and skips empty ones, so an instance with only device set gains just
   * "device".
   */
  public static JsonNode write(Airer instance)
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
   * Not wrapped in Optional; it may be null if never set.
   */
  @Required
  private T entity_type;

  /**
   * Slots default to empty so absent keys need no null handling.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Hands the base class whatever entity type is stored, possibly null.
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

  public Airer setDescription(Slot<String> value) {
    this.description = Optional.ofNullable(value);
    return this;
  }

  public Airer setDevice(Slot<String> value) {
    this.device = Optional.ofNullable(value);
    return this;
  }

  /**
   * Accepts null as is, unlike the slot setters, which wrap their value.
   */
  @Required
  public Airer setEntityType(T value) {
    this.entity_type = value;
    return this;
  }

  public Airer setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = Optional.ofNullable(value);
    return this;
  }

  public Airer setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }

  public Airer setServiceEntity(Slot<String> value) {
    this.service_entity = Optional.ofNullable(value);
    return this;
  }

  public Airer setSubCategory(Slot<String> value) {
    this.sub_category = Optional.ofNullable(value);
    return this;
  }

  public Airer setTiming(Slot<Miai.Datetime> value) {
    this.timing = Optional.ofNullable(value);
    return this;
  }
}
