/*
 * Maps a XiGua video intent between JSON and objects, pairing a required entity type with a
 * required package_name slot. read resolves the entity type under the "XiGuaVideo" key and the
 * sample, then reads package_name with no presence check. write starts from the entity type's JSON
 * object and always adds package_name. The nested page payload holds an optional name slot that is
 * read and written only when present.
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

public class XiGuaVideo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * entity_type: 实体类型, required
   */
  @Required
  private T entity_type;

  /**
   * package_name: 指定应用, required
   */
  @Required
  private Slot<String> package_name;

  public XiGuaVideo() {
  }

  public XiGuaVideo(T entity_type) {
    this.entity_type = entity_type;
  }

  public XiGuaVideo(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  /**
   * jsonNode.get returns null for a missing package_name key, and that null goes straight to
   * readSlot instead of being skipped.
   */
  public static XiGuaVideo read(JsonNode jsonNode, Optional<String> sample) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    XiGuaVideo entity = new XiGuaVideo(IntentUtils.readEntityType(jsonNode, "XiGuaVideo", sample));

    entity.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));

    return entity;
  }

  public static JsonNode write(XiGuaVideo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

    // Added after the entity-type fields, so it replaces any package_name key those fields
    // contain.
    jsonNode.put("package_name", IntentUtils.writeSlot(entity.package_name));

    return jsonNode;
  }

  /**
   * Returns null until an entity type is supplied through the constructor or setEntityType.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }


  /**
   * get entity_type
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }


  /**
   * get package_name
   */
  @Required
  public Slot<String> getPackageName() {
    return this.package_name;
  }


  /**
   * set entity_type  mutable setter
   */
  @Required
  public XiGuaVideo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * set package_name  mutable setter
   */
  @Required
  public XiGuaVideo setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  /**
   * Entity-type payload whose name slot is guarded by has on read and by isPresent on write, so a
   * page without a name maps to an empty object.
   */
  public static class page implements EntityType {
    /**
     * name: 选集, optional
     */
    private Optional<Slot<String>> name = Optional.empty();

    public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page entity = new page();
      if (jsonNode.has("name")) {
        entity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
      }

      return entity;
    }

    public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        jsonNode.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return jsonNode;
    }


    /**
     * get name
     */
    public Optional<Slot<String>> getName() {
      return this.name;
    }


    /**
     * set name  mutable setter
     */
    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }
}
