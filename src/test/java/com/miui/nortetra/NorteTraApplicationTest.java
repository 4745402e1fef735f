package com.miui.nortetra;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import com.miui.nortetra.jni.FlexKwsImpl;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.qualcomm.qti.sva.controller.Global;

import java.io.File;

import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NorteTraApplicationTest {

    @Test
    public void startRunsTheWholeSequence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NorteTraApplication);
        assertSame(app, NorteTraApplication.getAppContext());
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "sound_trigger_support"));
        assertTrue(new File(ResourcePaths.getVoiceprintEngineModelPath()).exists());
        assertTrue(new File(app.getFilesDir(), "flexkws/" + FlexKwsImpl.FLEXKWS_VERSION + "/xatx/flexkws.json5").exists());
        assertSame(VoiceWakeupProxyMgr.getInstance(), AppEnvironment.getWakeupCallback());
        assertNotNull(VoiceWakeupProxyMgr.getInstance().getBinder());
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent("android.intent.action.USER_SWITCHED")).isEmpty());
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent("com.miui.nortetra.ACTION_NORTETRA_LOG_OFF")).isEmpty());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        waitFor(() -> notifications.getNotificationChannel("voice_trigger") != null);
        assertNotNull(notifications.getNotificationChannel("voice_trigger"));
    }

    @Test
    public void startMakesTheSvaFoldersWhereTheAppSetsThem() {
        assertTrue(new File(Global.PATH_TRAINING_RECORDINGS).isDirectory());
        assertTrue(new File(Global.PATH_VOICE_REQUESTS).isDirectory());
    }
}
