/*
 * Posts Runnables either to the main thread or to one shared background HandlerThread named
 * "Work-thread". Both handlers are created lazily through holder classes, so the background thread
 * starts on the first getWorkHandler call and is not quit in this code. Tasks posted to it run one
 * at a time, in the order they were posted.
 */
package com.miui.nortetra.baseUtils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;

public class ThreadUtil {

    public static void postOnUiThread(Runnable r) {
        getUiThreadHandler().post(r);
    }

    public static void postDelayedOnUiThread(Runnable r, long delayMs) {
        getUiThreadHandler().postDelayed(r, delayMs);
    }

    public static Handler getUiThreadHandler() {
        return HandlerHolder.sInstance;
    }

    public static void postOnWorkThread(Runnable r) {
        getWorkHandler().post(r);
    }

    public static void postDelayedOnWorkThread(Runnable r, long delayMs) {
        getWorkHandler().postDelayed(r, delayMs);
    }

    public static void removeCallbacksOnWorkThread(Runnable r) {
        getWorkHandler().removeCallbacks(r);
    }

    public static Handler getWorkHandler() {
        return WorkHandlerHolder.INSTANCE;
    }

    /**
     * Runs at once and synchronously when called on the main looper; from any other thread it only
     * queues the task and returns.
     */
    public static void checkAndRunOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            postOnUiThread(r);
        }
    }

    private static class WorkHandlerHolder {
        public static Handler INSTANCE = getHandler();

        private static Handler getHandler() {
            HandlerThread handlerThread = new HandlerThread("Work-thread");
            // The thread must be started before getLooper, which waits until the thread's looper
            // exists.
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

    private static class HandlerHolder {
        public static final Handler sInstance = new Handler(Looper.getMainLooper());
    }

    public static abstract class TraceTask implements Runnable {
        private String mTraceName;

        public TraceTask(String traceName) {
            mTraceName = traceName;
        }

        @Override
        public void run() {
            // Wraps runTask in a named systrace section so its duration shows up in traces under
            // mTraceName.
            Trace.beginSection(mTraceName);
            runTask();
            Trace.endSection();
        }

        public abstract void runTask();
    }
}
