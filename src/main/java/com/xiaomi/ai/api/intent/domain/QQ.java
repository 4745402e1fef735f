/*
 * Models the QQ intent domain. The type parameter is an EntityType, such as one of the nine nested
 * action payloads: some are field-less (addFriend, createGroup, scan, videoChat, voiceChat), and
 * others carry a contact name, message text, a moments owner, or a red packet amount and message.
 * QQ itself holds no slots beyond the entity type, so its read and write only resolve and emit the
 * entity type through IntentUtils, and every request-specific value lives in the nested payload.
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

/**
 * QQ.
 *
 * @param <T> the type parameter, entity type Class, 必填
 */
public class QQ<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * 添加好友.
   */
  public static class addFriend implements EntityType {

    /**
     * Has no fields to read, so the node is ignored; write always returns a new empty object.
     */
    public static addFriend read(JsonNode node) {
      return new addFriend();
    }

    public static ObjectNode write(addFriend data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 查看通讯录.
   */
  public static class contacts implements EntityType {

    /**
     * The "name" key is optional; when it is missing, the contact name stays Optional.empty().
     */
    public static contacts read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      contacts object = new contacts();
      if (node.has("name")) {
        object.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return object;
    }

    public static ObjectNode write(contacts data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Writes "name" only when it is set, so an empty contacts payload serializes to an empty
      // object.
      if (data.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(data.name.get()));
      }
      return node;
    }

    /**
     * Never null: the field starts empty and is assigned only through ofNullable.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public Optional<Slot<String>> getName() {
      return name;
    }

    public contacts setName(Slot<String> slot) {
      this.name = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 创建群聊.
   */
  public static class createGroup implements EntityType {

    /**
     * Field-less payload, read and written like addFriend.
     */
    public static createGroup read(JsonNode node) {
      return new createGroup();
    }

    public static ObjectNode write(createGroup data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 发送消息.
   */
  public static class message implements EntityType {

    public static message read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      message object = new message();
      // The message text is copied only when the "text" key exists.
      if (node.has("text")) {
        object.setText(IntentUtils.readSlot(node.get("text"), String.class));
      }
      return object;
    }

    public static ObjectNode write(message data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // An unset text produces an empty object rather than a null entry.
      if (data.text.isPresent()) {
        node.put("text", IntentUtils.writeSlot(data.text.get()));
      }
      return node;
    }

    private Optional<Slot<String>> text = Optional.empty();

    public Optional<Slot<String>> getText() {
      return text;
    }

    public message setText(Slot<String> slot) {
      this.text = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 朋友圈.
   */
  public static class moments implements EntityType {

    public static moments read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      moments object = new moments();
      // "whose" is copied only when present; otherwise the moments payload has no owner slot.
      if (node.has("whose")) {
        object.setWhose(IntentUtils.readSlot(node.get("whose"), String.class));
      }
      return object;
    }

    public static ObjectNode write(moments data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (data.whose.isPresent()) {
        node.put("whose", IntentUtils.writeSlot(data.whose.get()));
      }
      return node;
    }

    private Optional<Slot<String>> whose = Optional.empty();

    public Optional<Slot<String>> getWhose() {
      return whose;
    }

    public moments setWhose(Slot<String> slot) {
      this.whose = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 给好友发红包.
   */
  public static class redPacket implements EntityType {

    public static redPacket read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      redPacket object = new redPacket();
      if (node.has("amount")) {
        // amount is read as a Double slot and message as a String slot; each key is handled on its
        // own, so either may be present without the other.
        object.setAmount(IntentUtils.readSlot(node.get("amount"), Double.class));
      }
      if (node.has("message")) {
        object.setMessage(IntentUtils.readSlot(node.get("message"), String.class));
      }
      return object;
    }

    public static ObjectNode write(redPacket data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // For example, a payload with only amount set writes an object containing just "amount", and
      // reading it back leaves message empty.
      if (data.amount.isPresent()) {
        node.put("amount", IntentUtils.writeSlot(data.amount.get()));
      }
      if (data.message.isPresent()) {
        node.put("message", IntentUtils.writeSlot(data.message.get()));
      }
      return node;
    }

    private Optional<Slot<Double>> amount = Optional.empty();

    private Optional<Slot<String>> message = Optional.empty();

    public Optional<Slot<Double>> getAmount() {
      return amount;
    }

    public Optional<Slot<String>> getMessage() {
      return message;
    }

    /**
     * Null clears the amount slot; both setters return this for chaining.
     */
    public redPacket setAmount(Slot<Double> slot) {
      this.amount = Optional.ofNullable(slot);
      return this;
    }

    public redPacket setMessage(Slot<String> slot) {
      this.message = Optional.ofNullable(slot);
      return this;
    }
  }

  /**
   * 扫一扫.
   */
  public static class scan implements EntityType {

    /**
     * Field-less payload: the node is ignored and a new empty object is written.
     */
    public static scan read(JsonNode node) {
      return new scan();
    }

    public static ObjectNode write(scan data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 视频聊天.
   */
  public static class videoChat implements EntityType {

    /**
     * Field-less, like voiceChat below; the entity type alone distinguishes the two.
     */
    public static videoChat read(JsonNode node) {
      return new videoChat();
    }

    public static ObjectNode write(videoChat data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 语音聊天.
   */
  public static class voiceChat implements EntityType {

    public static voiceChat read(JsonNode node) {
      return new voiceChat();
    }

    public static ObjectNode write(voiceChat data) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * The required entity type is the only state QQ itself holds; it is null after the no-arg
   * constructor until it is set.
   */
  @Required
  private T entity_type;

  public QQ() {
  }

  public QQ(T entity_type) {
    this.entity_type = entity_type;
  }

  public static QQ read(JsonNode node, Optional<String> desc)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The domain name "QQ" and desc are passed to IntentUtils.readEntityType; no other keys are
    // read from node.
    QQ object = new QQ(IntentUtils.readEntityType(node, "QQ", desc));
    return object;
  }

  public static JsonNode write(QQ data)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The output is just the entity-type node cast to ObjectNode; any other node kind would throw
    // ClassCastException.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    return node;
  }

  /**
   * Supplies the stored entity type to the IntentionEntity base.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * get entity_type 类别, 必填.
   *
   * @return entity_type
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * set entity_type 类别, 必填.
   *
   * @param entity_type entity_type
   * @return this
   */
  @Required
  public QQ setEntityType(T entity_type) {
    // There is no null check here, so passing null clears the required value.
    this.entity_type = entity_type;
    return this;
  }
}
