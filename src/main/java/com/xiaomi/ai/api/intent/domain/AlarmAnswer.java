/*
 * Groups two label-keyed enums, one for answer types and one for question types; the outer class
 * holds no state. Both enums resolve a label by exact, case-sensitive match and return null when
 * nothing matches.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class AlarmAnswer
{
  public enum AnswerType
  {
    /**
     * This default serves only Jackson's unknown-value fallback when that feature is enabled; find
     * never returns it for an unmatched label.
     */
    @JsonEnumDefaultValue
    Confirm(1, "Confirm"),
    Cancel(2, "Cancel"),
    Index(3, "Index"),
    All(4, "All"),
    Once(5, "Once"),
    Always(6, "Always"),
    Special(7, "Special"),
    Some(8, "Some");

    /**
     * find("All") returns All, while find("all") or a null argument returns null.
     */
    public static AnswerType find(String name) 
    {
      for (AnswerType value : values())
      {
        if (value.name.equals(name))
        {
          return value;
        }
      }

      return null;
    }

    public static AnswerType read(String name)
    {
      return find(name);
    }

    /**
     * A null instance throws NullPointerException, since the label is read from it.
     */
    public static String write(AnswerType instance)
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

    private AnswerType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }

    private int id;

    private String name;
  }

  public enum QuestionType
  {
    @JsonEnumDefaultValue
    YesOrNo(1, "YesOrNo"),
    WhichOne(2, "WhichOne"),
    OnceOrAlways(3, "OnceOrAlways"),
    AllOrNot(4, "AllOrNot"),
    AllOperateInstruct(5, "AllOperateInstruct"),
    /**
     * The ids skip from 5 to 8, and no lookup depends on them; only getId exposes them.
     */
    Some(8, "Some");

    public static QuestionType find(String name) 
    {
      for (QuestionType value : values())
      {
        if (value.name.equals(name))
        {
          return value;
        }
      }

      return null;
    }

    public static QuestionType read(String name)
    {
      return find(name);
    }

    public static String write(QuestionType instance)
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

    private QuestionType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }

    private int id;

    private String name;
  }

}
