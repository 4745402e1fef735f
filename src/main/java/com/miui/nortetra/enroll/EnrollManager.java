/*
 * Adapts a training session to the base enrollment flow. onInit creates a TrainingSession with
 * this object as its listener, and the base class's step, training, reset and release hooks are
 * forwarded to that session. The session reports back through the EnrollNotifyListener callbacks,
 * which become the base class's async notifications, with step results tagged by the base class's
 * current step. The hooks do nothing until onInit has run, and verifyRecording reports an unknown
 * error instead.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.miui.voicetrigger.CommandSettings;
import com.miui.voicetrigger.InnerCommandExt;
import com.miui.nortetra.enrollUpgrade.EnrollStateProvider;

public class EnrollManager extends BaseEnrollManager implements EnrollNotifyListener {
    private static final String TAG = "EnrollManager";

    private TrainingSession trainingSession;

    public EnrollManager(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Bundle extra) {
        trainingSession = new TrainingSession(getContext(), this);
        // The extra bundle must be non-null, and its "command_id" picks the sound model settings
        // passed to the session.
        String commandID = extra.getString("command_id");
        Log.d(TAG, "NorteTraManager KEY_COMMAND_ID: " + commandID);
        InnerCommandExt.QualcomSmModel soundModel = InnerCommandExt.getCommandIDToSmModel(commandID);

        Intent i = new Intent();
        i.putExtra("previous_sm_name", soundModel.pretty_keyphrase);
        i.putExtra("keyphrase_or_new_sm_name", soundModel.keyphraseOrNewSmName);
        i.putExtra("user_name", soundModel.user_name);
        // Always false here, so the session is never asked to add a user to a previous model.
        i.putExtra("is_add_user_to_previous_sm", false);
        // If the caller gave no keyword, the command's keyword from CommandSettings is used, and
        // the accuracy defaults to the string "0.0".
        i.putExtra("command_keyword", extra.getString("command_keyword", CommandSettings.getKeyWord(commandID)));
        i.putExtra("command_udk_accuracy", extra.getString("command_udk_accuracy", "0.0"));
        trainingSession.init(getContext(), commandID, soundModel, i);
    }

    @Override
    protected void onEnrollStep(int step) {
        if (null != trainingSession) {
            trainingSession.doEnrollStep(step);
        }

    }

    @Override
    public int getTotalSteps() {
        // Five steps for every command, whatever was passed to onInit.
        return 5;
    }

    @Override
    protected void onTraining() {
        if (null != trainingSession) {
            trainingSession.doTraining();
        }
    }

    @Override
    protected void onReset() {
        if (null != trainingSession) {
            trainingSession.resetSession();
        }
    }

    @Override
    protected void onRelease() {
        if (null != trainingSession) {
            trainingSession.release();
        }
    }

    @Override
    public void handleInitialedAsync(boolean suc) {
        notifyInitedAsync(suc);
    }

    @Override
    public void handleStepEnrolled(boolean suc, int resultCode) {
        // On success the session's resultCode is dropped in favour of ENROLL_STEP_RESULT_SUCCESS,
        // and on failure it is passed through unchanged.
        if (suc) {
            notifyStepEnrolledAsync(getCurrentEnrollStep(), ENROLL_STEP_RESULT_SUCCESS);
        } else {
            notifyStepEnrolledAsync(getCurrentEnrollStep(), resultCode);
        }
    }

    @Override
    public void handleTrainingDone(boolean suc) {
        if (suc) {
            notifyTrainingDoneAsync(TRAINING_RESULT_SUCCESS);
            // The stored enroll state is set to 1 only on success, so a failed training leaves the
            // previous state in place.
            EnrollStateProvider.setEnrollState(getContext(), 1);
        } else {
            notifyTrainingDoneAsync(TRAINING_RESULT_UNKNOWN_ERROR);
        }
    }

    @Override
    public void handleReset(boolean suc) {
        notifyResetAsync(suc);
    }

    @Override
    public void handleVolumeChange(int v) {
        notifyVolumeChangeAsync(v);
    }

    /**
     * Returns an empty string before onInit has created a session.
     */
    public String getKeyphrase() {
        String keyphrase = "";
        if (null != trainingSession) {
            keyphrase = trainingSession.getKeyphrase();
        }
        return keyphrase;
    }

    public final void enrollStepForUpgrade(int step) {
        // Sets the state machine's step directly, without going through onEnrollStep, and does
        // this even when there is no session.
        mEnrollStateMachine.mCurStep = step;
        if (null != trainingSession) {
            trainingSession.enterUpgrade();
        }
    }

    public final void verifyRecording() {
        if (null != trainingSession) {
            trainingSession.verifyRecording();
        } else {
            // Without a session, the caller still gets a step result, as an unknown error for the
            // current step.
            notifyStepEnrolledAsync(getCurrentEnrollStep(), ENROLL_STEP_RESULT_UNKNOWN_ERROR);
        }
    }
}
