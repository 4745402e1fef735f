package com.miui.voicetrigger;

import com.miui.nortetra.StartedServices;
import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.service.quicksettings.Tile;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.nortetra.findPhone.FindPhoneTrainingActivity;
import com.miui.voicetrigger.findPhone.FindPhoneSettingsActivity;

import app.audio.PreferenceUtil;
import nortetra.core.ResourcePaths;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.soundtrigger.SoundTriggerHal;

/** The older tile and settings screen, bound to the wake-up messenger of NorteTraService. */
@RunWith(RobolectricTestRunner.class)
public class OlderSettingsTest {
    private Application app;

    @Before
    public void bindTheService() {
        app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, NorteTraService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, NorteTraService.class),
                Robolectric.buildService(NorteTraService.class).create().get().onBind(bind));
    }

    private static void enroll() throws Exception {
        File model = new File(ResourcePaths.getTempModelPath("XATX", 0));
        model.getParentFile().mkdirs();
        Files.write(model.toPath(), new byte[]{1});
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    private QuickSettingsService listeningTile() {
        QuickSettingsService tile = Robolectric.buildService(QuickSettingsService.class).create().get();
        tile.onStartListening();
        idle();
        return tile;
    }

    @Test
    public void aTapOnTheTileTurnsWakeUpOnOnceEnrolled() throws Exception {
        enroll();
        QuickSettingsService tile = listeningTile();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        shadowOf(app).clearStartedServices();
        tile.onClick();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals("com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER", StartedServices.next(app).getAction());
    }

    @Test
    public void withoutAModelATapOnTheTileOpensTraining() {
        QuickSettingsService tile = listeningTile();
        tile.onClick();
        assertEquals(TrainingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private NorteTraSettingsActivity settings() {
        NorteTraSettingsActivity activity = Robolectric.buildActivity(NorteTraSettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theSettingsSwitchTurnsWakeUpOnThroughTheService() throws Exception {
        enroll();
        NorteTraSettingsActivity activity = settings();
        CheckBoxPreference switcher = (CheckBoxPreference) activity.findPreference("pref_key_nortetra_switcher");
        assertTrue(switcher.isEnabled());
        assertFalse(switcher.isChecked());
        switcher.performClick(activity.getPreferenceScreen());
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        assertTrue(PreferenceUtil.isNorteTraEnabled(app));
        assertTrue(SoundTriggerHal.get().isRecognizing());
    }

    @Test
    public void executingDevicePickingNeedsAnAccount() throws Exception {
        enroll();
        NorteTraSettingsActivity activity = settings();
        Preference picking = activity.findPreference("pref_key_executing_device_picking");
        picking.getOnPreferenceChangeListener().onPreferenceChange(picking, true);
        AlertDialog signIn = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.executing_device_login_confirm), shadowOf(signIn).getMessage().toString());

        shadowOf(AccountManager.get(app)).addAccount(new Account("owner", "com.xiaomi"));
        picking.getOnPreferenceChangeListener().onPreferenceChange(picking, true);
        AlertDialog agree = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.executing_device_picking), shadowOf(agree).getTitle().toString());
    }

    @Test
    public void findPhoneSettingsOpenFindPhoneTrainingWhileNoModelIsTrained() {
        FindPhoneSettingsActivity activity = Robolectric.buildActivity(FindPhoneSettingsActivity.class).setup().get();
        idle();
        activity.findPreference("pref_key_nortetra_switcher").performClick(activity.getPreferenceScreen());
        idle();
        assertEquals(FindPhoneTrainingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
