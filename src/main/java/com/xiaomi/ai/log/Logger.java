package com.xiaomi.ai.log;

import android.util.Log;

/**
 * The speech SDK's log, written to the Android log at its level (Log.DEBUG and up).
 */
public final class Logger {
    private static int sLogLevel = Log.DEBUG;

    public static int getLogLevel() {
        return sLogLevel;
    }

    public static void debug(String tag, String msg) {
        if (sLogLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (sLogLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (sLogLevel <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static String throwableToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
