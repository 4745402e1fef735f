/*
 * Foreground keep-alive service that turns voice wakeup on and off in response to intents. The
 * static send* helpers build action intents and start the service with startForegroundService.
 * Each start goes through onStartCommand, which reposts the foreground notification and then
 * routes the action through handleCommand to VoiceWakeupProxyMgr. onCreate creates the
 * RecognitionManager and watches the power_supersave_mode_open system setting. When that setting
 * reads 0, the recognition loop restarts after a delay. Binder clients get either the
 * CoreAliveService binder or the wakeup manager's binder, and may register a static callback that
 * notifyCoreWakeup signals.
 */
package com.miui.nortetra;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.miui.nortetra.utility.UpgradeNotifyStrategy;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.xiaomi.assist.service.CoreAliveService;
import com.xiaomi.assist.service.ICoreAliveCallback;
import com.xiaomi.mdspeech.MdSpeechCar;

import ipc.binder.CoreAliveStub;

import recognition.RecognitionManager;
import stats.StatsReporter;

import app.audio.PreferenceUtil;

import logging.Logger2;

public class NorteTraService extends CoreAliveService {
    private static final String TAG = "NorteTraService";
    private RecognitionManager recognitionManager;
    /**
     * Static, so it survives service restarts. It is replaced by each handleAliveCallback call and
     * read by notifyCoreWakeup.
     */
    private static ICoreAliveCallback aliveCallback;
    /**
     * Fallback binder for onBind. queryBinder ignores the key and always returns the wakeup
     * manager's binder, and onEvent discards all events.
     */
    private final CoreAliveStub binder = new CoreAliveStub() {
        @Override
        public IBinder queryBinder(String key) {
            return VoiceWakeupProxyMgr.getInstance().getBinder();
        }

        @Override
        public void onEvent(int eventId, long duration, boolean isCurrent, float length, double confidence, String extra) {
        }
    };
    /**
     * Created on the thread that constructs the service. The same handler is passed to
     * RecognitionManager and used for the delayed restart.
     */
    private Handler handler = new Handler();
    ContentObserver settingsObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // recognitionManager is set in onCreate before this observer is registered, so it is
            // non-null here.
            StatsReporter.report(recognitionManager.getContext());
            int power_ssaving_mode = Settings.System.getInt(
                    NorteTraService.this.getContentResolver(),
                    "power_supersave_mode_open", 0);
            Logger2.debug(TAG, "powermode_supersave_value:" + power_ssaving_mode);
            // A missing setting reads as 0, so it also schedules a restart after 2000 ms.
            if (power_ssaving_mode == 0) {
                handler.postAtTime(() -> restartRecognition(), this, SystemClock.uptimeMillis() + 2000L);
            }
        }

        private static void restartRecognition() {
            // A restart happens only when the bean status equals 2. It sends a disable intent,
            // then an enable intent, which this service handles in that order through
            // onStartCommand.
            if (VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus() == 2) {
                NorteTraService.sendDisableIntent(NorteTraApplication.getAppContext());
                NorteTraService.sendEnableIntent(NorteTraApplication.getAppContext());
            }
        }
    };

    public static void notifyCoreWakeup() {
        // Does nothing until a client has registered a callback. RemoteException is logged and not
        // rethrown.
        if (aliveCallback != null) {
            try {
                Logger2.debug(TAG, "notifyCoreWakeupEvent");
                aliveCallback.wakeup();
            } catch (RemoteException e) {
                Logger2.error(TAG, "notifyCoreWakeupEvent failed", e);
            }
        }
    }

    private void handleCommand(Intent intent) {
        // A sticky restart can deliver a null intent, and launchService sends no action. In both
        // cases the call only keeps the service in the foreground.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        String commandId = intent.getStringExtra("command_id");
        Logger2.record(TAG, "onStartCommand action = " + action   + " | commandID :" + commandId);
        // The "XATX" default is used only by the ACTION_STOP_NOTIFY branch.
        if (TextUtils.isEmpty(commandId)) {
            commandId = "XATX";
        }
        // Actions not listed here are silently ignored.
        switch (action) {
            case "com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER":
                VoiceWakeupProxyMgr.getInstance().startWakeup();
                break;
            case "com.miui.nortetra.ACTION_DISABLE_VOICE_TRIGGER":
                VoiceWakeupProxyMgr.getInstance().stopWakeup();
                break;
            case "com.miui.nortetra.ACTION_RESTART_VOICE_TRIGGER":
                VoiceWakeupProxyMgr.getInstance().restartWakeup();
                break;
            // The command_keyword extra is passed to restartWakeupWrapper unchanged, even if it is
            // null.
            case "com.miui.nortetra.ACTION_RESTART_VOICE_TRIGGER_WRAPPER":
                String macValue = intent.getStringExtra("command_keyword");
                VoiceWakeupProxyMgr.getInstance().restartWakeupWrapper(macValue);
                break;
            case "com.miui.nortetra.ACTION_STOP_NOTIFY":
                UpgradeNotifyStrategy.stopNotify(commandId);
                break;
            case "com.miui.nortetra.ACTION_STOP_ALL_WAKEUP":
                VoiceWakeupProxyMgr.getInstance().stopAllWakeupTask();
                break;
        }
    }

    private void showForegroundNotification() {
        String channelId = "voice_trigger";
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // The channel is created only once, with low importance and no sound, so repeated
            // calls reuse it.
            if (channel == null) {
                channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
        }
        try {
            // This runs on every start, because each intent is sent with startForegroundService,
            // which requires startForeground. Failures are logged and swallowed, so the command
            // still runs.
            startForeground(1, new NotificationCompat.Builder(this, channelId).setContentTitle(
                    getResources().getString(R.string.app_name)).setSmallIcon(
                    R.drawable.ic_launcher_miui_nortetra).setSound(null).build());
        } catch (Exception e) {
            Logger2.info(TAG, "Failed to start foreground service: " + e.getMessage());
        }
    }

    /**
     * Enable, disable and restart-wrapper all use startForegroundService, so they depend on
     * onStartCommand calling startForeground.
     */
    public static void sendEnableIntent(Context context) {
        Logger2.verbose(TAG, "startRecognition ");
        Intent intent = new Intent(context, NorteTraService.class);
        intent.setAction("com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER");
        context.startForegroundService(intent);
    }

    public static void launchService(Context context) {
        Logger2.verbose(TAG, "startService ");
        Intent intent = new Intent(context, NorteTraService.class);
        context.startForegroundService(intent);
    }

    public static void sendDisableIntent(Context context) {
        Logger2.verbose(TAG, "stopRecognition");
        Intent intent = new Intent(context, NorteTraService.class);
        intent.setAction("com.miui.nortetra.ACTION_DISABLE_VOICE_TRIGGER");
        context.startForegroundService(intent);
    }

    public static void sendRestartWrapperIntent(Context context, String commandId, String value) {
        Logger2.verbose(TAG, "restartRecognitionWrapper");
        Intent intent = new Intent(context, NorteTraService.class);
        intent.putExtra("command_id", commandId);
        intent.putExtra("command_keyword", value);
        intent.setAction("com.miui.nortetra.ACTION_RESTART_VOICE_TRIGGER_WRAPPER");
        context.startForegroundService(intent);
    }

    public static void shutdownService(Context context) {
        Logger2.verbose(TAG, "stopService ");
        Intent intent = new Intent(context, NorteTraService.class);
        // Stops the service whatever its started state; onDestroy then releases recognition.
        context.stopService(intent);
    }


    @Override
    public void onCreate() {
        Logger2.info(TAG, "onCreate");
        super.onCreate();
        // The notification goes up before any recognition setup, so startForeground is called as
        // early as possible.
        showForegroundNotification();
        boolean isEnabled = PreferenceUtil.isNorteTraEnabled(this);
        recognitionManager = new RecognitionManager(this, handler);
        recognitionManager.init(isEnabled);
        StatsReporter.report(this);
        // Registered last with notifyForDescendants false, so only this exact setting triggers the
        // observer.
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor("power_supersave_mode_open"),
                false,
                this.settingsObserver
        );
    }

    @Override
    public void onDestroy() {
        Logger2.info(TAG, "onDestroy");
        recognitionManager.release();
        getContentResolver().unregisterContentObserver(this.settingsObserver);
        handler.removeCallbacksAndMessages(this.settingsObserver);
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.info(TAG, "onUnbind:" + intent);
        return super.onUnbind(intent);
    }

    @Override
    public void handleAliveCallback(ICoreAliveCallback iCoreAliveCallback) {
        Logger2.debug(TAG, "get handleAliveCallback: " + iCoreAliveCallback);
        aliveCallback = iCoreAliveCallback;
    }

    @Override
    public void handleUpdateInfo(Bundle bundle) {
        if (bundle == null) {
            Logger2.record(TAG, "handleUpdateInfo: null Bundle data");
            return;
        }

        // Presence is checked first because getBoolean returns false for a missing key, which
        // would otherwise read as a real disconnect.
        if (bundle.get("connect_status") != null) {
            boolean carLinkStatus = bundle.getBoolean("connect_status");
            MdSpeechCar.notifyLinkStatus(carLinkStatus);
        }

        if (bundle.get("suppress_mic_status") != null) {
            MdSpeechCar.notifyMicSupressStatus(bundle.getString("suppress_mic_status"));
        }
    }

    @Override
    public Bundle provideAliveConfigs() {
        // need_alive follows the stored enable preference. The delay is 3000L.
        Bundle bundle = new Bundle();
        bundle.putString("settings_global", "voice_trigger_enabled");
        bundle.putBoolean("need_alive", PreferenceUtil.isNorteTraEnabled(this));
        bundle.putLong("delay", 3000L);
        return bundle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.info(TAG, "onBind");//#noMI18N
        if (intent == null) {//#noMI18N
            Logger2.info(TAG, "intent is null");//#noMI18N
            return null;
        }

        // The parent's binder takes priority, and the local stub is returned only when the parent
        // returns null. A null intent returns null.
        IBinder s = super.onBind(intent);
        if (s != null) {
            return s;
        }

        return binder;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.debug(TAG, "onStartCommand ");
        showForegroundNotification();
        handleCommand(intent);
        // START_STICKY makes the system recreate the service after it is killed, with a null
        // intent that handleCommand ignores.
        return START_STICKY;
    }

}
