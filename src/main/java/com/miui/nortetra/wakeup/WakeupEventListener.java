/*
 * Restates the platform SoundTrigger.StatusListener callbacks (recognition events, resources
 * becoming available, service death) under a package-local interface.
 */
package com.miui.nortetra.wakeup;

import android.hardware.soundtrigger.SoundTrigger;

public interface WakeupEventListener extends SoundTrigger.StatusListener {
    @Override
    void onRecognition(SoundTrigger.RecognitionEvent recognitionEvent);

    @Override
    void onResourcesAvailable();

    @Override
    void onServiceDied();
}
