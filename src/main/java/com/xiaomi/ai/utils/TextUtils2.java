/*
 * String helpers: isEmpty treats null and zero length alike, and mapToString writes each entry as
 * "key: value" plus a newline, giving an empty string for an empty map.
 */
package com.xiaomi.ai.utils;

import java.util.Map;

public final class TextUtils2 {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String mapToString(Map<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        for (String key : map.keySet()) {
            buffer.append(key).append(": ").append(map.get(key)).append("\n");
        }
        return buffer.toString();
    }
}
