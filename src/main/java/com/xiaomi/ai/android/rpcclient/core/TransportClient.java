/*
 * Binds to a transport service in another package and relays bundles between it and a
 * caller-supplied ResultCallback over AIDL. start() makes a fresh session tag and binds. When the
 * connection arrives, a background thread links a death watcher, stores the interface, registers
 * the incoming-call stub under the tag with the optional setBundle data, then queries the server
 * with command 4. sendMessage, sendBinary and updateResource forward bundles under that tag, and
 * only do so once that thread has stored the interface. Incoming server calls are dispatched by
 * command number to the callback, and stop() unregisters, unlinks and unbinds in that order.
 */
package com.xiaomi.ai.android.rpcclient.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.UserManager;

import com.xiaomi.ai.android.rpcclient.BuildConfig;
import com.xiaomi.ai.android.rpcclient.log.RLogger;
import com.xiaomi.ai.android.transport.IRPCCallback;
import com.xiaomi.ai.android.transport.ITransportAIDL;

import java.util.UUID;

public class TransportClient {
    private static final String TAG = "TransportClient";
    private static final String ACTION_TRANSPORT = "xiaomi.intent.action.transport_service";
    private static final String SERVICE_NAME = "com.xiaomi.ai.android.rpcserver.server.TransportService";

    /**
     * Keeps the application context rather than the given one, and rejects a null package name
     * with IllegalArgumentException.
     */
    public TransportClient(Context context, String packageName) {
        this.mContext = context.getApplicationContext();
        this.mPackageName = packageName;
        if (this.mPackageName == null) {
            throw new IllegalArgumentException("context or package is null");
        }
    }

    /**
     * Extra data sent with callback registration on connect; it must be set before the connection
     * completes to be included, and clientVersion is written into this same bundle.
     */
    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    /**
     * Sends synchronous command 3 to the server; any failure is logged, not thrown, and nothing is
     * sent before connection or for a null bundle.
     */
    public void updateResource(Bundle bundle) {
        if (this.mTransportAIDL == null) {
            RLogger.e(TAG, "updateResource: TransportAIDL is null");
            return;
        }
        if (bundle == null) {
            RLogger.e(TAG, "updateResource: bundle is null");
            return;
        }
        try {
            this.mTransportAIDL.execCommand(this.mTag, 3, bundle);
        } catch (Exception e) {
            RLogger.e(TAG, RLogger.throwableToString(e));
        }

    }

    /**
     * A later call replaces the callback; with a null callback every incoming command does nothing
     * and returns null.
     */
    public void registerCallback(ResultCallback resultCallback) {
        this.mResultCallback = resultCallback;
    }

    public void sendMessage(Bundle bundle) {
        // Reads the volatile field once into a local, so a binder death that nulls the field
        // cannot land between the check and the call.
        ITransportAIDL transportAIDL = this.mTransportAIDL;
        if (transportAIDL == null) {
            RLogger.e(TAG, "sendMessage: TransportAIDL is null");
        } else if (bundle == null) {
            RLogger.e(TAG, "sendMessage: bundle is null");
        } else {
            try {
                transportAIDL.execOnewayCommand(this.mTag, 1, bundle);
            } catch (RemoteException e) {
                RLogger.e(TAG, RLogger.throwableToString(e));
            }

        }
    }

    /**
     * Same flow as sendMessage, but sends one-way command 2.
     */
    public void sendBinary(Bundle bundle) {
        ITransportAIDL transportAIDL = this.mTransportAIDL;
        if (transportAIDL == null) {
            RLogger.e(TAG, "sendBinary: TransportAIDL is null");
        } else if (bundle == null) {
            RLogger.e(TAG, "sendBinary: bundle is null");
        } else {
            try {
                transportAIDL.execOnewayCommand(this.mTag, 2, bundle);
            } catch (RemoteException e) {
                RLogger.e(TAG, RLogger.throwableToString(e));
            }
        }

    }

    @SuppressLint("MissingPermission")
    public boolean start(boolean useUserId) {
        RLogger.i(TAG, "start");
        // A new tag per start identifies this session in every call to the server.
        this.mTag = randomRequestId();
        Intent intent = new Intent();
        intent.setAction(ACTION_TRANSPORT);
        intent.setComponent(new ComponentName(this.mPackageName, SERVICE_NAME));
        this.mServiceConnection = new ClientServiceConnection();

        boolean connected;
        try {
            // bindServiceAsUser is used only from API 30 on; otherwise, or when useUserId is
            // false, it binds as the current user.
            if (useUserId && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Targets the user whose serial number is 0.
                UserHandle userHandle = ((UserManager)this.mContext.getSystemService(Context.USER_SERVICE)).getUserForSerialNumber(0L);
                RLogger.i(TAG, "bindServiceAsUser");
                connected = this.mContext.bindServiceAsUser(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE, userHandle);
            } else {
                RLogger.i(TAG, "bindService");
                connected = this.mContext.bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            // Any binding failure, including a thrown security exception, is reported as false.
            connected = false;
            RLogger.e(TAG, RLogger.throwableToString(e));
        }

        RLogger.i(TAG, "start connected:" + connected);
        return connected;
    }

    /**
     * Nested finally blocks make the unlink run even if unregistering throws, and the unbind run
     * in every case; an exception from unregistering still reaches the caller.
     */
    public void stop() throws RemoteException {
        RLogger.i(TAG, "stop");
        ITransportAIDL transportAIDL = this.mTransportAIDL;
        try {
            if (transportAIDL != null) {
                try {
                    transportAIDL.unregisterCallback(this.mTag, this.mPRCCallback);
                } finally {
                    transportAIDL.asBinder().unlinkToDeath(this.mDeathRecipient, 0);
                }
            }
        } finally {
            this.mContext.unbindService(this.mServiceConnection);
        }
    }

    /**
     * Stub the server calls back into; execCommand handles commands 100, 101, 104 and 105 and
     * returns a bundle only for 104 and 105, while any other command or a missing callback yields
     * null.
     */
    IRPCCallback mPRCCallback = new IRPCCallback.Stub() {
        public Bundle execCommand(int command, Bundle bundle) {
            switch(command) {
                case 100:
                    if (TransportClient.this.mResultCallback != null) {
                        TransportClient.this.mResultCallback.onConnected();
                    }
                    break;
                case 101:
                    if (TransportClient.this.mResultCallback != null) {
                        TransportClient.this.mResultCallback.onError(bundle);
                    }
                    break;
                case 104:
                    if (TransportClient.this.mResultCallback != null) {
                        return TransportClient.this.mResultCallback.onGetResource(bundle);
                    }
                    break;
                case 105:
                    if (TransportClient.this.mResultCallback != null) {
                        return TransportClient.this.mResultCallback.onGetToken(bundle);
                    }
            }

            return null;
        }

        // One-way calls carry no reply: 102 goes to onMessage, 103 to onBinary, and other numbers
        // are ignored.
        public void execOnewayCommand(int command, Bundle bundle) {
            switch(command) {
                case 102:
                    if (TransportClient.this.mResultCallback != null) {
                        TransportClient.this.mResultCallback.onMessage(bundle);
                    }
                    break;
                case 103:
                    if (TransportClient.this.mResultCallback != null) {
                        TransportClient.this.mResultCallback.onBinary(bundle);
                    }
            }
        }
    };

    /**
     * On server death, unlinks and clears the interface so later sends are logged and dropped,
     * then reports onError with code 820 and message "binder death".
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        public void binderDied() {
            RLogger.i(TAG, "binderDied");
            if (TransportClient.this.mTransportAIDL != null) {
                TransportClient.this.mTransportAIDL.asBinder().unlinkToDeath(TransportClient.this.mDeathRecipient, 0);
                TransportClient.this.mTransportAIDL = null;
                if (TransportClient.this.mResultCallback != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 820);
                    bundle.putString("msg", "binder death");
                    TransportClient.this.mResultCallback.onError(bundle);
                }

            }
        }
    };

    /**
     * Joins the two UUID halves in hex; toHexString drops leading zeros, so the result is up to 32
     * characters rather than a fixed length.
     */
    public static String randomRequestId() {
        UUID uuid = UUID.randomUUID();
        return Long.toHexString(uuid.getMostSignificantBits()) + Long.toHexString(uuid.getLeastSignificantBits());
    }


    /**
     * Volatile because it is written on the connection thread and by the death handler, and read
     * from callers' threads.
     */
    private volatile ITransportAIDL mTransportAIDL;
    private ServiceConnection mServiceConnection;
    private ResultCallback mResultCallback;
    private String mTag;
    private Context mContext;
    private Bundle mBundle;
    private final String mPackageName;

    public interface ResultCallback {
        void onConnected();

        void onDisconnected();

        Bundle onGetToken(Bundle bundle);

        Bundle onGetResource(Bundle bundle);

        void onMessage(Bundle bundle);

        void onBinary(Bundle bundle);

        void onError(Bundle bundle);
    }

    public class ClientServiceConnection implements ServiceConnection {

        public ClientServiceConnection() {
        }

        /**
         * Encodes the SDK version "major.minor.patch" as major * 1000000 + minor * 1000 + patch.
         */
        public int getVersion() {
            // Example: "1.0.12" gives 1 * 1000000 + 0 * 1000 + 12 = 1000012; a malformed name is
            // logged and yields 0.
            int versionCode = 0;

            try {
                String[] versionStrings = BuildConfig.VERSION_NAME.split("\\.");
                versionCode += Integer.parseInt(versionStrings[0]) * 1000 * 1000 + Integer.parseInt(versionStrings[1]) * 1000 + Integer.parseInt(versionStrings[2]);
                RLogger.d(TAG, "onGetSDKVersion : " + versionCode);
            } catch (Exception e) {
                RLogger.e(TAG, RLogger.throwableToString(e));
            }

            return versionCode;
        }

        public void onServiceConnected(ComponentName componentName, final IBinder service) {
            RLogger.i(TAG, "onServiceConnected");
            (new Thread(new Runnable() {
                public void run() {
                    try {
                        // If the server is already dead, linkToDeath throws RemoteException and
                        // setup stops in the catch without storing the interface.
                        service.linkToDeath(TransportClient.this.mDeathRecipient, 0);
                        TransportClient.this.mTransportAIDL = ITransportAIDL.Stub.asInterface(service);
                        if (TransportClient.this.mTransportAIDL == null) {
                            RLogger.e(TAG, "onServiceConnected: mTransportAIDL is null");
                            return;
                        }

                        Bundle bundle = TransportClient.this.mBundle != null ? TransportClient.this.mBundle : new Bundle();
                        bundle.putInt("clientVersion", ClientServiceConnection.this.getVersion());
                        // Registration comes before command 4 so the server already knows this tag
                        // and callback; the reply to command 4 is only logged.
                        TransportClient.this.mTransportAIDL.registerCallback(TransportClient.this.mTag, TransportClient.this.mPRCCallback, bundle);
                        Bundle result = TransportClient.this.mTransportAIDL.execCommand(TransportClient.this.mTag, 4, null);
                        if (result != null) {
                            RLogger.i(TAG, "serverVersion: " + result.getInt("serverVersion"));
                        }
                    } catch (RemoteException e) {
                        RLogger.e(TAG, RLogger.throwableToString(e));
                    }

                }
            })).start();
        }

        /**
         * Only logs; the interface is cleared by the death recipient instead.
         */
        public void onServiceDisconnected(ComponentName componentName) {
            RLogger.i(TAG, "onServiceDisconnected");
        }
    }
}
