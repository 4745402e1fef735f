/*
 * Static logging front end. Every call passes a priority and caller tag through a shared level
 * filter, then either hands one formatted line to an installed hook or writes to Android's Log
 * under the fixed tag AIVSBT, with the caller tag folded into the message. The hook and threshold
 * are static state replaced through setLogHook, so one setting governs all callers.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class BlueWakeLog {
    private static String TAG = "AIVSBT";
    private static ILogHook logHook = null;
    /**
     * Threshold compared against Android priorities. With the default INFO, d and v calls are
     * dropped because DEBUG and VERBOSE rank lower.
     */
    private static int debugLevel = Log.INFO;

    public static void d(String tag, String message) {
        interLogHook(Log.DEBUG, tag, message);
    }

    public static void e(String tag, String message) {
        interLogHook(Log.ERROR, tag, message);
    }

    public static void i(String tag, String message) {
        interLogHook(Log.INFO, tag, message);
    }

    public static void v(String tag, String message) {
        interLogHook(Log.VERBOSE, tag, message);
    }

    public static void w(String tag, String message) {
        interLogHook(Log.WARN, tag, message);
    }

    public static void d(String tag, String message, Throwable tr) {
        interLogHook(Log.DEBUG, tag, message, tr);
    }

    public static void e(String tag, String message, Throwable tr) {
        interLogHook(Log.ERROR, tag, message, tr);
    }

    public static void i(String tag, String message, Throwable tr) {
        interLogHook(Log.INFO, tag, message, tr);
    }

    public static void v(String tag, String message, Throwable tr) {
        interLogHook(Log.VERBOSE, tag, message, tr);
    }

    public static void w(String tag, String message, Throwable tr) {
        interLogHook(Log.WARN, tag, message, tr);
    }

    private static void interLogHook(int priority, String tag, String message) {
        // A message passes when its priority is at least the threshold; for example, level WARN
        // lets w and e through and drops i.
        if (debugLevel <= priority) {
            if (logHook != null) {
                // A hook replaces Android logging entirely and receives the line
                // AIVSBT:tag:message.
                logHook.onLog(priority, TAG + ":" + tag + ":" + message);
                return;
            }
            switch (priority) {
                case Log.VERBOSE:
                    Log.v(TAG, tag + ":" + message);
                    return;
                case Log.DEBUG:
                    Log.d(TAG, tag + ":" + message);
                    return;
                case Log.WARN:
                    Log.w(TAG, tag + ":" + message);
                    return;
                case Log.ERROR:
                    Log.e(TAG, tag + ":" + message);
                    return;
                // INFO and any other priority, such as ASSERT, fall back to Log.i.
                default:
                    Log.i(TAG, tag + ":" + message);
                    return;
            }
        }
    }

    private static void interLogHook(int priority, String tag, String message, Throwable tr) {
        if (debugLevel <= priority) {
            if (logHook != null) {
                String stackTrace = null;
                try {
                    // On IOException the failure is logged through e and the trace stays null.
                    stackTrace = dumpStackTrace(tr);
                } catch (IOException e) {
                    e(TAG, "IOException:" + e.getMessage());
                }
                // The trace is appended with no separator; a null throwable or a failed dump
                // appends the text null.
                logHook.onLog(priority, TAG + ":" + tag + ":" + message + stackTrace);
                return;
            }
            switch (priority) {
                case Log.VERBOSE:
                    Log.v(TAG, tag + ":" + message, tr);
                    return;
                case Log.DEBUG:
                    Log.d(TAG, tag + ":" + message, tr);
                    return;
                case Log.WARN:
                    Log.w(TAG, tag + ":" + message, tr);
                    return;
                case Log.ERROR:
                    Log.e(TAG, tag + ":" + message, tr);
                    return;
                default:
                    Log.i(TAG, tag + ":" + message, tr);
                    return;
            }
        }
    }

    public static void setLogHook(int level, ILogHook hook) {
        // Passing a null hook sends output back to Android's Log.
        logHook = hook;
        debugLevel = level;
    }

    /**
     * Changes only the threshold and keeps any installed hook.
     */
    public static void setLogHook(int level) {
        debugLevel = level;
    }

    private static String dumpStackTrace(Throwable tr) throws IOException {
        if (tr == null) {
            return null;
        }
        // Prints the trace into an in-memory buffer. The buffer is closed on both paths, and any
        // error is rethrown.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            tr.printStackTrace(new PrintStream(baos));
            baos.close();
        } catch (Throwable th) {
            baos.close();
            throw th;
        }
        return baos.toString();
    }

    /**
     * Marks tracking lines by prefixing the tag with -Track- and always logging at WARN; for
     * example, tag Scan becomes -Track-Scan.
     */
    public static void track(String tag, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("-Track-");
        sb.append(tag);
        interLogHook(Log.WARN, sb.toString(), message);
    }
}
