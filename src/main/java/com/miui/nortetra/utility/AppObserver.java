/*
 * Lifecycle observer that sets a foreground flag on ON_START and clears it on ON_STOP. Going to
 * the background also asks MemoryController to schedule garbage collection and the later cleanup.
 */
package com.miui.nortetra.utility;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppObserver implements LifecycleObserver {
    /**
     * volatile, so a write from a lifecycle callback is visible to readers on other threads.
     */
    private static volatile boolean isForeground = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private static void onAppBackground() {
        isForeground = false;
        MemoryController.getInstance().scheduleGc();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private static void onAppForeground() {
        isForeground = true;
    }
}
