/*
 * Defines the media-player intent entity, whose only own state is the required entity-type value
 * T. read builds it from IntentUtils.readEntityType with the tag "MediaPlayer", and write returns
 * exactly the JSON that writeEntityType produces for it. All parameters live in the nested
 * EntityType classes, each with its own static read/write pair over Jackson trees. Several carry
 * no fields and serialise to an empty object, while fastForward, rewind, seek and resolution hold
 * optional slots that are written only when present. PlayerResolution maps its constants to the
 * strings that appear in JSON, including ones that begin with a digit.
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

public class MediaPlayer<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Null after the no-argument constructor; write hands it straight to writeEntityType, so
   * setEntityType or the one-argument constructor must run first.
   */
  @Required
  private T entity_type;

  public MediaPlayer() {}

  public MediaPlayer(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * No slot keys are read at this level, so any field beyond what readEntityType consumes is
   * ignored here.
   */
  public static MediaPlayer read(JsonNode node, Optional<String> name)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    MediaPlayer new_instance = new MediaPlayer(IntentUtils.readEntityType(node, "MediaPlayer", name));

    return new_instance;
  }

  public static JsonNode write(MediaPlayer instance)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an object node; any other node type throws
    // ClassCastException.
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

    return json;
  }

  /**
   * Like the other field-less types below (clearHistory, fullScreen, repeat, skipEnd, skipStart),
   * read ignores the node entirely and write always returns a fresh empty object.
   */
  public static class ads implements EntityType {

    public ads() {}

    public static ads read(JsonNode node) {
      ads new_instance = new ads();
      return new_instance;
    }

    public static ObjectNode write(ads instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class clearHistory implements EntityType {

    public clearHistory() {}

    public static clearHistory read(JsonNode node) {
      clearHistory new_instance = new clearHistory();
      return new_instance;
    }

    public static ObjectNode write(clearHistory instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Three independent optional parameters: speed as a number, duration as a time span and scale as
   * a fraction; any subset may be present, and write emits keys only for the ones set.
   */
  public static class fastForward implements EntityType {

    private Optional<Slot<Miai.Number>> speed = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    private Optional<Slot<Miai.Fraction>> scale = Optional.empty();

    public fastForward() {}

    /**
     * Each key is checked with has before readSlot, so {"duration": ...} yields a fastForward with
     * speed and scale empty; an explicit JSON null still counts as present.
     */
    public static fastForward read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      fastForward new_instance = new fastForward();

      if (node.has("speed")) {
        new_instance.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
      }

      if (node.has("duration")) {
        new_instance.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
      }

      if (node.has("scale")) {
        new_instance.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
      }

      return new_instance;
    }

    public static ObjectNode write(fastForward instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Built on a fresh empty object; keys are added in the order speed, duration, scale, and
      // ObjectNode keeps insertion order, so an instance with all three set writes them in that
      // order.
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.speed.isPresent()) {
        json.put("speed", IntentUtils.writeSlot(instance.speed.get()));
      }

      if (instance.duration.isPresent()) {
        json.put("duration", IntentUtils.writeSlot(instance.duration.get()));
      }

      if (instance.scale.isPresent()) {
        json.put("scale", IntentUtils.writeSlot(instance.scale.get()));
      }

      return json;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
      return duration;
    }

    public Optional<Slot<Miai.Fraction>> getScale() {
      return scale;
    }

    public Optional<Slot<Miai.Number>> getSpeed() {
      return speed;
    }

    public fastForward setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.ofNullable(duration);
      return this;
    }

    public fastForward setScale(Slot<Miai.Fraction> scale) {
      this.scale = Optional.ofNullable(scale);
      return this;
    }

    /**
     * Each setter returns this, so calls such as new fastForward().setSpeed(s).setScale(f) can be
     * chained.
     */
    public fastForward setSpeed(Slot<Miai.Number> speed) {
      this.speed = Optional.ofNullable(speed);
      return this;
    }
  }

  public static class fullScreen implements EntityType {

    public fullScreen() {}

    public static fullScreen read(JsonNode node) {
      fullScreen new_instance = new fullScreen();
      return new_instance;
    }

    public static ObjectNode write(fullScreen instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class repeat implements EntityType {

    public repeat() {}

    public static repeat read(JsonNode node) {
      repeat new_instance = new repeat();
      return new_instance;
    }

    public static ObjectNode write(repeat instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Its one slot, keyed "name", holds a PlayerResolution, so readSlot is given that enum class as
   * the value type.
   */
  public static class resolution implements EntityType {

    private Optional<Slot<PlayerResolution>> name = Optional.empty();

    public resolution() {}

    public static resolution read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      resolution new_instance = new resolution();

      if (node.has("name")) {
        new_instance.setName(IntentUtils.readSlot(node.get("name"), PlayerResolution.class));
      }

      return new_instance;
    }

    public static ObjectNode write(resolution instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.name.isPresent()) {
        json.put("name", IntentUtils.writeSlot(instance.name.get()));
      }

      return json;
    }

    public Optional<Slot<PlayerResolution>> getName() {
      return name;
    }

    public resolution setName(Slot<PlayerResolution> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Mirrors fastForward field for field: speed, duration and scale have the same slot types and
   * the same presence-driven read and write; only the class identity differs.
   */
  public static class rewind implements EntityType {

    private Optional<Slot<Miai.Number>> speed = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    private Optional<Slot<Miai.Fraction>> scale = Optional.empty();

    public rewind() {}

    public static rewind read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      rewind new_instance = new rewind();

      if (node.has("speed")) {
        new_instance.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
      }

      if (node.has("duration")) {
        new_instance.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
      }

      if (node.has("scale")) {
        new_instance.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
      }

      return new_instance;
    }

    public static ObjectNode write(rewind instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.speed.isPresent()) {
        json.put("speed", IntentUtils.writeSlot(instance.speed.get()));
      }

      if (instance.duration.isPresent()) {
        json.put("duration", IntentUtils.writeSlot(instance.duration.get()));
      }

      if (instance.scale.isPresent()) {
        json.put("scale", IntentUtils.writeSlot(instance.scale.get()));
      }

      return json;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
      return duration;
    }

    public Optional<Slot<Miai.Fraction>> getScale() {
      return scale;
    }

    public Optional<Slot<Miai.Number>> getSpeed() {
      return speed;
    }

    public rewind setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.ofNullable(duration);
      return this;
    }

    public rewind setScale(Slot<Miai.Fraction> scale) {
      this.scale = Optional.ofNullable(scale);
      return this;
    }

    public rewind setSpeed(Slot<Miai.Number> speed) {
      this.speed = Optional.ofNullable(speed);
      return this;
    }
  }

  /**
   * Carries a single optional duration slot; a node without "duration" reads as a seek with
   * nothing set, which write turns back into {}.
   */
  public static class seek implements EntityType {

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    public seek() {}

    public static seek read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      seek new_instance = new seek();

      if (node.has("duration")) {
        new_instance.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
      }

      return new_instance;
    }

    public static ObjectNode write(seek instance)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();

      if (instance.duration.isPresent()) {
        json.put("duration", IntentUtils.writeSlot(instance.duration.get()));
      }

      return json;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
      return duration;
    }

    public seek setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.ofNullable(duration);
      return this;
    }
  }

  public static class skipEnd implements EntityType {

    public skipEnd() {}

    public static skipEnd read(JsonNode node) {
      skipEnd new_instance = new skipEnd();
      return new_instance;
    }

    public static ObjectNode write(skipEnd instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  public static class skipStart implements EntityType {

    public skipStart() {}

    public static skipStart read(JsonNode node) {
      skipStart new_instance = new skipStart();
      return new_instance;
    }

    public static ObjectNode write(skipStart instance) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public MediaPlayer setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Constants map to JSON strings that can differ from their identifiers: a Java identifier cannot
   * start with a digit, so these constants are spelled _720P, _1080P and _4K while their names are
   * "720P", "1080P" and "4K".
   */
  public enum PlayerResolution {
    /**
     * Jackson falls back to Default for an unknown string only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find and read return null instead.
     */
    @JsonEnumDefaultValue
    Default(0, "Default"),
    StandardDefinition(1, "StandardDefinition"),
    HighDefinition(2, "HighDefinition"),
    UltraHighDefinition(3, "UltraHighDefinition"),
    BlueRay(4, "BlueRay"),
    _720P(5, "720P"),
    _1080P(6, "1080P"),
    _4K(7, "4K");

    /**
     * id values run 0 to 7 in declaration order but are stored separately, so getId reads this
     * field rather than ordinal().
     */
    private int id;

    private String name;

    PlayerResolution(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matches the stored name, not the constant identifier: find("720P") returns _720P, while
     * find("_720P"), find("4k") or find(null) return null because the comparison is exact and
     * case-sensitive.
     */
    public static PlayerResolution find(String name) {
      for (PlayerResolution instance : values()) {
        if (instance.name.equals(name)) {
          return instance;
        }
      }

      return null;
    }

    public static PlayerResolution read(String value) {
      return PlayerResolution.find(value);
    }

    /**
     * Emits the stored name, so _4K writes as "4K" and reads back through find; a null argument
     * throws NullPointerException.
     */
    public static String write(PlayerResolution instance) {
      return instance.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
