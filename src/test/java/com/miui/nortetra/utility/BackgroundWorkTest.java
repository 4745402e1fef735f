package com.miui.nortetra.utility;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.provider.Settings;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.WakeTrainingActivity;
import com.miui.nortetra.service.SyncIntentService;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;
import com.miui.voicetrigger.xiaomiHub.VoicePrintSettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    private static Notification awaitNotification(NotificationManager manager, int id) throws Exception {
        waitFor(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void upgradeNotificationsOpenTrainingAndStopOnlyTheirOwnWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(UpgradeNotifyStrategy.XATX.tryToNotify(4));
        assertTrue(UpgradeNotifyStrategy.UDK.tryToNotify(16));
        assertFalse(UpgradeNotifyStrategy.UDK.tryToNotify(1));
        Notification xatx = awaitNotification(manager, 0);
        Notification udk = awaitNotification(manager, 1);
        assertNotNull(xatx);
        assertNotNull(udk);
        Intent training = shadowOf(udk.contentIntent).getSavedIntent();
        assertEquals(WakeTrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("UDK", training.getStringExtra("commandId"));
        assertEquals(null, shadowOf(xatx.contentIntent).getSavedIntent().getStringExtra("commandId"));

        Intent stop = shadowOf(udk.actions[0].actionIntent).getSavedIntent();
        assertEquals("UDK", stop.getStringExtra("command_id"));
        Robolectric.buildService(NorteTraService.class).create().get().onStartCommand(stop, 0, 1);
        assertEquals(null, shadowOf(manager).getNotification(1));
        assertNotNull(shadowOf(manager).getNotification(0));
    }

    @Test
    public void dailyJobRemindsOfAFailedUpgrade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TimingJobService.setSchedule(app);
        assertEquals(86400000L, app.getSystemService(JobScheduler.class).getPendingJob(110).getIntervalMillis());
        assertFalse(new TimingJobService().onStartJob(
                new JobParameters(null, null, 110, null, null, null, 0, false, false, false, null, null, null)));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        Notification reminder = notifications.get(notifications.size() - 1);
        assertEquals(VoicePrintSettingsActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, PreferenceHelper.NotifierControlPreference.getPushRepeatTime());
    }

    @Test
    public void syncServiceHandsRawAudioOnToTheAssistant() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        Intent upload = new Intent(app, SyncIntentService.class).setAction("com.miui.nortetra.action_upload_raw");
        Robolectric.buildIntentService(SyncIntentService.class, upload).create().handleIntent();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent broadcast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.miui.nortetra.action_upload_raw", broadcast.getAction());
        assertEquals("com.miui.voiceassist", broadcast.getComponent().getPackageName());
    }
}
