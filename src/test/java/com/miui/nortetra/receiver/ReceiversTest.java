package com.miui.nortetra.receiver;

import com.miui.nortetra.StartedServices;
import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void userSwitchPausesWakeupAwayFromTheSystemUserAndRestartsBackOnIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("android.intent.action.USER_SWITCHED").putExtra("android.intent.extra.user_id", 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrivacyStateChecker.isSystemUserCheckEnabled());
        app.sendBroadcast(new Intent("android.intent.action.USER_SWITCHED").putExtra("android.intent.extra.user_id", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyStateChecker.isSystemUserCheckEnabled());
        waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue("the process restarts after 3 s", ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void logOffStopsWakeupAndClearsTheAppOnceThePrivacyTermsWereAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "global_voice_trigger_enabled", 1);
        app.sendBroadcast(new Intent("com.miui.nortetra.ACTION_NORTETRA_LOG_OFF"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "global_voice_trigger_enabled"));

        PreferenceUtil.saveBoolean(app, "voice_trigger_cta", true);
        CountDownLatch exit = new CountDownLatch(1);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // the clearing thread ends here, quietly, and the test's process goes on
                Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { });
                exit.countDown();
                throw new SecurityException("the test keeps the process");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            app.sendBroadcast(new Intent("com.miui.nortetra.ACTION_NORTETRA_LOG_OFF"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(exit.await(5, TimeUnit.SECONDS));
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "global_voice_trigger_enabled"));
        Intent stop = StartedServices.next(app);
        assertEquals("com.miui.nortetra.ACTION_STOP_ALL_WAKEUP", stop.getAction());
    }
}
