/*
 * Intent entity with a required entity type and a required package_name slot, plus a nested page
 * entity type that carries an optional name slot. read resolves the entity type via
 * IntentUtils.readEntityType, then reads package_name with no key check. write adds package_name
 * to the entity-type node without a presence test, since the field is not optional. page reads and
 * writes its name key only when present.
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

public class BaiduMap<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;
  
  /**
   * Held directly rather than in an Optional, so it has no empty state; setPackageName(null)
   * stores null.
   */
  @Required
  private Slot<String> package_name;
  
  public BaiduMap() {}
  
  public BaiduMap(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * Sets both required fields at once, so no setter call is needed afterward.
   */
  public BaiduMap(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }
  
  /**
   * Entity type whose only data is an optional name slot; setName(null) empties it, and write then
   * omits the name key.
   */
  public static class page implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();
    
    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
    
    public Optional<Slot<String>> getName() {
      return name;
    }
    
    public static page read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page value = new page();
      if (root.has("name"))
        value.setName(IntentUtils.readSlot(root.get("name"), String.class)); 
      return value;
    }
    
    public static ObjectNode write(page value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent())
        root.put("name", IntentUtils.writeSlot(value.name.get())); 
      return root;
    }
  }
  
  @Required
  public BaiduMap setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  @Required
  public BaiduMap setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }
  
  @Required
  public T getEntityType() {
    return entity_type;
  }
  
  @Required
  public Slot<String> getPackageName() {
    return package_name;
  }
  
  /**
   * package_name is read whatever the JSON holds; if the key is missing, root.get returns null and
   * that null is what IntentUtils.readSlot receives.
   */
  public static BaiduMap read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    BaiduMap value = new BaiduMap(IntentUtils.readEntityType(root, "BaiduMap", name));
    value.setPackageName(IntentUtils.readSlot(root.get("package_name"), String.class));
    return value;
  }
  
  public static JsonNode write(BaiduMap value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Entity-type fields come first, then package_name; ObjectNode.put replaces any package_name
    // field that node already had.
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    root.put("package_name", IntentUtils.writeSlot(value.package_name));
    return (JsonNode)root;
  }
  
  @Override
  protected T defaultEntityType() {
    return this.entity_type;
  }
}
