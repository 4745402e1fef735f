/*
 * Manages a nearby-discovery client for the engine. init reads a global setting that says whether
 * the device supports the scan, creates the client and registers a callback. The callback passes
 * found devices to the scan controller and records the SDK state; whenever that state is nonzero,
 * it arms a timer that destroys the client and builds a new one, up to a bounded number of tries.
 * setScanConfig works only once the state is 0, and returns either a direct code or, when support
 * is unknown, sends a delayed result to the engine.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.provider.Settings;

import com.xiaomi.mms.nearby.Nearby;
import com.xiaomi.mms.nearby.discovery.DiscoveryClient;
import com.xiaomi.mms.nearby.discovery.NearbyCallback;

public class MiNearbyController {
    private static final String RESTART_NEARBYSDK_TIMERID = "RESTART_NEARBYSDK_TIMERID";
    private static final String TAG = "MiNearbyController";
    private Context mContext;
    private BlueWakeEngineImpl mBluewake;
    private NearbyCallback mNearbyCallBack;
    private DiscoveryClient mDiscoveryClient;
    /**
     * Stays -1 until the callback reports. 0 means ready; any other value triggers a restart.
     */
    private int mSdkState = -1;
    private int mRestartTryCount = 0;
    /**
     * initNearBySDK compares before incrementing, so counts 0 through 10 each proceed, giving 11
     * rebuilds before it stops.
     */
    private int mMaxTryCount = 10;
    /**
     * Comes from the global setting: 1 means supported, 0 unsupported, and -1 unknown, which
     * covers a missing setting or any other value.
     */
    private int mSupport = -1;
    /**
     * setScanConfig primes this to -300200, and onScanStart clears it to 0 only while support is
     * unknown.
     */
    private int mNearbyScanResult = -1;
    private BLEScanController mScanController;

    private class MiNearbyCallBack extends NearbyCallback {

        public MiNearbyCallBack() {
        }

        @Override
        public void onDeviceFound(ScanResult scanResult) {
            mScanController.handleScanResult(scanResult);
        }

        @Override
        public void onScanStart() {
            BlueWakeLog.d(TAG, "onScanStart");
            if (mSupport == -1) {
                BlueWakeLog.d(TAG, "update scan result");
                mNearbyScanResult = 0;
            }
        }

        @Override
        public void onScanStop() {
            BlueWakeLog.d(TAG, "onScanStop");
        }

        @Override
        public void onSdkState(int sdkState) {
            BlueWakeLog.d(TAG, "onSDKState:" + sdkState);
            // Stored before the restart decision so setScanConfig sees the latest state; a 0 state
            // also resets the try counter.
            mSdkState = sdkState;
            if (sdkState != 0) {
                BlueWakeLog.d(TAG, "resStartMiNearbySDK:" + mRestartTryCount);
                resStartMiNearbySDK();
            } else {
                mRestartTryCount = 0;
            }
        }
    }

    private void resStartMiNearbySDK() {
        // Uses the same id string that destroy cancels, so destroying the controller drops any
        // pending restart. The runnable tears down the client and rebuilds it.
        Timer.getInstance().setTimer("RESTART_NEARBYSDK_TIMERID", 5000L, new Runnable() {
            @Override
            public void run() {
                BlueWakeLog.d(TAG, "resStart MiNearbySDK");
                destroy();
                initNearBySDK();
            }
        });
    }

    public void destroy() {
        BlueWakeLog.d(TAG, "onDestroy");
        Timer.getInstance().cancelTimer("RESTART_NEARBYSDK_TIMERID");
        // Requires init to have created the client first.
        this.mDiscoveryClient.clearUp();
    }

    public boolean init(Context context, BlueWakeEngineImpl bluewake, BLEScanController scanController) {
        BlueWakeLog.d(TAG, "init");
        this.mContext = context;
        this.mBluewake = bluewake;
        this.mScanController = scanController;
        this.mSupport = -1;
        this.mSdkState = -1;
        this.mRestartTryCount = 0;
        int res = Settings.Global.getInt(this.mContext.getContentResolver(), "bluetooth_support_xiao_ai_scan", -1);
        if (res == 1) {
            BlueWakeLog.i(TAG, "device support nearby");
            this.mSupport = 1;
        } else if (res == 0) {
            this.mSupport = 0;
            BlueWakeLog.i(TAG, "device not support nearby");
        } else {
            BlueWakeLog.i(TAG, "device read fail");
        }
        this.mDiscoveryClient = Nearby.getDiscoveryClient(this.mContext);
        this.mNearbyCallBack = new MiNearbyCallBack();
        // init never retries on its own; only a nonzero state from the callback arms a restart.
        if (!this.mDiscoveryClient.initSDK(this.mNearbyCallBack)) {
            BlueWakeLog.e(TAG, "init nearby sdk fail");
            return false;
        }
        return true;
    }

    public void initNearBySDK() {
        // Every call advances the counter, even a refused one; for example, the twelfth call sees
        // 11 and returns without creating a client.
        int tryCount = this.mRestartTryCount;
        this.mRestartTryCount = tryCount + 1;
        if (tryCount > this.mMaxTryCount) {
            BlueWakeLog.e(TAG, "initNearBySDK support:" + this.mSupport + ", try:" + this.mRestartTryCount);
            return;
        }
        BlueWakeLog.d(TAG, "initNearBySDK start");
        this.mDiscoveryClient = Nearby.getDiscoveryClient(this.mContext);
        this.mNearbyCallBack = new MiNearbyCallBack();
        DiscoveryClient discoveryClient = this.mDiscoveryClient;
        NearbyCallback nearbyCallback = this.mNearbyCallBack;
        // The return value is ignored; readiness is judged only by the state the callback reports.
        discoveryClient.initSDK(nearbyCallback);
    }

    public int setScanConfig() {
        if (this.mSdkState != 0) {
            BlueWakeLog.d(TAG, "nearby controller not ready:" + this.mSdkState + ", support:" + this.mSupport);
            return -1;
        }
        DiscoveryClient discoveryClient = this.mDiscoveryClient;
        if (discoveryClient != null) {
            BlueWakeLog.d(TAG, "nearby controller setting support state:" + this.mSupport);
            int support = this.mSupport;
            // Unsupported devices get -300100 without the client being touched.
            if (support == 0) {
                return -300100;
            }
            this.mNearbyScanResult = -300200;
            final int scanResult = discoveryClient.setNearbyScanConfig(911, new byte[0]);
            BlueWakeLog.d(TAG, "nearby controller scan result:" + scanResult);
            if (support == -1) {
                // Support is unknown: report the outcome once onScanStart had a chance to update it
                Timer.getInstance().setTimer("nearbyScanResult", 20L, new Runnable() {
                    @Override
                    public void run() {
                        // Reports mNearbyScanResult plus the call's result. If onScanStart fired
                        // and the call returned 0, the engine gets 0; otherwise it gets -300200
                        // plus the call's code.
                        MiNearbyController.this.mBluewake.responseCmdResult(1, MiNearbyController.this.mNearbyScanResult + scanResult);
                    }
                });
                // The caller gets -300200 now; the actual outcome arrives later through
                // responseCmdResult.
                return -300200;
            }
            return scanResult;
        }
        return -1;
    }

}
