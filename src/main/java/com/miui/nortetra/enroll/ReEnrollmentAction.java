/*
 * Re-enrolls a voiceprint from five stored takes through a MixEnrollManager. startEnroll queues
 * the takes and starts the trainer engine, and the trainer's events then drive the work. A passed
 * voiceprint check with a compatible engine version feeds the first take. Each passed audio check
 * feeds the next take or, when none remain, requests the commit, and model generation ends the
 * run. finishEnroll reports once to the caller and releases the trainer.
 */
package com.miui.nortetra.enroll;

import android.text.TextUtils;
import android.util.Log;

import com.miui.nortetra.wakeup.MixEngineVersion;

import app.audio.WavUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReEnrollmentAction {
    /**
     * Takes still to feed, consumed from the front by processNext.
     */
    private List pendingFiles;
    private String enrollId;
    private ReEnrollCallback callback;
    private MixEnrollManager trainer;
    /**
     * Feeds one queued take by reading the file, stripping the WAV header and re-registering the
     * audio; an empty read only logs, and any exception ends the run with -1.
     */
    private Runnable processNext;
    /**
     * Static, so every instance shares it. It ORs each re-registration result, so results 1 then 2
     * give 3, and startEnroll clears it.
     */
    private static int lastFlags;
    private static int lastResult;

    public ReEnrollmentAction(String keyphrase, String modelPath, String enrollId) {
        super();
        pendingFiles = new ArrayList();
        processNext = new Runnable() {
            @Override
            public void run() {
                File pcmFile = (File) pendingFiles.remove(0);
                String filePath = pcmFile.getAbsolutePath();

                try (InputStream is = new FileInputStream(filePath)) {
                    // The buffer is sized from available() and filled by a single read.
                    byte[] data = new byte[is.available()];
                    int size = is.read(data);
                    if (size > 0) {
                        byte[] audio = WavUtils.stripWavHeader(data);
                        int result = trainer.reRegisterVoicePrint(audio);
                        lastResult = result;
                        lastFlags |= result;
                    } else {
                        Log.w("MIXReEnrollmentAction", "ReEnrollAudio read fail !");
                    }
                } catch (Exception e) {
                    Log.w("MIXReEnrollmentAction", "Interrupted!");
                    Thread.currentThread().interrupt();
                    finishEnroll(-1, "");
                }
            }
        };

        this.enrollId = enrollId;
        if (trainer == null) {
            trainer = new MixEnrollManager(keyphrase, modelPath, enrollId, new ReEnrollListener());
        }
    }

    private static boolean matchTrainingPcm(File ignored, String name) {
        return name.matches("training[1-5]{1}.pcm");
    }

    private static boolean matchEnrollTrainingPcm(File ignored, String name) {
        return name.matches("enroll_training[1-5]{1}.pcm");
    }

    private static boolean matchTrainingUlPcm(File ignored, String name) {
        return name.matches("training_ul_single_xatx_[1-5]{1}.pcm");
    }

    private static boolean matchAnyPcm(File ignored, String name) {
        return name.endsWith(".pcm");
    }

    /**
     * Tries three naming schemes in order and accepts the first that matches exactly five files.
     * Otherwise it takes the first five .pcm files in listFiles order, or returns null when fewer
     * than five exist or the directory cannot be listed.
     */
    private File[] listEnrollFiles(String directory) {
        File[] enrollSet = new File(directory).listFiles(ReEnrollmentAction::matchTrainingPcm);
        if (enrollSet != null && enrollSet.length == 5) {
            return enrollSet;
        }
        enrollSet = new File(directory).listFiles(ReEnrollmentAction::matchEnrollTrainingPcm);
        if (enrollSet != null && enrollSet.length == 5) {
            return enrollSet;
        }
        enrollSet = new File(directory).listFiles(ReEnrollmentAction::matchTrainingUlPcm);
        if (enrollSet != null && enrollSet.length == 5) {
            return enrollSet;
        }
        File[] anySet = new File(directory).listFiles(ReEnrollmentAction::matchAnyPcm);
        if (anySet != null && anySet.length >= 5) {
            if (anySet.length != 5) {
                return Arrays.copyOfRange(anySet, 0, 5);
            }
            return anySet;
        }
        Log.e("MIXReEnrollmentAction", "Not get Enough enroll audio!!");
        return null;
    }

    /**
     * The callback is cleared after use so a run reports only once; the trainer is released in
     * every case.
     */
    private void finishEnroll(int resultCode, String modelPath) {
        if (callback != null) {
            callback.onFinished(resultCode, enrollId, modelPath, lastFlags);
            callback = null;
        }
        releaseTrainer();

    }

    private void releaseTrainer() {
        if (trainer != null) {
            trainer.releaseEngine();
            trainer = null;
        }
    }

    public int scoreAudio(String filePath) {
        return trainer.checkUpdate(filePath);
    }

    /**
     * Resets the static flags before queuing; an empty or missing directory finishes at once with
     * -5.
     */
    public void startEnroll(String enrollsDir, ReEnrollCallback reEnrollCallback) {
        callback = reEnrollCallback;
        lastFlags = 0;
        lastResult = 0;
        if (!TextUtils.isEmpty(enrollsDir)) {
            File[] foundEnrolls = listEnrollFiles(enrollsDir);
            if (foundEnrolls != null && foundEnrolls.length == 5) {
                pendingFiles.addAll(Arrays.asList(foundEnrolls));
            }
        }

        if (pendingFiles.size() > 0) {
            trainer.initEngine();
        } else {
            finishEnroll(-5, "");
        }

    }

    /**
     * Result codes: -5 when five takes are not found, -4 when an audio check fails, -3 when the
     * voiceprint check fails, 2 for an incompatible engine version, -1 on a read error or a failed
     * model, and 1 for a generated model.
     */
    public interface ReEnrollCallback {
        void onFinished(int resultCode, String enrollId, String modelPath, int flags);

        boolean isVersionCompatible(String engineVersion);
    }

    private class ReEnrollListener implements EnrollEventListener {
        @Override
        public void onModelGenerated(boolean success, String modelPath) {
            Log.i("MIXReEnrollmentAction", "onGenerateModel, result:" + success + ", voiceprintModelPath:" + modelPath);
            int state = success ? 1 : -1;
            finishEnroll(state, modelPath);
        }

        @Override
        public void onRetryGenerate() {
            trainer.generateModel();
        }

        @Override
        public void onAudioChecked(boolean success) {
            if (success) {
                // An empty queue means every take has been fed, so the trainer is asked to commit.
                if (pendingFiles.size() > 0) {
                    processNext.run();
                } else {
                    trainer.requestCommit();
                }
            } else {
                finishEnroll(-4, "");
            }

        }

        @Override
        public void onVoiceprintChecked(boolean success, String voicePrintPath) {
            if (success) {
                String lastEngineVersion = MixEngineVersion.getVersion();
                Log.i("MIXReEnrollmentAction", "voiceprintEngineVersion: " + lastEngineVersion);
                // A rejected version finishes with 2 before any take is fed.
                if (callback.isVersionCompatible(lastEngineVersion)) {
                    processNext.run();
                } else {
                    finishEnroll(2, "");
                }
            } else {
                finishEnroll(-3, "");
            }

        }
    }
}
