package com.xiaomi.ai.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.xiaomi.ai.android.capability.AuthCapability;
import com.xiaomi.ai.utils.DigestUtils;

import java.util.UUID;

/**
 * The device id the speech SDK reports: the MD5 of the device's OAID (from the app's
 * AuthCapability), else of its Android ID, else of a random id kept in the SDK's preferences.
 */
public final class DeviceUtils {
    public static String getDeviceId(Context context) {
        return getDeviceId(context, null);
    }

    public static String getDeviceId(Context context, AuthCapability capability) {
        String source = capability == null ? null : capability.getOaid();
        if (TextUtils.isEmpty(source)) {
            source = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(source)) {
            SharedPreferences preferences = context.getSharedPreferences("aivs_device", Context.MODE_PRIVATE);
            source = preferences.getString("random_id", null);
            if (source == null) {
                source = UUID.randomUUID().toString();
                preferences.edit().putString("random_id", source).apply();
            }
        }
        return DigestUtils.md5(source);
    }
}
