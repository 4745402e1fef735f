package com.miui.nortetra.utils;

import android.os.Build;

public class CommonUtils {
    private CommonUtils() {
    }

    /** Whether the system has a dark theme that screens can follow (Android 10 and later). */
    public static boolean isDarkModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
