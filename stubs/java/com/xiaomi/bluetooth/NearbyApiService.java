/*
 * Stand-in for the nearby service of the Bluetooth app (package com.xiaomi.bluetooth, action
 * miui.bluetooth.mible.MiuiNearbyApiServiceForNearby), another program that this app binds to.
 * It runs a framework BLE scan for the caller for the given number of seconds and hands on every
 * result, as the real service would; it answers -19 while Bluetooth is off.
 */
package com.xiaomi.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.bluetooth.ble.app.INearbyApiService;
import com.android.bluetooth.ble.app.INearbyScanCallback;

public class NearbyApiService extends Service {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final INearbyApiService.Stub mBinder = new INearbyApiService.Stub() {
        @Override
        public int getVersionCode() {
            return 1;
        }

        @Override
        public int setNearbyScanConfig(INearbyScanCallback callback, int scanTimeSeconds, byte[] brcPayload)
                throws RemoteException {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
                return -19;
            }
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            ScanCallback scan = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    try {
                        callback.onDeviceFound(result);
                    } catch (RemoteException ignored) {
                    }
                }
            };
            scanner.startScan(scan);
            callback.onScanStart();
            mHandler.postDelayed(() -> {
                scanner.stopScan(scan);
                try {
                    callback.onScanStop();
                } catch (RemoteException ignored) {
                }
            }, scanTimeSeconds * 1000L);
            return 0;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
