/*
 * Events a training session reports to its enrollment manager: init, state, step, training result
 * and input level.
 */
package com.miui.nortetra.enroll;

public interface TrainingCallback {
    void onInited(boolean success);

    void onStateChanged(int state);

    void onStepEnrolled(boolean success, int resultCode);

    void onTrainingDone(boolean success);

    void onThresholdComputed(int threshold);

}
