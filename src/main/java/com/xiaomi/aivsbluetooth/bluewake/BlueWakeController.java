/*
 * Singleton that turns engine requests into BLE advertising, scanning and MiNearby scan
 * configuration. init must run once with a context and engine; until it completes, sendAdvdata and
 * startScan return without acting. Public commands check Bluetooth permissions at once and report
 * -99 to the engine on failure; otherwise they queue the real work through mTimer.setOnceTimer.
 * Named timers hold state: ADV_TIMERID ends advertising, while SCAN_TIMERID marks a low-latency
 * scan and SCAN_PERIOD_STRART_TIMERID a low-power or balanced one, and either scan timer stops
 * scanning when it fires.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class BlueWakeController {
    private final static String TAG = "BlueWakeController";

    private final static String ADV_TIMERID = "BLE_ADV_TIMER";
    private final static String SCAN_TIMERID = "BLE_SCAN_TIMER";
    private final static String SCAN_PERIOD_STRART_TIMERID = "BLE_SCAN_PERIOD_START";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile BlueWakeController sInstance = null;
    /**
     * Set only at the end of a successful init; while false, advertising and scan requests are
     * dropped.
     */
    private boolean mInited = false;
    private static int mDefaultScanDelay = 500;
    private Timer mTimer;

    private BluetoothManager mBluetoothManager;
    private Context mContext;

    // 广播控制器
    private final BLEAdvController mBLEAdvController;
    // 扫描控制器
    private final BLEScanController mBLEScanController;
    // mibt 控制器
    private final MiNearbyController mMiNearbyController;

    private BlueWakeEngineImpl mEngine;
    private final static String BLUETOOTH_PERMISSION_SCAN = "android.permission.BLUETOOTH_SCAN";
    private final static String BLUETOOTH_PERMISSION_ADV = "android.permission.BLUETOOTH_ADVERTISE";
    private static int Permission_Error_Code = -99;


    /**
     * 检查蓝牙权限
     */
    private boolean checkBluetoothPermission() {
        boolean permit;
        // From API level S, both BLUETOOTH_SCAN and BLUETOOTH_ADVERTISE are needed; below it,
        // BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION. Every listed permission must be
        // granted, and checking stops at the first missing one, so only that one is logged.
        int sdk_version = Build.VERSION.SDK_INT;
        if (sdk_version >= Build.VERSION_CODES.S) {
            permit = checkSelfPermission(BLUETOOTH_PERMISSION_SCAN) && checkSelfPermission(BLUETOOTH_PERMISSION_ADV);
        } else {
            permit = checkSelfPermission(Manifest.permission.BLUETOOTH) && checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN) && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        BlueWakeLog.d(TAG, "build version:" + sdk_version + ", permit:" + permit);
        return permit;
    }

    private boolean checkSelfPermission(String permission) {
        if (PackageManager.PERMISSION_DENIED == mContext.getPackageManager().checkPermission(permission, mContext.getPackageName())) {
            BlueWakeLog.w(TAG, "required permission not granted . permission = " + permission);
            return false;
        } else {
            return true;
        }
    }

    private BlueWakeController() {
        mTimer = Timer.getInstance();
        mBLEAdvController = new BLEAdvController();
        mBLEScanController = new BLEScanController();
        mMiNearbyController = new MiNearbyController();
    }

    /**
     * The lock is taken only while no instance exists, and the second null check stops two threads
     * from both building one.
     */
    public static BlueWakeController getInstance() {
        if (sInstance == null) {
            synchronized (BlueWakeController.class) {
                if (sInstance == null) {
                    sInstance = new BlueWakeController();
                }
            }
        }
        return sInstance;
    }

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                BlueWakeLog.d(TAG, "Screen is off");
                // Acts only while a low-latency scan timer is pending; the MiNearby scan
                // configuration is then applied through a once timer, not inside the receiver.
                if (mTimer.containsTimer(SCAN_TIMERID)) {
                    BlueWakeLog.w(TAG, "screen just turned off, call nearby scan");
                    mTimer.setOnceTimer(new Runnable() {
                        public void run() {
                            mMiNearbyController.setScanConfig();
                        }
                    });
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                BlueWakeLog.d(TAG, "Screen is on");
            }
        }
    };

    private void initRegisterReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(screenReceiver, filter);
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get and only logs
     * whether a non-empty value was found; failures are logged and swallowed.
     */
    private void readSystemProperties(String key) {
        Log.d(TAG, "properties:" + key);
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class);
            getMethod.setAccessible(true);
            String value = (String) getMethod.invoke(null, key);
            if (value == null || value.equals("")) {
                Log.d(TAG, "not found");
            } else {
                Log.d(TAG, "found :" + value);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
            e.printStackTrace();
        }
    }

    public void init(Context context, BlueWakeEngineImpl blueWake) {
        mEngine = blueWake;
        mContext = context;
        // A missing BLE feature is only logged; setup stops only when the BluetoothManager returns
        // no adapter.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BlueWakeLog.e(TAG, "not support BLE");
        }
        mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        // Returning here leaves mInited false and the controllers uninitialised, so later requests
        // are dropped and the screen receiver is never registered.
        if (mBluetoothAdapter == null) {
            BlueWakeLog.e(TAG, "not support BLE");
            return;
        }

        mBLEScanController.init(mEngine);
        mBLEAdvController.init(mEngine);
        mMiNearbyController.init(context,mEngine,mBLEScanController);
        initRegisterReceiver();
        this.mInited = true;
    }

    public void releaseMiNearbySDK() {
        mMiNearbyController.destroy();
        // unregisterIntentReceivers tolerates a receiver that was never registered, so this works
        // even after an init that returned early.
        unregisterIntentReceivers();
    }


    public void removeDevice(String uuid) {
        mBLEScanController.removeDevice(uuid);
    }

    /**
     * Both checks run on the caller's thread; the advertising starts later from the once timer, so
     * failures there are not returned to the caller.
     */
    public void sendAdvdata(final byte[] data, final AivsLeAdvInfo leSettings) {
        if (!mInited) {
            Log.e(TAG, "send adv data fail, not init adv controller");
            return;
        }
        if (!checkBluetoothPermission()) {
            mEngine.responseCmdResult(AivsBlueWakeCmd.CMD_ADV_START, Permission_Error_Code);
            return;
        }
        Runnable send = new Runnable() {
            public void run() {
                BlueWakeLog.d(TAG, "send Advdata Once");
                sendAdvdataOnce(data, leSettings);
            }
        };
        mTimer.setOnceTimer(send);
    }

    private void sendAdvdataOnce(byte[] data, AivsLeAdvInfo leSettings) {
        int advInterval = leSettings.getAdvInterval();
        // Rejects intervals under 20 and timeouts above 180000 ms (3 minutes); for example, a
        // 200000 ms timeout only logs and starts nothing.
        if (advInterval < 20 || leSettings.getAdvTimeoutMillis() > 3 * 60 * 1000) {
            BlueWakeLog.e(TAG, "send adv para not support");
            return;
        }
        boolean succ = mBLEAdvController.startAdvdata(data, leSettings);
        if (!succ) {
            // 广播不支持直接返回
            return;
        }
        // The stop timer is armed only after advertising started, and it calls stopAdvertise once
        // the requested timeout passes.
        mTimer.setTimer(ADV_TIMERID, leSettings.getAdvTimeoutMillis(), new Runnable() {
            public void run() {
                BlueWakeLog.d(TAG, "adv timeout, stop timer");
                mBLEAdvController.stopAdvertise();
            }
        });
    }

    public void startScan(final AivsLeScanInfo leSettings) {
        if (!mInited) {
            BlueWakeLog.e(TAG, "scan data fail, not init scan controller");
            return;
        }

        if (!checkBluetoothPermission()) {
            mEngine.responseCmdResult(AivsBlueWakeCmd.CMD_SCAN_START, Permission_Error_Code);
            return;
        }

        Runnable scan = new Runnable() {
            public void run() {
                int result = scanOnce(leSettings);
                // A -300200 result is not reported; every other result, success included, goes
                // back as the CMD_SCAN_START result.
                if (result == -300200) {
                    return;
                }
                mEngine.responseCmdResult(AivsBlueWakeCmd.CMD_SCAN_START, result);
            }
        };
        mTimer.setOnceTimer(scan);
    }

    private int scanOnce(final AivsLeScanInfo leSettings) {
        // Discovery mode is handled before the range check, so its value need not lie between
        // SCAN_MODE_LOW_POWER and SCAN_MODE_LOW_LATENCY.
        if (leSettings.getScanMode() == AivsLeScanInfo.SCAN_MODE_DISCOVERY) {
            return mMiNearbyController.setScanConfig();
        }

        if (leSettings.getScanMode() > AivsLeScanInfo.SCAN_MODE_LOW_LATENCY || leSettings.getScanMode() < AivsLeScanInfo.SCAN_MODE_LOW_POWER) {
            BlueWakeLog.e(TAG, "scan mode illegal");
            return -1;
        }
        int result = 0;
        switch (leSettings.getScanMode()) {
            case AivsLeScanInfo.SCAN_MODE_LOW_POWER:// 低功耗周期扫描
            case AivsLeScanInfo.SCAN_MODE_BALANCED:// 平衡周期扫描
                // A periodic request is refused with 2003 while a low-latency timer is pending, so
                // it cannot replace a running low-latency scan.
                if (mTimer.containsTimer(SCAN_TIMERID)) {
                    BlueWakeLog.i(TAG, "scan running, drop period scan");
                    return 2003;// 正在扫描，不要重复
                }

                if (!mTimer.containsTimer(SCAN_PERIOD_STRART_TIMERID)) {
                    // Scanner failures are shifted into this mode's range: -1 becomes -200101 and
                    // -2 becomes -200102. If the periodic timer already exists, no new scan starts
                    // and 2002 is returned, but the timer is set again with the new timeout.
                    result = mBLEScanController.startScan(leSettings.getScanMode());
                    if (result != 0)
                        return result - 200100;
                } else {
                    result = 2002; //已经开启超时定时器
                }
                mTimer.setTimer(SCAN_PERIOD_STRART_TIMERID, leSettings.getScanTimeoutMillis(), new Runnable() {
                    public void run() {
                        scanTimeout(leSettings);
                    }
                });
                break;
            case AivsLeScanInfo.SCAN_MODE_LOW_LATENCY:// 低时延扫描
                // A low-latency request takes over from a periodic scan: the running scan is
                // stopped and its timer cancelled before the new scan starts.
                if (mTimer.containsTimer(SCAN_PERIOD_STRART_TIMERID)) {
                    BlueWakeLog.i(TAG, "cancel period scan");
                    mBLEScanController.stopScan();
                    mTimer.cancelTimer(SCAN_PERIOD_STRART_TIMERID);
                }

                if (!mTimer.containsTimer(SCAN_TIMERID)) {
                    // Failures map to -100101 and -100102 here. If the low-latency timer already
                    // exists, the scan is left running, 1002 is returned and the timer is set
                    // again.
                    result = mBLEScanController.startScan(leSettings.getScanMode());
                    if (result != 0) {
                        return result - 100100;
                    }
                } else {
                    result = 1002;//已经开启超时定时器
                }


                mTimer.setTimer(SCAN_TIMERID, leSettings.getScanTimeoutMillis(), new Runnable() {
                    public void run() {
                        scanTimeout(leSettings);
                    }
                });
                break;
        }

        return result;
    }

    /**
     * Shared by both scan timers; it stops the current scan whichever mode started it.
     */
    private void scanTimeout(AivsLeScanInfo leSettings) {
        BlueWakeLog.i("BlueWakeController", "scan timeout, mode:" + leSettings.getScanMode() + " time:" + leSettings.getScanTimeoutMillis());
        mBLEScanController.stopScan();
    }

    public void stopAdv() {
        if (!checkBluetoothPermission()) {
            mEngine.responseCmdResult(AivsBlueWakeCmd.CMD_ADV_STOP, Permission_Error_Code);
            return;
        }
        Runnable stopAdv = new Runnable() {
            public void run() {
                BlueWakeLog.d(TAG, "stop adv");
                // The timer is cancelled first so its timeout runnable cannot call stopAdvertise
                // again after this stop.
                mTimer.cancelTimer(ADV_TIMERID);
                mBLEAdvController.stopAdvertise();
            }
        };
        mTimer.setOnceTimer(stopAdv);
    }

    public void stopScan() {
        if (!checkBluetoothPermission()) {
            mEngine.responseCmdResult(AivsBlueWakeCmd.CMD_SCAN_STOP, Permission_Error_Code);
            return;
        }
        Runnable stopScan = new Runnable() {
            public void run() {
                // Both scan timers are cancelled so neither fires a later scanTimeout, and a later
                // request of either mode then starts a fresh scan.
                mTimer.cancelTimer(SCAN_TIMERID);
                mTimer.cancelTimer(SCAN_PERIOD_STRART_TIMERID);
                mBLEScanController.stopScan();
            }
        };
        mTimer.setOnceTimer(stopScan);
    }

    private void unregisterIntentReceivers() {
        try {
            mContext.unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException unused) {
            BlueWakeLog.e(TAG, "unregisterIntentReceivers Receiver was not registered, ignore");
        }
    }

    public String getBluetoothAddress() {
        return "";
    }
}
