/*
 * Drives one voiceprint training session on top of MixEnrollManager. setSessionInfo resets the
 * step counter and posts engine creation to a Handler on the calling thread; feedAudio then
 * forwards audio, and each accepted chunk raises step through EngineCallback. Once five chunks are
 * accepted and the engine holds five vectors, prepareTraining asks for a commit, onModelGenerated
 * copies the temporary model to its final path and marks step as done, and commitTraining releases
 * the engine. Most methods synchronize on the PangaeaTrainingAction.class monitor, shared by every
 * instance, which also carries the wait and notify between prepareTraining and onModelGenerated.
 */
package com.miui.nortetra.enroll;

import android.os.Handler;

import com.miui.nortetra.wakeup.MixEngineVersion;

import nortetra.core.ResourcePaths;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.FileUtils;

import logging.Logger2;

/**
 * 录音训练和识别处理
 */
public class PangaeaTrainingAction implements TrainingEngine {
    /**
     * True only between setSessionInfo and commitTraining; feedAudio ignores audio outside that
     * window.
     */
    private volatile boolean training = false;
    /**
     * Counts accepted audio checks from 0; Integer.MAX_VALUE is the sentinel for a generated
     * model, which prepareTraining tests for.
     */
    private volatile AtomicInteger step = new AtomicInteger(0);
    private String commandId;
    private String keyphrase;
    private final TrainingCallback listener;
    private MixEnrollManager enrollEngine;
    private Handler handler;

    public static TrainingEngine create(TrainingCallback listener) {
        return new PangaeaTrainingAction(listener);
    }

    public PangaeaTrainingAction(TrainingCallback listener) {
        this.listener = listener;
    }

    private void createEngine(String commandId) {
        Logger2.debug("PangaeaTrainingAction", "create & init commandID = " + commandId + ", key phrase=" + keyphrase + ", voiceprintEngineBin = " + ResourcePaths.getVoiceprintEngineModelPath() + ", wakeupEngineBin = " + ResourcePaths.getEngineModelPath(commandId));
        String modeFile = getTempModelPath();
        // The engine is built with the commandId field, not the parameter; the parameter only
        // appears in the log line.
        enrollEngine = new MixEnrollManager(modeFile, this.commandId, keyphrase, new EngineCallback());
        // enrollEngine is assigned before initEngine runs, so onVoiceprintChecked, called from
        // inside initEngine, sees it non-null.
        enrollEngine.initEngine();
    }

    private class EngineCallback implements EnrollEventListener {
        @Override
        // 注册模型已经生成,触发onModelGenerated
        public void onModelGenerated(boolean success, String tempModelPath) {
            Logger2.debug("PangaeaTrainingAction", "onGenerateModel:" + success + ", path:" + tempModelPath);
            // On success the index-0 model is replaced by a copy of the temporary file; on failure
            // nothing is copied, yet step is still set below, so prepareTraining returns true
            // either way.
            if (success) {
                String modelPath = ResourcePaths.getTempModelPath(commandId, 0);
                FileUtils.deleteFile(modelPath);
                FileUtils.copyFileByPath(tempModelPath, modelPath);
            }
            // 标识为完成状态
            step.set(Integer.MAX_VALUE);

            // 唤醒 prepareTraining 中的等待
            synchronized (PangaeaTrainingAction.class) {
                PangaeaTrainingAction.class.notifyAll();
            }
        }

        @Override
        // 由 requestCommit 触发，生成注册模型
        public void onRetryGenerate() {
            Logger2.debug("PangaeaTrainingAction", "onCommitEnrollmentComplete");
            if (enrollEngine != null) {
                enrollEngine.generateModel();
            }
        }

        @Override
        // 语音数据校验结束之后触发
        public void onAudioChecked(boolean result) {
            // Only a successful check advances step; for example five accepted chunks take it from
            // 0 to 5, the value prepareTraining requires.
            if (result) {
                step.incrementAndGet();
                Logger2.debug("PangaeaTrainingAction",
                        "voice print register for " + step + "/5, success!\n");
                // 这里getVectorCount实际是压入向量的个数
                if (enrollEngine != null) {
                    Logger2.debug("PangaeaTrainingAction", "onEnrollmentComplete getVectorNum: "
                            + enrollEngine.getVectorCount()
                            + "  result:" + result);
                }
            }
            // 这里getVectorCount实际是压入向量的个数
            if (enrollEngine != null) {
                // A mismatch between step and the engine's vector count is only logged here, but
                // it keeps prepareTraining from committing.
                if (step.get() != enrollEngine.getVectorCount()) {
                    Logger2.debug("PangaeaTrainingAction", "onEnrollmentComplete getVectorNum: "
                            + enrollEngine.getVectorCount()
                            + " mStep " + step + " result: " + result);
                }
            }
        }

        @Override
        // 初始化时完成状态
        public void onVoiceprintChecked(boolean result, String commandId) {
            if (!result) {
                return;
            }
            if (enrollEngine != null) {
                Logger2.info("PangaeaTrainingAction", "Pangaea Engine command id: " + commandId
                        + ", mixEngineVersion: " + MixEngineVersion.getModelVersion() + " "
                        + MixEngineVersion.getVoicePrintVersion());
                if (listener != null) {
                    listener.onInited(true);
                }
            }
        }
    }

    /**
     * Index 1 is handed to the engine as its model path; a leftover file there is removed so each
     * session starts fresh.
     */
    private String getTempModelPath() {
        String modeFile = ResourcePaths.getTempModelPath(commandId, 1);
        File file = new File(modeFile);
        if (file.exists()) {
            boolean result = file.delete();
            if (result) {
                Logger2.debug("PangaeaTrainingAction", "removeLastTempModel over 1");
            }
        }
        return modeFile;
    }

    @Override
    public void commitTraining() {
        synchronized (PangaeaTrainingAction.class) {
            this.training = false;
            // The engine is released only if setSessionInfo created a handler; the fields are
            // cleared regardless, which turns later feedAudio calls into no-ops.
            if (this.handler != null && enrollEngine != null) {
                enrollEngine.releaseEngine();
            }
            this.handler = null;
            this.enrollEngine = null;
        }
    }

    @Override
    public boolean prepareTraining() {
        //停留一段时间，等待模型生产
        Logger2.debug("PangaeaTrainingAction", "commitEnrollment before: " + step);
        // If either check below fails, no commit happens and the result is whatever step already
        // holds, normally false.
        synchronized (PangaeaTrainingAction.class) {
            try {
                // 录完5次且引擎已压入5个向量时才提交
                if (enrollEngine != null
                        && step.get() == 5
                        && enrollEngine.getVectorCount() == 5) {
                    // The commit and wait run inside the class monitor; wait releases it for up to
                    // 3000 ms, and the outcome is read from step afterwards rather than from the
                    // wake-up.
                    Logger2.debug("PangaeaTrainingAction", "commitEnrollment getVectorNum: "
                            + enrollEngine.getVectorCount());
                    //主动发起commit，在onCommitEnrollmentComplete处理
                    enrollEngine.requestCommit();
                    // 这个停留，确保模型生成，然后在onModeGenterated方法后，通知 notifyAll
                    PangaeaTrainingAction.class.wait(3000);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                Logger2.error("PangaeaTrainingAction", "commitEnrollment wait failed " + e);
            }

            Logger2.debug("PangaeaTrainingAction", "commitEnrollment after: " + step);
            // True only once onModelGenerated has set the sentinel.
            return step.get() == Integer.MAX_VALUE;
        }
    }

    @Override
    public void setSessionInfo(String commandId, String keyphrase) {
        synchronized (PangaeaTrainingAction.class) {
            this.commandId = commandId;
            this.keyphrase = keyphrase;
            training = true;
            step.set(0);
            // 每次开始新训练时，新建Handler并异步创建引擎
            handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so that thread must have one;
            // createEngine runs later on it, and feedAudio returns 0 until enrollEngine is set.
            handler.post(() -> PangaeaTrainingAction.this.createEngine(commandId));
        }
    }

    @Override
    public boolean isTrainingDone() {
        // Checks the final index-0 model file; a file left from an earlier run also counts, since
        // this class deletes it only right before copying a new model.
        String modelPath = ResourcePaths.getTempModelPath(commandId, 0);
        return new File(modelPath).exists();
    }

    @Override
    public int feedAudio(byte[] wavData, boolean timeout) {
        synchronized (PangaeaTrainingAction.class) {
            // Returns the engine's registration state, where 1 means the chunk passed; 0 means no
            // engine or no active session.
            if (enrollEngine != null && training) {
                // 每次feed语音数据时，都进行声纹注册
                return enrollEngine.registerVoicePrint(wavData, timeout);
            }
            return 0;
        }
    }

    @Override
    public String toString() {
        return "PangaeaTrainingAction{" +
                "mCommandId='" + commandId + '\'' +
                ", mKeyphrase='" + keyphrase + '\'' +
                ", mIsTraining=" + training +
                ", mStep=" + step +
                '}';
    }
}
