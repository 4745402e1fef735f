/*
 * Process-wide uncaught-exception handler. It counts crashes in SharedPreferences and clears the
 * app's data on the third crash in a row where each comes within a minute of the previous one. It
 * then passes the exception on to the handler that was installed before it. init must run with a
 * context before a crash, or the counting is skipped.
 */
package com.miui.nortetra.utility;

import android.content.Context;
import android.content.SharedPreferences;

import app.audio.CommonUtil;

import logging.Logger2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    private void checkConsecutiveCrashes() {
        if (this.context == null) {
            Logger2.info("CrashHandler", "Context is null, skipping crash check.");
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = this.context.getSharedPreferences("crash_handler_prefs", 0);
        long currentTime = System.currentTimeMillis();
        long lastCrashTime = prefs.getLong("last_crash_time", 0L);
        int crashCount = prefs.getInt("crash_count", 0);
        // The window is measured from the last crash, not the first. Crashes at 0 s, 50 s and 100
        // s still reach a count of 3, because each gap is under 60000 ms.
        if (currentTime - lastCrashTime > 60000) {
            crashCount = 0;
        }
        // commit writes synchronously, so the new count is on disk before the process goes down.
        prefs.edit().putLong("last_crash_time", currentTime).putInt("crash_count", crashCount + 1).commit();
        if (crashCount + 1 >= 3) {
            Logger2.warn("CrashHandler", "Detected 3 consecutive crashes within 60000ms. Clearing application data.");
            clearAppData();
            // Resetting the count means the crash after a data clear starts a fresh sequence.
            prefs.edit().putInt("crash_count", 0).commit();
        }
    }

    private void clearAppData() {
        CommonUtil.clearAppData(this.context);
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger2.error("CrashHandler", "uncaughtException:" + t.toString(), e);
        checkConsecutiveCrashes();
        // Chaining to the earlier handler keeps the platform's normal crash handling after the
        // count is recorded.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}
