/*
 * Started (not bound) service that runs voice verification each time it receives the recognition
 * action. Every such start stops any current proxy's recording and creates a fresh
 * FindPhoneAuthProxy fed with the start intent. Destroying the service stops the current
 * recording.
 */
package com.miui.voicetrigger.findPhone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import java.io.OutputStream;

public class FindPhoneAuthService extends Service {

    private static final String TAG = "FindPhoneAuthService";
    public static final String ACTION_VOICE_TRIGGER_RECOGNITION = "com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION";

    private OutputStream mSendStream;
    private FindPhoneAuthProxy mVoiceAuthProxy;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is driven only through startService
        // intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action is ignored.
        if (intent != null) {
            String action = intent.getAction();
            Log.v(TAG, "onStartCommand action: " + action);
            if (ACTION_VOICE_TRIGGER_RECOGNITION.equals(action)) {
                if (mVoiceAuthProxy != null) {
                    mVoiceAuthProxy.stopVoiceAuth();
                }
                mVoiceAuthProxy = new FindPhoneAuthProxy(this, mSendStream);
                mVoiceAuthProxy.createAuthManager(this, intent);
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        mSendStream = null;
        stopVoiceAuth();
        super.onDestroy();
    }

    private void stopVoiceAuth() {
        if (mVoiceAuthProxy != null) {
            mVoiceAuthProxy.stopVoiceAuth();
        }
    }

}
