/*
 * Runs the enrollment screen's session: start prepares a RecordingsManager and a
 * PangaeaTrainingAction, each enrollStep records one utterance on a background thread, and the VAD
 * callback turns its outcome into a saved recording and a step notification. Accepted recordings
 * advance the process-wide RecordingCounter; once it reports five, train submits a
 * TrainModelRunnable to a thread pool. reset and release tear down recording and the trainer, and
 * reset also builds a fresh trainer for the same command.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import app.audio.FutureUtils;
import app.audio.SoundTriggerProperties;
import app.audio.ThreadPoolManager;

import logging.Logger2;

/**
 * 注册页面会话处理，录音、训练等关键操作
 */
public class PangaeaTrainingSession implements EnrollEngine {
    private final static int READ_BYTE_SIZE;
    private Context context;
    private String keyphrase;
    private String commandId;
    private Future trainingTask;
    private Future recordingTask;
    /**
     * Gates onTrainingStep: set by enrollStep, cleared by reset2 and once the counter finishes, so
     * a pass after the fifth take is not counted.
     */
    private boolean isTrainingRecording = false;
    private int mode;
    private boolean terminated = false;
    private RecordingsManager recordings;
    private TrainingEngine trainer;
    private ThreadPoolExecutor executor;
    private TrainingCallback listener;

    public PangaeaTrainingSession(Context context, TrainingCallback listener) {
        this.context = context;
        this.listener = listener;
        executor = ThreadPoolManager.newTimedThreadPool();
        this.trainer = PangaeaTrainingAction.create(this.listener);
    }

    private VadChecker.VadCallback recorderCallback =
            new VadChecker.VadCallback() {
                @Override
                public void onThresholdComputed(int result) {
                    if (listener != null) {
                        listener.onThresholdComputed(result);
                    }
                }

                @Override
                public void onVadStatus(int threshold, int silenceDuration) {
                    Logger2.debug("PangaeaTrainingSession", "onStop code:" + threshold + ", result:" + silenceDuration);

                    // 将临时录音移动到本次训练的录音文件
                    String speechFileName =
                            recordings.getRecordingFilePath(commandId);
                    // The move happens before onTrainingStep because the target name uses the
                    // current count; for example after two accepted takes it goes to
                    // training3.pcm, which addUserRecording then reads, bringing the count to 3.
                    recordings.moveTempRecording(speechFileName);

                    switch (threshold) {
                        case 1:
                            // 录音通过校验，停止录音
                            recordings.stopTrainingRecording();
                            // 计入一次训练
                            onTrainingStep();
                            break;
                        case -1:
                            // 保存失败录音并通知失败
                            EnrollFileUtils.copyFailedEnrollFile(getContext(), commandId, speechFileName, "algorithm_failed");
                            if (listener != null) {
                                listener.onStepEnrolled(false, 3);
                            }
                            break;
                        case -2:
                            // 录音超时或读取失败，保存失败录音并通知失败
                            EnrollFileUtils.copyFailedEnrollFile(getContext(), commandId, speechFileName, "algorithm_failed");
                            if (listener != null) {
                                listener.onStepEnrolled(false, 2);
                            }
                            break;
                        default:
                            EnrollFileUtils.copyFailedEnrollFile(getContext(), commandId, speechFileName, "algorithm_failed");
                            // Unknown codes keep the failed copy but send no listener
                            // notification.
                            Logger2.error("PangaeaTrainingSession", "unknown status:" + threshold);
                            break;
                    }
                }
            };

    public static EnrollEngine create(Context context, TrainingCallback listener) {
        return new PangaeaTrainingSession(context, listener);
    }

    private void reset2() {
        isTrainingRecording = false;
        terminated = false;
        cancelTasks();
        recordings.clearRecordings();
        RecordingCounter.INSTANCE.reset();
    }


    @Override
    public void enrollStep(int state) {
        Logger2.debug("PangaeaTrainingSession", "enterRecording: enter");
        this.mode = state;
        isTrainingRecording = true;
        // 开始录音，设置 VAD 回调
        VadChecker recorder = new VadChecker();
        recorder.setCallback(recorderCallback);
        // 开始录
        recordings
                .setRecorder(recorder)
                .setTrainer(this.trainer)
                .setReadSize(READ_BYTE_SIZE)
                .setTimeoutMs(5000)
                .startTrainingRecording(this.commandId);
        // startTrainingRecording returns once the recording thread is launched; the outcome
        // arrives later through recorderCallback, with a 5000 ms limit.
        Logger2.debug("PangaeaTrainingSession", "startTraining: recorder.start()");
    }

    @Override
    public void start(Context context, String commandId, Intent user) {
        this.context = context;
        this.commandId = commandId;
        // recordings must exist before reset2, which clears it; start therefore has to run before
        // enrollStep, reset or release.
        this.recordings = new RecordingsManager();
        reset2();
        // Intent.getStringExtra gives null when the extra is absent.
        this.keyphrase = user.getStringExtra("command_keyword");
        trainer.setSessionInfo(commandId, this.getKeyphrase());
    }

    @Override
    public void reset() {
        reset2();
        // The old trainer releases its engine before being replaced; the new one starts with step
        // 0 and builds its own engine.
        this.trainer.commitTraining();
        this.trainer = new PangaeaTrainingAction(listener);
        this.trainer.setSessionInfo(this.commandId, this.keyphrase);
    }

    private void cancelTasks() {
        FutureUtils.cancel(recordingTask);
        FutureUtils.cancel(trainingTask);
    }

    @Override
    //在收集完model的所需的录音后，进行model的生产
    // 此时isFinished满足条件
    public void train() {
        // Below five counted takes this does nothing; the counter is shared process-wide and
        // cleared by reset2.
        boolean finish = RecordingCounter.INSTANCE.isFinished();
        Logger2.info("PangaeaTrainingSession", "doTraining: finish=" + finish);
        if (finish) {
            trainingTask = executor
                    .submit(TrainModelRunnable.create(this));
        }
    }

    public String getCommandId() {
        return commandId;
    }

    public Context getContext() {
        return context;
    }

    public TrainingCallback getListener() {
        return listener;
    }

    public RecordingsManager getRecordings() {
        return recordings;
    }

    public TrainingEngine getTrainer() {
        return trainer;
    }

    public String getKeyphrase() {
        return keyphrase;
    }

    public boolean isTerminated() {
        return terminated;
    }

    @Override
    public void release() {
        reset2();
        // Clearing the listener stops later step and threshold notifications, which all check for
        // null.
        this.listener = null;
        this.trainer.commitTraining();
        // Besides stopping the AudioRecord, this sets the terminated flag that the recording loop
        // polls.
        this.recordings.stopTrainingRecording();
    }

    public void setRecording(boolean recording) {
        isTrainingRecording = recording;
    }

    static {
        // At 16 kHz with 16-bit samples, 320 bytes is 160 mono frames and 640 bytes is 160 stereo
        // frames, so each read covers 10 ms either way; RecordingsManager picks stereo under the
        // same condition.
        if (SoundTriggerProperties.isHighRecordLevel()) {
            READ_BYTE_SIZE = 640;
        } else {
            READ_BYTE_SIZE = 320;
        }
    }

    /**
     * Each counted take increments the counter, loads the moved file into the recordings buffer
     * and reports success; the fifth closes the gate.
     */
    public void onTrainingStep() {
        if (isTrainingRecording) {
            RecordingCounter.INSTANCE.addCount(true);
            recordings.addUserRecording(commandId);
            TrainingCallback listener = getListener();
            if (listener != null) {
                listener.onStepEnrolled(true, 1);
            }
            if (RecordingCounter.INSTANCE.isFinished()) {
                setRecording(false);
            }
        }
    }

}
