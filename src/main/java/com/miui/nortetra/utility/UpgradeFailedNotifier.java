/*
 * Detects a failed enrollment state after an upgrade, then disables recognition, posts a
 * notification that opens the voice print settings screen and schedules the daily reminder job. A
 * single instance owns a HandlerThread; channel creation, the delayed checks and notification
 * posting all run on it in order. checkUpgradeResult starts the checks only once, guarded by a
 * stored flag. tryToNotify is shared with TimingJobService and refuses once settings have been
 * opened.
 */
package com.miui.nortetra.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Log;

import com.miui.nortetra.R;
import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;
import com.miui.voicetrigger.xiaomiHub.VoicePrintSettingsActivity;

public class UpgradeFailedNotifier {
    private static final String CHANNEL_ID = "voice_trigger";
    private static final String CHANNEL_NAME = "voice_trigger";
    private static final long CHECK_DURATION = 5000;
    private static final int MAX_CHECK_TIME = 2;
    public static final String PUSH = "push";
    private static final String TAG = "UpgradeFailedNotifier";
    /**
     * Cast of the current time to int, fixed once per class load, so repeated posts in one process
     * replace a single notification, while a new process uses a new id.
     */
    private static final int sNotifyCationId = ((int) System.currentTimeMillis());
    private static UpgradeFailedNotifier sInstance = new UpgradeFailedNotifier();
    /**
     * Number of checks that found no failure; reset to 0 in checkUpgradeResult.
     */
    private int mCheckTime = 0;
    private Runnable mCheckUpgradeResult = new Runnable() {
        public void run() {
            // A failure ends the checks: recognition is disabled, a notification is queued and the
            // daily job is scheduled.
            if (UpgradeFailedNotifier.isUpgradeFailed()) {
                UpgradeFailedNotifier.this.stopAllRecognition();
                UpgradeFailedNotifier.this.tryToNotify();
                TimingJobService.setSchedule(NorteTraApplication.getContext());
                return;
            }
            // With the limit of 2, the run at 5 s raises the count to 1 and re-posts; the run at
            // 10 s raises it to 2 and stops, so at most two checks happen.
            UpgradeFailedNotifier.this.mCheckTime++;
            if (UpgradeFailedNotifier.this.mCheckTime < 2) {
                UpgradeFailedNotifier.this.mHandler.postDelayed(UpgradeFailedNotifier.this.mCheckUpgradeResult, UpgradeFailedNotifier.CHECK_DURATION);
            }
        }
    };
    private Handler mHandler;

    public static class EnrollStateProvider {
        private static final String EXECUTING_ENROLL_STATE_CONTENT = "com.miui.nortetra.enroll_state_content";

        private EnrollStateProvider() {
        }

        static boolean isEnrollStateNormal(Context context) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing key reads as 0 and counts as normal; only a negative stored value means
            // failure.
            return preferences.getInt(EXECUTING_ENROLL_STATE_CONTENT, 0) >= 0;
        }
    }

    private UpgradeFailedNotifier() {
        HandlerThread handlerThread = new HandlerThread("Notifier");
        handlerThread.start();
        this.mHandler = new Handler(handlerThread.getLooper());
    }

    public static UpgradeFailedNotifier getInstance() {
        return sInstance;
    }

    public void checkUpgradeResult() {
        this.mHandler.post(new Runnable() {
            public void run() {
                // Runs on every call, even when checks are skipped, and is queued before any
                // notification, so the channel exists when notifyUpgradeFailed runs on the same
                // thread.
                UpgradeFailedNotifier.this.createChannel();
            }
        });
        if (PreferenceHelper.NotifierControlPreference.isChecked()) {
            Log.i(TAG, "UpgradeFailed has checked");
            return;
        }
        this.mCheckTime = 0;
        this.mHandler.postDelayed(this.mCheckUpgradeResult, CHECK_DURATION);
        // Marked as checked as soon as the first check is scheduled, before any result is known,
        // so a later call never restarts the checks, even if this process ends before they run.
        PreferenceHelper.NotifierControlPreference.setChecked();
    }

    boolean tryToNotify() {
        if (PreferenceHelper.NotifierControlPreference.isSettingOpened()) {
            return false;
        }
        // Posting happens later on the handler thread, so true means queued, not shown.
        this.mHandler.post(new Runnable() {
            public void run() {
                UpgradeFailedNotifier.notifyUpgradeFailed();
            }
        });
        return true;
    }

    private void stopAllRecognition() {
        NorteTraService.sendDisableIntent(NorteTraApplication.getContext());
    }

    public static boolean isUpgradeFailed() {
        Context context = NorteTraApplication.getContext();
        if (!EnrollStateProvider.isEnrollStateNormal(context)) {
            return true;
        }
        return false;
    }

    private static void notifyUpgradeFailed() {
        Context context = NorteTraApplication.getContext();
        // The channel id must match the one in createChannel, or the notification has no channel
        // to go to.
        Notification notification = new Notification.Builder(context, "voice_trigger").setAutoCancel(true).setContentTitle(context.getString(R.string.notifier_voice_trigger_title)).setContentText(context.getString(R.string.notifier_voice_trigger_content)).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(getPendingActivityIntent()).build();
        NotificationManager notificationManager = (NotificationManager) NorteTraApplication.getContext().getSystemService("notification");
        // A null manager skips posting without any signal to the caller.
        if (notificationManager != null) {
            notificationManager.notify(sNotifyCationId, notification);
        }
    }

    private void createChannel() {
        NotificationChannel mChannel = new NotificationChannel("voice_trigger", "voice_trigger", 4);
        mChannel.enableVibration(true);
        mChannel.enableLights(false);
        mChannel.setLockscreenVisibility(1);
        NotificationManager notificationManager = (NotificationManager) NorteTraApplication.getContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private static PendingIntent getPendingActivityIntent() {
        Context context = NorteTraApplication.getContext();
        Intent intent = new Intent(context, VoicePrintSettingsActivity.class);
        intent.addFlags(268435456);
        // Marks the launch as coming from the notification for the settings activity.
        intent.putExtra("extra_from", "push");
        // Request code 0 with the same target intent refers to one shared PendingIntent each time.
        return PendingIntent.getActivity(context, 0, intent, 134217728);
    }
}
