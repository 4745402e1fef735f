/*
 * Represents a multi-user settings intent with one optional slot naming which settings item to act
 * on, and maps it to and from JSON. Its entity type is always a new general instance, and neither
 * read nor write carries an entity-type key. The nested SettingOpt enum converts between wire
 * strings and constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class MultipleUser<T extends EntityType> extends IntentionEntity<T, general> {
 public enum SettingOpt {
  @JsonEnumDefaultValue Setting(1, "setting"),
  MiAccount(2, "miAccount"),
  PersonalCenter(3, "personalCenter"),
  MultiUser(4, "multiUser");

  private int id;
  private String name;
  SettingOpt(int id, String name) {
   this.id = id;
   this.name = name;
  }

  /**
   * Linear scan that matches the wire name exactly and case-sensitively, so "miAccount" gives
   * MiAccount with id 2. Any unmatched string, including null, yields null here rather than the
   * Jackson default Setting.
   */
  public static SettingOpt find(String name) {
   for (SettingOpt entity: values()) {
    if (entity.name.equals(name)) {
     return entity;
    }
   }
   return null;
  }

  public static SettingOpt read(String name) {
   return find(name);
  }

  /**
   * Calls getName on the argument, so a null entity throws NullPointerException.
   */
  public static String write(SettingOpt entity) {
   return entity.getName();
  }

  public int getId() {
   return this.id;
  }

  public String getName() {
   return this.name;
  }
 }

 private Optional<Slot<SettingOpt>> opt = Optional.empty();

 /**
  * Creates a new general on each call, and the cast to T is unchecked.
  */
 @Override
 protected T resolveEntityType() {
  return (T)new general();
 }

 /**
  * The entityType argument is not consulted; the entity is built with the no-argument constructor,
  * and only the "opt" key is read.
  */
 public static MultipleUser read(JsonNode json, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  MultipleUser entity = new MultipleUser<>();
  if (json.has("opt")) {
   entity.setOpt(IntentUtils.readSlot(json.get("opt"), SettingOpt.class));
  }
  return entity;
 }

 public static JsonNode write(MultipleUser entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  ObjectNode json = IntentUtils.objectMapper.createObjectNode();
  if (entity.opt.isPresent()) {
   json.put("opt", IntentUtils.writeSlot((Slot) entity.opt.get()));
  }
  return json;
 }

 /**
  *    设置项。
  */
 public Optional<Slot<SettingOpt>> getOpt() {
  return this.opt;
 }

 /**
  *    设置项。
  */
 public MultipleUser setOpt(Slot<SettingOpt> opt) {
  this.opt = Optional.ofNullable(opt);
  return this;
 }
}
