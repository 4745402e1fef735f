/*
 * Runs the lifecycle of a single MdSpeech instance for group wake-up, its notifications and its
 * wake-up results. Create and destroy requests go as messages to an MDHandler on the MD work
 * looper, so they run one at a time in order. Creation runs in two messages: the first builds an
 * MdSpeechParam from account, device and build data, and the second copies the config file if
 * needed, registers the callback and calls createMdSpeech. The engine reports back through that
 * callback, which sets mLoaded, applies cloud settings, recreates after an account change and
 * sends wake-up results to the MdSpeechListener. Preference listeners and an account broadcast
 * receiver call checkCreateOrDestroy, which posts the next create or destroy message.
 */
package com.xiaomi.mdspeech;

import android.Manifest;
import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.miui.nortetra.R;
import com.xiaomi.mdspeech.data.MdSpeechParam;
import com.xiaomi.mdspeech.data.NetworkInfoParam;

import nortetra.core.SettingsIntents;
import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;

import speech.SpeechEngineHelper;

import app.audio.NetworkSignalUtil;
import app.audio.FileUtils;
import app.audio.GsonUtils;
import app.audio.HandlerUtils;
import app.audio.DebugModeUtil;
import app.audio.DeviceUtil;
import app.audio.MiuiInfoUtils;
import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;
import app.audio.SuperAiUtil;
import app.audio.ThreadPoolManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

import com.miui.nortetra.utils.AccountUtils;

import logging.Logger2;

/**
 * MdSpeech 管理类，统一做初始化、创建与销毁、事件通知及参数设置
 *
 */
public class MdSpeechManager {
    /**
     * Set to true only by onCreateSuccessCallback and to false only by onDestroyDoneCallback, so
     * it tracks what the engine has reported rather than what was requested; volatile because it
     * is read from the caller's thread, the IO pool and the handler looper.
     */
    private volatile boolean mLoaded = false;
    private static final String NOTIFY_NAME = "voice_trigger";
    private static final String ASSET_FILE_PATH = "mdspeech" + File.separator + "mdspeech.conf";
    private static final String FROM_KEY = "from";
    private static final String INHIBITION_TIMES_KEY = "INHIBITION_TIMES_KEY";
    private static final String PERMISSION_NOTIFY_NUM_KEY = "INHIBITION_NUM_KEY";
    private static final String PERMISSION_NOTIFY_TIME_KEY = "INHIBITION_TIME_KEY";
    private static final long DAY_TIME_IN_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Chosen once when the class loads; the same resource is the small icon and the icon in
     * buildMiuiExtras for both notifications.
     */
    private static final int SMALL_ICON_ID = SuperAiUtil.isSuperAi() ? R.drawable.ic_launcher_super
            : R.drawable.ic_launcher;

    /**
     * Guards registerAccountStatus in initIfSupport, so the receiver is registered at most once
     * and only if group wake-up was not switched off at that time.
     */
    private boolean mIsAppStateRegisted = false;

    /**
     * Set before the preference, feedback and car observers are registered, so a second
     * initIfSupport call does not register them again.
     */
    private volatile boolean mIsUserActionRegisted = false;

    private static final String TAG = "MdSpeechManager";
    private static final String PATH_MDSPEECH_DIR = "mdspeech";
    private static final String PATH_MDSPEECH_CONF = "mdspeech.conf";
    public static final String MDSPEECH_LOG_FIRST = "mdspeech.log0";
    public static final String MDSPEECH_LOG_SECOND = "mdspeech.log1";

    private static final String SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION =
            "android.accounts.LOGIN_ACCOUNTS_POST_CHANGED";

    // 监听账号登录、登出
    // 账号变化时需断开本地与云端连接，这是个异步过程，需等待回调
    // 变量mAccountChange来控制是否需要重建mdspeech，onDestroyDoneCallback()回调中需检测此变量
    BroadcastReceiver mAccountStatusReceiver = null;
    /**
     * Set by the account receiver and read by checkCreateOrDestroy, which posts a destroy while it
     * is true; onDestroyDoneCallback clears it and posts a create, and destroy clears it when
     * nothing was loaded and so no callback will come.
     */
    private boolean mAccountChange = false;

    // 蓝牙权限提示：请求间隔（天）/忽略次数/忽略间隔（天），可由云端配置下发
    private int mBTPermissionRequestInterval = 7;
    /**
     * Together with mBTPermissionRequestInterval, this limits how many permission notifications
     * may follow one another at the shorter interval before only the longer
     * mBTPermissionIgnoreInterval lets one through again; onCloudCfgNotifyCallback can replace all
     * three.
     */
    private int mBTPermissionIgnoreNum = 2;
    private int mBTPermissionIgnoreInterval = 30;

    // 隐藏开关，可由云端配置下发
    private int mHiddenSwitch = 1;

    /**
     * When true, notifyLevel2Wakeup reports success straight to the listener and does not ask the
     * engine; static, so it is shared by the whole process.
     */
    private static boolean mASRDebugSkipMdspeechDecision = false;

    /**
     * The delay in milliseconds before the inhibition or permission check that follows a wake-up
     * result.
     */
    private static final int WAKEUP_CHECK_DELAY = 500;
    private static final int MSG_CREATE_MD_SPEECH = 0;
    private static final int MSG_DESTROY_MD_SPEECH = 1;
    private static final int MSG_CREATE_MD_SPEECH_ASYNC_DONE = 2;

    private static final int MSG_WAKEUP_INHIBITION = 5;

    private static final int MSG_WAKEUP_PERMISSION_CHECK = 6;

    /**
     * A wake-up callback state equal to this counts as a useful result; any other value counts as
     * not useful.
     */
    private static final int WAKE_RESULT_OK = 1;

    /**
     * Set once in the constructor; every create, destroy, callback registration and wake-up call
     * goes through this object.
     */
    private MdSpeechSingleton mdSpeechSingleton = null;
    private static final String PREF_KEY_GROUP_AWAKE_ENABLE = "pref_key_group_awake_enable";

    /**
     * Built by createMdSpeechAsync, read by mdSpeechCreateUt, and set to null by destroy when an
     * engine was loaded, so a create message that runs after a destroy stops at the null check.
     */
    MdSpeechParam mMdSpeechParam;

    /**
     * Receives wake-up results; destroy sets it to null, so after a destroy the caller must set it
     * again to get results.
     */
    MdSpeechListener mMdSpeechListener;

    /**
     * Bound to the MD work looper, so createMdSpeechAsync, mdSpeechCreateUt, destroy and the
     * notification checks all run on that one thread in the order they were posted.
     */
    private final MDHandler mHandler;

    public static MdSpeechManager getInstance() {
        return MdSpeechManagerHolder.getInstance();
    }

    /**
     * Path of the config file the engine reads; mdSpeechCreateUt and init copy the asset here when
     * it does not exist yet.
     */
    private static String getMdSpeechConfigPath() {
        return ResourcePaths.getMdSpeechDir() + File.separator + PATH_MDSPEECH_CONF;
    }

    /**
     * Checks only the packaged assets, not the copied file; an IOException when listing counts as
     * no config, so isSupport returns false.
     */
    private boolean hasSpeechConfig() {
        final Context context = AppEnvironment.getContext();
        try {
            return Arrays.asList(context.getAssets().list(PATH_MDSPEECH_DIR))
                    .contains(PATH_MDSPEECH_CONF);
        } catch (IOException ignored) {
            Logger2.error(TAG, "config not exist.");
        }
        return false;
    }

    /**
     * Runs once through MdSpeechManagerHolder; when the hidden switch pref is on (its default is
     * true), the group wake-up pref is forced to true before anything reads it.
     */
    private MdSpeechManager() {
        mdSpeechSingleton = MdSpeechSingleton.getInstance(AppEnvironment.getContext());
        mHandler = new MDHandler(HandlerUtils.getMdWorkHandler().getLooper());
        if (isHiddenSwitch()) {
            PreferenceUtil.saveBoolean(AppEnvironment.getContext(), PREF_KEY_GROUP_AWAKE_ENABLE, true);
        }
        Logger2.debug(TAG, "MdSpeechVersion = 5.2.0");
    }

    public static void setASRDebugSkipMdspeechDecision(boolean status) {
        mASRDebugSkipMdspeechDecision = status;
    }

    /**
     * The JVM initialises INSTANCE only when getInstance first loads this holder class, and class
     * initialisation runs once, so every caller gets the same manager.
     */
    private static class MdSpeechManagerHolder {
        private static final MdSpeechManager INSTANCE = new MdSpeechManager();

        private static MdSpeechManager getInstance() {
            return INSTANCE;
        }
    }

    public void setSpeechListener(MdSpeechListener l) {
        mMdSpeechListener = l;
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the registration flags;
     * checkCreateOrDestroy runs even when unsupported, and then it posts a destroy.
     */
    private synchronized void initIfSupport() {
        if (isSupport()) {
            if (!mIsUserActionRegisted) {
                mIsUserActionRegisted = true;
                // 监听群组唤醒开关
                registerEnableState();
                MdSpeechFeedback.registerUserFeedback();
                MdSpeechCarWith.registerCarWithObserver(mHandler);
            }
            if (!mIsAppStateRegisted && !isUserClose()) {
                mIsAppStateRegisted = true;
                registerAccountStatus();
            }
        }
        checkCreateOrDestroy();
    }

    /**
     * The preference defaults to true, so this returns true only after the user or code has saved
     * false.
     */
    private boolean isUserClose() {
        return !(PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(),
                PREF_KEY_GROUP_AWAKE_ENABLE, true));
    }

    /**
     * All messages are handled on the MD work looper; posting them with removeMessages first
     * collapses repeated requests of the same kind into one.
     */
    private class MDHandler extends Handler {
        MDHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CREATE_MD_SPEECH:
                    createMdSpeechAsync();
                    break;
                case MSG_DESTROY_MD_SPEECH:
                    MdSpeechManager.getInstance().destroy();
                    break;
                case MSG_CREATE_MD_SPEECH_ASYNC_DONE:
                    // mdSpeechCreateUt runs only when the engine is not already loaded, so a
                    // second create message does not create a second instance.
                    if (!getLoaded(getInstance())) {
                        mdSpeechCreateUt();
                    }
                    break;
                case MSG_WAKEUP_INHIBITION:
                    // Shown only while INHIBITION_TIMES_KEY is 0 and Bluetooth scan or advertise
                    // permission is missing; writing 1 afterwards stops this notification from
                    // being shown again while that value stays 1.
                    if (PreferenceUtil.getInt2(AppEnvironment.getContext(),
                            INHIBITION_TIMES_KEY) == 0
                            && !PrivacyStateChecker
                                    .hasBluetoothScanAndAdvertise(AppEnvironment.getContext())) {
                        MdSpeechManager.getInstance().showNotify(AppEnvironment.getContext());
                        PreferenceUtil.putInt2(AppEnvironment.getContext(), INHIBITION_TIMES_KEY, 1);
                    }
                    break;
                case MSG_WAKEUP_PERMISSION_CHECK:
                    // Runs after a useful wake-up; the notification is shown only if the interval
                    // rules allow it, group wake-up is enabled, and the permission is missing or
                    // Bluetooth is off; each time it is shown, the time is saved and the count
                    // goes up by one.
                    if (checkNeedPermissionPush()) {
                        if (getInstance().getEnable() == true) {
                            boolean hasPermission = PrivacyStateChecker
                                    .hasBluetoothScanAndAdvertise(AppEnvironment.getContext());
                            boolean isBtEnabled = PrivacyStateChecker.isBluetoothEnabled();
                            Logger2.debug(TAG, "MSG_WAKEUP_PERMISSION_CHECK " + hasPermission + "："
                                    + isBtEnabled);
                            if (hasPermission != true || isBtEnabled != true) {
                                MdSpeechManager.getInstance().showPermissionNotify(
                                        AppEnvironment.getContext(), hasPermission, isBtEnabled);
                                PreferenceUtil.putLong2(AppEnvironment.getContext(),
                                        PERMISSION_NOTIFY_TIME_KEY, System.currentTimeMillis());
                                int showTimes = PreferenceUtil.getInt2(AppEnvironment.getContext(),
                                        PERMISSION_NOTIFY_NUM_KEY);
                                PreferenceUtil.putInt2(AppEnvironment.getContext(),
                                        PERMISSION_NOTIFY_NUM_KEY, showTimes + 1);
                            }
                        }
                    }
                    break;
                default:
                    Logger2.error(TAG, "handleMessage invalid msg " + msg);
            }
        }

        /**
         * Decides from the last notification time and the count so far; a request interval of zero
         * or less turns the push off. Example with the defaults 7, 2 and 30: last shown 10 days
         * ago with count 1, 10 > 7 and 1 < 2, so true; with count 2 it stays false until more than
         * 30 days have passed.
         */
        private boolean checkNeedPermissionPush() {
            if (mBTPermissionRequestInterval > 0) {
                long lastShowNotifyTime = PreferenceUtil.getLong2(AppEnvironment.getContext(),
                        PERMISSION_NOTIFY_TIME_KEY);
                long ts = System.currentTimeMillis() - lastShowNotifyTime;
                // DAY_TIME_IN_MILLIS is a long, so the product is worked out in long arithmetic
                // and does not overflow for large day values.
                if (ts > mBTPermissionIgnoreInterval * DAY_TIME_IN_MILLIS) {
                    Logger2.debug(TAG, "checkNeedPermissionPush beyond mBTPermissionIgnoreInterval");
                    return true;
                } else {
                    int showTimes = PreferenceUtil.getInt2(AppEnvironment.getContext(),
                            PERMISSION_NOTIFY_NUM_KEY);
                    if ((showTimes < mBTPermissionIgnoreNum)
                            && ts > mBTPermissionRequestInterval * DAY_TIME_IN_MILLIS) {
                        Logger2.debug(TAG,
                                "checkNeedPermissionPush beyond mBTPermissionRequestInterval num："
                                        + showTimes);
                        return true;
                    } else {
                        Logger2.debug(TAG, "checkNeedPermissionPush false time:" + lastShowNotifyTime
                                + " num:" + showTimes);
                    }
                }
            }
            return false;
        }

        /**
         * Only builds mMdSpeechParam here; the real create runs in the follow-up ASYNC_DONE
         * message on the same looper, after any messages already in the queue.
         */
        private void createMdSpeechAsync() {
            mMdSpeechParam = new MdSpeechParam();
            Account account = AccountUtils.getMiAccount();
            // Without an account the uid is simply not set, and the other fields are still filled.
            if (account != null) {
                Logger2.debug(TAG, "CreateMdSpeechAsync with account");
                mMdSpeechParam.setUid(account.name);
            }
            String configPath = getConfigPath();
            mMdSpeechParam.setConfigPath(configPath);
            // Serial number and device id both come from the same device-id call; the token is
            // read again later through onAuthGetCallBack.
            mMdSpeechParam.setAbility(0xff)
                    .setAppId(SpeechEngineHelper.getClientId())
                    .setToken(SpeechEngineHelper.getAuthorization(AppEnvironment.getContext()))
                    .setSn(DeviceUtil.getDeviceIdOrFallback(AppEnvironment.getContext()))
                    .setDeviceId(DeviceUtil.getDeviceIdOrFallback(AppEnvironment.getContext()))
                    .setRomVer(Build.VERSION.INCREMENTAL).setSse("vendor")
                    .setDeviceName(Build.DEVICE)
                    .setDevType(DeviceUtil.isMiuiDeviceFeature() ? "tablet" : "phone")
                    .setXmsfVersion(getXmsfVersionName(AppEnvironment.getContext()))
                    .setBindId("").setMiotDid("").setStatus(0);
            // 1）根据系统版本类型设置频道
            if ("stable".equalsIgnoreCase(MiuiInfoUtils.getMiuiBuildType())) {
                mMdSpeechParam.setChannel("release");
            } else if ("dev".equalsIgnoreCase(MiuiInfoUtils.getMiuiBuildType())) {
                mMdSpeechParam.setChannel("stable");
            } else {
                mMdSpeechParam.setChannel("current");
            }
            // 2）设置环境
            if (DebugModeUtil.isPreview()) {
                mMdSpeechParam.setHostEnv("speech-preview.example");
            } else if (DebugModeUtil.isPreview4Test()) {
                mMdSpeechParam.setHostEnv("speech-preview.example");
            } else if (DebugModeUtil.isStaging()) {
                mMdSpeechParam.setHostEnv("speech-staging.example");
            } else {
                mMdSpeechParam.setHostEnv("speech.example");
            }
            Logger2.debug(TAG, "CreateMdSpeechAsync hostEnv " + mMdSpeechParam.getHostEnv());
            // Removing first makes sure only one create step is queued, even if several param
            // builds ran one after another.
            getHandler(getInstance()).removeMessages(MSG_CREATE_MD_SPEECH_ASYNC_DONE);
            getHandler(getInstance()).sendEmptyMessage(MSG_CREATE_MD_SPEECH_ASYNC_DONE);
        }

        /**
         * Returns an empty string when the package named here cannot be found or the lookup fails,
         * so the param still gets a non-null version.
         */
        private String getXmsfVersionName(Context context) {
            String version = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        "com.xiaomi.xmsf",
                        0);
                version = packageInfo.versionName;
            } catch (Exception e) {
                Logger2.exception(TAG, "get xmsf version fail, ", e);
            }
            Logger2.info(TAG, "xmsf version: " + version);
            return version;
        }

        /**
         * A new callback is registered before every create, and onDestroyDoneCallback unregisters
         * it, so each engine instance gets exactly one callback.
         */
        private void initMDSpeechCallBack() {
            getMdSpeechSingleton(getInstance()).registerMdSpeechCallback(new MdSpeechCallback() {
                @Override
                public String onAuthGetCallBack() {
                    String token = SpeechEngineHelper.getAuthorization(AppEnvironment.getContext());
                    // A null token becomes "-1", so the engine always gets a string.
                    if (token == null) {
                        Logger2.error(TAG, "onAuthGetCallBack, token is null");
                        token = "-1";
                    }
                    return token;
                }

                @Override
                public void onCreateSuccessCallback() {
                    Logger2.debug(TAG, "Mdspeech has been created successfully");
                    // Only after mLoaded becomes true do notifyLevel1Wakeup and notifyLevel2Wakeup
                    // talk to the engine; phone and car status are pushed straight away so the new
                    // instance starts with the current state.
                    setLoaded(getInstance(), true);
                    MdSpeechEvent.syncPhoneStatusToMdSpeech();
                    // 创建成功后通知当前车联接入状态
                    MdSpeechCar.notifyCarConnetStatus();
                }

                @Override
                public void onCreateFailedCallback(int i) {
                    // Nothing is retried here and mLoaded stays false; a later
                    // checkCreateOrDestroy can post another create.
                    Logger2.error(TAG, "call onCreateFailedCallback errno =" + i
                            + " Although the switch is turned on, the mdspeech does not work, wait for reconnection after network recovery");
                }

                @Override
                public void onDestroyDoneCallback() {
                    Logger2.debug(TAG, "Mdspeech has been destroyed successfully");
                    setLoaded(getInstance(), false);
                    // When an account change is pending, the destroy is followed by a new create,
                    // so the engine starts again with the new account's uid and token.
                    getMdSpeechSingleton(getInstance()).unregisterMdSpeechCallback();
                    if (isAccountChange(getInstance())) {
                        Logger2.info(TAG, "Account status changed and need to recreate");
                        if (getHandler(getInstance()).hasMessages(MSG_CREATE_MD_SPEECH)) {
                            getHandler(getInstance()).removeMessages(MSG_CREATE_MD_SPEECH);
                        }
                        getHandler(getInstance()).sendEmptyMessage(MSG_CREATE_MD_SPEECH);
                        setAccountChange(getInstance(), false);
                    }
                }

                @Override
                public int onCloudCfgNotifyCallback(String cloudCfg) {
                    Logger2.debug(TAG, "Mdspeech Cloud Cfg Notify:" + cloudCfg);
                    try {
                        // getJSONObject and getInt throw when a key is missing, so a missing
                        // "phone", "common" or "bt_permission" section, or a missing value, skips
                        // the rest and is only logged; values set before the failure stay in
                        // place.
                        JSONObject jsonData = new JSONObject(cloudCfg);
                        JSONObject jsonCommon = jsonData.getJSONObject("phone")
                                .getJSONObject("common");
                        if (jsonCommon != null) {
                            setHiddenSwitch(getInstance(),
                                    jsonCommon.getInt("hidden_group_awake_switch"));
                            Logger2.debug(TAG,
                                    "mHiddenSwitch"
                                            + ": " + getHiddenSwitch(getInstance()));
                            PreferenceUtil.saveBoolean(AppEnvironment.getContext(),
                                    "pref_key_hidden_group_awake_switch",
                                    getHiddenSwitch(getInstance()) != 0);
                            // A non-zero hidden switch saves the pref and turns group wake-up on;
                            // zero saves false but does not turn wake-up off.
                            if (getHiddenSwitch(getInstance()) != 0) {
                                getInstance().setEnable(true);
                            }
                        }
                        JSONObject jsonBTPermission = jsonData.getJSONObject("phone")
                                .getJSONObject("bt_permission");
                        if (jsonBTPermission != null) {
                            // The new intervals apply from the next checkNeedPermissionPush; they
                            // live only in memory and are not saved to preferences.
                            setBTPermissionRequestInterval(
                                    getInstance(),
                                    jsonBTPermission.getInt("request_interval"));
                            setBTPermissionIgnoreNum(
                                    getInstance(),
                                    jsonBTPermission.getInt("user_ignore_num"));
                            setBTPermissionIgnoreInterval(
                                    getInstance(),
                                    jsonBTPermission.getInt("user_ignore_interval"));
                            Logger2.debug(TAG, "Mdspeech Cloud Cfg Notify:" +
                                    getBTPermissionRequestInterval(getInstance()) + ":" +
                                    getBTPermissionIgnoreNum(getInstance()) + ":" +
                                    getBTPermissionIgnoreInterval(getInstance()));
                        }
                    } catch (Exception e) {
                        Logger2.error(TAG, "onCloudCfgNotifyCallback:" + e);
                    }
                    return 0;
                }

                @Override
                public String onGetNetworkInfoCallback() {
                    // Signal level and operator are always sent as fixed values; the cellular type
                    // is sent only when it is between 2 and 5 inclusive, and otherwise stays 0.
                    NetworkInfoParam info = new NetworkInfoParam()
                            .setCellular(0)
                            .setRssi(NetworkSignalUtil.getRssi())
                            .setSignalLevel(0)
                            .setOperator("null");
                    int cellular = NetworkSignalUtil.getCellularType();
                    if (cellular >= 2 && cellular <= 5) {
                        info.setCellular(cellular);
                    }
                    return GsonUtils.gsonString(info);
                }

                @Override
                public void onStatsPointCallback(byte[] point, byte[] data) {
                    Logger2.debug(TAG, "call StatsPointCallBack key=" + point + "value=" + data);
                }

                @Override
                public void onWakeUpCallBack(int state, float score) {
                    Logger2.info(TAG, "call WakeupCallBack result=" + state + " angle=" + score);
                    // Results that come in while group wake-up is disabled or unsupported are
                    // dropped and do not reach the listener, so neither follow-up check is
                    // scheduled.
                    if (!MdSpeechManager.getInstance().getEnable()) {
                        Logger2.warn(TAG, "WakeupCallBack: mMdSpeechEnable is false," +
                                "Not accepting callback results");
                        return;
                    }

                    MdSpeechListener l = getInstance().mMdSpeechListener;
                    if (l == null) {
                        Logger2.error(TAG, "mMdSpeechListener = null");
                        return;
                    }
                    // The listener hears the result first; then a useful result schedules the
                    // permission check and any other result schedules the one-time inhibition
                    // notification, both after WAKEUP_CHECK_DELAY milliseconds.
                    boolean useful = state == WAKE_RESULT_OK;
                    l.onWakeupResult(useful);
                    if (useful != true) {
                        getHandler(getInstance()).sendEmptyMessageDelayed(MSG_WAKEUP_INHIBITION,
                                WAKEUP_CHECK_DELAY);
                    } else {
                        getHandler(getInstance()).sendEmptyMessageDelayed(
                                MSG_WAKEUP_PERMISSION_CHECK, WAKEUP_CHECK_DELAY);
                    }
                }

                @Override
                public void onServiceStatusCallBack(int code) {
                    Logger2.debug(TAG, "call ServiceStatusCallBack status=" + code);
                }

                @Override
                public void onAuthFail() {
                    Logger2.error(TAG,
                            "onAuthFail, although the switch is turned on," +
                                    " the mdspeech does not work," +
                                    " wait for reconnection after network recovery");
                }

                @Override
                public void onGetStatusCallback(int code) {

                }
            });
        }

        /**
         * Copies the packaged config when the file is missing and stops if it is still missing; it
         * also stops if destroy has cleared mMdSpeechParam since the param was built.
         */
        private void mdSpeechCreateUt() {
            String configPath = getConfigPath();
            File configFile = new File(configPath);
            if (!configFile.exists()) {
                FileUtils.copyAssetsToDst(AppEnvironment.getContext(), getAssetFilePath(),
                        configPath);
            }
            if (!configFile.exists()) {
                Logger2.error(TAG, "configFile not exists");
                return;
            }
            if (getInstance().mMdSpeechParam == null) {
                Logger2.error(TAG, "mdSpeechParam is null. not init yet");
                return;
            }
            // The callback must be registered before createMdSpeech so the success or failure
            // callback is not missed.
            initMDSpeechCallBack();
            getMdSpeechSingleton(getInstance()).createMdSpeech(getInstance().mMdSpeechParam);
            MdSpeechEvent.registerEventReceiver();
        }
    }

    /**
     * These static accessors let MDHandler and the anonymous callback read and write the
     * singleton's fields through getInstance().
     */
    private static boolean isAccountChange(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mAccountChange;
    }

    private static MdSpeechSingleton getMdSpeechSingleton(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mdSpeechSingleton;
    }

    private static MDHandler getHandler(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mHandler;
    }

    private static boolean getLoaded(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mLoaded;
    }

    private static void setAccountChange(MdSpeechManager mdSpeechManager, boolean accountChange) {
        mdSpeechManager.mAccountChange = accountChange;
    }

    private static void setLoaded(MdSpeechManager mdSpeechManager, boolean loaded) {
        mdSpeechManager.mLoaded = loaded;
    }

    private static int getBTPermissionRequestInterval(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mBTPermissionRequestInterval;
    }

    private static void setBTPermissionRequestInterval(MdSpeechManager mdSpeechManager, int interval) {
        mdSpeechManager.mBTPermissionRequestInterval = interval;
    }

    private static int getBTPermissionIgnoreNum(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mBTPermissionIgnoreNum;
    }

    private static void setBTPermissionIgnoreNum(MdSpeechManager mdSpeechManager, int permissionIgnoreNum) {
        mdSpeechManager.mBTPermissionIgnoreNum = permissionIgnoreNum;
    }

    private static int getBTPermissionIgnoreInterval(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mBTPermissionIgnoreInterval;
    }

    private static void setBTPermissionIgnoreInterval(MdSpeechManager mdSpeechManager, int permissionIgnoreInterval) {
        mdSpeechManager.mBTPermissionIgnoreInterval = permissionIgnoreInterval;
    }

    private static int getHiddenSwitch(MdSpeechManager mdSpeechManager) {
        return mdSpeechManager.mHiddenSwitch;
    }

    private static void setHiddenSwitch(MdSpeechManager mdSpeechManager, int hiddenSwitch) {
        mdSpeechManager.mHiddenSwitch = hiddenSwitch;
    }

    /**
     * Logs and returns if a receiver already exists, so the system is never given the same
     * receiver twice.
     */
    private void registerAccountStatus() {
        if (mAccountStatusReceiver != null) {
            Logger2.error(TAG, "The AccountStatusReceiver already registered");
            return;
        }

        mAccountStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long startTs = System.currentTimeMillis();
                // Marks the account as changed before checking, so checkCreateOrDestroy posts a
                // destroy; the recreate then happens in onDestroyDoneCallback.
                if (SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION.equals(intent.getAction())) {
                    setAccountChange(getInstance(), true);
                    // 在后台线程中检查，涉及读写prefs
                    ThreadPoolManager.executeIo(() -> checkCreateOrDestroy());
                }
                long finishTs = System.currentTimeMillis();
                Logger2.debug(
                        TAG,
                        SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION
                                + " time cost : "
                                + (finishTs - startTs));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION);

        // Registered as exported so the system-sent account broadcast is delivered to this
        // receiver.
        AppEnvironment.getContext().registerReceiver(mAccountStatusReceiver, filter,
                Context.RECEIVER_EXPORTED);
    }

    // 群组唤醒相关配置变化时，重新检查创建或销毁
    private final SharedPreferences.OnSharedPreferenceChangeListener mEnableSpListener = (sp,
                                                                                          key) -> {
        // Reacts only to the group wake-up switch and the voice trigger enabled and command keys;
        // other pref changes are ignored.
        if (PREF_KEY_GROUP_AWAKE_ENABLE.equals(key)
                || "com.miui.nortetra.PREF_KEY_NORTETRA_ENABLED".equals(key)
                || "com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_COMMAND_ID".equals(key)) {
            Logger2.debug(TAG, "onSharedPreferenceChanged key = " + key);
            checkCreateOrDestroy();
        }
    };

    // 注册开关配置变化监听
    private void registerEnableState() {
        // The same listener is added to both the app's preference store and the voice trigger
        // preference file; it is kept in a final field because SharedPreferences holds its
        // listeners only weakly.
        PreferenceUtil.registerPrefListener(AppEnvironment.getContext(), mEnableSpListener);
        AppEnvironment.getContext().getSharedPreferences("com.miui.nortetra.PREF_NORTETRA",
                Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(mEnableSpListener);
        Logger2.debug(TAG, "registerEnableState");
    }

    /**
     * Returns true only when both Bluetooth scan and advertise permissions are granted and the
     * adapter is missing or turned off; without either permission it returns false at once.
     */
    public boolean shouldOpenBT(Context context) {
        boolean hasScanPermission = context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasAdvertisePermission = hasScanPermission && context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
        if (!hasScanPermission || !hasAdvertisePermission) {
            Logger2.error(TAG, "shouldOpenBT but check permission false");
            return false;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // 检查蓝牙服务是否支持和是否已打开
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return true;
        }

        return false;
    }

    /**
     * Chooses the text from the two flags: both missing gives the combined text, only permission
     * missing gives the permission text, and any other case (permission granted, Bluetooth off)
     * gives the turn-on-Bluetooth text.
     */
    public void showPermissionNotify(Context context, boolean hasPermission, boolean isBtEnabled) {
        Intent intent = new Intent(SettingsIntents.getSettingsAction());
        intent.setPackage(context.getPackageName());
        intent.putExtra(FROM_KEY, "sync_wakeup_push");
        intent.putExtra("FROM_GROUP_AWAKE_NOTIFICATION", true);
        // Uses the same request code and notification id as showNotify, so each call replaces the
        // other's pending intent extras and the notification already shown.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 4, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int resId = R.string.permission_group_notify_content_permission;
        if (!hasPermission && !isBtEnabled) {
            resId = R.string.permission_group_notify_content_both;
        } else if (!hasPermission) {
            resId = R.string.permission_group_notify_content_permission;
        } else {
            resId = R.string.permission_group_notify_content_open_bt;
        }
        Notification.Builder builder = new Notification.Builder(context, NOTIFY_NAME)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.permission_group_notify_title))
                .setContentText(context.getString(resId))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(SMALL_ICON_ID)
                .setContentIntent(resultPendingIntent)
                .setOngoing(false)
                .setExtras(buildMiuiExtras(context));
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(1999, notification);
        }
    }

    /**
     * Shown at most once through MSG_WAKEUP_INHIBITION; it opens the same settings screen with the
     * same "from" extra as the permission notification.
     */
    public void showNotify(Context context) {
        Intent intent = new Intent(SettingsIntents.getSettingsAction());
        intent.putExtra(FROM_KEY, "sync_wakeup_push");
        intent.putExtra("FROM_GROUP_AWAKE_NOTIFICATION", true);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 4, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context, NOTIFY_NAME)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.group_notify_title))
                .setContentText(context.getString(R.string.gourp_notify_content))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(SMALL_ICON_ID)
                .setContentIntent(resultPendingIntent)
                .setOngoing(false)
                .setExtras(buildMiuiExtras(context));
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(1999, notification);
        }
    }

    private static String getAssetFilePath() {
        return ASSET_FILE_PATH;
    }

    /**
     * Adds the small icon as an app-icon extra that both notifications attach.
     */
    public Bundle buildMiuiExtras(Context context) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("miui.appIcon",
                Icon.createWithResource(context, SMALL_ICON_ID));
        return bundle;
    }

    private static String getConfigPath() {
        return getMdSpeechConfigPath();
    }

    /**
     * 根据支持状态、语音唤醒开关和账号变化，决定创建或销毁 mdspeech
     */
    public void checkCreateOrDestroy() {
        // While the hidden switch pref is on, group wake-up is forced on at every check, so
        // turning it off only holds once the hidden switch is off.
        if (isHiddenSwitch()) {
            setEnable(true);
        }
        boolean hasAccount = AccountUtils.hasMiAccount();
        boolean isEnable = getInstance().getEnable();
        boolean isSupport = getInstance().isSupport();
        String keyphrase = AppEnvironment.getWakeupCallback().getCurrentCmd();
        boolean nortetraEnabled = AppEnvironment.getWakeupCallback().queryNorteTraEnabled();
        Logger2.debug(TAG, "checkCreateOrDestroy hasAccount = " + hasAccount + " isSupport = "
                + isSupport + " keyphrase = "
                + keyphrase + " voicetrggerEnable = " + nortetraEnabled + " isEnable = "
                + isEnable);
        // Create is chosen only when the device is supported, voice trigger is enabled and no
        // account change is pending; any other case posts a destroy, which also covers the first
        // half of an account switch.
        if (isSupport && nortetraEnabled && !mAccountChange) {
            if (mHandler.hasMessages(MSG_CREATE_MD_SPEECH)) {
                mHandler.removeMessages(MSG_CREATE_MD_SPEECH);
            }
            mHandler.sendEmptyMessage(MSG_CREATE_MD_SPEECH);
        } else {
            if (mHandler.hasMessages(MSG_DESTROY_MD_SPEECH)) {
                mHandler.removeMessages(MSG_DESTROY_MD_SPEECH);
            }
            mHandler.sendEmptyMessage(MSG_DESTROY_MD_SPEECH);
        }
    }

    /**
     * Runs on the handler looper; when loaded, it clears the listener and param and asks the
     * engine to destroy, and mLoaded turns false only when onDestroyDoneCallback arrives.
     */
    public void destroy() {
        Logger2.debug(TAG, "destroy loaded = " + mLoaded);
        MdSpeechEvent.unRegisterEventReceiver();
        if (mLoaded) {
            mMdSpeechListener = null;
            mMdSpeechParam = null;
            mdSpeechSingleton.destroyMdSpeech();
            Logger2.info(TAG, "mdSpeechDestroy done");
        } else {
            // No engine means no destroy callback, so the pending account flag is cleared here; no
            // create is posted on this path.
            if (mAccountChange) {
                // Since no mdspeech to destroy then no destroy-callback
                // Thus we should reset mAccountChange to false here
                Logger2.debug(TAG, "Reset mAccountChange since no instance to destroy");
                mAccountChange = false;
            }
        }
    }

    /**
     * Defaults to true, so until the cloud config saves the pref, group wake-up is treated as
     * hidden and forced on.
     */
    public boolean isHiddenSwitch() {
        return PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(),
                "pref_key_hidden_group_awake_switch", true);
    }

    /**
     * 是否支持：在白名单内且存在配置文件
     *
     * @return boolean
     */
    public synchronized boolean isSupport() {
        // Needs both a non-tablet device and a packaged config asset; synchronized and called
        // often, each call lists the assets again.
        boolean isWhiteList = DeviceUtil.isNotTablet();
        boolean isConfigExist = hasSpeechConfig();
        Logger2.debug(TAG, "isSupport: white list:" + isWhiteList + ", config:" + isConfigExist);
        return isWhiteList && isConfigExist;
    }

    /**
     * Copies the config asset on an IO thread before the support check, so registration and the
     * first create or destroy message never run on the caller's thread.
     */
    public void init() {
        Logger2.debug(TAG, "init");
        ThreadPoolManager.executeIo(() -> {
            FileUtils.copyAssetsToDst(AppEnvironment.getContext(), ASSET_FILE_PATH,
                    getMdSpeechConfigPath());
            initIfSupport();
        });
    }

    public void notifyLevel2Wakeup(String keyword) {
        // While the engine is not loaded, casting is active or the debug skip is on, the listener
        // is told yes at once so the wake-up goes ahead without a group decision.
        if (!mLoaded || MdSpeechCarWith.getCastingState() || mASRDebugSkipMdspeechDecision) {
            Logger2.debug(TAG, "Not process notifyLevel2Wakeup because mLoaded: " + mLoaded +
                    ",CarWith State:" + MdSpeechCarWith.getCastingState() +
                    ",mASRDebugSkipMdspeechDecision:" + mASRDebugSkipMdspeechDecision);
            MdSpeechListener listener = mMdSpeechListener;
            if (listener != null) {
                listener.onWakeupResult(true);
            }
        } else {
            // Sends a zero-filled 256-byte buffer with the enable flag as 1 or 0; the answer comes
            // later through onWakeUpCallBack, not from this call.
            byte[] bytes = new byte[256];
            mdSpeechSingleton.sndWakeUpInfo(0.0, 1, 0.0f, bytes, null, getEnable() ? 1 : 0,
                    keyword);
            Logger2.debug(TAG, "notifyLevel2Wakeup");
        }
    }

    public void notifyLevel1Wakeup() {
        // Dropped silently when the engine is not loaded or casting is active, unlike level 2,
        // which still answers the listener.
        if (!mLoaded || MdSpeechCarWith.getCastingState()) {
            return;
        }
        mdSpeechSingleton.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_FIRST_WAKEUP);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    // 用户配置的群组唤醒开关
    public boolean getEnable() {
        if (!isSupport()) {
            return false;
        }
        return PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(),
                PREF_KEY_GROUP_AWAKE_ENABLE, true);
    }

    /**
     * Saving the pref fires mEnableSpListener, which calls checkCreateOrDestroy once the listeners
     * are registered.
     */
    public void setEnable(boolean flag) {
        Logger2.info(TAG, "setEnable PREF_KEY_GROUP_AWAKE_ENABLE:" + flag);
        PreferenceUtil.saveBoolean(AppEnvironment.getContext(), PREF_KEY_GROUP_AWAKE_ENABLE, flag);
    }

    /**
     * 模拟设备信息，用于测试
     * 改变完信息后，延迟100ms重新创建
     *
     * @param type       String
     * @param sdkVersion String
     * @param romVer     String
     * @param flag       Boolean
     */
    public void simulateDeviceInfoForTest(String type, String sdkVersion, String romVer,
                                          boolean flag) {
        // Needs a loaded engine, because the current param is used again and destroy is about to
        // clear it.
        if (!mLoaded) {
            Logger2.error(TAG, "This device is not support for group awake or the switch is close!");
            return;
        }
        // 基于当前的mdspeechparam创建
        MdSpeechParam speechParamCache = mMdSpeechParam;
        destroy();
        // Both branches save true when flag is set; with flag false the enable pref is left as it
        // is.
        if (flag) {
            if (!isHiddenSwitch()) {
                Logger2.info(TAG, "setEnable PREF_KEY_GROUP_AWAKE_ENABLE:true");
                PreferenceUtil.saveBoolean(AppEnvironment.getContext(),
                        PREF_KEY_GROUP_AWAKE_ENABLE, true);
            } else {
                setEnable(flag);
            }
        }

        mMdSpeechParam = speechParamCache;
        mMdSpeechParam.setDeviceName(type).setRomVer(romVer).setSdkVersion(sdkVersion);
        Logger2.error(TAG, "Now simulate mdspeech device param:" + mMdSpeechParam);
        // After 100 ms, mdSpeechCreateUt creates with the changed param, but only if
        // onDestroyDoneCallback has already set mLoaded to false by then.
        mHandler.removeMessages(MSG_CREATE_MD_SPEECH_ASYNC_DONE);
        mHandler.sendEmptyMessageDelayed(MSG_CREATE_MD_SPEECH_ASYNC_DONE, 100);
    }
}
