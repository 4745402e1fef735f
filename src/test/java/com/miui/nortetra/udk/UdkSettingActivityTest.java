package com.miui.nortetra.udk;

import com.miui.nortetra.StartedServices;
import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import app.audio.DeviceUtil;
import app.audio.PreferenceUtil;

import miuix.preference.TextPreference;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.R;
import com.miui.nortetra.WakeTrainingActivity;
import com.miui.voicetrigger.TestVoice;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import java.time.Duration;
import java.util.stream.Stream;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.soundtrigger.SoundTriggerHal;

@RunWith(RobolectricTestRunner.class)
public class UdkSettingActivityTest {
    private Application app;
    private NorteTraService service;

    @Before
    public void installAssistantAndService() {
        app = RuntimeEnvironment.getApplication();
        TestVoice.installAssistant(app);
        // The host connects the screen's bind to the app's own service, as Android does.
        service = Robolectric.buildService(NorteTraService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NorteTraService.class),
                service.onBind(new Intent(app, NorteTraService.class)));
    }

    @After
    public void stopWakeupAndForgetUdkSupport() {
        service.onStartCommand(new Intent("com.miui.nortetra.ACTION_DISABLE_VOICE_TRIGGER"), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DeviceUtil.class, "udkSupportState", -1);
    }

    private UdkSettingActivity open(Intent intent) {
        UdkSettingActivity activity = Robolectric.buildActivity(UdkSettingActivity.class,
                intent.setClass(app, UdkSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return activity;
    }

    private static CheckBoxPreference wakeupSwitch(UdkSettingActivity activity) {
        return activity.currentFragment.findPreference("pref_key_nortetra_switcher");
    }

    /** A trained XATX model and wake-up turned on, as after enrollment. */
    private void enrollAndEnable() throws Exception {
        Settings.Secure.putInt(app.getContentResolver(), "device_provisioned", 1);
        TestVoice.enrollXatx(i -> TestVoice.word(8000, 100 * i));
        NorteTraService.sendEnableIntent(app);
        service.onStartCommand(StartedServices.next(app), 0, 1);
        // the wake-up is on once recognition runs: an init still under way would turn it on again later
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        assertEquals(2, VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus());
    }

    @Test
    public void settingsActionOpensTheWordSettingsWithTheServiceState() {
        Intent intent = new Intent("com.miui.nortetra.ACTION_NORTETRA_SETTINGS").setPackage(app.getPackageName());
        assertEquals(UdkSettingActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        intent = new Intent("com.miui.nortetra.ACTION_NORTETRA_SETTINGS_SUPER").setPackage(app.getPackageName());
        assertEquals(UdkSettingActivitySuper.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        UdkSettingActivity activity = open(intent);
        assertTrue(activity.currentFragment instanceof UdkSettingActivity.WordSettingFragment);
        CheckBoxPreference wakeup = wakeupSwitch(activity);
        assertTrue("the keyphrase reply enables the switch", wakeup.isEnabled());
        assertEquals(VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus() == 2, wakeup.isChecked());
    }

    @Test
    public void switchTurnsWakeupOffInTheServiceAndShowsIt() throws Exception {
        enrollAndEnable();
        UdkSettingActivity activity = open(new Intent());
        CheckBoxPreference wakeup = wakeupSwitch(activity);
        assertTrue(wakeup.isEnabled());
        assertTrue(wakeup.isChecked());
        assertTrue(activity.currentFragment.findPreference("pref_key_retraining_NoUDK").isShown());
        wakeup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtil.isNorteTraEnabled(app));
        assertFalse(wakeup.isChecked());
    }

    @Test
    public void startFunctionExtraTurnsWakeupOff() throws Exception {
        enrollAndEnable();
        UdkSettingActivity activity = open(new Intent().putExtra("extra_start_func", "func_voice_wakeup_turn_off"));
        assertFalse(PreferenceUtil.isNorteTraEnabled(app));
        assertFalse(wakeupSwitch(activity).isChecked());
        assertEquals("null", activity.getIntent().getStringExtra("extra_start_func"));
    }

    @Test
    public void turnOffRequestWithoutAModelStartsNoTraining() {
        UdkSettingActivity activity = open(new Intent().putExtra("extra_start_func", "func_voice_wakeup_turn_off"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wakeupSwitch(activity).isEnabled());
        assertEquals("null", activity.getIntent().getStringExtra("extra_start_func"));
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(new ComponentName(app, WakeTrainingActivity.class), started.getComponent());
        }
    }

    @Test
    public void switchWithoutAModelStartsTrainingUnderThePowerSavingTip() {
        // power saving turned wake-up off
        PreferenceUtil.putBoolean2(app, "pref_key_power_save_mode", true);
        Settings.Secure.putInt(app.getContentResolver(), "power_center_xiaoai_voice", 1);
        UdkSettingActivity activity = open(new Intent());
        assertTrue(activity.currentFragment.findPreference("pref_key_power_saving_mode_tip").isShown());
        wakeupSwitch(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !WakeTrainingActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WakeTrainingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void choosingTheCustomWordWithoutItsModelOpensTheWordScreen() throws Exception {
        enrollAndEnable();
        ReflectionHelpers.setStaticField(DeviceUtil.class, "udkSupportState", 1);
        PreferenceUtil.saveUdkEnrolled(app, true);
        PreferenceUtil.saveBoolean(app, "voice_trigger_cta", true);
        UdkSettingActivity activity = open(new Intent());
        assertTrue(activity.currentFragment.findPreference("pref_key_retraining").isShown());
        activity.findViewById(R.id.check_udk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UdkDefineActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customWordEnrolledShowsItsWordTrainAgainAndTip() throws Exception {
        ReflectionHelpers.setStaticField(DeviceUtil.class, "udkSupportState", 1);
        Settings.Secure.putInt(app.getContentResolver(), "device_provisioned", 1);
        // as the custom-word training leaves it: its model and word, and the service restarted on it
        TestVoice.enroll("UDK", i -> TestVoice.word(8000, 100 * i));
        PreferenceUtil.saveUdkKeyphrase(app, "hello robot");
        PreferenceUtil.saveUdkEnrolled(app, true);
        NorteTraService.sendRestartWrapperIntent(app, "XATX", "UDK");
        service.onStartCommand(StartedServices.next(app), 0, 1);
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        UdkSettingActivity activity = open(new Intent());
        TextPreference word = activity.currentFragment.findPreference("pref_key_trigger_word");
        assertTrue(word.isShown());
        assertEquals("hello robot", word.l());
        assertTrue(activity.currentFragment.findPreference("pref_key_retraining").isShown());
        // the custom-word tip, of the layout that the assistant asks for
        assertTrue(Stream.of("pref_key_custom_tip", "pref_key_custom_tip_super")
                .<Preference>map(activity.currentFragment::findPreference).anyMatch(tip -> tip != null && tip.isShown()));
    }

    @Test
    public void guideShowsWhenNothingIsEnrolledAndCustomWordsAreSupported() {
        ReflectionHelpers.setStaticField(DeviceUtil.class, "udkSupportState", 1);
        PreferenceUtil.saveUdkEnrolled(app, false);
        UdkSettingActivity activity = open(new Intent());
        assertTrue(activity.currentFragment instanceof UdkGuideSettingsFragment);
        assertTrue(wakeupSwitch(activity).isShown());
        // the rows of the enrolled state, and the power-saving tip without power saving, stay hidden
        for (String key : new String[]{"pref_key_power_saving_mode_tip", "pref_key_trigger_word", "pref_key_retraining",
                "pref_key_retraining_NoUDK", "pref_key_custom_tip", "pref_key_custom_tip_super"}) {
            assertFalse(key, activity.currentFragment.findPreference(key).isShown());
        }
    }
}
