/*
 * Models a walking-pad control intent in the general domain and converts it to and from Jackson
 * JSON trees. Its seven slots are all optional: read sets each one only when its key exists, and
 * write emits each one only when it is present. The entity type is always read through
 * IntentUtils.readEntityType and written as the root node. The nested entity types __switch, mode
 * and speedLevel each supply a static read and write for their own fields, and WalkingPadMode maps
 * mode names to and from strings.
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

public class WalkingPad<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Optional slots start empty, so the isPresent checks in write need no null handling; each
   * setter wraps its argument through ofNullable.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  /**
   * This slot is typed by Miai.Datetime, and read passes that same class to readSlot.
   */
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * The only required field. The no-argument constructor leaves it null until setEntityType or
   * read sets it.
   */
  @Required private T entity_type;

  public WalkingPad() {}

  public WalkingPad(T entityType) {
    this.entity_type = entityType;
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

  public WalkingPad setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public WalkingPad setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public WalkingPad setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public WalkingPad setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public WalkingPad setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public WalkingPad setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public WalkingPad setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public WalkingPad setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Entity type without fields: write returns an empty object, and read discards the node.
   */
  public static class __switch implements EntityType {
    public static ObjectNode write(__switch c) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public static __switch read(JsonNode node) {
      __switch c = new __switch();
      return c;
    }
  }

  public static class mode implements EntityType {
    /**
     * Stays empty until read finds a name key or setName is called; while it is empty, write omits
     * the name key.
     */
    private Optional<Slot<WalkingPadMode>> name = Optional.empty();

    public static mode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode m = new mode();
      if (node.has("name")) {
        // readSlot is given WalkingPadMode.class, the enum below, as the type of the slot value.
        m.setName(IntentUtils.readSlot(node.get("name"), WalkingPadMode.class));
      }
      return m;
    }

    public static ObjectNode write(mode c)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      if (c.name.isPresent()) {
        // Unlike the outer write, no cast is needed here: c is declared as mode rather than as a
        // raw generic type, so get already returns Slot<WalkingPadMode>.
        root.put("name", IntentUtils.writeSlot(c.name.get()));
      }
      return root;
    }

    public Optional<Slot<WalkingPadMode>> getName() {
      return this.name;
    }

    public mode setName(Slot<WalkingPadMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  public static class speedLevel implements EntityType {
    /**
     * Speed value typed as Miai.Number. read and write follow the same has and isPresent pattern
     * as mode.
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static speedLevel read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      speedLevel s = new speedLevel();
      if (node.has("value")) {
        s.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return s;
    }

    public static ObjectNode write(speedLevel c)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      if (c.value.isPresent()) {
        root.put("value", IntentUtils.writeSlot(c.value.get()));
      }
      return root;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return this.value;
    }

    public speedLevel setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Each constant pairs a numeric id with the exact string used in JSON. find compares against
   * that string, not against the constant's Java name.
   */
  public enum WalkingPadMode {
    @JsonEnumDefaultValue Auto(1, "Auto"),
    None(2, "None");

    private int id;

    private String name;

    private WalkingPadMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear scan over values() using case-sensitive equals. For example, find("Auto") returns
     * Auto, while find("auto") and find(null) both return null.
     */
    public static WalkingPadMode find(String name) {
      for (WalkingPadMode res : values()) {
        if (res.name.equals(name)) {
          return res;
        }
      }
      return null;
    }

    public static WalkingPadMode read(String s) {
      return find(s);
    }

    /**
     * value must be non-null, since getName is called on it directly.
     */
    public static String write(WalkingPadMode value) {
      return value.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  public static WalkingPad read(JsonNode node, Optional<String> version)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // No slot in this class is required, so every key is checked with has before it is read.
    WalkingPad walkingPad = new WalkingPad(IntentUtils.readEntityType(node, "WalkingPad", version));
    if (node.has("device")) {
      walkingPad.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      walkingPad.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      walkingPad.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      walkingPad.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      walkingPad.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      walkingPad.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      walkingPad.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return walkingPad;
  }

  public static JsonNode write(WalkingPad c)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode; slot keys are then put beside the
    // entity-type keys.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(c.entity_type);
    if (c.device.isPresent()) {
      // The raw WalkingPad parameter erases the field types, so get returns Object and must be
      // cast to Slot for writeSlot.
      root.put("device", IntentUtils.writeSlot((Slot) c.device.get()));
    }
    if (c.room.isPresent()) {
      root.put("room", IntentUtils.writeSlot((Slot) c.room.get()));
    }
    if (c.is_all_to_operate.isPresent()) {
      root.put("is_all_to_operate", IntentUtils.writeSlot((Slot) c.is_all_to_operate.get()));
    }
    if (c.sub_category.isPresent()) {
      root.put("sub_category", IntentUtils.writeSlot((Slot) c.sub_category.get()));
    }
    if (c.service_entity.isPresent()) {
      root.put("service_entity", IntentUtils.writeSlot((Slot) c.service_entity.get()));
    }
    if (c.description.isPresent()) {
      root.put("description", IntentUtils.writeSlot((Slot) c.description.get()));
    }
    if (c.timing.isPresent()) {
      root.put("timing", IntentUtils.writeSlot((Slot) c.timing.get()));
    }
    return root;
  }
}
