/*
 * Converts between JSON text and objects with Gson, returning null for null input and for any
 * exception thrown during conversion, which is logged.
 */
package app.audio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import logging.Logger2;

public abstract class GsonUtils {

    public static <T> T gsonToObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Logger2.errorWithCause("GsonUtils", "gsonToObject failed", e);
            return null;
        }
    }

    public static String gsonString(Object input) {
        if (input == null) {
            return null;
        }
        try {
            // A new Gson is built on each call; disabling HTML escaping keeps characters such as
            // <, >, &, = and ' literal in the output.
            return new GsonBuilder().disableHtmlEscaping().create().toJson(input);
        } catch (Exception e) {
            Logger2.errorWithCause("GsonUtils", "gsonString failed", e);
            return null;
        }
    }
}
