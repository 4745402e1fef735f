/*
 * Static helpers for reading and writing the voice trigger flags in Settings.Secure. Each setter
 * returns the result of Settings.Secure.putInt, so it is false when the write fails. Writing
 * secure settings requires the WRITE_SECURE_SETTINGS permission.
 */
package com.miui.nortetra;

import android.content.Context;
import android.provider.Settings;

public abstract class NorteTraSettings {

    private static int getSecureInt(Context context, String key, int def) {
        return Settings.Secure.getInt(context.getContentResolver(), key, def);
    }

    public static boolean isNorteTraEnabled(Context context) {
        // Only a stored value of exactly 1 counts as enabled, and a missing key defaults to 0,
        // which reads as disabled.
        return getSecureInt(context, "global_voice_trigger_enabled", 0) == 1;
    }

    private static boolean putSecureInt(Context context, String key, int value) {
        return Settings.Secure.putInt(context.getContentResolver(), key, value);
    }

    public static boolean setNorteTraEnabled(Context context, boolean enabled) {
        return putSecureInt(context, "global_voice_trigger_enabled", enabled ? 1 : 0);
    }

    public static boolean setVoiceAssistCompleted(Context context, int status) {
        return putSecureInt(context, "voice_assist_completed", status);
    }

    static boolean setSoundTriggerSupport(Context context, int status) {
        // Package-private. NorteTraApplication.onCreate calls it with the vendor version at
        // startup.
        return putSecureInt(context, "sound_trigger_support", status);
    }

}
