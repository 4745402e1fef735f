/*
 * Manages voice wakeup for one of three command IDs ("XATX", "XATX_ANYONE", "UDK"). The chosen ID,
 * the enabled flag, the sensitivity and the last-enable time are kept in one private
 * SharedPreferences file. load reads the stored keyphrase and writes the command ID and
 * sensitivity into a static bundle shared by every instance. It then builds the trigger manager,
 * the recognition intent for UDKVoiceAuthService and the log printer from that bundle.
 * modifyKeyphrase switches the ID, tears the session down through the parent's onDestroy, keeps
 * the replaced manager in mList and runs load again. Enrollment of a keyphrase is tested by
 * building a throwaway manager for it and asking whether its model is available.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.miui.voicetrigger.CommandSettings;
import com.miui.voicetrigger.SecureSettings;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.nortetra.sLog.SLogBean;
import com.miui.nortetra.sLog.SLogPrinter;
import com.miui.nortetra.sLog.SLogPrinterMgr;
import com.miui.voicetrigger.track.ReportTrack;
import com.miui.voicetrigger.udk.UDKVoiceAuthService;
import com.miui.nortetra.udk.UdkSharePreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class UdkVoiceWakeupBean extends VoiceWakeupBean {
    private static final String TAG = UdkVoiceWakeupBean.class.getSimpleName();

    private static final String PREF_VOICE_TRIGGER = "com.miui.nortetra.PREF_NORTETRA";
    private static final String PREF_KEY_VOICE_TRIGGER_ENABLED = "com.miui.nortetra.PREF_KEY_NORTETRA_ENABLED";
    private static final String PREF_KEY_VOICE_TRIGGER_SENSITIVITY = "com.miui.nortetra.PREF_KEY_NORTETRA_SENSITIVITY";
    /**
     * Settings.Secure key that storeNorteTraImp keeps in step with the enabled flag in the
     * preferences file.
     */
    private static final String GLOBAL_VOICE_TRIGGER_ENABLED = "global_voice_trigger_enabled";
    private static final String PREF_KEY_VOICE_TRIGGER_KEYPHRASE = "com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_KEYPHRASE";
    private static final String PREF_KEY_VOICE_TRIGGER_KEYPHRASE_PREVIOUS = "com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_KEYPHRASE_PREVIOUS";
    private static final String PREF_KEY_VOICE_TRIGGER_LAST_ENABLE = "com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_LAST_ENABLE";
    /**
     * Static, so load and storeSensitivity in any instance change what the next NorteTraManager
     * and the super constructor receive.
     */
    private static Bundle STATIC_BUNDLE;
    /**
     * The only values modifyKeyphrase accepts; any other argument leaves the command ID unchanged.
     */
    private static ArrayList<String> staticKeyphraseArrayList;

    static {
        STATIC_BUNDLE = new Bundle();
        STATIC_BUNDLE.putString("command_id", "XATX");
    }

    static {
        staticKeyphraseArrayList = new ArrayList<>();
        staticKeyphraseArrayList.add("XATX");
        staticKeyphraseArrayList.add("XATX_ANYONE");
        staticKeyphraseArrayList.add("UDK");
    }

    /**
     * Starts as "XATX" but load replaces it at once with the stored keyphrase, so it is "XATX"
     * only until the constructor finishes.
     */
    private String STATIC_COMMAND_ID = "XATX";

    // Trigger managers replaced by a keyphrase change
    private List<BaseNorteTraManager> mList = new ArrayList<>();

    UdkVoiceWakeupBean(Context context) {
        // On the first construction the bundle's command_id is "XATX"; later it holds whatever the
        // last load in any instance wrote.
        super(context, STATIC_BUNDLE);
        setFullCommandID(STATIC_COMMAND_ID);
        load(context);
    }

    private void load(Context context) {
        // The ID must be resolved first, because the bundle, the manager, the intent and the log
        // printer below are all keyed by it.
        STATIC_COMMAND_ID = getDefaultCommandID(context);
        STATIC_BUNDLE.putString("command_id", STATIC_COMMAND_ID);
        STATIC_BUNDLE.putInt("command_sensitivity", getSensitivity());
        // Built after command_id and sensitivity are in the bundle, so checkShouldStartUp and the
        // parent see the stored keyphrase's model.
        mTriggerManager = new NorteTraManager(STATIC_BUNDLE);

        setSoundModelActionIntent(createAuthIntent(context));
        SLogPrinterMgr.getInstance().addSLogPrinter(context, STATIC_COMMAND_ID, new NorteTraDataParser());
        // Only the UDK and XATX models count; XATX_ANYONE is not checked. The result is stored as
        // 1 or 0.
        boolean enroll_complete = isEnrolled("UDK") || isEnrolled("XATX");
        SecureSettings.storeNorteTraEnrolled(context, enroll_complete?1:0);

        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(queryNorteTraEnabled() + "");
            // No toggle happened during load, so a placeholder marks the switch time while the
            // state comes from preferences.
            sLogBean.setSwitchTime("default value");
            sLogBean.setReboot(ApiUtils.getRebootTimeString());
            sLogPrinter.print(mContext);
        }
    }

    @Override
    public boolean checkShouldStartUp() {
        // Start-up needs a model for the current command ID, platform support and the user's
        // enabled flag; any false result stops it.
        boolean isModelAvailable = mTriggerManager.checkModelAvailable();
        boolean isPlatformSupport = NorteTraFacade.getInstance().checkPlatformSupport();
        boolean enable = queryNorteTraEnabled();
        return isModelAvailable && isPlatformSupport && enable;
    }

    @Override
    public boolean queryNorteTraEnabled() {
        return queryNorteTraImp(mContext);
    }

    @Override
    public void storeNorteTraEnable(boolean enable) {
        storeNorteTraImp(mContext, enable);
        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(STATIC_COMMAND_ID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setSwitchState(enable + "");
            sLogBean.setSwitchTime(ApiUtils.getCurrentTimeString());
            sLogPrinter.print(mContext);
        }
        // Enabling records the keyphrase in use and the time; disabling leaves both stored values
        // as they were.
        if (enable) {
            storeLocalKeyphraseImp(mContext, STATIC_COMMAND_ID);
            storeLastEnabledTimeExtraImp();
        }
    }

    private boolean queryNorteTraImp(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).getBoolean(PREF_KEY_VOICE_TRIGGER_ENABLED, false);
    }

    private void storeNorteTraImp(Context context, boolean enabled) {
        // apply writes the preference in the background, while the secure setting below is written
        // directly as 1 or 0.
        context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).edit().putBoolean(PREF_KEY_VOICE_TRIGGER_ENABLED, enabled).apply();
        int value = enabled ? 1 : 0;
        Settings.Secure.putInt(context.getContentResolver(), GLOBAL_VOICE_TRIGGER_ENABLED, value);
    }

    private Intent createAuthIntent(Context context) {
        Intent intent = new Intent(context, UDKVoiceAuthService.class);
        intent.setAction("com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION");
        intent.putExtra("intent_type", "service");
        // All three IDs send the XATX model version. The vendor name gets a suffix per variant,
        // e.g. "UDK" sends vendorName + "_udk" and the user's UDK phrase. An ID matching none
        // leaves only the action and intent_type.
        if (TextUtils.equals("XATX", STATIC_COMMAND_ID)) {
            intent.putExtra("voice_assist_start_from_key", NorteTraFacade.getInstance().getVendorName());
            intent.putExtra("vendor_version", NorteTraFacade.getInstance().getModelVersion("XATX"));
            intent.putExtra("wakeup_word", String.valueOf(CommandSettings.getKeyWord("XATX")));
        } else if (TextUtils.equals("XATX_ANYONE", STATIC_COMMAND_ID)) {
            intent.putExtra("voice_assist_start_from_key", NorteTraFacade.getInstance().getVendorName() + "_anyone");
            intent.putExtra("vendor_version", NorteTraFacade.getInstance().getModelVersion("XATX"));
            intent.putExtra("wakeup_word", String.valueOf(CommandSettings.getKeyWord("XATX")));
        } else if (TextUtils.equals("UDK", STATIC_COMMAND_ID)) {
            intent.putExtra("voice_assist_start_from_key", NorteTraFacade.getInstance().getVendorName() + "_udk");
            intent.putExtra("vendor_version", NorteTraFacade.getInstance().getModelVersion("XATX"));
            intent.putExtra("wakeup_word", String.valueOf(UdkSharePreferencesHelper.queryUdkKeyphrase(mContext.getApplicationContext())));
        }
        return intent;
    }

    @Override
    public int getSensitivity() {
        // Returns 0 when no sensitivity has been stored yet.
        return mContext.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).getInt(PREF_KEY_VOICE_TRIGGER_SENSITIVITY, 0);
    }

    @Override
    public void storeSensitivity(int sensitivity) {
        // Updating the static bundle makes the next manager built by load use the new sensitivity.
        STATIC_BUNDLE.putInt("command_sensitivity", sensitivity);
        ReportTrack.getInstance().recordEvent("vendor_voice_trigger_sensitivity_xatx", sensitivity + "");
        mContext.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).edit().putInt(PREF_KEY_VOICE_TRIGGER_SENSITIVITY, sensitivity).apply();
    }

    @Override
    public void modifyKeyphrase(String keyphrase) {
        Log.v(TAG, String.format("modifyKeyphrase from %s to %s", STATIC_COMMAND_ID, keyphrase));
        String before = STATIC_COMMAND_ID;
        // Example: from "XATX", modifyKeyphrase("UDK") sets the ID to "UDK" and stores it. "FOO"
        // matches nothing, so the ID stays and no keyphrase is stored.
        for (String key : staticKeyphraseArrayList) {
            if (TextUtils.equals(key, keyphrase)) {
                STATIC_COMMAND_ID = key;
                storeLocalKeyphraseImp(mContext, STATIC_COMMAND_ID);
            }
        }
        // The previous keyphrase is written only on a real change, so re-selecting the current ID
        // does not overwrite it.
        if (!TextUtils.equals(before, STATIC_COMMAND_ID)) {
            storePreviousLocalKeyphraseImp(mContext, before);
        }
        // The session runs through teardown and load even when the ID did not change, which
        // rebuilds the manager and intent.
        super.onDestroy(new Intent());
        mList.clear();
        // The manager being replaced is kept here before load assigns a new one to
        // mTriggerManager.
        mList.add(mTriggerManager);
        load(mContext);
    }

    private String getDefaultCommandID(Context context) {
        String keyphrase = getLocalKeyphraseImp(context);
        // An empty stored value, which getLocalKeyphraseImp returns when nothing is stored and no
        // XATX model exists, falls back to "XATX".
        keyphrase = TextUtils.isEmpty(keyphrase) ? "XATX" : keyphrase;
        return keyphrase;
    }

    private void storeLocalKeyphraseImp(Context context, String keyphrase) {
        context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).edit().putString(PREF_KEY_VOICE_TRIGGER_KEYPHRASE, keyphrase).apply();
    }

    private String getLocalKeyphraseImp(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE);
        // With no stored keyphrase the default is "XATX" when that model is available and ""
        // otherwise.
        return sp.getString(PREF_KEY_VOICE_TRIGGER_KEYPHRASE,
                !isEnrolled("XATX") ? "" : "XATX");
    }

    private void storePreviousLocalKeyphraseImp(Context context, String keyphrase) {
        context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).edit().putString(PREF_KEY_VOICE_TRIGGER_KEYPHRASE_PREVIOUS, keyphrase).apply();
    }

    private String getPreviousLocalKeyphraseImp(Context context) {
        // Defaults to "XATX_ANYONE" until modifyKeyphrase has recorded a real change.
        return context.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).getString(PREF_KEY_VOICE_TRIGGER_KEYPHRASE_PREVIOUS, "XATX_ANYONE");
    }

    @Override
    public String getKeyphrase() {
        // Stays "" when the command ID is none of the three known values.
        String word = "";
        if (TextUtils.equals(STATIC_COMMAND_ID, "XATX")) {
            word = String.valueOf(CommandSettings.getKeyWord("XATX"));
        } else if (TextUtils.equals(STATIC_COMMAND_ID, "XATX_ANYONE")) {
            word = String.valueOf(CommandSettings.getKeyWord("XATX"));
        } else if (TextUtils.equals(STATIC_COMMAND_ID, "UDK")) {
            word = String.valueOf(UdkSharePreferencesHelper.queryUdkKeyphrase(mContext));
        }
        return word;
    }

    @Override
    public Bundle getKeyphraseRecognitionExtra() {
        Bundle bundle = new Bundle();
        bundle.putString("commandID", STATIC_COMMAND_ID);
        // Read straight from preferences, so this can be "" while commandID is "XATX" if nothing
        // was stored and the XATX model is missing.
        bundle.putString("keyphrase", getLocalKeyphraseImp(mContext));
        bundle.putString("keyphrasePrevious", getPreviousLocalKeyphraseImp(mContext));

        bundle.putBoolean("XATX", isEnrolled("XATX"));
        // Reported as true without a model check, unlike the other two entries.
        bundle.putBoolean("XATX_ANYONE", true);
        bundle.putBoolean("UDK", isEnrolled("UDK"));
        return bundle;
    }

    @Override
    public String getCurrentCmd() {
        return STATIC_COMMAND_ID;
    }

    @Override
    public String getLastEnabledTimeExtra() {
        // Returns "" until the trigger has been enabled at least once.
        return mContext.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).getString(PREF_KEY_VOICE_TRIGGER_LAST_ENABLE, "");
    }

    public void storeLastEnabledTimeExtraImp() {
        SharedPreferences.Editor editor = mContext.getApplicationContext().getSharedPreferences(PREF_VOICE_TRIGGER,
                Context.MODE_PRIVATE).edit();
        // Called from storeNorteTraEnable only when enabling, so the value is the time of the
        // latest enable.
        editor.putString(PREF_KEY_VOICE_TRIGGER_LAST_ENABLE,
                ApiUtils.getCurrentTimeString()).apply();
    }

    // A keyphrase counts as enrolled when its sound model is available
    private boolean isEnrolled(String keyphrase) {
        // A new manager is built on every call, so load makes two of these checks and
        // getKeyphraseRecognitionExtra makes up to three.
        Bundle bundle = new Bundle();
        bundle.putString("command_id", keyphrase);
        BaseNorteTraManager manager = new NorteTraManager(bundle);
        return manager.checkModelAvailable();
    }
}
