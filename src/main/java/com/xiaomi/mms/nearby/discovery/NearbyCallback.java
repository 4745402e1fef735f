package com.xiaomi.mms.nearby.discovery;

import android.bluetooth.le.ScanResult;

/**
 * Receives scan results, scan start and stop, and connection state from DiscoveryClient;
 * onSdkState gets one of the three package-private STATE constants.
 */
public abstract class NearbyCallback {
    static final int STATE_OK = 0;
    static final int STATE_NOT_OK = 1;
    static final int STATE_ERR = 2;

    public abstract void onDeviceFound(ScanResult result);

    public abstract void onScanStart();

    public abstract void onScanStop();

    public abstract void onSdkState(int state);
}
