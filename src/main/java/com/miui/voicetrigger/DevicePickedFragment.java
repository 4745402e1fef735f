/*
 * Settings screen for the XATX voice wakeup command, which talks to NorteTraService through
 * Messengers. onCreate binds the service for the system user only. onServiceConnected fetches the
 * XATX wakeup binder and sends the first message, and MessengerHandler turns the replies into
 * preference states, so the switcher and retraining stay disabled until a code-6 reply arrives.
 * User actions go out through sendToTriggerService, which drops messages while no service
 * Messenger exists. The executing-device-picking checkbox is gated by a reminder dialog or a login
 * prompt, and an action named in the launching intent is replayed 600 ms after each resume.
 */
package com.miui.voicetrigger;

import android.app.Dialog;
import android.app.Fragment;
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
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.voicetrigger.aidl.IWakeupBeanAidlInterface;
import com.miui.voicetrigger.udk.ExecutingDevicePickingPreferenceHelper;
import com.miui.nortetra.utility.GuardMonitor;
import com.miui.nortetra.utility.PreventRepeatedClickHelper;
import com.miui.nortetra.utils.AccountUtils;
import com.miui.nortetra.utils.CommonUtils;
import com.miui.nortetra.utils.DebugUtil;
import com.miui.nortetra.widget.SeekBarPreference;
import com.miui.nortetra.widget.SignSeekBar;
import com.miui.nortetra.udk.DetachableClickListener;

import java.lang.ref.WeakReference;

import miui.app.AlertDialog;
import miui.preference.PreferenceFragment;

public class DevicePickedFragment extends PreferenceFragment {
    private static final String TAG = DevicePickedFragment.class.getSimpleName();
    /**
     * Built here and rebuilt in onCreate. mMsgMessenger wraps the onCreate instance, and onDestroy
     * clears it so late replies and queued runnables are dropped.
     */
    private MessengerHandler mServiceHandler = new MessengerHandler(this);
    /**
     * Throttles only the retraining preference.
     */
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();

    private CheckBoxPreference mPrfSwitcher;
    private Preference mPrfRetraining;
    private CheckBoxPreference mExecutingDevicePicking;

    /**
     * Kept so each show method can skip when its dialog is already showing, and so onDestroy can
     * dismiss it.
     */
    private Dialog mExecutingDevicePickingDialog;
    private Dialog mLoginConfirmDialog;

    private static final String KEY_RETRAINING = "pref_key_retraining";
    private static final String KEY_NORTETRA_SWITCHER = "pref_key_nortetra_switcher";

    /**
     * Read from the host activity's intent in handlePendingAction, then overwritten so the action
     * runs once.
     */
    private static final String EXTRA_START_FUNC = "extra_start_func";
    private static final String FUNC_VOICE_WAKEUP_TURN_ON = "func_voice_wakeup_turn_on";
    private static final String FUNC_VOICE_WAKEUP_TURN_OFF = "func_voice_wakeup_turn_off";

    /**
     * Stays null until onServiceConnected succeeds, after a disconnect, and for non-system users
     * who never bind; sendToTriggerService does nothing meanwhile.
     */
    private Messenger mService;
    /**
     * Set as replyTo on every outgoing message so the service's replies land in mServiceHandler.
     */
    private Messenger mMsgMessenger;
    /**
     * True only if bindService accepted the binding; it decides whether unbindService is called.
     */
    private boolean mBound;
    /**
     * Last arg1 from a code-6 reply. It starts at 0, but the switcher is disabled until that
     * reply, so a tap cannot reach the click listener before it.
     */
    private int mWakeupStatus;
    private Preference.OnPreferenceClickListener mPrfClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference == mPrfSwitcher) {
                // A nonzero status toggles the trigger with code 7, with arg1 1 for checked and 0
                // for unchecked. Status 0 opens TrainingActivity instead of sending anything.
                if (mWakeupStatus != 0) {
                    boolean on = mPrfSwitcher.isChecked();
                    Log.v(TAG, "toggle voice trigger switcher: " + on);
                    sendToTriggerService(7, on ? 1 : 0, 0, null);
                } else {
                    // Posted with zero delay so the activity starts after this click callback has
                    // returned.
                    mServiceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TrainingActivity.startActivity(getActivity());
                        }
                    }, 0);
                }
            } else if (preference == mPrfRetraining) {
                // Returning false leaves the click unhandled and skips retraining for clicks the
                // helper judges too quick.
                if (mPreventRepeatedClickHelper.isFastClick()) {
                    Log.e(TAG, "onClick: too fast ");
                    return false;
                }

                mServiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TrainingActivity.startActivity(getActivity());
                    }
                }, 0);
            }
            return true;
        }
    };
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected");
            IWakeupBeanAidlInterface iwbai = IWakeupBeanAidlInterface.Stub.asInterface(service);
            try {
                // Asks the bound service for the binder of the XATX command and wraps it. Code 1
                // is the first message sent, and the handler's code-2 case follows up with
                // requests 5 and 8.
                IBinder WakeupBeanBinder = iwbai.getWakeupBean("XATX");
                mService = new Messenger(WakeupBeanBinder);
                sendToTriggerService(1, 0, 0, null);
            } catch (RemoteException e) {
                // If getWakeupBean throws, mService stays null and later sends are dropped.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            // Later sends become no-ops; mBound is left true so onDestroy still unbinds.
            mService = null;
        }
    };
    private SeekBarPreference mPrfSeekBarPreference;

    /**
     * Turning the option on while the helper says a reminder is needed shows a dialog instead and
     * rejects the change, so the box stays unchecked until the dialog's positive button checks it.
     * Turning it off, or on with no reminder needed, is persisted at once.
     */
    private Preference.OnPreferenceChangeListener onPreferenceChangeExecutingDevicePickingListener
            = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            Boolean isChecked = (Boolean) newValue;
            if (isChecked && ExecutingDevicePickingPreferenceHelper.needRemind()) {
                // Without an account the login prompt comes first; a successful login calls this
                // listener again with true.
                if (AccountUtils.hasMiAccount()) {
                    showExecutingDevicePickingDialog();
                } else {
                    showLoginConfirmDialog();
                }
                return false;
            } else {
                ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(getActivity(), (Boolean) newValue);
                return true;
            }
        }
    };

    public static Fragment initialize() {
        return new DevicePickedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThemeRes(CommonUtils.isDarkModeSupported()
                ? miui.R.style.Theme_DayNight_NoTitle : miui.R.style.Theme_Light_NoTitle);

        // The handler and reply Messenger are created before binding, so the first outgoing
        // message already carries a replyTo.
        mServiceHandler = new MessengerHandler(this);
        mMsgMessenger = new Messenger(mServiceHandler);
        // Secondary users never bind, so no status reply arrives and the controls stay disabled.
        if (GuardMonitor.UserHandleCompat.isSystemUser()) {
            bindTriggerService();
        }

        // Both resources must define the keys that initUi and initChangeSensitivity look up;
        // otherwise findPreference returns null and the later calls fail.
        if(DebugUtil.isDebugOn(getActivity())) {
            addPreferencesFromResource(R.xml.nortetra_settings_debug);
        }else{
            addPreferencesFromResource(R.xml.nortetra_settings);
        }

        initUi();
        initChangeSensitivity();
    }

    private void initUi() {
        mPrfSwitcher = (CheckBoxPreference) findPreference(KEY_NORTETRA_SWITCHER);

        // The screen-on summary applies only when the facade reports STATE_AP_SUPPORT, which is 0.
        if (NorteTraFacade.getInstance().getNorteTraType(getActivity()) == BaseLibGlobalConstant.STATE_AP_SUPPORT) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_summary_screen_on);
        }
        // Checked after the support test so the secondary-user summary overrides it.
        if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_second_user_prompt);
            mPrfSwitcher.setChecked(false);
        }
        // Both start disabled; MessengerHandler's code-6 case enables them.
        mPrfSwitcher.setEnabled(false);
        mPrfSwitcher.setOnPreferenceClickListener(mPrfClickListener);

        mPrfRetraining = findPreference(KEY_RETRAINING);
        mPrfRetraining.setEnabled(false);
        mPrfRetraining.setOnPreferenceClickListener(mPrfClickListener);

        mExecutingDevicePicking = (CheckBoxPreference) findPreference("pref_key_executing_device_picking");
        mExecutingDevicePicking.setOnPreferenceChangeListener(onPreferenceChangeExecutingDevicePickingListener);
        // The initial checked state comes from the helper's stored value.
        restoreSavedState(mExecutingDevicePicking);
    }

    private void initChangeSensitivity() {
        PreferenceScreen root_screen = (PreferenceScreen) findPreference("voice_trigger_settings");
        PreferenceCategory sensitivitySettingsCategory = (PreferenceCategory) findPreference("sensitivity_change_layout_category");
        // If XATX has no sensitivity support, the whole category is removed and
        // mPrfSeekBarPreference stays null, which turns the seek-bar helpers below into no-ops.
        if (!NorteTraFacade.getInstance().checkSensitivitySupport(CommandSettings.CommandDict.XATX)) {
            root_screen.removePreference(sensitivitySettingsCategory);
        } else {
            mPrfSeekBarPreference = (SeekBarPreference) findPreference("sensitivity_change_layout");
            // Progress runs from 0 to 100. When the user lets go at, say, 65, the bar is set to 65
            // and code 10 goes out with arg1 65.
            mPrfSeekBarPreference.setMax(100);
            mPrfSeekBarPreference.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressFinally(SeekBar seekBar, int progress, boolean fromUser) {
                    updateSeekBarPreference(progress);
                    sendToTriggerService(10, progress, 0, null);
                }
            });

            // Secondary users see the bar but cannot move it.
            if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
                setSeekBarPreferenceEnable(false);
            }
        }
    }

    private void setSeekBarPreferenceEnable(boolean enable) {
        if (null != mPrfSeekBarPreference) {
            mPrfSeekBarPreference.setEnabled(enable);
        }
    }

    private void updateSeekBarPreference(int sensitivityValue) {
        if (null != mPrfSeekBarPreference) {
            mPrfSeekBarPreference.setProgress(sensitivityValue);
        }
    }

    /**
     * Called from onDestroy so the seek bar no longer holds a listener that refers back to this
     * fragment.
     */
    private void destroySeekBarPreference() {
        if (null != mPrfSeekBarPreference) {
            mPrfSeekBarPreference.setOnProgressChangedListener(null);
        }
        mPrfSeekBarPreference = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests status with code 5 on every resume. If the service is not connected yet this
        // message is dropped, and the code-2 follow-up asks instead.
        sendToTriggerService(5, 0, 0, null);

        Handler handler = mServiceHandler;
        // Runs after a 600 ms delay, which gives a status reply time to enable the switcher;
        // onDestroy's clear removes it if the fragment is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlePendingAction();
            }
        }, 600);

    }

    /**
     * Turn-on needs only an enabled switcher, while turn-off also needs status 2. Example: a
     * turn-on extra with status 1 checks the box, and the listener sends code 7 with arg1 1; with
     * status 0 it opens training instead.
     */
    private void handlePendingAction() {
        String func = getActivity().getIntent().getStringExtra(EXTRA_START_FUNC);
        if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_ON, func)
                && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(true);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        } else if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_OFF, func)
                && mWakeupStatus == 2
                && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(false);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        }
        // The literal "null" matches neither action, so later resumes do nothing.
        getActivity().getIntent().putExtra(EXTRA_START_FUNC, "null");
    }

    /**
     * Dialogs are dismissed and the handler cleared before unbinding, so no reply or queued
     * runnable reaches the fragment after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        destroySeekBarPreference();
        if (mExecutingDevicePickingDialog != null) {
            mExecutingDevicePickingDialog.dismiss();
        }
        if (mLoginConfirmDialog != null) {
            mLoginConfirmDialog.dismiss();
        }
        mServiceHandler.clear();
        unbindTriggerService();
        super.onDestroy();
    }

    private void bindTriggerService() {
        if (null == mService) {
            // The service is started as well as bound, so it keeps running after unbind. The
            // command id extra is added after startService, so it travels only with the bind
            // request.
            Intent intent = new Intent(getActivity(), NorteTraService.class);
            getActivity().startService(intent);
            intent.putExtra(CommandSettings.KEY_COMMAND_ID, CommandSettings.CommandDict.XATX);
            mBound = getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindTriggerService() {
        if (mBound) {
            getActivity().unbindService(mConnection);
            mBound = false;
        }
        // Cleared even when not bound, so later sends stop.
        mService = null;
    }

    private void sendToTriggerService(int what, int arg1, int arg2, Object obj) {
        if (null == mService) {
            return;
        }
        // Every caller passes null for obj; arg1 carries the payload, such as the switch state or
        // the sensitivity.
        Message msg = Message.obtain(null, what, arg1, arg2, obj);
        msg.replyTo = mMsgMessenger;
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    public void restoreSavedState(final CheckBoxPreference preference) {
        preference.setChecked(ExecutingDevicePickingPreferenceHelper.isExecutingDevicePicking(preference.getContext()));
    }

    /**
     * On success the change listener is re-run with true, so the reminder and account checks run
     * again rather than the box being checked directly.
     */
    private void startMiLoginActivity() {
        AccountUtils.startMiLoginActivity(getActivity(), "ai-service",
                new AccountUtils.MiLoginCallback() {

                    @Override
                    public void onMiLogin(boolean isSuccess, long userId) {
                        if (isSuccess) {
                            mExecutingDevicePicking.getOnPreferenceChangeListener().onPreferenceChange(mExecutingDevicePicking, true);
                        }
                    }
                });
    }

    private void showExecutingDevicePickingDialog() {
        // A second request while the dialog is up is ignored.
        if (mExecutingDevicePickingDialog != null && mExecutingDevicePickingDialog.isShowing()) {
            return;
        }
        // listener will be cleared when dialog dismiss
        final DetachableClickListener positiveClickListener = DetachableClickListener
                .wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Ticking the dialog's check box calls setNotRemind before the option is
                        // turned on.
                        if (((AlertDialog) dialog).isChecked()) {
                            ExecutingDevicePickingPreferenceHelper.setNotRemind();
                        }
                        mExecutingDevicePicking.setChecked(true);
                        ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(getActivity(), true);
                    }
                });
        final DetachableClickListener negativeClickListener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mExecutingDevicePicking.setChecked(false);
                ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(getActivity(), false);
                dialog.dismiss();
            }
        });

        AlertDialog.Builder builder = (new AlertDialog.Builder(getActivity()));
        builder.setTitle(R.string.executing_device_picking)
                .setMessage(R.string.executing_device_picking_msg)
                .setCheckBox(false, getString(R.string.not_remind))
                .setPositiveButton(R.string.executing_device_agree,
                        positiveClickListener)
                .setNegativeButton(R.string.executing_device_cancel,
                        negativeClickListener);

        AlertDialog dialog = builder.create();
        mExecutingDevicePickingDialog = dialog;
        dialog.show();

        // Makes links in the message text clickable.
        final TextView messageText = dialog.getMessageView();
        if (messageText != null) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }

    /**
     * This prompt is shown when the option is turned on without an account and is not cancelable,
     * so only its buttons close it. The positive button starts login, and a successful login
     * re-enters the change listener.
     */
    private void showLoginConfirmDialog() {
        if (mLoginConfirmDialog != null && mLoginConfirmDialog.isShowing()) {
            return;
        }

        final DetachableClickListener positiveClickListener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                startMiLoginActivity();
            }
        });
        final DetachableClickListener negativeClickListener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog.Builder builder = (new AlertDialog.Builder(getActivity()));
        builder.setMessage(R.string.executing_device_login_confirm)
                .setPositiveButton(R.string.executing_device_confirm, positiveClickListener)
                .setCancelable(false)
                .setNegativeButton(R.string.executing_device_cancel, negativeClickListener);

        AlertDialog dialog = builder.create();
        mLoginConfirmDialog = dialog;
        dialog.show();

        final TextView messageText = dialog.getMessageView();
        if (messageText != null) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep the fragment
     * alive. clear() removes every queued message and runnable and empties the reference, so later
     * replies are logged and dropped.
     */
    static class MessengerHandler extends Handler {
        WeakReference<DevicePickedFragment> weakReference;

        private MessengerHandler(DevicePickedFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        private void clear() {
            removeCallbacksAndMessages(null);
            weakReference.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                Log.e(TAG, "weakReference.get() == null");
                return;
            }
            DevicePickedFragment fragment = weakReference.get();
            // Codes 2, 4, 6 and 9 are handled; any other code is ignored.
            switch (msg.what) {
                case 2:
                    Log.e(TAG, "registered");
                    // Requests codes 5 and 8; the log labels in cases 6 and 9 name the status and
                    // sensitivity replies.
                    fragment.sendToTriggerService(5, 0, 0, null);
                    fragment.sendToTriggerService(8, 0, 0, null);
                    break;
                case 4:
                    Log.e(TAG, "unregistered");
                    break;
                case 6:
                    Log.e(TAG, "msg_get_status_reply : " + msg.arg1);
                    // Example: status 2 checks the switcher and enables the seek bar, device
                    // picking and retraining. Status 1 unchecks it and disables those three while
                    // the switcher stays enabled. Status 0 does the same, and a later tap opens
                    // training. Any other value keeps the current check state, and the dependants
                    // follow it.
                    fragment.mWakeupStatus = msg.arg1;
                    fragment.mPrfSwitcher.setEnabled(true);
                    fragment.mPrfRetraining.setEnabled(true);
                    if (fragment.mWakeupStatus == 0) {
                        fragment.mPrfSwitcher.setChecked(false);
                        fragment.mPrfRetraining.setEnabled(false);
                    } else if (fragment.mWakeupStatus == 2) {
                        fragment.mPrfSwitcher.setChecked(true);
                    } else if (fragment.mWakeupStatus == 1) {
                        fragment.mPrfSwitcher.setChecked(false);
                    }
                    fragment.setSeekBarPreferenceEnable(fragment.mPrfSwitcher.isChecked());
                    fragment.mExecutingDevicePicking.setEnabled(fragment.mPrfSwitcher.isChecked());
                    fragment.mPrfRetraining.setEnabled( fragment.mPrfSwitcher.isChecked());
                    break;
                case 9:
                    int value = msg.arg1;
                    Log.i(TAG, "msg_get_sensitivity_reply: " + value);
                    // Does nothing when the sensitivity category was removed.
                    fragment.updateSeekBarPreference(value);
                    break;
            }
        }
    }
}
