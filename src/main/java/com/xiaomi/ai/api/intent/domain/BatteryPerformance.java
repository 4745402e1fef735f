/*
 * Models a battery performance intent entity with one optional page slot and converts it to and
 * from Jackson JSON trees. read resolves entity_type through IntentUtils.readEntityType, passing
 * the label "BatteryPerformance" and the semantic frame, and then fills page only when that key
 * exists. write starts from the node produced for entity_type and adds page only when it is set.
 * Three nested EntityType classes describe the type-specific parts, and two enums list the
 * accepted page and indicator names.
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

/**
 * T is stored in entity_type and returned by resolveEntityType. The no-arg constructor leaves it
 * null until setEntityType is called.
 */
public class BatteryPerformance<T extends EntityType> extends IntentionEntity<T, general> {

  // Keywords
  @Required
  private T entity_type; /// BatteryPerformance type

  // Local Properties
  private Optional<Slot<BatteryIndicatorPage>> page = Optional.empty(); /// the HomePage name of battery Indicator.

  public BatteryPerformance() {
  }

  public BatteryPerformance(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * A missing page key leaves the slot empty. A key holding explicit JSON null still passes has
   * and goes to readSlot.
   */
  public static BatteryPerformance read(JsonNode jsonNode, Optional<String> semanticFrame) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    BatteryPerformance batteryPerformance = new BatteryPerformance<>(IntentUtils.readEntityType(jsonNode, "BatteryPerformance", semanticFrame));
    if (jsonNode.has("page")) {
      batteryPerformance.setPage(IntentUtils.readSlot(jsonNode.get("page"), BatteryIndicatorPage.class));
    }
    return batteryPerformance;
  }

  public static JsonNode write(BatteryPerformance batteryPerformance) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
    // The cast relies on writeEntityType returning an object node. The page key, when set, is
    // merged into that same node.
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(batteryPerformance.entity_type);
    if (batteryPerformance.page.isPresent()) {
      jsonNode.put("page", IntentUtils.writeSlot((Slot) batteryPerformance.page.get()));
    }
    return jsonNode;
  }

  /**
   * Returns the stored entity_type as is, including null when it was never set.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<BatteryIndicatorPage>> getPage() {
    return page;
  }

  @Required
  public BatteryPerformance setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Wraps its argument with Optional.ofNullable and returns this, so calls chain the way read uses
   * them.
   */
  public BatteryPerformance setPage(Slot<BatteryIndicatorPage> page) {
    this.page = Optional.ofNullable(page);
    return this;
  }

  /**
   * Has no fields. read ignores its node, and write always returns a new, empty object node.
   */
  public static class usageStats implements EntityType {
    public static usageStats read(JsonNode jsonNode) {
      usageStats temporary = new usageStats();
      return temporary;
    }

    public static ObjectNode write(usageStats temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  /**
   * Holds an optional name typed as BatteryIndicator. write adds the "name" key only when it is
   * set, so an indicator with no name is written as an empty object.
   */
  public static class indicator implements EntityType {
    // Local Properties
    private Optional<Slot<BatteryIndicator>> name = Optional.empty(); /// the name of battery Indicator.

    public static indicator read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      indicator temporary = new indicator();
      if (jsonNode.has("name")) {
        temporary.setName(IntentUtils.readSlot(jsonNode.get("name"), BatteryIndicator.class));
      }
      return temporary;
    }

    public static ObjectNode write(indicator temporary) throws IllegalAccessException, NoSuchMethodException , InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (temporary.name.isPresent()) {
        jsonNode.put("name", IntentUtils.writeSlot(temporary.name.get()));
      }
      return jsonNode;
    }

    public Optional<Slot<BatteryIndicator>> getName() {
      return name;
    }

    public indicator setName(Slot<BatteryIndicator> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Like usageStats, it carries nothing: the input is ignored and the output is always empty.
   */
  public static class endurance implements EntityType {
    public static endurance read(JsonNode jsonNode) {
      endurance temporary = new endurance();
      return temporary;
    }

    public static ObjectNode write(endurance temporary) {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      return jsonNode;
    }
  }

  /**
   * The stored names start with a lower-case letter, unlike the constant names, and find matches
   * them exactly. For example, find("powerPerformance") gives PowerPerformance, but
   * find("PowerPerformance") gives null. Ids run 1 to 3, and PowerPerformance is marked as
   * Jackson's default for unknown values.
   */
  public enum BatteryIndicatorPage {
    @JsonEnumDefaultValue  PowerPerformance(1, "powerPerformance"),
    PowerManagement(2, "powerManagement"),
    UsageStatistics(3, "usageStatistics");

    private String name;
    private int id;

    BatteryIndicatorPage(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose stored name equals
     * the argument. It returns null on no match or on null input.
     */
    public static BatteryIndicatorPage find(String name) {
        for (BatteryIndicatorPage type : BatteryIndicatorPage.values()) {
            if ( type.name.equals(name) ) {
                return type;
            }
        }
        return null;
    }

    public static BatteryIndicatorPage read(String name) {
      return find(name);
    }

    /**
     * Writes the lower-case stored name, not the constant name. A null argument throws
     * NullPointerException.
     */
    public static String write(BatteryIndicatorPage type) {
      return type.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
  }

  /**
   * Has a single constant with id 1, also marked as Jackson's default. find returns it only for
   * the exact string "Percentage" and returns null otherwise.
   */
  public enum BatteryIndicator {
    @JsonEnumDefaultValue  Percentage(1, "Percentage");

    private String name;
    private int id;

    BatteryIndicator(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * The same exact, case-sensitive scan used by the other enums.
     */
    public static BatteryIndicator find(String name) {
        for (BatteryIndicator type : BatteryIndicator.values()) {
            if ( type.name.equals(name) ) {
                return type;
            }
        }
        return null;
    }

    public static BatteryIndicator read(String name) {
      return find(name);
    }

    public static String write(BatteryIndicator type) {
      return type.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
  }

}
