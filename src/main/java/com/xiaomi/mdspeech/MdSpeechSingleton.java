/*
 * Manages a speech engine, reached through MdSpeechDataBean's static calls, together with a
 * BlueWakeEngine Bluetooth link, behind one process-wide instance. A state machine in
 * mMdSpeechState moves from READY to STARTING in createMdSpeech. It reaches STARTED when
 * initMdSpeech succeeds, and destroyMdSpeech takes it through STOPPED back to READY. Events,
 * wake-up data and Bluetooth traffic are forwarded only while STARTED. Results go out through the
 * registered MdSpeechCallback, and the private relay methods return fallback values when no
 * callback is registered.
 */
package com.xiaomi.mdspeech;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.xiaomi.aivsbluetooth.bluewake.AivsLeAdvInfo;
import com.xiaomi.aivsbluetooth.bluewake.BlueWakeConfig;
import com.xiaomi.aivsbluetooth.bluewake.BlueWakeEngine;
import com.xiaomi.aivsbluetooth.bluewake.BlueWakeLog;
import com.xiaomi.mdspeech.data.MdSpeechParam;

import logging.Logger2;

public class MdSpeechSingleton {
    private static final String TAG = "MdSpeechSingleton";
    /**
     * Volatile so that a callback set or cleared on one thread is seen by the threads that invoke
     * it; it may be null, and the private relay methods check for that before use.
     */
    private volatile MdSpeechCallback mdSpeechCallback;
    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static MdSpeechSingleton instance;
    private Context mContext;
    /**
     * Holds one of the TASK_STATE values; compareState, setState and getState access it under the
     * MdSpeechSingleton.class monitor, the same lock that getInstance holds.
     */
    private int mMdSpeechState = TASK_STATE_READY;
    /**
     * READY accepts createMdSpeech, STARTING marks creation in progress, STARTED enables
     * forwarding, and STOPPED covers the teardown inside destroyMdSpeech.
     */
    private static final int TASK_STATE_READY = 0x0;
    private static final int TASK_STATE_STARTING = 0x1;
    private static final int TASK_STATE_STARTED = 0x2;
    private static final int TASK_STATE_STOPPED = 0x3;
    //MdSpeech status
    public static final int MDSPEECH_STATUS_ENABLE = 0;
    public static final int MDSPEECH_STATUS_DISABLE = 1;
    public static final int MDSPEECH_STATUS_OFFLINE = 2;
    /**
     * NONE uses -1, so it cannot collide with the status codes 0 to 2 above.
     */
    public static final int MDSPEECH_STATUS_NONE = -1;

    //connected status
    public static final int MDSPEECH_SERVICE_DISCONNECTED = 0;
    public static final int MDSPEECH_SERVICE_CONNECTED = 1;

    //pcm config
    public static final int MDSPEECH_PCM_8BIT = 0;
    public static final int MDSPEECH_PCM_16BIT = 1;
    public static final int MDSPEECH_PCM_24BIT = 2;
    public static final int MDSPEECH_PCM_32BIT = 3;


    /**
     * Sample rates are index codes, like the widths above: 16 kHz is 0 and 48 kHz is 1, not the
     * rate in hertz.
     */
    public static final int MDSPEECH_PCM_RATE_16K = 0;
    public static final int MDSPEECH_PCM_RATE_48K = 1;

    //mute control
    public static final int MDSPEECH_EVENT_MUTE_OFF = 0;
    public static final int MDSPEECH_EVENT_MUTE_ON = 1;
    //volume control
    public static final int MDSPEECH_EVENT_VOL_KEEP = 2;
    public static final int MDSPEECH_EVENT_VOL_RESTORE = 3;
    //first wakeup
    public static final int MDSPEECH_EVENT_FIRST_WAKEUP = 4;
    //screen on/off
    public static final int MDSPEECH_EVENT_SCREEN_ON = 5;
    public static final int MDSPEECH_EVENT_SCREEN_OFF = 6;
    //wifi/mobile/none
    public static final int MDSPEECH_EVENT_NET_WIFI = 7;
    public static final int MDSPEECH_EVENT_NET_MOBILE = 8;
    public static final int MDSPEECH_EVENT_NET_NONE = 9;
    //Battery charging
    public static final int MDSPEECH_EVENT_BATTERY_CHARGING = 10;
    public static final int MDSPEECH_EVENT_BATTERY_DISCHARGING = 11;
    //User present
    public static final int MDSPEECH_EVENT_USER_PRESENT = 12;
    //Mesh ON/OFF
    public static final int MDSPEECH_EVENT_MESH_OFF = 13;
    public static final int MDSPEECH_EVENT_MESH_ON = 14;

    public static final int MDSPEECH_EVENT_PLAY_OFF = 15;
    public static final int MDSPEECH_EVENT_PLAY_AUDIO = 16;
    public static final int MDSPEECH_EVENT_PLAY_VIDEO = 17;

    //Car Connect/Disconnect
    public static final int MDSPEECH_EVENT_CAR_CONNECTED = 18;       //phone connected to car
    public static final int MDSPEECH_EVENT_CAR_DISCONNECTED = 19;    //phone disconnected from car


    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not retain an Activity or other short-lived component.
     */
    private MdSpeechSingleton(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Lets the inner listener test the enclosing instance's state under the shared class lock.
     */
    static boolean isInState(MdSpeechSingleton singleton, int state) {
        return singleton.compareState(state);
    }

    /**
     * Synchronizing on the class means concurrent first calls build a single instance; once the
     * instance exists, the context argument is ignored.
     */
    public static synchronized MdSpeechSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MdSpeechSingleton(context);
        }
        return instance;
    }

    private boolean compareState(int testState) {
        synchronized (MdSpeechSingleton.class) {
            if (testState == mMdSpeechState) {
                return true;
            }
            return false;
        }
    }

    private void setState(int state) {
        synchronized (MdSpeechSingleton.class) {
            mMdSpeechState = state;
        }
    }

    /**
     * True only in STARTED; STARTING and STOPPED both count as not running.
     */
    private boolean getState() {
        synchronized (MdSpeechSingleton.class) {
            if (mMdSpeechState == TASK_STATE_STARTED) {
                return true;
            }
            return false;
        }
    }

    /**
     * Proceeds only while STARTING, which createMdSpeech sets first. It builds the JSON init
     * string and starts Bluetooth, then calls mdSpeechCreate. A zero return moves the state to
     * STARTED; any other return releases Bluetooth and goes back to READY.
     */
    private boolean initMdSpeech(MdSpeechParam mdSpeechParam) {
        Logger2.debug(TAG, "initMdSpeech");
        if (!compareState(TASK_STATE_STARTING)) {
            Logger2.debug(TAG, "initMdSpeech is already created.");
            return false;
        } else {
            // The JSON is concatenated by hand. Only deviceName and sysRootCerts go through
            // Jackson's quoteAsString, which escapes quotes, backslashes and control characters,
            // and String.valueOf turns a null there into the text null. Ability is written without
            // quotes, and the prefix ends in a comma and space so that optional fields can follow.
            String initParams = "{ " +
                    "\"uid\": \"" + mdSpeechParam.getUid() + "\", " +
                    "\"ability\": " + mdSpeechParam.getAbility() + ", " +
                    "\"appId\": \"" + mdSpeechParam.getAppId() + "\", " +
                    "\"deviceId\": \"" + mdSpeechParam.getDeviceId() + "\", " +
                    "\"bindId\": \"" + mdSpeechParam.getBindId() + "\", " +
                    "\"miotdId\": \"" + mdSpeechParam.getMiotDid() + "\"," +
                    "\"sn\": \"" + mdSpeechParam.getSn() + "\", " +
                    "\"romVer\": \"" + mdSpeechParam.getRomVer() + "\", " +
                    "\"deviceName\": \"" + new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(mdSpeechParam.getDeviceName()))) + "\", " +
                    "\"sse\": \"" + mdSpeechParam.getSse() + "\", " +
                    "\"channel\": \"" + mdSpeechParam.getChannel() + "\"," +
                    "\"hostEnv\": \"" + mdSpeechParam.getHostEnv() + "\", " +
                    "\"devType\": \"" + mdSpeechParam.getDevType() + "\"," +
                    "\"xmsfVersion\": \"" + mdSpeechParam.getXmsfVersion() + "\"," +
                    "\"sysRootCerts\": \"" + new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(mdSpeechParam.getSystemRootCerts()))) + "\", ";

            // sdkVersion is appended only when it is non-null, and it also ends in a comma and
            // space.
            if (null != mdSpeechParam.getSdkVersion()) {
                initParams += "\"sdkVersion\": \"" + mdSpeechParam.getSdkVersion() + "\", ";
            }
            if (null != mdSpeechParam.getConfigPath()) {
                initParams += "\"configPath\": \"" + mdSpeechParam.getConfigPath() + "\"}";
            } else {
                // With no configPath, the last two characters (the trailing comma and space) are
                // cut before the object is closed; for example ..."sysRootCerts": "x",  becomes
                // ..."sysRootCerts": "x"}.
                initParams = initParams.substring(0, initParams.length() - 2) + "}";
            }

            // Only the first four characters of deviceId and sn are logged, so both must be at
            // least four characters long or substring throws.
            Logger2.debug(TAG, " ability:" + mdSpeechParam.getAbility() + " appId:" + mdSpeechParam.getAppId()
                    + " deviceId:" + mdSpeechParam.getDeviceId().substring(0, 4) + " sn:" + mdSpeechParam.getSn().substring(0, 4)
                    + " romVer:" + mdSpeechParam.getRomVer() + " deviceName:" + mdSpeechParam.getDeviceName()
                    + " sse:" + mdSpeechParam.getSse() + " channel:" + mdSpeechParam.getChannel()
                    + " hostEnv:" + mdSpeechParam.getHostEnv() + " devType:" + mdSpeechParam.getDevType()
                    + " xmsfVersion:" + mdSpeechParam.getXmsfVersion() + " status:" + mdSpeechParam.getStatus());
            // Bluetooth starts before the engine is created; its scan and event callbacks are
            // dropped until the state reaches STARTED below.
            aivsBluetoothStart();
            int initRet = MdSpeechDataBean.mdSpeechCreate(initParams, this, mContext);
            if (initRet == 0) {
                setState(TASK_STATE_STARTED);
                return true;
            } else {
                // A failed create releases the Bluetooth engine started above, so a later
                // createMdSpeech starts it afresh.
                aivsBluetoothStop();
                setState(TASK_STATE_READY);
                return false;
            }
        }
    }

    private void aivsBluetoothStart() {
        Logger2.debug(TAG, "Aivs bt Start");
        // Each start replaces blueWake with a new engine, and aivsBluetoothStop releases whichever
        // engine the field holds at that moment.
        blueWake = BlueWakeEngine.create();
        blueWake.init(mContext, new BlueWakeConfig(), new BluetoothEventResultListener());
        BlueWakeLog.setLogHook(Log.DEBUG, null);
    }

    private void aivsBluetoothStop() {
        blueWake.release();
        Logger2.debug(TAG, "Aivs bt stop done");
    }


    /**
     * Synchronized on the instance so that two create calls cannot both pass the READY check. A
     * missing appId triggers onAuthFail instead of initialisation. The call ends in STARTED on
     * success and in READY otherwise.
     */
    public synchronized void createMdSpeech(MdSpeechParam mdSpeechParam) {
        Logger2.debug(TAG, "createMdSpeech");
        if (!compareState(TASK_STATE_READY)) {
            Logger2.debug(TAG, "MdSpeech is already created.");
        } else {
            // STARTING blocks further creates and is the precondition that initMdSpeech checks.
            setState(TASK_STATE_STARTING);
            boolean result = false;
            if (null != mdSpeechParam.getAppId()) {
                result = initMdSpeech(mdSpeechParam);
                if (result) {
                    mdSpeechCallback.onCreateSuccessCallback();
                    Logger2.debug(TAG, "mdSpeech create success");
                } else {
                    mdSpeechCallback.onCreateFailedCallback(-1);
                    Logger2.debug(TAG, "mdSpeechCreate failed");
                    // Returns to READY so that createMdSpeech can be called again.
                    setState(TASK_STATE_READY);
                }
            } else {
                Logger2.debug(TAG, "token is null, try to get token again");
                if (null != mdSpeechCallback) {
                    mdSpeechCallback.onAuthFail();
                } else {
                    Logger2.error(TAG, "mdSpeechCallback is null");
                }
                setState(TASK_STATE_READY);
            }
        }
    }

    /**
     * Acts only from STARTED. Bluetooth is released first, and STOPPED makes the listener and
     * notifyEvent ignore traffic while mdSpeechDestroy runs. Only then does the state return to
     * READY and onDestroyDoneCallback fire. In any other state the call only logs.
     */
    public void destroyMdSpeech() {
        Logger2.debug(TAG, "destroyMdSpeech");
        if (compareState(TASK_STATE_STARTED)) {
            aivsBluetoothStop();
            setState(TASK_STATE_STOPPED);
            Logger2.info(TAG, "mdSpeechDestroy, mMdSpeechEnable:" + mMdSpeechState);
            MdSpeechDataBean.mdSpeechDestroy(255);
            Logger2.info(TAG, "mdSpeechDestroy, done:");
            setState(TASK_STATE_READY);
            mdSpeechCallback.onDestroyDoneCallback();
        } else {
            Logger2.info(TAG, "MdSpeech already destroyed");
        }
    }

    /**
     * Passes an event code, such as the MDSPEECH_EVENT values, to the engine and returns its
     * result. Outside STARTED it returns -1 without calling the engine, so
     * notifyEvent(MDSPEECH_EVENT_SCREEN_ON) before create yields -1.
     */
    public int notifyEvent(int event) {
        Logger2.debug(TAG, "notify event = " + event);
        int ret = -1;
        if (compareState(TASK_STATE_STARTED)) {
            ret = MdSpeechDataBean.mdSpeechEventNotify(event);
        }
        return ret;
    }

    /**
     * Relays a wake-up result and angle to the registered callback; when none is registered it
     * only logs an error.
     */
    private void wakeupCallBack(int result, float angle) {
        Logger2.debug(TAG, "WakeupCallBack: result = " + result + ";angle = " + angle);
        if (null != mdSpeechCallback) {
            mdSpeechCallback.onWakeUpCallBack(result, angle);
        } else {
            Logger2.error(TAG, "WakeupCallBack: mdSpeechCallback is null");
        }
    }

    /**
     * Forwards the wake-up audio and metadata to the engine only while STARTED; otherwise it
     * answers the callback at once with result 1 and angle 0.
     */
    public void sndWakeUpInfo(double score, int channel, float angle,
                              byte[] wakeupAudio, byte[] sourceAudio, int wakeupAudioLen, String wakeupWord) {
        Logger2.debug(TAG, "notifyWakeUpInfo: score = " + score + ";angle = " + angle);
        if (compareState(TASK_STATE_STARTED)) {
            MdSpeechDataBean.mdSpeechSndWakeUpInfo(score, channel, angle, wakeupAudio, sourceAudio, wakeupAudioLen, wakeupWord);
        } else {
            mdSpeechCallback.onWakeUpCallBack(1, 0);
        }
    }

    /**
     * Returns the callback's value, or the string "-1" when no callback is registered.
     */
    private String authGetCallBack() {
        String md5 = "-1";
        if (null != mdSpeechCallback) {
            md5 = mdSpeechCallback.onAuthGetCallBack();
        } else {
            Logger2.error(TAG, "AuthGetCallBack: mdSpeechCallback is null");
        }
        return md5;
    }

    /**
     * Returns null when no callback is registered.
     */
    private String getNetworkInfoCallBack() {
        Logger2.debug(TAG, "GetNetworkInfoCallBack");
        String jsonRet = null;
        if (null != mdSpeechCallback) {
            jsonRet = mdSpeechCallback.onGetNetworkInfoCallback();
        } else {
            Logger2.error(TAG, "GetNetworkInfoCallBack: mdSpeechCallback is null");
        }
        return jsonRet;
    }

    /**
     * Hands both arrays to the callback; when none is registered it only logs an error.
     */
    private void statsPointCallBack(byte[] statscodeRet, byte[] statsParamRet) {
        Logger2.debug(TAG, "StatsPointCallBack");
        if (null != mdSpeechCallback) {
            mdSpeechCallback.onStatsPointCallback(statscodeRet, statsParamRet);
        } else {
            Logger2.error(TAG, "StatsPointCallBack: mdSpeechCallback is null");
        }
    }

    /**
     * Type 0 carries cloud configuration and returns the callback's result; any other type, or a
     * missing callback, returns -1.
     */
    private int commonInfoCallBack(int type, String content) {
        if (null != mdSpeechCallback) {
            Logger2.info(TAG, "commonInfoCallBack type:" + type);
            switch (type) {
                case 0:
                    Logger2.info(TAG, "recv cloud config:" + content);
                    return mdSpeechCallback.onCloudCfgNotifyCallback(content);
                default:
                    Logger2.warn(TAG, "commonInfoCallBack default");
                    break;
            }
        } else {
            Logger2.error(TAG, "commonInfoCallBack is null");
        }
        return -1;
    }

    private void serviceStatusCallBack(int serviceStatus) {
        Logger2.debug(TAG, "ServiceStatusCallBack status=" + serviceStatus);
        // Only the two MDSPEECH_SERVICE values reach the callback; any other status, such as 2, is
        // logged and dropped.
        if (serviceStatus == MDSPEECH_SERVICE_CONNECTED || serviceStatus == MDSPEECH_SERVICE_DISCONNECTED) {
            if (null != mdSpeechCallback) {
                mdSpeechCallback.onServiceStatusCallBack(serviceStatus);
            } else {
                Logger2.error(TAG, "ServiceStatusCallBack: mdSpeechCallback is null");
            }
        }
    }

    /**
     * Replaces any earlier callback. createMdSpeech's appId path, destroyMdSpeech and
     * sndWakeUpInfo's idle path call it without a null check, so register before calling them.
     */
    public void registerMdSpeechCallback(MdSpeechCallback callback) {
        mdSpeechCallback = callback;
    }

    /**
     * After this, the private relay methods log errors and return their fallback values or do
     * nothing.
     */
    public void unregisterMdSpeechCallback() {
        mdSpeechCallback = null;
    }

    /**
     * Receives BlueWake events and forwards them to the engine only while STARTED, so traffic
     * arriving during STARTING or STOPPED is discarded.
     */
    private class BluetoothEventResultListener extends BlueWakeEngine.BlueWakeListener {
        @Override
        public int onQueryBleMeshState() {
            // Always reports mesh state 0.
            return 0;
        }

        @Override
        public void onEventMsg(String resp) {
            Logger2.debug(TAG, "onEventMsg:" + resp);
            if (isInState(MdSpeechSingleton.this, TASK_STATE_STARTED)) {
                MdSpeechDataBean.mdSpeechAivsCmdResult(resp);
            }
        }

        @Override
        public void onScanResult(byte[] scanRecord, String address, int rssi) {
            if (isInState(MdSpeechSingleton.this, TASK_STATE_STARTED)) {
                // The record's full length is passed alongside it, so scanRecord must be non-null.
                MdSpeechDataBean.mdSpeechAivsRecvData(address, rssi, scanRecord, scanRecord.length);
            }
        }
    }

    /**
     * Hands a command JSON to the Bluetooth engine and always returns 0; blueWake is set only
     * after aivsBluetoothStart has run.
     */
    public int aivsCmdCallBack(String cmdJson) {
        Logger2.debug(TAG, "aivsCmdCallBack cmd_json:" + cmdJson);
        blueWake.sendCommand(cmdJson);
        return 0;
    }

    /**
     * Wraps time and a fixed 5000 into AivsLeAdvInfo for the advertisement and always returns 0,
     * whatever sendAdvData does.
     */
    public int aivsDataSendCallBack(byte[] data, int len, int time, int isInterval) {
        Logger2.debug(TAG, "aivsDataSendCallBack data_len:" + len + " time:" + isInterval);
        AivsLeAdvInfo advInfo = new AivsLeAdvInfo(time, 5000);
        blueWake.sendAdvData(data, advInfo);
        return 0;
    }

    /**
     * The Bluetooth engine for the current session; it is null until the first aivsBluetoothStart
     * and is kept after release until the next start replaces it.
     */
    private BlueWakeEngine blueWake;
}
