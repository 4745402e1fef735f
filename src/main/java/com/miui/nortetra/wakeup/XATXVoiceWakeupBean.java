/*
 * Manages one fixed wakeup command whose enable flag, sensitivity and last enable time live in one
 * private SharedPreferences file, with the enable flag mirrored into a secure system setting. The
 * constructor points recognition at a voice authentication service intent, registers a log
 * printer, and records enrollment and the initial switch state. Switch and sensitivity changes go
 * through the store methods, which persist the value and update the log bean or the shared static
 * bundle. checkShouldStartUp combines enrollment, platform support and the stored flag to decide
 * whether the command runs.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.miui.voicetrigger.CommandSettings;
import com.miui.voicetrigger.SecureSettings;
import com.miui.voicetrigger.VoiceAuthService;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.nortetra.sLog.SLogBean;
import com.miui.nortetra.sLog.SLogPrinter;
import com.miui.nortetra.sLog.SLogPrinterMgr;
import com.miui.voicetrigger.track.ReportTrack;

public class XATXVoiceWakeupBean extends VoiceWakeupBean {

    private static final String TAG = "XATXVoiceWakeupBean";

    private static final String STATIC_COMMAND_ID = "XATX";

    private static final String PREF_NORTETRA = "com.miui.nortetra.PREF_NORTETRA";

    private static final String PREF_KEY_NORTETRA_ENABLED = "com.miui.nortetra.PREF_KEY_NORTETRA_ENABLED";

    private static final String PREF_KEY_NORTETRA_SENSITIVITY = "com.miui.nortetra.PREF_KEY_NORTETRA_SENSITIVITY";

    private static final String PREF_KEY_VOICE_TRIGGER_LAST_ENABLE = "com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_LAST_ENABLE";

    private static final String GLOBAL_VOICE_TRIGGER_ENABLED = "global_voice_trigger_enabled";

    /**
     * Static and created once in the static block, so every instance holds the same Bundle object
     * and a change made through one instance reaches the others.
     */
    private static Bundle bundle;

    static {
        bundle = new Bundle();
        bundle.putString("command_id", STATIC_COMMAND_ID);
    }

    XATXVoiceWakeupBean(Context context) {
        super(context, bundle);
        setFullCommandID(STATIC_COMMAND_ID);
        // 识别后启动声纹认证服务
        setSoundModelActionIntent(createAuthIntent(context));
        // 添加声纹使用的dsp配置参数
        bundle.putInt("command_sensitivity", getSensitivity());
        // 初始化SLogPrint
        SLogPrinterMgr.getInstance().addSLogPrinter(context, STATIC_COMMAND_ID, new NorteTraDataParser());
        // 记录是否录制过语音
        boolean isModelAvailable = mTriggerManager.checkModelAvailable();
        Log.v(TAG, "isModelAvailable: " + isModelAvailable);
        // Enrollment is stored as 1 or 0, depending on whether a voice model exists when the
        // constructor runs.
        SecureSettings.storeNorteTraEnrolled(context, isModelAvailable ? 1 : 0);
        // 记录初始值
        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        // If the printer or its bean is null, no initial log is written.
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(queryNorteTraEnabled() + "");
            // Marks this entry as the startup value; storeNorteTraEnable later replaces it with
            // the current time.
            sLogBean.setSwitchTime("default value");
            sLogBean.setReboot(ApiUtils.getRebootTimeString());
            sLogPrinter.print(mContext);
        }
    }

    @Override
    public boolean checkShouldStartUp() {
        // All three checks are computed before they are combined, so each one runs even when an
        // earlier one is false.
        final boolean isModelAvailable = mTriggerManager.checkModelAvailable();
        final boolean isPlatfromSupport = NorteTraFacade.getInstance().checkPlatformSupport();
        final boolean isEnabled = queryNorteTraEnabled();
        return (isModelAvailable && isPlatfromSupport && isEnabled);
    }

    @Override
    public boolean queryNorteTraEnabled() {
        return queryNorteTraEnabledImp(mContext);
    }

    @Override
    public void storeNorteTraEnable(boolean enable) {
        // Persists the flag first and then logs it. The last enable time changes only when
        // switching on, so switching off keeps the previous time.
        storeNorteTraEnabled(mContext, enable);
        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(enable + "");
            sLogBean.setSwitchTime(ApiUtils.getCurrentTimeString());
            sLogPrinter.print(mContext);
        }
        if (enable) {
            storeLastEnabledTimeExtraImp();
        }
    }

    private boolean queryNorteTraEnabledImp(Context context) {
        // Mode 0 is private mode. The flag defaults to false, so nothing runs until it is switched
        // on.
        return context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0)
                .getBoolean(PREF_KEY_NORTETRA_ENABLED, false);
    }

    private void storeNorteTraEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0)
                .edit();
        // apply() writes the preference asynchronously, and the secure setting below receives the
        // same value as 1 or 0.
        editor.putBoolean(PREF_KEY_NORTETRA_ENABLED, enabled).apply();
        final int value = enabled ? 1 : 0;
        Settings.Secure.putInt(context.getContentResolver(), GLOBAL_VOICE_TRIGGER_ENABLED, value);
    }

    private  Intent createAuthIntent(Context context) {
        Intent authIntent = new Intent(context, VoiceAuthService.class);
        authIntent.setAction("com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION");
        // Marks the intent as one to be started as a service, not as an activity or a broadcast.
        authIntent.putExtra(WakeupConstantExt.ActionExt.INTENT_TYPE, WakeupConstantExt.ActionExt.INTENT_TYPE_SERVICE);
        return authIntent;
    }

    @Override
    public int getSensitivity() {
        return mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0)
                .getInt(PREF_KEY_NORTETRA_SENSITIVITY, 0);
    }

    @Override
    public void storeSensitivity(int sensitivity) {
        // Updates the shared static bundle before persisting, so other instances see the new value
        // right away.
        bundle.putInt("command_sensitivity", sensitivity);
        // Reports the new value as a string event.
        ReportTrack.getInstance().recordEvent("vendor_voice_trigger_sensitivity_xatx", sensitivity + "");

        mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0).edit()
                .putInt(PREF_KEY_NORTETRA_SENSITIVITY, sensitivity).apply();
    }

    @Override
    public void modifyKeyphrase(String keyphrase) {
    }

    @Override
    public String getKeyphrase() {
        return String.valueOf(CommandSettings.getKeyWord(STATIC_COMMAND_ID));
    }

    @Override
    public Bundle getKeyphraseRecognitionExtra() {
        // This local Bundle hides the static field, so none of these keys touch the shared command
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("commandID", STATIC_COMMAND_ID);
        bundle.putString("keyphrase", STATIC_COMMAND_ID);
        // The key for the enrolled flag is the command ID itself, and its value is true when a
        // voice model exists.
        bundle.putBoolean(STATIC_COMMAND_ID, isEnrolled(STATIC_COMMAND_ID));
        return bundle;
    }

    @Override
    public String getCurrentCmd() {
        return STATIC_COMMAND_ID;
    }

    @Override
    public String getLastEnabledTimeExtra() {
        // Returns an empty string until storeLastEnabledTimeExtraImp has run.
        return mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0)
                .getString(PREF_KEY_VOICE_TRIGGER_LAST_ENABLE, "");
    }

    public void storeLastEnabledTimeExtraImp() {
        SharedPreferences.Editor editor = mContext.getApplicationContext()
                .getSharedPreferences(PREF_NORTETRA, 0).edit();
        editor.putString(PREF_KEY_VOICE_TRIGGER_LAST_ENABLE, ApiUtils.getCurrentTimeString()).apply();
    }

    private boolean isEnrolled(String commandID) {
        Bundle bundle = new Bundle();
        bundle.putString("command_id", commandID);
        // Builds a new manager for the given ID on each call instead of using mTriggerManager, so
        // any command ID can be checked.
        BaseNorteTraManager triggerManager = new NorteTraManager(bundle);
        return triggerManager.checkModelAvailable();
    }

}
