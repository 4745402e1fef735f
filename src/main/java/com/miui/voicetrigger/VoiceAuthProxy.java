/*
 * Runs one voice-verification session after a sound-trigger event and streams its audio to an
 * OutputStream. createAuthManager starts a VoiceAuthManager, and that manager's listener drives
 * the rest. Each one-shot audio chunk goes to DataHandler on its own HandlerThread, which writes
 * it to the stream, while MsgHandler on the creating thread enforces two timeouts that both call
 * stopVoiceAuth. A successful verification on a provisioned device with a supported user launches
 * the voice assistant, and a failed one stops recording. When recording stops, releaseAuthManager
 * tears down the handlers and the thread, so each instance serves a single session.
 */
package com.miui.voicetrigger;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.hardware.soundtrigger.SoundTrigger;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.miui.voicetrigger.auth.BaseVoiceAuthManager;
import com.miui.voicetrigger.auth.VoiceAuthManager;
import com.miui.nortetra.utility.GuardMonitor;

import java.io.OutputStream;

/**
 * 声纹验证代理
 */
public class VoiceAuthProxy {
    public static final String EXTRA_RECOGNITION_EVENT = "EXTRA_RECOGNITION_EVENT";
    private static final String TAG = "VoiceAuthProxy";
    private Context mContext;
    private static final String VENDOR_VERSION = "vendor_version";
    private static final String WAKEUP_WORD = "wakeup_word";
    private static final String ACTION_VOICE_TRIGGER_START_VOICEASSIST = "com.miui.voicetrigger.ACTION_VOICE_TRIGGER_START_VOICEASSIST";
    private static final String VOICE_ASSIST_START_FROM_KEY = "voice_assist_start_from_key";
    private BaseVoiceAuthManager mAuthManager;

    private OutputStream mOutputStream;
    private HandlerThread mDataThread;
    private DataHandler mDataHandler;

    private MsgHandler mMsgHandler;

    /**
     * Milliseconds: a single write may block for at most 1000 ms, and after a successful
     * verification the recording may run for at most 15000 ms before stopVoiceAuth is called.
     */
    private static final int TIMEOUT_BYTES_BLOCK = 1000;
    private static final int TIMEOUT_ALL_HOTWORD_RECORDING = 15000;

    /**
     * MsgHandler uses the no-argument Handler constructor, so this constructor must run on a
     * thread that has a Looper, and the timeouts fire on that thread. The data thread starts here
     * and is quit only in releaseAuthManager.
     */
    VoiceAuthProxy(Context context, OutputStream outputStream) {
        mContext = context;
        mOutputStream = outputStream;
        mDataThread = new HandlerThread(TAG);
        mDataThread.start();
        mDataHandler = new DataHandler(mDataThread.getLooper());
        mMsgHandler = new MsgHandler();
    }

    void createAuthManager(Context context, Intent intent) {
        BaseVoiceAuthManager.VoiceAuthListener authListener = new BaseVoiceAuthManager.VoiceAuthListener() {
            @Override
            public void onVoiceAuthDone(boolean result) {
                Log.e(TAG, "onVoiceAuthDone: " + result + " |filter(mContext)"+ filter(mContext));
                // Any pending 15 s timeout is removed before a new one is posted, so a repeated
                // success restarts the cap instead of stacking a second one.
                if (result && filter(mContext)) {
                    if (mMsgHandler != null) {
                        mMsgHandler.removeMessages(MsgHandler.MSG_TIMEOUT_ALL_HOTWORD_RECORDING);
                        mMsgHandler.sendEmptyMessageDelayed(MsgHandler.MSG_TIMEOUT_ALL_HOTWORD_RECORDING, TIMEOUT_ALL_HOTWORD_RECORDING);
                    }
                    startVoiceAssistant(mContext);
                } else {
                    stopVoiceAuth();
                }
            }

            @Override
            public void onOneShotVoiceData(byte[] voiceData) {
                // After release mDataHandler is null, so chunks that arrive late are dropped.
                if (mDataHandler != null) {
                    mDataHandler.obtainMessage(DataHandler.MSG_SEND_DATA, voiceData).sendToTarget();
                }
            }

            @Override
            public void onRecordingStopped() {
                releaseAuthManager();
            }
        };

        mAuthManager = new VoiceAuthManager(context, authListener);
        Bundle bundle;
        // Missing extras become an empty Bundle. The recognition event is null when the extra is
        // absent, and it is passed on unchanged.
        if (intent.getExtras() == null) {
            bundle = new Bundle();
        } else {
            bundle = intent.getExtras();
        }
        SoundTrigger.RecognitionEvent recognitionEvent = intent.getParcelableExtra(EXTRA_RECOGNITION_EVENT);
        mAuthManager.startVerifyVoice(recognitionEvent, bundle);
    }

    private void startVoiceAssistant(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.miui.voiceassist","com.xiaomi.voiceassistant.VoiceService");
        intent.setAction(ACTION_VOICE_TRIGGER_START_VOICEASSIST);
        intent.putExtra(VOICE_ASSIST_START_FROM_KEY, NorteTraFacade.getInstance().getVendorName());
        intent.putExtra(VENDOR_VERSION, NorteTraFacade.getInstance().getModelVersion("XATX"));
        intent.putExtra(WAKEUP_WORD, String.valueOf(CommandSettings.getKeyWord("XATX")));
        // From Android O a background app must use startForegroundService to start a service, and
        // older releases use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void stopVoiceAuth() {
        if (mAuthManager != null) {
            mAuthManager.stopHotwordRecording();
        }
    }

    /**
     * Pending data writes are dropped first, then the thread quit is posted, so it runs after any
     * write already in progress. Nulling the handler, context and stream fields turns later
     * listener callbacks and data messages into no-ops.
     */
    private void releaseAuthManager() {
        if (mAuthManager != null) {
            mAuthManager.release();
        }
        if (mDataHandler != null) {
            mDataHandler.removeCallbacksAndMessages(null);
            mDataHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDataThread != null) {
                        mDataThread.quitSafely();
                    }
                }
            });
        }
        if (mMsgHandler != null) {
            mMsgHandler.removeCallbacksAndMessages(null);
        }
        mDataHandler = null;
        mMsgHandler = null;
        mContext = null;
        mOutputStream = null;

    }

    private class DataHandler extends Handler {
        private static final int MSG_SEND_DATA = 4096;

        DataHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_DATA:
                    Log.e(TAG, "MSG_SEND_DATA");
                    // Copied to a local because releaseAuthManager may null the field from another
                    // thread during the write.
                    MsgHandler msgHandler = mMsgHandler;
                    if (msgHandler != null) {
                        // Arms the 1000 ms block watchdog: if the write does not return in time,
                        // for example because nothing is draining the stream, MsgHandler stops
                        // verification. The timer is cleared once the write returns or fails.
                        msgHandler.removeMessages(MsgHandler.MSG_TIMEOUT_BYTES_BLOCK);
                        msgHandler.sendEmptyMessageDelayed(MsgHandler.MSG_TIMEOUT_BYTES_BLOCK, TIMEOUT_BYTES_BLOCK);
                    }
                    byte[] audioData = (byte[]) msg.obj;
                    try {
                        if (mOutputStream != null) {
                            mOutputStream.write(audioData);
                        } else {
                            Log.e(TAG, "sendStream is null ");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "", e);
                    }
                    Log.e(TAG, "MSG_SEND_DATA OVER");
                    if (msgHandler != null) {
                        msgHandler.removeMessages(MsgHandler.MSG_TIMEOUT_BYTES_BLOCK);
                    }
                    break;
            }
        }
    }

    /**
     * DEVICE_PROVISIONED defaults to 0 when unset, so an unset value counts as not provisioned.
     */
    public static boolean isProvisioned(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        return Settings.Secure.getInt(resolver,
                Settings.Secure.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * Both checks must pass before the assistant is launched; if either fails, a successful
     * verification is handled like a failure.
     */
    private boolean filter(Context context) {
        return isProvisioned(context) && GuardMonitor.SystemUserSpaceMode.isUserSupport();
    }

    /**
     * Both timeouts only ask the manager to stop recording, and the release itself happens in
     * onRecordingStopped.
     */
    private class MsgHandler extends Handler {
        private static final int MSG_TIMEOUT_BYTES_BLOCK = 4097;
        private static final int MSG_TIMEOUT_ALL_HOTWORD_RECORDING = 4098;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT_BYTES_BLOCK:
                    Log.e(TAG, "MSG_TIMEOUT_BYTES_BLOCK");
                    stopVoiceAuth();
                    break;
                case MSG_TIMEOUT_ALL_HOTWORD_RECORDING:
                    Log.e(TAG, "MSG_TIMEOUT_ALL_HOT_WORD_RECORDING");
                    stopVoiceAuth();
                    break;
            }
        }
    }
}
