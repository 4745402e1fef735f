/*
 * Mutable pair of a scan mode and a scan timeout in milliseconds. The mode is meant to be one of
 * the four constants, numbered 1 to 4, but neither the constructor nor the setter checks it, so
 * any int is stored and returned unchanged.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public class AivsLeScanInfo {

    public static final int SCAN_MODE_LOW_POWER = 1;

    public static final int SCAN_MODE_BALANCED = 2;

    public static final int SCAN_MODE_LOW_LATENCY = 3;

    public static final int SCAN_MODE_DISCOVERY = 4;

    private int mScanMode;
    private int mScanTimeoutMillis;

    public AivsLeScanInfo(int scanMode, int scanTimeoutMillis) {
        this.mScanMode = scanMode;
        this.mScanTimeoutMillis = scanTimeoutMillis;
    }

    public int getScanMode() {
        return mScanMode;
    }

    public int getScanTimeoutMillis() {
        return mScanTimeoutMillis;
    }

    public void setScanMode(int scanMode) {
        this.mScanMode = scanMode;
    }

    public void setScanTimeoutMillis(int scanTimeout) {
        this.mScanTimeoutMillis = scanTimeout;
    }
}
