/*
 * Callbacks a training session uses to report its initialization, step, training, reset and volume
 * outcomes.
 */
package com.miui.nortetra.enroll;

public interface EnrollNotifyListener {
    void handleInitialedAsync(boolean suc);

    void handleStepEnrolled(boolean suc, int resultCode);

    void handleTrainingDone(boolean suc);

    void handleReset(boolean suc);

    void handleVolumeChange(int v);
}
