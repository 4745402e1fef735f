/*
 * Stand-in for the Qualcomm SVA library's log helper (a device library): android.util.Log.
 */
package com.qualcomm.qti.sva.utils;

import android.util.Log;

public class LogUtils {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
