/*
 * Defines seven constants, each pairing an id with a stored name equal to the constant's own name;
 * ids run from 0 in declaration order, so WORKDAY has id 5, the same as its ordinal.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum ControlCircle {
    @JsonEnumDefaultValue
    ONCE(0, "ONCE"),
    EVERYDAY(1, "EVERYDAY"),
    WEEKLY(2, "WEEKLY"),
    MONTHLY(3, "MONTHLY"),
    YEARLY(4, "YEARLY"),
    WORKDAY(5, "WORKDAY"),
    HOLIDAY(6, "HOLIDAY");
    private int id;
    private String name;

    ControlCircle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null, instead of throwing as valueOf does, for an unknown or null name; matching is
     * case-sensitive, so find("weekly") is null.
     */
    public static ControlCircle find(String name) {
        for (ControlCircle i : values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }

        return null;
    }

    public static ControlCircle read(String name) {
        return find(name);
    }

    public static String write(ControlCircle i) {
        return i.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
