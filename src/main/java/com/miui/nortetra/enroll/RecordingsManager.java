/*
 * Records one enrollment utterance at a time and keeps up to five accepted takes in memory.
 * startTrainingRecording opens a fresh 16 kHz, 16-bit AudioRecord and starts a thread that sets up
 * VAD, then loops reading fixed-size chunks, appending them to a temporary file, running VAD and
 * feeding them to the TrainingEngine. The loop ends by reporting 1 or -2 to the VadChecker, whose
 * callback moves the temp file into a numbered trainingN.pcm and, for accepted takes, calls
 * addUserRecording to load it. The thread reads readSize, timeoutMs, recorder and trainer, so set
 * them before starting.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ShortBuffer;
import java.util.Arrays;

import app.audio.AudioUtils;
import app.audio.SoundTriggerProperties;
import app.audio.WavUtils;

import logging.Logger2;

/**
 * 训练录音管理：录音、声纹校验及录音文件保存
 */
public class RecordingsManager {

    private AudioRecord audioRecord;
    private Thread recordingThread;
    private String tempFilePath;
    /**
     * volatile because stopTrainingRecording sets it from another thread while the read loop polls
     * it.
     */
    private volatile boolean terminated;
    private int readSize;
    private int timeoutMs;
    private VadChecker recorder;
    private TrainingEngine trainer;
    private final String logTag = "RecordingsMgr";
    /**
     * Fixed at class load: 2 channels on high record level devices, else 1; both getBufferSize and
     * the AudioRecord format depend on it.
     */
    private static short channelCount;
    private static int channelMask;
    static {
        if (SoundTriggerProperties.isHighRecordLevel()) {
            channelCount = 2;
            channelMask = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            channelCount = 1;
            channelMask = AudioFormat.CHANNEL_IN_MONO;
        }
    }
    /**
     * Holds at most five take sample buffers, indexed by recordingCount.
     */
    private ShortBuffer[] buffers = new ShortBuffer[5];
    /**
     * Counts loaded takes and also names the next file, since getRecordingFilePath uses
     * recordingCount + 1.
     */
    private int recordingCount = 0;

    public RecordingsManager() {
    }

    // 在录音线程中执行校验
    private void runVerification(String commandId) {
        verifyVoicePrint(commandId);
    }

    private void recordAndVerify(String commandId) {
        long startTime = System
                .currentTimeMillis();
        // 录音先存入临时文件
        tempFilePath = ResourcePaths.getEnrollDir(commandId)
                + File.separator + "temp_recording.wav";
        // A local copy, so stopTrainingRecording nulling the field does not null it mid-loop; the
        // loop then stops through terminated or the recording state.
        AudioRecord record = audioRecord;
        try (FileOutputStream pcmRecordingOutputStream = new FileOutputStream(tempFilePath,
                false)) {
            boolean timeout = true;
            // Starts at 2 so nothing counts as a pass before the engine has seen a chunk.
            int pangaeaVoicePrintResult = 2;
            while (!terminated && record != null
                    && record.getRecordingState()
                    == AudioRecord.RECORDSTATE_RECORDING) {
                byte[] buffer = new byte[readSize];
                int readCount = record.read(buffer, 0, readSize);

                // A read of zero or less ends the take: it counts as a pass if the previous chunk
                // was accepted, otherwise it reports -2.
                if (readCount <= 0) {
                    if (pangaeaVoicePrintResult == 1) {
                        recorder.reportVadStatus(
                                1,
                                pangaeaVoicePrintResult);
                    } else {
                        recorder.reportVadStatus(
                                -2,
                                pangaeaVoicePrintResult);
                    }
                    Logger2.warn(logTag,
                            "verifyPangaeaVoicePrintData, readCount="
                                    + readCount);
                    break;
                }
                // 录音的同时，也把录音保存为文件
                pcmRecordingOutputStream.write(buffer, 0, readCount);
                long recordInterval =
                        System.currentTimeMillis() - startTime;
                // Once more than timeoutMs has elapsed, for example a chunk read at 5001 ms with
                // the 5000 ms limit, timeout is true and is also passed to the engine.
                timeout = recordInterval > timeoutMs;
                // vad检测
                recorder.vadDetect(buffer);

                // A pass from the previous chunk is reported only now, after one more chunk has
                // been read, written and run through VAD.
                if (pangaeaVoicePrintResult == 1) {
                    Logger2.warn(logTag, "pass voiceprint engine ");
                    recorder.reportVadStatus(1,
                            pangaeaVoicePrintResult);
                    break;
                }
                Logger2.debug(logTag, "verifyPangaeaVoicePrintData: commandId="
                                + commandId + ", data length=" + readSize + ", timeout="
                                + timeout + "," +
                                pangaeaVoicePrintResult);
                // Returns 1 when the engine accepted the chunk, 0 when the trainer has no engine
                // or session yet, and other states on failure.
                pangaeaVoicePrintResult = trainer
                        .feedAudio(buffer, timeout);
                // 引擎返回成功，不管是否超时，都结束录音状态，退出录音线程
                if (pangaeaVoicePrintResult != 1) {
                    // 否则，引擎返回失败，就需要判断是否超时，如果超时，也需要结束录音
                    if (timeout) {
                        Logger2.warn(logTag,
                                "verifyPangaeaVoicePrintData  timeout");
                        recorder.reportVadStatus(
                                -2,
                                pangaeaVoicePrintResult);
                        break;
                    }
                }
            }
            // Reached on every exit; if terminated or the recording state stopped the loop, no
            // status is reported to the VadChecker.
            Logger2.warn(logTag, "verifyPangaeaVoicePrintData, timeout="
                    + timeout
                    + ", mIsTerminatedRecording=" + terminated
                    + ", pangaeaVoicePrintResult="
                    + pangaeaVoicePrintResult);
        } catch (Exception e) {
            // Write or read failures are only logged, so verifyVoicePrint still releases the VAD
            // afterwards.
            Logger2.warn(logTag, "verifyPangaeaVoicePrintData error", e);
        }
    }

    /**
     * synchronized, so overlapping verification threads on one manager run one after the other.
     */
    private synchronized void verifyVoicePrint(String commandId) {
        Logger2.info(logTag,
                "verifyVoicePrintData, commandId=" + commandId);
        AudioRecord record = audioRecord;
        if (record == null) {
            Logger2.error(logTag, "cann't create mTrainingAudioRecord!");
            return;
        }

        // When VAD cannot start, the take is reported as -2 with state 2 and no audio is read.
        if (!recorder.startVad()) {
            Logger2.error(logTag,
                    "writeTrainingRecordingToTmpFile, fail start vadCheck");
            recorder.reportVadStatus(
                    -2,
                    2);
            recorder.releaseVad();
            return;
        }
        Logger2.warn(logTag, "verifyVoicePrintData, mIsTerminatedRecording="
                + terminated + ", mTrainingAudioRecord.getRecordingState()="
                + record.getRecordingState());
        recordAndVerify(commandId);
        recorder.releaseVad();
    }

    public void addUserRecording(String commandId) {
        Logger2.debug("RecordingsMgr",
                "addUserRecording: before add mRecordingCounter = " + recordingCount);

        // Only five takes fit; later calls are logged and ignored.
        if (recordingCount >= 5) {
            Logger2.error("RecordingsMgr",
                    "addUserRecording: index is out of bound");
            return;
        }

        try {
            String pcmFilePath = getRecordingFilePath(commandId);
            // recordingCount++ is evaluated before readWavSamples runs, so if reading throws the
            // count still advances and that slot stays null.
            buffers[recordingCount++] = WavUtils
                    .readWavSamples(pcmFilePath);
        } catch (Exception e) {
            Logger2.error("RecordingsMgr", "addUserRecording: error = " + e.getMessage());
        }

        Logger2.debug("RecordingsMgr",
                "addUserRecording: after add mRecordingCounter = " + recordingCount);
    }

    public int getBufferSize() {
        int minBufferSize =
                AudioRecord.getMinBufferSize(16000, channelMask, 2);
        // For mono this is 30720 / 8 * 2 = 7680 bytes and for stereo 15360, each 240 ms of 16-bit
        // audio at 16 kHz; the platform minimum wins if larger.
        int bufferSize = channelCount * 30720 / 8 * 2;
        Logger2.debug("RecordingsMgr", "startTrainingRecording: minBufferSize = "
                        + minBufferSize + " bufferSize = " + bufferSize);
        return (bufferSize < minBufferSize) ? minBufferSize : bufferSize;
    }

    public String getRecordingFilePath(String commandId) {
        // With no takes loaded this gives training1.pcm; after three it gives training4.pcm.
        String suffix =
                Integer.toString(recordingCount + 1);
        String fileName =
                ResourcePaths.getEnrollDir(commandId)
                        + File.separator + "training" + suffix + ".pcm";
        Logger2.debug("RecordingsMgr",
                "getLastUserRecordingFilePath: filePath= " + fileName);
        return fileName;
    }

    public void clearRecordings() {
        Logger2.debug("RecordingsMgr",
                "removeUserRecordings: mRecordingCounter=" + recordingCount);
        // Drops the sample buffers and resets the count, so file naming starts again at
        // training1.pcm.
        Arrays.fill(buffers, null);
        recordingCount = 0;
        buffers = new ShortBuffer[5];
    }

    @Override
    protected void finalize() throws Throwable {
        this.terminated = true;
        super.finalize();
    }

    public void moveTempRecording(String toFileName) {
        // Uses the temp path set by the last recordAndVerify; it is null before any take has run.
        AudioUtils.INSTANCE.saveTrainingRecording(tempFilePath, toFileName);
    }

    public RecordingsManager setReadSize(int size) {
        this.readSize = size;
        return this;
    }

    public RecordingsManager setTimeoutMs(int timeout) {
        this.timeoutMs = timeout;
        return this;
    }

    public RecordingsManager setTrainer(TrainingEngine engine) {
        this.trainer = engine;
        return this;
    }

    public RecordingsManager setRecorder(VadChecker checker) {
        this.recorder = checker;
        return this;
    }

    public void startTrainingRecording(String commandId) {
        Logger2.info(logTag,
                "startTrainingRecording, commandId=" + commandId);

        // A recorder left from an earlier take is stopped and released before a new one is
        // created.
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            } catch (IllegalStateException e) {
                Logger2.error(logTag, "startTrainingRecording, failed", e);
            }
        }

        int bufferSize = getBufferSize();
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the rate and channel mask match
        // getBufferSize's minimum buffer query.
        audioRecord =
                new AudioRecord(MediaRecorder.AudioSource.MIC,
                        16000, channelMask, 2, bufferSize);
        // On init failure no thread starts and nothing reaches the VadChecker, so this take gets
        // no status callback.
        if (AudioRecord.STATE_INITIALIZED != audioRecord.getState()) {
            Logger2.error(logTag, "startTrainingRecording: AudioRecord initialize failed");
            return;
        }

        ((AudioManager) AppEnvironment.getContext()
                .getSystemService(
                        Context.AUDIO_SERVICE)).setParameters(
                "mic_mode=va_enroll");
        Logger2.debug(logTag, "setParameters(\"mic_mode=va_enroll\")");
        // Cleared before the thread starts; otherwise a flag left by stopTrainingRecording would
        // end the new loop at once.
        terminated = false;
        audioRecord.startRecording();
        // Each take gets its own thread, which ends when the read loop finishes.
        recordingThread =
                new Thread(() -> RecordingsManager.this.runVerification(commandId), "training_recording_thread");
        recordingThread.start();
    }

    public void release() {
        stopTrainingRecording();
        clearRecordings();
    }

    public void stopTrainingRecording() {
        // Set first so the read loop stops even if stop or release throws; the field is nulled in
        // every case.
        terminated = true;
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (IllegalStateException e) {
                Logger2.info(logTag, "stopTrainingRecording failed", e);
            } finally {
                audioRecord = null;
            }
        }
    }

}
