/*
 * Trains the model for a PangaeaTrainingSession and reports the outcome to the session's listener.
 * The session is held weakly. run prepares and commits training unless the session is terminated,
 * and every path ends in finishTraining. finishTraining releases the recordings and decides the
 * result; on success it also stores the engine version and uploads the enrollment folder.
 */
package com.miui.nortetra.enroll;

import java.lang.ref.WeakReference;

import app.audio.PreferenceUtil;

import com.miui.nortetra.wakeup.MixEngineVersion;

import logging.Logger2;

public class TrainModelRunnable implements Runnable {
    WeakReference enrollRef;
    /**
     * -1 means failure; only isTrainingDone on a live, unterminated session turns it into 0.
     */
    private int trainResult = -1;

    private TrainModelRunnable(PangaeaTrainingSession enrollTraining) {
        enrollRef = new WeakReference(enrollTraining);
    }

    public static TrainModelRunnable create(PangaeaTrainingSession enrollTraining) {
        return new TrainModelRunnable(enrollTraining);
    }

    private void finishTraining() {
        Logger2.v("TrainModelRunnable", "TrainModelTask:onPostExecute: result = " + trainResult);
        PangaeaTrainingSession enrollTraining = (PangaeaTrainingSession) enrollRef.get();
        // A collected session gets no callback at all.
        if (enrollTraining == null) {
            Logger2.e("TrainModelRunnable", "TrainModelTask: err");
            return;
        }
        enrollTraining.getRecordings().release();
        // A terminated session keeps -1 and is reported as failed.
        if (!enrollTraining.isTerminated()) {
            trainResult = enrollTraining.getTrainer().isTrainingDone() ? 0 : -1;
            Logger2.e("TrainModelRunnable", "TrainModelTask: err mTrainResult " + trainResult);
        }
        boolean trained = trainResult == 0;
        if (trained) {
            PreferenceUtil.setMixEngineVersion(enrollTraining.getContext(),
                    enrollTraining.getCommandId(),
                    MixEngineVersion.getVersion());

            // The keyphrase is passed on as the upload's key.
            EnrollFileUtils.zipEnrollFolder(enrollTraining.getCommandId(), enrollTraining.getKeyphrase());
        }
        TrainingCallback listener = enrollTraining.getListener();
        if (listener != null) {
            listener.onTrainingDone(trained);
        }
    }

    @Override
    public void run() {
        // Reset so that a rerun does not carry over an earlier success.
        trainResult = -1;
        PangaeaTrainingSession enrollTraining = (PangaeaTrainingSession) enrollRef.get();
        if (enrollTraining == null) {
            Logger2.e("TrainModelRunnable", "CreateSmTask: err");
            finishTraining();
            return;
        }
        TrainingEngine trainer = enrollTraining.getTrainer();
        if (trainer == null) {
            finishTraining();
            return;
        }
        if (!enrollTraining.isTerminated()) {
            // A failed prepare skips commitTraining and is reported as a failure.
            if (!trainer.prepareTraining()) {
                Logger2.e("TrainModelRunnable", "pangaeaTrainingAction commit failed ");
                finishTraining();
                return;
            }
            trainer.commitTraining();
        }
        finishTraining();
    }
}
