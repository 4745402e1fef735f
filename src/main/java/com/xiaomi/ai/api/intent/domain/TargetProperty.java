/*
 * Enumerates target properties, currently a single constant, LeftTime, with id 0 and name
 * "LeftTime", and converts between constants and their string names. find scans values() with a
 * case-sensitive equals on the name. read is an alias for find, so any unmatched string, such as
 * "lefttime", yields null. write returns the stored name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum TargetProperty {
    @JsonProperty
    LeftTime(0, "LeftTime");

    private int id;
    private String name;

    private TargetProperty(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static TargetProperty find(String name) {
        TargetProperty[] types;
        for (TargetProperty type : types = TargetProperty.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static TargetProperty read(String value) {
        return TargetProperty.find(value);
    }

    public static String write(TargetProperty type) {
        return type.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
