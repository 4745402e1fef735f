/*
 * Drives the voice wake-up settings screen. The activity shows either an enrollment guide or
 * WordSettingFragment, which binds NorteTraService and exchanges Messenger messages with it.
 * Once connected, the fragment gets the "XATX" sub-binder and sends message 1. The registered
 * reply (2) triggers status, sensitivity and keyphrase queries. The keyphrase reply (1002)
 * rebuilds the preference tree and stores the service bundle in the shared `settings` and
 * `wakeupStatus` fields, which later clicks read. User toggles go through SessionHandler, which
 * sends enable requests or restarts and launches training. The activity handles Bluetooth
 * permission results and refreshes tips on resume and focus.
 */
package com.miui.nortetra.udk;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.R;
import com.miui.nortetra.WakeTrainingActivity;
import com.miui.nortetra.ui.BaseMiuixNorteTraSettingsActivity;
import com.miui.nortetra.utility.MemoryController;
import com.miui.nortetra.utility.ClickDebouncer;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.miui.nortetra.widget.RadioChooseView;
import com.xiaomi.mdspeech.MdSpeechManager;

import nortetra.core.AppEnvironment;
import nortetra.core.VendorVoiceCommand;

import logging.Logger2;

import app.ixnotec.EnrollTaskBase;
import app.ixnotec.EnrollUpgradeManager;
import app.ixnotec.StatsReport;

import ipc.IVoiceTriggerBinder;

import analytics.Analytics;

import com.miui.nortetra.utils.AccountUtils;

import java.lang.ref.WeakReference;

import miuix.appcompat.app.A_2;
import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.ProgressDialog;
import miuix.preference.PreferenceFragment;
import miuix.preference.TextPreference;
import miuix.recyclerview.widget.RecyclerView;

import app.audio.PrivacyStateChecker;
import app.audio.PreferenceUtil;
import app.audio.SuperAiUtil;
import app.audio.SoundTriggerProperties;
import app.audio.StatusBarUtils;
import app.audio.CommonUtil;
import app.audio.DeviceUtil;
import app.audio.LaunchUtils;

/**
 * Chooses its fragment in createPreferenceFragment and sends later lifecycle, permission and
 * result callbacks to whatever currentFragment holds, only when it is a WordSettingFragment.
 */
public class UdkSettingActivity extends BaseMiuixNorteTraSettingsActivity {

    /**
     * Main-thread handler for the one-shot guide post and the delayed power-saving refresh.
     * onWindowFocusChanged clears every callback on it, so a guide post that has not run yet is
     * dropped too; guideShown then stays false and the next onResume posts it again.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Set only after the permission guide has really been shown, so a post that returns early on a
     * finishing activity does not count as shown.
     */
    private boolean guideShown = false;
    /**
     * Written in createPreferenceFragment and again in onCreate; it can also be a
     * UdkGuideSettingsFragment, which is why every use checks the type first.
     */
    PreferenceFragment currentFragment;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate and onNewIntent
     * overwrites it, and it becomes null when the intent has no "from" extra.
     */
    private static String fromSource;
    /**
     * Passed to RadioChooseView through setUDKListener; the fragment's implementation treats the
     * argument as "UDK chosen" and turns it into a session-change request.
     */
    public interface ToggleCallback {
        void onToggle(boolean enable);
    }

    /**
     * Wake-up settings page. Every control starts disabled and stays so until the service's
     * keyphrase reply arrives and ReplyHandler enables the matching set of preferences.
     */
    public static class WordSettingFragment extends PreferenceFragment {

        /**
         * Static so the static nested ReplyHandler and SessionHandler can log under the same tag.
         */
        static String logTag = "wordSettingFragment";

        private CheckBoxPreference norteTraSwitch;
        private PreferenceScreen settingsScreen;
        private CheckBoxPreference groupAwakeSwitch;
        private Preference permissionTip;
        private Preference groupAwakePermissionTip;
        private Preference groupAwakeTip;
        private Preference retrainingPref;
        private Preference retrainingNoUdkPref;
        private Preference radioChoosePref;
        private Preference powerSavingTip;
        PreferenceCategory groupAwakeCategory;
        private PreferenceCategory voiceRecogCategory;
        private PreferenceCategory retrainingUdkCategory;
        private PreferenceCategory customTipCategory;
        private PreferenceCategory customTipSuperCategory;
        private TextPreference triggerWordPref;
        private Dialog alertDialog;
        private Dialog progressDialog;
        /**
         * serviceMessenger stays null until onServiceConnected and again after disconnect or
         * unbind, and sendToService silently drops messages while it is null. replyMessenger wraps
         * replyHandler and is attached as replyTo on every outgoing message.
         */
        private Messenger serviceMessenger, replyMessenger;
        private boolean serviceBound;
        private RadioChooseView radioChooseView;
        private UdkGuideDialog groupAwakeDialog;
        private String fromSourceText;
        /**
         * Replaced in onCreatePreferences before replyMessenger is built, so the messenger and all
         * later posts share the same handler instance.
         */
        private ReplyHandler replyHandler = new ReplyHandler(this);
        /**
         * Copy of the last keyphrase bundle from the service. Click handlers read "keyphrase",
         * "UDK" and "XATX" from it. Until the first 1002 reply it is empty, so reads fall back to
         * "null" and false, and training launches do nothing.
         */
        private Bundle settings = new Bundle();
        /**
         * One debouncer instance shared by the switch, the retraining prefs, the trigger word and
         * the radio session request.
         */
        private ClickDebouncer clickThrottle = new ClickDebouncer();
        /**
         * Queues user-initiated requests. Callers remove any pending message of the same code
         * before sending, so only the latest pending request of each kind reaches the service.
         */
        private SessionHandler sessionHandler = new SessionHandler(this);
        /**
         * Set from reply 6. A value of 2 shows the switch checked and enables group awake. A value
         * of 0 makes the switch launch training instead of toggling. resetWakeupState forces it to
         * 0.
         */
        private int wakeupStatus;
        /**
         * Computed once when the class loads. It picks customTipSuperCategory over
         * customTipCategory wherever a custom tip is shown.
         */
        private static boolean newLayoutEnabled = SuperAiUtil.isSuperAi();


        /**
         * Turns a radio choice into a session-change request through sendWakeupRequest.
         */
        private ToggleCallback onSwitchCallback = new ToggleCallback() {
            @Override
            public void onToggle(final boolean udk) {
                sendWakeupRequest(udk);
            }
        };

        private Preference.OnPreferenceChangeListener onSwitchChange = new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return onSwitchChanged(preference, newValue);
            }
        };

        private Preference.OnPreferenceClickListener onPrefClick = new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                return onPrefClicked(preference);
            }
        };

        /**
         * Held as a field so turnOnGroupAwake and syncGroupAwakeState can detach and reattach this
         * exact listener around programmatic setChecked calls.
         */
        private Preference.OnPreferenceChangeListener onGroupAwakeChange = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return onGroupAwakeChanged(preference, newValue);
            }
        };

        private Preference.OnPreferenceClickListener onGroupAwakeClick = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                return onGroupAwakeTipClicked(preference);
            }
        };

        /**
         * Also invoked directly by clickPermissionTipFromIntent when the activity is opened from
         * the group-awake notification.
         */
        private Preference.OnPreferenceClickListener onPermissionTipClick = new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                return onPermissionTipClicked(preference);
            }
        };

        public WordSettingFragment() {
        }


        /**
         * Any exception from opening the power-saving settings page is logged and swallowed. It
         * returns true either way, so the click counts as handled.
         */
        private boolean onPowerSavingTipClick(Preference preference) {
            Logger2.notice(getTag(), "click PowerSavingModeTip,Start the power-saving mode settings page");
            try {
                LaunchUtils.startPowerSaveActivity(getActivity());
            } catch (Exception e) {
                Logger2.error(getTag(), "Start the power-saving mode settings page failed：", e);
            }
            return true;
        }


        /**
         * Picks the model flag for the target engine from the last service bundle. For example,
         * udk=true with settings UDK=true gives hasModel=true, and SessionHandler then restarts
         * the wrapper with "UDK". The bundle is built before the throttle check, and a fast click
         * drops it without sending.
         */
        private void sendWakeupRequest(final boolean udk) {
            Bundle data = new Bundle();
            data.putBoolean("udk", udk);
            boolean hasModel = udk ? settings.getBoolean("UDK", false) : settings.getBoolean("XATX", false);
            data.putBoolean("hasModel", hasModel);

            if (clickThrottle.isRapidRepeat()) {
                Logger2.warn(logTag, "onClick: too fast and return");
                return;
            }
            sessionHandler.removeMessages(1002);
            sessionHandler.sendMessage(Message.obtain(sessionHandler, 1002, 0, 0,
                    data));
        }

        /**
         * Chooses the training flow from the current keyphrase and passes wakeupStatus as a
         * string. If the keyphrase is neither value, including the "null" default before any
         * reply, nothing starts.
         */
        private void startWakeTraining() {
            String keyPhrase = settings.getString("keyphrase", "null");

            if (TextUtils.equals(keyPhrase, "XATX")) {
                WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), String.valueOf(wakeupStatus));
                return;
            }
            if (TextUtils.equals(keyPhrase, "UDK")) {
                WakeTrainingActivity.LAUNCHER.startUdk(getActivity(), String.valueOf(wakeupStatus),
                        PreferenceUtil.getUdkAccuracy(getActivity()), PreferenceUtil.getUdkKeyphrase(getActivity()), false);
                return;
            }
            return;
        }

        /**
         * Returning false keeps the checkbox state, which happens without permissions or on a fast
         * click. With wakeupStatus 0, the change is accepted and training is launched instead of
         * an enable request. Otherwise message 1000 carries 1 or 0 to SessionHandler, which
         * forwards it to the service as message 7. Changes on other preferences are always
         * accepted.
         */
        private boolean onSwitchChanged(Preference preference, Object newValue) {
            String fun;
            if (preference == norteTraSwitch) {
                if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
                    return false;
                }

                if (clickThrottle.isRapidRepeat()) {
                    Logger2.warn(logTag, "onClick: too fast and return");
                    return false;
                }

                if (wakeupStatus == 0 && (Boolean) newValue) {
                    // Posted rather than called so the preference change finishes before the
                    // training activity starts.
                    replyHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startWakeTraining();
                        }
                    }, 0);
                    return true;
                }
                // handlePendingAction rewrites this extra to "null" only after it has driven the
                // switch itself, so the setting_click analytics below fire for manual taps but not
                // for the programmatic toggles it makes.
                fun = getActivity().getIntent().getStringExtra("extra_start_func");
                boolean enable = (Boolean) newValue;
                Logger2.info(logTag,
                        "onPreferenceChange: mWakeupStatus=" + wakeupStatus + ", newValue=" + newValue
                                + ", fun=" + fun);

                if ("null".equals(fun)) {
                    Analytics.trackSwitch(getActivity(), "{voice_wakeup=" + (enable ? "on" : "off") + "}",
                            "setting_click", VendorVoiceCommand.getInstance().getManufacturer());
                }

                // Drops any enable request still queued, so rapid toggles send only the latest
                // state.
                sessionHandler.removeMessages(1000);
                sessionHandler.sendMessage(Message.obtain(sessionHandler, 1000,
                        enable ? 1 : 0, 0, null));
                // Turning wake-up on clears the power-save flag and hides the tip;
                // updatePowerSavingModeTip needs that flag set to show the tip again.
                if (enable && PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(), "pref_key_power_save_mode", false)) {
                    if (powerSavingTip != null)
                        powerSavingTip.setVisible(false);
                    PreferenceUtil.putBoolean2(AppEnvironment.getContext(), "pref_key_power_save_mode", false);
                }
                return true;
            }
            return true;
        }

        /**
         * Retraining prefs launch training for the current keyphrase. The trigger word opens
         * UdkDefineActivity only under "UDK", passing the value returned by triggerWordPref.l() as
         * "UDKWord". Throttled clicks return false. Any other case returns true.
         */
        private boolean onPrefClicked(Preference preference) {
            if (preference == norteTraSwitch) {
                return true;
            } else if (preference == retrainingPref || preference == retrainingNoUdkPref) {
                if (clickThrottle.isRapidRepeat()) {
                    Logger2.warn(logTag, "onClick: too fast");
                    return false;
                }
                String keyPhrase = settings.getString("keyphrase", "null");
                if (TextUtils.equals(keyPhrase, "XATX")) {
                    WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), String.valueOf(wakeupStatus));
                    return true;
                }
                if (TextUtils.equals(keyPhrase, "UDK")) {
                    WakeTrainingActivity.LAUNCHER.startUdk(getActivity(), String.valueOf(wakeupStatus),
                            PreferenceUtil.getUdkAccuracy(getActivity()), PreferenceUtil.getUdkKeyphrase(getActivity()), false);
                    return true;
                }
            } else if (preference == triggerWordPref) {
                if (clickThrottle.isRapidRepeat()) {
                    Logger2.warn(logTag, "onClick: too fast");
                    return false;
                }
                String keyPhrase = settings.getString("keyphrase", "null");
                if (TextUtils.equals(keyPhrase, "UDK")) {
                    Intent intent = new Intent(getContext(), UdkDefineActivity.class);
                    intent.putExtra("UDKWord", triggerWordPref.l());
                    getActivity().startActivity(intent);
                }
            }
            return true;
        }

        /**
         * Turning group awake off is applied to MdSpeechManager at once and accepted. Turning it
         * on returns false, so the checkbox stays unchecked until the guide dialog's callback
         * calls turnOnGroupAwake. The tip refresh here therefore still sees the unchecked state.
         */
        private boolean onGroupAwakeChanged(Preference preference, Object newValue) {
            Logger2.debug(logTag, "click group awake, login = " + AccountUtils.hasMiAccount() + ", mdSpeechEnable = " + newValue);
            if (newValue instanceof Boolean && !((Boolean) newValue).booleanValue()) {
                MdSpeechManager.getInstance().setEnable(false);
                groupAwakePermissionTip.setVisible(false);
                groupAwakePermissionTip.setEnabled(false);
                return true;
            }
            Logger2.notice(logTag, "open : true from:" + fromSourceText);
            if (groupAwakeDialog == null) {
                groupAwakeDialog = new UdkGuideDialog();
            }
            groupAwakeDialog.show(getActivity(), true, () -> turnOnGroupAwake());
            groupAwakePermissionTipControl();
            return false;
        }

        /**
         * In hidden-switch mode the dialog always gets true. Otherwise it gets true only when the
         * switch is enabled and unchecked, the manager reports enabled and an account is logged
         * in. Clicks on any other preference return false.
         */
        private boolean onGroupAwakeTipClicked(Preference preference) {
            if (preference == groupAwakeTip) {
                if (groupAwakeDialog == null) {
                    groupAwakeDialog = new UdkGuideDialog();
                }
                if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                    Logger2.info(logTag, "GroupAwakeHintDialog: ");
                    groupAwakeDialog.show(getActivity(), true, () -> turnOnGroupAwake());
                } else {
                    Logger2.info(logTag, "GroupAwakeHintDialog: " + groupAwakeSwitch.isChecked() +
                            " " + groupAwakeSwitch.isEnabled());
                    groupAwakeDialog.show(getActivity(), groupAwakeSwitch.isEnabled() &&
                            !groupAwakeSwitch.isChecked() && MdSpeechManager.getInstance().getEnable()
                            && AccountUtils.hasMiAccount(), () -> turnOnGroupAwake());
                }
                return true;
            }
            return false;
        }

        /**
         * Clears the "deny, not ask" flag, then asks to turn Bluetooth on, refreshes the tip, or
         * requests the permission. The flag is set back to true when a rationale would show. The
         * activity's permission result returns early in that case and only redirects to settings
         * when the flag is still false. Example: permission permanently denied, so no rationale,
         * flag false, and the request is denied at once, which leads to the settings path.
         */
        private boolean onPermissionTipClicked(Preference preference) {
            if (preference == groupAwakePermissionTip) {
                Logger2.info(logTag, "Click mGroupAwakePermissionTip");
                PreferenceUtil.putBoolean2(AppEnvironment.getContext(), "pref_key_group_awake_denynotask", false);
                if (PrivacyStateChecker.hasBluetoothPermissions(getActivity())) {
                    if (MdSpeechManager.getInstance().shouldOpenBT(getActivity())) {
                        PrivacyStateChecker.requestBluetoothEnable(getActivity());
                    } else {
                        groupAwakePermissionTipControl();
                    }
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                        PreferenceUtil.putBoolean2(AppEnvironment.getContext(),
                                "pref_key_group_awake_denynotask", true);
                    }
                    PrivacyStateChecker.ensureBluetoothPermissions(getActivity());
                }

                return true;
            }
            return false;
        }

        /**
         * Same keyphrase dispatch as startWakeTraining, but tags the launch with the popup source
         * instead of wakeupStatus.
         */
        private void onRecordAgainConfirm(DialogInterface dialog, int which) {
            String keyPhrase = settings.getString("keyphrase", "null");
            if (TextUtils.equals(keyPhrase, "XATX")) {
                WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), "record_keyphrase_again_popup");
                return;
            }
            if (TextUtils.equals(keyPhrase, "UDK")) {
                WakeTrainingActivity.LAUNCHER.startUdk(getActivity(), "record_keyphrase_again_popup",
                        PreferenceUtil.getUdkAccuracy(getActivity()), PreferenceUtil.getUdkKeyphrase(getActivity()), false);
                return;
            }
        }

        /**
         * Posted so the status re-query runs after this dialog callback returns; onPause clears
         * replyHandler and would drop it if it is still pending.
         */
        private void onRetrainCancel(DialogInterface dialog, int which) {
            replyHandler.post(new Runnable() {
                @Override
                public void run() {
                    queryServiceState();
                }
            });
            dialog.dismiss();
        }

        /**
         * The UDK branch passes the literal version "0.0" and an empty word to the training
         * launcher, not the stored UDK version and word.
         */
        private void onRecordAgainClick(DialogInterface dialog, int which) {
            String keyPhrase = settings.getString("keyphrase", "null");
            if (TextUtils.equals(keyPhrase, "XATX")) {
                WakeTrainingActivity.LAUNCHER.startWithFrom(getActivity(), "record_keyphrase_again_popup");
                return;
            }
            if (TextUtils.equals(keyPhrase, "UDK")) {
                WakeTrainingActivity.LAUNCHER.startUdk(getActivity(), "record_keyphrase_again_popup",
                        "0.0", "", false);
                return;
            }
        }

        /**
         * Static negative-button action for the re-improve dialog; it only dismisses.
         */
        private static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        // Asks the service for status (5), sensitivity (8) and keyphrase (1001)
        private void queryServiceState() {
            sendToService(5, 0, 0, null);
            sendToService(8, 0, 0, null);
            sendToService(1001, 0, 0, null);
        }

        /**
         * Every message carries replyTo so the service answers on replyHandler. A RemoteException
         * is logged and not rethrown, so callers cannot tell a send failed.
         */
        private void sendToService(int msg, int arg1, int arg2, Object obj) {
            if (serviceMessenger == null) {
                return;
            }

            Message message = Message.obtain(null, msg, arg1, arg2, obj);
            message.replyTo = replyMessenger;
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                Logger2.error(logTag, e.toString(), e);
            }
        }

        /**
         * Does nothing in hidden-switch mode, where the checkbox category is removed. The listener
         * is detached while checking the box, because onGroupAwakeChanged would otherwise return
         * false for the on-change and open the guide dialog again.
         */
        private void turnOnGroupAwake() {
            if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                return;
            }
            groupAwakeSwitch.setOnPreferenceChangeListener(null);
            groupAwakeSwitch.setChecked(true);
            MdSpeechManager.getInstance().setEnable(true);
            groupAwakeSwitch.setOnPreferenceChangeListener(onGroupAwakeChange);
        }

        /**
         * Returns early while any alertDialog is showing, so at most one of the re-record dialogs
         * is up at a time. Confirm starts training for the current keyphrase, and cancel
         * re-queries service state.
         */
        private void showRecheckModelDialog() {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final DetachableClickListener confirm = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRecordAgainConfirm(dialog, which);
                }
            });
            final DetachableClickListener cancel = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRetrainCancel(dialog, which);
                }
            });

            Analytics.trackPopup(getActivity());
            AlertDialog.a builder = new AlertDialog.a(getActivity());
            builder.G(R.string.keyphrase_upgrade)
                    .n(R.string.keyphrase_upgrade_failed)
                    .e(false)
                    .A(R.string.record_keyphrase_again, confirm)
                    .s(R.string.cancel, cancel);
            AlertDialog dialog = builder.a();
            // Stored before show() so the guard above and isAlertDialogShowing see this dialog.
            alertDialog = dialog;
            dialog.show();
            // The message view returned by h() can be null. When present, it gets
            // LinkMovementMethod so links in the message text react to taps.
            TextView msgView = dialog.h();
            if (msgView != null) {
                msgView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Both wrapped listeners are registered with clearOnDetach only after the dialog
            // exists and is shown.
            confirm.clearOnDetach(dialog);
            cancel.clearOnDetach(dialog);
        }

        /**
         * Same single-dialog guard as the recheck dialog. Its confirm path goes to
         * onRecordAgainClick, and it also reports a voice_wakeup=off switch event along with the
         * popup event.
         */
        private void showReimproveModelDialog() {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final DetachableClickListener okListener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRecordAgainClick(dialog, which);
                }
            });
            final DetachableClickListener cancelListener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog(dialog, which);
                }
            });
            AlertDialog.a builder = new AlertDialog.a(getActivity());
            builder.G(R.string.keyphrase_improve)
                    .n(R.string.keyphrase_improve_message)
                    .e(false)
                    .A(R.string.record_keyphrase_again, okListener)
                    .s(R.string.cancel, cancelListener);
            AlertDialog dialog = builder.a();
            alertDialog = dialog;
            dialog.show();
            Analytics.trackSwitch(getActivity(), "{voice_wakeup=off}", "record_keyphrase_again_popup",
                    VendorVoiceCommand.getInstance().getManufacturer());
            Analytics.trackPopup(getActivity());
            TextView msgView = dialog.h();
            if (msgView != null) {
                msgView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            okListener.clearOnDetach(dialog);
            cancelListener.clearOnDetach(dialog);
        }

        /**
         * A new progress dialog is created only when none is showing. dismissProgressDialog never
         * clears the field, so this guard depends on isShowing and not on null.
         */
        private void showEnrollProgressDialog() {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            String message = getActivity().getResources().getString(R.string.keyphrase_upgrading);

            progressDialog = ProgressDialog.N(getActivity(), "", message);
        }

        /**
         * Does nothing on devices without UDK support. Otherwise it replaces the whole activity
         * content with the guide fragment when the user is not enrolled and the caller's condition
         * holds.
         */
        private void openGuideIfNeeded(boolean isEnableUdkEnroll) {
            if (!DeviceUtil.isUdkSupported()) return;
            if (!PreferenceUtil.isUdkEnrolled(getActivity()) && isEnableUdkEnroll) {
                FragmentManager fkManager = getFragmentManager();
                UdkGuideSettingsFragment guideFragment = UdkGuideSettingsFragment.newInstance();
                FragmentTransaction ft = fkManager.beginTransaction();
                ft.replace(android.R.id.content, guideFragment,
                        "UdkGuideSettingsFragment");
                ft.commit();
            }
        }

        /**
         * Unbinds only while bound, then clears the messenger so every later sendToService call
         * is dropped.
         */
        private void unbindVoiceService() {
            if (serviceBound) {
                getActivity().unbindService(serviceConnection);
                serviceBound = false;
            }
            serviceMessenger = null;
        }

        /**
         * Without the required permissions the switch is forced disabled. Nothing changes unless
         * the enabled state actually flips, so the summary and tip refresh happen once per
         * transition.
         */
        private void updateGroupAwakeSwitch(boolean enable) {
            if (MdSpeechManager.getInstance().isHiddenSwitch()) return;
            if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(getContext())) {
                Logger2.warn(logTag, " updateGroupAwakeSwitch false no Permission");
                enable = false;
            }

            if (groupAwakeSwitch.isEnabled() != enable) {
                groupAwakeSwitch.setEnabled(enable);
                groupAwakePermissionTipControl();
                if (enable) {
                    groupAwakeSwitch.setSummary(R.string.group_awake_switch_on_summary);
                } else {
                    groupAwakeSwitch.setSummary(R.string.group_awake_switch_off_summary);
                }
            }
        }

        /**
         * The tip shows only when all three hold: the power-save flag is set, voice trigger is
         * off, and the property check is true. For example, the flag is true with the trigger off,
         * so the tip shows. Enabling the switch clears the flag and hides it. The values are
         * logged even when the tip preference is missing.
         */
        private void updatePowerSavingModeTip() {
            boolean enablePowerSaveMode = PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(), "pref_key_power_save_mode", false);
            boolean enableNorteTra = PreferenceUtil.isNorteTraEnabled(AppEnvironment.getContext());
            boolean isPowerCenterXiaoAiVoice = SoundTriggerProperties.isPowerCenterXiaoAiVoice();
            Logger2.info(logTag, "updatePowerSavingModeTip: "
                    + "PowerSaveMode:" + enablePowerSaveMode
                    + " NorteTraEnabled:" + enableNorteTra
                    + " isPowerCenterXiaoAiVoice:" + isPowerCenterXiaoAiVoice
            );
            if (powerSavingTip == null) return;
            powerSavingTip.setVisible(enablePowerSaveMode && !enableNorteTra && isPowerCenterXiaoAiVoice);
        }


        /**
         * On connect it wraps the service binder, takes the "XATX" sub-binder as the message
         * channel and sends message 1. The "registered" reply (2) then starts the three queries.
         * On disconnect the messenger is cleared, so sends are dropped until rebinding.
         */
        private final ServiceConnection serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Logger2.verbose(logTag, "onServiceConnected");
                IVoiceTriggerBinder service = IVoiceTriggerBinder.Stub.asInterface(binder);
                try {
                    IBinder xatxBinder = service.getBinder("XATX");
                    serviceMessenger = new Messenger(xatxBinder);
                    sendToService(1, 0, 0, null);
                } catch (RemoteException e) {
                    Logger2.warn(logTag, "exception:" + e.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger2.warn(logTag, "onServiceDisconnected");
                serviceMessenger = null;
            }
        };

        /**
         * Any enroll-upgrade state change triggers a fresh query. The query is posted onto
         * replyHandler, so it runs on that handler's thread and not the caller's. Starts and
         * phrase reports are ignored.
         */
        private EnrollTaskBase.TaskCallback voiceListener = new EnrollTaskBase.TaskCallback() {

            @Override
            public void onDone(int code) {
                replyHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        queryServiceState();
                    }
                });
            }

            @Override
            public void onPhraseEnd(StatsReport report) {

            }

            @Override
            public void onStart() {

            }
        };

        /**
         * Skipped when already connected. startService can throw IllegalStateException when a
         * background start is not allowed; that is logged and binding still goes ahead.
         * "command_id" is added after startService, so only the bind intent carries it.
         */
        private void bindVoiceService() {
            if (serviceMessenger == null) {
                Intent it = new Intent(getActivity(), NorteTraService.class);
                try {
                    getActivity().startService(it);
                } catch (IllegalStateException e) {
                    Logger2.notice(logTag, "Cannot start service in background: " );
                }
                it.putExtra("command_id", "XATX");
                serviceBound = getActivity().bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
                        || serviceBound;
            }
        }

        /**
         * Runs at the end of every keyphrase reply. The local copy shadows the field. The guide
         * opens only when an upgrade is needed, no alert is showing and status is below 1. An idle
         * manager dismisses progress; otherwise the progress dialog opens once, tracked by the
         * notifier flag. A pending push or pop flag is consumed after its dialog. If both isFailed
         * and isImprove hold, the recheck dialog shows and the reimprove call returns at its
         * showing guard.
         */
        private void checkoutEnrollUpgrade() {
            int wakeupStatus = this.wakeupStatus;
            PreferenceUtil.NotifierControlPreference enrollNotifierControl =
                    PreferenceUtil.getNotifierControlPreference(settings.getString("keyphrase", "null"));

            String keyPhrase = settings.getString("keyphrase", "null");
            boolean isOver = EnrollUpgradeManager.getInstance().isIdle();
            boolean isFailed = EnrollUpgradeManager.getInstance().needsUpgrade(keyPhrase);
            boolean isImprove =
                    EnrollUpgradeManager.getInstance().hasStateDetailFlag(keyPhrase);
            boolean isShow = enrollNotifierControl.isPushOrPopShown();
            boolean isOpened =
                    enrollNotifierControl.isUpgradeProgressDialogOpened();
            Logger2.debug(logTag, "checkoutEnrollUpgrade: "
                    + ", isOver:" + isOver
                    + ", isFailed:" + isFailed
                    + ", isImprove:" + isImprove
                    + ", isShow:" + isShow
                    + ", isOpened:" + isOpened);


            openGuideIfNeeded(isFailed
                    && !isAlertDialogShowing()
                    && wakeupStatus < 1);
            if (isOver) {
                dismissProgressDialog();
            } else if (!isOpened) {
                enrollNotifierControl.setUpgradeProgressDialogOpened();
                showEnrollProgressDialog();
            }

            if (isShow && isFailed) {
                showRecheckModelDialog();
                enrollNotifierControl.setPushOrPopShown(false);
            }

            if (isShow && isImprove) {
                showReimproveModelDialog();
                enrollNotifierControl.setPushOrPopShown(false);
            }
        }

        /**
         * Runs 600 ms after onResume. It drives the switch through its own listener, because
         * setChecked does not fire the change listener, so programmatic toggles take the same path
         * as taps. It acts only while the switch is enabled, which needs a keyphrase reply first.
         * The extra is then reset to "null" either way, so an early run drops the request and a
         * later resume does not repeat it.
         */
        private void handlePendingAction() {
            if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
                return;
            }
            String fun = getActivity().getIntent().getStringExtra("extra_start_func");
            Logger2.info(logTag, "handlePendingAction: " + fun);
            if (TextUtils.equals("func_voice_wakeup_turn_on", fun) || TextUtils
                    .equals("func_voice_wakeup_turn_off", fun) && (wakeupStatus > 0 || TextUtils
                    .equals("func_voice_wakeup_turn_off", fun))) {
                Analytics.trackEnter(getActivity(), "query", DeviceUtil.getMarketName());
            }
            if (TextUtils.equals("func_voice_wakeup_turn_on", fun)
                    && norteTraSwitch.isEnabled()) {
                if (!norteTraSwitch.isChecked() && wakeupStatus > 0) {
                    Analytics.trackSwitch(getActivity(), "{voice_wakeup=on}", "query",
                            VendorVoiceCommand.getInstance().getManufacturer());
                }
                norteTraSwitch.setChecked(true);
                norteTraSwitch.getOnPreferenceChangeListener()
                        .onPreferenceChange(norteTraSwitch, true);
            } else if (TextUtils.equals("func_voice_wakeup_turn_off", fun)
                    && norteTraSwitch.isEnabled()) {
                if (norteTraSwitch.isChecked() && wakeupStatus > 0) {
                    Analytics.trackSwitch(getActivity(), "{voice_wakeup=off}", "query",
                            VendorVoiceCommand.getInstance().getManufacturer());
                }
                norteTraSwitch.setChecked(false);
                norteTraSwitch.getOnPreferenceChangeListener()
                        .onPreferenceChange(norteTraSwitch, false);
            } else if (fun == null) {
                Analytics.trackEnter(getActivity(), "setting_click", DeviceUtil.getMarketName());
            }

            getActivity().getIntent().putExtra("extra_start_func", "null");
            syncGroupAwakeState();
        }

        /**
         * A "sync_wakeup_push" source opens the guide dialog once and then clears fromSourceText.
         * The checkbox is re-synced from MdSpeechManager with its listener detached, so the sync
         * does not count as a user change.
         */
        private void syncGroupAwakeState() {
            if (TextUtils.equals("sync_wakeup_push", fromSourceText)) {
                if (groupAwakeDialog == null) {
                    groupAwakeDialog = new UdkGuideDialog();
                }
                groupAwakeDialog.show(getActivity(), true, () -> turnOnGroupAwake());
                fromSourceText = "";
            }
            if (!MdSpeechManager.getInstance().isHiddenSwitch()) {
                groupAwakeSwitch.setOnPreferenceChangeListener(null);
                groupAwakeSwitch.setChecked(MdSpeechManager.getInstance().getEnable());
                groupAwakeSwitch.setOnPreferenceChangeListener(onGroupAwakeChange);
            }
        }

        /**
         * Enabling is needed as well as visibility for the tip to take clicks; the listener is
         * reattached on every show.
         */
        private void showPermissionTip(Preference.OnPreferenceClickListener listener) {
            Logger2.info(logTag, "showPermissionTip");
            groupAwakePermissionTip.setVisible(true);
            groupAwakePermissionTip.setEnabled(true);
            groupAwakePermissionTip.setOnPreferenceClickListener(listener);
        }

        /**
         * Leaves progressDialog set after dismissing; showEnrollProgressDialog checks isShowing,
         * so a new dialog can still be created later.
         */
        private void dismissProgressDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        private void hidePermissionTip() {
            Logger2.info(logTag, "hidePermissionTip");
            groupAwakePermissionTip.setVisible(false);
            groupAwakePermissionTip.setEnabled(false);
        }

        /**
         * Looks up every preference by key and leaves the interactive ones disabled until the
         * service replies. Custom-tip categories and the trigger word are detached from the tree
         * here; radio choices and keyphrase replies add them back. Missing keys make
         * findPreference return null, and most lookups here are used without a null check.
         */
        private void initPreferences() {
            settingsScreen = (PreferenceScreen) findPreference("voice_trigger_settings");

            voiceRecogCategory = (PreferenceCategory) findPreference("pref_category_voice_recog");
            norteTraSwitch =
                    (CheckBoxPreference) findPreference("pref_key_nortetra_switcher");


            groupAwakeSwitch = (CheckBoxPreference) findPreference(
                    "pref_key_group_awake");
            permissionTip = findPreference("pref_key_permission_tip");
            groupAwakeTip = findPreference("pref_key_group_awake_tip");
            groupAwakePermissionTip = findPreference("pref_key_group_awake_permission_tip");
            groupAwakeCategory = (PreferenceCategory) findPreference("pref_category_group_awake");

            powerSavingTip = findPreference("pref_key_power_saving_mode_tip");
            if (powerSavingTip != null)
                powerSavingTip.setVisible(false);


            // In non-hidden-switch mode the branch below clears this summary again with an empty
            // string.
            if (VendorVoiceCommand.getInstance().getVersion(getContext()) == 0) {
                norteTraSwitch.setSummary(R.string.not_support_text);
            }

            // Without wake-up support the whole recognition category is disabled and group awake
            // is removed; later replies can still re-enable the switch itself.
            if (!PrivacyStateChecker.isSystemUser()) {
                norteTraSwitch.setSummary(R.string.wake_not_opened);
                norteTraSwitch.setChecked(false);
                voiceRecogCategory.setEnabled(false);
                settingsScreen.removePreference(groupAwakeCategory);
            }
            // Hidden-switch mode has no group-awake checkbox, only the tip, and the tip is kept
            // only when MdSpeechManager supports the feature.
            if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                if (groupAwakeCategory != null) {
                    settingsScreen.removePreference(groupAwakeCategory);
                }
                if (MdSpeechManager.getInstance().isSupport()) {
                    groupAwakeTip.setOnPreferenceClickListener(onGroupAwakeClick);
                } else {
                    settingsScreen.removePreference(groupAwakeTip);
                }
            } else {
                norteTraSwitch.setSummary("");
                if (MdSpeechManager.getInstance().isSupport()) {
                    groupAwakeSwitch.setChecked(MdSpeechManager.getInstance().getEnable());
                    groupAwakeSwitch.setOnPreferenceChangeListener(onGroupAwakeChange);
                    groupAwakeTip.setOnPreferenceClickListener(onGroupAwakeClick);
                } else {
                    settingsScreen.removePreference(groupAwakeCategory);
                    settingsScreen.removePreference(groupAwakeTip);
                }
            }
            // Disabled until a keyphrase reply enables it through ReplyHandler.
            norteTraSwitch.setEnabled(false);
            norteTraSwitch.setOnPreferenceChangeListener(onSwitchChange);
            if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                groupAwakePermissionTipControl();
            } else {
                updateGroupAwakeSwitch(false);
            }

            retrainingPref = findPreference("pref_key_retraining");
            retrainingPref.setEnabled(false);
            retrainingPref.setOnPreferenceClickListener(onPrefClick);

            retrainingNoUdkPref = findPreference("pref_key_retraining_NoUDK");
            retrainingNoUdkPref.setEnabled(false);
            retrainingNoUdkPref.setOnPreferenceClickListener(onPrefClick);
            retrainingNoUdkPref.setVisible(false);

            retrainingUdkCategory = (PreferenceCategory) findPreference("pref_category_retraining_UDK");

            radioChoosePref = findPreference("pref_key_radio_choose");
            triggerWordPref = (TextPreference) findPreference("pref_key_trigger_word");
            triggerWordPref.setOnPreferenceClickListener(onPrefClick);
            retrainingUdkCategory.removePreference(triggerWordPref);

            customTipCategory = (PreferenceCategory) findPreference("pref_category_custom_tip");
            customTipSuperCategory = (PreferenceCategory) findPreference("pref_category_custom_tip_super");
            // Detached here; the setVisible(false) calls below still apply to these objects and
            // take effect once they are added back.
            settingsScreen.removePreference(customTipCategory);
            settingsScreen.removePreference(customTipSuperCategory);

            if (!DeviceUtil.isUdkSupported() || !PreferenceUtil.isNorteTraEnabled(AppEnvironment.getContext())) {
                customTipCategory.setVisible(false);
                customTipSuperCategory.setVisible(false);
                radioChoosePref.setVisible(false);
                retrainingUdkCategory.setVisible(false);
            }
            //powerSavingTip
            if (!PreferenceUtil.isNorteTraEnabled(AppEnvironment.getContext())
                    && PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(), "pref_key_power_save_mode", false))
                powerSavingTip.setVisible(true);

            // Routes through onPermissionTipLayoutClick, which picks the settings location from
            // the layout onResume assigned.
            permissionTip.setOnPreferenceClickListener(preference -> onPermissionTipLayoutClick(preference));
            powerSavingTip.setOnPreferenceClickListener(preference -> onPowerSavingTipClick(preference));

            // Without record permission the switch is unchecked and a disable request is queued.
            // The request is dropped if the service has not connected yet when SessionHandler runs
            // it.
            if (PrivacyStateChecker.isRecordingAllowedNotIncognito(AppEnvironment.getContext())) {
                permissionTip.setVisible(false);
            } else {
                permissionTip.setVisible(true);
                norteTraSwitch.setEnabled(false);
                if (!PrivacyStateChecker.hasRecordPermissions(AppEnvironment.getContext())) {
                    Logger2.warn(logTag, "no RecordPermission");
                    norteTraSwitch.setChecked(false);
                    sessionHandler.removeMessages(1000);
                    sessionHandler.sendMessage(
                            Message.obtain(sessionHandler, 1000, 0, 0, null));
                }
            }
        }

        public static WordSettingFragment newInstance() {
            return new WordSettingFragment();
        }

        private boolean isAlertDialogShowing() {
            return alertDialog != null && alertDialog.isShowing();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                fromSourceText = arguments.getString("from");
            }
        }

        /**
         * The reply messenger is built before binding, so replyTo is ready by the time the
         * connection sends message 1. Binding happens only on supported devices, which leaves
         * every control disabled elsewhere.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            replyHandler = new ReplyHandler(this);
            replyMessenger = new Messenger(replyHandler);
            if (PrivacyStateChecker.isSystemUser()) {
                bindVoiceService();
            }
            addPreferencesFromResource(2132082697);
            initPreferences();
            EnrollUpgradeManager.getInstance().addListener(voiceListener);
        }

        /**
         * The listener is removed first so no upgrade callback posts work during teardown. Both
         * handlers are cleared, and the reply handler's weak reference is dropped so late service
         * replies are ignored.
         */
        @Override
        public void onDestroy() {
            EnrollUpgradeManager.getInstance().removeListener(voiceListener);
            replyHandler.removeCallbacksAndMessages(null);
            sessionHandler.removeCallbacksAndMessages(null);
            ReplyHandler.release(replyHandler);
            groupAwakeDialog = null;
            unbindVoiceService();
            super.onDestroy();
        }

        /**
         * Clearing replyHandler drops the pending handlePendingAction, posted queries and any
         * service replies still queued while paused. SessionHandler is not cleared, so a queued
         * enable request is still sent.
         */
        @Override
        public void onPause() {
            replyHandler.removeCallbacksAndMessages(null);
            super.onPause();
        }

        /**
         * Each resume re-queries the service and schedules handlePendingAction after 600 ms. The
         * tip layout depends on what is missing: no permission at all, missing accessibility, or
         * something else. onPermissionTipLayoutClick maps these to settings locations 1, 2 and 0.
         * Missing record permission unchecks the switch and sends a disable request after 100 ms.
         */
        @Override
        public void onResume() {
            Logger2.info(logTag, "onResume");
            super.onResume();
            queryServiceState();
            replyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlePendingAction();
                }
            }, 600);
            groupAwakePermissionTipControl();
            if (PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
                permissionTip.setVisible(false);
            } else {
                permissionTip.setVisible(true);
                if (!PrivacyStateChecker.hasVoiceAssistRecordPermission(getActivity())) {
                    permissionTip.setLayoutResource(R.layout.recordthing);
                } else if (PrivacyStateChecker.isIncognitoModeOn(AppEnvironment.getContext())) {
                    permissionTip.setLayoutResource(R.layout.recordthing_simplest);
                } else {
                    permissionTip.setLayoutResource(R.layout.voice_tips_summary);
                }
                if (!PrivacyStateChecker.hasRecordPermissions(AppEnvironment.getContext())) {
                    norteTraSwitch.setChecked(false);
                    sessionHandler.removeMessages(1000);
                    sessionHandler.sendMessageDelayed(
                            Message.obtain(sessionHandler, 1000, 0, 0, null), 100);
                }
                norteTraSwitch.setEnabled(false);
            }
            updatePowerSavingModeTip();
        }

        /**
         * RadioChooseView is a row created by the RecyclerView adapter, so it can only be found
         * after layout. The listener scans the attached children on each layout pass, stops once
         * the view is stored, and wires the radio and UDK callbacks. A row not yet laid out is
         * found on a later pass.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                return;
            }
            recyclerView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (null != radioChooseView) {
                        return;
                    }
                    for (int nIndex = 0; nIndex < recyclerView.getChildCount(); nIndex++) {
                        View childView = recyclerView.getChildAt(nIndex);
                        if (childView instanceof RadioChooseView) {
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            radioChooseView = (RadioChooseView) childView;
                            radioChooseView.setRadioBtnClickListener(isDevSpeech -> b(isDevSpeech));
                            radioChooseView.setUDKListener(onSwitchCallback);
                            Logger2.debug(logTag, "find choose view");
                            break;
                        }
                    }
                }

                // Choosing dev speech shows the custom tip category that matches newLayoutEnabled;
                // any other choice detaches both.
                private void b(boolean isDevSpeech) {
                    if (isDevSpeech) {
                        if (newLayoutEnabled) {
                            settingsScreen.addPreference(customTipSuperCategory);
                            settingsScreen.removePreference(customTipCategory);
                        } else {
                            settingsScreen.addPreference(customTipCategory);
                            settingsScreen.removePreference(customTipSuperCategory);
                        }
                    } else {
                        settingsScreen.removePreference(customTipCategory);
                        settingsScreen.removePreference(customTipSuperCategory);
                    }
                }
            });
        }

        /**
         * Without the required permissions the tip is always hidden. In hidden-switch mode it
         * shows when Bluetooth permission or power is missing while wake-up is on. Otherwise it
         * needs an enabled switch, an enabled manager and the clicked flag unset, plus missing
         * permission or Bluetooth off with the box checked. Example: switch enabled, manager on,
         * flag unset, permission granted, Bluetooth off, box checked, so the tip shows.
         */
        public void groupAwakePermissionTipControl() {
            if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(getActivity())) {
                hidePermissionTip();
                return;
            }
            boolean permissionGrant = PrivacyStateChecker.hasBluetoothPermissions(AppEnvironment.getContext());
            boolean isBtOpen = PrivacyStateChecker.isBluetoothEnabled();
            boolean isNorteTraEnabled = PreferenceUtil.isNorteTraEnabled(getContext());
            Logger2.info(logTag, "groupAwakePermissionTipControl: "
                    + "permissionGrant:" + permissionGrant
                    + " isBtOpen:" + isBtOpen
            );
            if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                if ((!permissionGrant || !isBtOpen) && isNorteTraEnabled) {
                    showPermissionTip(onPermissionTipClick);
                } else {
                    hidePermissionTip();
                }
                return;
            }

            boolean isGroupEnable = groupAwakeSwitch.isEnabled() && MdSpeechManager.getInstance().getEnable();
            // When this flag is true the tip stays hidden whatever the Bluetooth state.
            boolean isHasClicked = PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(), "pref_key_group_awake_remove_permission_tip_new", false);
            if (!isGroupEnable || isHasClicked) {
                hidePermissionTip();
            } else if (!permissionGrant || (!isBtOpen && groupAwakeSwitch.isChecked())) {
                showPermissionTip(onPermissionTipClick);
            } else {
                hidePermissionTip();
            }
        }

        /**
         * Static with a weak reference so queued service replies do not keep a destroyed fragment
         * alive. Each message first resolves the fragment and is ignored once it has been
         * collected or released.
         */
        static class ReplyHandler extends Handler {

            WeakReference fragmentRef;

            private ReplyHandler(WordSettingFragment fragment) {
                this.fragmentRef = new WeakReference(fragment);
            }

            /**
             * After release every queued and future message finds a null reference and is ignored.
             */
            static void release(ReplyHandler handler) {
                handler.clearAndDetach();
            }

            private void clearAndDetach() {
                removeCallbacksAndMessages(null);
                this.fragmentRef.clear();
            }

            /**
             * Used for an empty keyphrase. The checkbox takes the old status before it is forced
             * to 0, so the next switch tap starts training. An empty keyphrase also fails the XATX
             * and UDK check in handleMessage, so an app reset follows right after.
             */
            private void resetWakeupState(WordSettingFragment fragment) {
                RadioChooseView radioChooseView = fragment.radioChooseView;
                fragment.norteTraSwitch.setChecked(fragment.wakeupStatus == 2);
                fragment.norteTraSwitch.setEnabled(true);
                if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                    fragment.groupAwakePermissionTipControl();
                } else {
                    fragment.updateGroupAwakeSwitch(fragment.wakeupStatus == 2);
                }
                fragment.wakeupStatus = 0;
                if (null != radioChooseView) {
                    radioChooseView.setUDK(false);
                    radioChooseView.disableRadio();
                }
                fragment.radioChoosePref.setEnabled(false);
                fragment.radioChoosePref.setVisible(false);
                fragment.retrainingUdkCategory.removePreference(fragment.triggerWordPref);
                updateRetrainingVisibility(fragment, false);

            }

            /**
             * UDK chosen on the radio shows the custom tip and removes group awake. Otherwise
             * group awake is restored where supported. oldWakeupStatus is the status before this
             * reply; anything but 2 hides the radio, retraining and trigger word. Missing
             * permissions hide and disable all of these at the end. The enroll-upgrade check
             * always runs last.
             */
            private void handleKeyPhraseEnd(WordSettingFragment fragment, int oldWakeupStatus) {
                Logger2.warn(logTag, "handKeyPhraseEnd");
                RadioChooseView radioChooseView = fragment.radioChooseView;

                if (null != radioChooseView && radioChooseView.isUDK()) {
                    if (newLayoutEnabled) {
                        fragment.settingsScreen.addPreference(fragment.customTipSuperCategory);
                        fragment.settingsScreen.removePreference(fragment.customTipCategory);
                    } else {
                        fragment.settingsScreen.addPreference(fragment.customTipCategory);
                        fragment.settingsScreen.removePreference(fragment.customTipSuperCategory);
                    }
                    if (!MdSpeechManager.getInstance().isHiddenSwitch()) {
                        fragment.settingsScreen.removePreference(fragment.groupAwakeCategory);
                    }
                    fragment.settingsScreen.removePreference(fragment.groupAwakeTip);
                    Logger2.info(logTag, "choose udk: " + radioChooseView.isUDK());
                } else {
                    fragment.settingsScreen.removePreference(fragment.customTipCategory);
                    fragment.settingsScreen.removePreference(fragment.customTipSuperCategory);
                    if (MdSpeechManager.getInstance().isSupport()) {
                        if (!MdSpeechManager.getInstance().isHiddenSwitch()) {
                            fragment.settingsScreen.addPreference(fragment.groupAwakeCategory);
                        }
                        fragment.settingsScreen.addPreference(fragment.groupAwakeTip);
                    }
                    Logger2.info(logTag, "choose udk:: false");
                }

                Logger2.info(logTag, "msg_get_keyphrase end mWakeupStatus: " + fragment.wakeupStatus);
                if (oldWakeupStatus != 2) {
                    fragment.norteTraSwitch.setEnabled(true);
                    fragment.radioChoosePref.setEnabled(false);
                    fragment.radioChoosePref.setVisible(false);
                    updateRetrainingVisibility(fragment, false);
                    fragment.triggerWordPref.setEnabled(false);
                    fragment.triggerWordPref.setVisible(false);
                } else if (null != radioChooseView && radioChooseView.isUDK()) {
                    if (newLayoutEnabled) {
                        fragment.customTipSuperCategory.setVisible(true);
                    } else {
                        fragment.customTipCategory.setVisible(true);
                    }
                }
                if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(fragment.getActivity())) {
                    fragment.norteTraSwitch.setEnabled(false);
                    fragment.radioChoosePref.setEnabled(false);
                    fragment.radioChoosePref.setVisible(false);
                    fragment.retrainingPref.setEnabled(false);
                    fragment.retrainingPref.setVisible(false);
                    fragment.retrainingNoUdkPref.setEnabled(false);
                    fragment.triggerWordPref.setEnabled(false);
                    fragment.triggerWordPref.setVisible(false);
                }
                fragment.checkoutEnrollUpgrade();
            }

            /**
             * The switch state comes from status 2, and the radio is set to UDK and enabled. The
             * trigger word is reattached and filled with the stored UDK word. Retraining is
             * enabled only when the bundle says a UDK model exists.
             */
            private void applyUdkKeyphrase(WordSettingFragment fragment, Bundle args) {
                RadioChooseView radioChooseView = fragment.radioChooseView;
                fragment.norteTraSwitch.setChecked(fragment.wakeupStatus == 2);
                fragment.norteTraSwitch.setEnabled(true);
                if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                    fragment.groupAwakePermissionTipControl();
                } else {
                    fragment.updateGroupAwakeSwitch(fragment.wakeupStatus == 2);
                }
                if (null != radioChooseView) {
                    radioChooseView.setUDK(true);
                    radioChooseView.enableRadio();
                }
                fragment.radioChoosePref.setEnabled(true);
                fragment.radioChoosePref.setVisible(DeviceUtil.isUdkSupported());
                fragment.retrainingUdkCategory.addPreference(fragment.triggerWordPref);
                fragment.retrainingUdkCategory.setVisible(DeviceUtil.isUdkSupported());
                fragment.triggerWordPref.setText(PreferenceUtil.getUdkKeyphrase(fragment.getActivity()));
                fragment.triggerWordPref.setEnabled(true);
                fragment.triggerWordPref.setVisible(true);
                updateRetrainingVisibility(fragment, args.getBoolean("UDK", false));
            }

            /**
             * The no-UDK retraining row is shown only when status is 2. The trigger word is
             * detached, since it only applies to UDK. Retraining is enabled from the bundle's XATX
             * model flag.
             */
            private void applyXatxKeyphrase(WordSettingFragment fragment, Bundle args) {
                RadioChooseView radioChooseView = fragment.radioChooseView;

                if (fragment.wakeupStatus == 2) {
                    fragment.retrainingNoUdkPref.setVisible(true);
                } else {
                    fragment.retrainingNoUdkPref.setVisible(false);
                }
                fragment.norteTraSwitch.setChecked(fragment.wakeupStatus == 2);
                fragment.norteTraSwitch.setEnabled(true);
                if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                    fragment.groupAwakePermissionTipControl();
                } else {
                    fragment.updateGroupAwakeSwitch(fragment.wakeupStatus == 2);
                }
                if (null != radioChooseView) {
                    radioChooseView.setUDK(false);
                    radioChooseView.enableRadio();
                }
                fragment.radioChoosePref.setEnabled(true);
                fragment.radioChoosePref.setVisible(DeviceUtil.isUdkSupported());
                fragment.retrainingUdkCategory.setVisible(DeviceUtil.isUdkSupported());
                fragment.retrainingUdkCategory.removePreference(fragment.triggerWordPref);
                updateRetrainingVisibility(fragment, args.getBoolean("XATX", false));
            }

            /**
             * Without UDK support only the no-UDK row's enabled state changes, and its visibility
             * is left to the caller. With support, the main retraining row follows the flag and
             * the no-UDK row is always hidden.
             */
            private void updateRetrainingVisibility(WordSettingFragment fragment, boolean enable) {
                if (!DeviceUtil.isUdkSupported()) {
                    fragment.retrainingNoUdkPref.setEnabled(enable);
                } else {
                    fragment.retrainingPref.setEnabled(enable);
                    fragment.retrainingPref.setVisible(enable);
                    fragment.retrainingNoUdkPref.setVisible(false);
                }
            }

            /**
             * Codes 4 and 9 only log. Code 2 starts the three queries, code 6 stores the status,
             * and code 1002 applies the keyphrase bundle. Code 1002 keeps its own Bundle copy
             * instead of holding msg.obj after the message is handled.
             */
            @Override
            public void handleMessage(Message msg) {
                WordSettingFragment fragment = (WordSettingFragment) this.fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                switch (msg.what) {
                    case 4:
                        Logger2.warn(logTag, "unregistered");
                        return;
                    case 2:
                        Logger2.warn(logTag, "registered");
                        fragment.sendToService(5, 0, 0, null);
                        fragment.sendToService(8, 0, 0, null);
                        fragment.sendToService(1001, 0, 0, null);
                        return;
                    case 6:
                        Logger2.warn(logTag, "msg_get_status_reply : " + msg.arg1);
                        fragment.wakeupStatus = msg.arg1;
                        return;
                    case 1002:
                        Bundle data = (Bundle) msg.obj;
                        fragment.settings = new Bundle(data);
                        String keyPhrase = data.getString("keyphrase", "null");
                        Logger2.info(logTag, "msg_get_keyphrase: " + keyPhrase);
                        int oldWakeupStatus = fragment.wakeupStatus;
                        // A keyphrase that is empty, the "null" default or any other value than
                        // XATX or UDK stops all wake-up tasks and resets voice trigger, then
                        // returns without touching the UI further.
                        if (TextUtils.isEmpty(keyPhrase)) {
                            resetWakeupState(fragment);
                        }
                        if (!TextUtils.equals(keyPhrase, "XATX")
                                && !TextUtils.equals(keyPhrase, "UDK")) {
                            Logger2.warn(logTag, "key word error, reset app");
                            VoiceWakeupProxyMgr.getInstance().stopAllWakeupTask();
                            CommonUtil.resetNorteTra(NorteTraApplication.getAppContext());
                            return;
                        }
                        if (TextUtils.equals(keyPhrase, "XATX")) {
                            applyXatxKeyphrase(fragment, data);
                        }
                        if (TextUtils.equals(keyPhrase, "UDK")) {
                            applyUdkKeyphrase(fragment, data);
                        }
                        handleKeyPhraseEnd(fragment, oldWakeupStatus);
                        return;
                    case 9:
                        int sensitivity = msg.arg1;
                        Logger2.info(logTag, "msg_get_sensitivity_reply: " + sensitivity);
                        break;
                    default:
                }
            }
        }

        /**
         * Processes queued user requests. 1000 forwards the enable flag as message 7 to the
         * service. 1002 restarts the wrapper with the chosen engine when a model exists. Without a
         * model, it opens UDK definition or starts XATX training.
         */
        static class SessionHandler extends Handler {
            WeakReference fragmentRef;

            private SessionHandler(WordSettingFragment fragment) {
                this.fragmentRef = new WeakReference(fragment);
            }

            @Override
            public void handleMessage(Message msg) {
                WordSettingFragment fragment = (WordSettingFragment) this.fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                switch (msg.what) {
                    case 1000:
                        Logger2.warn(logTag, "MSG_ENABLE");
                        fragment.sendToService(7, msg.arg1, 0, null);
                        return;
                    case 1002:
                        Logger2.warn(logTag, "MSG_CHANGE_SESSION");
                        Bundle data = (Bundle) msg.obj;
                        boolean udk = data.getBoolean("udk");
                        boolean hasModel = data.getBoolean("hasModel");
                        // Example: udk=false with hasModel=false falls through to XATX training;
                        // udk=true with hasModel=false opens UdkDefineActivity.
                        if (hasModel) {
                            NorteTraService.sendRestartWrapperIntent(fragment.getActivity(),
                                    "XATX", (udk ? "UDK" : "XATX"));
                            return;
                        } else if (udk) {
                            Intent intent = new Intent(fragment.getContext(), UdkDefineActivity.class);
                            fragment.getActivity().startActivity(intent);
                            return;
                        } else {
                            WakeTrainingActivity.LAUNCHER.startWithFrom(fragment.getActivity(),
                                    "xiaoai_setting__voice_wakeup");
                            return;
                        }
                    default:
                }
            }
        }

        /**
         * Called from the activity's onResume. The click is posted to the view so it runs after
         * the current frame, and only when the notification flag is present and a view exists.
         */
        public void handleNewIntent(Intent intent) {
            if (intent != null
                    && intent.getBooleanExtra("FROM_GROUP_AWAKE_NOTIFICATION", false)) {
                View view = getView();
                if (view != null) {
                    view.post(() -> clickPermissionTipFromIntent(intent));
                }
            }
        }

        /**
         * Removing the extra keeps later resumes with the same intent from clicking the tip again.
         */
        private void clickPermissionTipFromIntent(Intent intent) {
            Logger2.info(logTag, "handleNewIntent click");
            onPermissionTipClick.onPreferenceClick(groupAwakePermissionTip);
            intent.removeExtra("FROM_GROUP_AWAKE_NOTIFICATION");
        }

        /**
         * Maps the layout chosen in onResume to a location code for the settings page. Returning
         * false leaves the click unconsumed.
         */
        private boolean onPermissionTipLayoutClick(Preference preference) {
            byte location;
            if (permissionTip.getLayoutResource() == R.layout.recordthing) {
                location = 1;
            } else if (permissionTip.getLayoutResource() == R.layout.recordthing_simplest) {
                location = 2;
            } else {
                location = 0;
            }
            PrivacyStateChecker.startPermissionDetail(getActivity(), location);
            return false;
        }

    }

    /**
     * Both buttons run `then`. The positive one also opens app details, and the negative one
     * dismisses first. The caller passes enableGroupAwake, so the switch turns on either way.
     */
    private void showConfirmDialog(final Runnable then) {
        AlertDialog.a builder =
                new AlertDialog.a(this);
        builder.G(R.string.voice_trigger_permission_forbidden)
                .e(false)
                .A(R.string.app_go_to_settings, (dialog, which) -> grantAndRun(then, dialog, which))
                .s(R.string.cancel, (dialog, which) -> dismissAndRun(then, dialog, which));

        builder.a().show();
    }

    private static void dismissAndRun(Runnable then, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (then != null) then.run();
    }

    /**
     * Opens the app details page and then runs the action; it does not dismiss the dialog itself.
     */
    private void grantAndRun(Runnable then, DialogInterface dialog, int which) {
        PrivacyStateChecker.startNorteTraPermissionDetail(this);
        if (then != null) then.run();
    }

    /**
     * Does nothing while the guide fragment is current.
     */
    private void enableGroupAwake() {
        if (currentFragment instanceof WordSettingFragment) {
            ((WordSettingFragment) currentFragment).turnOnGroupAwake();
        }
    }

    /**
     * Runs from a main-handler post, so the activity may be finishing by then; in that case
     * nothing is shown and guideShown stays false.
     */
    private void showGuideOnce() {
        if (guideShown) return;
        if (isFinishing() || isDestroyed()) return;

        PrivacyStateChecker.requestAudioPermissions(this);
        guideShown = true;
    }

    /**
     * Guarded because it runs 500 ms after focus changes and the activity may have gone by then.
     */
    private void refreshPowerSavingTip(WordSettingFragment fragment) {
        if (isFinishing() || isDestroyed()) return;
        fragment.updatePowerSavingModeTip();
    }

    /**
     * Also used as the log tag throughout the activity.
     */
    @Override
    protected String getFragmentTag() {
        return "UdkSettingActivity";
    }

    /**
     * Request 3 turns group awake on when the checkbox mode is active. Request 1 asks to turn
     * Bluetooth on once permission is granted but Bluetooth is still off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(getFragmentTag(), "onActivityResult : requestCode:" + requestCode
                + ", resultCode:" + resultCode);
        if ((requestCode == 3) && (currentFragment instanceof WordSettingFragment) && !MdSpeechManager.getInstance().isHiddenSwitch()) {
            ((WordSettingFragment) currentFragment).turnOnGroupAwake();
        }
        switch (requestCode) {
            case 1:
                if (PrivacyStateChecker.hasBluetoothPermissions(AppEnvironment.getContext()) && !PrivacyStateChecker.isBluetoothEnabled()) {
                    PrivacyStateChecker.requestBluetoothEnable(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The "from" extra is read before super.onCreate. currentFragment is refreshed afterwards from
     * the base class, so it points at the fragment it actually holds. Without record permission
     * all running wake-up tasks are stopped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtil.updateOrientation(this);
        Intent intent = getIntent();
        fromSource = (intent == null) ? null : intent.getStringExtra("from");
        super.onCreate(savedInstanceState);
        currentFragment = getPreferenceFragment();
        if (!PrivacyStateChecker.hasRecordPermissions(this)) {
            VoiceWakeupProxyMgr.getInstance().stopAllWakeupTask();
        }
        CommonUtil.applyActionBarStrategy(this);
    }

    /**
     * Pending guide and tip posts are removed so they never run against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        MemoryController.getInstance().requestFullTrim();
        super.onDestroy();
    }

    /**
     * setIntent makes onResume, handleNewIntent and handlePendingAction read the new extras and
     * not the original launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromSource = (intent == null) ? null : intent.getStringExtra("from");
        setIntent(intent);
    }

    /**
     * For a Bluetooth denial it returns early when a rationale would still show, or when the deny
     * flag is true; the flag is true when unset. Otherwise the denial is treated as permanent.
     * Hidden-switch mode opens app details, and other modes show the confirm dialog that enables
     * group awake. A grant or empty result asks to turn Bluetooth on if the manager needs it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.info(getFragmentTag(), "onRequestPermissionsResult : requestCode:" + requestCode
                + ", grantResults[]:" + grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
                            || PreferenceUtil.getBooleanWithDefault
                            (AppEnvironment.getContext(),
                                    "pref_key_group_awake_denynotask", true)) {
                        return;
                    }
                    if (MdSpeechManager.getInstance().isHiddenSwitch()) {
                        PrivacyStateChecker.startNorteTraPermissionDetail(this);
                    } else {
                        showConfirmDialog(new Runnable() {
                            @Override
                            public void run() {
                                enableGroupAwake();
                            }
                        });
                    }
                } else if (MdSpeechManager.getInstance().shouldOpenBT(this)) {
                    PrivacyStateChecker.requestBluetoothEnable(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The guide is posted so it shows after the resume finishes. Returning from a finished
     * recording rebuilds the fragment once and removes the extra. A guide fragment left up after
     * enrollment is also rebuilt, and createPreferenceFragment then returns WordSettingFragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.applyImmersiveStyle(getWindow(), getWindow().getDecorView(), this);
        A_2.a(this);
        mainHandler.post(() -> showGuideOnce());
        if (currentFragment instanceof WordSettingFragment) {
            ((WordSettingFragment) currentFragment).handleNewIntent(getIntent());
        }
        if (getIntent() != null && "from_recording_done_start_activity".equals(getIntent().getStringExtra("from"))) {
            Logger2.info(getFragmentTag(), "Intent() != null and enroll done");
            recreateFragment();
            getIntent().removeExtra("from");
        } else if (currentFragment instanceof UdkGuideSettingsFragment
                && PreferenceUtil.isUdkEnrolled(this)) {
            Logger2.info(getFragmentTag(), "is enrolled，But it shows an unrecorded page");
            recreateFragment();
        }
    }

    /**
     * Runs on both gaining and losing focus. The tip refresh is re-posted each time after clearing
     * the handler, so quick focus changes end in one refresh 500 ms after the last.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger2.info(getFragmentTag(), "onWindowFocusChanged : hasFocus:" + hasFocus);
        if (null == currentFragment) {
            return;
        } else if (currentFragment instanceof WordSettingFragment) {
            WordSettingFragment fragment = (WordSettingFragment) currentFragment;
            fragment.groupAwakePermissionTipControl();

            // Refresh the power-saving tip shortly after focus returns
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(() -> refreshPowerSavingTip(fragment), 500);
        }
    }

    /**
     * Shows the guide only on UDK-capable devices without enrollment; every other case gets
     * WordSettingFragment. Both branches store the result in currentFragment.
     */
    @Override
    protected PreferenceFragment createPreferenceFragment() {
        if (!PreferenceUtil.isUdkEnrolled(this) && DeviceUtil.isUdkSupported()) {
            currentFragment = UdkGuideSettingsFragment.newInstance();
            return currentFragment;
        }

        currentFragment = WordSettingFragment.newInstance();
        return currentFragment;
    }

}
