/*
 * Tracks whether this process runs in the system user's space, combining a static flag changed by
 * user-switch broadcasts with a check of the process's own user id. MultiUserMonitor owns one
 * TriggerReceiver and registers or unregisters it for the user-switched action. When a broadcast
 * names user 0, the flag is set back to true and the reboot action of SyncIntentService is
 * started; for any other user, voice wakeup is paused and the flag is cleared. isUserSupport is
 * true only when both the flag and the process user id point to user 0.
 */
package com.miui.nortetra.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.os.UserHandle;
import android.util.Log;

import com.miui.nortetra.service.SyncIntentService;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import app.audio.ReflectUtils;

public class GuardMonitor {
    public static class SystemUserSpaceMode {
        /**
         * Starts true, so before any switch broadcast isUserSupport rests only on the process user
         * id; only TriggerReceiver changes it.
         */
        private static boolean system_user = true;

        public static boolean isUserSupport() {
            return isSystemUserSpace() && UserHandleCompat.isSystemUser();
        }

        private static boolean isSystemUserSpace() {
            return system_user;
        }

        private static void setSystemUserSpace(boolean systemUser) {
            system_user = systemUser;
        }
    }

    static class IntentCompat {
        public static final String ACTION_USER_SWITCHED = "android.intent.action.USER_SWITCHED";

        IntentCompat() {
        }
    }

    public static class UserHandleCompat {
        private static final String TAG = UserHandleCompat.class.getSimpleName();
        public static final int USER_SERIAL_SYSTEM = 0;
        public static final int USER_SYSTEM = 0;

        public static boolean isSystemUser() {
            int userId = getUserId(Process.myUid());
            // Logged at error level for every call, so frequent checks fill the error log.
            Log.e(TAG, "SecurityCenterHelper.getUserId:" + userId);
            return userId == 0;
        }

        static int getUserId(int uid) {
            try {
                // Reaches the hidden static UserHandle.getUserId(int) by reflection and unboxes
                // the Integer it returns.
                return ((Integer) ReflectUtils.invokeStaticMethod(UserHandle.class, "getUserId", new Class[]{Integer.TYPE}, Integer.valueOf(uid))).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflection failure yields 0, the system user id, so isSystemUser then
                // reports true.
                return 0;
            }
        }
    }

    private static class TriggerReceiver extends BroadcastReceiver {
        private final String TAG;
        private boolean mRegistered;

        private TriggerReceiver() {
            this.TAG = TriggerReceiver.class.getSimpleName();
        }

        public void onReceive(Context context, Intent intent) {
            Log.v(this.TAG, "onReceive:" + intent.getAction());
            if (IntentCompat.ACTION_USER_SWITCHED.equals(intent.getAction())) {
                int uid = Process.myUid();
                Log.v(this.TAG, "myUid:" + uid);
                int user_id;
                // Prefers the user_id extra and falls back to user_handle; if neither is present
                // the value is -1, which takes the non-system branch below.
                if (intent.hasExtra("android.intent.extra.user_id")) {
                    user_id = intent.getIntExtra("android.intent.extra.user_id", -1);
                    Log.v(this.TAG, "user_id:" + user_id);
                } else {
                    user_id = intent.getIntExtra("android.intent.extra.user_handle", -1);
                    Log.v(this.TAG, "user_handle:" + user_id);
                }
                // A switch back to user 0 restores the flag and starts the reboot action with
                // empty arguments; the early return skips pausing wakeup.
                if (user_id == 0) {
                    SystemUserSpaceMode.setSystemUserSpace(true);
                    SyncIntentService.startActionReboot(context, "", "");
                    return;
                }
                Log.v(this.TAG, "pauseWakeup");
                VoiceWakeupProxyMgr.getInstance().pauseWakeup();
                SystemUserSpaceMode.setSystemUserSpace(false);
            }
        }

        public void register(Context context) {
            // The flag stops a second registration and stops unregistering a receiver that was
            // never registered, which the platform rejects with an exception.
            if (!this.mRegistered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(IntentCompat.ACTION_USER_SWITCHED);
                context.registerReceiver(this, filter);
                this.mRegistered = true;
            }
        }

        public void unregister(Context context) {
            if (this.mRegistered) {
                context.unregisterReceiver(this);
                this.mRegistered = false;
            }
        }
    }

    public static class MultiUserMonitor {
        /**
         * stopMonitor should get the same Context as startMonitor, since a receiver is
         * unregistered from the context it was registered with.
         */
        private TriggerReceiver mTriggerReceiver = new TriggerReceiver();

        public void startMonitor(Context context) {
            this.mTriggerReceiver.register(context);
        }

        public void stopMonitor(Context context) {
            this.mTriggerReceiver.unregister(context);
        }
    }
}
