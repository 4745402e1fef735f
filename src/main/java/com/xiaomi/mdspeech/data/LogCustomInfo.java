/*
 * Holds one mutable type string, which stays null until setType is called.
 */
package com.xiaomi.mdspeech.data;

public class LogCustomInfo {
    String type;

    public String getType() {
        return this.type;
    }

    public void setType(String str) {
        this.type = str;
    }
}
