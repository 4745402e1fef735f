/*
 * Runs the BLE work of the bluewake controllers on one looper: a once-timer runs its task as soon
 * as the looper gets to it, a named timer runs its task after the delay unless it is cancelled or
 * set again under the same name first.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Timer {
    private static final Timer sInstance = new Timer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> mTimers = new HashMap<>();

    public static Timer getInstance() {
        return sInstance;
    }

    public void setOnceTimer(Runnable task) {
        mHandler.post(task);
    }

    public synchronized void setTimer(String id, long delayMillis, Runnable task) {
        cancelTimer(id);
        Runnable timer = new Runnable() {
            @Override
            public void run() {
                synchronized (Timer.this) {
                    if (mTimers.get(id) != this) {
                        return;
                    }
                    mTimers.remove(id);
                }
                task.run();
            }
        };
        mTimers.put(id, timer);
        mHandler.postDelayed(timer, delayMillis);
    }

    public synchronized boolean containsTimer(String id) {
        return mTimers.containsKey(id);
    }

    public synchronized void cancelTimer(String id) {
        Runnable timer = mTimers.remove(id);
        if (timer != null) {
            mHandler.removeCallbacks(timer);
        }
    }
}
