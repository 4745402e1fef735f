/*
 * Enumerates filter kinds, each pairing a numeric id with its exact string name; read maps a name
 * to its constant and write maps the constant back.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum FilterType {

    @JsonEnumDefaultValue Default(0, "Default"),

    RecentSet(1, "RecentSet"),

    RecentCall(2, "RecentCall"),

    OnStatus(3, "OnStatus"),

    OffStatus(4, "OffStatus");

    private int id;

    private String name;

    private FilterType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Does a linear, case-sensitive match on the name. find("OnStatus") returns OnStatus (id 3),
     * while "onstatus" or null returns null rather than Default.
     */
    public static FilterType find(String name) {
        for (FilterType item : values()) {
            if (item.getName().equals(name))
                return item;
        }
        return null;
    }

    public static FilterType read(String value) {
        return find(value);
    }

    public static String write(FilterType value) {
        return value.getName();
    }

}
