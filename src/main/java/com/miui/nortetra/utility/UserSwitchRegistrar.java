/*
 * Listens for user-switch broadcasts on the registering context. A switch to user 0 re-enables the
 * permission check and asks for a reboot after 3000 ms. A switch to any other user pauses voice
 * wakeup and disables that check. The registered flag stops a second register call from adding the
 * receiver twice.
 */
package com.miui.nortetra.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import app.audio.CommonUtil;
import app.audio.PrivacyStateChecker;

import stats.StatsReporter;

import logging.Logger2;

public class UserSwitchRegistrar {
    private UserSwitchReceiver receiver = new UserSwitchReceiver();

    public void register(Context context) {
        this.receiver.register(context);
    }

    private static class UserSwitchReceiver extends BroadcastReceiver {
        private boolean registered;

        private UserSwitchReceiver() {
        }

        public void register(Context context) {
            if (this.registered) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.USER_SWITCHED");
            // Flag 2 is Context.RECEIVER_EXPORTED, which lets the receiver get the system
            // broadcast on platform versions that require an export flag.
            context.registerReceiver(this, filter, 2);
            this.registered = true;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug("TriggerReceiver", "onReceive:" + intent.getAction());
            if ("android.intent.action.USER_SWITCHED".equals(intent.getAction())) {
                StatsReporter.onUserSwitched(context);
                Logger2.debug("TriggerReceiver", "myUid=" + android.os.Process.myUid() + ", mypid=" + android.os.Process.myPid() + ", isSystemUser=" + PrivacyStateChecker.isSystemUser());
                int userId = -1;
                // The id comes from user_id when that extra exists, otherwise from user_handle. If
                // neither gives a value it is -1, which takes the non-zero branch.
                if (intent.hasExtra("android.intent.extra.user_id")) {
                    userId = intent.getIntExtra("android.intent.extra.user_id", -1);
                    Logger2.debug("TriggerReceiver", "user_id:" + userId);
                } else {
                    userId = intent.getIntExtra("android.intent.extra.user_handle", -1);
                    Logger2.debug("TriggerReceiver", "user_handle:" + userId);
                }
                // A switch to user 0 takes the reboot path and returns before wakeup is paused.
                if (userId == 0) {
                    PrivacyStateChecker.setPermissionCheckEnabled(true);
                    CommonUtil.rebootAfterDelay(3000L);
                    return;
                }
                Logger2.debug("TriggerReceiver", "pauseWakeup");
                VoiceWakeupProxyMgr.getInstance().pauseWakeup();
                PrivacyStateChecker.setPermissionCheckEnabled(false);
            }
        }
    }
}
