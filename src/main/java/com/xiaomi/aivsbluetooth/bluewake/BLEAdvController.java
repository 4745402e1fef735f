/*
 * Broadcasts a short payload over BLE as an advertising set. startAdvdata checks the length,
 * prefixes a TLV8 header, finds the adapter and advertiser, and stops any previous set.
 * startAdvertising then builds parameters from a Parcel and starts a set whose callback comes from
 * wrapOldCallback. That callback is kept in mAdvertisingSetCallback, the one handle that
 * stopAdvertise and the callback's own disable handler use to stop the set, and
 * mBluetoothLeAdvertiser is fetched again on each start or stop.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

public class BLEAdvController {
    private static final String TAG = "BLEAdvController";

    /**
     * Limit on the raw payload; with the two header bytes added, at most 26 bytes go into the
     * manufacturer data.
     */
    private static final int MAX_ADV_DATA_LEN = 24;

    /**
     * TLV8格式
     */
    private static final int XIAOAI_WAKE_TLV8_TYPE = 0x18;

    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;

    private BlueWakeEngineImpl mBluewake;

    private AdvertisingSetCallback mAdvertisingSetCallback;


    /**
     * Legacy-style callback that only logs: a start failure is logged by error code, and a success
     * is logged with the settings in effect.
     */
    private AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            BlueWakeLog.e(TAG, "onStartFailure errorCode" + errorCode);
            // Only these four codes get a specific message; any other code gets only the generic
            // line above.
            if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE) {
                BlueWakeLog.e(TAG, "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.");
            } else if (errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                BlueWakeLog.e(TAG, "Failed to start advertising because no advertising instance is available.");
            } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
                BlueWakeLog.e(TAG, "Failed to start advertising as the advertising is already started");
            } else if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
                BlueWakeLog.e(TAG, "Operation failed due to an internal error");
            }
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            if (null != settingsInEffect) {
                BlueWakeLog.d(TAG, "onStartSuccess TxPowerLv=" + settingsInEffect.getTxPowerLevel() + " mode=" + settingsInEffect.getMode() + " timeout=" + settingsInEffect.getTimeout());
            } else {
                BlueWakeLog.e(TAG, "onStartSuccess, settingInEffect is null");
            }
            BlueWakeLog.e(TAG, "onStartSuccess settingsInEffect" + settingsInEffect);
        }

    };

    /**
     * Mode and TX power are fixed at low latency and high power, so only connectability and
     * timeout vary per call. The builder throws for a negative timeout or one over 180000 ms.
     */
    private AdvertiseSettings createAdvSettings(boolean connectable, int timeoutMillis) {
        AdvertiseSettings.Builder settingsbuilder = new AdvertiseSettings.Builder();
        settingsbuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingsbuilder.setConnectable(connectable);
        settingsbuilder.setTimeout(timeoutMillis);
        settingsbuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings mAdvertiseSettings = settingsbuilder.build();
        if (mAdvertiseSettings == null) {
            BlueWakeLog.e(TAG, "mAdvertiseSettings == null");
        }
        return mAdvertiseSettings;
    }

    private AdvertiseData createAdvertiseData(byte[] manfdata) {
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        dataBuilder.setIncludeDeviceName(false);
        // The payload goes under this manufacturer id. The device name and TX power are left out,
        // so all the remaining room goes to the payload.
        dataBuilder.addManufacturerData(0x038f, manfdata);
        dataBuilder.setIncludeTxPowerLevel(false);
        AdvertiseData mAdvertiseData = dataBuilder.build();
        if (mAdvertiseData == null) {
            BlueWakeLog.e(TAG, "mAdvertiseSettings == null");
        }
        return mAdvertiseData;
    }

    private AdvertiseData createAdvertiseRspData() {
        AdvertiseData.Builder dataBuilder2 = new AdvertiseData.Builder();
        // Scan-response data that carries only the device name.
        dataBuilder2.setIncludeDeviceName(true);
        AdvertiseData mAdvertiseData2 = dataBuilder2.build();
        if (mAdvertiseData2 == null) {
            BlueWakeLog.e(TAG, "create advertise rsp data is null");
        }
        return mAdvertiseData2;
    }

    private AdvertisingSetParameters createAdvertisingSetParameters(int interval) {
        // 通过 Parcel 构造 AdvertisingSetParameters
        Parcel p = Parcel.obtain();
        // The CREATOR reads these ints back in the order written, so their count and order must
        // match what it reads. The interval is the eighth value.
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(1);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(1);
        p.writeInt(1);
        p.writeInt(interval);
        p.writeInt(1);

        // Rewinding to the start is required; otherwise reading would begin past the last int
        // written.
        p.setDataPosition(0);

        AdvertisingSetParameters params = AdvertisingSetParameters.CREATOR.createFromParcel(p);
        // The parameters are already built, so the Parcel can go back to its pool.
        p.recycle();

        return params;
    }

    /**
     * Starts BLE advertising. The advertising set is active until it is stopped by a call of {@link
     * BluetoothLeAdvertiser#stopAdvertisingSet}.
     *
     * @param settings   Legacy advertising parameters.
     * @param data       AdvertiseData to be advertised.
     * @param callback   Callback for advertising set.
     * @throws IllegalArgumentException when {@code callback} is {@code null}.
     */

    @TargetApi(Build.VERSION_CODES.O)
    private void startAdvertising(BluetoothLeAdvertiser advertiser, int interval, AdvertiseSettings settings,
            AdvertiseData data, AdvertiseData scanResponse, AdvertiseCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        }
        AdvertisingSetParameters parameters = createAdvertisingSetParameters(interval);

        int duration = 0x0; /* duration*10ms. 0 means advertise without time limit */
        int maxExtendedAdvertisingEvents = 0x0; /* no event limit */
        BlueWakeLog.d(TAG, "startAdvertising:" + parameters);
        // Each start overwrites this field, so it always refers to the newest set. This is why
        // startAdvdata stops the old set first: otherwise that set would lose its only handle and
        // keep advertising.
        mAdvertisingSetCallback = wrapOldCallback(advertiser, callback, settings);
        advertiser.startAdvertisingSet(parameters, data, null, null, null, duration, maxExtendedAdvertisingEvents,
                mAdvertisingSetCallback);
    }


    /**
     * Stores the engine reference and always reports success.
     */
    public boolean init(BlueWakeEngineImpl bluewake) {
        mBluewake = bluewake;
        return true;
    }

    /**
     * Returns false only for oversize data, a missing or disabled adapter, or a device without an
     * advertiser, and true otherwise. adv must not be null.
     */
    public boolean startAdvdata(byte[] adv, AivsLeAdvInfo advInfo) {
        if (adv.length > MAX_ADV_DATA_LEN) {
            BlueWakeLog.e(TAG, "vendorData over size");
            return false;
        }
        // 添加 TLV8 头
        byte[] advData = new byte[adv.length + 2];
        // The length byte counts the type byte plus the payload: a 5-byte payload becomes 7 bytes,
        // starting 6, 0x18.
        advData[0] = (byte) (adv.length + 1);
        advData[1] = (byte) (XIAOAI_WAKE_TLV8_TYPE);
        System.arraycopy(adv, 0, advData, 2, adv.length);
        BlueWakeLog.d(TAG, "startAdvdata:" + ScanRecordUtil.bytesToHex(advData));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            BlueWakeLog.e(TAG, "startAdvdata- bluetooth adapter is not enable");
            return false;
        }
        try {

            // The advertiser is fetched again on every call rather than reused, and it is null
            // when the device cannot advertise.
            mBluetoothLeAdvertiser = adapter.getBluetoothLeAdvertiser();
            if (mBluetoothLeAdvertiser == null) {
                BlueWakeLog.e(TAG, "the device not support peripheral");
                return false;
            }

            if (null != mAdvertisingSetCallback) {
                BlueWakeLog.i(TAG, "stop old AdvertisingSet");
                mBluetoothLeAdvertiser.stopAdvertisingSet(mAdvertisingSetCallback);
            }

            // Start advertise
            int advInterval = advInfo.getAdvInterval();
            int advTimeoutMillis = advInfo.getAdvTimeoutMillis();
            startAdvertising(mBluetoothLeAdvertiser, advInterval, createAdvSettings(false, advTimeoutMillis),
                    createAdvertiseData(advData), null, mAdvertiseCallback);

        } catch (Exception e) {
            BlueWakeLog.d(TAG, "start Adv fail");
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void stopAdvertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            BlueWakeLog.e(TAG, "stopAdvertise- bluetooth adapter is not enable");
            return;
        }
        try {

            mBluetoothLeAdvertiser = adapter.getBluetoothLeAdvertiser();
            if (mBluetoothLeAdvertiser == null) {
                BlueWakeLog.e(TAG, "the device not support peripheral or bluetooth not enable");
                return;
            }

            BlueWakeLog.i(TAG, "stopAdvertise");

            if (null != mAdvertisingSetCallback) {
                BlueWakeLog.i(TAG, "stop current AdvertisingSet");
                mBluetoothLeAdvertiser.stopAdvertisingSet(mAdvertisingSetCallback);
            }
        } catch (Exception e) {
            BlueWakeLog.i(TAG, "startScan-exception ", e);
        }
    }

    /**
     * Builds the AdvertisingSetCallback stored by startAdvertising: it logs the start status and
     * stops the set once the stack reports advertising as disabled.
     */
    AdvertisingSetCallback wrapOldCallback(BluetoothLeAdvertiser advertiser, AdvertiseCallback callback,
            AdvertiseSettings settings) {
        return new AdvertisingSetCallback() {
            @Override
            public void onAdvertisingSetStarted(AdvertisingSet advertisingSet,
                    int txPower,
                    int status) {
                Log.i(TAG,"onAdvertisingSetStarted status:"+status);
                if (status != AdvertisingSetCallback.ADVERTISE_SUCCESS) {
                    callback.onStartFailure(status);
                }
            }

            @Override
            public void onAdvertisingEnabled(AdvertisingSet advertisingSet,
                    boolean enable,
                    int status) {
                Log.i(TAG,"onAdvertisingEnabled status:"+status);
                // With this flow advertising should only switch off, for example on timeout. An
                // enable is just logged, while a disable stops the set held in
                // mAdvertisingSetCallback.
                if (enable) {
                    Log.e(TAG, "Legacy advertiser should be only disabled on timeout, but was enabled!");
                } else {
                    advertiser.stopAdvertisingSet(mAdvertisingSetCallback);
                }
            }
        };
    }
}
