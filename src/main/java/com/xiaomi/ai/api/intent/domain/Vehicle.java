/*
 * Converts vehicle-domain intents between Jackson JSON trees and Java objects. The outer generic
 * entity holds one entity-type value. Its static read and write hand the whole conversion of that
 * value to IntentUtils, passing the domain label "Vehicle" on reads. The nested classes are the
 * entity-type payloads. Most carry no data: they turn any JSON into an empty instance and back
 * into an empty object. The rest carry one slot whose value is VehiclePosition or one of the
 * nested enums, converted through IntentUtils.readSlot and writeSlot. Each nested enum maps to and
 * from its stored name string by exact match; the numeric ids play no part in conversion.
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
 * Entity wrapper whose only state is entity_type. The getter, the setter and the currentEntityType
 * override all read or write that one field, so the IntentionEntity base always sees the latest
 * value set here.
 */
public class Vehicle<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Marked required, but the no-arg constructor leaves it null until the one-arg constructor or
   * setEntityType supplies it.
   */
  @Required
  private T entity_type;

  public Vehicle() {}

  public Vehicle(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Builds a raw Vehicle by asking IntentUtils.readEntityType to decode the entity type under the
   * domain label "Vehicle" and the optional key name. The reflective exceptions it declares pass
   * straight through to the caller. Because the constructor is used raw, the type parameter is not
   * checked against what readEntityType returns.
   */
  public static Vehicle read(JsonNode root, Optional<String> typeKeyName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Vehicle result = new Vehicle(IntentUtils.readEntityType(root, "Vehicle", typeKeyName));
    return result;
  }

  public static JsonNode write(Vehicle data)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Serializes only the entity type. The cast requires writeEntityType to return an ObjectNode,
    // or a ClassCastException is thrown; a null data argument fails earlier with a
    // NullPointerException on the field access.
    ObjectNode result =
        (ObjectNode)IntentUtils.writeEntityType(data.entity_type);
    return result;
  }

  @Override
  protected T currentEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Vehicle setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /**
   * Each constant pairs a numeric id with a wire name equal to its constant name. Here the ids run
   * from -1 for UNKNOWN up to 2 for AC_MODE.
   */
  public enum  ACGeneralMode {

    /**
     * 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 吹面模式
     */
    BLOW_MODE(0, "BLOW_MODE"),

    /**
     * 内循环
     */
    RECIRCULATION_MODE(1, "RECIRCULATION_MODE"),

    /**
     * AC
     */
    AC_MODE(2, "AC_MODE");

    private int id;
    private String name;
    ACGeneralMode(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Delegates to find, so an unmatched string yields null rather than UNKNOWN.
     */
    public static ACGeneralMode read(String name) {
      return find(name);
    }

    /**
     * Emits the stored name, so AC_MODE gives "AC_MODE". A null argument throws
     * NullPointerException from the getName call.
     */
    public static String write(ACGeneralMode data) {
      return data.getName();
    }

    /**
     * Linear scan over values() in declaration order, using a case-sensitive equals on the stored
     * name. Example: "BLOW_MODE" fails against UNKNOWN, matches the second constant and returns
     * BLOW_MODE. "blow_mode" or null matches nothing and returns null. The JsonEnumDefaultValue
     * mark on UNKNOWN is not consulted here; it only affects Jackson's own enum deserialization
     * when that feature is enabled.
     */
    public static ACGeneralMode find(String name) {
      for (ACGeneralMode location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Camera commands for the nested camera payload's directive slot. UNKNOWN is -1 and the four
   * commands take ids 0 to 3 in declaration order.
   */
  public enum  CameraDirective {

    /**
     * 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 拍照
     */
    SELFIE_PHOTO(0, "SELFIE_PHOTO"),

    /**
     * 录像,打开前置
     */
    SELFIE_VIDEO(1, "SELFIE_VIDEO"),

    /**
     * 车内拍照
     */
    PHOTO_IN_CAR(2, "PHOTO_IN_CAR"),

    /**
     * 车内摄像
     */
    VIDEO_IN_CAR(3, "VIDEO_IN_CAR");

    private int id;
    private String name;
    CameraDirective(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Returns null for any string outside the five declared names, since find has no fallback.
     */
    public static CameraDirective read(String name) {
      return find(name);
    }

    /**
     * Returns the wire name; the id never appears in the output.
     */
    public static String write(CameraDirective data) {
      return data.getName();
    }

    /**
     * Works the same way as the other finds here. "PHOTO_IN_CAR" returns the fourth constant,
     * while the same text with a trailing space returns null.
     */
    public static CameraDirective find(String name) {
      for (CameraDirective location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * DR设置
   */
  public enum DRDirective {

    /**
     * 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 拍照
     */
    PHOTOGRAPH(0, "PHOTOGRAPH"),

    /**
     * 打开摄像
     */
    CAPTURE_VIDEO(1, "CAPTURE_VIDEO"),

    /**
     * 打开前置摄像
     */
    SWITCH_FRONT_VIDEO_RECORDING(2, "SWITCH_FRONT_VIDEO_RECORDING"),

    /**
     * 打开后置摄像
     */
    SWITCH_BACK_VIDEO_RECORDING(3, "SWITCH_BACK_VIDEO_RECORDING"),

    /**
     * 打开停车监控
     */
    OPEN_STOP_MONITOR(4, "OPEN_STOP_MONITOR"),

    /**
     * 关闭停车监控
     */
    CLOSE_STOP_MONITOR(5, "CLOSE_STOP_MONITOR"),

    /**
     * 开启视频录制
     */
    START_VIDEO_RECORDING(6, "START_VIDEO_RECORDING"),

    /**
     * 结束录制视频
     */
    STOP_VIDEO_RECORDING(7, "STOP_VIDEO_RECORDING"),

    /**
     * 开启声音录制
     */
    START_SOUND_RECORDING(8, "START_SOUND_RECORDING"),

    /**
     * 结束录制音频
     */
    STOP_SOUND_RECORDING(9, "STOP_SOUND_RECORDING");

    /**
     * The enum has eleven constants: UNKNOWN at -1 and ten commands with ids 0 through 9. Every
     * stored name equals its constant name.
     */
    private int id;
    private String name;
    DRDirective(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Null for an unmatched name; callers that need a non-null value must handle that themselves.
     */
    public static DRDirective read(String name) {
      return find(name);
    }

    /**
     * Inverse of read for every constant: read(write(x)) gives x back, because each stored name is
     * distinct.
     */
    public static String write(DRDirective data) {
      return data.getName();
    }

    /**
     * Scans at most eleven constants. "STOP_SOUND_RECORDING" is the last one checked and matches
     * only itself, since equals compares the whole string.
     */
    public static DRDirective find(String name) {
      for (DRDirective location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Driving modes used by the nested mode payload's name slot. There are ten constants, UNKNOWN at
   * -1 and the others at ids 0 through 8.
   */
  public enum  DrivingMode {

    /**
     * 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 普通/标准模式
     */
    NORMAL(0, "NORMAL"),

    /**
     * 经济模式
     */
    ECONOMICAL(1, "ECONOMICAL"),

    /**
     * 默认
     */
    DEFAULT(2, "DEFAULT"),

    /**
     * 混动优先
     */
    HYBRID_FIRST(3, "HYBRID_FIRST"),

    /**
     * 纯电优先
     */
    ELECTRIC_FIRST(4, "ELECTRIC_FIRST"),

    /**
     * 行车插电
     */
    DRIVING_CHARGE(5, "DRIVING_CHARGE"),

    /**
     * Sport运动模式
     */
    SPORT(6, "SPORT"),

    /**
     * 全动力模式
     */
    PERFORMANCE(7, "PERFORMANCE"),

    /**
     * 自定义模式
     */
    CUSTOM(8, "CUSTOM");

    private int id;
    private String name;
    DrivingMode(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * No default on a miss: an unrecognized mode name comes back as null, not UNKNOWN.
     */
    public static DrivingMode read(String name) {
      return find(name);
    }

    public static String write(DrivingMode data) {
      return data.getName();
    }

    /**
     * Example: "SPORT" is compared against seven earlier constants (UNKNOWN through
     * DRIVING_CHARGE) and then matches SPORT, whose id is 6.
     */
    public static DrivingMode find(String name) {
      for (DrivingMode location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Unlike the other enums here it has no UNKNOWN member. The Jackson default is Standard and the
   * ids start at 1. Its names are mixed case, so find needs "Standard"; "STANDARD" returns null.
   */
  public enum  EnergyLevel {

    /**
     * 标准
     */
    @JsonEnumDefaultValue
    Standard(1, "Standard"),

    /**
     * 强
     */
    Strong(2, "Strong");

    private int id;
    private String name;
    EnergyLevel(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * The nested energyRecovery payload uses this type for its optional level slot.
     */
    public static EnergyLevel read(String name) {
      return find(name);
    }

    public static String write(EnergyLevel data) {
      return data.getName();
    }

    /**
     * Only "Standard" and "Strong" match; anything else, including null, gives null.
     */
    public static EnergyLevel find(String name) {
      for (EnergyLevel location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Screen layouts for the nested screen payload's optional mode slot. The ids run from -1 for
   * UNKNOWN to 2 for CINEMA.
   */
  public enum  ScreenMode {

    /**
     * 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 横屏
     */
    LANDSCAPE(0, "LANDSCAPE"),

    /**
     * 竖屏
     */
    PORTRAIT(1, "PORTRAIT"),

    /**
     * 影院
     */
    CINEMA(2, "CINEMA");

    private int id;
    private String name;
    ScreenMode(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Null when the text is not one of the four stored names.
     */
    public static ScreenMode read(String name) {
      return find(name);
    }

    public static String write(ScreenMode data) {
      return data.getName();
    }

    /**
     * Case-sensitive scan in declaration order, so "landscape" returns null while "LANDSCAPE"
     * returns the second constant.
     */
    public static ScreenMode find(String name) {
      for (ScreenMode location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Condition kinds for the nested condition payload's name slot. There are seventeen constants:
   * UNKNOWN at -1, then ids 0 through 15. The existing comments show camelCase labels, but the
   * wire names are the upper-case strings passed to the constructor.
   */
  public enum  VehicleConditionType {

    /**
     * unknown 未知
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * comprehensiveEndurance 综合续航
     */
    COMPREHENSIVE_ENDURANCE(0, "COMPREHENSIVE_ENDURANCE"),

    /**
     * totalEndurance 总续航
     */
    TOTAL_ENDURANCE(1, "TOTAL_ENDURANCE"),

    /**
     * evEndurance 纯电续航
     */
    EV_ENDURANCE(2, "EV_ENDURANCE"),

    /**
     * fuelEndurance 燃油续航
     */
    FUEL_ENDURANCE(3, "FUEL_ENDURANCE"),

    /**
     * tyrePressure 胎压
     */
    TYRE_PRESSURE(4, "TYRE_PRESSURE"),

    /**
     * tyreTemperature 胎温
     */
    TYRE_TEMPERATURE(5, "TYRE_TEMPERATURE"),

    /**
     * tyreCondition 轮胎状态
     */
    TYRE_CONDITION(6, "TYRE_CONDITION"),

    /**
     * mileage 公里数
     */
    MILEAGE(7, "MILEAGE"),

    /**
     * totalEnergyConsumption 当前综合油耗
     */
    TOTAL_ENERGY_CONSUMPTION(8, "TOTAL_ENERGY_CONSUMPTION"),

    /**
     * averageEnergyConsumption 平均综合油耗
     */
    AVERAGE_ENERGY_CONSUMPTION(9, "AVERAGE_ENERGY_CONSUMPTION"),

    /**
     * travelTime 行车时间
     */
    TRAVEL_TIME(10, "TRAVEL_TIME"),

    /**
     * serviceCycle 车辆保养里程
     */
    SERVICE_CYCLE(11, "SERVICE_CYCLE"),

    /**
     * ECUAndSensorFault 传感器，ECU故障状态
     */
    ECU_AND_SENSOR_FAULT(12, "ECU_AND_SENSOR_FAULT"),

    /**
     * battery 蓄电池健康度
     */
    BATTERY(13, "BATTERY"),

    /**
     * vehicleConfiguration 车辆配置
     */
    VEHICLE_CONFIGURATION(14, "VEHICLE_CONFIGURATION"),

    /**
     * ENERGY 能源
     */
    ENERGY(15, "ENERGY");

    private int id;
    private String name;
    VehicleConditionType(int i, String n) {
      id = i;
      name = n;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Returns null for camelCase input such as "totalEndurance", because matching uses the
     * upper-case stored names.
     */
    public static VehicleConditionType read(String name) {
      return find(name);
    }

    public static String write(VehicleConditionType data) {
      return data.getName();
    }

    /**
     * At most seventeen comparisons. "ENERGY" is checked last and matches only ENERGY, not
     * "TOTAL_ENERGY_CONSUMPTION", because equals compares whole strings.
     */
    public static VehicleConditionType find(String name) {
      for (VehicleConditionType location : values()) {
        if (location.name.equals(name)) {
          return location;
        }
      }
      return null;
    }
  }

  /**
   * Payload with no fields. read never touches root, so even null is accepted, and write returns a
   * fresh empty object from the shared IntentUtils.objectMapper. Any content in the input JSON is
   * therefore dropped on a round trip.
   */
  public static class wirelessPower implements EntityType {

    public wirelessPower() {}

    public static wirelessPower read(JsonNode root) {
      wirelessPower result = new wirelessPower();

      return result;
    }

    public static ObjectNode write(wirelessPower data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Payload with one required VehiclePosition slot, stored under the JSON key "position".
   */
  public static class wiperMaintenance implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public wiperMaintenance() {}

    public wiperMaintenance(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * Reads the key unconditionally. Jackson's get returns null when "position" is missing, and
     * that null goes straight to IntentUtils.readSlot, so the outcome for a missing key depends on
     * readSlot. A null root throws NullPointerException before any slot is read.
     */
    public static wiperMaintenance read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      wiperMaintenance result = new wiperMaintenance();
      {
        JsonNode i_node = root.get("position");
        // Silences the unchecked-conversion warning from assigning readSlot's result to the typed
        // slot; the annotation applies to this one declaration only.
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    /**
     * Always writes a "position" key with whatever writeSlot returns for the field, even if the
     * field was never set.
     */
    public static ObjectNode write(wiperMaintenance data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        // Stores the node under the key in this freshly created object, so there is no earlier
        // value to collide with.
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public wiperMaintenance setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }

  /**
   * Same shape as wiperMaintenance: one required VehiclePosition slot under the key "position".
   */
  public static class ventilationMode implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public ventilationMode() {}

    public ventilationMode(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * A missing "position" key reaches readSlot as null; there is no has check here, unlike the
     * optional payloads.
     */
    public static ventilationMode read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ventilationMode result = new ventilationMode();
      {
        JsonNode i_node = root.get("position");
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    /**
     * Writes the key even when position is null, leaving the encoding of that case to writeSlot.
     */
    public static ObjectNode write(ventilationMode data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public ventilationMode setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }

  /**
   * Field-less payload: the JSON passed to read is ignored, and write produces an empty object.
   */
  public static class totalEndurance implements EntityType {

    public totalEndurance() {}

    public static totalEndurance read(JsonNode root) {
      totalEndurance result = new totalEndurance();

      return result;
    }

    public static ObjectNode write(totalEndurance data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Carries no data. read returns a new instance whatever root holds, and write returns an empty
   * ObjectNode.
   */
  public static class tailGate implements EntityType {

    public tailGate() {}

    public static tailGate read(JsonNode root) {
      tailGate result = new tailGate();

      return result;
    }

    public static ObjectNode write(tailGate data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload with the same read and write behaviour as the other field-less types.
   */
  public static class syncTemperatureControl implements EntityType {

    public syncTemperatureControl() {}

    public static syncTemperatureControl read(JsonNode root) {
      syncTemperatureControl result = new syncTemperatureControl();

      return result;
    }

    public static ObjectNode write(syncTemperatureControl data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * No fields, so serialization always yields an empty object.
   */
  public static class screensaver implements EntityType {

    public screensaver() {}

    public static screensaver read(JsonNode root) {
      screensaver result = new screensaver();

      return result;
    }

    public static ObjectNode write(screensaver data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Payload with an optional ScreenMode slot. A screen built with the no-arg constructor and left
   * unset writes as an empty object.
   */
  public static class screen implements EntityType {
    /**
     * Starts as empty rather than null, so write can call isPresent without a null check.
     */
    private Optional<Slot<ScreenMode>> mode = Optional.empty();

    public screen() {}

    public static screen read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      screen result = new screen();
      {
        // Guarded by has, so a missing "mode" key leaves the field empty instead of passing null
        // to readSlot. A key present with an explicit JSON null still passes the check and reaches
        // readSlot.
        if (root.has("mode")) {
          JsonNode i_node = root.get("mode");
          @SuppressWarnings("unchecked")
          Slot<ScreenMode> entity = IntentUtils.readSlot(i_node, ScreenMode.class);
          result.setMode(entity);
        }
      }
      return result;
    }

    public static ObjectNode write(screen data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        // Emits "mode" only when a value is present, so an absent mode stays absent across a write
        // and a later read.
        if (data.mode.isPresent()) {
          JsonNode i_node = IntentUtils.writeSlot(data.mode.get());
          result.put("mode", i_node);
        }
      }
      return result;
    }

    public Optional<Slot<ScreenMode>> getMode() {
      return mode;
    }

    /**
     * Wraps the value with Optional.ofNullable; read uses this setter to fill the field.
     */
    public screen setMode(Slot<ScreenMode> value) {
      mode = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Field-less payload; any input maps to a new empty instance.
   */
  public static class scentSystem implements EntityType {

    public scentSystem() {}

    public static scentSystem read(JsonNode root) {
      scentSystem result = new scentSystem();

      return result;
    }

    public static ObjectNode write(scentSystem data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Holds no slots, so read ignores root and write returns an empty object.
   */
  public static class scanRadio implements EntityType {

    public scanRadio() {}

    public static scanRadio read(JsonNode root) {
      scanRadio result = new scanRadio();

      return result;
    }

    public static ObjectNode write(scanRadio data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload; round-trips to an empty JSON object.
   */
  public static class rearArea implements EntityType {

    public rearArea() {}

    public static rearArea read(JsonNode root) {
      rearArea result = new rearArea();

      return result;
    }

    public static ObjectNode write(rearArea data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * No fields; the conversion is constant in both directions.
   */
  public static class rainAndSnowMode implements EntityType {

    public rainAndSnowMode() {}

    public static rainAndSnowMode read(JsonNode root) {
      rainAndSnowMode result = new rainAndSnowMode();

      return result;
    }

    public static ObjectNode write(rainAndSnowMode data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Data-free payload with the same empty read and write as the other marker types.
   */
  public static class radarWarning implements EntityType {

    public radarWarning() {}

    public static radarWarning read(JsonNode root) {
      radarWarning result = new radarWarning();

      return result;
    }

    public static ObjectNode write(radarWarning data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Field-less; write always returns a new empty ObjectNode.
   */
  public static class pullMode implements EntityType {

    public pullMode() {}

    public static pullMode read(JsonNode root) {
      pullMode result = new pullMode();

      return result;
    }

    public static ObjectNode write(pullMode data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload; read never dereferences root.
   */
  public static class negativeOxygenIon implements EntityType {

    public negativeOxygenIon() {}

    public static negativeOxygenIon read(JsonNode root) {
      negativeOxygenIon result = new negativeOxygenIon();

      return result;
    }

    public static ObjectNode write(negativeOxygenIon data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Driving-mode payload: one required DrivingMode slot under the JSON key "name".
   */
  public static class mode implements EntityType {
    @Required
    private Slot<DrivingMode> name;

    public mode() {}

    public mode(Slot<DrivingMode> name) {
      this.name = name;
    }

    /**
     * Reads "name" without a has check, so a missing key passes null to readSlot. The slot's
     * values are decoded against DrivingMode.
     */
    public static mode read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode result = new mode();
      {
        JsonNode i_node = root.get("name");
        @SuppressWarnings("unchecked")
        Slot<DrivingMode> entity = IntentUtils.readSlot(i_node, DrivingMode.class);
        result.setName(entity);
      }
      return result;
    }

    /**
     * Always emits the "name" key, whatever value the field holds.
     */
    public static ObjectNode write(mode data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.name);
        result.put("name", i_node);
      }
      return result;
    }

    @Required
    public Slot<DrivingMode> getName() {
      return name;
    }

    /**
     * Replaces the slot with no validation and returns this for chaining.
     */
    @Required
    public mode setName(Slot<DrivingMode> value) {
      name = value;
      return this;
    }
  }

  /**
   * No-field payload; any JSON becomes an empty instance.
   */
  public static class lka implements EntityType {

    public lka() {}

    public static lka read(JsonNode root) {
      lka result = new lka();

      return result;
    }

    public static ObjectNode write(lka data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload, the same as lka in both directions.
   */
  public static class ldw implements EntityType {

    public ldw() {}

    public static ldw read(JsonNode root) {
      ldw result = new ldw();

      return result;
    }

    public static ObjectNode write(ldw data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Carries no data; write yields an empty object.
   */
  public static class hdc implements EntityType {

    public hdc() {}

    public static hdc read(JsonNode root) {
      hdc result = new hdc();

      return result;
    }

    public static ObjectNode write(hdc data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * One required VehiclePosition slot under "position", handled the same way as the other position
   * payloads.
   */
  public static class greetingSeat implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public greetingSeat() {}

    public greetingSeat(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * Missing "position" goes to readSlot as null; a null root throws before that.
     */
    public static greetingSeat read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      greetingSeat result = new greetingSeat();
      {
        JsonNode i_node = root.get("position");
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    /**
     * The "position" key is always present in the output.
     */
    public static ObjectNode write(greetingSeat data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public greetingSeat setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }

  /**
   * Field-less payload; read ignores its argument.
   */
  public static class fullView implements EntityType {

    public fullView() {}

    public static fullView read(JsonNode root) {
      fullView result = new fullView();

      return result;
    }

    public static ObjectNode write(fullView data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload with constant conversion.
   */
  public static class fuelLock implements EntityType {

    public fuelLock() {}

    public static fuelLock read(JsonNode root) {
      fuelLock result = new fuelLock();

      return result;
    }

    public static ObjectNode write(fuelLock data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * No fields; output is always an empty object.
   */
  public static class fuelEndurance implements EntityType {

    public fuelEndurance() {}

    public static fuelEndurance read(JsonNode root) {
      fuelEndurance result = new fuelEndurance();

      return result;
    }

    public static ObjectNode write(fuelEndurance data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Marker payload without slots.
   */
  public static class frontArea implements EntityType {

    public frontArea() {}

    public static frontArea read(JsonNode root) {
      frontArea result = new frontArea();

      return result;
    }

    public static ObjectNode write(frontArea data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Data-free payload; read does not inspect root.
   */
  public static class fm implements EntityType {

    public fm() {}

    public static fm read(JsonNode root) {
      fm result = new fm();

      return result;
    }

    public static ObjectNode write(fm data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload; write creates a new object on each call.
   */
  public static class evEndurance implements EntityType {

    public evEndurance() {}

    public static evEndurance read(JsonNode root) {
      evEndurance result = new evEndurance();

      return result;
    }

    public static ObjectNode write(evEndurance data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * No-field payload; any input round-trips to an empty object.
   */
  public static class esp implements EntityType {

    public esp() {}

    public static esp read(JsonNode root) {
      esp result = new esp();

      return result;
    }

    public static ObjectNode write(esp data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Payload with an optional EnergyLevel slot under "level", handled the same way as screen's
   * mode.
   */
  public static class energyRecovery implements EntityType {
    /**
     * Empty by default, so an unset level is left out of the output rather than written as null.
     */
    private Optional<Slot<EnergyLevel>> level = Optional.empty();

    public energyRecovery() {}

    public static energyRecovery read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      energyRecovery result = new energyRecovery();
      {
        // Only a present "level" key is decoded, against EnergyLevel; without it the field stays
        // empty.
        if (root.has("level")) {
          JsonNode i_node = root.get("level");
          @SuppressWarnings("unchecked")
          Slot<EnergyLevel> entity = IntentUtils.readSlot(i_node, EnergyLevel.class);
          result.setLevel(entity);
        }
      }
      return result;
    }

    public static ObjectNode write(energyRecovery data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        // Skips the key entirely when level is empty.
        if (data.level.isPresent()) {
          JsonNode i_node = IntentUtils.writeSlot(data.level.get());
          result.put("level", i_node);
        }
      }
      return result;
    }

    public Optional<Slot<EnergyLevel>> getLevel() {
      return level;
    }

    /**
     * The only place level is replaced; it wraps the slot through ofNullable.
     */
    public energyRecovery setLevel(Slot<EnergyLevel> value) {
      level = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Field-less payload with the same empty conversion.
   */
  public static class energyManagement implements EntityType {

    public energyManagement() {}

    public static energyManagement read(JsonNode root) {
      energyManagement result = new energyManagement();

      return result;
    }

    public static ObjectNode write(energyManagement data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * One required VehiclePosition slot under "position".
   */
  public static class doorHandle implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public doorHandle() {}

    public doorHandle(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * Reads "position" without checking for it, so absence reaches readSlot as null.
     */
    public static doorHandle read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      doorHandle result = new doorHandle();
      {
        JsonNode i_node = root.get("position");
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    /**
     * Always writes the "position" key.
     */
    public static ObjectNode write(doorHandle data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public doorHandle setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }

  /**
   * Condition payload: one required VehicleConditionType slot under the JSON key "name".
   */
  public static class condition implements EntityType {
    @Required
    private Slot<VehicleConditionType> name;

    public condition() {}

    public condition(Slot<VehicleConditionType> name) {
      this.name = name;
    }

    /**
     * A missing "name" key reaches readSlot as null. Decoding the slot uses VehicleConditionType,
     * whose wire names are upper case.
     */
    public static condition read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      condition result = new condition();
      {
        JsonNode i_node = root.get("name");
        @SuppressWarnings("unchecked")
        Slot<VehicleConditionType> entity = IntentUtils.readSlot(i_node, VehicleConditionType.class);
        result.setName(entity);
      }
      return result;
    }

    /**
     * Always emits "name", whatever the field holds.
     */
    public static ObjectNode write(condition data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.name);
        result.put("name", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehicleConditionType> getName() {
      return name;
    }

    @Required
    public condition setName(Slot<VehicleConditionType> value) {
      name = value;
      return this;
    }
  }

  /**
   * No-field payload; conversion ignores content.
   */
  public static class comprehensiveEndurance implements EntityType {

    public comprehensiveEndurance() {}

    public static comprehensiveEndurance read(JsonNode root) {
      comprehensiveEndurance result = new comprehensiveEndurance();

      return result;
    }

    public static ObjectNode write(comprehensiveEndurance data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload; write returns an empty object.
   */
  public static class centralLock implements EntityType {

    public centralLock() {}

    public static centralLock read(JsonNode root) {
      centralLock result = new centralLock();

      return result;
    }

    public static ObjectNode write(centralLock data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Carries no slots; read never touches root.
   */
  public static class cellularData implements EntityType {

    public cellularData() {}

    public static cellularData read(JsonNode root) {
      cellularData result = new cellularData();

      return result;
    }

    public static ObjectNode write(cellularData data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Camera payload: one required CameraDirective slot under the JSON key "directive".
   */
  public static class camera implements EntityType {
    @Required
    private Slot<CameraDirective> directive;

    public camera() {}

    public camera(Slot<CameraDirective> directive) {
      this.directive = directive;
    }

    /**
     * Reads "directive" without a has check and decodes it against CameraDirective.
     */
    public static camera read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      camera result = new camera();
      {
        JsonNode i_node = root.get("directive");
        @SuppressWarnings("unchecked")
        Slot<CameraDirective> entity = IntentUtils.readSlot(i_node, CameraDirective.class);
        result.setDirective(entity);
      }
      return result;
    }

    /**
     * Always emits "directive", even if the slot was never set.
     */
    public static ObjectNode write(camera data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.directive);
        result.put("directive", i_node);
      }
      return result;
    }

    @Required
    public Slot<CameraDirective> getDirective() {
      return directive;
    }

    @Required
    public camera setDirective(Slot<CameraDirective> value) {
      directive = value;
      return this;
    }
  }

  /**
   * Field-less payload.
   */
  public static class bsd implements EntityType {

    public bsd() {}

    public static bsd read(JsonNode root) {
      bsd result = new bsd();

      return result;
    }

    public static ObjectNode write(bsd data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload with constant conversion in both directions.
   */
  public static class autoDefogDefrost implements EntityType {

    public autoDefogDefrost() {}

    public static autoDefogDefrost read(JsonNode root) {
      autoDefogDefrost result = new autoDefogDefrost();

      return result;
    }

    public static ObjectNode write(autoDefogDefrost data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * One required VehiclePosition slot under "position".
   */
  public static class autoArea implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public autoArea() {}

    public autoArea(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * A missing key passes null to readSlot; there is no fallback value here.
     */
    public static autoArea read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      autoArea result = new autoArea();
      {
        JsonNode i_node = root.get("position");
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    public static ObjectNode write(autoArea data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public autoArea setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }

  /**
   * No fields; write yields an empty object.
   */
  public static class adas implements EntityType {

    public adas() {}

    public static adas read(JsonNode root) {
      adas result = new adas();

      return result;
    }

    public static ObjectNode write(adas data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Empty payload; read ignores root.
   */
  public static class acc implements EntityType {

    public acc() {}

    public static acc read(JsonNode root) {
      acc result = new acc();

      return result;
    }

    public static ObjectNode write(acc data) {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * One required VehiclePosition slot under "position", with the same unguarded read and write as
   * the other position payloads.
   */
  public static class acSweepWind implements EntityType {
    @Required
    private Slot<VehiclePosition> position;

    public acSweepWind() {}

    public acSweepWind(Slot<VehiclePosition> position) {
      this.position = position;
    }

    /**
     * Absence of "position" is left for readSlot to handle.
     */
    public static acSweepWind read(JsonNode root)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      acSweepWind result = new acSweepWind();
      {
        JsonNode i_node = root.get("position");
        @SuppressWarnings("unchecked")
        Slot<VehiclePosition> entity = IntentUtils.readSlot(i_node, VehiclePosition.class);
        result.setPosition(entity);
      }
      return result;
    }

    /**
     * The output always contains the "position" key.
     */
    public static ObjectNode write(acSweepWind data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode i_node = IntentUtils.writeSlot(data.position);
        result.put("position", i_node);
      }
      return result;
    }

    @Required
    public Slot<VehiclePosition> getPosition() {
      return position;
    }

    @Required
    public acSweepWind setPosition(Slot<VehiclePosition> value) {
      position = value;
      return this;
    }
  }
}
