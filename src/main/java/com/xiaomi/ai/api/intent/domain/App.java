/*
 * Models an application intent entity and converts it to and from Jackson JSON trees. read first
 * resolves the entity type through IntentUtils.readEntityType with the tag "App" and the caller's
 * field name. It then fills the required matched slot and each optional slot whose key is present.
 * write works the other way: it starts from the node IntentUtils.writeEntityType builds for the
 * entity type and adds the same slot keys. The nested EntityType classes each carry their own
 * static read and write pair over their slot fields, and AppInfo is the element type of the
 * matched list.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * T is the concrete entity type stored in entity_type and returned by resolveEntityType; the
 * second type argument to IntentionEntity is always general.
 */
public class App<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * read always sets this through the constructor, while the no-argument constructor leaves it
   * null until setEntityType is called.
   */
  @Required
  private T entity_type;

  /**
   * Stored bare rather than in an Optional, so write puts a matched key unconditionally instead of
   * testing for presence.
   */
  @Required
  private Slot<List<AppInfo>> matched;

  /**
   * Optional fields start as empty wrappers rather than null, so write's isPresent checks never
   * dereference null, whichever constructor built the instance.
   */
  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<String>> type = Optional.empty();

  private Optional<Slot<String>> keyword = Optional.empty();

  private Optional<Slot<String>> category = Optional.empty();

  /**
   * Read with Miai.Age.class as the target type, so the slot value is that enum-like type rather
   * than a string.
   */
  private Optional<Slot<Miai.Age>> age = Optional.empty();

  private Optional<Slot<Boolean>> force = Optional.empty();

  private Optional<Slot<String>> version = Optional.empty();

  /**
   * Leaves both required fields null; set them through the setters before calling write.
   */
  public App() {
  }

  /**
   * The constructor read uses; matched stays null until setMatched runs on the result.
   */
  public App(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets both required fields and leaves every optional slot empty.
   */
  public App(T entity_type, Slot<List<AppInfo>> matched) {
    this.entity_type = entity_type;
    this.matched = matched;
  }

  /**
   * fieldName goes only to readEntityType; every slot key is read from the same node. Example: for
   * an object with matched and name but no age, the result has name present while age, type,
   * keyword, category, force and version stay empty.
   */
  public static App read(JsonNode node, Optional<String> fieldName) throws IllegalAccessException,
                                                                   NoSuchMethodException,
                                                                   InvocationTargetException{
    // The entity type is read first because it is the only constructor argument; every later step
    // mutates this instance.
    App result = new App(IntentUtils.readEntityType(node, "App", fieldName));
    // No has check here, so a missing matched key makes node.get return null, and that null goes
    // straight to readSlot. The raw List.class is passed because a class literal cannot carry the
    // List<AppInfo> type argument.
    result.setMatched(IntentUtils.readSlot(node.get("matched"), List.class));
    // Each optional key is read only when present, so an absent key keeps the field's empty
    // default rather than passing null to readSlot.
    if (node.has("name")) {
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    if (node.has("type")) {
      result.setType(IntentUtils.readSlot(node.get("type"), String.class));
    }
    if (node.has("keyword")) {
      result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
    }
    if (node.has("category")) {
      result.setCategory(IntentUtils.readSlot(node.get("category"), String.class));
    }
    if (node.has("age")) {
      result.setAge(IntentUtils.readSlot(node.get("age"), Miai.Age.class));
    }
    if (node.has("force")) {
      result.setForce(IntentUtils.readSlot(node.get("force"), Boolean.class));
    }
    if (node.has("version")) {
      result.setVersion(IntentUtils.readSlot(node.get("version"), String.class));
    }
    return result;
  }

  /**
   * Optional keys are emitted only when the field's wrapper isPresent, which mirrors read's has
   * checks key for key.
   */
  public static JsonNode write(App setItem) throws IllegalAccessException, NoSuchMethodException,
                                                   InvocationTargetException{
    // The entity type's node becomes the top-level object and the slot keys are added into it; the
    // cast throws ClassCastException if writeEntityType returns a non-object node.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(setItem.entity_type);
    // matched is written without a presence test, so the key appears in every output.
    node.put("matched", IntentUtils.writeSlot(setItem.matched));
    if (setItem.name.isPresent()) {
      // The raw Slot cast drops the generic argument of the unwrapped value before the call to
      // writeSlot.
      node.put("name", IntentUtils.writeSlot((Slot)setItem.name.get()));
    }
    if (setItem.type.isPresent()) {
      node.put("type", IntentUtils.writeSlot((Slot)setItem.type.get()));
    }
    if (setItem.keyword.isPresent()) {
      node.put("keyword", IntentUtils.writeSlot((Slot)setItem.keyword.get()));
    }
    if (setItem.category.isPresent()) {
      node.put("category", IntentUtils.writeSlot((Slot)setItem.category.get()));
    }
    if (setItem.age.isPresent()) {
      node.put("age", IntentUtils.writeSlot((Slot)setItem.age.get()));
    }
    if (setItem.force.isPresent()) {
      node.put("force", IntentUtils.writeSlot((Slot)setItem.force.get()));
    }
    if (setItem.version.isPresent()) {
      node.put("version", IntentUtils.writeSlot((Slot)setItem.version.get()));
    }
    return node;
  }

  /**
   * Returns whatever entity_type holds, so the reported entity type follows the last constructor
   * or setEntityType call.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * Getters return the stored wrapper itself, so an unset optional slot comes back as an empty
   * Optional, not null.
   */
  public Optional<Slot<Miai.Age>> getAge() {
    return age;
  }

  public Optional<Slot<String>> getCategory() {
    return category;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Boolean>> getForce() {
    return force;
  }

  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }

  @Required
  public Slot<List<AppInfo>> getMatched() {
    return matched;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  public Optional<Slot<String>> getType() {
    return type;
  }

  public Optional<Slot<String>> getVersion() {
    return version;
  }

  /**
   * Each optional setter wraps its slot with Optional.ofNullable, the same wrapper write later
   * tests with isPresent.
   */
  public App setAge(Slot<Miai.Age> age) {
    this.age = Optional.ofNullable(age);
    return this;
  }

  public App setCategory(Slot<String> category) {
    this.category = Optional.ofNullable(category);
    return this;
  }

  /**
   * Chained calls get back the raw App type, so the type argument T is lost after the first
   * setter.
   */
  @Required
  public App setEntityType(T entityType) {
    entity_type = entityType;
    return this;
  }

  public App setForce(Slot<Boolean> force) {
    this.force = Optional.ofNullable(force);
    return this;
  }

  public App setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }

  /**
   * Stored unwrapped, unlike the optional setters, to match the bare field that write reads
   * without a check.
   */
  @Required
  public App setMatched(Slot<List<AppInfo>> matched) {
    this.matched = matched;
    return this;
  }

  public App setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  public App setType(Slot<String> type) {
    this.type = Optional.ofNullable(type);
    return this;
  }

  public App setVersion(Slot<String> version) {
    this.version = Optional.ofNullable(version);
    return this;
  }

  /**
   * Value holder for one entry of the matched list; it declares no read or write method of its
   * own.
   */
  public static class AppInfo implements DomainType {
    @Required
    private String name;

    @Required
    private String packageName;

    @Required
    private String iconUrl;

    @Required
    private boolean isNative;

    @Required
    private boolean isOnline;

    @Required
    private boolean isTop;

    /**
     * No range is enforced on score; the setter and constructor store any double as given,
     * including negatives or NaN.
     */
    @Required
    private double score;

    /**
     * Leaves the three strings null, the three flags false and score 0.0 until the setters are
     * called.
     */
    public AppInfo() {
    }

    /**
     * The three booleans sit next to each other in the argument list, so the compiler does not
     * catch them being swapped at a call site.
     */
    public AppInfo(String name, String packageName, String iconUrl, boolean isNative,
                   boolean isOnline, boolean isTop, double score) {
      this.name = name;
      this.packageName = packageName;
      this.iconUrl = iconUrl;
      this.isNative = isNative;
      this.isOnline = isOnline;
      this.isTop = isTop;
      this.score = score;
    }

    @Required
    public String getIconUrl() {
      return iconUrl;
    }

    @Required
    public String getName() {
      return name;
    }

    @Required
    public String getPackageName() {
      return packageName;
    }

    @Required
    public double getScore() {
      return score;
    }

    /**
     * The accessor names prefix "is" to fields that already start with "is", giving isIsNative,
     * isIsOnline and isIsTop.
     */
    @Required
    public boolean isIsNative() {
      return isNative;
    }

    @Required
    public boolean isIsOnline() {
      return isOnline;
    }

    @Required
    public boolean isIsTop() {
      return isTop;
    }

    @Required
    public AppInfo setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }

    @Required
    public AppInfo setIsNative(boolean isNative) {
      this.isNative = isNative;
      return this;
    }

    @Required
    public AppInfo setIsOnline(boolean isOnline) {
      this.isOnline = isOnline;
      return this;
    }

    @Required
    public AppInfo setIsTop(boolean isTop) {
      this.isTop = isTop;
      return this;
    }

    @Required
    public AppInfo setName(String name) {
      this.name = name;
      return this;
    }

    @Required
    public AppInfo setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    @Required
    public AppInfo setScore(double score) {
      this.score = score;
      return this;
    }
  }

  /**
   * An entity type with a single name slot: read takes only the name key and write emits only that
   * key. code, content, creativeType, functions, miniProgram and valuables below have exactly the
   * same shape.
   */
  public static class attribute implements EntityType {
    @Required
    private Slot<String> name;

    public attribute() {
    }

    public attribute(Slot<String> name) {
      this.name = name;
    }

    public static attribute read(JsonNode node) throws IllegalAccessException,
                                                       NoSuchMethodException,
                                                       InvocationTargetException{
      attribute result = new attribute();
      // name is read without a has check, so an object that lacks it sends null from node.get to
      // readSlot.
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(attribute setItem) throws IllegalAccessException,
                                                             NoSuchMethodException,
                                                             InvocationTargetException{
      // Starts from a fresh empty object made by the shared IntentUtils.objectMapper, so the
      // result holds only the name key.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public attribute setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class code implements EntityType {
    @Required
    private Slot<String> name;

    public code() {
    }

    public code(Slot<String> name) {
      this.name = name;
    }

    /**
     * Builds the result with the no-argument constructor and then the setter, the same order
     * attribute.read uses.
     */
    public static code read(JsonNode node) throws IllegalAccessException,
                                                NoSuchMethodException,
                                                InvocationTargetException{
      code result = new code();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(code setItem) throws IllegalAccessException,
                                                        NoSuchMethodException,
                                                        InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public code setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class content implements EntityType {
    @Required
    private Slot<String> name;

    public content() {
    }

    public content(Slot<String> name) {
      this.name = name;
    }

    public static content read(JsonNode node) throws IllegalAccessException,
                                                     NoSuchMethodException,
                                                     InvocationTargetException{
      content result = new content();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    /**
     * The output object holds just the name key; nothing from the enclosing App is added here.
     */
    public static ObjectNode write(content setItem) throws IllegalAccessException,
                                                            NoSuchMethodException,
                                                            InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public content setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class creativeType implements EntityType {
    @Required
    private Slot<String> name;

    public creativeType() {
    }

    public creativeType(Slot<String> name) {
      this.name = name;
    }

    /**
     * A missing name key is not checked for here; node.get's null result goes straight to
     * readSlot.
     */
    public static creativeType read(JsonNode node) throws IllegalAccessException,
                                                          NoSuchMethodException,
                                                          InvocationTargetException{
      creativeType result = new creativeType();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(creativeType setItem) throws IllegalAccessException,
                                                                 NoSuchMethodException,
                                                                 InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public creativeType setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class functions implements EntityType {
    @Required
    private Slot<String> name;

    public functions() {
    }

    public functions(Slot<String> name) {
      this.name = name;
    }

    public static functions read(JsonNode node) throws IllegalAccessException,
                                                       NoSuchMethodException,
                                                       InvocationTargetException{
      functions result = new functions();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    /**
     * The name slot is written without a presence test because the field is required.
     */
    public static ObjectNode write(functions setItem) throws IllegalAccessException,
                                                             NoSuchMethodException,
                                                             InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public functions setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * An entity type with no fields: read ignores the node, and write always returns a new empty
   * object.
   */
  public static class guide implements EntityType {
    public static guide read(JsonNode node) {
      return new guide();
    }

    public static ObjectNode write(guide setItem) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class miniProgram implements EntityType {
    @Required
    private Slot<String> name;

    public miniProgram() {
    }

    public miniProgram(Slot<String> name) {
      this.name = name;
    }

    /**
     * The same single-name read as attribute; fields other than name in the node are ignored.
     */
    public static miniProgram read(JsonNode node) throws IllegalAccessException,
                                                         NoSuchMethodException,
                                                         InvocationTargetException{
      miniProgram result = new miniProgram();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(miniProgram setItem) throws IllegalAccessException,
                                                               NoSuchMethodException,
                                                               InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public miniProgram setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Unlike the name-based types, its only field is optional: read sets number only when the key
   * exists, and write omits it otherwise, so a money with no number writes as an empty object.
   */
  public static class money implements EntityType {
    private Optional<Slot<Double>> number = Optional.empty();

    public static money read(JsonNode node) throws IllegalAccessException,
                                                   NoSuchMethodException,
                                                   InvocationTargetException{
      money result = new money();
      if (node.has("number")) {
        result.setNumber(IntentUtils.readSlot(node.get("number"), Double.class));
      }
      return result;
    }

    public static ObjectNode write(money setItem) throws IllegalAccessException,
                                                         NoSuchMethodException,
                                                         InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (setItem.number.isPresent()) {
        node.put("number", IntentUtils.writeSlot(setItem.number.get()));
      }
      return node;
    }

    public Optional<Slot<Double>> getNumber() {
      return number;
    }

    public money setNumber(Slot<Double> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }

  /**
   * An entity type with two required string slots, read and written as app_name and then
   * page_name, with no has checks.
   */
  public static class page implements EntityType {
    @Required
    private Slot<String> app_name;

    @Required
    private Slot<String> page_name;

    public page() {
    }

    /**
     * The constructor parameters are camelCase, while the fields and the JSON keys keep the
     * underscore names app_name and page_name.
     */
    public page(Slot<String> appName, Slot<String> pageName) {
      this.app_name = appName;
      this.page_name = pageName;
    }

    public static page read(JsonNode node) throws IllegalAccessException,
                                                  NoSuchMethodException,
                                                  InvocationTargetException{
      page result = new page();
      // Each required key is read unconditionally; an absent key passes node.get's null to
      // readSlot.
      result.setAppName(IntentUtils.readSlot(node.get("app_name"), String.class));
      result.setPageName(IntentUtils.readSlot(node.get("page_name"), String.class));
      return result;
    }

    public static ObjectNode write(page setItem) throws IllegalAccessException,
                                                        NoSuchMethodException,
                                                        InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("app_name", IntentUtils.writeSlot(setItem.app_name));
      node.put("page_name", IntentUtils.writeSlot(setItem.page_name));
      return node;
    }

    @Required
    public Slot<String> getAppName() {
      return app_name;
    }

    @Required
    public Slot<String> getPageName() {
      return page_name;
    }

    @Required
    public page setAppName(Slot<String> appName) {
      this.app_name = appName;
      return this;
    }

    @Required
    public page setPageName(Slot<String> pageName) {
      this.page_name = pageName;
      return this;
    }
  }

  /**
   * An optional mode slot read with PlaybackMode.PlayMode.class as the target; it is left out of
   * the output when absent, so an unset playMode writes as an empty object.
   */
  public static class playMode implements EntityType {
    private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

    public static playMode read(JsonNode node) throws IllegalAccessException,
                                                      NoSuchMethodException,
                                                      InvocationTargetException{
      playMode result = new playMode();
      if (node.has("mode")) {
        result.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
      }
      return result;
    }

    public static ObjectNode write(playMode setItem) throws IllegalAccessException,
                                                            NoSuchMethodException,
                                                            InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (setItem.mode.isPresent()) {
        node.put("mode", IntentUtils.writeSlot(setItem.mode.get()));
      }
      return node;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
      return mode;
    }

    public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
      this.mode = Optional.ofNullable(mode);
      return this;
    }
  }

  /**
   * The same single-name layout as attribute, with no further keys read or written.
   */
  public static class valuables implements EntityType {
    @Required
    private Slot<String> name;

    public valuables() {
    }

    public valuables(Slot<String> name) {
      this.name = name;
    }

    public static valuables read(JsonNode node) throws IllegalAccessException,
                                                       NoSuchMethodException,
                                                       InvocationTargetException{
      valuables result = new valuables();
      result.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(valuables setItem) throws IllegalAccessException,
                                                             NoSuchMethodException,
                                                             InvocationTargetException{
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(setItem.name));
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public valuables setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }
}
