package com.miui.nortetra.wakeup;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.miui.nortetra.NorteTraService;
import com.miui.voicetrigger.TestVoice;

import app.audio.PreferenceUtil;
import app.ixnotec.EnrollUpgradeManager;
import nortetra.core.CommandKeywords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.soundtrigger.SoundTriggerHal;

/** The wake-up chain from the sound-trigger hardware to the voice assistant's start. */
@RunWith(RobolectricTestRunner.class)
public class WakeupTest {
    private Application app;

    @Before
    public void enrollAndEnable() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "device_provisioned", 1);
        Settings.Secure.putInt(app.getContentResolver(), "key_invisible_mode_state", 0);
        TestVoice.installAssistant(app);
        TestVoice.enrollXatx(i -> TestVoice.utterance(200 + 5 * i));
        // the enroll upgrade that the app's start runs restarts wake-up when it is done
        waitFor(() -> EnrollUpgradeManager.getInstance().isIdle());

        Robolectric.buildService(NorteTraService.class).create().get()
                .onStartCommand(new Intent("com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER"), 0, 1);
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        assertTrue(SoundTriggerHal.get().isRecognizing());
        shadowOf(app).clearStartedServices();
    }

    /** Plays the audio to the hardware and returns the assistant's start intent, or null. */
    private Intent speak(byte[] pcm) throws Exception {
        assertTrue(SoundTriggerHal.get().hear(pcm) > 0);
        Intent started = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // the host lists binds here too, such as the nearby discovery's bind by action
                if (intent.getComponent() != null && "com.miui.voiceassist".equals(intent.getComponent().getPackageName())) {
                    started = intent;
                }
            }
            if (started != null || i > 20 && !AudioSourceController.INSTANCE.isRecording()) {
                break;
            }
            Thread.sleep(20);
        }
        for (int i = 0; i < 200 && AudioSourceController.INSTANCE.isRecording(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void spokenWordStartsTheAssistant() throws Exception {
        assertNull("another voice is refused", speak(TestVoice.utterance(420)));
        Intent start = speak(TestVoice.utterance(210));
        assertNotNull(start);
        assertEquals("com.miui.nortetra.ACTION_VOICE_TRIGGER_START_VOICEASSIST", start.getAction());
        assertEquals(CommandKeywords.getKeyword("XATX"), start.getStringExtra("wakeup_word"));
        assertEquals("xiaomi", start.getStringExtra("vendor_version"));
        assertEquals("wake_up", start.getStringExtra("voice_assist_start_from_key"));
        assertFalse(start.getStringExtra("request_id").isEmpty());
    }

    @Test
    public void upgradeThatNeedsNewTakesStopsWakeupAndMarksItForTheNotice() {
        assertTrue(PreferenceUtil.isNorteTraEnabled(app));
        VoiceWakeupProxyMgr.resetWakeupStatus(1);
        assertFalse(PreferenceUtil.isNorteTraEnabled(app));
        assertTrue(PreferenceUtil.getNotifierControlPreference("XATX").isBeforeOtaNorteTraEnable());
    }

    @Test
    public void incognitoModeDropsTheWordAndWakeupGoesOn() throws Exception {
        Settings.Secure.putInt(app.getContentResolver(), "key_invisible_mode_state", 1);
        assertNull(speak(TestVoice.utterance(210)));
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        Settings.Secure.putInt(app.getContentResolver(), "key_invisible_mode_state", 0);
        assertNotNull(speak(TestVoice.utterance(210)));
    }
}
