/*
 * Keeps two booleans in the app's default preferences: a remind-once flag and whether
 * executing-device picking is on. The picking value is also mirrored to a global system setting as
 * 1 or 0, where other processes can read it. Remind methods use the application context from
 * NorteTraApplication, while picking methods take a caller's Context and switch to its application
 * context.
 */
package com.miui.voicetrigger.udk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.miui.nortetra.NorteTraApplication;

public class ExecutingDevicePickingPreferenceHelper {

    /**
     * Preference keys in the default preferences file, separate from the global setting name
     * below.
     */
    private static String EXECUTING_DEVICE_PICKING_REMIND = "executing_device_picking_remind";
    private static String EXECUTING_DEVICE_PICKING_VALUE = "executing_device_picking_value";

    private final static String EXECUTING_DEVICE_PICKING = "com.miui.voicetrigger.executing_device_picking";

    private ExecutingDevicePickingPreferenceHelper() {

    }

    /**
     * apply() queues the disk write asynchronously, so the call returns before the value is on
     * disk.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putBoolean(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that was never written reads as false.
        return pref.getBoolean(key, false);
    }

    /**
     * The stored flag means "do not remind" and defaults to false. Reminding is therefore needed
     * until setNotRemind has stored true.
     */
    public static boolean needRemind() {
        boolean value = getBoolean(NorteTraApplication.getContext(), EXECUTING_DEVICE_PICKING_REMIND);
        return !value;
    }


    public static void setNotRemind() {
        putBoolean(NorteTraApplication.getContext(), EXECUTING_DEVICE_PICKING_REMIND, true);
    }


    public static boolean isExecutingDevicePicking(Context context) {
        return getBoolean(context.getApplicationContext(), EXECUTING_DEVICE_PICKING_VALUE);
    }


    /**
     * The local preference is written first, then the global setting. If the global write throws,
     * for example a SecurityException when the app lacks permission to write global settings, only
     * the local value changes.
     */
    public static void updateExecutingDevicePicking(Context context, boolean value) {
        putBoolean(context.getApplicationContext(), EXECUTING_DEVICE_PICKING_VALUE, value);
        updateExecutingDevicePickingGlobalSettings(context.getApplicationContext(), value);
    }

    private static void updateExecutingDevicePickingGlobalSettings(Context context, boolean value) {
        try {
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            Settings.Global.putInt(contentResolver, EXECUTING_DEVICE_PICKING, value ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
