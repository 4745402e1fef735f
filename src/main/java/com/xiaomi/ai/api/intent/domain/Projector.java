/*
 * Models the projector intent domain as a generic entity whose type parameter is an EntityType,
 * such as one of the nested payloads (autoFocus, inputSource, mode, request, volume), together
 * with optional context slots such as device, room and timing. The static read first resolves the
 * entity type through IntentUtils, then copies each slot key that is present in the JSON node. The
 * static write reverses this: it starts from the node produced for the entity type and adds only
 * the slots that hold a value, in the same order read uses. Each nested type follows the same
 * read/write pattern on its own fields, and ProjectorMode supplies the enum value carried by the
 * mode payload.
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
 * 投影仪意图实体.
 *
 * @param <T> the type parameter, entity type Class, 必填
 */
public class Projector<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Enum for the mode payload's slot value; each constant carries a numeric id and a wire name,
   * and find and write use that name.
   */
  public enum ProjectorMode {
    /**
     * 静音.
     */
    @JsonEnumDefaultValue Silent(1, "Silent"),

    /**
     * The semicolon ends the constant list; any constant added above it needs a distinct name,
     * because find returns the first match.
     */
    ;

    /**
     * Linear, case-sensitive scan over the name field. For example, "Silent" yields Silent, while
     * "silent", an unknown string or null all yield null, because String.equals returns false for
     * null.
     */
    public static ProjectorMode find(String data) {
      for (ProjectorMode o : ProjectorMode.values()) {
        if (o.name.equals(data)) {
          return o;
        }
      }
      return null;
    }

    /**
     * Behaves exactly like find, including the null result when nothing matches.
     */
    public static ProjectorMode read(String data) {
      return find(data);
    }

    /**
     * Returns the name field, so the output of write is accepted by read; a null argument throws
     * NullPointerException.
     */
    public static String write(ProjectorMode data) {
      return data.getName();
    }

    private int id;

    private String name;

    ProjectorMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * 投影仪操作控制.
   */
  public static class autoFocus implements EntityType {

    /**
     * autoFocus carries no fields, so read ignores the node and write always returns a new empty
     * object.
     */
    public static autoFocus read(JsonNode node) {
      return new autoFocus();
    }

    public static ObjectNode write(autoFocus data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 投影仪操作控制.
   */
  public static class inputSource implements EntityType {

    /**
     * Copies "name" only when the key exists; a missing key leaves name as Optional.empty() rather
     * than holding a null slot.
     */
    public static inputSource read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      inputSource object = new inputSource();
      if (node.has("name")) {
        object.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return object;
    }

    public static ObjectNode write(inputSource data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // An absent name produces an empty object, and reading that output back gives an equally
      // empty payload.
      if (data.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(data.name.get()));
      }
      return node;
    }

    /**
     * Starts empty and the setter wraps its argument with ofNullable, so this field is never null.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public Optional<Slot<String>> getName() {
      return name;
    }

    public inputSource setName(Slot<String> slot) {
      // Passing null resets the field to Optional.empty().
      this.name = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 投影仪操作控制.
   */
  public static class mode implements EntityType {

    public static mode read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode object = new mode();
      if (node.has("name")) {
        // The slot value is requested as ProjectorMode, so the mode name read here is the enum
        // type rather than raw text.
        object.setName(IntentUtils.readSlot(node.get("name"), ProjectorMode.class));
      }
      return object;
    }

    public static ObjectNode write(mode data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (data.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(data.name.get()));
      }
      return node;
    }

    private Optional<Slot<ProjectorMode>> name = Optional.empty();

    public Optional<Slot<ProjectorMode>> getName() {
      return name;
    }

    public mode setName(Slot<ProjectorMode> slot) {
      this.name = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 投影仪请求.
   */
  public static class request implements EntityType {

    public static request read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      request object = new request();
      object.setQuery(IntentUtils.readSlot(node.get("query"), String.class));
      return object;
    }

    public static ObjectNode write(request data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Written unconditionally, so a request built with the no-arg constructor and never given
      // setQuery passes a null query to writeSlot.
      node.put("query", IntentUtils.writeSlot(data.query));
      return node;
    }

    @Required
    private Slot<String> query;

    public request() {
    }

    public request(Slot<String> query) {
      this.query = query;
    }

    @Required
    public Slot<String> getQuery() {
      return query;
    }

    @Required
    public request setQuery(Slot<String> slot) {
      this.query = slot;
      return this;
    }
  }

  /**
   * 投影仪调节音量.
   */
  public static class volume implements EntityType {

    public static volume read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      volume object = new volume();
      if (node.has("value")) {
        // The volume level is read as a Miai.Number slot; without a "value" key the payload stays
        // empty.
        object.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return object;
    }

    public static ObjectNode write(volume data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (data.value.isPresent()) {
        node.put("value", IntentUtils.writeSlot(data.value.get()));
      }
      return node;
    }

    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public volume setValue(Slot<Miai.Number> slot) {
      this.value = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * Each optional slot field starts empty and is replaced only through its setter, which keeps it
   * non-null.
   */
  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<String>> device = Optional.empty();

  /**
   * The required entity type stays null if the no-arg constructor is used and setEntityType is
   * never called.
   */
  @Required
  private T entity_type;

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  public Projector() {
  }

  public Projector(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Projector read(JsonNode node, Optional<String> desc)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Builds a raw Projector whose entity type comes from IntentUtils.readEntityType, called with
    // the node, the literal domain name "Projector" and desc.
    Projector object = new Projector(IntentUtils.readEntityType(node, "Projector", desc));
    // Each slot key is checked with has, so absent keys keep their Optional.empty() default.
    if (node.has("device")) {
      object.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      object.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      object.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      object.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      object.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      object.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      object.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return object;
  }

  public static JsonNode write(Projector data)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type node is cast to ObjectNode so that slot keys can be added to it; any other
    // node kind would throw ClassCastException.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    if (data.device.isPresent()) {
      // data is a raw Projector, so the Optional fields are erased and get() returns Object; the
      // cast to Slot restores a type that writeSlot accepts.
      node.put("device", IntentUtils.writeSlot((Slot) data.device.get()));
    }
    if (data.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot) data.room.get()));
    }
    if (data.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) data.is_all_to_operate.get()));
    }
    if (data.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot) data.sub_category.get()));
    }
    if (data.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot) data.service_entity.get()));
    }
    if (data.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot) data.description.get()));
    }
    if (data.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot) data.timing.get()));
    }
    // Slot keys follow the entity-type fields in the order of the put calls, since ObjectNode
    // keeps insertion order.
    return node;
  }

  /**
   * Hands the stored entity type to the IntentionEntity base.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * get 备注|用户说的其它属性，比如画面调的更亮一点。.
   *
   * @return description
   */
  public Optional<Slot<String>> getDescription() {
    return description;
  }

  /**
   * get 设备.
   *
   * @return device
   */
  public Optional<Slot<String>> getDevice() {
    return device;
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
   * get 是否全部.
   *
   * @return is_all_to_operate
   */
  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  /**
   * get 房间.
   *
   * @return room
   */
  public Optional<Slot<String>> getRoom() {
    return room;
  }

  /**
   * get 应用名.
   *
   * @return service_entity
   */
  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  /**
   * get 子类别.
   *
   * @return sub_category
   */
  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  /**
   * get 时间.
   *
   * @return timing
   */
  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * set 备注|用户说的其它属性，比如画面调的更亮一点。.
   *
   * @param description description
   * @return this
   */
  public Projector setDescription(Slot<String> description) {
    // Null clears the slot; otherwise the setter returns this for chaining, e.g. new
    // Projector(t).setRoom(r).setDevice(d).
    this.description = Optional.ofNullable(description);
    return this;
  }

  /**
   * set 设备.
   *
   * @param device device
   * @return this
   */
  public Projector setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  /**
   * set entity_type 类别, 必填.
   *
   * @param entity_type entity_type
   * @return this
   */
  @Required
  public Projector setEntityType(T entity_type) {
    // There is no null check here, so this setter can clear the required entity type.
    this.entity_type = entity_type;
    return this;
  }

  /**
   * set 是否全部.
   *
   * @param is_all_to_operate is_all_to_operate
   * @return this
   */
  public Projector setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  /**
   * set 房间.
   *
   * @param room room
   * @return this
   */
  public Projector setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  /**
   * set 应用名.
   *
   * @param service_entity service_entity
   * @return this
   */
  public Projector setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  /**
   * set 子类别.
   *
   * @param sub_category sub_category
   * @return this
   */
  public Projector setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  /**
   * set 时间.
   *
   * @param timing timing
   * @return this
   */
  public Projector setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }
}
