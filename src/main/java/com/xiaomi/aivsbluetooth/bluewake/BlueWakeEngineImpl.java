/*
 * Bridges a host app's JSON commands to a BLE scan and advertising controller and sends results
 * back through a listener. init stores the config and listener once and hands this engine to the
 * controller singleton. sendCommand parses a command and runs the matching action; for most
 * command types it answers through responseCommand and responseSuccess, which post to a dedicated
 * handler thread, so listener callbacks run on that thread. sendAdvData puts a local UUID in front
 * of each payload. A static mesh status blocks scan and advertising calls while it is 1, and
 * release ends all delivery.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BlueWakeEngineImpl extends BlueWakeEngine {
    private static final int ADV_UUID_STRING_LEN = 16;
    private static final String TAG = "BlueWakeEngineImpl";
    /**
     * Static, so one mesh status is shared by every engine instance. While it is 1, startScan,
     * stopScan, stopAdv and sendAdvData skip the controller; 0 lets them through.
     */
    private static int mMeshStatus;
    private Context mContext;
    private BlueWakeConfig mConfig;
    /**
     * Per-instance flag checked under the class lock, so a second init on the same engine is
     * ignored.
     */
    private boolean mInitialized = false;
    private BlueWakeEngine.BlueWakeListener mListener;
    /**
     * Set by release; after that, callbacks are dropped and commands and advertising are refused.
     */
    private boolean mReleased = false;
    /**
     * Hex string placed before every advert. It is set by CMD_SET_DEVICE_UUID, which requires 16
     * characters, or generated on the first advert.
     */
    private String mLocalUUID;
    private Handler mCallbackHandler;
    /**
     * Its looper runs every listener callback posted by responseScanResult and responseSuccess;
     * release quits it.
     */
    private HandlerThread mCallbackHandlerThread = new HandlerThread("BluetoothHandler");
    private final BlueWakeController mController;

    public BlueWakeEngineImpl() {
        // The thread must be started before getLooper, which waits for the looper to exist; the
        // Handler cannot be built without it.
        mCallbackHandlerThread.start();
        mCallbackHandler = new Handler(mCallbackHandlerThread.getLooper());
        mController = BlueWakeController.getInstance();
    }

    /**
     * Builds len characters, each drawn uniformly from the 16 uppercase hex digits 0-9 and A-F;
     * for len 16 the result is a 16-character hex string.
     */
    private String generateString(int len) {
        String upperStr = "0,1,2,3,4,5,6,7,8,9,A,B,C,D,E,F";
        String[] strArray = upperStr.split(",");
        StringBuilder randomString = new StringBuilder();
        Random random = new Random();
        for (int j = 0; j < len; j++) {
            randomString.append(strArray[random.nextInt(strArray.length)]);
        }
        return randomString.toString();
    }

    /**
     * Asks the listener for the mesh state and normalises it. Any positive value becomes 1, and
     * zero and negatives pass through, so 3 gives 1 and -2 gives -2. A released engine or a
     * missing listener yields 0.
     */
    private int getMeshStatus() {
        if (mReleased) {
            return 0;
        }
        int ret = mListener != null ? mListener.onQueryBleMeshState() : 0;
        if (ret > 0) {
            return 1;
        } else {
            return ret;
        }
    }

    private void removeDevice(String uuid) {
        mController.removeDevice(uuid);
    }

    private void setDeviceUUID(String uuid) {
        mLocalUUID = uuid;
    }

    private void setMeshStatus(final int status) {
        // Stopping must come before the field is set to 1, because stopScan and stopAdv return
        // early once mMeshStatus is 1 and would skip the controller.
        if (status == 1) {
            stopScan();
            stopAdv();
        }
        mMeshStatus = status;
    }

    private void startScan(AivsLeScanInfo scanInfo) {
        if (mMeshStatus == 1) {
            BlueWakeLog.w(TAG, "BlueWakeEngine mesh status open");
            return;
        }
        mController.startScan(scanInfo);
    }

    private void stopAdv() {
        if (mMeshStatus == 1) {
            BlueWakeLog.w(TAG, "BlueWakeEngine mesh status open");
            return;
        }
        mController.stopAdv();
    }

    private void stopScan() {
        if (mMeshStatus == 1) {
            BlueWakeLog.w(TAG, "BlueWakeEngine mesh status open");
            return;
        }
        mController.stopScan();
    }

    public BlueWakeConfig getConfig() {
        return this.mConfig;
    }

    @Override
    public void init(Context context, BlueWakeConfig config, BlueWakeEngine.BlueWakeListener listener) {
        // Logs the build identifiers on every call, including a duplicate init.
        BlueWakeLog.w(TAG, String.format(Locale.US, "Aivs Bluetooth SDK versionName=%s, GIT_COMMIT=%s, BUILD_DATA=%s", BuildConfig.VERSION_NAME, BuildConfig.GIT_COMMIT, BuildConfig.BUILD_DATA));
        // Locks on the class object, so inits on different engines are serialized as well.
        synchronized (BlueWakeEngineImpl.class) {
            if (!this.mInitialized) {
                this.mContext = context;
                this.mConfig = config;
                this.mListener = listener;
                this.mController.init(context, this);
                this.mInitialized = true;
            } else {
                BlueWakeLog.w(TAG, "Aivs BluetoothSDK duplicate init");
            }
        }
    }

    @Override
    public void release() {
        // Both stops do nothing while mesh status is 1; entering that status already stopped them,
        // and starts are blocked until the status returns to 0.
        stopAdv();
        stopScan();
        this.mController.releaseMiNearbySDK();
        // Set after the controller is released so later posts are refused; quitting the looper
        // discards any callbacks still queued.
        this.mReleased = true;
        this.mCallbackHandlerThread.quit();
    }

    /**
     * Wraps an integer result as {"value": result} and forwards it. For example, cmd 1 with result
     * 0 sends {"cmd":1,"result":{"value":0}} to the listener.
     */
    public void responseCmdResult(final int cmd, final int result) {
        BlueWakeLog.i(TAG, "scan response result:" + result);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", result);
            responseCommand(cmd, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The envelope {cmd, result} is serialized to a string and delivered as an event message.
     */
    public void responseCommand(final int cmd, final JSONObject result) {
        BlueWakeLog.w(TAG, "response command:" + result);
        try {
            JSONObject temp = new JSONObject();
            temp.put("cmd", cmd);
            temp.put("result", result);
            responseSuccess(0, temp.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Dropped after release. Otherwise the listener gets the raw data, the whole uuid array as hex
     * text and the rssi, on the callback thread. mListener is read when the task runs, not when it
     * is posted.
     */
    public void responseScanResult(final byte[] data, final byte[] uuid, final int rssi) {
        if (this.mReleased) {
            return;
        }
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onScanResult(data, CHexConver.byte2HexStr(uuid, uuid.length), rssi);
                }
            }
        });
    }

    public void responseSuccess(final int code, final String result) {
        if (this.mReleased) {
            return;
        }
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEventMsg(result);
                }
            }
        });
    }

    @Override
    public void sendAdvData(byte[] data, AivsLeAdvInfo advInfo) {
        // The released check comes first: both cases refuse to advertise, but only this one logs
        // that the engine is released.
        if (mReleased) {
            BlueWakeLog.w(TAG, "BlueWakeEngine is released");
            return;
        } else if (mMeshStatus == 1) {
            BlueWakeLog.w(TAG, "BlueWakeEngine mesh status open");
            return;
        }
        // Without a UUID from CMD_SET_DEVICE_UUID, a random 16-digit hex UUID is made once and
        // reused for later adverts.
        if (this.mLocalUUID == null) {
            this.mLocalUUID = generateString(ADV_UUID_STRING_LEN);
        }
        // The local UUID bytes are prepended to the advertising payload
        byte[] temp = CHexConver.hexStringToByteArray(mLocalUUID);
        // The output length is the converted UUID bytes plus the payload, with the UUID first; for
        // example, 8 converted bytes and 10 data bytes give 18.
        byte[] aivsAdvData = new byte[temp.length + data.length];
        System.arraycopy(temp, 0, aivsAdvData, 0, temp.length);
        System.arraycopy(data, 0, aivsAdvData, temp.length, data.length);
        mController.sendAdvdata(aivsAdvData, advInfo);
    }

    @Override
    public void sendCommand(String command) {
        if (mReleased) {
            BlueWakeLog.w(TAG, "BlueWakeEngine is released");
            return;
        }
        BlueWakeLog.w(TAG, "Command:" + command);
        // Expects {"cmd": int, "args": string} where args holds JSON or is empty. A missing key or
        // bad JSON throws JSONException, which is printed, and no reply is sent.
        try {
            JSONObject jsonObject = new JSONObject(command);
            int cmdType = jsonObject.getInt("cmd");
            String args_temp = jsonObject.getString("args");
            JSONObject args = null;
            // Empty args leaves args null; every command that needs args then replies with value
            // -1.
            if (!args_temp.isEmpty()) {
                args = new JSONObject(args_temp);
            }
            JSONObject jsonObjectTemp = new JSONObject();
            // Starts as failure and is set to 0 only on success, so any early break replies with
            // value -1.
            int result = -1;
            switch (cmdType) {
                // With args, scan start returns without a reply here; scanMode and time feed the
                // scan info.
                case AivsBlueWakeCmd.CMD_SCAN_START:
                    if (args == null) {
                        break;
                    } else {
                        int scanMode = args.getInt("scanMode");
                        int scanCount = args.getInt("time");
                        AivsLeScanInfo scanInfo = new AivsLeScanInfo(scanMode, scanCount);
                        startScan(scanInfo);
                        return;
                    }
                case AivsBlueWakeCmd.CMD_GET_BT_ADDR:
                    String macStr = mController.getBluetoothAddress();
                    // Colons are stripped, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF. An empty
                    // address leaves result -1 and adds no mac_addr.
                    macStr = macStr.replace(":", "");
                    if (macStr.length() != 0) {
                        jsonObjectTemp.put("mac_addr", macStr);
                        result = 0;
                    }
                    break;
                case AivsBlueWakeCmd.CMD_SET_DEVICE_UUID:
                    if (args == null) {
                        break;
                    } else {
                        String localUUID = args.getString("uuid");
                        BlueWakeLog.i(TAG, "localUUID:" + localUUID);
                        int localUUIDLen = localUUID.length();
                        // Only exactly 16 characters are accepted, the same length as a generated
                        // UUID; the characters themselves are not checked.
                        if (localUUIDLen != ADV_UUID_STRING_LEN) {
                            break;
                        } else {
                            setDeviceUUID(localUUID);
                            result = 0;
                            break;
                        }
                    }
                case AivsBlueWakeCmd.CMD_DELETE_OFFLINE_DEVICE:
                    if (args == null) {
                        break;
                    } else {
                        String uuid = args.getString("uuid");
                        BlueWakeLog.i(TAG, "offlineUUID:" + uuid);
                        int uuidLen = uuid.length();
                        // The same 16-character rule applies before removeDevice is called.
                        if (uuidLen != ADV_UUID_STRING_LEN) {
                            break;
                        } else {
                            removeDevice(uuid);
                            result = 0;
                            break;
                        }
                    }
                // Stop commands return without sending a reply.
                case AivsBlueWakeCmd.CMD_SCAN_STOP:
                    stopScan();
                    return;
                case AivsBlueWakeCmd.CMD_ADV_STOP:
                    stopAdv();
                    return;
                case AivsBlueWakeCmd.CMD_SET_MESH_STATUS:
                    if (args == null) {
                        break;
                    }
                    int meshStatus = args.getInt("status");
                    BlueWakeLog.i(TAG, "meshStatus:" + meshStatus);
                    // Only 0 and 1 are accepted; for example, 2 replies with value -1 and leaves
                    // the status unchanged.
                    if (meshStatus != 0 && meshStatus != 1) {
                        break;
                    } else {
                        setMeshStatus(meshStatus);
                        result = 0;
                        break;
                    }
                case AivsBlueWakeCmd.CMD_GET_MESH_STATUS:
                    // The reply is {"status": s, "value": 0}, where s comes from getMeshStatus
                    // rather than the stored field.
                    jsonObjectTemp.put("status", getMeshStatus());
                    result = 0;
                    break;
                // Unknown command types get no reply.
                default:
                    return;
            }
            jsonObjectTemp.put("value", result);
            responseCommand(cmdType, jsonObjectTemp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
