package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

public final class Utils {
    /**
     * Logs the object in which a value is missing, with the path to it.
     */
    public static void dumpValue(Object value, CharSequence path) {
        Logger.warn("Utils", "missing value " + path + " in " + (value == null ? null : value.getClass().getName()));
    }
}
