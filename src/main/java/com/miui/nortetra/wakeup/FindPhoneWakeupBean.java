/*
 * Configures the fixed FindPhone voice-trigger command, keeping its enabled flag, sensitivity and
 * last-enable time in one private shared-preferences file. The class-wide bundle carries the
 * command id and sensitivity to the superclass. The constructor points recognition at
 * FindPhoneAuthService, registers a log printer for the command and prints the initial switch
 * state. storeNorteTraEnable and storeSensitivity persist changes and keep that log and the bundle
 * in step. checkShouldStartUp combines model availability, platform support and the stored switch.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.miui.voicetrigger.CommandSettings;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.voicetrigger.findPhone.FindPhoneAuthService;
import com.miui.nortetra.sLog.SLogBean;
import com.miui.nortetra.sLog.SLogPrinter;
import com.miui.nortetra.sLog.SLogPrinterMgr;
import com.miui.voicetrigger.track.ReportTrack;

public class FindPhoneWakeupBean extends VoiceWakeupBean {
    private static final String TAG = "FindPhoneWakeupBean";
    private static final String STATIC_COMMAND_ID = "FindPhone";
    private static final String PREF_KEY_FIND_PHONE_LAST_ENABLE = "com.miui.nortetra.PREF_KEY_FIND_PHONE_LAST_ENABLE";
    private static final String PREF_NORTETRA = "com.miui.nortetra.PREF_NORTETRA";
    private static final String PREF_KEY_Find_PHONE_ENABLED = "com.miui.nortetra.PREF_KEY_Find_PHONE_ENABLED";
    private static final String PREF_KEY_Find_PHONE_SENSITIVITY = "com.miui.nortetra.PREF_KEY_Find_PHONE_SENSITIVITY";
    /**
     * Shared by every instance of this class; the constructor and storeSensitivity write into it
     * after it has already been passed to the superclass.
     */
    private static Bundle bundle = new Bundle();

    static {
        bundle.putString("command_id", STATIC_COMMAND_ID);
    }

    FindPhoneWakeupBean(Context context) {
        super(context, bundle);

        setFullCommandID(STATIC_COMMAND_ID);
        setSoundModelActionIntent(createAuthIntent(context));

        // Put into the bundle only after super() has received it; the value comes from preferences
        // and is 0 when never set.
        bundle.putInt("command_sensitivity", getSensitivity());

        // Registered under the same command id that the lookup below and storeNorteTraEnable use
        // to find the printer again.
        SLogPrinterMgr.getInstance().addSLogPrinter(context, STATIC_COMMAND_ID,
                new NorteTraDataParser());
        // Only logged here; checkShouldStartUp checks availability again when deciding to start.
        boolean isModelAvailable = mTriggerManager.checkModelAvailable();
        Log.v(TAG, "isModelAvailable: " + isModelAvailable);

        SLogPrinter sLogPrinter =
                SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        if (sLogPrinter == null) {
            return;
        }

        if (sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(queryNorteTraEnabled() + "");
            // No toggle has happened at construction, so a placeholder stands in for the switch
            // time.
            sLogBean.setSwitchTime("default value");
            sLogBean.setReboot(ApiUtils.getRebootTimeString());
            sLogPrinter.print(mContext);
        }
    }

    @Override
    public boolean checkShouldStartUp() {
        boolean isModelAvailable = mTriggerManager.checkModelAvailable();
        boolean isPlatform = NorteTraFacade.getInstance().checkPlatformSupport();
        boolean isEnable = queryNorteTraEnabled();

        // All three must hold, so an available model on a supported platform stays off while the
        // stored switch is false, which is its default.
        return isModelAvailable && isPlatform && isEnable;
    }

    @Override
    public boolean queryNorteTraEnabled() {
        return queryNorteTraEnabledImp(mContext);
    }

    @Override
    public void storeNorteTraEnable(boolean status) {
        storeNorteTraEnabled(mContext, status);

        SLogPrinter sLogPrinter =
                SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(status + "");
            sLogBean.setSwitchTime(ApiUtils.getCurrentTimeString());
            sLogPrinter.print(mContext);
        }

        // Only enabling stamps the last-enable time; disabling leaves the previous stamp in place.
        if (status) {
            storeLastEnabledTimeExtraImp();
        }
    }

    private boolean queryNorteTraEnabledImp(Context context) {
        return context.getApplicationContext().getSharedPreferences(
                PREF_NORTETRA, Context.MODE_PRIVATE)
                .getBoolean(PREF_KEY_Find_PHONE_ENABLED, false);
    }

    private void storeNorteTraEnabled(Context context, boolean status) {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // queryNorteTraEnabled sees the new value immediately.
        context.getApplicationContext().getSharedPreferences(PREF_NORTETRA,
                Context.MODE_PRIVATE).edit().putBoolean(PREF_KEY_Find_PHONE_ENABLED, status).apply();
    }

    private Intent createAuthIntent(Context context) {
        Intent intent = new Intent(context, FindPhoneAuthService.class);
        intent.setAction("com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION");
        intent.putExtra("intent_type", "service");
        return intent;
    }

    @Override
    public int getSensitivity() {
        return mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA,
                Context.MODE_PRIVATE).getInt(PREF_KEY_Find_PHONE_SENSITIVITY, 0);
    }

    @Override
    public void storeSensitivity(int value) {
        // Updates the shared bundle first, then records the tracking event and persists the value.
        bundle.putInt("command_sensitivity", value);
        ReportTrack.getInstance().recordEvent("vendor_voice_trigger_sensitivity_findphone", value + "");
        mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA,
                Context.MODE_PRIVATE).edit().putInt(PREF_KEY_Find_PHONE_SENSITIVITY, value).apply();
    }

    @Override
    public void modifyKeyphrase(String keyPhrase) {
        // The keyphrase is fixed for this command, so requests to change it are ignored.
        return;
    }

    @Override
    public String getKeyphrase() {
        // Concatenation always yields a String, giving the text "null" when no keyword is found.
        return CommandSettings.getKeyWord(STATIC_COMMAND_ID) + "";
    }

    @Override
    public Bundle getKeyphraseRecognitionExtra() {
        // This command supplies no extra recognition data, so callers get null.
        return null;
    }

    @Override
    public String getCurrentCmd() {
        return STATIC_COMMAND_ID;
    }

    @Override
    public String getLastEnabledTimeExtra() {
        // Returns an empty string until the switch has been enabled at least once.
        return mContext.getApplicationContext().getSharedPreferences(PREF_NORTETRA,
                Context.MODE_PRIVATE).getString(PREF_KEY_FIND_PHONE_LAST_ENABLE, "");
    }

    public void storeLastEnabledTimeExtraImp() {
        SharedPreferences preferences = mContext.getApplicationContext().getSharedPreferences(
                PREF_NORTETRA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        String lastEnabledTime = ApiUtils.getCurrentTimeString();
        edit.putString(PREF_KEY_FIND_PHONE_LAST_ENABLE, lastEnabledTime).apply();
    }
}
