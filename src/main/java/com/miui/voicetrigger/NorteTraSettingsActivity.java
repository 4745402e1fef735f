/*
 * Shows and drives the voice-wakeup settings screen, talking to NorteTraService through Messenger
 * messages keyed by integer codes. A bind for the system user yields an AIDL interface; its
 * getWakeupBean("XATX") binder becomes the Messenger mService, and each message carries
 * mMsgMessenger as replyTo so replies reach MessengerHandler. The switch and retraining entries
 * start disabled and are enabled only when a status reply (code 6) arrives, which also sets
 * mWakeupStatus for later clicks and for intent-driven pending actions run shortly after onResume.
 * A separate executing-device-picking checkbox is saved through
 * ExecutingDevicePickingPreferenceHelper, with reminder and login dialogs in the way when it is
 * turned on.
 */
package com.miui.voicetrigger;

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
import com.miui.nortetra.utils.DebugUtil;
import com.miui.nortetra.utils.PermUtils;
import com.miui.nortetra.widget.SeekBarPreference;
import com.miui.nortetra.widget.SignSeekBar;
import com.miui.nortetra.udk.DetachableClickListener;

import java.lang.ref.WeakReference;

import miui.app.AlertDialog;
import miui.preference.PreferenceActivity;

/**
 * Main settings page which set some configurations of voice trigger
 */

public class NorteTraSettingsActivity extends PreferenceActivity {
    private static final String TAG = "Settings:Activity";
    private static final String KEY_NORTETRA_SWITCHER = "pref_key_nortetra_switcher";
    private static final String KEY_RETRAINING = "pref_key_retraining";
    private CheckBoxPreference mPrfSwitcher;
    private Preference mPrfRetraining;
    private CheckBoxPreference mExecutingDevicePicking;
    private Dialog mExecutingDevicePickingDialog;
    private Dialog mLoginConfirmDialog;
    /**
     * Last status from a code 6 reply: 0 unchecks the switch, so a switch click opens training
     * instead of toggling; 1 unchecks it; 2 checks it.
     */
    private int mWakeupStatus;
    /**
     * Holds the activity only through a weak reference, so replies queued after destruction do not
     * keep it alive and are dropped once clear() runs.
     */
    private MessengerHandler mServiceHandler = new MessengerHandler(this);
    private Messenger mService;
    private boolean mBound;
    /**
     * Passed as replyTo on every outgoing message, so the service's answers arrive in
     * mServiceHandler.
     */
    private Messenger mMsgMessenger;
    private SeekBarPreference mPrfSeekBarPreference;
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();

    private static final String EXTRA_START_FUNC = "extra_start_func";
    private static final String FUNC_VOICE_WAKEUP_TURN_ON = "func_voice_wakeup_turn_on";
    private static final String FUNC_VOICE_WAKEUP_TURN_OFF = "func_voice_wakeup_turn_off";

    public static void startActivity(Context context){
        Intent intent = new Intent(context,NorteTraSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermUtils.checkAndRequestPermissions(this);
        setContentView(R.layout.activity_voice_trigger_settings);

        mServiceHandler = new MessengerHandler(this);
        mMsgMessenger = new Messenger(mServiceHandler);
        // Other users never bind, so mService stays null, every sendToTriggerService call returns
        // early and the controls remain disabled.
        if (GuardMonitor.UserHandleCompat.isSystemUser()) {
            bindTriggerService();
        }

        setContentView(R.layout.activity_voice_trigger_settings);
        // The debug flag picks which preference XML is loaded; initUi still expects the switcher,
        // retraining and device-picking keys to be present.
        if (DebugUtil.isDebugOn(this)) {
            addPreferencesFromResource(R.xml.nortetra_settings_debug);
        } else {
            addPreferencesFromResource(R.xml.nortetra_settings);
        }
        initUi();
        initChangeSensitivity();
    }

    private void initUi() {
        mPrfSwitcher = (CheckBoxPreference) findPreference(KEY_NORTETRA_SWITCHER);
        if (NorteTraFacade.getInstance().getNorteTraType(this) == BaseLibGlobalConstant.STATE_AP_SUPPORT) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_summary_screen_on);
        }
        // Runs after the screen-on summary check, so for a non-system user this prompt overrides
        // that summary.
        if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_second_user_prompt);
            mPrfSwitcher.setChecked(false);
        }

        // Kept disabled until a status reply from the service says whether a model exists.
        mPrfSwitcher.setEnabled(false);
        mPrfSwitcher.setOnPreferenceClickListener(mPrfClickListener);

        mPrfRetraining = findPreference(KEY_RETRAINING);
        mPrfRetraining.setEnabled(false);
        mPrfRetraining.setOnPreferenceClickListener(mPrfClickListener);

        mExecutingDevicePicking = (CheckBoxPreference) findPreference("pref_key_executing_device_picking");
        mExecutingDevicePicking.setOnPreferenceChangeListener(onPreferenceChangeExecutingDevicePickingListener);
        // Shows the persisted value before the user touches it.
        restoreSavedState(mExecutingDevicePicking);
    }

    private void initChangeSensitivity() {
        PreferenceScreen voice_trigger_settings_screen = (PreferenceScreen) findPreference("voice_trigger_settings");
        PreferenceCategory sensitivitySettingsCategory = (PreferenceCategory) findPreference("sensitivity_change_layout_category");
        // When unsupported the whole category is removed and mPrfSeekBarPreference stays null,
        // which the null checks in the seek bar helpers allow for.
        if (!NorteTraFacade.getInstance().checkSensitivitySupport("XATX")) {
            voice_trigger_settings_screen.removePreference(sensitivitySettingsCategory);
        } else {
            mPrfSeekBarPreference = (SeekBarPreference) findPreference("sensitivity_change_layout");
            // Progress therefore ranges over 0 to 100 and is sent unchanged as arg1.
            mPrfSeekBarPreference.setMax(100);
            mPrfSeekBarPreference.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressFinally(SeekBar seekBar, int progress, boolean fromUser) {
                    updateSeekBarPreference(progress);
                    // 10: send the new sensitivity to the service
                    sendToTriggerService(10, progress, 0, null);
                }
            });
            if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
                setSeekBarPreferenceEnable(false);
            }
        }
    }

    private void setSeekBarPreferenceEnable(boolean enable) {
        if(mPrfSeekBarPreference != null){
            mPrfSeekBarPreference.setEnabled(enable);
        }
    }

    private void updateSeekBarPreference(int progress) {
        if(mPrfSeekBarPreference != null){
            mPrfSeekBarPreference.setProgress(progress);
        }
    }

    private void destroySeekBarPreference() {
        if (mPrfSeekBarPreference != null) {
            mPrfSeekBarPreference.setOnProgressChangedListener(null);
        }
        mPrfSeekBarPreference = null;
    }

    private Preference.OnPreferenceClickListener mPrfClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference == mPrfSwitcher) {
                // By the time this listener runs the checkbox has already toggled, so isChecked
                // holds the state the user just chose; for example, checking it sends 7 with arg1
                // = 1.
                if (mWakeupStatus != 0) {
                    boolean isChecked = mPrfSwitcher.isChecked();
                    Log.v(TAG, "toggle voice trigger switcher: " + isChecked);
                    // 7: toggle voice trigger on or off
                    sendToTriggerService(7, isChecked ? 1 : 0, 0, null);
                }else{
                    // Posting defers the activity start until after click handling returns;
                    // onDestroy's clear() removes it if it has not run yet.
                    mServiceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TrainingActivity.startActivity(NorteTraSettingsActivity.this);
                        }
                    }, 0);
                }
            }else if (preference == mPrfRetraining) {
                // Returning false for a rapid repeat click leaves the click unhandled and starts
                // no second training screen.
                if (mPreventRepeatedClickHelper.isFastClick()) {
                    Log.e(TAG, "onClick: too fast ");
                    return false;
                } else {
                    mServiceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TrainingActivity.startActivity(NorteTraSettingsActivity.this);
                        }
                    }, 0);
                }
            }
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 5: request the current wakeup status
        sendToTriggerService(5, 0, 0, null);
        Handler handler = new Handler();
        // The 600 ms delay gives the status reply time to arrive and enable the switcher; if it
        // has not, handlePendingAction finds it disabled and does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlePendingAction();
            }
        }, 600);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume act on the new extra rather than the
        // one from the original launch.
        setIntent(intent);
    }

    private void handlePendingAction() {
        Intent intent = getIntent();
        String func = intent.getStringExtra(EXTRA_START_FUNC);
        // handle wakeUp or sleep pending action
        if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_ON, func) && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(true);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        } else if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_OFF, func) && mWakeupStatus == 2 && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(false);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        }
        // reset
        intent.putExtra(EXTRA_START_FUNC, "null");
    }

    @Override
    protected void onDestroy() {
        // Order matters: the seek bar listener is detached, queued handler work is cancelled and
        // the handler's reference dropped, and only then is the service unbound.
        destroySeekBarPreference();
        mServiceHandler.clear();
        unbindTriggerService();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, is ignored; otherwise any
        // denial closes the screen.
        if (grantResults != null && grantResults.length > 0) {
            if (!PermUtils.isGranted(grantResults, this)) {
                this.finish();
            }
        }
    }

    static class MessengerHandler extends Handler {
        WeakReference<NorteTraSettingsActivity> weakReference;

        private MessengerHandler(NorteTraSettingsActivity activity) {
            weakReference = new WeakReference<>(activity);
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
            NorteTraSettingsActivity activity = weakReference.get();
            switch (msg.what) {
                // After registration the client immediately asks for status (5) and sends code 8.
                case 2: // registered
                    Log.e(TAG, "registered");
                    activity.sendToTriggerService(5, 0, 0, null);
                    activity.sendToTriggerService(8, 0, 0, null);
                    break;
                case 4: // unregistered
                    Log.e(TAG, "unregistered");
                    break;
                case 6: // status reply
                    Log.e(TAG, "msg_get_status_reply : " + msg.arg1);
                    activity.mWakeupStatus = msg.arg1;
                    // Both entries are enabled first, then the lines below make the seek bar,
                    // device picking and retraining follow the switch; for status 1 the switch is
                    // enabled but unchecked and the other three become disabled.
                    activity.mPrfSwitcher.setEnabled(true);
                    activity.mPrfRetraining.setEnabled(true);
                    if (activity.mWakeupStatus == 0) {
                        activity.mPrfSwitcher.setChecked(false);
                        activity.mPrfRetraining.setEnabled(false);
                    } else if (activity.mWakeupStatus == 2) {
                        activity.mPrfSwitcher.setChecked(true);
                    }else if (activity.mWakeupStatus == 1) {
                        activity.mPrfSwitcher.setChecked(false);
                    }
                    activity.setSeekBarPreferenceEnable(activity.mPrfSwitcher.isChecked());
                    activity.mExecutingDevicePicking.setEnabled(activity.mPrfSwitcher.isChecked());
                    activity.mPrfRetraining.setEnabled(activity.mPrfSwitcher.isChecked());
                    break;
                case 9: // sensitivity reply
                    int value = msg.arg1;
                    Log.i(TAG, "msg_get_sensitivity_reply: " + value);
                    // arg1 is applied directly as the seek bar progress.
                    activity.updateSeekBarPreference(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected");
            IWakeupBeanAidlInterface iwbai = IWakeupBeanAidlInterface.Stub.asInterface(service);
            try {
                // A RemoteException here leaves mService null, so no registration is sent and
                // later sends are skipped.
                IBinder WakeupBeanBinder = iwbai.getWakeupBean("XATX");
                mService = new Messenger(WakeupBeanBinder);
                // 1: register this client with the service
                sendToTriggerService(1, 0, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            // Later sends become no-ops until a new connection sets mService again.
            mService = null;
        }
    };

    private void bindTriggerService() {
        // Skips binding when a Messenger is already held.
        if (mService == null) {
            Intent intent = new Intent(this, NorteTraService.class);
            // Starting the service as well as binding keeps it running after this screen unbinds.
            startService(intent);
            intent.putExtra("command_id", "XATX");
            // mBound records whether the bind succeeded, so unbindTriggerService calls
            // unbindService only when there is something to unbind.
            mBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindTriggerService() {
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        mService = null;
    }

    /**
     * Silently drops the message when not connected; a RemoteException from send is logged and the
     * message lost.
     */
    private void sendToTriggerService(int what, int arg1, int arg2, Object obj) {
        if (mService == null) {
            return;
        }
        Message msg = Message.obtain(null, what, arg1, arg2, obj);
        msg.replyTo = mMsgMessenger;
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    public void restoreSavedState(CheckBoxPreference preference) {
        preference.setChecked(ExecutingDevicePickingPreferenceHelper.isExecutingDevicePicking(preference.getContext()));
    }

    private Preference.OnPreferenceChangeListener onPreferenceChangeExecutingDevicePickingListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            boolean value = ((Boolean) newValue).booleanValue();
            // Enabling while a reminder is due shows a dialog and returns false, so the checkbox
            // stays unchanged and nothing is saved until the dialog's agree button sets both;
            // turning off is always saved at once.
            if (value && ExecutingDevicePickingPreferenceHelper.needRemind()) {
                if (AccountUtils.hasMiAccount()) {
                    showExecutingDevicePickingDialog();
                } else {
                    showLoginConfirmDialog();
                }
                return false;
            } else {
                ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(NorteTraSettingsActivity.this, (Boolean) newValue);
                return true;
            }
        }
    };

    private void startMiLoginActivity() {
        // On success the change listener is re-entered with true, so the reminder and account
        // checks run again rather than the value being saved directly.
        AccountUtils.startMiLoginActivity(this, "ai-service", new AccountUtils.MiLoginCallback() {
            @Override
            public void onMiLogin(boolean isSuccess, long userId) {
                if (isSuccess) {
                    mExecutingDevicePicking.getOnPreferenceChangeListener()
                            .onPreferenceChange(mExecutingDevicePicking, true);
                }
            }
        });
    }

    private void showExecutingDevicePickingDialog() {
        // Returns early so repeated toggles cannot stack a second copy of the dialog.
        if (mExecutingDevicePickingDialog != null && mExecutingDevicePickingDialog.isShowing()) {
            return;
        }
        DetachableClickListener positiveClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's checkbox, set up with the not-remind text, stops the
                        // reminder for later enables when checked at agreement.
                        if (((AlertDialog) dialog).isChecked()) {
                            ExecutingDevicePickingPreferenceHelper.setNotRemind();
                        }
                        mExecutingDevicePicking.setChecked(true);
                        ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(NorteTraSettingsActivity.this, true);
                    }
                });
        DetachableClickListener negativeClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mExecutingDevicePicking.setChecked(false);
                        ExecutingDevicePickingPreferenceHelper.updateExecutingDevicePicking(NorteTraSettingsActivity.this, false);
                        dialog.dismiss();
                    }
                });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.executing_device_picking)
                .setMessage(R.string.executing_device_picking_msg)
                .setCheckBox(false, getString(R.string.not_remind))
                .setPositiveButton(R.string.executing_device_agree, positiveClickListener)
                .setNegativeButton(R.string.executing_device_cancel, negativeClickListener);

        final AlertDialog dialog = builder.create();
        mExecutingDevicePickingDialog = dialog;
        dialog.show();
        TextView mContentText = dialog.getMessageView();
        if (mContentText != null) {
            // Makes links in the message text clickable.
            mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }

    private void showLoginConfirmDialog() {
        // Same guard against showing a second copy while one is visible.
        if (mLoginConfirmDialog != null && mLoginConfirmDialog.isShowing()) {
            return;
        }
        DetachableClickListener positiveClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startMiLoginActivity();
                    }
                });
        DetachableClickListener negativeClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.executing_device_login_confirm)
                .setPositiveButton(R.string.executing_device_confirm, positiveClickListener)
                .setCancelable(false)
                .setNegativeButton(R.string.executing_device_cancel, negativeClickListener);

        final AlertDialog dialog = builder.create();
        mLoginConfirmDialog = dialog;
        dialog.show();
        TextView mContentText = dialog.getMessageView();
        if (mContentText != null) {
            mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }
}
