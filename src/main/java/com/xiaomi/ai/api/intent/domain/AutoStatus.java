/*
 * Enumerates five statuses, each pairing a numeric id with a string name, and converts constants
 * to and from those names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AutoStatus {
  /**
   * Jackson falls back to this constant for unrecognized names only when its unknown-enum default
   * feature is enabled; read and find ignore it.
   */
  @JsonEnumDefaultValue Unknown(0, "Unknown"),
  Trigger(1, "Trigger"),
  ItemList(2, "ItemList"),
  ListChoice(3, "ListChoice"),
  Finish(4, "Finish");
  
  private int id;
  
  private String name;
  
  private AutoStatus(int id, String name) {
    this.id = id;
    this.name = name;
  }
  
  /**
   * Linear scan over values(); returns null when nothing matches, including for a null argument.
   */
  public static AutoStatus find(String name) {
    for (AutoStatus status : values()) {
      if (status.name.equals(name))
        return status; 
    } 
    return null;
  }
  
  public static AutoStatus read(String value) {
    return find(value);
  }
  
  public static String write(AutoStatus value) {
    return value.getName();
  }
  
  public int getId() {
    return this.id;
  }
  
  public String getName() {
    return this.name;
  }
}
