/*
 * The process's shared background thread with a looper, started on first use; the enroll
 * managers run their state machine on it.
 */
package utils;

import android.os.HandlerThread;

public final class BackgroundThread {
    private static HandlerThread thread;

    private BackgroundThread() {
    }

    public static synchronized HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("BackgroundThread");
            thread.start();
        }
        return thread;
    }
}
