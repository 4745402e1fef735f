package com.miui.voicetrigger.auth;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;

import com.miui.voicetrigger.InnerCommandExt;
import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.qti.sva.controller.ExtendedSmMgr;
import com.qualcomm.qti.sva.controller.Global;
import com.qualcomm.qti.sva.data.SettingsModel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import app.audio.FileUtils;

/**
 * Reads the hot word captured with a recognition (16 kHz, mono, 16 bit), verifies its first
 * second against the sound model of the command that was recognized, and hands every block read
 * to the listener until the recording is stopped or the capture ends.
 */
public class VoiceAuthManager extends BaseVoiceAuthManager {
    private static final String TAG = "VoiceAuthManager";
    private static final int SAMPLE_RATE = 16000;
    private static final int VERIFY_BYTES = SAMPLE_RATE * 2;

    private final Context mContext;
    private volatile VoiceAuthListener mListener;
    private volatile boolean mStopped;

    public VoiceAuthManager(Context context, VoiceAuthListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @Override
    public void startVerifyVoice(SoundTrigger.RecognitionEvent recognitionEvent, Bundle bundle) {
        mStopped = false;
        CountDownLatch recording = HotWordRecorderSynchronizer.getInstance().onRecordingStarted(this::stopHotwordRecording);
        new Thread(() -> {
            record(recognitionEvent, bundle);
            HotWordRecorderSynchronizer.getInstance().onRecordingStopped(recording);
            VoiceAuthListener listener = mListener;
            if (listener != null) {
                listener.onRecordingStopped();
            }
        }, TAG).start();
    }

    @Override
    public void stopHotwordRecording() {
        mStopped = true;
    }

    @Override
    public void release() {
        mStopped = true;
        mListener = null;
    }

    private void record(SoundTrigger.RecognitionEvent event, Bundle bundle) {
        AudioRecord record = null;
        if (event != null && event.status == SoundTrigger.RECOGNITION_STATUS_SUCCESS && event.captureAvailable) {
            AudioFormat format = new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_IN_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build();
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setInternalCapturePreset(MediaRecorder.AudioSource.HOTWORD).build();
            record = new AudioRecord(attributes, format, VERIFY_BYTES, event.captureSession);
        }
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "no captured hot word: " + event);
            if (record != null) {
                record.release();
            }
            notifyDone(false);
        } else {
            record.startRecording();
            byte[] voice = new byte[VERIFY_BYTES];
            int verified = 0;
            byte[] buffer = new byte[3200];
            while (!mStopped) {
                int read = record.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    break;
                }
                notifyData(Arrays.copyOf(buffer, read));
                if (verified < VERIFY_BYTES) {
                    int n = Math.min(read, VERIFY_BYTES - verified);
                    System.arraycopy(buffer, 0, voice, verified, n);
                    verified += n;
                    if (verified == VERIFY_BYTES) {
                        notifyDone(verify(voice, verified, bundle));
                    }
                }
            }
            if (verified < VERIFY_BYTES && !mStopped) {
                notifyDone(verify(voice, verified, bundle));
            }
            record.stop();
            record.release();
        }
    }

    /** Whether the voice reaches the training confidence of the command's sound model. */
    private boolean verify(byte[] voice, int length, Bundle bundle) {
        String smName = InnerCommandExt.getCommandIDToSmModel(bundle.getString("command_id")).keyphraseOrNewSmName;
        ExtendedSmMgr smMgr = Global.getInstance().getExtendedSmMgr();
        ByteBuffer model;
        try {
            model = FileUtils.readFileToByteBuffer(smMgr.getSoundModelFullPath(smName));
        } catch (IOException e) {
            Log.e(TAG, "no sound model " + smName);
            return false;
        }
        ShortBuffer samples = ByteBuffer.wrap(voice, 0, length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int confidence = ListenSoundModel.verifyUserRecording(model, ListenSoundModel.keyphraseOf(model), samples);
        Log.d(TAG, smName + " confidence " + confidence);
        return confidence >= new SettingsModel(mContext, smName).getGlobalGMMTrainingConfidenceLevel();
    }

    private void notifyDone(boolean result) {
        VoiceAuthListener listener = mListener;
        if (listener != null) {
            listener.onVoiceAuthDone(result);
        }
    }

    private void notifyData(byte[] data) {
        VoiceAuthListener listener = mListener;
        if (listener != null) {
            listener.onOneShotVoiceData(data);
        }
    }
}
