/*
 * Lists constants such as ONCE, EVERYDAY and WEEKLY, each paired with an int id and a label equal
 * to its name. find and read map a label back to its constant by exact match and return null
 * otherwise, and write returns the label.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmCircle
{
  /**
   * UNKNOWN is Jackson's fallback for unrecognised input only when that feature is enabled; find
   * returns null for an unmatched label.
   */
  @JsonEnumDefaultValue
  UNKNOWN(0, "UNKNOWN"),
  ONCE(1, "ONCE"),
  EVERYDAY(2, "EVERYDAY"),
  WORKDAY(3, "WORKDAY"),
  HOLIDAY(4, "HOLIDAY"),
  MONTOFRI(5, "MONTOFRI"),
  WEEKEND(6, "WEEKEND"),
  WEEKLY(7, "WEEKLY"),
  MONTHLY(8, "MONTHLY"),
  YEARLY(9, "YEARLY"),
  ALWAYS(10, "ALWAYS");

  public static AlarmCircle find(String name) 
  {
    for (AlarmCircle value : values())
    {
      if (value.name.equals(name))
      {
        return value;
      }
    }

    return null;
  }

  public static AlarmCircle read(String name)
  {
    return find(name);
  }

  public static String write(AlarmCircle instance)
  {
    return instance.getName();
  }

  public int getId()
  {
    return this.id;
  }

  public String getName()
  {
    return this.name;
  }

  private AlarmCircle(int id, String name)
  {
    this.id = id;
    this.name = name;
  }

  private int id;

  private String name;
}
