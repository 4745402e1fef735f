/*
 * Models a voice-input intent in the general domain and converts it to and from Jackson JSON
 * trees. It holds an entity type, a required text slot and five optional slots: repetition,
 * display title, emoji URL, referred intention and game content. The static read builds the
 * instance from the entity type that IntentUtils.readEntityType derives from the node, the name
 * "VoiceInput" and the version, then fills the slots through IntentUtils.readSlot. The static
 * write starts from the node that IntentUtils.writeEntityType returns and adds slot keys through
 * IntentUtils.writeSlot. Both directions skip an optional key whose slot is absent, so a slot
 * missing from the input is also missing from the output.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Intention;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class VoiceInput<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Held directly rather than in an Optional. The no-argument constructor leaves it null until
   * setEntityType or read sets it, and resolveEntityType hands it to the IntentionEntity base.
   */
  @Required private T entity_type;

  /**
   * Optional slots start as empty rather than null, so write can call isPresent on each one
   * without a null check.
   */
  private Optional<Slot<Integer>> repetition = Optional.empty();

  /**
   * This required slot has no presence wrapper: setText stores the argument as given, and write
   * always emits a text key.
   */
  @Required private Slot<String> text;

  private Optional<Slot<String>> display_title = Optional.empty();

  private Optional<Slot<String>> emoji_url = Optional.empty();

  private Optional<Slot<Intention<Object>>> refer_intention = Optional.empty();

  private Optional<Slot<GameContent>> game_content = Optional.empty();

  public VoiceInput() {}

  public VoiceInput(T entityType) {
    this.entity_type = entityType;
  }

  public VoiceInput(T entityType, Slot<String> text) {
    this.entity_type = entityType;
    this.text = text;
  }

  public Optional<Slot<String>> getDisplayTitle() {
    return this.display_title;
  }

  public Optional<Slot<String>> getEmojiUrl() {
    return this.emoji_url;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<GameContent>> getGameContent() {
    return this.game_content;
  }

  public Optional<Slot<Intention<Object>>> getReferIntention() {
    return this.refer_intention;
  }

  public Optional<Slot<Integer>> getRepetition() {
    return this.repetition;
  }

  @Required
  public Slot<String> getText() {
    return this.text;
  }

  /**
   * The optional setters wrap the argument with ofNullable instead of storing it raw, and return
   * this so calls can be chained.
   */
  public VoiceInput setDisplayTitle(Slot<String> displayTitle) {
    this.display_title = Optional.ofNullable(displayTitle);
    return this;
  }

  public VoiceInput setEmojiUrl(Slot<String> emojiUrl) {
    this.emoji_url = Optional.ofNullable(emojiUrl);
    return this;
  }

  @Required
  public VoiceInput setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public VoiceInput setGameContent(Slot<GameContent> gameContent) {
    this.game_content = Optional.ofNullable(gameContent);
    return this;
  }

  public VoiceInput setReferIntention(Slot<Intention<Object>> referIntention) {
    this.refer_intention = Optional.ofNullable(referIntention);
    return this;
  }

  public VoiceInput setRepetition(Slot<Integer> repetition) {
    this.repetition = Optional.ofNullable(repetition);
    return this;
  }

  @Required
  public VoiceInput setText(Slot<String> text) {
    this.text = text;
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Structured content for the game_content slot, which read converts through IntentUtils.readSlot
   * with GameContent.class. Its four string fields start empty and are set through ofNullable,
   * like the outer optional slots.
   */
  public static class GameContent implements DomainType {
    private Optional<String> id = Optional.empty();

    private Optional<String> index = Optional.empty();

    private Optional<String> type = Optional.empty();

    private Optional<String> value = Optional.empty();

    public Optional<String> getId() {
      return this.id;
    }

    public Optional<String> getIndex() {
      return this.index;
    }

    public Optional<String> getType() {
      return this.type;
    }

    public Optional<String> getValue() {
      return this.value;
    }

    public GameContent setId(String id) {
      this.id = Optional.ofNullable(id);
      return this;
    }

    public GameContent setIndex(String index) {
      this.index = Optional.ofNullable(index);
      return this;
    }

    public GameContent setType(String type) {
      this.type = Optional.ofNullable(type);
      return this;
    }

    public GameContent setValue(String value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Entity type with no fields: write yields an empty JSON object, and read ignores the node and
   * returns a fresh instance.
   */
  public static class inputGuide implements EntityType {
    public static ObjectNode write(inputGuide c) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public static inputGuide read(JsonNode node) {
      inputGuide c = new inputGuide();
      return c;
    }
  }

  public static VoiceInput read(JsonNode node, Optional<String> version)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VoiceInput voiceInput =
        new VoiceInput(IntentUtils.readEntityType(node, "VoiceInput", version));
    // text is read without a has check, unlike the optional keys below, because it is the required
    // slot. When the key is missing, node.get yields null and that null is passed to readSlot.
    voiceInput.setText(IntentUtils.readSlot(node.get("text"), String.class));
    if (node.has("repetition")) {
      voiceInput.setRepetition(IntentUtils.readSlot(node.get("repetition"), Integer.class));
    }
    if (node.has("display_title")) {
      voiceInput.setDisplayTitle(IntentUtils.readSlot(node.get("display_title"), String.class));
    }
    if (node.has("emoji_url")) {
      voiceInput.setEmojiUrl(IntentUtils.readSlot(node.get("emoji_url"), String.class));
    }
    if (node.has("refer_intention")) {
      // The call goes through the raw VoiceInput type and passes Intention.class raw, so the
      // slot's generic type Slot<Intention<Object>> is not checked at compile time.
      voiceInput.setReferIntention(IntentUtils.readSlot(node.get("refer_intention"), Intention.class));
    }
    if (node.has("game_content")) {
      voiceInput.setGameContent(IntentUtils.readSlot(node.get("game_content"), GameContent.class));
    }
    return voiceInput;
  }

  public static JsonNode write(VoiceInput c)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type node becomes the root object, so slot keys are added beside whatever keys
    // writeEntityType put there. The cast requires writeEntityType to return an ObjectNode.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(c.entity_type);
    root.put("text", IntentUtils.writeSlot(c.text));
    if (c.repetition.isPresent()) {
      // Because c is a raw VoiceInput, each Optional field's get returns Object and needs the
      // (Slot) cast before writeSlot. The text field above needs no cast because its erased type
      // is already Slot.
      root.put("repetition", IntentUtils.writeSlot((Slot) c.repetition.get()));
    }
    if (c.display_title.isPresent()) {
      root.put("display_title", IntentUtils.writeSlot((Slot) c.display_title.get()));
    }
    if (c.emoji_url.isPresent()) {
      root.put("emoji_url", IntentUtils.writeSlot((Slot) c.emoji_url.get()));
    }
    if (c.refer_intention.isPresent()) {
      root.put("refer_intention", IntentUtils.writeSlot((Slot) c.refer_intention.get()));
    }
    if (c.game_content.isPresent()) {
      root.put("game_content", IntentUtils.writeSlot((Slot) c.game_content.get()));
    }
    return root;
  }
}
