/*
 * Drives the voice wake-up settings screen: it loads the preference XML, binds to
 * NorteTraService and talks to it through Messenger objects, and turns the service's replies
 * into switch states and dialogs. onStart binds, onServiceConnected sends message 1, and
 * ServiceMessageHandler answers reply 2 by requesting messages 5, 8 and 1001. Replies 6 and 1002
 * then fill globalStatus and keyphraseBundle, enable or uncheck the wake-up switch, and may open
 * the re-record dialogs. onResume re-requests status and, 600 ms later, replays any turn-on or
 * turn-off request carried by the activity's intent.
 */
package com.miui.nortetra.udk;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import com.miui.nortetra.R;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.WakeTrainingActivity;
import com.miui.nortetra.utility.ActivityTracker;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.xiaomi.mdspeech.MdSpeechManager;

import ipc.IVoiceTriggerBinder;

import nortetra.core.VendorVoiceCommand;

import java.lang.ref.WeakReference;

import app.ixnotec.EnrollUpgradeManager;

import miuix.appcompat.app.AlertDialog;
import miuix.preference.PreferenceFragment;

import app.audio.DeviceUtil;
import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;

import logging.Logger2;

import com.miui.nortetra.widget.PickTriggerDialog;

import analytics.Analytics;

public class UdkGuideSettingsFragment extends PreferenceFragment {
    /**
     * Key read from keyphraseBundle; reads default to the string "null" until a 1002 reply has
     * filled the bundle.
     */
    private static String KEYPHRASE_KEY = "keyphrase";
    /**
     * Status from the service's reply 6 (arg1); values above 0 are treated as enrolled, and 0 or
     * below leaves the wake-up switch unchecked.
     */
    private int globalStatus;
    private CheckBoxPreference voiceWakeupSwitch;
    private PreferenceCategory groupAwakeCategory;
    private CheckBoxPreference groupAwakeSwitch;
    private Preference groupAwakeTip;
    /**
     * Replaced in onCreatePreferences; it receives the service replies and also runs posted UI
     * work such as the guide dialog.
     */
    private ServiceMessageHandler messageHandler = new ServiceMessageHandler(this);
    /**
     * Copy of the last 1002 reply bundle; empty until then.
     */
    private Bundle keyphraseBundle = new Bundle();
    private PreferenceScreen settingsScreen;
    /**
     * Only the group-awake tip is handled. The UdkGuideDialog is created once and reused; the
     * group switch's enabled state decides whether its button acts, and no dismiss callback is
     * passed. Returning true marks the click as consumed.
     */
    private Preference.OnPreferenceClickListener tipClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference == UdkGuideSettingsFragment.this.groupAwakeTip) {
                if (UdkGuideSettingsFragment.this.udkDialog == null) {
                    UdkGuideSettingsFragment.this.udkDialog = new UdkGuideDialog();
                }
                UdkGuideSettingsFragment.this.udkDialog.show(UdkGuideSettingsFragment.this.getActivity(), UdkGuideSettingsFragment.this.groupAwakeSwitch.isEnabled(), null);
                return true;
            }
            return false;
        }
    };
    UdkGuideDialog udkDialog;
    /**
     * Last upgrade or improve dialog; while it is showing, neither of those dialogs opens again.
     */
    private Dialog dialog;
    /**
     * Gates handlePendingAction so a delayed run after onPause does nothing.
     */
    private boolean resumed;
    /**
     * Only carries the delayed handlePendingAction, so onPause can cancel it without touching
     * service replies.
     */
    private Handler uiHandler;
    private Preference.OnPreferenceChangeListener prefChangeListener;
    private Preference.OnPreferenceClickListener permissionTipClickListener;
    private Preference permissionTip;
    /**
     * Null until the service connects and again after disconnect or unbind; sendMessage drops
     * every message while it is null.
     */
    private Messenger serviceMessenger;
    /**
     * Attached as replyTo on each outgoing message, so the service's answers reach
     * ServiceMessageHandler.
     */
    private Messenger replyMessenger;
    private ServiceConnection serviceConnection;
    private boolean serviceBound;

    public UdkGuideSettingsFragment() {
        resumed = false;
        uiHandler = new Handler();
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Logger2.trace("UdkGuideSettingsFragment", "onServiceConnected");
                // The binder asked for under "XATX" is wrapped in a Messenger. Message 1 is then
                // sent, and the service's reply 2 starts the status requests. A RemoteException
                // leaves serviceMessenger as it was.
                IVoiceTriggerBinder service = IVoiceTriggerBinder.Stub.asInterface(iBinder);
                try {
                    IBinder serviceBinder = service.getBinder("XATX");
                    serviceMessenger = new Messenger(serviceBinder);
                    sendMessage(1, 0, 0, null);
                } catch (RemoteException ignored) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Logger2.info("UdkGuideSettingsFragment", "onServiceDisconnected");
                // After this, sendMessage calls are silently dropped until a new connection is
                // made.
                serviceMessenger = null;
            }
        };
        permissionTipClickListener = this::onGuideClick;
        prefChangeListener = this::onVoiceWakeupChange;
    }

    private void bindTriggerService() {
        Logger2.debug("UdkGuideSettingsFragment", "bindTriggerService is null:" + (serviceMessenger == null) + ",isForeground:" + ActivityTracker.isForeground());
        // Skips binding when already connected or when the app is not in the foreground.
        if (serviceMessenger != null || !ActivityTracker.isForeground()) {
            return;
        }
        Intent newIntent = new Intent(getActivity(), NorteTraService.class);
        try {
            // Starting a service from the background can throw IllegalStateException on newer
            // Android versions; it is logged and binding still goes ahead.
            getActivity().startService(newIntent);
        } catch (IllegalStateException e) {
            Logger2.warn("UdkGuideSettingsFragment", "Cannot start service in background: ", e);
        }
        // Added after startService, so only the bind call sees the command id.
        newIntent.putExtra("command_id", "XATX");
        getActivity().bindService(newIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    private void checkEnrollUpgrade() {
        PreferenceUtil.NotifierControlPreference xatx;
        // The notifier preference follows the current wake command: XATX uses the XATX one, and
        // anything else uses the UDK one.
        if (TextUtils.equals(String.valueOf(VoiceWakeupProxyMgr.getInstance().getCurrentCmd()), "XATX")) {
            xatx = PreferenceUtil.NotifierControlPreference.forXatx();
        } else {
            xatx = PreferenceUtil.NotifierControlPreference.forUdk();
        }
        String str = keyphraseBundle.getString(KEYPHRASE_KEY, "null");
        boolean isIdle = EnrollUpgradeManager.getInstance().isIdle();
        boolean needsUpgrade = EnrollUpgradeManager.getInstance().needsUpgrade(str);
        boolean hasStateDetailFlag = EnrollUpgradeManager.getInstance().hasStateDetailFlag(str);
        boolean isPushOrPopShown = xatx.isPushOrPopShown();
        // isIdle and the progress-dialog flag are only logged; they do not affect the checks
        // below.
        Logger2.debug("UdkGuideSettingsFragment", "checkoutEnrollUpgrade: , isOver:" + isIdle + ", isFailed:" + needsUpgrade + ", isImprove:" + hasStateDetailFlag + ", isShow:" + isPushOrPopShown + ", isOpened:" + xatx.isUpgradeProgressDialogOpened());
        // Both checks use isPushOrPopShown as read before either clear. If both conditions hold,
        // showImproveDialog returns early because the upgrade dialog is already showing.
        if (isPushOrPopShown && needsUpgrade) {
            showEnrollUpgradeDialog();
            xatx.setPushOrPopShown(false);
        }
        if (isPushOrPopShown && hasStateDetailFlag) {
            showImproveDialog();
            xatx.setPushOrPopShown(false);
        }
    }

    private void handlePendingAction() {
        // Runs only while resumed and recording is allowed.
        if (!resumed) {
            return;
        }
        if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
            return;
        }
        String stringExtra = getActivity().getIntent().getStringExtra("extra_start_func");
        Logger2.log("UdkGuideSettingsFragment", "handlePendingAction: func=" + stringExtra);
        if (TextUtils.equals("func_voice_wakeup_turn_on", stringExtra) || (TextUtils.equals("func_voice_wakeup_turn_off", stringExtra) && (globalStatus > 0 || TextUtils.equals("func_voice_wakeup_turn_off", stringExtra)))) {
            Analytics.reportSettingEntry(getActivity(), "query", DeviceUtil.getScreenStatus());
        }
        // Toggling needs an enabled switch, and in the shown code only a 1002 reply enables it.
        // The switch-state event is reported only when the state actually changes and globalStatus
        // is above 0. Example: extra "func_voice_wakeup_turn_on", switch enabled and unchecked,
        // globalStatus 1, leads to an "on" report, then setChecked(true), then the listener called
        // with true, which posts the guide dialog.
        if (TextUtils.equals("func_voice_wakeup_turn_on", stringExtra) && voiceWakeupSwitch.isEnabled()) {
            if (!voiceWakeupSwitch.isChecked() && globalStatus > 0) {
                Analytics.reportSwitchState(getActivity(), "{voice_wakeup=on}", "query", VendorVoiceCommand.getInstance().getManufacturer());
            }
            voiceWakeupSwitch.setChecked(true);
            Preference.OnPreferenceChangeListener preferenceChangeListener = voiceWakeupSwitch.getOnPreferenceChangeListener();
            // setChecked does not call the change listener, so it is called by hand to run the
            // same side effects as a user tap.
            preferenceChangeListener.onPreferenceChange(voiceWakeupSwitch, true);
        } else if (TextUtils.equals("func_voice_wakeup_turn_off", stringExtra) && voiceWakeupSwitch.isEnabled()) {
            if (voiceWakeupSwitch.isChecked() && globalStatus > 0) {
                Analytics.reportSwitchState(getActivity(), "{voice_wakeup=off}", "query", VendorVoiceCommand.getInstance().getManufacturer());
            }
            voiceWakeupSwitch.setChecked(false);
            Preference.OnPreferenceChangeListener preferenceChangeListener2 = voiceWakeupSwitch.getOnPreferenceChangeListener();
            preferenceChangeListener2.onPreferenceChange(voiceWakeupSwitch, false);
        } else if (stringExtra == null) {
            Analytics.reportSettingEntry(getActivity(), "setting_click", DeviceUtil.getScreenStatus());
        }
        // The extra is overwritten with the string "null", so a later resume does not replay the
        // action and does not count as a plain click either.
        getActivity().getIntent().putExtra("extra_start_func", "null");
    }

    private void initPreferences() {
        voiceWakeupSwitch = (CheckBoxPreference) findPreference("pref_key_nortetra_switcher");
        groupAwakeSwitch = (CheckBoxPreference) findPreference("pref_key_group_awake");
        groupAwakeTip = findPreference("pref_key_group_awake_tip");
        groupAwakeCategory = (PreferenceCategory) findPreference("pref_category_group_awake");
        settingsScreen = (PreferenceScreen) findPreference("voice_trigger_settings");
        // With the hidden switch, the group-awake category is always removed, and the tip stays
        // clickable only when MdSpeech is supported.
        if (MdSpeechManager.getInstance().isHiddenSwitch()) {
            settingsScreen.removePreference(groupAwakeCategory);
            if (MdSpeechManager.getInstance().isSupport()) {
                groupAwakeTip.setOnPreferenceClickListener(tipClickListener);
            } else {
                settingsScreen.removePreference(groupAwakeTip);
            }
        } else {
            voiceWakeupSwitch.setSummary("");
            // Non-system users never see the group-awake category.
            if (!PrivacyStateChecker.isSystemUser()) {
                settingsScreen.removePreference(groupAwakeCategory);
            }
            if (MdSpeechManager.getInstance().isSupport()) {
                groupAwakeSwitch.setChecked(false);
                groupAwakeTip.setOnPreferenceClickListener(tipClickListener);
            } else {
                settingsScreen.removePreference(groupAwakeCategory);
                settingsScreen.removePreference(groupAwakeTip);
            }
            // The group switch starts disabled with the off summary.
            setGroupAwakeEnabled(false);
        }
        permissionTip = findPreference("pref_key_permission_tip");
        // A version of 0 sets the not-supported summary, but for non-system users the summary
        // below replaces it.
        if (VendorVoiceCommand.getInstance().getVersion(getContext()) == 0) {
            voiceWakeupSwitch.setSummary(R.string.not_support_text);
        }
        if (!PrivacyStateChecker.isSystemUser()) {
            voiceWakeupSwitch.setSummary(R.string.wake_not_opened);
            voiceWakeupSwitch.setChecked(false);
        }
        // The wake-up switch always starts disabled; the keyphrase reply (1002) decides whether it
        // becomes usable.
        voiceWakeupSwitch.setEnabled(false);
        voiceWakeupSwitch.setOnPreferenceChangeListener(prefChangeListener);
        permissionTip.setOnPreferenceClickListener(permissionTipClickListener);
        // The permission tip is shown only when recording is blocked; onResume picks its layout.
        if (PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
            permissionTip.setVisible(false);
        } else {
            voiceWakeupSwitch.setEnabled(false);
        }
    }

    public static UdkGuideSettingsFragment newInstance() {
        return new UdkGuideSettingsFragment();
    }

    private boolean onGuideClick(Preference preference) {
        // The detail page type follows the tip layout currently shown
        byte b = 0;
        if (permissionTip.getLayoutResource() == R.layout.recordthing) {
            b = 1;
        } else if (permissionTip.getLayoutResource() == R.layout.recordthing_simplest) {
            b = 2;
        }
        PrivacyStateChecker.startPermissionDetail(getActivity(), b);
        // Returning false leaves the click unconsumed for other handling.
        return false;
    }

    private void requestStatusAfterDismiss() {
        // Called when the guide dialog is dismissed; it re-requests the same status set as
        // requestStatus.
        sendMessage(5, 0, 0, null);
        sendMessage(8, 0, 0, null);
        sendMessage(1001, 0, 0, null);
    }

    private void showGuideDialog() {
        PickTriggerDialog guideDialog = new PickTriggerDialog(getActivity());
        guideDialog.setDialogDismissListener(() -> requestStatusAfterDismiss());
        guideDialog.showDialog();
    }

    private boolean onVoiceWakeupChange(Preference preference, Object obj) {
        // Returning false vetoes the change, so the switch keeps its state while recording is
        // blocked.
        if (preference == voiceWakeupSwitch && !PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
            return false;
        }
        if (preference == voiceWakeupSwitch) {
            voiceWakeupSwitch.isChecked();
            if ((Boolean) obj) {
                // Posted rather than shown directly, so the dialog opens after the current change
                // handling returns. It goes through messageHandler, so onDestroy drops it if still
                // pending.
                messageHandler.postDelayed(() -> showGuideDialog(), 0L);
            }
        }
        // Every other change is accepted.
        return true;
    }

    private void onEnrollConfirmClick(DialogInterface dialogInterface, int i) {
        String str = keyphraseBundle.getString(KEYPHRASE_KEY, "null");
        // XATX opens the standard training flow, and UDK passes the stored UDK accuracy and
        // keyphrase. Any other key, including the default "null", does nothing.
        if (TextUtils.equals(str, "XATX")) {
            WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), "record_keyphrase_again_popup");
        } else if (TextUtils.equals(str, "UDK")) {
            WakeTrainingActivity.LAUNCHER.startUdk(getActivity(), "record_keyphrase_again_popup", PreferenceUtil.getUdkAccuracy(getActivity()), PreferenceUtil.getUdkKeyphrase(getActivity()), false);
        }
    }

    private void onEnrollCancelClick(DialogInterface dialogInterface, int i) {
        // Re-requests status on the handler before closing, so the screen refreshes after
        // declining.
        messageHandler.post(() -> requestStatus());
        dialogInterface.dismiss();
    }

    private void onRecordAgainClick(DialogInterface dialogInterface, int i) {
        String str = keyphraseBundle.getString(KEYPHRASE_KEY, "null");
        if (TextUtils.equals(str, "XATX")) {
            // Both known keys open the same training launch; any other key does nothing.
            WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), "record_keyphrase_again_popup");
        } else if (TextUtils.equals(str, "UDK")) {
            WakeTrainingActivity.LAUNCHER.startWithFrom(getContext(), "record_keyphrase_again_popup");
        }
    }

    private static void onDismissClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    /**
     * Requests 5, 8 and 1001 are sent in that order. If the service answers in the same order,
     * reply 6 sets globalStatus before reply 1002 reads it.
     */
    private void requestStatus() {
        sendMessage(5, 0, 0, null);
        sendMessage(8, 0, 0, null);
        sendMessage(1001, 0, 0, null);
    }

    private void sendMessage(int i, int i2, int i3, Object obj) {
        if (serviceMessenger == null) {
            return;
        }
        // The what, arg1, arg2 and obj values are packed into a pooled Message.
        Message obtain = Message.obtain(null, i, i2, i3, obj);
        obtain.replyTo = replyMessenger;
        try {
            serviceMessenger.send(obtain);
        } catch (RemoteException e) {
            Logger2.error("UdkGuideSettingsFragment", e.toString(), e);
        }
    }

    private void showEnrollUpgradeDialog() {
        // Only one upgrade or improve dialog is on screen at a time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        DetachableClickListener wrap = DetachableClickListener.wrap(this::onEnrollConfirmClick);
        DetachableClickListener wrap2 = DetachableClickListener.wrap(this::onEnrollCancelClick);
        Analytics.reportDialogShown(getActivity());
        AlertDialog.Builder aVar = new AlertDialog.Builder(getActivity());
        aVar.G(R.string.keyphrase_upgrade).n(R.string.keyphrase_upgrade_failed).e(false).A(R.string.record_keyphrase_again, wrap).s(R.string.cancel, wrap2);
        AlertDialog alertDialog = aVar.a();
        dialog = alertDialog;
        alertDialog.show();
        TextView h = alertDialog.h();
        // Links in that TextView are made to respond to taps.
        if (h != null) {
            h.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Both button wrappers are tied to the shown dialog through clearOnDetach.
        wrap.clearOnDetach(alertDialog);
        wrap2.clearOnDetach(alertDialog);
    }

    private void showImproveDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        DetachableClickListener wrap = DetachableClickListener.wrap(this::onRecordAgainClick);
        DetachableClickListener wrap2 = DetachableClickListener.wrap(UdkGuideSettingsFragment::onDismissClick);
        Analytics.reportDialogShown(getActivity());
        AlertDialog.Builder aVar = new AlertDialog.Builder(getActivity());
        aVar.G(R.string.keyphrase_improve).n(R.string.keyphrase_improve_message).e(false).A(R.string.record_keyphrase_again, wrap).s(R.string.cancel, wrap2);
        AlertDialog alertDialog = aVar.a();
        dialog = alertDialog;
        // The switch-state event "off" is reported for the re-record popup before the dialog
        // shows.
        Analytics.reportSwitchState(getActivity(), "{voice_wakeup=off}", "record_keyphrase_again_popup", VendorVoiceCommand.getInstance().getManufacturer());
        alertDialog.show();
        TextView h = alertDialog.h();
        if (h != null) {
            h.setMovementMethod(LinkMovementMethod.getInstance());
        }
        wrap.clearOnDetach(alertDialog);
        wrap2.clearOnDetach(alertDialog);
    }

    private void storeUdkEnrolled() {
        // Persists true when globalStatus is above 0 and false otherwise. In the shown code it is
        // called only after a 1002 reply with globalStatus of at least 1.
        if (globalStatus > 0) {
            Logger2.log("UdkGuideSettingsFragment", "storeUdkEnrolled : true");
            PreferenceUtil.saveUdkEnrolled(getActivity(), true);
            return;
        }
        PreferenceUtil.saveUdkEnrolled(getActivity(), false);
    }

    private void unbindTriggerService() {
        // Unbinds only when a bind was requested; the messenger is cleared either way.
        if (serviceBound) {
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
        serviceMessenger = null;
    }

    /**
     * The summary text follows the enabled state.
     */
    private void setGroupAwakeEnabled(boolean z) {
        groupAwakeSwitch.setEnabled(z);
        if (z) {
            groupAwakeSwitch.setSummary(R.string.group_awake_switch_on_summary);
        } else {
            groupAwakeSwitch.setSummary(R.string.group_awake_switch_off_summary);
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The handler and reply messenger must exist before onStart binds, because
        // onServiceConnected sends its first message with replyMessenger attached.
        messageHandler = new ServiceMessageHandler(this);
        replyMessenger = new Messenger(this.messageHandler);
        addPreferencesFromResource(R.xml.fragment_udk_settings);
        initPreferences();
    }

    @Override
    public void onDestroy() {
        udkDialog = null;
        // Clears the handler's weak reference and its queue first, so late service replies and
        // posted dialogs do nothing.
        ServiceMessageHandler.release(this.messageHandler);
        this.messageHandler.removeCallbacksAndMessages(null);
        unbindTriggerService();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Cancels a pending handlePendingAction that has not yet run.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The switch is enabled only by the keyphrase reply, and handlePendingAction acts only on
        // an enabled switch. The 600 ms delay gives the replies to this request time to arrive.
        requestStatus();
        uiHandler.postDelayed(this::handlePendingAction, 600L);
        if (PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
            permissionTip.setVisible(false);
        } else {
            voiceWakeupSwitch.setEnabled(false);
            if (!PrivacyStateChecker.hasVoiceAssistRecordPermission(getActivity())) {
                permissionTip.setLayoutResource(R.layout.recordthing);
            } else if (PrivacyStateChecker.isIncognitoModeOn(getContext())) {
                permissionTip.setLayoutResource(R.layout.recordthing_simplest);
            } else {
                permissionTip.setLayoutResource(R.layout.voice_tips_summary);
            }
            permissionTip.setVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (PrivacyStateChecker.isSystemUser()) {
            bindTriggerService();
        }
    }

    /**
     * Static, holding the fragment only through a WeakReference, so queued messages do not keep a
     * destroyed fragment alive.
     */
    static class ServiceMessageHandler extends Handler {
        WeakReference<UdkGuideSettingsFragment> fragmentRef;

        private ServiceMessageHandler(UdkGuideSettingsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        static void release(ServiceMessageHandler serviceMessageHandler) {
            serviceMessageHandler.clearReferences();
        }

        private void clearReferences() {
            removeCallbacksAndMessages(null);
            fragmentRef.clear();
        }

        @Override
        public void handleMessage(Message message) {
            UdkGuideSettingsFragment fragment = fragmentRef.get();
            // Messages arriving after release find no fragment and are ignored.
            if (fragment == null) {
                return;
            }
            int i = message.what;
            switch (i) {
                // Reply 2 (logged as registered) triggers the same three status requests as
                // requestStatus.
                case 2:
                    Logger2.info("UdkGuideSettingsFragment", "registered");
                    fragment.sendMessage(5, 0, 0, null);
                    fragment.sendMessage(8, 0, 0, null);
                    fragment.sendMessage(1001, 0, 0, null);
                    return;
                case 4:
                    Logger2.info("UdkGuideSettingsFragment", "unregistered");
                    return;
                default:
                    // Reply 6 stores the status that reply 1002 and the pending action rely on;
                    // reply 9 is only logged. Any other code is ignored.
                    switch (i) {
                        case 6:
                            Logger2.info("UdkGuideSettingsFragment", "msg_get_status_reply : " + message.arg1);
                            fragment.globalStatus = message.arg1;
                            return;
                        case 9:
                            Logger2.log("UdkGuideSettingsFragment", "msg_get_sensitivity_reply: " + message.arg1);
                            return;
                        default:
                            if (i == 1002) {
                                Bundle bundle = (Bundle) message.obj;
                                // The bundle is copied, so later reads of keyphraseBundle do not
                                // depend on the message's object.
                                fragment.keyphraseBundle = new Bundle(bundle);
                                String string = bundle.getString("keyphrase", "null");
                                int globalStatus = fragment.globalStatus;
                                Logger2.log("UdkGuideSettingsFragment", "msg_get_keyphrase: " + string + " globalStatus: " + globalStatus);
                                // A status below 1 unchecks the switch and enables it only when
                                // recording is allowed. In the shown code this is the only place
                                // that enables the wake-up switch.
                                if (globalStatus < 1) {
                                    fragment.voiceWakeupSwitch.setChecked(false);
                                    if (PrivacyStateChecker.isRecordingAllowedNotIncognito(fragment.getActivity())) {
                                        fragment.voiceWakeupSwitch.setEnabled(true);
                                    } else {
                                        fragment.voiceWakeupSwitch.setEnabled(false);
                                    }
                                } else {
                                    fragment.globalStatus = globalStatus;
                                    fragment.storeUdkEnrolled();
                                }
                                // Runs on every keyphrase reply, whichever branch was taken.
                                fragment.checkEnrollUpgrade();
                                return;
                            }
                            return;
                    }
            }
        }
    }
}
