/*
 * Enumerates alarm states; each constant pairs an id from 0 to 4 with a name equal to its constant
 * name, and read/write convert between names and constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmStatus {
    @JsonEnumDefaultValue DEFAULT((int) 0, "DEFAULT"), RECENT_SET((int) 1, "RECENT_SET"), RECENT_CALL((int) 2, "RECENT_CALL"), ON_STATUS((int) 3, "ON_STATUS"),

    OFF_STATUS((int) 4, "OFF_STATUS");

    private int id;
    private String name;

    private AlarmStatus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear, case-sensitive scan that returns null, not DEFAULT, on no match: find("ON_STATUS")
     * gives the constant with id 3, while find("on_status") gives null.
     */
    public static AlarmStatus find(String name) {
        for (AlarmStatus e : AlarmStatus.values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }

    public static AlarmStatus read(String name) {
        return find(name);
    }

    public static String write(AlarmStatus value) {
        return value.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
