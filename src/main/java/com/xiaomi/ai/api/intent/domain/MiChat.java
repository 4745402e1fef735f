/*
 * Models the MiChat intention entity: an entity type T plus six slots marked @Required and nine
 * optional ones, converted to and from a Jackson JSON object. read gets the entity type from
 * IntentUtils.readEntityType, then fills each slot through its setter with IntentUtils.readSlot,
 * touching an optional slot only when its key exists. write starts from the node
 * IntentUtils.writeEntityType builds and adds the slots under the same keys, leaving out empty
 * optionals. The nested classes are entity types with no slots of their own, so each reads nothing
 * and writes an empty JSON object.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is whatever entity type entity_type holds, while the second IntentionEntity type argument is
 * fixed to general.
 */
public class MiChat<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Set by a constructor or setEntityType, returned by resolveEntityType, and passed to
   * writeEntityType when writing.
   */
  @Required
  private T entity_type;
  /**
   * The six required slots start null. read sets each one from obj.get(key), which Jackson returns
   * as null when the key is missing, so readSlot receives that null rather than the setter being
   * skipped.
   */
  @Required
  private Slot<String> sub_type;
  @Required
  private Slot<String> parser_type;
  @Required
  private Slot<String> source;
  @Required
  private Slot<String> emotion;
  @Required
  private Slot<String> persona;
  @Required
  private Slot<String> reaction_emotion;

  /**
   * Optional slots start as Optional.empty(). read calls their setters only when obj.has(key), so
   * an absent key keeps them empty and write then leaves the key out.
   */
  private Optional<Slot<String>> topic_name = Optional.empty();
  private Optional<Slot<MichatAlarmKeywordType>> keyword_type = Optional.empty();
  private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
  private Optional<Slot<Miai.Duration>> duration = Optional.empty();
  private Optional<Slot<String>> event = Optional.empty();
  private Optional<Slot<String>> nick_name = Optional.empty();
  private Optional<Slot<String>> relationship = Optional.empty();
  private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
  private Optional<Slot<String>> scene = Optional.empty();

  /**
   * Leaves entity_type and the six required slots null, and write passes them to writeEntityType
   * and writeSlot without checking.
   */
  public MiChat() {
  }

  /**
   * read uses this constructor and then fills every slot through the setters.
   */
  public MiChat(final T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets all required fields at once, while the nine optional slots keep their empty defaults.
   */
  public MiChat(final T entity_type, final Slot<String> sub_type, final Slot<String> parser_type, final Slot<String> source, final Slot<String> emotion, final Slot<String> persona, final Slot<String> reaction_emotion) {
    this.entity_type = entity_type;
    this.sub_type = sub_type;
    this.parser_type = parser_type;
    this.source = source;
    this.emotion = emotion;
    this.persona = persona;
    this.reaction_emotion = reaction_emotion;
  }

  /**
   * Builds a MiChat from a JSON object. intentName is only handed to readEntityType, together with
   * the literal "MiChat", and the reflection exceptions come from the IntentUtils calls. For
   * example, with an object holding the required keys plus "scene" but no "event", scene becomes
   * present and event stays empty. A missing "emotion" would still call setEmotion with
   * readSlot(null, String.class).
   */
  public static MiChat read(final JsonNode obj, final Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final MiChat entity_michat = new MiChat(IntentUtils.readEntityType(obj, "MiChat", intentName));
    entity_michat.setSubType(IntentUtils.readSlot(obj.get("sub_type"), String.class));
    entity_michat.setParserType(IntentUtils.readSlot(obj.get("parser_type"), String.class));
    entity_michat.setSource(IntentUtils.readSlot(obj.get("source"), String.class));
    // has is true for a key whose value is JSON null, because Jackson then stores a NullNode, so
    // such a key still reaches readSlot and the setter.
    if (obj.has("topic_name")) entity_michat.setTopicName(IntentUtils.readSlot(obj.get("topic_name"), String.class));
    entity_michat.setEmotion(IntentUtils.readSlot(obj.get("emotion"), String.class));
    entity_michat.setPersona(IntentUtils.readSlot(obj.get("persona"), String.class));
    entity_michat.setReactionEmotion(IntentUtils.readSlot(obj.get("reaction_emotion"), String.class));
    // The class argument sets the slot value type, which here is the MichatAlarmKeywordType enum
    // instead of String.
    if (obj.has("keyword_type")) entity_michat.setKeywordType(IntentUtils.readSlot(obj.get("keyword_type"), MichatAlarmKeywordType.class));
    if (obj.has("date_time")) entity_michat.setDateTime(IntentUtils.readSlot(obj.get("date_time"), Miai.Datetime.class));
    if (obj.has("duration")) entity_michat.setDuration(IntentUtils.readSlot(obj.get("duration"), Miai.Duration.class));
    if (obj.has("event")) entity_michat.setEvent(IntentUtils.readSlot(obj.get("event"), String.class));
    if (obj.has("nick_name")) entity_michat.setNickName(IntentUtils.readSlot(obj.get("nick_name"), String.class));
    if (obj.has("relationship")) entity_michat.setRelationship(IntentUtils.readSlot(obj.get("relationship"), String.class));
    if (obj.has("time_is_lunar")) entity_michat.setTimeIsLunar(IntentUtils.readSlot(obj.get("time_is_lunar"), Boolean.class));
    if (obj.has("scene")) entity_michat.setScene(IntentUtils.readSlot(obj.get("scene"), String.class));
    return entity_michat;
  }

  /**
   * Turns obj back into JSON using the keys read looks for. Jackson's ObjectNode keeps insertion
   * order, so the entity type's own fields come first, followed by sub_type, parser_type, source,
   * topic_name, emotion and the rest in the order below. Required slots are put every time, and an
   * optional slot appears only when its Optional is present.
   */
  public static JsonNode write(final MiChat obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to hand back an ObjectNode, because every slot key below
    // is added to that same node rather than to a nested one.
    final ObjectNode object = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    object.put("sub_type", IntentUtils.writeSlot(obj.sub_type));
    object.put("parser_type", IntentUtils.writeSlot(obj.parser_type));
    object.put("source", IntentUtils.writeSlot(obj.source));
    // The Optional's content is cast to raw Slot before writeSlot. An absent topic_name produces
    // no key at all, not a null value.
    if (obj.topic_name.isPresent())  object.put("topic_name", IntentUtils.writeSlot((Slot) obj.topic_name.get()));
    object.put("emotion", IntentUtils.writeSlot(obj.emotion));
    object.put("persona", IntentUtils.writeSlot(obj.persona));
    object.put("reaction_emotion", IntentUtils.writeSlot(obj.reaction_emotion));
    if (obj.keyword_type.isPresent())  object.put("keyword_type", IntentUtils.writeSlot((Slot) obj.keyword_type.get()));
    if (obj.date_time.isPresent())  object.put("date_time", IntentUtils.writeSlot((Slot) obj.date_time.get()));
    if (obj.duration.isPresent())  object.put("duration", IntentUtils.writeSlot((Slot) obj.duration.get()));
    if (obj.event.isPresent())  object.put("event", IntentUtils.writeSlot((Slot) obj.event.get()));
    if (obj.nick_name.isPresent())  object.put("nick_name", IntentUtils.writeSlot((Slot) obj.nick_name.get()));
    if (obj.relationship.isPresent())  object.put("relationship", IntentUtils.writeSlot((Slot) obj.relationship.get()));
    if (obj.time_is_lunar.isPresent())  object.put("time_is_lunar", IntentUtils.writeSlot((Slot) obj.time_is_lunar.get()));
    if (obj.scene.isPresent())  object.put("scene", IntentUtils.writeSlot((Slot) obj.scene.get()));
    return object;
  }

  /**
   * Supplies IntentionEntity with the stored entity type, which is null until a constructor
   * argument or setEntityType provides one.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Optional getters return the stored wrapper itself, which starts as Optional.empty() and is
   * replaced by each setter call.
   */
  public  Optional<Slot<Miai.Datetime>> getDateTime() {
    return date_time;
  }

  public  Optional<Slot<Miai.Duration>> getDuration() {
    return duration;
  }

  /**
   * Required getters return the field directly, so they yield null until the slot is set.
   */
  @Required
  public  Slot<String> getEmotion() {
    return emotion;
  }

  @Required
  public  T getEntityType() {
    return entity_type;
  }

  public  Optional<Slot<String>> getEvent() {
    return event;
  }

  public  Optional<Slot<MichatAlarmKeywordType>> getKeywordType() {
    return keyword_type;
  }

  public  Optional<Slot<String>> getNickName() {
    return nick_name;
  }

  @Required
  public  Slot<String> getParserType() {
    return parser_type;
  }

  @Required
  public  Slot<String> getPersona() {
    return persona;
  }

  @Required
  public  Slot<String> getReactionEmotion() {
    return reaction_emotion;
  }

  public  Optional<Slot<String>> getRelationship() {
    return relationship;
  }

  public  Optional<Slot<String>> getScene() {
    return scene;
  }

  @Required
  public  Slot<String> getSource() {
    return source;
  }

  @Required
  public  Slot<String> getSubType() {
    return sub_type;
  }

  public  Optional<Slot<Boolean>> getTimeIsLunar() {
    return time_is_lunar;
  }

  public  Optional<Slot<String>> getTopicName() {
    return topic_name;
  }

  /**
   * Optional setters wrap the slot with Optional.ofNullable, and write's isPresent check on that
   * wrapper decides whether the key is emitted.
   */
  public MiChat setDateTime(final Slot<Miai.Datetime> date_time) {
    this.date_time = Optional.ofNullable(date_time);
    return this;
  }

  public MiChat setDuration(final Slot<Miai.Duration> duration) {
    this.duration = Optional.ofNullable(duration);
    return this;
  }

  /**
   * Required setters store the slot unwrapped and unchecked, then return this for chaining.
   */
  @Required
  public MiChat setEmotion(final Slot<String> emotion) {
    this.emotion = emotion;
    return this;
  }

  @Required
  public MiChat setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MiChat setEvent(final Slot<String> event) {
    this.event = Optional.ofNullable(event);
    return this;
  }

  public MiChat setKeywordType(final Slot<MichatAlarmKeywordType> keyword_type) {
    this.keyword_type = Optional.ofNullable(keyword_type);
    return this;
  }

  public MiChat setNickName(final Slot<String> nick_name) {
    this.nick_name = Optional.ofNullable(nick_name);
    return this;
  }

  @Required
  public MiChat setParserType(final Slot<String> parser_type) {
    this.parser_type = parser_type;
    return this;
  }

  @Required
  public MiChat setPersona(final Slot<String> persona) {
    this.persona = persona;
    return this;
  }

  @Required
  public MiChat setReactionEmotion(final Slot<String> reaction_emotion) {
    this.reaction_emotion = reaction_emotion;
    return this;
  }

  public MiChat setRelationship(final Slot<String> relationship) {
    this.relationship = Optional.ofNullable(relationship);
    return this;
  }

  public MiChat setScene(final Slot<String> scene) {
    this.scene = Optional.ofNullable(scene);
    return this;
  }

  @Required
  public MiChat setSource(final Slot<String> source) {
    this.source = source;
    return this;
  }

  @Required
  public MiChat setSubType(final Slot<String> sub_type) {
    this.sub_type = sub_type;
    return this;
  }

  public MiChat setTimeIsLunar(final Slot<Boolean> time_is_lunar) {
    this.time_is_lunar = Optional.ofNullable(time_is_lunar);
    return this;
  }

  public MiChat setTopicName(final Slot<String> topic_name) {
    this.topic_name = Optional.ofNullable(topic_name);
    return this;
  }

  /**
   * competitor and the other nested entity types below share one shape. Each has no fields, a read
   * that never looks at its node, and a write that returns a fresh empty ObjectNode from the
   * shared IntentUtils.objectMapper.
   */
  public static class competitor implements EntityType {
    public competitor() {
    }

    /**
     * Any node, even null, yields an equivalent empty instance, because obj is never dereferenced.
     */
    public static competitor read(final JsonNode obj) {
      final competitor entity_competitor = new competitor();
      return entity_competitor;
    }

    public static ObjectNode write(final competitor obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class emotionUser implements EntityType {
    public emotionUser() {
    }

    public static emotionUser read(final JsonNode obj) {
      final emotionUser entity_emotionUser = new emotionUser();
      return entity_emotionUser;
    }

    public static ObjectNode write(final emotionUser obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class emotionUserToXiaoai implements EntityType {
    public emotionUserToXiaoai() {
    }

    public static emotionUserToXiaoai read(final JsonNode obj) {
      final emotionUserToXiaoai entity_emotionUserToXiaoai = new emotionUserToXiaoai();
      return entity_emotionUserToXiaoai;
    }

    public static ObjectNode write(final emotionUserToXiaoai obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class interaction implements EntityType {
    public interaction() {
    }

    public static interaction read(final JsonNode obj) {
      final interaction entity_interaction = new interaction();
      return entity_interaction;
    }

    public static ObjectNode write(final interaction obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class memoryUserState implements EntityType {
    public memoryUserState() {
    }

    public static memoryUserState read(final JsonNode obj) {
      final memoryUserState entity_memoryUserState = new memoryUserState();
      return entity_memoryUserState;
    }

    public static ObjectNode write(final memoryUserState obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  public static class personaUser implements EntityType {
    public personaUser() {
    }

    public static personaUser read(final JsonNode obj) {
      final personaUser entity_personaUser = new personaUser();
      return entity_personaUser;
    }

    public static ObjectNode write(final personaUser obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }

  /**
   * personaXiaoai is the last of these slot-free types, and writing any of them loses nothing
   * since none holds state.
   */
  public static class personaXiaoai implements EntityType {
    public personaXiaoai() {
    }

    public static personaXiaoai read(final JsonNode obj) {
      final personaXiaoai entity_personaXiaoai = new personaXiaoai();
      return entity_personaXiaoai;
    }

    public static ObjectNode write(final personaXiaoai obj) {
      final ObjectNode object = IntentUtils.objectMapper.createObjectNode();
      return object;
    }
  }
}
