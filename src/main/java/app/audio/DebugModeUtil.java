/*
 * The debug mode is read once at class load into a static field, and getDebugMode returns that
 * cached value. The environment checks read "key_dev_env" on every call, so a missing value
 * matches none of them.
 */
package app.audio;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import nortetra.core.AppEnvironment;

public abstract class DebugModeUtil {
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext());
    private static String debugMode = PreferenceUtil.getString2(AppEnvironment.getContext(), "debug_mode_key", "user_mode");

    public static String getDebugMode() {
        return debugMode;
    }

    public static boolean isLabMode() {
        return "lab_mode".equals(getDebugMode());
    }

    public static boolean isPreview4Test() {
        return "preview4test".equals(prefs.getString("key_dev_env", null));
    }

    public static boolean isPreview() {
        return "preview".equals(prefs.getString("key_dev_env", null));
    }

    public static boolean isStaging() {
        return "staging".equals(prefs.getString("key_dev_env", null));
    }

    public static void setDebugMode(String str) {
        // The field is updated before the commit so getters see the new mode at once. commit
        // blocks until the preference is written.
        debugMode = str;
        prefs.edit().putString("debug_mode_key", str).commit();
    }
}
