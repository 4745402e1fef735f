/*
 * A debug screen that lets a tester override the device name, SDK version, ROM version and a
 * force-start flag, then pass them to MdSpeechManager.simulateDeviceInfoForTest. The fragment
 * starts with Build.DEVICE, Build.VERSION.INCREMENTAL, a null SDK version and force-start off, and
 * shows each value in the title of a read-only preference. Every EditTextPreference edit goes
 * through one shared change listener, which updates the matching field and rewrites its title.
 * Pressing start sends the current fields to the manager on an IO thread. The same screen also
 * sets up an on/off list that toggles MdSpeechManager's ASR debug flag.
 */
package com.miui.nortetra.debugtest;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.miui.nortetra.R;
import com.miui.nortetra.ui.BaseMiuixNorteTraSettingsActivity;
import com.xiaomi.mdspeech.MdSpeechManager;

import miuix.preference.PreferenceFragment;

import app.audio.ThreadPoolManager;

public class GroupAwakeTestActivity extends BaseMiuixNorteTraSettingsActivity {
  /**
   * Starts this screen with an explicit intent. The caller in this document passes the hosting
   * Activity.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, GroupAwakeTestActivity.class));
  }

  @Override
  protected String getFragmentTag() {
    return "GroupAwakeTestActivity";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.group_awake_test_activity_layout);
  }

  @Override
  protected PreferenceFragment createPreferenceFragment() {
    // Hook the base settings activity calls to get the fragment it hosts.
    return new GroupAwakeTestFragment();
  }

  public static class GroupAwakeTestFragment extends PreferenceFragment {
    private EditTextPreference deviceNamePref;
    private EditTextPreference sdkVersionPref;
    private EditTextPreference romVersionPref;
    private EditTextPreference forceStartPref;
    private Preference startResultPref;
    private Preference deviceSelectedPref;
    private Preference sdkSelectedPref;
    private Preference romSelectedPref;
    /**
     * Each title is built as prefix plus current value. For example, forceStartPrefix + false
     * gives the prefix followed by "false".
     */
    private String devicePrefix = "当前设备: ";
    private String sdkPrefix = "协同版本: ";
    private String romPrefix = "系统版本: ";
    private String forceStartPrefix = "强制开启协同唤醒(不为空开启):";
    private String deviceName;
    private String sdkVersion;
    private String romVersion;
    /**
     * Defaults to false, so the force-start title first ends in "false".
     */
    private boolean forceStartEnabled;
    private Preference startPref;
    private Preference resetPref;

    /**
     * One listener is shared by all four EditTextPreferences; onPreferenceChange tells them apart
     * with equals.
     */
    private final Preference.OnPreferenceChangeListener preferenceChangeListener =
        (preference, newValue) -> onPreferenceChange(preference, newValue);
    private final Preference.OnPreferenceClickListener preferenceClickListener =
        (preference) -> onPreferenceClick(preference);

    public GroupAwakeTestFragment() {}

    private void initDebugSwitch() {
      ListPreference debugSwitch =
          (ListPreference) findPreference("key_asr_debugSwitch");
      // Entries and entry values are the same strings, so the stored value is also the visible
      // label.
      CharSequence[] switches = new CharSequence[]{"on", "off"};
      debugSwitch.setEntries(switches);
      debugSwitch.setEntryValues(switches);
      // Resets the shown value to "off" each time the screen is built. setValue does not fire the
      // change listener, so MdSpeechManager's flag is not changed here.
      debugSwitch.setValue("off");
      debugSwitch.setSummary(debugSwitch.getValue());
      debugSwitch.setOnPreferenceChangeListener(
          (preference, newValue) -> onDebugSwitchChanged(preference, newValue));
    }

    private void initPreferences() {
      forceStartPref =
          (EditTextPreference) findPreference("pref_group_awake_force_start");
      forceStartPref.setOnPreferenceChangeListener(preferenceChangeListener);
      startResultPref = findPreference("pref_group_awake_start_result");
      startResultPref.setTitle(forceStartPrefix + forceStartEnabled);
      // Fields are always reseeded from Build here. Text that an EditTextPreference persisted
      // earlier is not read back into them.
      deviceName = Build.DEVICE;
      romVersion = Build.VERSION.INCREMENTAL;
      deviceNamePref =
          (EditTextPreference) findPreference("pref_group_awake_device_name");
      deviceNamePref.setOnPreferenceChangeListener(preferenceChangeListener);
      deviceSelectedPref = findPreference("pref_group_awake_device_selected");
      deviceSelectedPref.setTitle(devicePrefix + deviceName);
      sdkVersionPref =
          (EditTextPreference) findPreference("pref_group_awake_sdk_version");
      sdkVersionPref.setOnPreferenceChangeListener(preferenceChangeListener);
      sdkSelectedPref = findPreference("pref_group_awake_sdk_selected");
      // Shows only the prefix because sdkVersion is still null until the user edits it.
      sdkSelectedPref.setTitle(sdkPrefix);
      romVersionPref =
          (EditTextPreference) findPreference("pref_group_awake_rom_version");
      romVersionPref.setOnPreferenceChangeListener(preferenceChangeListener);
      romSelectedPref = findPreference("pref_group_awake_rom_selected");
      romSelectedPref.setTitle(romPrefix + romVersion);
      startPref = findPreference("pref_group_awake_start");
      startPref.setOnPreferenceClickListener(preferenceClickListener);
      initDebugSwitch();
    }

    private static boolean onDebugSwitchChanged(Preference preference,
        Object newValue) {
      preference.setSummary(newValue.toString());
      String debugSwitch = newValue.toString();
      // Only the exact string "on" enables the skip; any other value disables it.
      if (debugSwitch.equals("on")) {
        MdSpeechManager.setASRDebugSkipMdspeechDecision(true);
      } else {
        MdSpeechManager.setASRDebugSkipMdspeechDecision(false);
      }
      return true;
    }

    private boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
      // Updates exactly one field and its mirrored title. Returning true lets the
      // EditTextPreference store the typed text.
      if (preference.equals(deviceNamePref)) {
        deviceName = (String) newValue;
        deviceSelectedPref.setTitle(devicePrefix + deviceName);
      } else if (preference.equals(sdkVersionPref)) {
        sdkVersion = (String) newValue;
        sdkSelectedPref.setTitle(sdkPrefix + sdkVersion);
      } else if (preference.equals(romVersionPref)) {
        romVersion = (String) newValue;
        romSelectedPref.setTitle(romPrefix + romVersion);
      } else if (preference.equals(forceStartPref)) {
        // Any non-empty text turns force-start on. For example, "1" gives true and "" gives false.
        forceStartEnabled = !((String) newValue).isEmpty();
        startResultPref.setTitle(forceStartPrefix + forceStartEnabled);
      }
      return true;
    }

    private void simulateDeviceInfo() {
      // sdkVersion is passed as null if it was never edited or was reset.
      MdSpeechManager.getInstance().simulateDeviceInfoForTest(deviceName,
          sdkVersion, romVersion, forceStartEnabled);
    }

    private boolean onPreferenceClick(Preference preference) {
      // Compares by identity. Start runs simulateDeviceInfo on ThreadPoolManager's IO executor, so
      // the manager call stays off the UI thread.
      if (preference == startPref) {
        // 开始
        ThreadPoolManager.executeIo(() -> simulateDeviceInfo());
      } else if (preference == resetPref) {
        // 重置
        deviceName = Build.DEVICE;
        // Restores the same defaults initPreferences uses and rewrites all four titles. The
        // EditTextPreference texts themselves are left as they were.
        sdkVersion = null;
        romVersion = Build.VERSION.INCREMENTAL;
        forceStartEnabled = false;
        deviceSelectedPref.setTitle(devicePrefix + deviceName);
        sdkSelectedPref.setTitle(sdkPrefix);
        romSelectedPref.setTitle(romPrefix + romVersion);
        startResultPref.setTitle(forceStartPrefix + forceStartEnabled);
      }
      return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Must run before initPreferences, whose findPreference lookups need the inflated hierarchy
      // or they return null.
      addPreferencesFromResource(R.xml.group_awake_test_fragmnet);
      initPreferences();
    }
  }
}
