/*
 * Time-display-mode intent holding one optional name slot whose value is a Mode constant. read
 * fills the slot only when the node has a "name" key, and write emits that key only when the slot
 * is present, so an empty instance round-trips as an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

 public class TimeMode<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<Mode>> name = Optional.empty();

  /**
   * overrideEntityType is accepted but not used; the entity type comes from resolveEntityType,
   * which always builds a new general.
   */
  public static TimeMode read(JsonNode node, Optional<String> overrideEntityType)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {
    TimeMode myTimeMode = new TimeMode();
    if (node.has("name")) {
      myTimeMode.setName(IntentUtils.readSlot(node
        .get("name"), Mode.class));
    }
    return myTimeMode;
  }

  public static JsonNode write(TimeMode timeMode)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (timeMode.name.isPresent()) {
      node.put("name", 
        IntentUtils.writeSlot((Slot)timeMode.name.get()));
    }
    return node;
  }

  @Override
  protected T resolveEntityType()
  {
    return (T) new general();
  }

  public Optional<Slot<Mode>> getName()
  {
    return this.name;
  }

  public TimeMode setName(Slot<Mode> slot)
  {
    this.name = Optional.ofNullable(slot);
    return this;
  }

  /**
   * Constant names start with an underscore because Java identifiers cannot begin with a digit;
   * the JSON-facing text is the label, e.g. find("24-hour") returns _24hour and write(_12hour)
   * gives "12-hour".
   */
  public static enum Mode
  {
    @JsonEnumDefaultValue _24hour(1, "24-hour"), 
    _12hour(2, "12-hour");

    private int id;
    private String name;

    private Mode(int id, String name) { this.id = id;
      this.name = name; }

    public int getId()
    {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    /**
     * Exact, case-sensitive match on the label; an unknown label or null returns null.
     */
    public static Mode find(String name) {
      for (Mode instance : values()) {
        if (instance.name.equals(name)) {
          return instance;
        }
      }
      return null;
    }

    public static Mode read(String name) {
      return find(name);
    }

    public static String write(Mode instance) {
      return instance.getName();
    }
  }
}
