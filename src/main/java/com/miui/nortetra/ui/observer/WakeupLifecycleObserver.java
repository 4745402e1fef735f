/*
 * Pauses every voice wakeup service and sets the training flag while the training activity is
 * resumed, then on pause resumes them unless the activity asks to keep them paused, and clears the
 * flag either way.
 */
package com.miui.nortetra.ui.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.miui.nortetra.WakeTrainingActivity;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

public class WakeupLifecycleObserver implements LifecycleEventObserver {

    private final WakeTrainingActivity activity;

    public WakeupLifecycleObserver(WakeTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only resume and pause are handled; other lifecycle events leave wakeup untouched.
        switch (event) {
            case ON_RESUME:
                suspendWakeup();
                break;
            case ON_PAUSE:
                restoreWakeup();
                break;
        }
    }

    private void suspendWakeup() {
        // 暂停所有唤醒服务
        VoiceWakeupProxyMgr.getInstance().pauseWakeupAll("None");
        // 设置唤醒训练的标志位
        VoiceWakeupProxyMgr.getInstance().onTraining(true);
    }

    private void restoreWakeup() {
        // The flag is reset even when services stay paused.
        if (!activity.shouldKeepWakeupPaused()) {
            // 如果该标志位为false，则重新启动所有的唤醒服务
            VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("None");
        }
        // 重置标志位
        VoiceWakeupProxyMgr.getInstance().onTraining(false);
    }
}
