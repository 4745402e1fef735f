package com.xiaomi.ai.android.rpcclient.log;

import android.util.Log;

/**
 * The transport client's log: to the hooker that was set, else to the Android log.
 */
public final class RLogger {
    private static volatile LoggerHooker sHooker;

    public static void setLogHooker(LoggerHooker hooker) {
        sHooker = hooker;
    }

    public static void d(String tag, String msg) {
        if (sHooker != null) {
            sHooker.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sHooker != null) {
            sHooker.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sHooker != null) {
            sHooker.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static String throwableToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
