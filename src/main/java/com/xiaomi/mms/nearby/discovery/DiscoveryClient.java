/*
 * Keeps one process-wide client that binds to a nearby-scan service in the com.xiaomi.bluetooth
 * package and forwards scan requests and results across that binding. initSDK starts the bind, and
 * the ServiceConnection stores the remote interface under mProxyLock and reports readiness through
 * NearbyCallback.onSdkState. Until that connection exists, getVersionCode and setNearbyScanConfig
 * return failure codes. Scan events arrive on the MyCallBack stub and are relayed to the
 * NearbyCallback given to initSDK, and clearUp unbinds, drops this state and clears the singleton.
 */
package com.xiaomi.mms.nearby.discovery;

import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.bluetooth.ble.app.INearbyApiService;
import com.android.bluetooth.ble.app.INearbyScanCallback;
import com.xiaomi.mms.nearby.StatusCode;

public class DiscoveryClient {
    private static final String TAG = "XiaoAiScanClient";
    private static final String SERVER_PACKAGE = "com.xiaomi.bluetooth";
    private static DiscoveryClient mInstance = null;
    private INearbyApiService mApiService;
    private MyCallBack mScanCallback;
    /**
     * Only the Context passed on first creation is kept; later getInstance calls with other
     * Contexts get this same client, and it is used for both bindService and unbindService.
     */
    private final Context mContext;
    private Object mProxyLock = new Object();
    private NearbyCallback mCallbackClient;
    private boolean mIsSupport;
    private static final boolean DEBUG = true;

    private DiscoveryClient(Context context) {
        if (DEBUG) Log.d(TAG, " construct ");
        mContext = context;
        mScanCallback = new MyCallBack();
    }

    /**
     * The outer null test skips locking once the client exists, and the inner test under the class
     * lock stops two first callers from each building a client.
     */
    public static DiscoveryClient getInstance(Context c) {
        if (mInstance == null) {
            synchronized (DiscoveryClient.class) {
                if (mInstance == null) {
                    DiscoveryClient client = new DiscoveryClient(c);
                    mInstance = client;
                }
            }
        }
        return mInstance;
    }

    public int getVersionCode() {
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    return mApiService.getVersionCode();
                } else {
                    if (DEBUG) Log.d(TAG, "mApiService = null ");
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return StatusCode.VERSION_CODE_FAIL;
    }

    private class MyCallBack extends INearbyScanCallback.Stub {
        @Override
        public void onDeviceFound(ScanResult result) {
            // Copies the field to a local first so that clearUp nulling mCallbackClient on another
            // thread between the check and the call cannot cause a NullPointerException.
            NearbyCallback callbackClient = mCallbackClient;
            if (callbackClient != null) {
                callbackClient.onDeviceFound(result);
            }
        }

        @Override
        public void onScanStart() {
            if (DEBUG) Log.d(TAG, "onScanStart ");
            NearbyCallback callbackClient = mCallbackClient;
            if (callbackClient != null) {
                callbackClient.onScanStart();
            }
        }

        @Override
        public void onScanStop() {
            if (DEBUG) Log.d(TAG, "onScanStop ");
            NearbyCallback callbackClient = mCallbackClient;
            if (callbackClient != null) {
                callbackClient.onScanStop();
            }
        }
    }


    /**
     * The callback is stored before locking so onServiceConnected, which reads it under
     * mProxyLock, reports to it. If already connected it reports STATE_OK at once and returns
     * true; otherwise it returns whether bindService was accepted, reports STATE_ERR when it was
     * not, and STATE_OK follows later from onServiceConnected.
     */
    public boolean initSDK(NearbyCallback callback) {
        mCallbackClient = callback;
        synchronized (mProxyLock) {
            if(mApiService != null) {
                if (DEBUG) Log.w(TAG, "");
                if (mCallbackClient != null) {
                    mCallbackClient.onSdkState(NearbyCallback.STATE_OK);
                }
                return true;
            }
            mIsSupport = bindNearbyService();
            if (!mIsSupport) {
                if (mCallbackClient != null) {
                    mCallbackClient.onSdkState(NearbyCallback.STATE_ERR);
                }
            }
            return mIsSupport;
        }
    }

    /**
     * Passes the shared MyCallBack stub so scan events come back through it; returns the service's
     * status code, or SCAN_OTHER_ERROR when not connected or when the remote call throws.
     */
    public int setNearbyScanConfig(int scanTimeSeconds, byte[] brcPayload) {
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int state = mApiService.setNearbyScanConfig(mScanCallback, scanTimeSeconds, brcPayload);
                    if (DEBUG) Log.d(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(state));
                    return state;
                } else {
                    if (DEBUG) Log.d(TAG, "mApiService = null ");
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return StatusCode.SCAN_OTHER_ERROR;
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (DEBUG) Log.d(TAG, "onServiceConnected");
            synchronized (mProxyLock) {
                mApiService = INearbyApiService.Stub.asInterface(service);
                // onServiceDisconnected nulls the stub, so it is rebuilt here on reconnect;
                // otherwise setNearbyScanConfig would hand the service a null callback.
                if (mScanCallback == null) {
                    mScanCallback = new MyCallBack();
                }
                if (mCallbackClient != null) {
                    mCallbackClient.onSdkState(NearbyCallback.STATE_OK);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (DEBUG) Log.d(TAG, "onServiceDisconnected");
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    mApiService = null;
                    mScanCallback = null;
                }
            }
            if (mCallbackClient != null) {
                mCallbackClient.onSdkState(NearbyCallback.STATE_NOT_OK);
            }
        }
    };

    /**
     * The intent names both action and package, as Android requires for binding a service, and
     * BIND_AUTO_CREATE starts the service if it is not running. Any exception thrown here yields
     * false.
     */
    private boolean bindNearbyService() {
        try {
            Intent intent = new Intent();
            intent.setAction("miui.bluetooth.mible.MiuiNearbyApiServiceForNearby");
            intent.setPackage(SERVER_PACKAGE);
            return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
            return false;
        }
    }

    /**
     * Also clears the static instance, so the next getInstance builds a fresh client that needs
     * initSDK again.
     */
    public void clearUp() {
        if (DEBUG) Log.d(TAG, "clearUp");
        unBindNearbyService();
        synchronized (mProxyLock) {
            mApiService = null;
        }
        mCallbackClient = null;
        mScanCallback = null;
        mInstance = null;
    }

    private void unBindNearbyService() {
        try {
            if (DEBUG) Log.d(TAG, "unbind Service");
            // unbindService throws IllegalArgumentException when the connection is not bound, for
            // example when clearUp runs twice; the catch logs it and the finally still drops the
            // proxy.
            mContext.unbindService(connection);
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        } finally {
            if (mApiService != null) {
                mApiService = null;
            }
        }
    }
}
