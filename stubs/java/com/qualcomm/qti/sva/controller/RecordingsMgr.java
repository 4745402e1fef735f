/*
 * Stand-in for the Qualcomm SVA library's training recorder (a device library). A take is
 * recorded from the microphone (16 kHz, mono, 16 bit) and fed to the app's MiBrainController
 * until its voice-activity detection ends the take; it is then saved as a WAV file in
 * Global.PATH_TRAINING_RECORDINGS and the controller is told how recording stopped. The takes
 * that the app accepts are kept as the user's recordings for training.
 */
package com.qualcomm.qti.sva.controller;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.miui.nortetra.enroll.MiBrainController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RecordingsMgr {
    private static final String TAG = "RecordingsMgr";
    private static final int SAMPLE_RATE = 16000;
    private static final int WAV_HEADER = 44;

    private final List<ShortBuffer> mUserRecordings = new ArrayList<>();
    private MiBrainController mController;
    private volatile boolean mStopRequested;
    private Thread mRecorder;
    private String mLastRecording;
    private int mCount;

    public void setMiBrainController(MiBrainController controller) {
        mController = controller;
    }

    public synchronized void startTrainingRecording() {
        new File(Global.PATH_TRAINING_RECORDINGS).mkdirs();
        String path = Global.PATH_TRAINING_RECORDINGS + File.separator + "training" + (++mCount) + ".wav";
        MiBrainController controller = mController;
        mStopRequested = false;
        mRecorder = new Thread(() -> record(controller, path), TAG);
        mRecorder.start();
    }

    /** Ends a take that is still being recorded and waits until it is saved. */
    public void stopTrainingRecording(String path) {
        Thread recorder;
        synchronized (this) {
            recorder = mRecorder;
            mStopRequested = true;
        }
        if (recorder != null && recorder != Thread.currentThread()) {
            try {
                recorder.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized String getLastUserRecordingFilePath() {
        return mLastRecording;
    }

    public ShortBuffer readWavFile(String path) throws IOException {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        if (data.length < WAV_HEADER) {
            throw new IOException("not a WAV file: " + path);
        }
        return ByteBuffer.wrap(data, WAV_HEADER, data.length - WAV_HEADER).slice()
                .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    /** Keeps the last take as one of the user's recordings. */
    public synchronized void addUserRecording() {
        try {
            mUserRecordings.add(readWavFile(mLastRecording));
        } catch (IOException e) {
            Log.e(TAG, "addUserRecording", e);
        }
    }

    public synchronized ShortBuffer[] getUserRecordings() {
        return mUserRecordings.toArray(new ShortBuffer[0]);
    }

    public synchronized void removeUserRecordings() {
        mUserRecordings.clear();
    }

    public synchronized void removeAllTrainingRecordingFiles() {
        File[] files = new File(String.valueOf(Global.PATH_TRAINING_RECORDINGS)).listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        mLastRecording = null;
    }

    private void record(MiBrainController controller, String path) {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 3200));
        if (controller == null || record.getState() != AudioRecord.STATE_INITIALIZED || !controller.start(minBufferSize)) {
            record.release();
            if (controller != null) {
                controller.stop(MiBrainController.STOP_ERROR_RECORD_STATE_STOPPED);
            }
            return;
        }
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[3200];
        boolean failed = false;
        record.startRecording();
        while (!mStopRequested) {
            int read = record.read(buffer, 0, buffer.length);
            if (read < 0) {
                failed = true;
                break;
            }
            pcm.write(buffer, 0, read);
            if (controller.vadDetect(buffer, 0, read)) {
                break;
            }
        }
        record.stop();
        record.release();
        try {
            save(path, pcm.toByteArray());
            synchronized (this) {
                mLastRecording = path;
            }
        } catch (IOException e) {
            Log.e(TAG, "save " + path, e);
            failed = true;
        }
        controller.stop(failed ? MiBrainController.STOP_ERROR_RECORD_STATE_STOPPED : MiBrainController.STOP_NORMAL);
        controller.clear();
    }

    private static void save(String path, byte[] pcm) throws IOException {
        ByteBuffer wav = ByteBuffer.allocate(WAV_HEADER + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length).put(pcm);
        Files.write(new File(path).toPath(), wav.array());
    }
}
