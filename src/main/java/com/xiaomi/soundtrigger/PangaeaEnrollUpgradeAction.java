/*
 * Re-enrolls a wakeup phrase and its voiceprint from recorded training audio and reports progress
 * to an EnrollUpgradeActionListener. startUpgradeTask stores the context, force flag and listener,
 * then requestStart moves the work onto a ThreadPoolManager thread. That thread checks the audio
 * folder, loads the phrase and skips the run when the stored engine version already matches the
 * running one. Otherwise it starts a ReEnrollmentAction with actionListener: isVersionCompatible
 * records the engine version, and onFinished installs the new model, reports stats and ends with a
 * bit mask. The early-exit and error paths call onEnd directly; the full run gets its onEnd from
 * onFinished.
 */
package com.xiaomi.soundtrigger;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.miui.nortetra.enroll.ReEnrollmentAction;
import com.miui.nortetra.enrollUpgrade.EnrollUpgradeActionInterface;
import com.miui.nortetra.enrollUpgrade.EnrollUpgradeActionListener;
import com.miui.nortetra.wakeup.MixEngineVersion;

import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;
import nortetra.core.VendorVoiceCommand;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import stats.UpgradeStats;

import app.audio.PreferenceUtil;
import app.audio.ThreadPoolManager;
import app.audio.FileUtils;

import logging.Logger;

/**
 * Re-enrolls the wakeup and voiceprint models from the stored training audio when the engine version changes.
 */
public class PangaeaEnrollUpgradeAction implements EnrollUpgradeActionInterface {
    /**
     * Voiceprint result codes read in getVoicePrintResultMask: 0 maps to mask 8 and 20 maps to
     * mask 16.
     */
    private static final int REGISTER_FEED_RESULT_SUCCESS = 0;
    private static final int REGISTER_FEED_RESULT_WARN_REREGISTER = 20;
    private static final String TAG = "PangaeaEnrollUpgradeAction";
    /**
     * Resolved inside the training audio folder and loaded by requestStart.
     */
    private static final String WAKEUP_PHRASE_FILE_NAME = "wakeup_phrase.txt";
    /**
     * Read from the bundle key "command_id". It selects the keyword, the stored engine version and
     * every model path, and stays null if the key is missing.
     */
    private String mCommandID;
    private Context mContext;
    private boolean mForceStart;
    /**
     * Every path of requestStart and of the callbacks calls this listener without a null check, so
     * it must be set before requestStart runs.
     */
    private EnrollUpgradeActionListener mPangaeaUpgradeListener;
    private String mTrainingAudioPath;
    /**
     * Engine version stored in preferences for this command, read on the worker thread before the
     * engine is started.
     */
    private String mixEngineVersion;
    /**
     * Version reported by the engine through isVersionCompatible and forwarded in onFinished as
     * "engine_version".
     */
    private String newEngineVersion;
    /**
     * Becomes true only in onFinished, when errorCode is 1 and the output model file exists.
     */
    private boolean upgradeResult;
    private String wakeupWord;
    private FilenameFilter enrollAudioFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            // scanFile passes each entry itself as dir, so isFile tests the entry, not its parent;
            // "training_1.pcm" as a regular file passes, a folder of that name does not.
            return dir.isFile() && name.contains("training") && name.contains(".pcm");
        }
    };

    /**
     * The bundle must be non-null; the context and listener arrive later through startUpgradeTask.
     */
    public PangaeaEnrollUpgradeAction(String trainingAudioPath, Bundle bundle) {
        this.mTrainingAudioPath = trainingAudioPath;
        this.mCommandID = bundle.getString("command_id");
    }

    private ReEnrollmentAction.ReEnrollCallback actionListener = new ReEnrollmentAction.ReEnrollCallback() {
        // Maps the voiceprint result to a mask: 0 gives 8, 20 gives 16, any other value gives 4.
        private int getVoicePrintResultMask(int voicePrintResult) {
            if (voicePrintResult != REGISTER_FEED_RESULT_SUCCESS) {
                return voicePrintResult != REGISTER_FEED_RESULT_WARN_REREGISTER ? 4 : 16;
            }
            return 8;
        }

        // Maps the engine error code to a mask: 1 gives 8, 2 gives 32, any other value gives 4.
        private int getResultMask(int errorCode) {
            if (errorCode != 1) {
                return errorCode != 2 ? 4 : 32;
            }
            return 8;
        }

        @Override
        public void onFinished(int errorCode, String word, String voiceprintModelPath, int voicePrintResult) {
            Logger.info(PangaeaEnrollUpgradeAction.TAG, "onFinished errorcode: " + errorCode + ", wakeupWord: " + word + ", voiceprintModelPath: " + voiceprintModelPath + ", totalVoicePrintReEnrollResult: " + voicePrintResult);
            // Only a successful run with an existing output file touches the model. The old file
            // at slot 0 is removed before copying, and the engine's output is deleted afterwards.
            if (errorCode == 1 && FileUtils.isFileExists(voiceprintModelPath)) {
                PangaeaEnrollUpgradeAction.this.upgradeResult = true;
                String commandID = PangaeaEnrollUpgradeAction.this.mCommandID;
                String modelPath = ResourcePaths.getTempModelPath(commandID, 0);
                FileUtils.deleteFile(modelPath);
                FileUtils.copyFileByPath(voiceprintModelPath, modelPath);
                FileUtils.deleteFile(voiceprintModelPath);
                Logger.info(PangaeaEnrollUpgradeAction.TAG, "onFinished: copy " + modelPath);
            }
            // These three messages go to the listener whatever the outcome, before the stats and
            // the final mask.
            String msg = ",pangaea word:" + PangaeaEnrollUpgradeAction.this.wakeupWord;
            String msg2 = msg + ",pangaea result:" + PangaeaEnrollUpgradeAction.this.upgradeResult;
            PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onMessage("msg", msg2);
            String errorString = errorCode + "_" + voicePrintResult;
            PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onMessage("pangaea_code", errorString);
            PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onMessage("engine_version", PangaeaEnrollUpgradeAction.this.newEngineVersion);
            // Example: errorCode 1 with voicePrintResult 20 gives 8 and 16, logs "enroll improve"
            // and ends with 24. errorCode 2 gives 32, which matches none of the three stats
            // branches, so only onEnd is sent.
            int resultMask = getResultMask(errorCode);
            int voicePrintResultMask = getVoicePrintResultMask(voicePrintResult);
            if (resultMask == 8 && voicePrintResultMask == 8) {
                Logger.debug(PangaeaEnrollUpgradeAction.TAG, "onFinished: enroll success");
                UpgradeStats.trackUpgradeResult(PangaeaEnrollUpgradeAction.this.mContext, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.mixEngineVersion, PangaeaEnrollUpgradeAction.this.mixEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.newEngineVersion, PangaeaEnrollUpgradeAction.this.newEngineVersion, word, "成功", false);
            } else if (resultMask == 8 && voicePrintResultMask == 16) {
                Logger.warn(PangaeaEnrollUpgradeAction.TAG, "onFinished: enroll improve");
                UpgradeStats.trackUpgradeResult(PangaeaEnrollUpgradeAction.this.mContext, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.mixEngineVersion, PangaeaEnrollUpgradeAction.this.mixEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.newEngineVersion, PangaeaEnrollUpgradeAction.this.newEngineVersion, word, "唤醒率下降", false);
            } else if (resultMask == 4) {
                Logger.warn(PangaeaEnrollUpgradeAction.TAG, "onFinished: enroll failed");
                UpgradeStats.trackEvent(PangaeaEnrollUpgradeAction.this.mContext, "{voice_wakeup=off_" + word + "}", "update_fail", VendorVoiceCommand.getInstance().getManufacturer());
                UpgradeStats.trackUpgradeResult(PangaeaEnrollUpgradeAction.this.mContext, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.mixEngineVersion, PangaeaEnrollUpgradeAction.this.mixEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), PangaeaEnrollUpgradeAction.this.newEngineVersion, PangaeaEnrollUpgradeAction.this.newEngineVersion, word, "失败", true);
            }
            // OR-ing keeps both outcomes visible to the listener. For example, 8 and 8 give 8,
            // while 4 and 8 give 12.
            int result = resultMask | voicePrintResultMask;
            Logger.info(PangaeaEnrollUpgradeAction.TAG, "onFinished errorCodeString " + errorString + " notifyEnrollLastResult:" + result);
            PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onEnd(result);
        }

        @Override
        public boolean isVersionCompatible(String version) {
            // Stored before the comparison so onFinished can report it. onStart(0) fires on every
            // check, whether or not an upgrade follows.
            PangaeaEnrollUpgradeAction.this.newEngineVersion = version;
            PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onStart(0);
            boolean needUpgrade = true;
            // String.valueOf turns null into "null", so a null engine version matches a null
            // stored version. With forceStart set, the answer is always true.
            if (TextUtils.equals(String.valueOf(version), String.valueOf(PangaeaEnrollUpgradeAction.this.mixEngineVersion)) && !PangaeaEnrollUpgradeAction.this.mForceStart) {
                needUpgrade = false;
            }
            Logger.debug(PangaeaEnrollUpgradeAction.TAG, "onEngineVersionChecked new " + version + " " + PangaeaEnrollUpgradeAction.this.wakeupWord + " " + needUpgrade);
            Logger.debug(PangaeaEnrollUpgradeAction.TAG, "onEngineVersionChecked old " + PangaeaEnrollUpgradeAction.this.mixEngineVersion);
            return needUpgrade;
        }
    };

    /**
     * Returns at once. All validation and engine work happens on the pooled thread, and its
     * results reach the listener only.
     */
    private void requestStart() {
        String commandID = this.mCommandID;
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Precondition: the path is a folder that ResourcePaths deems to hold enough
                    // pcm files. Otherwise the IOException below ends the run with onEnd(4).
                    if (!FileUtils.isDirectoryPath(PangaeaEnrollUpgradeAction.this.mTrainingAudioPath) ||
                            !ResourcePaths.hasEnoughPcmFiles(PangaeaEnrollUpgradeAction.this.mTrainingAudioPath)) {
                        throw new IOException("There are no valid audio files in " + PangaeaEnrollUpgradeAction.this.mTrainingAudioPath);
                    }
                    com.miui.nortetra.enroll.WakeupPhraseLoader.load(PangaeaEnrollUpgradeAction.this.mContext, PangaeaEnrollUpgradeAction.this.mTrainingAudioPath + File.separator + PangaeaEnrollUpgradeAction.WAKEUP_PHRASE_FILE_NAME, PangaeaEnrollUpgradeAction.this.mCommandID);
                    String word = CommandKeywords.getKeyword(PangaeaEnrollUpgradeAction.this.mCommandID);
                    PangaeaEnrollUpgradeAction.this.mixEngineVersion = PreferenceUtil.getMixEngineVersion(PangaeaEnrollUpgradeAction.this.mContext, PangaeaEnrollUpgradeAction.this.mCommandID);
                    PangaeaEnrollUpgradeAction.this.wakeupWord = word;
                    PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onKeyPhrase(word);
                    // A skip needs no force flag and a stored version equal to the running
                    // engine's. The value 32 is the same mask getResultMask gives errorCode 2.
                    if (!PangaeaEnrollUpgradeAction.this.mForceStart && needIgnoreUpGrade(PangaeaEnrollUpgradeAction.this.mixEngineVersion, PangaeaEnrollUpgradeAction.this.mCommandID)) {
                        Logger.info(PangaeaEnrollUpgradeAction.TAG, "same engine version ,ignore upgrade .");
                        PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onEnd(32);
                        return;
                    }
                    // re-enrollment needs exactly five training recordings
                    if (PangaeaEnrollUpgradeAction.this.scanFile(new File(PangaeaEnrollUpgradeAction.this.mTrainingAudioPath), PangaeaEnrollUpgradeAction.this.enrollAudioFilter, false).size() != 5) {
                        throw new IOException("parse reEnrollAudioFile failed: not enough dst:" + PangaeaEnrollUpgradeAction.this.mTrainingAudioPath);
                    }
                    String currentCommandID = commandID;
                    // Slot 2 is the path handed to ReEnrollmentAction, while onFinished installs
                    // the finished model at slot 0.
                    String modelPath = ResourcePaths.getTempModelPath(currentCommandID, 2);
                    Logger.debug(PangaeaEnrollUpgradeAction.TAG, "MIXReEnrollmentAction wakeupEngineBin = " + ResourcePaths.getEngineModelPath(PangaeaEnrollUpgradeAction.this.mCommandID) + " voiceprintEngineBin = " + ResourcePaths.getVoiceprintEngineModelPath());

                    new ReEnrollmentAction(modelPath, currentCommandID, word).startEnroll(PangaeaEnrollUpgradeAction.this.mTrainingAudioPath, PangaeaEnrollUpgradeAction.this.actionListener);
                } catch (Exception e) {
                    Logger.exception(PangaeaEnrollUpgradeAction.TAG, "requestStart error !", e);
                    PangaeaEnrollUpgradeAction.this.mPangaeaUpgradeListener.onEnd(4);
                }
            }

            // TextUtils.equals treats two nulls as equal, so an unset stored version matches a
            // null current version.
            private boolean needIgnoreUpGrade(String oldEngineVersion, String id) {
                String currentVersion = MixEngineVersion.getVersion();
                Logger.debug(PangaeaEnrollUpgradeAction.TAG, id + " oldEngineVersion:" + oldEngineVersion + "\n current engine version:" + currentVersion);
                return TextUtils.equals(oldEngineVersion, currentVersion);
            }
        });
    }

    /**
     * Collects the paths of entries the filter accepts. A missing or unlistable folder gives an
     * empty list. With recursive set, a directory is both tested and descended into.
     */
    private ArrayList<String> scanFile(File file, FilenameFilter filenameFilter, boolean recursive) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!file.exists()) {
            return arrayList;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return arrayList;
        }
        for (File file2 : listFiles) {
            Logger.debug(TAG, "scanFile: " + file2);
            if (filenameFilter.accept(file2, file2.getName())) {
                arrayList.add(file2.getPath());
            }
            if (file2.isDirectory() && recursive) {
                arrayList.addAll(scanFile(file2, filenameFilter, true));
            }
        }
        return arrayList;
    }

    /**
     * Only clears the stored context. Callbacks arriving afterwards pass a null context to
     * UpgradeStats.
     */
    public void stopUpgradeTask() {
        this.mContext = null;
    }

    public String getExtraString(Context context) {
        return "";
    }

    /**
     * The fields must be assigned before requestStart, because the worker thread and the callbacks
     * read them.
     */
    @Override
    public void startUpgradeTask(Context context, boolean forceStart, EnrollUpgradeActionListener listener) {
        this.mContext = context;
        this.mForceStart = forceStart;
        this.mPangaeaUpgradeListener = listener;
        requestStart();
    }
}
