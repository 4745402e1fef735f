package com.miui.nortetra.udk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import androidx.preference.CheckBoxPreference;

import app.audio.PreferenceUtil;

import com.miui.nortetra.R;
import com.xiaomi.mdspeech.MdSpeechManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GroupAwakeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GroupAwakeActivity activity;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        // Outside hidden-switch mode the user's choice holds (in it, group wake-up is forced on).
        PreferenceUtil.saveBoolean(app, "pref_key_hidden_group_awake_switch", false);
        MdSpeechManager.getInstance().setEnable(false);
    }

    private void bluetooth(boolean on) {
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(on);
    }

    private CheckBoxPreference tickSwitch() {
        activity = Robolectric.buildActivity(GroupAwakeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GroupSettingFragment fragment = (GroupSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.pref_fragment_container);
        CheckBoxPreference groupSwitch = fragment.findPreference("pref_key_group_awake");
        assertFalse(groupSwitch.isChecked());
        groupSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return groupSwitch;
    }

    @Test
    public void switchTurnsOnWhenBluetoothIsReady() {
        bluetooth(true);
        CheckBoxPreference groupSwitch = tickSwitch();
        assertTrue(groupSwitch.isChecked());
        assertTrue(MdSpeechManager.getInstance().getEnable());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndTheAnswerTurnsTheSwitchOn() {
        bluetooth(false);
        CheckBoxPreference groupSwitch = tickSwitch();
        assertFalse(groupSwitch.isChecked());
        assertFalse(MdSpeechManager.getInstance().getEnable());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(groupSwitch.isChecked());
        assertTrue(MdSpeechManager.getInstance().getEnable());
    }
}
