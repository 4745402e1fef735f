/*
 * Holds one parsed intent for the TencentVideo domain: a required entity type and a required
 * package_name slot, with static read and write that convert it from and to Jackson JSON. read
 * resolves the entity type from the node and op, then reads package_name unconditionally; write
 * starts from the entity type's JSON and always adds package_name. Three nested entity types
 * follow. In channel, the name slot is required and is always read and written. In page and
 * videoName, name is optional: it is read only when the key exists and written only when set.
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

public class TencentVideo<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;
  @Required
  private Slot<String> package_name;

  public TencentVideo() {
  }

  public TencentVideo(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Only this constructor sets both required fields; the other two leave package_name null until
   * setPackageName is called.
   */
  public TencentVideo(T entity_type,
      Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  @Override
  protected T getEntityTypeValue() {
    return entity_type;
  }

  public @Required
  T getEntityType() {
    return this.entity_type;
  }

  public @Required
  Slot<String> getPackageName() {
    return package_name;
  }

  public @Required
  TencentVideo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public @Required
  TencentVideo setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  public static TencentVideo read(JsonNode node, Optional<String> op) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    TencentVideo entity = new TencentVideo(IntentUtils.readEntityType(node, "TencentVideo", op));
    // package_name is read without a has() check; Jackson's get returns null for a missing key,
    // and that null is handed as is to readSlot.
    entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
    return entity;
  }

  public static JsonNode write(TencentVideo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode n = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    // No presence check is made here, so whatever package_name holds, including null after the
    // one-argument constructor, is passed to writeSlot.
    n.put("package_name",IntentUtils.writeSlot(entity.package_name));
    return n;
  }

  public static class channel implements EntityType {

    @Required
    private Slot<String> name;

    public channel() {
    }

    public channel(Slot<String> name) {
      this.name = name;
    }

    public @Required
    Slot<String> getName() {
      return name;
    }

    public @Required
    channel setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public static channel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      channel entity=new channel();
      // As with package_name, name is read with no has() check, so a node without a name key
      // passes null to readSlot.
      entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return entity;
    }

    public static ObjectNode write(channel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode n = IntentUtils.objectMapper.createObjectNode();
      n.put("name",IntentUtils.writeSlot(entity.name));
      return n;
    }
  }

  public static class page implements EntityType {

    /**
     * Starts empty rather than null so write can test isPresent directly; read leaves it empty
     * when the node has no name key.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public page() {
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page entity=new page();
      if(node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode n = IntentUtils.objectMapper.createObjectNode();
      if(entity.name.isPresent()) {
        n.put("name",IntentUtils.writeSlot((Slot<String>)entity.name.get()));
      }
      return n;
    }
  }

  /**
   * Same shape as page: one optional String name slot, read only if the key is present and written
   * only if set.
   */
  public static class videoName implements EntityType {

    private Optional<Slot<String>> name = Optional.empty();

    public videoName() {
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public videoName setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public static videoName read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      videoName entity=new videoName();
      if(node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(videoName entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode n = IntentUtils.objectMapper.createObjectNode();
      if(entity.name.isPresent()) {
        n.put("name",IntentUtils.writeSlot((Slot<String>)entity.name.get()));
      }
      return n;
    }
  }
}
