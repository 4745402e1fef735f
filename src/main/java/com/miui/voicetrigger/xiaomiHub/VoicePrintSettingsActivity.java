/*
 * Settings screen for voice wakeup and voiceprint. It binds to the trigger service, asks it over a
 * Messenger for the wakeup status and sensitivity, and enables its preferences only once replies
 * arrive. Requests go out through sendToTriggerService with replyTo set to this activity's
 * messenger. Replies land in MessengerHandler, which updates the switches and the seek bar. Clicks
 * on the main switch, the voiceprint switch and the retraining entry each send an enable message,
 * open TrainingActivity or first show a reminder dialog. mWakeupStatus is written only by the
 * status reply and decides which branch a switch click takes, so that reply must arrive before
 * clicks behave as intended.
 */
package com.miui.voicetrigger.xiaomiHub;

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

import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.voicetrigger.BaseLibGlobalConstant;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.NorteTraService;
import com.miui.voicetrigger.aidl.IWakeupBeanAidlInterface;
import com.miui.nortetra.utility.GuardMonitor;
import com.miui.nortetra.utility.PreventRepeatedClickHelper;
import com.miui.nortetra.utility.UpgradeFailedNotifier;
import com.miui.nortetra.utils.DebugUtil;
import com.miui.nortetra.utils.PermUtils;
import com.miui.nortetra.widget.SeekBarPreference;
import com.miui.nortetra.widget.SignSeekBar;
import com.miui.nortetra.udk.DetachableClickListener;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;
import com.miui.nortetra.xiaomiHub.XiaoMIVoicePrintSettings;

import java.io.File;
import java.lang.ref.WeakReference;

import miui.app.AlertDialog;
import miui.preference.PreferenceActivity;

public class VoicePrintSettingsActivity extends PreferenceActivity {

    private static final String TAG = "Settings:Activity";

    /**
     * Keys of the preferences that initUi looks up; they must match the keys in both settings XML
     * resources loaded in onCreate.
     */
    private static final String KEY_NORTETRA_PRINT_SWITCHER = "pref_key_voiceprint";
    private static final String KEY_NORTETRA_SWITCHER = "pref_key_nortetra_switcher";
    private static final String KEY_RETRAINING = "pref_key_retraining";
    /**
     * Intent extra naming an action to perform after resume; handlePendingAction reads it and then
     * overwrites it so the action runs at most once per intent.
     */
    public static final String EXTRA_START_FUNC = "extra_start_func";
    public static final String FUNC_VOICE_WAKEUP_TURN_ON = "func_voice_wakeup_turn_on";
    public static final String FUNC_VOICE_WAKEUP_TURN_OFF = "func_voice_wakeup_turn_off";
    /**
     * Intent extra; firstEnter compares it with "push" to decide between switching wakeup on
     * directly and showing the upgrade-failed dialog.
     */
    public static final String EXTRA_FROM = "extra_from";


    /**
     * Receives service replies on the main thread and also runs the posted TrainingActivity
     * launches; onCreate assigns a fresh instance before building the reply messenger.
     */
    private MessengerHandler mServiceHandler = new MessengerHandler(this);
    /**
     * Messenger to the service's wakeup bean; null until onServiceConnected and again after
     * disconnect or unbind, and while null every sendToTriggerService call is dropped.
     */
    private Messenger mService;
    /**
     * Passed as replyTo on every outgoing message, so the service's replies reach mServiceHandler.
     */
    private Messenger mMsgMessenger;
    private Preference mPrfRetraining;
    private CheckBoxPreference mPrfSwitcher;
    private CheckBoxPreference mPrfVoicePrintSwitcher;
    private SeekBarPreference mPrfSeekBarPreference;
    /**
     * Last status from the status reply (what 6); it stays 0 until a reply arrives, and the click
     * listener treats 0 as having no wakeup model.
     */
    private int mWakeupStatus;
    /**
     * Holds bindService's result, so unbindTriggerService only unbinds a connection that was
     * actually requested.
     */
    private boolean mIsBound;
    /**
     * Rate limiter applied only to the retraining entry.
     */
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();

    /**
     * Kept so a repeated request does not stack a second dialog on one that is still showing.
     */
    private Dialog mAiNorteTraDialog;
    private Dialog mUpgradeFailedDialog;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VoicePrintSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermUtils.checkAndRequestPermissions(this);
        setContentView(R.layout.activity_voice_trigger_settings_xiaomi);
        // The reply messenger must exist before binding, because the register message sent from
        // onServiceConnected carries it as replyTo.
        mServiceHandler = new MessengerHandler(this);
        mMsgMessenger = new Messenger(mServiceHandler);
        // Only the system user binds. For other users mService stays null, every request is
        // dropped and no status reply ever enables the preferences disabled in initUi.
        if (GuardMonitor.UserHandleCompat.isSystemUser()) {
            bindTriggerService();
        }
        // The debug layout is chosen at creation only; toggling debug later takes effect on the
        // next onCreate.
        if (DebugUtil.isDebugOn(this)) {
            addPreferencesFromResource(R.xml.voice_print_settings_debug);
        } else {
            addPreferencesFromResource(R.xml.voice_print_settings);
        }
        // initUi must run after the XML is added, since it finds the preferences by key.
        initUi();
        initChangeSensitivity();
    }

    private void initUi() {
        mPrfSwitcher = (CheckBoxPreference) findPreference(KEY_NORTETRA_SWITCHER);
        if (NorteTraFacade.getInstance().getNorteTraType(this) == BaseLibGlobalConstant.STATE_AP_SUPPORT) {
            mPrfSwitcher.setSummary(R.string.setting_voice_print_switcher_summary_screen_on);
        }
        if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_second_user_prompt);
            mPrfSwitcher.setChecked(false);
        }
        // All three entries start disabled; the status reply in MessengerHandler is what enables
        // them.
        mPrfSwitcher.setEnabled(false);
        mPrfSwitcher.setOnPreferenceClickListener(mPrfClickListener);
        mPrfVoicePrintSwitcher = (CheckBoxPreference) findPreference(KEY_NORTETRA_PRINT_SWITCHER);
        mPrfVoicePrintSwitcher.setEnabled(false);
        mPrfVoicePrintSwitcher.setOnPreferenceClickListener(mPrfClickListener);
        mPrfRetraining = findPreference(KEY_RETRAINING);
        mPrfRetraining.setEnabled(false);
        mPrfRetraining.setOnPreferenceClickListener(mPrfClickListener);
    }

    private void initChangeSensitivity() {
        PreferenceScreen voice_trigger_settings_screen = (PreferenceScreen) findPreference("voice_trigger_settings");
        PreferenceCategory sensitivitySettingsCategory = (PreferenceCategory) findPreference("sensitivity_change_layout_category");
        // When sensitivity is unsupported for "XATX", the whole category is removed and
        // mPrfSeekBarPreference stays null, which the null-checked helpers below tolerate.
        if (!NorteTraFacade.getInstance().checkSensitivitySupport("XATX")) {
            voice_trigger_settings_screen.removePreference(sensitivitySettingsCategory);
        } else {
            mPrfSeekBarPreference = (SeekBarPreference) findPreference("sensitivity_change_layout");
            // Range 0 to 100; the final progress is sent unchanged as arg1, e.g. releasing at 40
            // sends what 10 with arg1 40.
            mPrfSeekBarPreference.setMax(100);
            mPrfSeekBarPreference.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressFinally(SeekBar seekBar, int progress, boolean fromUser) {
                    updateSeekBarPreference(progress);
                    // set sensitivity
                    sendToTriggerService(10, progress, 0, null);
                }
            });

            // Secondary users see the slider but cannot move it, matching the disabled switches.
            if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
                setSeekBarPreferenceEnable(false);
            }
        }
    }

    private void setSeekBarPreferenceEnable(boolean enable) {
        if (mPrfSeekBarPreference != null) {
            mPrfSeekBarPreference.setEnabled(enable);
        }
    }

    private void updateSeekBarPreference(int progress) {
        if (mPrfSeekBarPreference != null) {
            mPrfSeekBarPreference.setProgress(progress);
        }
    }

    /**
     * Drops the listener so a late progress callback cannot send to the service after destroy.
     */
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
                // status 0: no wakeup model yet, go to training
                if (mWakeupStatus != 0) {
                    // The checkbox has already toggled when the click listener runs, so isChecked
                    // is the state the user just chose.
                    boolean isChecked = mPrfSwitcher.isChecked();
                    Log.v(TAG, "toggle voice trigger switcher: " + isChecked);

                    boolean voiceEnable = XiaoMIVoicePrintSettings.getChecked(VoicePrintSettingsActivity.this, "XATX");
                    // The reminder dialog is shown only when status is 1, reminders are still
                    // wanted and voiceprint is off; on that path no enable message is sent here,
                    // and the dialog buttons send it instead.
                    if ((mWakeupStatus == 1
                            && PreferenceHelper.AiNorteTraControlPreferenceHelper.needRemind()) && voiceEnable == false) {
                        showAiNorteTraDialog();
                    } else {
                        // Voiceprint and retraining follow the new switch state, then the same
                        // state is sent as the wakeup-enable message.
                        mPrfVoicePrintSwitcher.setEnabled(isChecked);
                        mPrfRetraining.setEnabled(isChecked);
                        // set wakeup enable
                        sendToTriggerService(7, isChecked ? 1 : 0, 0, null);
                    }
                } else {
                    // Status 0 opens training instead; a zero-delay post runs the launch after
                    // this click handling returns.
                    mServiceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TrainingActivity.startActivity(VoicePrintSettingsActivity.this);
                        }
                    }, 0);
                }
            } else if (preference == mPrfRetraining) {
                // Returning false on a rapid repeat click keeps the training screen from being
                // opened twice.
                if (mPreventRepeatedClickHelper.isFastClick()) {
                    Log.e(TAG, "onClick: too fast ");
                    return false;
                }
                mServiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TrainingActivity.startActivity(VoicePrintSettingsActivity.this);
                    }
                }, 0);
            } else if (preference == mPrfVoicePrintSwitcher) {
                // Without a model file on disk, the voiceprint switch opens training and its state
                // is not stored. With a file, the new state is saved and rebootWakeup resends the
                // current wakeup state to the service.
                String modelPath = XiaoMIVoicePrintSettings.getVoicePrintModelPath(VoicePrintSettingsActivity.this, "XATX");
                File file = new File(modelPath);
                if (!file.exists()) {
                    mServiceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TrainingActivity.startActivity(VoicePrintSettingsActivity.this);
                        }
                    }, 0);
                } else {
                    XiaoMIVoicePrintSettings.setChecked(VoicePrintSettingsActivity.this, "XATX", mPrfVoicePrintSwitcher.isChecked());
                    rebootWakeup();
                }
            }
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // fetch status
        sendToTriggerService(5, 0, 0, null);
        // The 600 ms delay gives the status request time to be answered. If no reply has enabled
        // mPrfSwitcher by then, the pending action is skipped and still cleared.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlePendingAction();
            }
        },600);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that the next handlePendingAction reads its extra rather than
        // the launching intent's.
        setIntent(intent);
    }

    private void handlePendingAction() {
        String func = getIntent().getStringExtra(EXTRA_START_FUNC);
        // Mimics a user click by presetting the checkbox and calling the listener directly.
        // Turning on needs only an enabled switch, while turning off also requires status 2.
        if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_ON, func) && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(true);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        } else if (TextUtils.equals(FUNC_VOICE_WAKEUP_TURN_OFF, func)
                && mWakeupStatus == 2 && mPrfSwitcher.isEnabled()) {
            mPrfSwitcher.setChecked(false);
            mPrfSwitcher.getOnPreferenceClickListener().onPreferenceClick(mPrfSwitcher);
        }
        // The text "null" matches neither action constant, so later resumes do nothing until a new
        // intent carries a fresh action.
        getIntent().putExtra(EXTRA_START_FUNC,"null");
    }


    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        destroySeekBarPreference();
        // Clearing the handler removes queued replies and posted training launches before
        // unbinding, so none of them reach this activity afterwards.
        mServiceHandler.clear();
        unbindTriggerService();
        super.onDestroy();
    }


    /**
     * Static, with a weak reference, so queued messages do not keep the activity alive; once
     * clear() empties the reference, later messages are logged and ignored.
     */
    static class MessengerHandler extends Handler {
        WeakReference<VoicePrintSettingsActivity> weakReference;

        private MessengerHandler(VoicePrintSettingsActivity activity) {
            this.weakReference = new WeakReference<>(activity);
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
            VoicePrintSettingsActivity activity = weakReference.get();

            switch (msg.what) {
                case 2:
                    Log.e(TAG, "registered");
                    // fetch status and sensitivity
                    activity.sendToTriggerService(5, 0, 0, null);
                    activity.sendToTriggerService(8, 0, 0, null);
                    break;
                case 4:
                    Log.e(TAG, "unregistered");
                    break;
                case 6:
                    Log.e(TAG, "msg_get_status_reply : " + msg.arg1);
                    // Status 2 checks the main switch, while 0 and 1 leave it unchecked; any other
                    // value leaves the checkbox as it was, but still enables it.
                    activity.mWakeupStatus = msg.arg1;
                    activity.mPrfSwitcher.setEnabled(true);
                    if (activity.mWakeupStatus == 0) {
                        activity.mPrfSwitcher.setChecked(false);
                    } else if (activity.mWakeupStatus == 2) {
                        activity.mPrfSwitcher.setChecked(true);
                    } else if (activity.mWakeupStatus == 1) {
                        activity.mPrfSwitcher.setChecked(false);
                    }
                    String modelPath = XiaoMIVoicePrintSettings.getVoicePrintModelPath(activity, "XATX");
                    File file = new File(modelPath);
                    boolean voiceEnable = XiaoMIVoicePrintSettings.getChecked(activity, "XATX");
                    // Voiceprint shows on only when the model file exists and the stored flag is
                    // set. Writing the result back clears a stored flag that has no model behind
                    // it.
                    activity.mPrfVoicePrintSwitcher.setChecked(file.exists() && voiceEnable);
                    XiaoMIVoicePrintSettings.setChecked(activity, "XATX",
                            activity.mPrfVoicePrintSwitcher.isChecked());
                    // Retraining needs both a model file and wakeup on; for example, a file
                    // present with status 1 leaves it disabled.
                    activity.mPrfVoicePrintSwitcher.setEnabled(activity.mPrfSwitcher.isChecked());
                    activity.mPrfRetraining.setEnabled(!file.exists() || !activity.mPrfSwitcher.isChecked() ? false :
                            true);
                    activity.setSeekBarPreferenceEnable(activity.mPrfSwitcher.isChecked());
                    // setSettingOpen inside firstEnter flips this check, so firstEnter runs only
                    // once.
                    if (!PreferenceHelper.NotifierControlPreference.isSettingOpened()) {
                        activity.firstEnter();
                    }
                    break;
                case 9:
                    // The sensitivity value is shown without being sent back, so this refresh
                    // causes no set-sensitivity message.
                    int value = msg.arg1;
                    Log.i(TAG, "msg_get_sensitivity_reply: " + value);
                    activity.updateSeekBarPreference(value);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Sends the main switch's current state as the wakeup-enable message; callers use it after
     * changing the voiceprint setting so the service is told again.
     */
    private void rebootWakeup() {
        boolean isChecked = mPrfSwitcher.isChecked();
        sendToTriggerService(7, isChecked ? 1 : 0, 0, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result is ignored; otherwise, if PermUtils reports the results as not granted,
        // the screen closes.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        boolean grant = PermUtils.isGranted(grantResults, this);
        if (!grant) {
            finish();
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected");
            // The bound binder only hands out per-command beans; the "XATX" bean becomes the
            // Messenger target, and registering right away leads to the code 2 reply that triggers
            // the status and sensitivity fetches.
            IWakeupBeanAidlInterface iwbai = IWakeupBeanAidlInterface.Stub.asInterface(service);
            try {
                IBinder WakeupBeanBinder = iwbai.getWakeupBean("XATX");
                mService = new Messenger(WakeupBeanBinder);
                // register this client
                sendToTriggerService(1, 0, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    private void bindTriggerService() {
        if (mService == null) {
            // startService before binding keeps the service running after this activity unbinds;
            // the command extra is added only afterwards, so only the bind intent carries it.
            Intent intent = new Intent(this, NorteTraService.class);
            startService(intent);
            intent.putExtra("command_id", "XATX");
            mIsBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindTriggerService() {
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        // Cleared even when not bound, so no later send can use a stale messenger.
        mService = null;
    }

    private void sendToTriggerService(int what, int arg1, int arg2, Object obj) {
        // Drops the message silently when not connected, e.g. the onResume fetch before binding
        // completes.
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


    /**
     * Marks the setting opened first, so this logic never repeats. It acts only when wakeup is off
     * and an upgrade failure is recorded: arriving from "push" switches wakeup on through the
     * click listener; otherwise the user is asked in the upgrade-failed dialog.
     */
    private void firstEnter() {
        PreferenceHelper.NotifierControlPreference.setSettingOpen();
        if (!mPrfSwitcher.isChecked() && UpgradeFailedNotifier.isUpgradeFailed()) {
            if ("push".equals(getIntent().getStringExtra(EXTRA_FROM))) {
                mPrfSwitcher.setChecked(true);
                mPrfClickListener.onPreferenceClick(mPrfSwitcher);
            } else {
                showUpgradeFailedDialog();
            }
        } else {
            return;
        }
    }


    /**
     * Reminder dialog shown when the main switch is clicked while status is 1 and voiceprint is
     * off; both of its buttons end with wakeup switched on.
     */
    private void showAiNorteTraDialog() {
        if (mAiNorteTraDialog != null && mAiNorteTraDialog.isShowing()) {
            return;
        }

        DetachableClickListener positiveClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ticking the dialog's checkbox stops future reminders, so later clicks
                        // take the direct enable path.
                        if (((AlertDialog) dialog).isChecked()) {
                            PreferenceHelper.AiNorteTraControlPreferenceHelper.setNotRemind();
                        }
                        String modelPath = XiaoMIVoicePrintSettings.getVoicePrintModelPath(VoicePrintSettingsActivity.this, "XATX");
                        File file = new File(modelPath);
                        // Without a model file, wakeup is switched on and training opens next.
                        // With a file, voiceprint is also switched on and saved before the state
                        // is sent.
                        if (!file.exists()) {
                            mPrfSwitcher.setChecked(true);
                            rebootWakeup();
                            mServiceHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TrainingActivity.startActivity(VoicePrintSettingsActivity.this);
                                }
                            }, 0);
                        } else {
                            mPrfSwitcher.setChecked(true);
                            mPrfVoicePrintSwitcher.setChecked(true);
                            XiaoMIVoicePrintSettings.setChecked(VoicePrintSettingsActivity.this, "XATX", mPrfVoicePrintSwitcher.isChecked());
                            rebootWakeup();
                        }
                    }
                });

        DetachableClickListener negativeClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ignore still switches wakeup on, only without enabling voiceprint.
                        if (((AlertDialog) dialog).isChecked()) {
                            PreferenceHelper.AiNorteTraControlPreferenceHelper.setNotRemind();
                        }
                        mPrfSwitcher.setChecked(true);
                        rebootWakeup();
                        dialog.dismiss();
                    }
                });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only a button press dismisses the dialog and the switch state is
        // always settled by one of the listeners.
        builder.setTitle(R.string.ai_voice_trigger_control_title)
                .setMessage(R.string.ai_voice_trigger_control_notice)
                .setCheckBox(false, getString(R.string.not_remind))
                .setPositiveButton(R.string.confirm_and_continue, positiveClickListener)
                .setCancelable(false)
                .setNegativeButton(R.string.ignore, negativeClickListener);
        AlertDialog dialog = builder.create();
        mAiNorteTraDialog = dialog;
        dialog.show();

        // Lets links inside the message text respond to taps.
        TextView messageText = dialog.getMessageView();
        if (messageText != null) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // clearOnDetach is called only after show(), once the dialog exists.
        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }

    /**
     * Offers to re-enable wakeup after a recorded upgrade failure; it is reached only from
     * firstEnter.
     */
    private void showUpgradeFailedDialog() {
        if (mUpgradeFailedDialog != null && mUpgradeFailedDialog.isShowing()) {
            return;
        }
        DetachableClickListener positiveClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same outcome as the reminder dialog's confirm button: wakeup on, then
                        // either training or voiceprint on, depending on the model file.
                        String modelPath = XiaoMIVoicePrintSettings.getVoicePrintModelPath(VoicePrintSettingsActivity.this, "XATX");
                        File file = new File(modelPath);
                        if (!file.exists()) {
                            mPrfSwitcher.setChecked(true);
                            rebootWakeup();
                            mServiceHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TrainingActivity.startActivity(VoicePrintSettingsActivity.this);
                                }
                            }, 0);
                        } else {
                            mPrfSwitcher.setChecked(true);
                            mPrfVoicePrintSwitcher.setChecked(true);
                            XiaoMIVoicePrintSettings.setChecked(VoicePrintSettingsActivity.this, "XATX", mPrfVoicePrintSwitcher.isChecked());
                            rebootWakeup();
                        }
                    }
                });

        DetachableClickListener negativeClickListener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only unchecks the switch and sends nothing, so the service keeps
                        // its current wakeup state.
                        mPrfSwitcher.setChecked(false);
                        dialog.dismiss();
                    }
                });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifier_voice_trigger_dialog_title)
                .setMessage(R.string.notifier_voice_trigger_dialog_content)
                .setPositiveButton(R.string.notifier_voice_trigger_dialog_ok, positiveClickListener)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, negativeClickListener);
        AlertDialog dialog = builder.create();
        mUpgradeFailedDialog = dialog;
        dialog.show();

        TextView messageText = dialog.getMessageView();
        if (messageText != null) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        positiveClickListener.clearOnDetach(dialog);
        negativeClickListener.clearOnDetach(dialog);
    }
}
