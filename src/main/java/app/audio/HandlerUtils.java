/*
 * Provides Android Handlers for the main thread and for two background HandlerThreads, each
 * created on first use through holder classes. runOnMainThread runs a task inline when the caller
 * is already on the main looper and posts it otherwise.
 */
package app.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public abstract class HandlerUtils {

    public static void runOnMainThread(Runnable runnable) {
        // When the caller is already on the main thread, the task runs inline before the caller's
        // next statement instead of waiting in the queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postMain(runnable);
        }
    }

    /**
     * Touching either field initializes the whole class, so both HandlerThreads start together on
     * first use of either. Nothing here quits their loopers, so they run for the life of the
     * process.
     */
    private static abstract class WorkHandlerHolder {
        public static Handler workHandler = createWorkHandler();
        public static Handler mdWorkHandler = createMdWorkHandler();

        private static Handler createWorkHandler() {
            HandlerThread handlerThread = new HandlerThread("Work-thread");
            // The thread has to be started before getLooper, which blocks until the looper is
            // ready.
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }

        private static Handler createMdWorkHandler() {
            HandlerThread handlerThread = new HandlerThread("MD-Work-thread");
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

    public static Handler getMdWorkHandler() {
        return WorkHandlerHolder.mdWorkHandler;
    }

    public static Handler getMainHandler() {
        return MainHandlerHolder.handler;
    }

    public static Handler getWorkHandler() {
        return WorkHandlerHolder.workHandler;
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void postMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void postWork(Runnable runnable) {
        getWorkHandler().post(runnable);
    }

    private static abstract class MainHandlerHolder {
        public static final Handler handler = new Handler(Looper.getMainLooper());
    }
}
