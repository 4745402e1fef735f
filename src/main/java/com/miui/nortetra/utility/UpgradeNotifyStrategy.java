/*
 * Posts and cancels a notification that opens WakeTrainingActivity and carries an action sending a
 * stop request to NorteTraService, with one enum constant per wake command. startNotify reads
 * each command's notifier preference and its last upgrade state from EnrollUpgradeManager, then
 * calls tryToNotify, which checks state bits 4 and 16 and hands off to notifyXatx or notifyUdk.
 * Those fix the constant's notification id, pick the title and message, and go through notifyUser,
 * which records the upgrade code and posts showNotification onto the NotificationHelper handler.
 * stopNotify maps a command string back to its constant and cancels by that same id.
 */
package com.miui.nortetra.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import com.miui.nortetra.R;
import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.WakeTrainingActivity;

import app.audio.PreferenceUtil;
import app.audio.SuperAiUtil;
import app.ixnotec.EnrollUpgradeManager;
import logging.Logger2;

public enum UpgradeNotifyStrategy {

    XATX("XATX", PreferenceUtil.NotifierControlPreference.forXatx()),
    UDK("UDK", PreferenceUtil.NotifierControlPreference.forUdk());

    public static final String FROM_NOTIFY = "FROM_NOTIFY";
    /**
     * Chosen once, when the enum class initialises, so a later change in SuperAiUtil.isSuperAi()
     * does not switch the icon.
     */
    private static final int notifyIcon = SuperAiUtil.isSuperAi() ? R.drawable.notify_mivoice_dark : R.drawable.notify_mivoice;
    private final String command;
    final PreferenceUtil.NotifierControlPreference preference;
    /**
     * Starts as the truncated current time and becomes 0 (XATX) or 1 (UDK) only when that constant
     * notifies; it is the notification id and the request code of the training and stop intents.
     */
    private int sNotifyCationId = (int) System.currentTimeMillis();

    UpgradeNotifyStrategy(String command, PreferenceUtil.NotifierControlPreference preference) {
        this.command = command;
        this.preference = preference;
    }

    private Bundle buildExtras(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean("miui.showAction", true);
        extras.putParcelable("miui.appIcon", Icon.createWithResource(context, notifyIcon));
        return extras;
    }

    private Notification.Action buildStopAction(String str) {
        Context appContext = NorteTraApplication.getAppContext();
        Intent intent = new Intent(appContext, NorteTraService.class);
        intent.putExtra("command_id", str);
        intent.setAction("com.miui.nortetra.ACTION_STOP_NOTIFY");
        // The request code is sNotifyCationId, so once each constant has notified, XATX and UDK
        // get different PendingIntents; the intent carries the given command under command_id.
        return new Notification.Action.Builder(Icon.createWithResource(appContext, notifyIcon), appContext.getString(R.string.title_enroll_not_notify), PendingIntent.getService(appContext, sNotifyCationId, intent, 67108864)).build();
    }

    private PendingIntent createActivityIntent(Intent intent, String str) {
        Context appContext = NorteTraApplication.getAppContext();
        intent.putExtra("from", str);
        return PendingIntent.getActivity(appContext, sNotifyCationId, intent, 201326592);
    }

    private void postNotification(RequestInfo requestInfo) {
        showNotification(requestInfo);
    }

    private void showNotification(RequestInfo requestInfo) {
        Context appContext = NorteTraApplication.getAppContext();
        PendingIntent createActivityIntent = createActivityIntent(requestInfo.getIntent(), "record_keyphrase_again_push");
        // Title comes from the request's id and text from its data, as notifyUser fills them; the
        // notification is ongoing yet auto-cancels on tap, and is posted under sNotifyCationId as
        // read when the handler runs.
        Notification build = new Notification.Builder(appContext, "voice_trigger").setAutoCancel(true).setContentTitle(requestInfo.getId()).setContentText(requestInfo.getData()).setWhen(System.currentTimeMillis()).setSmallIcon(notifyIcon).setContentIntent(createActivityIntent).setOngoing(true).addAction(buildStopAction(requestInfo.getAction())).setExtras(buildExtras(appContext)).build();
        NotificationManager notificationManager = (NotificationManager) NorteTraApplication.getAppContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.notify(sNotifyCationId, build);
        }
    }

    private void notifyUser(String str, String str2, int i, Intent intent) {
        Logger2.warn("UpgradeNotifyStrategy", "notifyUser, wakeup word is " + name());
        intent.putExtra(FROM_NOTIFY, true);
        RequestInfo build = new RequestInfo.Builder()
                .withAction(this.command).withExtra(this
                        .toString()).withId(str).withData(str2).withRequestCode(i).withIntent(intent).build();
        // Stored before posting, so the code is recorded even though the notification appears
        // later on the NotificationHelper handler thread.
        this.preference.setUpgradeCode(i);
        NotificationHelper.getInstance().getHandler().post(() -> postNotification(build));
    }

    private boolean notifyUdk(int state) {
        sNotifyCationId = 1;
        Context appContext = NorteTraApplication.getAppContext();
        // Bit 4 selects the regenerate title and message, otherwise the enroll title and push
        // message are used; e.g. state 16 gives the push text and state 20 the regenerate text.
        boolean z = (state & 4) != 0;
        int i = R.string.keyphrase_enroll_noti_title;
        String string = appContext.getString(z ? R.string.keyphrase_enroll_regenerate_title : i);
        boolean z2 = (state & 4) != 0;
        if (!z2) {
            i = R.string.voice_imprint_push_message;
        }
        // The UDK training intent also carries the stored accuracy, keyphrase and commandId "UDK",
        // which the XATX intent omits.
        notifyUser(string, NorteTraApplication.getAppContext().getString(z2 ? R.string.voice_imprint_regenerate_message : i), state, new Intent(NorteTraApplication.getAppContext(), WakeTrainingActivity.class).putExtra("accuracy", PreferenceUtil.getUdkAccuracy(NorteTraApplication.getAppContext())).putExtra("word", PreferenceUtil.getUdkKeyphrase(NorteTraApplication.getAppContext())).putExtra("commandId", "UDK").addFlags(268435456));
        return true;
    }

    private boolean notifyXatx(int upgrade_state) {
        sNotifyCationId = 0;
        Context appContext = NorteTraApplication.getAppContext();
        boolean z = (upgrade_state & 4) != 0;
        int i = R.string.keyphrase_enroll_noti_title;
        String string = appContext.getString(z ? R.string.keyphrase_enroll_regenerate_title : i);
        notifyUser(string,
                NorteTraApplication.getAppContext().getString(
                        (upgrade_state & 4) != 0 ? R.string.voice_imprint_regenerate_message :
                                R.string.voice_imprint_push_message),
                upgrade_state,
                new Intent(NorteTraApplication.getAppContext(), WakeTrainingActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public static void startNotify() {
        PreferenceUtil.NotifierControlPreference stPreference = PreferenceUtil.getNotifierControlPreference("XATX");
        // Holds UDK's state when its preference is set, otherwise 0.
        int upgrade_state = 0;
        if (stPreference != null && stPreference.isBeforeOtaNorteTraEnable()) {
            XATX.tryToNotify(EnrollUpgradeManager.getInstance().getLastStateDetail("XATX"));
        }
        PreferenceUtil.NotifierControlPreference udkPreference = PreferenceUtil.getNotifierControlPreference("UDK");
        if (udkPreference != null && udkPreference.isBeforeOtaNorteTraEnable()) {
            upgrade_state = EnrollUpgradeManager.getInstance().getLastStateDetail("UDK");
            UDK.tryToNotify(upgrade_state);
        }
        Context appContext = NorteTraApplication.getAppContext();
        // Example: UDK state 4 clears the UDK enrolled flag; UDK state 16 does not.
        if ((upgrade_state & 4) != 0) {
            PreferenceUtil.saveUdkEnrolled(appContext, false);
        }
    }

    public static void stopNotify(String command) {
        // A null command throws NullPointerException from the string switch; an unknown one is
        // only logged.
        switch (command) {
            case "UDK":
                UDK.cancelActiveNotifications();
                return;
            case "XATX":
                XATX.cancelActiveNotifications();
                return;
            default:
                Logger2.error("UpgradeNotifyStrategy", "stopNotify: unknown command:" + command);
        }
    }

    public void cancelActiveNotifications() {
        Logger2.debug("UpgradeNotifyStrategy", "cancelActiveNotifications: cur id:" + sNotifyCationId);
        int notifyId = this.equals(XATX) ? 0 : 1;
        ((NotificationManager) NorteTraApplication.getAppContext().getSystemService("notification")).cancel(notifyId);
    }

    public boolean tryToNotify(int upgrade_code) {
        Logger2.warn("UpgradeNotifyStrategy", "tryToNotify name=" + this.name() + ", upgrade_state=" + upgrade_code);
        // With neither bit 16 nor bit 4 set there is nothing to show, e.g. code 1 returns false
        // while 4, 16 or 20 notify.
        if ((upgrade_code & 16) == 0 && (upgrade_code & 4) == 0) {
            return false;
        } else if (this.equals(XATX)) {
            // Marked as shown before the notification is built, even though posting happens later
            // on the handler.
            preference.setPushOrPopShown(true);
            return notifyXatx(upgrade_code);
        } else if (this.equals(UDK)) {
            preference.setPushOrPopShown(true);
            return notifyUdk(upgrade_code);
        } else {
            Logger2.warn("UpgradeNotifyStrategy", "tryToNotify, no notice required");
            return false;
        }
    }
}
