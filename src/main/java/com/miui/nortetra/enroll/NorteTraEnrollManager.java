/*
 * Connects the base enrollment state machine to a PangaeaTrainingSession engine. The base class's
 * background hooks forward commands to the engine. The engine's TrainingCallback events come back
 * through the base notify methods, which turn them into the manager's result codes. The engine
 * exists only after onInit has run, so hooks that run earlier do nothing.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import logging.Logger2;

import nortetra.core.CommandKeywords;

public class NorteTraEnrollManager extends BaseEnrollManager implements TrainingCallback {
    private EnrollEngine mEnrollEngine;

    public NorteTraEnrollManager(Context context) {
        super(context);
    }

    @Override
    void onRelease() {
        EnrollEngine enrollEngine = mEnrollEngine;
        if (enrollEngine != null) {
            enrollEngine.release();
        }
    }

    @Override
    void onReset() {
        EnrollEngine enrollEngine = mEnrollEngine;
        if (enrollEngine != null) {
            enrollEngine.reset();
        }
    }

    @Override
    public void onStateChanged(int state) {
        notifyStateChangedAsync(state);
    }

    @Override
    public void onInited(boolean success) {
        notifyInitedAsync(success);
    }

    @Override
    public void onStepEnrolled(boolean success, int resultCode) {
        if (success) {
            // A successful take reports ENROLL_STEP_RESULT_SUCCESS (1) for the step recorded when
            // enrollStep was posted.
            notifyStepEnrolledAsync(getCurrentEnrollStep(), 1);
        } else {
            notifyStepEnrolledAsync(getCurrentEnrollStep(), resultCode);
        }
    }

    @Override
    public void onTrainingDone(boolean success) {
        // true maps to TRAINING_RESULT_SUCCESS (0) and false to TRAINING_RESULT_UNKNOWN_ERROR (1).
        if (success) {
            notifyTrainingDoneAsync(0);
        } else {
            notifyTrainingDoneAsync(1);
        }
    }

    @Override
    public void onThresholdComputed(int threshold) {
        // the level of the take being recorded, shown by the step page's spectrum
        notifyStateChangedAsync(threshold);
    }

    @Override
    void onEnrollStep(int step) {
        EnrollEngine enrollEngine = mEnrollEngine;
        if (enrollEngine != null) {
            enrollEngine.enrollStep(step);
        }
    }

    @Override
    void onTraining() {
        EnrollEngine enrollEngine = mEnrollEngine;
        if (enrollEngine != null) {
            enrollEngine.train();
        }
    }

    @Override
    public int getTotalSteps() {
        // Each enrollment has five takes.
        return 5;
    }

    @Override
    void onInit(Bundle bundle) {
        mEnrollEngine = PangaeaTrainingSession.create(getContext(), this);
        String commandId = bundle.getString("command_id");
        Logger2.i("EnrollManager", "NorteTraManager KEY_COMMAND_ID: " + commandId);
        Intent intent = new Intent();
        intent.putExtra("command_keyword", bundle.getString("command_keyword", CommandKeywords.getKeyword(commandId)));
        intent.putExtra("command_udk_accuracy", bundle.getString("command_udk_accuracy", "0.0"));
        intent.putExtra("prepare_upgrade", bundle.getBoolean("prepare_upgrade", false));
        mEnrollEngine.start(getContext(), commandId, intent);
    }
}
