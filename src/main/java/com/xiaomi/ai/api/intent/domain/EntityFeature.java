/*
 * Models an intent entity whose variant is picked by the type parameter T, which comes from the
 * nested EntityType classes. It carries a required entity type and name slot plus six optional
 * string slots. The static read builds an instance from a Jackson JsonNode: it gets the entity
 * type from IntentUtils.readEntityType, then fills name and each optional slot whose key is
 * present. write reverses this, starting from the node IntentUtils.writeEntityType returns and
 * adding name and each present optional slot under the same snake_case keys. The nested types use
 * the same read/write pairing: some have no fields, some an optional prefix slot, and one a
 * required property slot.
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

public class EntityFeature<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Held as a bare T rather than an Optional; read always supplies it through the constructor, and
   * resolveEntityType hands it back as stored.
   */
  @Required
  private T entity_type;

  /**
   * Unlike the optional fields below, name is read and written with no presence check, so read
   * looks up the name key on every node and write always emits it.
   */
  @Required
  private Slot<String> name;

  /**
   * Each optional slot starts as Optional.empty(), so an instance built by hand or read from a
   * sparse node leaves these keys out on write until a setter supplies a value.
   */
  private Optional<Slot<String>> dictionary_type = Optional.empty();

  private Optional<Slot<String>> prefix = Optional.empty();

  private Optional<Slot<String>> entity_pinyin = Optional.empty();

  private Optional<Slot<String>> query_pinyin = Optional.empty();

  /**
   * This field shares its name with the nested type property; in write, instance.property is a
   * field access on an expression, so it resolves to this field and not to the type.
   */
  private Optional<Slot<String>> property = Optional.empty();

  private Optional<Slot<String>> entity_transform = Optional.empty();

  /**
   * Field-less variants like this one ignore the node in read and return a new empty object node
   * from write, so only the class itself tells them apart.
   */
  public static class antonym implements EntityType {
    public antonym() {
    }

    public static antonym read(JsonNode node) {
      antonym retval = new antonym();
      return retval;
    }

    public static ObjectNode write(antonym instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class emotionalColor implements EntityType {
    public emotionalColor() {
    }

    public static emotionalColor read(JsonNode node) {
      emotionalColor retval = new emotionalColor();
      return retval;
    }

    public static ObjectNode write(emotionalColor instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class groupSentence implements EntityType {
    public groupSentence() {
    }

    public static groupSentence read(JsonNode node) {
      groupSentence retval = new groupSentence();
      return retval;
    }

    public static ObjectNode write(groupSentence instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  /**
   * Prefix-carrying variants read prefix only when the node has that key and write it only when
   * present, so a node without prefix writes back as an object without it.
   */
  public static class groupWords implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public groupWords() {
    }

    /**
     * Nothing is caught here, so any exception raised while reading the slot reaches the caller
     * unchanged.
     */
    public static groupWords read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      groupWords retval = new groupWords();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(groupWords instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        // No cast is needed because instance is typed groupWords, so prefix.get() already yields
        // Slot<String>; the outer write needs casts because its parameter is raw.
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    /**
     * Wrapping with ofNullable means the isPresent check in write, not a null test, decides
     * whether prefix is emitted.
     */
    public groupWords setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  public static class meaning implements EntityType {
    public meaning() {
    }

    public static meaning read(JsonNode node) {
      meaning retval = new meaning();
      return retval;
    }

    public static ObjectNode write(meaning instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class modifier implements EntityType {
    public modifier() {
    }

    public static modifier read(JsonNode node) {
      modifier retval = new modifier();
      return retval;
    }

    public static ObjectNode write(modifier instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class pinyin implements EntityType {
    public pinyin() {
    }

    public static pinyin read(JsonNode node) {
      pinyin retval = new pinyin();
      return retval;
    }

    public static ObjectNode write(pinyin instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class property implements EntityType {
    public property() {
    }

    public static property read(JsonNode node) {
      property retval = new property();
      return retval;
    }

    public static ObjectNode write(property instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class source implements EntityType {
    public source() {
    }

    public static source read(JsonNode node) {
      source retval = new source();
      return retval;
    }

    public static ObjectNode write(source instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  /**
   * strokeOrders, structure, tongyin, wordRadical and wordTroke repeat the groupWords layout
   * exactly; their read and write differ only in the class they construct.
   */
  public static class strokeOrders implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public strokeOrders() {
    }

    public static strokeOrders read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      strokeOrders retval = new strokeOrders();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(strokeOrders instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    public strokeOrders setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  public static class structure implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public structure() {
    }

    public static structure read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      structure retval = new structure();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(structure instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    public structure setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  public static class synonym implements EntityType {
    public synonym() {
    }

    public static synonym read(JsonNode node) {
      synonym retval = new synonym();
      return retval;
    }

    public static ObjectNode write(synonym instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class synonymAntonym implements EntityType {
    public synonymAntonym() {
    }

    public static synonymAntonym read(JsonNode node) {
      synonymAntonym retval = new synonymAntonym();
      return retval;
    }

    public static ObjectNode write(synonymAntonym instance) {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      return retval;
    }
  }

  public static class tongyin implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public tongyin() {
    }

    public static tongyin read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      tongyin retval = new tongyin();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(tongyin instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    public tongyin setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  /**
   * The only nested variant with a required slot: property has no Optional wrapper, is read
   * without checking for the key, and is written without a presence check.
   */
  public static class wordInAnIdiomMeaning implements EntityType {
    @Required
    private Slot<String> property;

    public wordInAnIdiomMeaning() {
    }

    /**
     * Lets callers set property at construction; the no-arg constructor leaves it null until
     * setProperty runs, which is the path read takes.
     */
    public wordInAnIdiomMeaning(Slot<String> property) {
      this.property = property;
    }

    public static wordInAnIdiomMeaning read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      wordInAnIdiomMeaning retval = new wordInAnIdiomMeaning();
      // There is no has check here, so when the node lacks a property key Jackson's get returns
      // null and that null is what readSlot receives.
      retval.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
      return retval;
    }

    public static ObjectNode write(wordInAnIdiomMeaning instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      // property goes to writeSlot as stored; an instance made with the no-arg constructor passes
      // null here unless setProperty was called.
      retval.put("property", IntentUtils.writeSlot(instance.property));
      return retval;
    }

    @Required
    public Slot<String> getProperty() {
      return property;
    }

    @Required
    public wordInAnIdiomMeaning setProperty(Slot<String> property) {
      this.property = property;
      return this;
    }
  }

  public static class wordRadical implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public wordRadical() {
    }

    public static wordRadical read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      wordRadical retval = new wordRadical();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(wordRadical instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    public wordRadical setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  public static class wordTroke implements EntityType {
    private Optional<Slot<String>> prefix = Optional.empty();

    public wordTroke() {
    }

    public static wordTroke read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      wordTroke retval = new wordTroke();
      if (node.has("prefix")) {
        retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }
      return retval;
    }

    public static ObjectNode write(wordTroke instance) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
      ObjectNode retval = IntentUtils.objectMapper.createObjectNode();
      if (instance.prefix.isPresent()) {
        retval.put("prefix", IntentUtils.writeSlot(instance.prefix.get()));
      }
      return retval;
    }

    public Optional<Slot<String>> getPrefix() {
      return prefix;
    }

    public wordTroke setPrefix(Slot<String> prefix) {
      this.prefix = Optional.ofNullable(prefix);
      return this;
    }
  }

  /**
   * Leaves entity_type and name null; write reads both without checking them, so set them before
   * writing an instance built this way.
   */
  public EntityFeature() {
  }

  /**
   * read uses this constructor, supplying the entity type first and then setting name through
   * setName.
   */
  public EntityFeature(T entity_type) {
    this.entity_type = entity_type;
  }

  public EntityFeature(T entity_type, Slot<String> name) {
    this.entity_type = entity_type;
    this.name = name;
  }

  /**
   * entityType is forwarded to IntentUtils.readEntityType with the label "EntityFeature" and is
   * not inspected here; the raw EntityFeature return type means callers get no compile-time T.
   */
  public static EntityFeature read(JsonNode node, Optional<String> entityType) throws IllegalAccessException,
    NoSuchMethodException, InvocationTargetException {
    // The entity type is read before any slot because the constructor needs it; the remaining
    // fields are then filled through setters on the same instance.
    EntityFeature retval = new EntityFeature<>(IntentUtils.readEntityType(node, "EntityFeature", entityType));
    // name is the only key read without a has check; the six optional keys below are set only when
    // present, so missing ones stay empty.
    retval.setName(IntentUtils.readSlot(node.get("name"), String.class));
    if (node.has("dictionary_type")) {
      retval.setDictionaryType(IntentUtils.readSlot(node.get("dictionary_type"), String.class));
    }
    // The same node is also handed to readEntityType above, so a prefix key here is always read
    // into this outer field, whatever the entity type takes from the node.
    if (node.has("prefix")) {
      retval.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
    }
    if (node.has("entity_pinyin")) {
      retval.setEntityPinyin(IntentUtils.readSlot(node.get("entity_pinyin"), String.class));
    }
    if (node.has("query_pinyin")) {
      retval.setQueryPinyin(IntentUtils.readSlot(node.get("query_pinyin"), String.class));
    }
    if (node.has("property")) {
      retval.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
    }
    if (node.has("entity_transform")) {
      retval.setEntityTransform(IntentUtils.readSlot(node.get("entity_transform"), String.class));
    }
    return retval;
  }

  /**
   * Returns JsonNode though it builds an ObjectNode. instance is raw-typed, so each Optional.get()
   * below yields Object and needs a (Slot) cast, while name, whose erased type is Slot, does not.
   */
  public static JsonNode write(EntityFeature instance) throws IllegalAccessException, NoSuchMethodException,
    InvocationTargetException {
    // Starts from the object writeEntityType produces, so the entity type's own keys and the
    // fields below share one object. The cast throws ClassCastException if that call returns
    // another node kind, and since ObjectNode.put replaces an existing key, a same-named key from
    // the entity type is overwritten by the field written here.
    ObjectNode retval = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
    retval.put("name", IntentUtils.writeSlot(instance.name));
    // Optional keys are added in declaration order and only when present, so a key absent on read
    // stays absent on write.
    if (instance.dictionary_type.isPresent()) {
      retval.put("dictionary_type", IntentUtils.writeSlot((Slot) instance.dictionary_type.get()));
    }
    if (instance.prefix.isPresent()) {
      retval.put("prefix", IntentUtils.writeSlot((Slot) instance.prefix.get()));
    }
    if (instance.entity_pinyin.isPresent()) {
      retval.put("entity_pinyin", IntentUtils.writeSlot((Slot) instance.entity_pinyin.get()));
    }
    if (instance.query_pinyin.isPresent()) {
      retval.put("query_pinyin", IntentUtils.writeSlot((Slot) instance.query_pinyin.get()));
    }
    if (instance.property.isPresent()) {
      retval.put("property", IntentUtils.writeSlot((Slot) instance.property.get()));
    }
    if (instance.entity_transform.isPresent()) {
      retval.put("entity_transform", IntentUtils.writeSlot((Slot) instance.entity_transform.get()));
    }
    return retval;
  }

  /**
   * Returns the field as is, which is null for an instance built with the no-arg constructor until
   * setEntityType runs.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDictionaryType() {
    return dictionary_type;
  }

  public Optional<Slot<String>> getEntityPinyin() {
    return entity_pinyin;
  }

  public Optional<Slot<String>> getEntityTransform() {
    return entity_transform;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Slot<String> getName() {
    return name;
  }

  public Optional<Slot<String>> getPrefix() {
    return prefix;
  }

  public Optional<Slot<String>> getProperty() {
    return property;
  }

  public Optional<Slot<String>> getQueryPinyin() {
    return query_pinyin;
  }

  /**
   * Optional-slot setters wrap with ofNullable and return this, which is how read chains them onto
   * one instance.
   */
  public EntityFeature setDictionaryType(Slot<String> dictionary_type) {
    this.dictionary_type = Optional.ofNullable(dictionary_type);
    return this;
  }

  public EntityFeature setEntityPinyin(Slot<String> entity_pinyin) {
    this.entity_pinyin = Optional.ofNullable(entity_pinyin);
    return this;
  }

  public EntityFeature setEntityTransform(Slot<String> entity_transform) {
    this.entity_transform = Optional.ofNullable(entity_transform);
    return this;
  }

  /**
   * Stores the value unwrapped, matching the required field it sets, unlike the optional-slot
   * setters.
   */
  @Required
  public EntityFeature setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public EntityFeature setName(Slot<String> name) {
    this.name = name;
    return this;
  }

  public EntityFeature setPrefix(Slot<String> prefix) {
    this.prefix = Optional.ofNullable(prefix);
    return this;
  }

  public EntityFeature setProperty(Slot<String> property) {
    this.property = Optional.ofNullable(property);
    return this;
  }

  public EntityFeature setQueryPinyin(Slot<String> query_pinyin) {
    this.query_pinyin = Optional.ofNullable(query_pinyin);
    return this;
  }
}
