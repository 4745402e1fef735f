/*
 * Abstract entry point to the wake engine: create returns a BlueWakeEngineImpl, which callers init
 * with a config and a BlueWakeListener that receives event messages, scan results with RSSI, and
 * BLE mesh state queries.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.content.Context;

public abstract class BlueWakeEngine {
    protected BlueWakeEngine() {
    }

    public static BlueWakeEngine create() {
        return new BlueWakeEngineImpl();
    }

    public abstract void init(Context context, BlueWakeConfig config, BlueWakeListener listener);

    public abstract void release();

    public abstract void sendAdvData(byte[] data, AivsLeAdvInfo leSettings);

    public abstract void sendCommand(String command);


    public static abstract class BlueWakeListener {

        public abstract void onEventMsg(String msg);

        public abstract void onScanResult(byte[] data, String mac, int rssi);

        public abstract int onQueryBleMeshState();
    }
}
