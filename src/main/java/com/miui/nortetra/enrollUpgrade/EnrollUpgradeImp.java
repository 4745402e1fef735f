/*
 * Runs an enrollment upgrade for one command. It first starts an upgrade task on the Pangaea
 * engine, and if that task ends in the last state it falls back to a legacy path that re-enrolls
 * the saved training audio through EnrollManager. The legacy path alternates between pool threads
 * and the handler: keyword lookup, manager init, file preparation, a version and audio check, then
 * one enrollment step per message and finally training. Both paths fill one UpgradeBeanBuilder and
 * report through UpgradeListener. Each ending goes through stopUpgradeTask, which saves the bean,
 * releases the manager and clears the context.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.miui.nortetra.enroll.BaseEnrollManager;
import com.miui.nortetra.enroll.EnrollManager;
import com.miui.nortetra.enroll.WakeupPhraseLoader;
import com.miui.voicetrigger.NorteTraFacade;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.audio.FileUtils;
import app.audio.Md5Utils;
import app.audio.PreferenceUtil;
import app.audio.ThreadPoolManager;
import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;

import logging.Logger;

/**
 * Controller to manage enroll upgrade
 */
class EnrollUpgradeImp {
    private static final String TAG = "EnrollUpgradeImp";

    /**
     * onStart gets 0 after a successful init and -1 otherwise, onStep gets a fresh bean snapshot
     * per step, and onEnd gets the final bean with its last-state detail set to the end code.
     */
    public interface UpgradeListener {
        void onStart(int resultCode);
        void onStep(int stepNum, int resultCode, BaseEnrollUpgradeBean build);
        void onEnd(BaseEnrollUpgradeBean enrollUpgradeBean);
    }

    /**
     * The legacy path uses these in order: INIT_PREPARE, INIT_OVER, LOAD_DATA_OVER, START, then
     * one ENROLL_STEP_NEXT for each later step.
     */
    private static final int MSG_INIT_PREPARE = 0;
    private static final int MSG_LOAD_DATA_OVER = 17;
    private static final int MSG_INIT_OVER = 16;
    private static final int MSG_START = 18;
    private static final int MSG_UPDATE_TIMER = 20;
    private static final int MSG_ENROLL_STEP_NEXT = 21;
    private static final int MSG_REFRESH_UI = 19;

    /**
     * When true, the run goes ahead even if the versions match, and debug timings and the audio
     * MD5 are collected into mDebugTestString.
     */
    private boolean mForceStart;
    private String mTrainingAudioPath;
    private String mCommandID;
    private String mDebugTestString = "";
    private EnrollManager mEnrollManager;
    private UpgradeListener mUpgradeListener;
    /**
     * Taken from the manager in onInitComplete; a successful step equal to this count triggers
     * training instead of another step.
     */
    private int mMaxEnrollCount;
    private Bundle mBundle;

    /**
     * Uses the Looper of the thread that constructs this object, and every legacy step apart from
     * the pooled work runs there.
     */
    private WorkHandler mHandler = new WorkHandler(this);
    private Context mContext;
    private UpgradeBeanBuilder mUpgradeBeanBuilder = new UpgradeBeanBuilder();
    /**
     * startUpgradeTask does not clear this map, so entries from an earlier run stay in later
     * beans.
     */
    private Map<String, String> mUpgradeBeanExtendMap = new HashMap<>();

    private EnrollUpgradeActionListener upgradeActionListener = new EnrollUpgradeActionListener() {
        @Override
        public void onStart(int resultCode) {
        }

        @Override
        public void onStep(int resultCode, int stepNum) {
        }

        @Override
        public void onKeyPhrase(String keyPhrase) {
            // String.valueOf turns a null phrase into the text "null" rather than storing null.
            mUpgradeBeanBuilder.setCommandPhrase(String.valueOf(keyPhrase));
        }

        @Override
        public void onMessage(String key, String value) {
            mUpgradeBeanExtendMap.put(String.valueOf(key), String.valueOf(value));
            mUpgradeBeanBuilder.setExtend(mUpgradeBeanExtendMap);
        }

        @Override
        public void onEnd(int resultCode) {
            // This must be recorded first because isLastState reads the detail that was just set.
            mUpgradeBeanBuilder.setLastStateDetail(resultCode);
            // fall back to the legacy upgrade when the pangaea task ended in the last state
            if (mUpgradeBeanBuilder.isLastState()) {
                // The legacy path keeps this builder, so the phrase and extend entries from the
                // Pangaea task stay unless they are overwritten, and no onEnd is sent yet.
                startLegacyUpgradeTask();
            } else {
                notifyOnEnd(resultCode);
                stopUpgradeTask();
            }
        }
    };
    /**
     * readyStartTime and totalStepCost measure the per-step verify time and the time spent
     * training for the debug string.
     */
    private BaseEnrollManager.EnrollListener mEnrollListener = new BaseEnrollManager.EnrollListener() {

        private long readyStartTime;
        private long totalStepCost;

        @Override
        public void onInitComplete(boolean result) {
            mMaxEnrollCount = mEnrollManager.getTotalSteps();
            Logger.d(TAG, "onInitComplete maxEnrollCount:" + mMaxEnrollCount);
            // A failed init still reports onStart(-1) first, and then ends with code 4.
            notifyOnStart(result ? 0 : -1);
            if (!result) {
                notifyOnEnd(4);
                stopUpgradeTask();
                return;
            }
            // This only queues INIT_OVER, so file preparation runs after this callback returns.
            loadData();

            readyStartTime = System.currentTimeMillis();
        }

        @Override
        public void onStepEnrolled(int step, int resultCode) {
            Logger.d(TAG, "onStepEnrolled step:" + step + " resultCode:" + resultCode);
            // Verify time is the time since the previous step. Example: ready at 0, step 1 at 900
            // gives 900, step 2 at 1500 gives 600.
            mDebugTestString += ",verify:"
                    + (System.currentTimeMillis() - readyStartTime - totalStepCost);
            totalStepCost = System.currentTimeMillis() - readyStartTime;
            switch (resultCode) {
                case 1:
                    // With 5 steps, a successful step 3 queues step 4, while a successful step 5
                    // calls train.
                    if (step < mMaxEnrollCount) {
                        requestEnrollStepNext(step + 1, 0);
                    } else {
                        mEnrollManager.train();
                    }

                    // Sets bit step-1. After steps 1 to 3 succeed, the detail is 0b111, which is
                    // 7.
                    int stepDetail = mUpgradeBeanBuilder.build().getStepDetail() | (1 << (step - 1));
                    mUpgradeBeanBuilder.setStepDetail(stepDetail);

                    notifyOnStep(step, resultCode);
                    break;
                // Code 102 is ignored: nothing is reported and no next step is queued from here.
                case 102:
                    break;
                // Any other code reports the step, then ends the run with code 4.
                default:
                    notifyOnStep(step, resultCode);
                    notifyOnEnd(4);
                    stopUpgradeTask();
                    break;

            }
        }

        @Override
        public void onTrainingDone(int resultCode) {
            Logger.d(TAG, "onTrainingDone resultCode:" + resultCode);

            int lastState;
            if (resultCode == 0) {
                // The upgrade time is only stamped when training returns 0.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss",
                        Locale.CHINA);
                String upgrade_date = sdf.format(new Date(System.currentTimeMillis()));
                mUpgradeBeanBuilder.setLastUpgradeTime(upgrade_date);
                lastState = 8;
            } else {
                lastState = 4;
            }
            if (mForceStart) {
                mDebugTestString += ",code:" + resultCode;
                // This is the time since the last step finished, which is the training time.
                mDebugTestString += ",create_sound_model:"
                        + (System.currentTimeMillis() - readyStartTime - totalStepCost);
                mDebugTestString += ",total_cost:" + (System.currentTimeMillis() - readyStartTime);
                Logger.d(TAG, "onTrainingDone result :" + EnrollUpgradeImp.this.toString());
                FileUtils.saveFile(mContext.getFilesDir() + File.separator + "upgradeImpDebug.txt",
                        mDebugTestString, true);
            }
            // The run ends with 8 when training returns 0 and with 4 otherwise.
            notifyOnEnd(lastState);
            stopUpgradeTask();
        }

        @Override
        public void onReset(boolean resultCode) {
            Logger.d(TAG, "onReset resultCode:" + resultCode);
            notifyOnEnd(4);
            stopUpgradeTask();
        }

        @Override
        public void onVolumeChange(int volume) {
        }
    };

    /**
     * The bundle must not be null, because command_id is read from it at once. The application
     * context is kept so that the caller's context is not held.
     */
    EnrollUpgradeImp(String trainingData, Bundle bundle,
            Context context) {
        mContext = context.getApplicationContext();
        mTrainingAudioPath = trainingData;
        mBundle = bundle;
        mCommandID = bundle.getString("command_id");
    }

    /**
     * Returns the stored upgrade info as text, or an empty string if any exception is thrown.
     */
    String getExtraString(Context context) {
        try {
            return PreferenceUtil.queryEnrollUpgradeInfo(context, this.mCommandID).toString();
        } catch (Exception e) {
            Logger.e(TAG, "getExtraString failed", e);
            return "";
        }
    }

    /**
     * A fresh builder is made for each run, and the Pangaea task always goes first.
     */
    void startUpgradeTask(boolean force, UpgradeListener listener) {
        this.mForceStart = force;
        this.mUpgradeListener = listener;
        mUpgradeBeanBuilder = new UpgradeBeanBuilder();
        mUpgradeBeanBuilder.setCommandID(mCommandID);

        startPangaeaUpgradeTask();
    }

    /**
     * The listener is cleared first so that no callback fires after the end. The save is skipped
     * if the context was already cleared by an earlier stop.
     */
    void stopUpgradeTask() {
        mUpgradeListener = null;
        if (mContext != null) {
            PreferenceUtil.saveUpgradeInfo(mContext, mCommandID, mUpgradeBeanBuilder.build());
        }
        releaseEnrollManager();

        // With the context gone, startLegacyUpgradeTask returns early and needUpgrade returns
        // false.
        mContext = null;
    }

    private void startLegacyUpgradeTask() {
        Logger.i(TAG, "startLegacyUpgradeTask");
        if (mContext == null) {
            Logger.w(TAG, "startLegacyUpgradeTask: failed. context is null.");
            return;
        }
        initEnrollManagerWrapper();
    }

    /**
     * Results come back only through upgradeActionListener.
     */
    private void startPangaeaUpgradeTask() {
        boolean apdateForce = mForceStart;

        h0.PangaeaEngine pangaeaEngine = h0.PangaeaManager.getInstance().getEngine();
        pangaeaEngine.createUpgradeTask(mTrainingAudioPath, mBundle)
            .startUpgradeTask(mContext, apdateForce, upgradeActionListener);
    }

    private void initEnrollManagerWrapper() {
        // The lookups run on a pool thread, and the settings are posted so that initEnrollManager
        // runs on the handler's thread.
        ThreadPoolManager.execute(() -> {
            String keyPhrase = CommandKeywords.getKeyword(mCommandID);
            String udkAccuracy = PreferenceUtil.getUdkAccuracy(mContext);
            Bundle setting = new Bundle();
            setting.putString("keyWord", keyPhrase);
            setting.putString("udkAccuracy", udkAccuracy);

            mUpgradeBeanBuilder.setCommandPhrase(keyPhrase);
            mUpgradeBeanBuilder.setPreVersion(PreferenceUtil.queryEnrollUpgradeInfo(mContext, mCommandID).getVersion());
            mUpgradeBeanBuilder.setOldEngineVersion(PreferenceUtil
                .getMixEngineVersion(mContext, mCommandID));

            // Removing the pending message before sending keeps at most one INIT_PREPARE queued;
            // the same pattern is used for the other steps.
            mHandler.removeMessages(MSG_INIT_PREPARE);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_INIT_PREPARE, 0, 0, setting));
        });

    }

    /**
     * A weak reference lets queued messages avoid holding the controller. Once it has been
     * collected, each message is dropped.
     */
    private static final class WorkHandler extends Handler {
        WeakReference<EnrollUpgradeImp> mMainActivityWeakReference;

        private WorkHandler(EnrollUpgradeImp enrollUpgradeImp) {
            mMainActivityWeakReference = new WeakReference<>(enrollUpgradeImp);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EnrollUpgradeImp controller = mMainActivityWeakReference.get();
            switch (msg.what) {
                case MSG_INIT_PREPARE:
                    if (controller != null)
                        controller.initEnrollManager(controller.mContext, (Bundle) msg.obj);
                    break;
                case MSG_INIT_OVER:
                    if (controller != null) {
                        controller.prepareUpgradeFiles();
                    }
                    break;
                case MSG_LOAD_DATA_OVER:
                    if (controller != null)
                        controller.requestStart();
                    break;
                case MSG_START:
                    if (controller != null)
                        controller.enrollStepNext(1);
                    break;
                case MSG_ENROLL_STEP_NEXT:
                    if (controller != null)
                        controller.enrollStepNext(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A missing keyword or accuracy is passed as an empty string, and prepare_upgrade marks this
     * init as an upgrade rather than a new enrollment.
     */
    private void initEnrollManager(Context context, Bundle setting) {
        mEnrollManager = new EnrollManager(context);
        Bundle params = new Bundle();
        params.putString("command_id", mCommandID);
        params.putString("command_keyword",
                setting.getString("keyWord", ""));
        params.putString("command_udk_accuracy",
                setting.getString("udkAccuracy", ""));
        params.putBoolean("prepare_upgrade", true);
        mEnrollManager.init(mEnrollListener, params);
    }

    private void loadData() {
        mHandler.removeMessages(MSG_INIT_OVER);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_INIT_OVER, 0, 0));
    }

    /**
     * The MD5 of the training audio is computed off the handler thread, and only in forced runs;
     * LOAD_DATA_OVER is then posted back.
     */
    private void prepareUpgradeFiles() {
        ThreadPoolManager.execute(() -> {
            if (mForceStart) {
                mDebugTestString += Md5Utils.fileMd5(new File(mTrainingAudioPath)).toLowerCase();
            }
            mHandler.removeMessages(MSG_LOAD_DATA_OVER);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DATA_OVER, 0, 0));
        });
    }

    private void releaseEnrollManager() {
        if (mEnrollManager != null) {
            mEnrollManager.release();
        }
    }

    /**
     * Returns false without a manager or a context. Otherwise it loads the wakeup phrase file and
     * then compares the stored version with the model version; two nulls count as equal.
     */
    private boolean needUpgrade() {
        if (mEnrollManager == null || mContext == null) {
            return false;
        }
        String localVersion;
        String bspVersion;

        WakeupPhraseLoader.load(mContext,
                ResourcePaths.getEnrollDir(mCommandID)
                        + File.separator + "wakeup_phrase.txt", mCommandID);

        localVersion = PreferenceUtil.queryEnrollUpgradeInfo(mContext, mCommandID).getVersion();
        bspVersion = NorteTraFacade.getInstance().getModelVersion(mCommandID);
        Logger.v(TAG, "localVersion:" + localVersion
                + " bspVersion:" + bspVersion);
        return !TextUtils.equals(localVersion, bspVersion);
    }

    /**
     * Needs every file from training1.pcm to training5.pcm in the enroll directory, and returns
     * false at the first one that is missing. The count is fixed at 5 and does not depend on
     * mMaxEnrollCount.
     */
    private boolean checkRawAudioExist() {
        for (int index = 1; index <= 5; index++) {
            String path = ResourcePaths.getEnrollDir(mCommandID)
                    + File.separator + "training" + Integer.toString(index) + ".pcm";
            File file = new File(path);
            if (!file.exists()) {
                Logger.w(TAG, "checkRawAudioExist false: " + path);
                return false;
            }
        }
        return true;
    }

    private void enrollStepNext(int index) {
        Logger.d(TAG, "enrollStepNext: " + index);
        if (mEnrollManager == null) {
            return;
        }
        mEnrollManager.enrollStepForUpgrade(index);
    }

    private void requestStart() {
        boolean needUpgrade = needUpgrade();
        boolean needRetrain = checkRawAudioExist();
        // Starts only if a manager exists, the versions differ or the run is forced, and the audio
        // exists. Example: a forced run with audio missing ends with code 4, while an unforced run
        // whose versions match ends with 32.
        if (mEnrollManager != null && (needUpgrade || mForceStart)
            && needRetrain) {
            mHandler.removeMessages(MSG_START);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_START, 0, 0));
            // The target version is recorded when enrollment starts, not when it succeeds.
            mUpgradeBeanBuilder.setVersion(NorteTraFacade.getInstance().getModelVersion(mCommandID));
        } else {
            int resultCode;
            if (!needUpgrade && !mForceStart) {
                resultCode = 32;
            } else {
                resultCode = 4;
            }
            Logger.e(TAG, "notifyOnEnd code:" + resultCode);
            notifyOnEnd(resultCode);
            stopUpgradeTask();
        }
    }

    private void notifyOnStart(int result) {
        if (this.mUpgradeListener != null) {
            this.mUpgradeListener.onStart(result);
        }
        Logger.i(TAG, "enroll upgrade start: " + result);
        Logger.i(TAG, "enroll upgrade keyphrase: "
                + (mEnrollManager == null ? "" : NorteTraFacade.getInstance().getModelVersion(mCommandID)));
    }

    /**
     * build() makes a new snapshot for each call, so each listener call sees the step detail as it
     * is at that moment.
     */
    private void notifyOnStep(int stepNum, int stepResult) {
        if (mUpgradeListener != null) {
            mUpgradeListener.onStep(stepNum, stepResult, mUpgradeBeanBuilder.build());
        }
        Logger.i(TAG, "enroll upgrade step " + stepNum + " " + stepResult);
    }

    private void notifyOnEnd(int result) {
        // Set before build so that the bean passed to onEnd carries the end code.
        mUpgradeBeanBuilder.setLastStateDetail(result);
        if (mUpgradeListener != null) {
            mUpgradeListener.onEnd(mUpgradeBeanBuilder.build());
        }
        Logger.i(TAG, "enroll upgrade end: " + result);
    }

    private void requestEnrollStepNext(int index, long duration) {
        // A delay of zero or less first drops any pending step message; delayed sends leave
        // earlier ones queued.
        if (duration <= 0) {
            mHandler.removeMessages(MSG_ENROLL_STEP_NEXT);
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_ENROLL_STEP_NEXT, index, 0),
                duration);
    }

    /**
     * Logged in forced runs after training, which includes the debug trace.
     */
    @Override
    public String toString() {
        return "EnrollUpgradeImp{" +
                "mCommandID='" + mCommandID + '\'' +
                ", mTrainingAudioPath='" + mTrainingAudioPath + '\'' +
                ", mForceStart=" + mForceStart +
                ", mDebugTestString='" + mDebugTestString + '\'' +
                ", mMaxEnrollCount=" + mMaxEnrollCount +
                '}';
    }

}
