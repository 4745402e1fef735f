/*
 * Enumerates the keyword kinds a MiChat keyword_type slot holds, each with a numeric id and a
 * lower-case name. read and write convert by that name only, and write throws on a null type
 * because it calls getName on it.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MichatAlarmKeywordType {
  @JsonEnumDefaultValue Exam_special(1, "exam_special"),
  Birthday(2, "birthday"),
  Loveday(3, "loveday"),
  Weddingday(4, "weddingday");

  private int id;
  private String name;

  MichatAlarmKeywordType(final int id, final String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Performs a case-sensitive linear scan. "birthday" gives Birthday, but "Birthday" or null gives
   * null, not the Jackson default Exam_special.
   */
  public static MichatAlarmKeywordType find(final String name) {
    final MichatAlarmKeywordType[] values = MichatAlarmKeywordType.values();
    for (MichatAlarmKeywordType e : values)
      if (e.name.equals(name)) return e;
    return null;
  }

  public static MichatAlarmKeywordType read(final String slotValue) {
    return MichatAlarmKeywordType.find(slotValue);
  }

  public static String write(final MichatAlarmKeywordType type) {
    return type.getName();
  }

  public  int getId() {
    return id;
  }

  public  String getName() {
    return name;
  }
}
