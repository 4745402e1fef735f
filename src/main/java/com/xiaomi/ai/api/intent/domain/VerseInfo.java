/*
 * Holds a verse intention entity and converts it to and from Jackson JSON: a required entity type
 * and content slot, plus five optional string slots (poet, name, dynasty, type, property). read
 * resolves the entity type through IntentUtils.readEntityType, then fills content and each
 * optional slot whose key is present. write mirrors this: it starts from the node
 * IntentUtils.writeEntityType produces and adds content and only the optional slots that are set.
 * The nested classes are entity types T can take; wordsNotes carries one required name slot and
 * the others carry no data.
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

public class VerseInfo<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Marker entity type with no fields: read ignores the node it gets and write yields an empty
   * JSON object. dynasty, meaning, name, next, poet and previous below follow the same shape.
   */
  public static class appreciation implements EntityType {
    public static appreciation read(JsonNode jsonNode) {
      appreciation ret = new appreciation();
      return ret;
    }

    public static ObjectNode write(appreciation obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class dynasty implements EntityType {
    public static dynasty read(JsonNode jsonNode) {
      dynasty ret = new dynasty();
      return ret;
    }

    public static ObjectNode write(dynasty obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class meaning implements EntityType {
    public static meaning read(JsonNode jsonNode) {
      meaning ret = new meaning();
      return ret;
    }

    public static ObjectNode write(meaning obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class name implements EntityType {
    public static name read(JsonNode jsonNode) {
      name ret = new name();
      return ret;
    }

    public static ObjectNode write(name obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class next implements EntityType {
    public static next read(JsonNode jsonNode) {
      next ret = new next();
      return ret;
    }

    public static ObjectNode write(next obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class poet implements EntityType {
    public static poet read(JsonNode jsonNode) {
      poet ret = new poet();
      return ret;
    }

    public static ObjectNode write(poet obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class previous implements EntityType {
    public static previous read(JsonNode jsonNode) {
      previous ret = new previous();
      return ret;
    }

    public static ObjectNode write(previous obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * Entity type with a required name slot; the one-argument constructor stores its argument, named
   * content, into that name field.
   */
  public static class wordsNotes implements EntityType {
    @Required
    private Slot<String> name;

    public wordsNotes() {}

    public wordsNotes(final Slot<String> content) {
      this.name = content;
    }

    public static wordsNotes read(JsonNode jsonNode)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      wordsNotes ret = new wordsNotes();

      // The name key is read without a has() check because the field is required; if the key is
      // absent, JsonNode.get returns null and that null reaches readSlot.
      ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));

      return ret;
    }

    public static ObjectNode write(wordsNotes obj)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // obj.name is passed as stored, so an instance built with the no-argument constructor and
      // never given a name hands null to writeSlot.
      node.put("name", IntentUtils.writeSlot(obj.name));

      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public wordsNotes setName(Slot<String> content) {
      this.name = content;
      return this;
    }
  }

  /**
   * Set by the one- and two-argument constructors, by setEntityType or by read; the no-argument
   * constructor leaves it null.
   */
  @Required
  private T entity_type;

  @Required
  private Slot<String> content;

  /**
   * Optional slots start as Optional.empty rather than null, so write can call isPresent on each
   * one without a null check; setters replace the Optional rather than change it.
   */
  private Optional<Slot<String>> poet = Optional.empty();

  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<String>> dynasty = Optional.empty();

  private Optional<Slot<String>> type = Optional.empty();

  private Optional<Slot<String>> property = Optional.empty();

  public VerseInfo() {}

  public VerseInfo(final T entityType) {
    this.entity_type = entityType;
  }

  public VerseInfo(final T entityType, final Slot<String> content) {
    this.entity_type = entityType;
    this.content = content;
  }

  public static VerseInfo read(JsonNode jsonNode, Optional<String> additionalIntentionName)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // The entity type is resolved first because it is the only constructor argument; the slots are
    // then set on the built object.
    VerseInfo ret = new VerseInfo(IntentUtils.readEntityType(jsonNode,
        "VerseInfo", additionalIntentionName));

    // Content is required, so unlike the later fields it is read with no has() check.
    ret.setContent(IntentUtils.readSlot(jsonNode.get("content"), String.class));

    // Each optional field is set only when its key exists. For example, a node with content and
    // poet but no dynasty leaves dynasty empty, and write then emits content and poet but no
    // dynasty key.
    if (jsonNode.has("poet")) {
      ret.setPoet(IntentUtils.readSlot(jsonNode.get("poet"), String.class));
    }

    if (jsonNode.has("name")) {
      ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
    }

    if (jsonNode.has("dynasty")) {
      ret.setDynasty(IntentUtils.readSlot(jsonNode.get("dynasty"), String.class));
    }

    if (jsonNode.has("type")) {
      ret.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
    }

    if (jsonNode.has("property")) {
      ret.setProperty(IntentUtils.readSlot(jsonNode.get("property"), String.class));
    }

    return ret;
  }

  public static JsonNode write(VerseInfo obj)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // Slots are added onto the entity type's node, so type fields and slots share one JSON object.
    // The cast throws ClassCastException if writeEntityType returns anything but an ObjectNode.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);

    // Content is always written, even when it is still null after the no-argument constructor.
    node.put("content", IntentUtils.writeSlot(obj.content));

    if (obj.poet.isPresent()) {
      node.put("poet", IntentUtils.writeSlot((Slot)obj.poet.get()));
    }

    if (obj.name.isPresent()) {
      node.put("name", IntentUtils.writeSlot((Slot)obj.name.get()));
    }

    if (obj.dynasty.isPresent()) {
      node.put("dynasty", IntentUtils.writeSlot((Slot)obj.dynasty.get()));
    }

    if (obj.type.isPresent()) {
      node.put("type", IntentUtils.writeSlot((Slot)obj.type.get()));
    }

    if (obj.property.isPresent()) {
      node.put("property", IntentUtils.writeSlot((Slot)obj.property.get()));
    }

    return node;
  }

  /**
   * Hands the superclass the stored entity type, which is null if neither a constructor nor
   * setEntityType has set it.
   */
  @Override
  protected T currentEntityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getContent() {
    return this.content;
  }

  public Optional<Slot<String>> getDynasty() {
    return this.dynasty;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  public Optional<Slot<String>> getPoet() {
    return this.poet;
  }

  public Optional<Slot<String>> getProperty() {
    return this.property;
  }

  public Optional<Slot<String>> getType() {
    return this.type;
  }

  @Required
  public VerseInfo setContent(Slot<String> content) {
    this.content = content;
    return this;
  }

  public VerseInfo setDynasty(Slot<String> dynasty) {
    this.dynasty = Optional.ofNullable(dynasty);
    return this;
  }

  @Required
  public VerseInfo setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public VerseInfo setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  public VerseInfo setPoet(Slot<String> poet) {
    this.poet = Optional.ofNullable(poet);
    return this;
  }

  public VerseInfo setProperty(Slot<String> property) {
    this.property = Optional.ofNullable(property);
    return this;
  }

  public VerseInfo setType(Slot<String> type) {
    this.type = Optional.ofNullable(type);
    return this;
  }
}
