/*
 * A debug settings screen. On create it asks only for the audio and storage permissions not yet
 * granted. Its fragment binds list preferences for server environment, debug mode and two test
 * suites, plus click entries for a voice-data details dialog and the group awake test screen.
 * Picking a debug mode stores it and kills the process at once. Picking an environment only kills
 * the process once the confirmation callback restartProcess runs. The values in the details dialog
 * are read once when the fragment is built, not when it is clicked.
 */
package com.miui.nortetra.debugtest;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.miui.nortetra.R;
import com.miui.nortetra.ui.BaseMiuixNorteTraSettingsActivity;

import nortetra.core.VendorVoiceCommand;
import com.miui.nortetra.wakeup.MixEngineVersion;
import nortetra.core.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

import audio.AudioConstants;

import app.ixnotec.EnrollUpgradeManager;

import miuix.appcompat.app.AlertDialog;
import miuix.preference.PreferenceFragment;

import app.audio.DebugModeUtil;
import logging.Logger2;

public class NorteTraDebugActivity extends BaseMiuixNorteTraSettingsActivity {
  /**
   * Explicit intent; called from MainActivity with itself as the context.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, NorteTraDebugActivity.class));
  }

  @Override
  protected String getFragmentTag() {
    return "NorteTraDebugActivity";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestMissingPermissions();
  }

  private void requestMissingPermissions() {
    // Collects only the permissions still missing, and calls requestPermissions only if at least
    // one is missing.
    List<String> ps = new ArrayList<>();
    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
        PackageManager.PERMISSION_GRANTED) {
      ps.add(Manifest.permission.RECORD_AUDIO);
    }
    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
      ps.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
      ps.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    if (!ps.isEmpty()) {
      // Request code 1; onRequestPermissionsResult does not check it.
      requestPermissions(ps.toArray(new String[ps.size()]), 1);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result array shows one toast. Otherwise one toast is shown per denied entry, so two
    // denials give two toasts.
    if (grantResults.length == 0) {
      Log.e("NorteTraDebugActivity", "没有取到权限！");
      Toast.makeText(this, "没有取到权限!", Toast.LENGTH_LONG).show();
    } else {
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          Log.e("NorteTraDebugActivity", "必须同意所有权限！");
          Toast.makeText(this, "必须同意所有权限!", Toast.LENGTH_LONG)
              .show();
        }
      }
    }
  }

  @Override
  protected PreferenceFragment createPreferenceFragment() {
    return new NorteTraDebugFragment();
  }

  public static class NorteTraDebugFragment extends PreferenceFragment {

    /**
     * Builds a message with version name, version code, scheme name, model version, wakeup-mode
     * text, the fake-wakeup-support flag and the upgrade summary. Returning true marks the click
     * as handled.
     */
    private boolean onVoiceDataClick(String wakeupMode, boolean supportFakeWakeupCase,
        String summary, Preference preference) {
      new AlertDialog.a(getActivity())
          .H("详细信息")
          .o("版本名称：" + AppEnvironment.getVersionName()
              + "\n版本号  :" + AppEnvironment.getVersionCode()
              + "\n方案名称：" + VendorVoiceCommand.getInstance().getVendorName()
              + "\n模型版本：" + MixEngineVersion.getModelVersion()
              + "\n语音类型:  " + wakeupMode
              + "\n灵敏度 :  " + supportFakeWakeupCase
              + "\n升级信息 :  " + summary).B(
          "关闭", (di, i) -> dismissDialog(di, i)).a().show();
      return true;
    }

    private static void dismissDialog(DialogInterface dialogInterface,
                                             int i) {
      // Closes the dialog it is called for.
      dialogInterface.dismiss();
    }

    /**
     * Shows the new value as the summary. Returning true lets the ListPreference store it. The
     * process ends only if restartProcess, the callback passed along here, is invoked.
     */
    private boolean onEnvChanged(Preference preference, Object o) {
      preference.setSummary(o.toString());
      AlertDialog.a
          builder = new AlertDialog.a(getActivity());
      builder.H("重启进程");
      builder.B(
          "确定", (dialogInterface, i) -> restartProcess(dialogInterface, i));
      builder.K();
      return true;
    }

    private static void restartProcess(DialogInterface dialogInterface,
                                              int i) {
      // Kills this app's own process by its pid.
      Process.killProcess(Process.myPid());
    }

    private static boolean onDebugModeChanged(Preference preference,
                                                     Object newValue) {
      Logger2.info(
          "NorteTraDebugActivity",
          "addDebugModePreference, set mode=" + newValue);
      // Stores the mode before killing the process; in the other order the store would never run.
      DebugModeUtil.setDebugMode((String) newValue);
      Process.killProcess(Process.myPid());
      return true;
    }

    private static boolean onXataChanged(Preference preference,
                                                Object newValue) {
      Logger2.info(
          "NorteTraDebugActivity", "pangaeaXATXTest, newValue=" +
              newValue );
      // The chosen entry string, such as "xiaoaiModelTest", goes straight to runTest.
      AudioConstants
          .getInstance().runTest( (String) newValue );
      return true;
    }

    private static boolean onUdkChanged(Preference preference,
                                               Object newValue) {
      Logger2.info(
          "NorteTraDebugActivity", "pangaeaUDKTest, newValue=" +
              newValue );
      // Same path as onXataChanged; only the log text differs.
      AudioConstants
          .getInstance().runTest( (String) newValue );
      return true;
    }

    private void initUdkPref() {
      ListPreference udkPreference =
          (ListPreference) findPreference("pref_udk_test");
      CharSequence[] entries = new CharSequence[]{"udkModelTest",
          "udkUpgrade", "udkWakeupFileTest"};
      udkPreference.setEntries( entries );
      udkPreference.setEntryValues( entries );
      udkPreference.setOnPreferenceChangeListener(
          (preference, newValue) -> onUdkChanged(preference, newValue));
    }

    private void initXataPref() {
      ListPreference xataPreference =
          (ListPreference) findPreference("pref_xata_test");
      CharSequence[] entries =
          new CharSequence[]{"xiaoaiModelTest", "xiaoaiUpgrade",
              "xiaoaiWakeupFileTest"};
      xataPreference.setEntries( entries );
      xataPreference.setEntryValues( entries );
      xataPreference.setOnPreferenceChangeListener(
          (preference, newValue) -> onXataChanged(preference, newValue));
    }

    private void initDebugModePref() {
      ListPreference debugModePreference =
          (ListPreference) findPreference("pref_debug_mode");
      CharSequence[] entries =
          new CharSequence[]{"user_mode", "function_mode", "lab_mode"};
      debugModePreference.setEntries( entries );
      debugModePreference.setEntryValues( entries );
      // Shows the mode DebugModeUtil reports now, not a stored preference value.
      debugModePreference.setValue( DebugModeUtil.getDebugMode() );
      debugModePreference.setSummary(
          debugModePreference.getValue());
      debugModePreference.setOnPreferenceChangeListener(
          (preference, newValue) -> onDebugModeChanged(preference, newValue));
    }

    private void initDevEnvPref() {
      ListPreference pref = (ListPreference) findPreference("key_dev_env");
      CharSequence[] envs = new CharSequence[]{"production", "preview",
          "preview4test", "staging"};
      pref.setEntries(envs);
      pref.setEntryValues(envs);
      // Checks run in order staging, preview, preview4test, and the first true one wins. For
      // example, isStaging false and isPreview true gives "preview". If none is true, it stays
      // "production".
      String curEnv = "production";
      if (DebugModeUtil.isStaging()) {
        curEnv = "staging";
      } else if (DebugModeUtil.isPreview()) {
        curEnv = "preview";
      } else if (DebugModeUtil.isPreview4Test()) {
        curEnv = "preview4test";
      }
      pref.setValue(curEnv);
      pref.setSummary(pref.getValue());
      pref.setOnPreferenceChangeListener((preference, newValue) ->
          onEnvChanged(preference, newValue));
    }

    private void initVoiceDataPref() {
      int wakeupMode =
          VendorVoiceCommand.getInstance().getVersion(getActivity());
      // Codes 0, 1, -1 and -1000 each map to a text; any other code leaves the string empty.
      String wakeupModeStr = "";
      if (wakeupMode == 0) {
        wakeupModeStr = "仅支持软件唤醒";
      } else if (wakeupMode == 1) {
        wakeupModeStr = "支持低功耗唤醒";
      } else if (wakeupMode == -1) {
        wakeupModeStr = "暂不支持唤醒";
      } else if (wakeupMode == -1000) {
        wakeupModeStr = "默认支持低功耗唤醒";
      }
      // A copy is needed because wakeupModeStr is reassigned, so the lambda cannot capture it.
      String wakeupModeText = wakeupModeStr;
      boolean supportFakeWakeupCase =
          VendorVoiceCommand.getInstance().isExcludedCommand("");
      // Read once here and captured by the click lambda, so the dialog keeps showing this value
      // even if the summary changes later.
      String summary =
          EnrollUpgradeManager.getInstance().getSummary(
          getActivity().getApplicationContext() );
      findPreference("pref_voice_trigger_data")
          .setOnPreferenceClickListener(
          (preference) -> onVoiceDataClick(
          wakeupModeText, supportFakeWakeupCase, summary, preference));
    }

    private void bindGroupAwakeTest() {
      Preference pref =
          findPreference("pref_group_awake_test");
      pref.setOnPreferenceClickListener(
          (preference) -> onGroupAwakeTestClick(preference));
    }

    private boolean onGroupAwakeTestClick(Preference preference) {
      GroupAwakeTestActivity.launch(getActivity() );
      return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Must come first; every init method below calls findPreference on this inflated hierarchy.
      addPreferencesFromResource(R.xml.voice_trigger_debug_fragment);
      initVoiceDataPref();
      bindGroupAwakeTest();
      initDevEnvPref();
      initDebugModePref();
      initXataPref();
      initUdkPref();
    }
  }
}
