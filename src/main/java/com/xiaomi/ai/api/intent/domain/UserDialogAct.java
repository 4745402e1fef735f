/*
 * Enumerates dialog acts, each with a numeric id and a string name, and converts between a
 * constant and its name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum UserDialogAct {
    @JsonEnumDefaultValue Request(1, "Request"),
    Inform(2, "Inform"),
    Cancel(3, "Cancel"),
    Confirm(4, "Confirm"),
    Select(5, "Select");

    private int id;
    private String name;

    private UserDialogAct(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Exact, case-sensitive scan: "Inform" gives Inform, but "inform" or null gives null, not the
     * Jackson default Request.
     */
    public static UserDialogAct find(String value) {
        for (UserDialogAct anUserDialogAct : values()) {
            if (anUserDialogAct.name.equals(value)) {
                return anUserDialogAct;
            }
        }
        return null;
    }

    public static UserDialogAct read(String val) {
        return UserDialogAct.find(val);
    }

    public static String write(UserDialogAct val) {
        return val.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
