/*
 * Lists four selection modes, each with a numeric id from 1 to 4 and a wire name equal to its
 * constant name. find and read map a name back by case-sensitive comparison and return null when
 * nothing matches, while write returns getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SelectType {

    @JsonEnumDefaultValue
    Once(1, "Once"),

    Always(2, "Always"),

    Index(3, "Index"),

    All(4, "All");

    private int id;
    private String name;

    private SelectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public static SelectType find(String name) {
        for (SelectType e : SelectType.values()) {
            if (e.name.equals(name))
                return e;
        }
        return null;
    }

    public static SelectType read(String name) {
        return find(name);
    }

    public static String write(SelectType e) {
        return e.getName();
    }
}
