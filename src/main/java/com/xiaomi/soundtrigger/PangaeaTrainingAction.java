/*
 * Runs one voiceprint enrollment session for a command. initEnrollManager creates a
 * VoicePrintEnrollManager through a Handler, verifyVoicePrintData feeds it audio, and WVPCallback
 * counts accepted recordings in mStep. After five recordings, commitEnrollment commits and blocks
 * for up to three seconds until onGenerateModel copies the generated model to the command's model
 * path and sets mStep to Integer.MAX_VALUE. State changes lock on the PangaeaTrainingAction class
 * object, so all instances share one lock, which also carries the wait/notify handshake.
 * releaseEnrollManager drops pending work and the manager.
 */
package com.xiaomi.soundtrigger;

import android.os.Handler;

import com.miui.nortetra.enroll.VoicePrintEnrollManager;
import com.miui.nortetra.enroll.EnrollCallback;
import com.miui.nortetra.enroll.EnrollNotifyListener;
import com.miui.nortetra.wakeup.WakeupEngineVersion;

import voice.ModelPaths;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.FileUtils;

import logging.Logger;

public class PangaeaTrainingAction {
    private static final String TAG = "PangaeaTrainingAction";
    /**
     * Null until the posted init runs and again after release, so each use checks for null first.
     */
    VoicePrintEnrollManager enrollManager;
    private String mCommandID;
    private EnrollNotifyListener mNotifyListener;
    private String mKeyphrase;

    private String mNewSmName;
    /**
     * Counts accepted recordings: incremented on each successful enrollment, decremented on
     * removal, reset to 0 by init, and set to Integer.MAX_VALUE once a model is generated.
     */
    private volatile AtomicInteger mStep = new AtomicInteger(0);
    /**
     * Gates verifyVoicePrintData; true from initEnrollManager until releaseEnrollManager.
     */
    private volatile boolean mTraining;
    private Handler mWorkHandler;

    public PangaeaTrainingAction(EnrollNotifyListener callback) {
        this.mNotifyListener = callback;
    }

    /**
     * Slot 1 is the manager's scratch output. Any stale file there is deleted before each session,
     * and the path is returned whether or not a file was deleted.
     */
    private String removeTempModel() {
        String tempModelPath = ModelPaths.getModelPath(this.mCommandID, 1);
        File file2 = new File(tempModelPath);
        if (file2.exists() && file2.delete()) {
            Logger.debug(TAG, "removeLastTempModel over 1");
        }
        return tempModelPath;
    }

    /**
     * Slot 0 is where onGenerateModel copies the finished model.
     */
    public boolean checkModelExists() {
        return new File(ModelPaths.getModelPath(this.mCommandID, 0)).exists();
    }

    /**
     * Runs the commit only when both mStep and the manager's vector count are 5; otherwise it
     * returns at once. Example: after five accepted recordings, the commit leads to generateModel,
     * onGenerateModel(true) sets MAX_VALUE and notifies, and this returns true. A failed or
     * slower-than-3000 ms generation returns false.
     */
    public boolean commitEnrollment() {
        Logger.debug(TAG, "commitEnrollment before: " + this.mStep);
        synchronized (PangaeaTrainingAction.class) {
            try {
                if (this.enrollManager != null && this.mStep.get() == 5 && this.enrollManager.getVectorNum() == 5) {
                    Logger.debug(TAG, "commitEnrollment getVectorNum: " + this.enrollManager.getVectorNum());
                    this.enrollManager.commitEnrollment();
                    // wait releases the class monitor so onGenerateModel's synchronized notifyAll
                    // can enter. The timeout bounds the block if no notify comes.
                    PangaeaTrainingAction.class.wait(3000L);
                }
            } catch (InterruptedException e2) {
                // Restores the interrupt flag so callers still see the interruption.
                Thread.currentThread().interrupt();
                Logger.error(TAG, "commitEnrollment wait failed " + e2);
            }
            Logger.debug(TAG, "commitEnrollment after: " + this.mStep);
            return this.mStep.get() == Integer.MAX_VALUE;
        }
    }

    public int getVectorNum() {
        VoicePrintEnrollManager enrollManager = this.enrollManager;
        if (enrollManager != null) {
            return enrollManager.getVectorNum();
        }
        return 0;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. Until the posted task runs, enrollManager stays null and getVectorNum returns 0.
     */
    public void initEnrollManager(final String commandID, final String keyphrase, final String newSmName) {
        synchronized (PangaeaTrainingAction.class) {
            this.mCommandID = commandID;
            this.mKeyphrase = keyphrase;
            this.mNewSmName = newSmName;
            this.mTraining = true;
            this.mStep.set(0);
            Handler handler = new Handler();
            this.mWorkHandler = handler;
            handler.post(() -> {
                Logger.debug(TAG, "create & init commandID = " + commandID + "voiceprintEngineBin = " + ModelPaths.getVoiceprintEngineBin() + ",wakeupEngineBin = " + ModelPaths.getWakeupEngineBin(this.mCommandID) + ",newSmName = " + newSmName);
                (this.enrollManager = new VoicePrintEnrollManager(removeTempModel(), commandID, this.mKeyphrase, new WVPCallback())).init();
            });
        }
    }

    /**
     * Clearing the queued callbacks keeps an init that has not yet run from creating a manager
     * after release.
     */
    public void releaseEnrollManager() {
        synchronized (PangaeaTrainingAction.class) {
            this.mTraining = false;
            if (this.mWorkHandler != null) {
                this.mWorkHandler.removeCallbacksAndMessages(null);
            }
            if (!(this.mWorkHandler == null || this.enrollManager == null)) {
                this.enrollManager.release();
            }
            this.mWorkHandler = null;
            this.enrollManager = null;
        }
    }

    /**
     * i acts as a minimum: with mStep 3, i of 3 removes one vector and leaves 2, while i of 4 does
     * nothing. mStep drops only when the manager reports a removal.
     */
    public void removeLastVpr(int i) {
        Logger.debug(TAG, "removeLastVpr before: " + this.mStep);
        VoicePrintEnrollManager enrollManager = this.enrollManager;
        if (enrollManager != null) {
            Logger.debug(TAG, "removeLastVpr before getVectorNum: " + enrollManager.getVectorNum());
        }
        synchronized (PangaeaTrainingAction.class) {
            if (this.enrollManager == null || this.mStep.get() < i) {
                if (this.enrollManager != null) {
                    Logger.debug(TAG, "removeLastVpr after getVectorNum: " + this.enrollManager.getVectorNum());
                }
            } else {
                if (this.enrollManager.removeLastVector()) {
                    this.mStep.decrementAndGet();
                    Logger.debug(TAG, "removeLastVpr after: " + this.mStep);
                }
                if (this.enrollManager != null) {
                    Logger.debug(TAG, "removeLastVpr after getVectorNum: " + this.enrollManager.getVectorNum());
                }
            }
        }
    }

    /**
     * The comparison is exact, so after model generation mStep is MAX_VALUE and stepCheck(5)
     * returns false.
     */
    public boolean stepCheck(int step) {
        Logger.debug(TAG, "stepCheck before: " + this.mStep.get() + " " + (this.mStep.get() == step));
        synchronized (PangaeaTrainingAction.class) {
            return this.mStep.get() == step;
        }
    }

    @Override
    public String toString() {
        return "PangaeaTrainingAction{mCommandID='" + this.mCommandID + "', mKeyphrase='" + this.mKeyphrase + "', mNewSmName='" + this.mNewSmName + "', mStep=" + this.mStep + '}';
    }

    /**
     * Returns 0 without calling the engine when there is no manager or the session was released;
     * otherwise it passes on the engine's result unchanged.
     */
    public int verifyVoicePrintData(byte[] data, boolean z) {
        synchronized (PangaeaTrainingAction.class) {
            if (this.enrollManager == null || !this.mTraining) {
                return 0;
            }
            return this.enrollManager.verifyVoicePrintData(data, z);
        }
    }

    /**
     * The engine's callbacks run outside the class lock except for the notify, so mStep is changed
     * only through atomic operations.
     */
    private class WVPCallback implements EnrollCallback {
        private static final int NUM_RECORDINGS_REQUIRED = 5;

        WVPCallback() {
        }

        /**
         * Second stage of a commit: generateModel reports back through onGenerateModel.
         */
        @Override
        public void onCommitEnrollmentComplete() {
            Logger.debug(TAG, "onCommitEnrollmentComplete");
            VoicePrintEnrollManager enrollManager = PangaeaTrainingAction.this.enrollManager;
            if (enrollManager != null) {
                enrollManager.generateModel();
            }
        }

        /**
         * Only a successful enrollment advances mStep. A mismatch between mStep and the vector
         * count is only logged.
         */
        @Override
        public void onEnrollmentComplete(boolean z) {
            if (z) {
                PangaeaTrainingAction.this.mStep.incrementAndGet();
                Logger.debug(PangaeaTrainingAction.TAG, "voice print register for " + PangaeaTrainingAction.this.mStep + "/5, success!\n");
                if (PangaeaTrainingAction.this.enrollManager != null) {
                    Logger.debug(PangaeaTrainingAction.TAG, "onEnrollmentComplete getVectorNum: " + PangaeaTrainingAction.this.enrollManager.getVectorNum() + "  result:" + z);
                }
            }
            if (PangaeaTrainingAction.this.enrollManager != null && PangaeaTrainingAction.this.mStep.get() != PangaeaTrainingAction.this.enrollManager.getVectorNum()) {
                Logger.debug(PangaeaTrainingAction.TAG, "onEnrollmentComplete getVectorNum: " + PangaeaTrainingAction.this.enrollManager.getVectorNum() + " mStep " + PangaeaTrainingAction.this.mStep + " result: " + z);
            }
        }

        /**
         * On success the generated file replaces slot 0. notifyAll runs on success and on failure
         * alike, so commitEnrollment wakes early either way.
         */
        @Override
        public void onGenerateModel(boolean z, String path) {
            Logger.debug(PangaeaTrainingAction.TAG, "onGenerateModel:" + z + ", path:" + path);
            if (z) {
                String modelPath = ModelPaths.getModelPath(PangaeaTrainingAction.this.mCommandID, 0);
                FileUtils.deleteFile(modelPath);
                FileUtils.copyFileByPath(path, modelPath);
                PangaeaTrainingAction.this.mStep.set(Integer.MAX_VALUE);
            }
            synchronized (PangaeaTrainingAction.class) {
                PangaeaTrainingAction.class.notifyAll();
            }
        }

        /**
         * The listener hears only a successful init; a failed init sends nothing.
         */
        @Override
        public void onInit(boolean z, String commandID) {
            if (z && PangaeaTrainingAction.this.enrollManager != null) {
                Logger.info(PangaeaTrainingAction.TAG, "Pangaea Engine command id: " + commandID + " " + WakeupEngineVersion.getLibraryVersion());
                if (PangaeaTrainingAction.this.mNotifyListener != null) {
                    PangaeaTrainingAction.this.mNotifyListener.onInitComplete(true);
                }
            }
        }
    }
}
