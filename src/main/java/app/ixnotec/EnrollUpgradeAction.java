/*
 * Re-enrolls a wakeup voiceprint model from recorded training audio when the wakeup engine version
 * has changed, and reports the outcome through an EnrollListener. start stores the context, force
 * flag and listener, then calls startRequest. On a pool thread, startRequest checks the audio
 * folder and the stored engine version, then hands the folder to ReEnrollmentAction together with
 * enrollCallback. The callback records the target engine version and decides whether to proceed.
 * When enrollment finishes, it moves any produced model into the command's temp model path, saves
 * the new version and reports combined status flags. start must be called first, because the
 * worker reads context, force and listener, which only start sets.
 */
package app.ixnotec;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.miui.nortetra.enroll.ReEnrollmentAction;
import com.miui.nortetra.wakeup.MixEngineVersion;

import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;
import nortetra.core.VendorVoiceCommand;

import app.audio.PreferenceUtil;
import app.audio.FileUtils;
import app.audio.ThreadPoolManager;

import logging.Logger2;

import stats.UpgradeStats;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

public class EnrollUpgradeAction implements UpgradeAction {
    private static final String TAG = "PangaeaEnrollUpgradeAction";
    /**
     * Set once a model has been moved into place; it feeds the "pangaea result" part of the stats
     * message.
     */
    private boolean copied;
    private Context context;
    /**
     * Target engine version reported by isVersionCompatible; it is saved to preferences and stats
     * after a successful enroll.
     */
    private String engineVersion;
    private boolean force;
    private String audioDir;
    private String commandId;
    private EnrollListener listener;
    /**
     * Version last saved for this command, read on the worker thread before enrolling.
     */
    private String oldEngineVersion;
    private String wakeupWord;
    /**
     * Accepts only regular files whose names contain both "training" and ".pcm"; startRequest
     * needs exactly five such files in the top level of audioDir.
     */
    private FilenameFilter pcmFilter = new FilenameFilter() {
        @Override // java.io.FilenameFilter
        public boolean accept(File file, String name) {
            return file.isFile() && name.contains("training") && name.contains(".pcm");
        }
    };
    private ReEnrollmentAction.ReEnrollCallback enrollCallback = new ReEnrollmentAction.ReEnrollCallback() {

        // Proceeds when the target version differs from the stored one or force is set.
        // String.valueOf turns null into "null", so a missing stored version against a non-null
        // target counts as different. For example, stored "3" with target "4" gives true, while
        // both "4" gives false unless force is set.
        @Override // com.miui.nortetra.enroll.ReEnrollmentAction.ReEnrollCallback
        public boolean isVersionCompatible(String targetWakeupEngineVersion) {
            EnrollUpgradeAction.this.engineVersion = targetWakeupEngineVersion;
            EnrollUpgradeAction.this.listener.setState(0);
            boolean result = !TextUtils.equals(String.valueOf(targetWakeupEngineVersion), String.valueOf(EnrollUpgradeAction.this.oldEngineVersion)) || EnrollUpgradeAction.this.force;
            Logger2.debug(EnrollUpgradeAction.TAG, "onEngineVersionChecked new " + targetWakeupEngineVersion + " " + EnrollUpgradeAction.this.wakeupWord + " " + result);
            Logger2.debug(EnrollUpgradeAction.TAG, "onEngineVersionChecked old " + EnrollUpgradeAction.this.oldEngineVersion);
            return result;
        }

        // Only errorcode 1 with an existing model file counts as a produced model: it replaces the
        // slot-0 temp model for the command, deletes the source and stores engineVersion so later
        // runs compare against it. Stats and the listener result are sent in every case.
        @Override // com.miui.nortetra.enroll.ReEnrollmentAction.ReEnrollCallback
        public void onFinished(int errorcode, String wakeupWord, String voiceprintModelPath, int totalVoicePrintReEnrollResult) {
            Logger2.info(EnrollUpgradeAction.TAG, "onFinished errorcode: " + errorcode + ", wakeupWord: " + wakeupWord + ", voiceprintModelPath: " + voiceprintModelPath + ", totalVoicePrintReEnrollResult: " + totalVoicePrintReEnrollResult);
            if (errorcode == 1 && FileUtils.isFileExists(voiceprintModelPath)) {
                EnrollUpgradeAction.this.copied = true;
                String tempModelPath = ResourcePaths.getTempModelPath(EnrollUpgradeAction.this.commandId, 0);
                // The old temp model is deleted first so the copy lands on an empty target, and
                // the source is removed only after copying.
                FileUtils.deleteFile(tempModelPath);
                FileUtils.copyFileByPath(voiceprintModelPath, tempModelPath);
                FileUtils.deleteFile(voiceprintModelPath);
                PreferenceUtil.setMixEngineVersion(EnrollUpgradeAction.this.context, EnrollUpgradeAction.this.commandId, EnrollUpgradeAction.this.engineVersion);
                Logger2.info(EnrollUpgradeAction.TAG, "onFinished: copy " + tempModelPath);
            }
            String msg = ",pangaea word:" + EnrollUpgradeAction.this.wakeupWord + ",pangaea result:" + EnrollUpgradeAction.this.copied;
            EnrollUpgradeAction.this.listener.putStat("msg", msg);
            // Raw codes are joined for stats; for example, errorcode 2 with total 20 gives "2_20".
            String errorCodeString = errorcode + "_" + totalVoicePrintReEnrollResult;
            EnrollUpgradeAction.this.listener.putStat("pangaea_code", errorCodeString);
            EnrollUpgradeAction.this.listener.putStat("engine_version", EnrollUpgradeAction.this.engineVersion);
            int statusCode = mapErrorCode(errorcode);
            int resultCode = mapTotalResult(totalVoicePrintReEnrollResult);
            // Upgrade tracking uses this callback's wakeupWord argument, while msg uses the field
            // set on the worker thread. Mapped status 32 (errorcode 2) matches none of these
            // branches, so it is not tracked, but it still reaches the listener.
            if (statusCode == 8 && resultCode == 8) {
                Logger2.debug(EnrollUpgradeAction.TAG, "onFinished: enroll success");
                UpgradeStats.trackUpgradeResult(EnrollUpgradeAction.this.context, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.oldEngineVersion, EnrollUpgradeAction.this.oldEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.engineVersion, EnrollUpgradeAction.this.engineVersion, wakeupWord, "成功", false);
            } else if (statusCode == 8 && resultCode == 16) {
                Logger2.warn(EnrollUpgradeAction.TAG, "onFinished: enroll improve");
                UpgradeStats.trackUpgradeResult(EnrollUpgradeAction.this.context, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.oldEngineVersion, EnrollUpgradeAction.this.oldEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.engineVersion, EnrollUpgradeAction.this.engineVersion, wakeupWord, "唤醒率下降", false);
            } else if (statusCode == 4) {
                Logger2.warn(EnrollUpgradeAction.TAG, "onFinished: enroll failed");
                UpgradeStats.trackEvent(EnrollUpgradeAction.this.context, "{voice_wakeup=off_" + wakeupWord + "}", "update_fail", VendorVoiceCommand.getInstance().getManufacturer());
                UpgradeStats.trackUpgradeResult(EnrollUpgradeAction.this.context, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.oldEngineVersion, EnrollUpgradeAction.this.oldEngineVersion, VendorVoiceCommand.getInstance().getManufacturer(), EnrollUpgradeAction.this.engineVersion, EnrollUpgradeAction.this.engineVersion, wakeupWord, "失败", true);
            }
            // Both codes are bit flags, so the combined result keeps them apart
            int notifyEnrollLastResult = statusCode | resultCode;
            // Example: errorcode 1 with total 20 maps to 8 and 16 and is sent as 24; errorcode 5
            // with total 0 gives 4 | 8 = 12.
            Logger2.info(EnrollUpgradeAction.TAG, "onFinished errorCodeString " + errorCodeString + " notifyEnrollLastResult:" + notifyEnrollLastResult);
            EnrollUpgradeAction.this.listener.onResult(notifyEnrollLastResult);
        }

        // Maps the enroll error code: 1 becomes 8, 2 becomes 32, and any other value becomes 4.
        private int mapErrorCode(int errorCode) {
            if (errorCode == 1) {
                return 8;
            }
            if (errorCode != 2) {
                return 4;
            }
            return 32;
        }

        // Maps the total voiceprint result: 0 becomes 8, 20 becomes 16, and any other value
        // becomes 4.
        private int mapTotalResult(int totalResult) {
            if (totalResult == 0) {
                return 8;
            }
            if (totalResult != 20) {
                return 4;
            }
            return 16;
        }
    };

    /**
     * Only command_id is read from cfgs; path is the folder of recorded training audio.
     */
    public EnrollUpgradeAction(String path, Bundle cfgs) {
        this.audioDir = path;
        this.commandId = cfgs.getString("command_id");
    }

    /**
     * Runs the checks on a ThreadPoolManager thread, so the listener may be called off the
     * caller's thread. Any exception inside, including the IOExceptions thrown for bad audio, ends
     * in onResult(4).
     */
    private void startRequest() {
        String countId = this.commandId;
        ThreadPoolManager.execute(new Runnable() {

            // Compares the stored version with the version MixEngineVersion reports now;
            // TextUtils.equals treats two nulls as equal.
            private boolean isSameVersion(String oldEngineVersion, String commandId) {
                String curEngineVersion = MixEngineVersion.getVersion();
                Logger2.debug(EnrollUpgradeAction.TAG, commandId + " oldEngineVersion:" + oldEngineVersion + "\n current engine version:" + curEngineVersion);
                return TextUtils.equals(oldEngineVersion, curEngineVersion);
            }

            @Override
            public void run() {
                try {
                    if (!FileUtils.isDirectoryPath(EnrollUpgradeAction.this.audioDir) || !ResourcePaths.hasEnoughPcmFiles(EnrollUpgradeAction.this.audioDir)) {
                        throw new IOException("There are no valid audio files in " + EnrollUpgradeAction.this.audioDir);
                    }
                    String wakeupWord = CommandKeywords.getKeyword(EnrollUpgradeAction.this.commandId);
                    EnrollUpgradeAction.this.oldEngineVersion = PreferenceUtil.getMixEngineVersion(EnrollUpgradeAction.this.context, EnrollUpgradeAction.this.commandId);
                    EnrollUpgradeAction.this.wakeupWord = wakeupWord;
                    EnrollUpgradeAction.this.listener.setWakeupWord(wakeupWord);
                    // Unless forced, a stored version matching the current engine skips enrollment
                    // and reports 32, the same value mapErrorCode gives for errorcode 2.
                    if (!EnrollUpgradeAction.this.force && isSameVersion(EnrollUpgradeAction.this.oldEngineVersion, EnrollUpgradeAction.this.commandId)) {
                        Logger2.info(EnrollUpgradeAction.TAG, "same engine version ,ignore upgrade .");
                        EnrollUpgradeAction.this.listener.onResult(32);
                        return;
                    }
                    // isDiff false keeps the scan to the top level. Any count other than exactly
                    // five training files aborts, so six fails just as four does.
                    if (scanFiles(new File(EnrollUpgradeAction.this.audioDir), EnrollUpgradeAction.this.pcmFilter, false).size() != 5) {
                        throw new IOException("parse reEnrollAudioFile failed: not enough dst:" + EnrollUpgradeAction.this.audioDir);
                    }
                    // countId holds the same commandId. Slot 2 of the temp path is the wakeup
                    // model path given to ReEnrollmentAction, separate from the slot 0 that
                    // onFinished writes.
                    String tmpWukeup = ResourcePaths.getTempModelPath(countId, 2);
                    Logger2.debug(EnrollUpgradeAction.TAG, "MIXReEnrollmentAction wakeupEngineBin = " + ResourcePaths.getEngineModelPath(EnrollUpgradeAction.this.commandId) + " voiceprintEngineBin = " + ResourcePaths.getVoiceprintEngineModelPath());
                    new ReEnrollmentAction(tmpWukeup, countId, wakeupWord).startEnroll(EnrollUpgradeAction.this.audioDir, EnrollUpgradeAction.this.enrollCallback);
                } catch (Exception e) {
                    Logger2.error(EnrollUpgradeAction.TAG, "requestStart error !", e);
                    EnrollUpgradeAction.this.listener.onResult(4);
                }
            }
        });
    }

    /**
     * Collects the paths of entries the filter accepts, and with isDiff true also descends into
     * subfolders. A missing folder, or one whose listFiles returns null, gives an empty list.
     */
    private ArrayList scanFiles(File file, FilenameFilter filter, boolean isDiff) {
        ArrayList<String> ret = new ArrayList<>();
        if (!file.exists()) {
            return ret;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return ret;
        }
        for (File ff : files) {
            Logger2.debug(EnrollUpgradeAction.TAG, "scanFile: " + ff);
            if (filter.accept(ff, ff.getName())) {
                ret.add(ff.getPath());
            }
            if (ff.isDirectory() && isDiff) {
                ret.addAll(scanFiles(ff, filter, true));
            }
        }
        return ret;
    }

    @Override
    public void start(Context context, boolean ignoreCompatible, EnrollListener callback) {
        this.context = context;
        this.force = ignoreCompatible;
        this.listener = callback;
        startRequest();
    }
}
