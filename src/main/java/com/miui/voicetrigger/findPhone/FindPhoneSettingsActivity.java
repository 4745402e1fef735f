/*
 * Settings screen for the FindPhone voice trigger, which talks to NorteTraService through a
 * Messenger. On connection it asks the service's AIDL interface for a binder specific to the
 * "FindPhone" command and wraps it in mService. Every request goes through sendToTriggerService
 * with replyTo set, so replies arrive at MessengerHandler on the main thread. Both preferences
 * stay disabled until a reply with what 6 supplies a status, which then sets the checkbox and
 * whether retraining is allowed. Clicking the switch opens training when the status is 0, and
 * otherwise sends message 7 with the new checked state.
 */
package com.miui.voicetrigger.findPhone;

import android.content.ComponentName;
import android.content.Context;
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
import android.util.Log;

import com.miui.nortetra.R;
import com.miui.nortetra.findPhone.FindPhoneTrainingActivity;
import com.miui.voicetrigger.BaseLibGlobalConstant;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.NorteTraService;
import com.miui.voicetrigger.aidl.IWakeupBeanAidlInterface;
import com.miui.nortetra.utility.GuardMonitor;
import com.miui.nortetra.utility.PreventRepeatedClickHelper;
import com.miui.nortetra.utils.DebugUtil;
import com.miui.nortetra.utils.PermUtils;

import java.lang.ref.WeakReference;

import miui.preference.PreferenceActivity;

public class FindPhoneSettingsActivity extends PreferenceActivity {
    private static final String TAG = "FindPhoneSettingsActivity";
    private static final String KEY_NORTETRA_SWITCHER = "pref_key_nortetra_switcher";
    private static final String KEY_RETRAINING = "pref_key_retraining";
    private static final String STATIC_COMMAND_ID = "FindPhone";

    /**
     * Last status received in a what-6 reply; it starts at 0, but both preferences stay disabled
     * until the first reply overwrites it.
     */
    private int mWakeupStatus;
    private Messenger mMsgMessenger;
    /**
     * Replaced in onCreate; the instance created there is the one wrapped by mMsgMessenger and the
     * one that receives replies.
     */
    private MessengerHandler mServiceHandler = new MessengerHandler(this);
    private Messenger mService;
    private boolean mBound;
    private Preference mPrfRetraining;
    private CheckBoxPreference mPrfSwitcher;
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper =
            new PreventRepeatedClickHelper();
    private Preference.OnPreferenceClickListener mPrfClickListener =
            new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Preference.performClick toggles a CheckBoxPreference before calling this
                    // listener, so isChecked below already holds the new value.
                    if (preference == mPrfSwitcher) {
                        // status 0: no trained model yet, so start training first
                        if (mWakeupStatus == 0) {
                            // Posting with a 0 ms delay starts training after the click handling
                            // has returned, not inside it.
                            mServiceHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FindPhoneTrainingActivity.startActivity(FindPhoneSettingsActivity.this);
                                }
                            }, 0);
                        } else {
                            boolean value = mPrfSwitcher.isChecked();
                            Log.v(TAG, "toggle voice trigger switcher: " + value);
                            // arg1 is 1 for checked and 0 for unchecked; the call does nothing if
                            // the service is not connected.
                            sendToTriggerService(7, value ? 1 : 0, 0, null);
                        }
                    } else if (preference == mPrfRetraining) {
                        if (mPreventRepeatedClickHelper.isFastClick()) {
                            Log.e(TAG, "onClick: too fast ");
                            // Returning false reports the click as not handled when it comes too
                            // soon after the previous one.
                            return false;
                        }
                        mServiceHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FindPhoneTrainingActivity.startActivity(FindPhoneSettingsActivity.this);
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
            IWakeupBeanAidlInterface wakeupBeanAidl = IWakeupBeanAidlInterface.Stub.asInterface(service);
            try {
                IBinder wakeupBeanBinder = wakeupBeanAidl.getWakeupBean(STATIC_COMMAND_ID);
                mService = new Messenger(wakeupBeanBinder);
                // Message 1 is sent right after connecting; a reply with what 2 makes the handler
                // send message 5.
                sendToTriggerService(1, 0, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            // After a disconnect, sendToTriggerService drops every request without raising an
            // error.
            mService = null;
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FindPhoneSettingsActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermUtils.checkAndRequestPermissions(this);
        setContentView(R.layout.activity_find_phone_settings);
        mServiceHandler = new MessengerHandler(this);
        mMsgMessenger = new Messenger(mServiceHandler);
        // Only the system user binds. For other users mService stays null, every send is dropped,
        // and both preferences stay disabled.
        if (GuardMonitor.UserHandleCompat.isSystemUser()) {
            bindTriggerService();
        }
        if (DebugUtil.isDebugOn(this)) {
            addPreferencesFromResource(R.xml.find_phone_settings_debug);
        } else {
            addPreferencesFromResource(R.xml.find_phone_settings);
        }
        initUi();
    }

    private void initUi() {
        mPrfSwitcher = (CheckBoxPreference) findPreference(KEY_NORTETRA_SWITCHER);
        // The second-user check below runs after this, so for such users its summary replaces this
        // one.
        if (NorteTraFacade.getInstance().getNorteTraType(this) == BaseLibGlobalConstant.STATE_AP_SUPPORT) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_summary_screen_on);
        }
        if (!GuardMonitor.UserHandleCompat.isSystemUser()) {
            mPrfSwitcher.setSummary(R.string.setting_switcher_second_user_prompt);
            mPrfSwitcher.setChecked(false);
        }
        // Enabled only by the what-6 reply in MessengerHandler.
        mPrfSwitcher.setEnabled(false);
        mPrfSwitcher.setOnPreferenceClickListener(mPrfClickListener);

        mPrfRetraining = findPreference(KEY_RETRAINING);
        mPrfRetraining.setEnabled(false);
        mPrfRetraining.setOnPreferenceClickListener(mPrfClickListener);
    }

    protected void onResume() {
        super.onResume();
        // If the service has not connected yet this is a no-op; the 1, then 2, then 5 exchange
        // after connecting covers that case.
        sendToTriggerService(5, 0, 0, null);
    }

    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        // Clearing pending messages and the weak reference first stops late replies or posted
        // training launches from touching a destroyed activity.
        mServiceHandler.clear();
        unbindTriggerService();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is cancelled, leaves the activity open.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }

        if (!PermUtils.isGranted(grantResults, this)) {
            finish();
        }
    }

    private void bindTriggerService() {
        if (mService == null) {
            Intent intent = new Intent(this, NorteTraService.class);
            // Starting the service as well as binding it keeps it running after this activity
            // unbinds.
            startService(intent);
            // The command id is added only after startService has already been called with this
            // intent.
            intent.putExtra("command_id", STATIC_COMMAND_ID);
            // Records whether binding succeeded, so unbindService is called only for a real
            // binding.
            mBound = bindService(intent, mConnection, BIND_AUTO_CREATE);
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
     * Does nothing when not connected; a RemoteException is only logged, so callers never learn
     * whether a send failed.
     */
    private void sendToTriggerService(int what, int arg1, int arg2, Object obj) {
        if (mService == null) {
            return;
        }
        Message msg = Message.obtain(null, what, arg1, arg2, obj);
        // Setting replyTo is what routes the service's replies back to MessengerHandler.
        msg.replyTo = mMsgMessenger;
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Static and holding the activity only through a WeakReference, so queued messages do not keep
     * a finished activity alive.
     */
    static class MessengerHandler extends Handler {
        WeakReference<FindPhoneSettingsActivity> weakReference;

        private MessengerHandler(FindPhoneSettingsActivity service) {
            weakReference = new WeakReference<>(service);
        }

        private void clear() {
            this.removeCallbacksAndMessages(null);
            weakReference.clear();
        }

        public void handleMessage(Message msg) {
            // The reference is null after clear() in onDestroy or once the activity has been
            // collected.
            if (weakReference.get() == null) {
                Log.e(TAG, "weakReference.get() == null");
                return;
            }
            FindPhoneSettingsActivity activity = weakReference.get();
            switch (msg.what) {
                case 2:
                    Log.e(TAG, "registered");
                    activity.sendToTriggerService(5, 0, 0, null);
                    break;
                case 4:
                    Log.e(TAG, "unregistered");
                    break;
                case 6:
                    // Status 0 unchecks the switch and disables retraining, 1 unchecks it, and 2
                    // checks it. Any other value enables both preferences and leaves the checkbox
                    // as it was; for example, status 3 enables both with no change to the tick.
                    Log.e(TAG, "msg_get_status_reply : " + msg.arg1);
                    activity.mWakeupStatus = msg.arg1;
                    activity.mPrfSwitcher.setEnabled(true);
                    activity.mPrfRetraining.setEnabled(true);
                    if (activity.mWakeupStatus == 0) {
                        activity.mPrfSwitcher.setChecked(false);
                        activity.mPrfRetraining.setEnabled(false);
                    } else if (activity.mWakeupStatus == 2) {
                        activity.mPrfSwitcher.setChecked(true);
                    } else if (activity.mWakeupStatus == 1) {
                        activity.mPrfSwitcher.setChecked(false);
                    }
                    break;
            }
        }
    }
}
