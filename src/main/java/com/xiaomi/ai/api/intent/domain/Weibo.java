/*
 * Maps a Weibo intent between JSON and objects. read asks IntentUtils for the entity type under
 * the "Weibo" key and the sample, then attaches the package_name slot. write reverses this: it
 * starts from the entity type's JSON object and adds package_name. The nested image, page, search,
 * moments and text classes are entity-type payloads, each with its own static read and write over
 * a plain ObjectNode. Optional slots are read only when their key exists and written only when
 * present, while required slots are read and written every time.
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

public class Weibo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * entity_type: 实体类型, required
   */
  @Required
  private T entity_type;

  /**
   * package_name: 指定应用, required
   */
  @Required
  private Slot<String> package_name;

  public Weibo() {}

  public Weibo(T entity_type) {
    this.entity_type = entity_type;
  }


  public Weibo(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  /**
   * The entity type is resolved first because it is the constructor argument. package_name is then
   * read through jsonNode.get with no has check, so an absent key hands null to
   * IntentUtils.readSlot instead of leaving the field unset.
   */
  public static Weibo read(JsonNode jsonNode, Optional<String> sample) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Weibo entity = new Weibo(IntentUtils.readEntityType(jsonNode, "Weibo", sample));

    entity.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));

    return entity;
  }

  public static JsonNode write(Weibo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode kind throws
    // ClassCastException here.
    ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

    // package_name is put after the entity-type fields, so it replaces any same-named key those
    // fields produced. It is written with no presence check, because the slot is required.
    jsonNode.put("package_name", IntentUtils.writeSlot(entity.package_name));

    return jsonNode;
  }

  /**
   * Gives IntentionEntity the stored entity type. This is null if the no-argument constructor was
   * used and setEntityType was never called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * get entity_type
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }


  /**
   * get package_name
   */
  @Required
  public Slot<String> getPackageName() {
    return this.package_name;
  }


  /**
   * set entity_type  mutable setter
   */
  @Required
  public Weibo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * set package_name  mutable setter
   */
  @Required
  public Weibo setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }
  /**
   * Entity-type payload whose only slot is an optional keyword string. An image without a keyword
   * reads from, and writes to, an empty JSON object.
   */
  public static class image implements EntityType {
    /**
     * keyword: 微博搜索 image单实体意图的搜索的内容, optional
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    public static image read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      image entity = new image();
      // The has guard keeps a missing key from reaching readSlot, so keyword stays
      // Optional.empty().
      if (jsonNode.has("keyword")) {
        entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
      }

      return entity;
    }

    public static ObjectNode write(image entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      // Only a present keyword is emitted, so an absent keyword stays absent after write and a
      // later read.
      if (entity.keyword.isPresent()) {
        jsonNode.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
      }

      return jsonNode;
    }


    /**
     * get keyword
     */
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }


    /**
     * set keyword  mutable setter
     */
    public image setKeyword(Slot<String> keyword) {
      // Wrapping the slot keeps the field in the Optional form that write checks with isPresent.
      this.keyword = Optional.ofNullable(keyword);
      return this;
    }
  }
  /**
   * Same shape as image, but its optional slot is stored under the JSON key "name".
   */
  public static class page implements EntityType {
    /**
     * name: 微博搜索page单实体意图的搜索的内容, optional
     */
    private Optional<Slot<String>> name = Optional.empty();

    public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page entity = new page();
      if (jsonNode.has("name")) {
        entity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
      }

      return entity;
    }

    public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        jsonNode.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return jsonNode;
    }


    /**
     * get name
     */
    public Optional<Slot<String>> getName() {
      return this.name;
    }


    /**
     * set name  mutable setter
     */
    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }
  /**
   * Unlike image and text, the keyword here is required. read always calls readSlot on
   * jsonNode.get("keyword"), which is null when the key is missing, and write always emits the
   * key.
   */
  public static class search implements EntityType {
    /**
     * keyword: 微博搜索的内容, required
     */
    @Required
    private Slot<String> keyword;

    public search() {}

    public search(Slot<String> keyword) {
      this.keyword = keyword;
    }

    public static search read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      search entity = new search();
      // Built with the no-argument constructor and filled in through the setter, so keyword stays
      // null only if readSlot returns null.
      entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));

      return entity;
    }

    public static ObjectNode write(search entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      jsonNode.put("keyword", IntentUtils.writeSlot(entity.keyword));

      return jsonNode;
    }


    /**
     * get keyword
     */
    @Required
    public Slot<String> getKeyword() {
      return this.keyword;
    }


    /**
     * set keyword  mutable setter
     */
    @Required
    public search setKeyword(Slot<String> keyword) {
      this.keyword = keyword;
      return this;
    }
  }
  /**
   * Handles its keyword exactly as search does: read has no has check, and write always includes
   * the key.
   */
  public static class moments implements EntityType {
    /**
     * keyword: 发布微博的内容, required
     */
    @Required
    private Slot<String> keyword;

    public moments() {}

    public moments(Slot<String> keyword) {
      this.keyword = keyword;
    }

    public static moments read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      moments entity = new moments();
      entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));

      return entity;
    }

    public static ObjectNode write(moments entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      jsonNode.put("keyword", IntentUtils.writeSlot(entity.keyword));

      return jsonNode;
    }


    /**
     * get keyword
     */
    @Required
    public Slot<String> getKeyword() {
      return this.keyword;
    }


    /**
     * set keyword  mutable setter
     */
    @Required
    public moments setKeyword(Slot<String> keyword) {
      this.keyword = keyword;
      return this;
    }
  }
  /**
   * Same optional-keyword handling as image: the key is read only if present and written only if
   * present.
   */
  public static class text implements EntityType {
    /**
     * keyword: 微博搜索 text单实体意图的搜索的内容, optional
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    public static text read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      text entity = new text();
      if (jsonNode.has("keyword")) {
        entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
      }

      return entity;
    }

    public static ObjectNode write(text entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
      if (entity.keyword.isPresent()) {
        jsonNode.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
      }

      return jsonNode;
    }


    /**
     * get keyword
     */
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }


    /**
     * set keyword  mutable setter
     */
    public text setKeyword(Slot<String> keyword) {
      this.keyword = Optional.ofNullable(keyword);
      return this;
    }
  }
}
