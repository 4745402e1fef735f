/*
 * Filters raw BLE advertisements down to wake packets and reports each new one to the engine.
 * BlueWakeController calls init, then startScan and stopScan. With no scan filter, the platform
 * passes every advertisement to scanCallback, which hands it to handleScanResult. That method
 * takes the manufacturer payload, checks its length and type framing, splits it into an 8-byte
 * UUID and wake data, and drops repeats using mAdvMap, a per-UUID cache of the last wake data
 * reported.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLEScanController {
    private final static String TAG = "BLEScanController";
    private BlueWakeEngineImpl mBluewake;
    /**
     * Keyed by the UUID string and holding the last wake-data string sent to the engine; it stays
     * null until init runs, so init must come before any scan result or removeDevice call.
     */
    private Map<String, String> mAdvMap;

    private final static int XIAOAI_WAKE_TLV8_TYPE = 0x18;
    private final static int XIAOAI_WAKE_UUID_LEN = 8;
    /**
     * Minimum payload is one length byte, one type byte and the 8-byte UUID, so 10 bytes.
     */
    private final static int XIAOAI_WAKE_PREFIX_LEN = 2 + XIAOAI_WAKE_UUID_LEN;

    private ScanCallback scanCallback = new ScanCallback() {
        public void onScanResult(int callbackType, ScanResult result) {
            handleScanResult(result);
        }

        // Scan registration errors arrive here asynchronously and are reported as the
        // CMD_SCAN_START result, separately from what startScan returned.
        public void onScanFailed(int errorCode) {
            BlueWakeLog.e(TAG, "-errorCode-" + errorCode);
            mBluewake.responseCmdResult(AivsBlueWakeCmd.CMD_SCAN_START, errorCode);
        }

        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }
    };

    private String showScanMode(int scanMode) {
        switch (scanMode) {
            case AivsLeScanInfo.SCAN_MODE_LOW_POWER:
                return "SCAN MODE LOW POWER";
            case AivsLeScanInfo.SCAN_MODE_BALANCED:
                return "SCAN MODE BALANCED";
            case AivsLeScanInfo.SCAN_MODE_LOW_LATENCY:
                return "SCAN MODE LOW LATENCY";
            default:
                return null;
        }

    }

    public void handleScanResult(ScanResult scanResult) {
        // Parses the whole advertising record and takes the manufacturer-specific data under
        // company identifier 911; adverts without it, or shorter than the prefix, are ignored.
        ScanRecordUtil scanRecord = ScanRecordUtil.parseFromBytes(scanResult.getScanRecord().getBytes());
        byte[] manufactureData = scanRecord.getManufacturerSpecificData(911);
        if (manufactureData == null) {
            return;
        }
        if (manufactureData.length < XIAOAI_WAKE_PREFIX_LEN) {
            return;
        }
        /**
         * 广播固件负责设置buffer大小，Android端只验证TLV的结构，不验证值的合法性
         * 可能会误判其他家厂商的TLV，数据长度为3，0x0018
         */
        if (manufactureData[1] == XIAOAI_WAKE_TLV8_TYPE
                && (manufactureData[0] == (manufactureData.length - 1))) {
            // Byte 0 must equal the count of bytes after it, and byte 1 must be 0x18. Example: a
            // 14-byte payload with byte 0 = 13 gives a UUID from bytes 2 to 9 and 4 bytes of wake
            // data from bytes 10 to 13; a 10-byte payload gives empty wake data.
            byte[] uuid = ScanRecordUtil.extractBytes(manufactureData, 2, XIAOAI_WAKE_UUID_LEN);
            byte[] wakeData = ScanRecordUtil.extractBytes(manufactureData, 2 + XIAOAI_WAKE_UUID_LEN, manufactureData.length - 2 - XIAOAI_WAKE_UUID_LEN);
            String uuidStr = CHexConver.byte2HexStr(uuid, uuid.length);
            String strWake = CHexConver.byte2HexStr(wakeData, wakeData.length);
            BlueWakeLog.v(TAG, "Dis:" + uuidStr + ":" + strWake);
            // filter
            if (mAdvMap.containsKey(uuidStr) && mAdvMap.get(uuidStr).equals(strWake)) {
                BlueWakeLog.v(TAG, "discard old UUID:" + uuidStr + ", WakeDataStr:" + strWake);
                return;
            }
            String str = mAdvMap.get(uuidStr);
            if (str != null)
                BlueWakeLog.v(TAG, "Cache WakeData::" + str);
            str = "[" + CHexConver.byte2HexStr(uuid, uuid.length) + "]" + strWake;
            BlueWakeLog.d(TAG, "Response WakeData::" + str);
            mAdvMap.put(uuidStr, strWake);
            mBluewake.responseScanResult(wakeData, uuid, scanResult.getRssi());
        }
    }


    public boolean init(BlueWakeEngineImpl blueWake) {
        mBluewake = blueWake;
        mAdvMap = new HashMap<>();
        return true;
    }

    public void removeDevice(String uuid) {
        BlueWakeLog.i(TAG, "removeDevice-" + uuid);
        mAdvMap.remove(uuid);
    }

    /**
     * Returns 0 once the platform scan call is made, -2 with no default adapter, and -1 when
     * Bluetooth is off, no LE scanner exists or an exception is thrown.
     */
    public int startScan(int scanMode) {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // The caller's mode number is lowered by one before it reaches ScanSettings.
        builder.setScanMode(scanMode - 1);
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);//灵敏度模式-当大的广播域广播可以被收到
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        ScanSettings settings = builder.build();
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                return -2;
            } else if (!mBluetoothAdapter.isEnabled()) {
                BlueWakeLog.e(TAG, "startBleScan- bluetooth adapter is not enable");
                return -1;
            }
            BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            BlueWakeLog.i(TAG, "startScan-scanMode:" + showScanMode(scanMode));
            if (mBluetoothLeScanner == null) {
                BlueWakeLog.e(TAG, "startBleScan- cannot get BluetoothLeScanner");
                return -1;
            }
            // No filters are passed, so all selection happens in handleScanResult.
            mBluetoothLeScanner.startScan(null, settings, scanCallback);
        } catch (Exception e) {
            BlueWakeLog.i(TAG, "startScan-exception ", e);
            return -1;
        }
        return 0;
    }

    public void stopScan() {
        BlueWakeLog.i(TAG, "Scan-stop");
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                //bluetooth stack is not ready
                return;
            } else if (!mBluetoothAdapter.isEnabled()) {
                BlueWakeLog.e(TAG, "stopBleScan- bluetooth adapter is not enable");
                return;
            }
            BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (mBluetoothLeScanner == null) {
                BlueWakeLog.e(TAG, "stopScan - cannot get BluetoothLeScanner");
                return;
            }
            // Needs the same callback instance that startScan registered; with no adapter or
            // Bluetooth off, it returns without stopping.
            mBluetoothLeScanner.stopScan(scanCallback);
        } catch (Exception e) {
            BlueWakeLog.i(TAG, "startScan-exception ", e);
        }
    }
}
