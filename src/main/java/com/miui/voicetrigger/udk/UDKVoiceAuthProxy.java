/*
 * Runs one voice verification session for a trigger intent. It creates a VoiceAuthManager; on a
 * pass that also satisfies the device checks, it launches the voice assistant service with the
 * intent's extras, and on a failure it stops recording. Audio chunks from the manager are written
 * to the given output stream on a dedicated background thread. Meanwhile a handler on the creating
 * thread runs two watchdogs: a 15 s cap after a pass and a 1 s limit on any single write. Each
 * watchdog ends in stopVoiceAuth. The manager's recording-stopped callback then releases both
 * handlers and the thread, after which no data is forwarded and no watchdog runs.
 */
package com.miui.voicetrigger.udk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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

public class UDKVoiceAuthProxy {
    private static final String TAG = "UDKVoiceAuthProxy";

    public static final String EXTRA_RECOGNITION_EVENT = "EXTRA_RECOGNITION_EVENT";

    public static final String VENDOR_VERSION = "vendor_version";

    private static final String ACTION_VOICE_TRIGGER_START_VOICEASSIST = "com.miui.voicetrigger.ACTION_VOICE_TRIGGER_START_VOICEASSIST";

    public static final String VOICE_ASSIST_START_FROM_KEY = "voice_assist_start_from_key";
    public static final String WAKEUP_WORD = "wakeup_word";

    /**
     * Milliseconds a single stream write may take before the session is stopped.
     */
    private static final int TIMEOUT_BYTES_BLOCK = 1000;

    /**
     * Milliseconds allowed after a passed verification before recording is stopped: 15 * 1000 =
     * 15000.
     */
    private static final int TIMEOUT_ALL_HOTWORD_RECORDING = 15 * 1000;

    private BaseVoiceAuthManager mAuthManager;
    private HandlerThread mDataThread;
    private DataHandler mDataHandler;
    private MsgHandler mMsgHandler;

    private Context mContext;
    private OutputStream mOutputStream;

    /**
     * MsgHandler is built without a looper argument, so it binds to the calling thread's looper,
     * and this constructor must run on a thread that has one.
     */
    UDKVoiceAuthProxy(Context context, OutputStream os) {
        mContext = context;
        mOutputStream = os;

        mDataThread = new HandlerThread(TAG);
        mDataThread.start();
        mDataHandler = new DataHandler(mDataThread.getLooper());

        mMsgHandler = new MsgHandler();
    }

    void createAuthManager(Context context, Intent intent) {
        // Missing extras fall back to an empty bundle, so both verification and the assistant
        // launch get non-null extras.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();

        BaseVoiceAuthManager.VoiceAuthListener authListener = new BaseVoiceAuthManager.VoiceAuthListener() {
            @Override
            public void onVoiceAuthDone(boolean isPass) {
                Log.e(TAG, "onVoiceAuthDone: " + isPass + " |filter(mContext)" + filter(mContext));
                // A launch needs both a pass and the filter check. The 15 s timer is removed
                // before being re-armed, so a second pass restarts it instead of stacking a second
                // timeout.
                if (isPass && filter(mContext)) {
                    if (mMsgHandler != null) {
                        mMsgHandler.removeMessages(MsgHandler.MSG_TIMEOUT_ALL_HOTWORD_RECORDING);
                        mMsgHandler.sendEmptyMessageDelayed(MsgHandler.MSG_TIMEOUT_ALL_HOTWORD_RECORDING, TIMEOUT_ALL_HOTWORD_RECORDING);
                    }
                    // Passes a copy, so the launch does not share the bundle object already given
                    // to startVerifyVoice.
                    startVoiceAssistantUdkWrapper(mContext, new Bundle(bundle));
                } else {
                    stopVoiceAuth();
                }

            }

            @Override
            public void onOneShotVoiceData(byte[] data) {
                if (mDataHandler != null) {
                    // Chunks are queued to the data thread in arrival order, so stream writes run
                    // one at a time and off the callback's thread.
                    mDataHandler.obtainMessage(DataHandler.MSG_SEND_DATA, data).sendToTarget();
                }
            }

            @Override
            public void onRecordingStopped() {
                // Release happens here, when the manager reports that recording stopped, not
                // inside stopVoiceAuth, which only requests the stop.
                releaseAuthManager();
            }
        };

        mAuthManager = new VoiceAuthManager(context, authListener);
        mAuthManager.startVerifyVoice(intent.getParcelableExtra(EXTRA_RECOGNITION_EVENT), bundle);
    }


    /**
     * The target component is fixed. On Android O and later, a service started from the background
     * must use startForegroundService.
     */
    private void startVoiceAssistantUdkWrapper(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
        intent.setAction(ACTION_VOICE_TRIGGER_START_VOICEASSIST);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Does nothing until createAuthManager has created the manager.
     */
    public void stopVoiceAuth() {
        if (mAuthManager != null) {
            mAuthManager.stopHotwordRecording();
        }
    }


    /**
     * Removing pending data messages drops chunks not yet written. The quit is posted rather than
     * called directly, so a write already running finishes before the thread exits. Nulling the
     * fields makes later voice-data and auth callbacks fall through their null checks.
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


    public static boolean isProvisioned(Context context) {
        ContentResolver cr = context.getContentResolver();
        // A missing setting counts as not provisioned, because the default is 0.
        return Settings.Secure.getInt(cr, Settings.Secure.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * Without both device setup finished and the GuardMonitor user-space check, a passed
     * verification stops recording instead of launching the assistant.
     */
    private boolean filter(Context context) {
        return isProvisioned(context) && GuardMonitor.SystemUserSpaceMode.isUserSupport();
    }


    private class DataHandler extends Handler {
        private static final int MSG_SEND_DATA = 0x1000;

        DataHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Arms the 1 s watchdog before the write and clears it after, so only a write blocking
            // longer than TIMEOUT_BYTES_BLOCK stops the session. Reading mMsgHandler once into a
            // local keeps arming and clearing on the same handler even if release nulls the field
            // meanwhile.
            if (msg.what == MSG_SEND_DATA) {
                Log.e(TAG, "MSG_SEND_DATA");
                MsgHandler msgHandler = mMsgHandler;
                if (msgHandler != null) {
                    msgHandler.removeMessages(MsgHandler.MSG_TIMEOUT_BYTES_BLOCK);
                    msgHandler.sendEmptyMessageDelayed(MsgHandler.MSG_TIMEOUT_BYTES_BLOCK, TIMEOUT_BYTES_BLOCK);
                }
                // A failed write is only logged and the session continues. While the stream is
                // null, chunks are dropped.
                byte[] bytes = (byte[]) msg.obj;
                try {
                    if (mOutputStream != null) {
                        mOutputStream.write(bytes);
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
            }
        }
    }

    private class MsgHandler extends Handler {
        private static final int MSG_TIMEOUT_ALL_HOTWORD_RECORDING = 0x1002;
        private static final int MSG_TIMEOUT_BYTES_BLOCK = 0x1001;

        @Override
        public void handleMessage(Message msg) {
            // Both timeouts only request a stop; the resulting recording-stopped callback performs
            // the release.
            switch (msg.what) {
                case MSG_TIMEOUT_ALL_HOTWORD_RECORDING:
                    Log.e(TAG, "MSG_TIMEOUT_ALL_HOT_WORD_RECORDING");
                    stopVoiceAuth();
                    break;
                case MSG_TIMEOUT_BYTES_BLOCK:
                    Log.e(TAG, "MSG_TIMEOUT_BYTES_BLOCK");
                    stopVoiceAuth();
                    break;
            }
        }
    }
}
