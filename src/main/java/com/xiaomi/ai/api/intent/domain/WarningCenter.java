/*
 * Models a warning-center intent in the general domain whose only data is its entity type; it has
 * no slots of its own. read returns an instance holding what IntentUtils.readEntityType derives
 * from the node, the name "WarningCenter" and the version. write returns the node that
 * IntentUtils.writeEntityType produces for that type. The setting entity type carries an optional
 * opt slot of type WarningOpt, and WarningOpt maps its constants to and from their JSON names.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class WarningCenter<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * The sole field. The no-argument constructor leaves it null until setEntityType is called.
   */
  @Required private T entity_type;

  public WarningCenter() {}

  public WarningCenter(T entityType) {
    this.entity_type = entityType;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public WarningCenter setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * opt is read only when its key exists and written only when it is present; setOpt wraps its
   * argument through ofNullable.
   */
  public static class setting implements EntityType {
    private Optional<Slot<WarningOpt>> opt = Optional.empty();

    public static setting read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      setting s = new setting();
      if (node.has("opt")) {
        s.setOpt(IntentUtils.readSlot(node.get("opt"), WarningOpt.class));
      }
      return s;
    }

    public static ObjectNode write(setting c)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      if (c.opt.isPresent()) {
        root.put("opt", IntentUtils.writeSlot(c.opt.get()));
      }
      return root;
    }

    public Optional<Slot<WarningOpt>> getOpt() {
      return this.opt;
    }

    public setting setOpt(Slot<WarningOpt> opt) {
      this.opt = Optional.ofNullable(opt);
      return this;
    }
  }

  public enum WarningOpt {
    /**
     * JSON names start lowercase and find matches them exactly, so find("Earthquake") returns null
     * while find("earthquake") returns this constant. Jackson falls back to this constant for
     * unknown values only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue Earthquake(1, "earthquake"),
    SmartFurniturre(2, "smartFurniturre");

    private int id;

    private String name;

    private WarningOpt(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static WarningOpt find(String name) {
      for (WarningOpt res : values()) {
        if (res.name.equals(name)) {
          return res;
        }
      }
      return null;
    }

    public static WarningOpt read(String s) {
      return find(s);
    }

    /**
     * Throws NullPointerException on a null value, since getName is called on it directly.
     */
    public static String write(WarningOpt value) {
      return value.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  public static WarningCenter read(JsonNode node, Optional<String> version)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    WarningCenter warningCenter =
        new WarningCenter(IntentUtils.readEntityType(node, "WarningCenter", version));
    return warningCenter;
  }

  public static JsonNode write(WarningCenter c)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode, and nothing is added to that node
    // before it is returned.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(c.entity_type);
    return root;
  }
}
