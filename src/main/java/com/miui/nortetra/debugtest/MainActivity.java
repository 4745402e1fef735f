/*
 * A debug launcher screen. onCreate keeps the screen on, binds one recognition switch for command
 * "XATX" and wires eight buttons. The buttons open training, settings, the debug screen and
 * several dialogs, reset voice trigger, or throw a test crash. The model-upgrade dialog shows
 * EnrollUpgradeManager's summary, pretty-printed by formatJson. From it the user can cancel the
 * upgrade task, or restart it with a timeout typed into a second dialog. The switch reads model
 * state from NorteTraModelProvider and, when toggled, starts or stops recognition through the
 * same class.
 */
package com.miui.nortetra.debugtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.miui.nortetra.R;
import com.miui.nortetra.SetupTrainingActivity;

import nortetra.core.VendorVoiceCommand;
import com.miui.nortetra.wakeup.MixEngineVersion;
import nortetra.core.SettingsIntents;
import nortetra.core.AppEnvironment;

import app.audio.NorteTraResetter;
import app.audio.CommonUtil;

import logging.Logger2;

import app.ixnotec.EnrollUpgradeManager;

public class MainActivity extends Activity {

  private void onSetupTrainingClick(View view) {
    SetupTrainingActivity.LAUNCHER.start(this );
  }

  private void onSettingsClick(View view) {
    // The action comes from SettingsIntents. setPackage limits resolution to this app's own
    // components.
    Intent intent = new Intent(SettingsIntents.getSettingsAction());
    intent.setPackage(getPackageName());
    startActivity(intent);
  }

  private static void onThrowExceptionClick(View view) {
    Logger2.debug("MainActivity", "voice trigger exception test begin.");
    // Throws on the UI thread from a click, so nothing catches it and the app process crashes; the
    // debug line above marks where the test starts.
    throw new RuntimeException("NorteTra runtime exception.");
  }

  private void onResetClick(View v) {
    // Stops all wakeups first, then runs the common reset.
    NorteTraResetter.stopAllWakeup(this );
    CommonUtil.resetNorteTra(this );
  }

  private void onUserExperienceClick(View v) {
    showUserExperienceDialog();
  }

  private void onDebugSettingsClick(View v) {
    NorteTraDebugActivity.launch(this );
  }

  /**
   * Empty on purpose; an AlertDialog button closes the dialog by default, so "exit" only dismisses
   * it.
   */
  private static void onExitConfirm(DialogInterface dialog, int which) {}

  private static void onCancelUpgradeClick(
      DialogInterface dialogInterface, int position) {
    EnrollUpgradeManager.getInstance().stopTask();
  }

  private void onRetrainClick(DialogInterface dialogInterface, int i) {
    showRetrainTimeoutDialog();
  }

  private void onRetrainTimeoutConfirm(EditText etInput,
      DialogInterface dialogInterface, int i) {
    // Falls back to 0 when the text is not an integer, for example "" or "abc"; the failure is
    // logged and the task still restarts with 0.
    int timeout = 0;
    try {
      timeout = Integer.parseInt(etInput.getText().toString());
    } catch (NumberFormatException e) {
      Logger2.error("MainActivity", "parseInt failed", e);
    }
    // Stops any running upgrade task before starting a test task, so two never run from this path.
    EnrollUpgradeManager.getInstance().stopTask();
    EnrollUpgradeManager.getInstance().startTaskForTest(
        getApplicationContext(), timeout);
  }

  private void showModelUpgradeDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this );
    builder.setTitle("模型升級Dialog");
    String message = formatJson(
        EnrollUpgradeManager.getInstance().getSummary(
        getApplicationContext() ) );
    builder.setMessage(message);
    builder.setPositiveButton("退出", (dialog, which) -> onExitConfirm(
        dialog, which ) )
        .setNegativeButton(
        "取消", (i, position) -> onCancelUpgradeClick( i, position ) )
        .setNeutralButton(
        "重新升级", (i, position) -> onRetrainClick( i, position ) )
        .show();
  }

  private void showRetrainTimeoutDialog() {
    final EditText etInput = new EditText(this );
    // Prefills 3 * 60 * 1000 = 180000 ms, which is three minutes.
    etInput.setText(String.valueOf( 3 * 60 * 1000 ) );
    final AlertDialog.Builder builder = new AlertDialog.Builder(this );
    builder.setTitle("重新训练超时,单位毫秒").setView( etInput);
    builder.setPositiveButton(
        "确定",
        (dialogInterface, i) -> onRetrainTimeoutConfirm(
        etInput, dialogInterface, i ) )
        .show();
  }

  private void showAppInfoDialog() {
    final AlertDialog.Builder ad1 = new AlertDialog.Builder(this );
    ad1.setTitle("应用信息Dialog");
    // Builds "versionCode | schemeName | modelVersion" on one line.
    String content = AppEnvironment.getVersionCode() + " | "
        + VendorVoiceCommand.getInstance().getVendorName();
    content += " | " + MixEngineVersion.getModelVersion();
    ad1.setMessage( content );
    ad1.setPositiveButton(
        "确定",
        (dialog, which) -> onDialogOk( dialog, which ) )
        .show();
  }

  private void onAppInfoClick(View view) {
    showAppInfoDialog();
  }

  private void onModelUpgradeClick(View view) {
    showModelUpgradeDialog();
  }

  /**
   * Returns count tab characters. A zero or negative count gives an empty string.
   */
  private static String indent(int count) {
    StringBuilder indent = new StringBuilder();
    while (count-- > 0) {
      indent.append("\t");
    }
    return indent.toString();
  }

  /**
   * Re-indents JSON text character by character without parsing it. For example, {"a":1,"b":[2]}
   * becomes "{", then tab-indented "a":1, and "b":[, then two tabs and 2, then one tab and "]",
   * then "}", each on its own line. An empty input returns an empty string.
   */
  public static String formatJson(String json) {
    StringBuilder result = new StringBuilder();
    int padding = 0;
    for (int i = 0; i < json.length(); i++) {
      char letter = json.charAt(i);
      // Indentation is added lazily, just before the first character of a new line, so a line
      // break never gets trailing tabs. padding > 0 means something was already appended, so
      // reading the last character is in range.
      if (padding > 0 &&
          '\n' == result.charAt(result.length() - 1)) {
        result.append(indent( padding));
      }

      switch (letter) {
        case ',':
          result.append(letter + "\n");
          break;
        case '{':
        case '[':
          result.append(letter + "\n");
          padding++;
          break;
        case '}':
        case ']':
          // A closing bracket always goes on its own line, one level out. If there are more
          // closers than openers, padding goes negative and indent adds no tabs.
          result.append("\n");
          padding--;
          result.append(indent( padding));
          result.append(letter);
          break;
        default:
          result.append(letter);
          break;
      }
    }
    return result.toString();
  }

  private void showUserExperienceDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this );
    builder.setTitle("用户体验计划");
    String message =
        "1.小爱版本 >= 4.2.0, autotest 版本" + "\r\n" + "\n" + "2.log目录: " +
            "MIUI/" + "debug_log/com.miui.voiceassist/enroll_vtr_xxx" +
            ".log" + "\r\n" + "\n" +
            "3.依据log中request_id," +
            "   在server搜索并下载取音频文件\r http://logs" +
            ".example/app/kibana";
    builder.setMessage(message);
    builder.setView( LayoutInflater.from(this ).inflate(
        R.layout.user_experience_dialog, null ) );
    // A null listener means the button only dismisses the dialog.
    builder.setPositiveButton("确定", null);
    builder.create().show();
  }

  /**
   * Looks up the model row for cmdId. If found, it appends "|word:…|status:…|model:…|type:…" to
   * the switch's own label and checks the switch only when status equals 2. If not found, it hides
   * the switch.
   */
  private void initSwitch(int resId, String cmdId) {
    Switch sw = findViewById( resId);
    NorteTraModelProvider.ModelInfo modelInfo =
        NorteTraModelProvider.queryModel(this, cmdId );
    if (modelInfo != null) {
      StringBuilder msg = new StringBuilder( sw.getText() );
      msg.append( "|" );
      msg.append( "word:" );
      msg.append( modelInfo.getWord() );
      msg.append( "|" );
      msg.append( "status:" );
      msg.append( modelInfo.getStatus() );
      msg.append( "|" );
      msg.append( "model:" );
      msg.append( modelInfo.getModel() );
      msg.append( "|" );
      msg.append( "type:" );
      msg.append( modelInfo.getType() );
      sw.setText( msg.toString() );
      sw.setChecked( modelInfo.getStatus() == 2 );
      Logger2.debug("MainActivity", "initSwitch: " + msg );
      Logger2.debug(
          "MainActivity", "initSwitch:ischecked " + sw.isChecked() +
              " is actived:" + sw.isActivated() );
    } else {
      sw.setVisibility( View.GONE );
    }
    // The listener is attached after setChecked, so the initial state does not start or stop
    // recognition; it is attached even when the switch is hidden.
    sw.setOnCheckedChangeListener(
        (CompoundButton compoundButton, boolean b) -> onSwitchChanged(
          cmdId, compoundButton, b ) );
  }

  private void onSwitchChanged(String cmdId,
      CompoundButton compoundButton, boolean isChecked) {
    Logger2.debug("MainActivity", "initSwitch:ischecked " + isChecked);
    if (isChecked) {
      // Both calls are keyed by the same cmdId the switch was bound with.
      NorteTraModelProvider.startRecognition(this, cmdId );
    } else {
      NorteTraModelProvider.stopRecognition(this, cmdId );
    }
  }

  /**
   * Empty; the OK button only closes the app-info dialog.
   */
  private static void onDialogOk(DialogInterface dialog,
                                        int which) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.main_activity );
    // keep the screen on
    getWindow().addFlags( 128 );

    // "XATX" must equal a value in the provider's model column, or the switch is hidden.
    initSwitch( R.id.cb_startVtr, "XATX" );

    ( (Button) findViewById( R.id.btn_appInfo) ).setOnClickListener(
        v -> onAppInfoClick( v ) );
    ( (Button) findViewById( R.id.btn_modelUpgrade) ).setOnClickListener(
        v -> onModelUpgradeClick( v ) );
    ( (Button) findViewById( R.id.btn_setup_training) ).setOnClickListener(
        v -> onSetupTrainingClick( v ) );
    ( (Button) findViewById( R.id.btn_settings) ).setOnClickListener(
        v -> onSettingsClick( v ) );
    ( (Button) findViewById( R.id.btn_throwException) )
        .setOnClickListener(
        v -> onThrowExceptionClick( v ) );
    ( (Button) findViewById( R.id.btn_reset) ).setOnClickListener(
        v -> onResetClick( v ) );
    ( (Button) findViewById( R.id.btn_user_experience) ).setOnClickListener(
        v -> onUserExperienceClick( v ) );
    ( (Button) findViewById( R.id.btn_debug_settings) ).setOnClickListener(
        v -> onDebugSettingsClick( v ) );
  }
}
