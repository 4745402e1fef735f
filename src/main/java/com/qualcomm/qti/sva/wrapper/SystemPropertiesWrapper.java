/*
 * Static pass-throughs to the hidden SystemProperties API. The typed getters return the caller's
 * default when a key is absent, while set writes a property by key.
 */
package com.qualcomm.qti.sva.wrapper;

import android.os.SystemProperties;

/** @hide */
public class SystemPropertiesWrapper {

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }

    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static long getLong(String key, long def) {
        return SystemProperties.getLong(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    public static void set(String key, String val) {
        SystemProperties.set(key, val);
    }
}
