/*
 * Feeds screen, battery charging and network changes to the speech engine as events.
 * registerEventReceiver installs one broadcast receiver, which hands each broadcast to a cached
 * thread pool; there handleSystemEvent maps the action to an engine event.
 * syncPhoneStatusToMdSpeech pushes the current network, screen and charging state all at once. The
 * receiver lives in a static field so it is registered once and unRegisterEventReceiver can remove
 * it.
 */
package com.xiaomi.mdspeech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import nortetra.core.AppEnvironment;

import logging.Logger2;

import app.audio.CommonUtil;
import app.audio.ThreadPoolManager;

/**
 * 系统事件广播
 */
public class MdSpeechEvent {

    private static final String TAG = "MdSpeechEvent";

    /**
     * Non-null exactly while registered; it guards against registering twice.
     */
    private static BroadcastReceiver mEventReceiver = null;


    private MdSpeechEvent() {
    }

    static void dispatchSystemEvent(Intent intent) {
        handleSystemEvent(intent);
    }

    /**
     * Last charging event sent, used to drop repeats from battery broadcasts;
     * syncPhoneStatusToMdSpeech does not update it.
     */
    private static int mChargingState;

    private static void handleSystemEvent(Intent intent) {
        int event;
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                // EXTRA_PLUGGED is 0 on battery and non-zero for any power source, so any plug
                // type counts as charging.
                if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) {
                    event = MdSpeechSingleton.MDSPEECH_EVENT_BATTERY_DISCHARGING;
                } else {
                    event = MdSpeechSingleton.MDSPEECH_EVENT_BATTERY_CHARGING;
                }
                // When a drop is caused by the engine not being loaded, mChargingState stays
                // unchanged, so the state goes out on the first battery broadcast after loading.
                if (event == mChargingState || !MdSpeechManager.getInstance().isLoaded()) {
                    return;
                }
                // Copied into a final local because the lambda can only capture effectively final
                // variables, and event is assigned in two branches.
                int finalEvent = event;
                // Sent on the state pool rather than this thread; mChargingState is updated right
                // after queuing, not after delivery.
                ThreadPoolManager.executeStateSync(() -> MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(finalEvent));
                mChargingState = event;
                return;
            case Intent.ACTION_SCREEN_OFF:
                // Screen events go out directly on this pool thread; the receiver has already
                // dropped them while the engine was not loaded.
                MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_SCREEN_OFF);
                return;
            case Intent.ACTION_SCREEN_ON:
                MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_SCREEN_ON);
                return;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // Connectivity changes are the only broadcasts the receiver forwards while the
                // engine is not loaded, and notifyNetworkInfo sends them without checking.
                notifyNetworkInfo();
                return;
            default:
                return;
        }
    }

    public static void notifyNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppEnvironment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, is sent as NET_NONE.
        if (info == null || !info.isConnected()) {
            MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_NET_NONE);
            return;
        }
        // Example: Wi-Fi sends NET_WIFI and cellular sends NET_MOBILE; any other connected type,
        // such as Ethernet, sends nothing.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_NET_WIFI);
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            MdSpeechSingleton.getInstance(AppEnvironment.getContext()).notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_NET_MOBILE);
        }
    }

    public static void registerEventReceiver() {
        if (mEventReceiver != null) {
            Logger2.info(TAG, "The BroadcastReceiver has existed");
            return;
        }
        mEventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { // 广播为系统广播，此线程为主线程
                if (!MdSpeechManager.getInstance().isLoaded() && !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    return;
                }
                // Work moves off the main thread onto the cached pool, so engine calls do not
                // block broadcast delivery.
                ThreadPoolManager.executeCached(() -> MdSpeechEvent.dispatchSystemEvent(intent));
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering for ACTION_BATTERY_CHANGED also delivers the current sticky battery intent
        // right away, which seeds mChargingState.
        AppEnvironment.getContext().registerReceiver(mEventReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * update phone status to engine
     */
    public static void syncPhoneStatusToMdSpeech() {
        Logger2.debug(TAG, "syncPhoneStatusToMdSpeech app_process64");
        // Unlike the receiver path, these calls run on the caller's thread, do not check whether
        // the engine is loaded, and send the network state first, then screen, then charging.
        MdSpeechSingleton singleton = MdSpeechSingleton.getInstance(AppEnvironment.getContext());
        notifyNetworkInfo();
        int event = CommonUtil.isScreenInteractive(AppEnvironment.getContext())
                ? MdSpeechSingleton.MDSPEECH_EVENT_SCREEN_ON : MdSpeechSingleton.MDSPEECH_EVENT_SCREEN_OFF;
        singleton.notifyEvent(event);
        BatteryManager batteryManager = (BatteryManager) AppEnvironment.getContext().getSystemService(Context.BATTERY_SERVICE);
        // Without a battery service, no charging event is sent.
        if (batteryManager != null) {
            event = batteryManager.isCharging()
                    ? MdSpeechSingleton.MDSPEECH_EVENT_BATTERY_CHARGING : MdSpeechSingleton.MDSPEECH_EVENT_BATTERY_DISCHARGING;
            singleton.notifyEvent(event);
        }
    }

    public static void unRegisterEventReceiver() {
        // Does nothing when not registered; clearing the field lets registerEventReceiver register
        // again later.
        if (mEventReceiver != null) {
            AppEnvironment.getContext().unregisterReceiver(mEventReceiver);
            mEventReceiver = null;
        }
    }
}
