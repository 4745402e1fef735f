/*
 * Lists seven music player choices, each with an id from 0 to 6 and a wire name matching the
 * constant. find looks a name up exactly and returns null when nothing matches. QQ is marked as
 * Jackson's default enum value.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MusicPlayer {
 @JsonEnumDefaultValue QQ(0, "QQ"),
 Xiaomi(1, "Xiaomi"),
 Netease(2, "Netease"),
 Kuwo(3, "Kuwo"),
 Sogou(4, "Sogou"),
 Xiami(5, "Xiami"),
 Kugou(6, "Kugou");

 private int id;
 private String name;
 MusicPlayer(int id, String name) {
  this.id = id;
  this.name = name;
 }

 public static MusicPlayer find(String name) {
  for (MusicPlayer entity: values()) {
   if (entity.name.equals(name)) {
    return entity;
   }
  }
  return null;
 }

 public static MusicPlayer read(String name) {
  return find(name);
 }

 public static String write(MusicPlayer entity) {
  return entity.getName();
 }

 public int getId() {
  return this.id;
 }

 public String getName() {
  return this.name;
 }
}
