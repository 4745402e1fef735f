/*
 * Runs one voice-verification pass for the "FindPhone" command and, when it succeeds, vibrates and
 * opens an activity in another package. createAuthManager builds a VoiceAuthManager with a
 * listener and starts verification using the recognition event carried in the start intent. On
 * success the listener starts the activity at once and stops hotword recording 500 ms later; on
 * failure it stops recording immediately. When the manager reports that recording has stopped, the
 * proxy releases it and drops its context.
 */
package com.miui.voicetrigger.findPhone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import com.miui.voicetrigger.auth.BaseVoiceAuthManager;
import com.miui.voicetrigger.auth.VoiceAuthManager;

import java.io.OutputStream;

public class FindPhoneAuthProxy {
    private static final String TAG = "FindPhoneAuthProxy";
    private static final String STATIC_COMMAND_ID = "FindPhone";
    /**
     * Delay in milliseconds between a successful match and the call to stopVoiceAuth.
     */
    private static final int TIMEOUT_ALL_HOTWORD_RECORDING = 500;
    public static final String EXTRA_RECOGNITION_EVENT = "EXTRA_RECOGNITION_EVENT";
    private Context mContext;
    private BaseVoiceAuthManager mAuthManager;
    private Handler mHandler;


    FindPhoneAuthProxy(Context context, OutputStream stream) {
        mContext = context;
        // A Handler built with no Looper argument binds to the calling thread's Looper, so the
        // proxy must be constructed on a thread that has one.
        mHandler = new Handler();
    }

    void createAuthManager(Context context, final Intent intent) {
        BaseVoiceAuthManager.VoiceAuthListener listener = new BaseVoiceAuthManager.VoiceAuthListener() {
            @Override
            public void onVoiceAuthDone(boolean suc) {
                Log.e(TAG, "onVoiceAuthDone: " + suc);
                if (suc) {
                    // Success path: the stop is deferred by 500 ms while the activity launch below
                    // runs straight away.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopVoiceAuth();
                        }
                    }, TIMEOUT_ALL_HOTWORD_RECORDING);
                    startFindPhoneActivity(mContext);
                } else {
                    // Failure path: recording stops at once; releasing the manager waits for
                    // onRecordingStopped.
                    stopVoiceAuth();
                }
            }

            @Override
            public void onOneShotVoiceData(byte[] data) {
            }

            @Override
            public void onRecordingStopped() {
                // Release is tied to the stopped callback, so each stop request is followed by a
                // release only after the recording has actually ended.
                releaseAuthManager();
            }
        };
        mAuthManager = new VoiceAuthManager(context, listener);
        Bundle bundle = new Bundle();
        bundle.putString("command_id", STATIC_COMMAND_ID);
        // getParcelableExtra returns null when the intent lacks the extra, and that null is passed
        // on unchanged.
        mAuthManager.startVerifyVoice(intent.getParcelableExtra(EXTRA_RECOGNITION_EVENT), bundle);
    }

    private void startFindPhoneActivity(Context context) {
        // The vibration happens before the launch attempt, so it still occurs when the target
        // activity cannot be found.
        vibrate(context);
        try {
            Intent intent = new Intent();
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.FindMyPhoneActivity");
            // NEW_TASK is required because the context here may be a service rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Vibrates for 500 ms through the application context's vibrator service.
     */
    private void vibrate(Context context) {
        ((Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }

    /**
     * Has no effect before createAuthManager has created a manager.
     */
    public void stopVoiceAuth() {
        if (mAuthManager != null) {
            mAuthManager.stopHotwordRecording();
        }
    }

    private void releaseAuthManager() {
        if (mAuthManager != null) {
            mAuthManager.release();
        }
        // Clearing the context here means a later success callback would pass null to
        // startFindPhoneActivity.
        mContext = null;
    }

}
