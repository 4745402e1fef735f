/*
 * Stores and reads integer values in Settings.Secure under two keys, but only when
 * CommonUtil.forMiui reports true. On other systems, writes report success and reads return 0
 * without touching settings. It also reports whether the device is provisioned and re-applies the
 * executing device picking preference through its helper.
 */
package com.miui.voicetrigger;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.miui.nortetra.baseUtils.CommonUtil;
import com.miui.voicetrigger.udk.ExecutingDevicePickingPreferenceHelper;

public class SecureSettings {

    private static final String SOUND_TRIGGER_SUPPORT = "sound_trigger_support";
    private static final String VOICE_ASSIST_COMPLETED = "voice_assist_completed";

    static boolean storeNorteTraType(Context context, int type) {
        return putInt(context, SOUND_TRIGGER_SUPPORT, type);
    }

    public static boolean storeNorteTraEnrolled(Context context, int enrolled) {
        return putInt(context, VOICE_ASSIST_COMPLETED, enrolled);
    }

    public static boolean isProvisioned(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // A missing value defaults to 0, so an unprovisioned or unset device reads as false.
        return Settings.Secure.getInt(resolver, Settings.Secure.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * On non-MIUI systems it returns true without storing, so callers cannot detect that nothing
     * was written.
     */
    private static boolean putInt(Context context, String key, int type) {
        if (CommonUtil.forMiui(context)) {
            return Settings.Secure.putInt(context.getContentResolver(), key, type);
        } else {
            return true;
        }
    }

    /**
     * On non-MIUI systems it returns 0, not defaultValue.
     */
    private static int getInt(Context context, String key, int defaultValue) {
        if (CommonUtil.forMiui(context)) {
            return Settings.Secure.getInt(context.getContentResolver(), key, defaultValue);
        } else {
            return 0;
        }
    }

    /**
     * Re-applies the current executing device picking setting.
     */
    static void resetGlobalSettings(Context context) {
        // Reads the current picking flag and passes it straight back to the update call, so the
        // stored value is unchanged and only re-applied.
        ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(
                context, ExecutingDevicePickingPreferenceHelper.isExecutingDevicePicking(context));
    }
}
