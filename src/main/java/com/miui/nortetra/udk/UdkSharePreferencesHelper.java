/*
 * Persists the UDK keyphrase, its accuracy string and an enrolled flag in one private preferences
 * file. Every method goes through the application context, so callers holding any Context share
 * the same store. Each value has a query and store pair. The stores use apply(), which updates the
 * in-memory copy at once and writes to disk in the background, so a later query in the same
 * process already sees the new value.
 */
package com.miui.nortetra.udk;

import android.content.Context;
import android.content.SharedPreferences;

public class UdkSharePreferencesHelper {

    /**
     * Name of the single preferences file used by all six methods.
     */
    private static final String PREF_VOICE_TRIGGER = "com.miui.voicetrigger.PREF_NORTETRA";

    private final static String PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED = "com.miui.voicetrigger.PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED";

    private final static String PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY = "com.miui.voicetrigger.PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY";

    private final static String PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE = "com.miui.voicetrigger.PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE";

    /**
     * Only static members; instances are never created.
     */
    private UdkSharePreferencesHelper() {

    }


    public static String queryUdkKeyphrase(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been stored, the same result as a stored empty
        // keyphrase.
        return sp.getString(PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE, "");
    }

    static void storeUdkKeyphrase(Context context, String keyphrase) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        sp.edit().putString(PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE, keyphrase).apply();
    }

    static String queryUdkAccuracy(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        // Empty string when no accuracy has been stored yet.
        return sp.getString(PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY, "");
    }

    static void storeUdkAccuracy(Context context, String accuracy) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        sp.edit().putString(PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY, accuracy).apply();
    }


    static boolean queryUdkEnrolled(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        // A device with no stored value reads as not enrolled.
        return sp.getBoolean(PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED, false);
    }

    static void storeUdkEnrolled(Context context, boolean enrolled) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER, Context.MODE_PRIVATE);
        sp.edit().putBoolean(PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED, enrolled).apply();
    }


}
