/*
 * Supplies a device id that lasts across app runs, plus thin wrappers over SharedPreferences.
 * getDeviceId reads the id from the "aivs_did.xml" preference file; when it is missing or
 * blacklisted, it stores the MD5 hex of a random UUID there, so later calls return that same
 * value. forMiui compares the running package name with a fixed name, ignoring case.
 */
package com.miui.nortetra.baseUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class CommonUtil {

    private static final String PACKAGE_NAME = "com.miui.nortetra";

    public static boolean forMiui(Context context) {
        return context.getPackageName().equalsIgnoreCase(PACKAGE_NAME);
    }
    /**
     * A stored id equal to an entry here counts as invalid and is replaced by a fresh random one.
     */
    private static final Set<String> DEVICE_ID_BLACKLIST = new HashSet<String>() {{
        add("ad921d60486366258809553a3db49a4a");
    }};
    public static String getDeviceId(Context context) {
        String deviceId = SharedPreferenceHelper.getValue(context, "aivs_did.xml", "device_id");
        boolean isValidDeviceId = true;
        if (TextUtils.isEmpty(deviceId) || DEVICE_ID_BLACKLIST.contains(deviceId)) {
            isValidDeviceId = false;
            deviceId = md5Hex(UUID.randomUUID().toString());
        }

        // A stored id that passes the checks is never rewritten; if md5Hex returned null, nothing
        // is stored and null is returned.
        if (!TextUtils.isEmpty(deviceId) && !isValidDeviceId) {
            SharedPreferenceHelper.putValue(context, "aivs_did.xml", "device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * Returns null for empty or "unknown" input, or if MD5 or UTF-8 is unavailable; otherwise
     * returns 32 lowercase hex characters.
     */
    private static String md5Hex(String source) {
        if (TextUtils.isEmpty(source) || source.equals("unknown")) {
            return null;
        }
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            Log.e("DeviceUtils", "NoSuchAlgorithmException");
            return null;
        } catch (UnsupportedEncodingException e) {
            Log.e("DeviceUtils", "UnsupportedEncodingException");
            return null;
        }
        StringBuilder hash = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Integer.toHexString(0x0a) gives "a", so the pad turns it into "0a" and every byte
            // takes two characters.
            if ((b & 0xFF) < 0x10) {
                hash.append("0");
            }
            hash.append(Integer.toHexString(b & 0xFF));
        }
        return hash.toString();
    }

    /**
     * Every method opens the named file in MODE_PRIVATE; apply updates the in-memory copy at once
     * and writes to disk in the background, so a following getValue already sees the change.
     */
    public static class SharedPreferenceHelper {

        public static void putValue(Context context, String filename, String key, String value){
            SharedPreferences sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }

        public static String getValue(Context context, String filename, String key){
            SharedPreferences sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            // Returns null when the key has never been stored or has been removed.
            String value = sharedPreferences.getString(key, null);
            return value;
        }

        public static void removeValue(Context context, String filename, String key){
            SharedPreferences sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        }

        public static void clearValues(Context context, String filename){
            SharedPreferences sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
        }
    }
}
