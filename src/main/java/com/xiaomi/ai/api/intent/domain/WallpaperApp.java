/*
 * Models a wallpaper-app intent in the general domain whose one slot, package_name, is required,
 * and converts it to and from Jackson JSON trees. read builds the instance from
 * IntentUtils.readEntityType and then reads package_name with no presence check. write starts from
 * the entity-type node and always adds package_name. The nested entity types font, ring and
 * transparent carry no fields, while page carries an optional name slot.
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

public class WallpaperApp<T extends EntityType> extends IntentionEntity<T, general> {

  @Required private T entity_type;

  /**
   * Stored without Optional, so it stays null after the one-argument constructor until
   * setPackageName or read fills it. write passes it to writeSlot as it is.
   */
  @Required private Slot<String> package_name;

  public WallpaperApp() {}

  public WallpaperApp(T entityType) {
    this.entity_type = entityType;
  }

  public WallpaperApp(T entityType, Slot<String> packageName) {
    this.entity_type = entityType;
    this.package_name = packageName;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getPackageName() {
    return this.package_name;
  }

  @Required
  public WallpaperApp setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  @Required
  public WallpaperApp setPackageName(Slot<String> packageName) {
    this.package_name = packageName;
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public static class font implements EntityType {
    public static ObjectNode write(font c) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public static font read(JsonNode node) {
      font c = new font();
      return c;
    }
  }

  /**
   * The only nested type here that holds data: name is read when its key exists and written when
   * it is present.
   */
  public static class page implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();

    public static page read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page p = new page();
      if (node.has("name")) {
        p.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return p;
    }

    public static ObjectNode write(page c)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      if (c.name.isPresent()) {
        // c is declared as page, so get returns Slot<String> and needs no cast.
        root.put("name", IntentUtils.writeSlot(c.name.get()));
      }
      return root;
    }

    public Optional<Slot<String>> getName() {
      return this.name;
    }

    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  public static class ring implements EntityType {
    public static ObjectNode write(ring c) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public static ring read(JsonNode node) {
      ring c = new ring();
      return c;
    }
  }

  public static class transparent implements EntityType {
    public static ObjectNode write(transparent c) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public static transparent read(JsonNode node) {
      transparent c = new transparent();
      return c;
    }
  }

  public static WallpaperApp read(JsonNode node, Optional<String> version)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    WallpaperApp wallpaperApp =
        new WallpaperApp(IntentUtils.readEntityType(node, "WallpaperApp", version));
    // There is no has check: when package_name is missing, node.get yields null and that null goes
    // to readSlot.
    wallpaperApp.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
    return wallpaperApp;
  }

  public static JsonNode write(WallpaperApp c)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(c.entity_type);
    // No cast is needed even though c is raw, because the field's erased type is already Slot.
    root.put("package_name", IntentUtils.writeSlot(c.package_name));
    return root;
  }
}
