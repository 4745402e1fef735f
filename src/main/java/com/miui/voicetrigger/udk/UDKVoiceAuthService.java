/*
 * Started service that handles a voice-trigger recognition intent in three steps. It asks any
 * earlier session to stop, creates a fresh pipe, and gives a new UDKVoiceAuthProxy the pipe's
 * write end. Clients bind through a Messenger to request the pipe's read end, so they can read the
 * audio the proxy writes, or to stop recording. Pipes are closed on unbind and on destroy, and
 * unbinding also stops the service.
 */
package com.miui.voicetrigger.udk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class UDKVoiceAuthService extends Service {
    public static final String ACTION_VOICE_TRIGGER_RECOGNITION = "com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION";
    private static final String TAG = UDKVoiceAuthService.class.getSimpleName();

    private OutputStream mSendStream;
    private ParcelFileDescriptor[] mPipes;
    private UDKVoiceAuthProxy mVoiceAuthProxy;
    /**
     * Created during construction, so messages are handled on the thread that instantiates the
     * service.
     */
    private MsgHandler mHandler = new MsgHandler(this);
    private Messenger mMessenger = new Messenger(mHandler);

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Log.v(TAG, "onStartCommand action: " + action);
            if (ACTION_VOICE_TRIGGER_RECOGNITION.equals(action)) {

                // The old session is only asked to stop. Its proxy still holds the old stream,
                // which prepareHotWordData closes next, so any later writes from it fail and are
                // logged.
                if (mVoiceAuthProxy != null) {
                    mVoiceAuthProxy.stopVoiceAuth();
                }
                prepareHotWordData();
                mVoiceAuthProxy = new UDKVoiceAuthProxy(this, mSendStream);
                mVoiceAuthProxy.createAuthManager(this, intent);
            }
        }

        // The system will not recreate the service with a null intent after killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Closes the old pipe before creating a new one. If createPipe fails, both fields stay null,
     * so the proxy gets a null stream and clients asking for the descriptor receive null.
     */
    private void prepareHotWordData() {
        closePipes();
        try {
            mPipes = ParcelFileDescriptor.createPipe();
            // createPipe returns the read end at index 0 and the write end at index 1; the service
            // writes into index 1.
            mSendStream = new FileOutputStream(mPipes[1].getFileDescriptor());
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Each close is tried on its own, so one failure does not leave the others open. Both fields
     * are reset to null, so a repeated call does nothing.
     */
    private void closePipes() {
        try {
            if (mSendStream != null) {
                mSendStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
        }
        if (mPipes != null) {
            for (ParcelFileDescriptor pfd : mPipes) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString(), e);
                }
            }
        }
        mPipes = null;
        mSendStream = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind");
        closePipes();

        boolean rlt = super.onUnbind(intent);

        // onUnbind runs once all clients have disconnected, so the service stops itself then,
        // after the pipes have already been closed.
        stopSelf();

        return rlt;
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        closePipes();
        stopVoiceAuth();
        super.onDestroy();
    }

    private void stopVoiceAuth() {
        if (mVoiceAuthProxy != null) {
            mVoiceAuthProxy.stopVoiceAuth();
        }
    }


    private static class MsgHandler extends Handler {
        private static final int CMSG_STOP_HOTWORD_RECORDING = 1;
        private static final int CMSG_GET_HOTWORD_FD = 4;
        private static final int CMSG_GET_HOTWORD_FD_REPLY = 5;
        WeakReference<UDKVoiceAuthService> mWeakReference;

        MsgHandler(UDKVoiceAuthService service) {
            mWeakReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler holds the service only weakly, and messages arriving after it has been
            // collected are dropped.
            if (mWeakReference.get() == null) {
                Log.e(TAG, "weakReference.get() == null");
                return;
            }

            UDKVoiceAuthService service = mWeakReference.get();
            switch (msg.what) {
                case CMSG_STOP_HOTWORD_RECORDING: {
                    Log.e(TAG, "CMSG_STOP_HOTWORD_RECORDING From VoiceAssist");
                    if (service != null) {
                        service.stopVoiceAuth();
                    }
                }
                break;
                // Replies on msg.replyTo with the read end as the message obj. That obj is null
                // when no pipe exists yet or the pipes have been closed.
                case CMSG_GET_HOTWORD_FD: {
                    if (service != null) {
                        Messenger messenger = msg.replyTo;
                        Message replyMsg = Message.obtain(null,
                                CMSG_GET_HOTWORD_FD_REPLY, service.mPipes == null ? null : service.mPipes[0]);
                        try {
                            messenger.send(replyMsg);
                        } catch (RemoteException e) {
                            Log.e(TAG, e.toString(), e);
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }
    }


}
