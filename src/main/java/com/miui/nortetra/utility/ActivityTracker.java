/*
 * Activity lifecycle callbacks that keep weak references to live activities keyed by class name. A
 * count of started activities drives a static foreground flag. When that count drops to zero,
 * MemoryController is asked to schedule cleanup, and that cleanup may later call
 * finishAllActivities if the app is still in the background.
 */
package com.miui.nortetra.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile boolean foreground = false;
    private static volatile int finishCountdown = 5;
    /**
     * Keyed by getLocalClassName, so a second instance of the same activity replaces the first
     * entry, and destroying either instance removes the shared key.
     */
    static Map<String, WeakReference<Activity>> activityRefs = new HashMap<>();
    private int startedCount = 0;

    /**
     * Entries whose activity has already been collected are logged and skipped. Entries that are
     * finished here leave the map through onActivityDestroyed.
     */
    public static synchronized void finishAllActivities() {
        for (Map.Entry<String, WeakReference<Activity>> entry : activityRefs.entrySet()) {
            String key = entry.getKey();
            WeakReference<Activity> value = entry.getValue();
            if (value != null && value.get() != null) {
                Logger2.debug("LifecycleCallback", "finish activity " + key);
                value.get().finish();
            } else {
                Logger2.debug("LifecycleCallback", key + "already finish");
            }
        }
    }

    public static boolean isBackground() {
        return !isForeground();
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static void setCountdown(int i) {
        finishCountdown = i;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        activityRefs.put(activity.getLocalClassName(), activityRef);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityRefs.remove(activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        finishCountdown = 5;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counting starts and stops keeps the app in the foreground while one activity hands over
        // to another. For example, A started, B started, A stopped leaves a count of 1.
        this.startedCount++;
        foreground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0) {
            foreground = false;
            MemoryController.getInstance().scheduleGc();
        } else {
            foreground = true;
        }
    }
}
