/*
 * Broadcast receiver that, on the log-off action, stops all wakeup and then resets the app state,
 * but only when privacy has been accepted. The registered flag makes registerLogOffReceiver
 * idempotent for this instance.
 */
package com.miui.nortetra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.audio.PrivacyStateChecker;
import app.audio.NorteTraResetter;
import app.audio.CommonUtil;

import logging.Logger2;

public class PrivacyLogOffAction extends BroadcastReceiver {

  private boolean registered = false;

  public void registerLogOffReceiver(Context context) {
    // Prevents registering this same receiver twice with the context, which would deliver each
    // broadcast to it more than once.
    if (registered) {
      return;
    }

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.miui.nortetra.ACTION_NORTETRA_LOG_OFF");
    context.registerReceiver(this, filter, 2);
    registered = true;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger2.e("PrivacyLogOffAction", "onReceive:" + intent.getAction());
    if ("com.miui.nortetra.ACTION_NORTETRA_LOG_OFF".equals(intent.getAction())) {
      // Wakeup is stopped before the reset so nothing keeps running on state that the reset
      // clears.
      if (PrivacyStateChecker.isPrivacyAccepted()) {
        NorteTraResetter.stopAllWakeup(context);
        CommonUtil.resetNorteTra(context);
      }
    }
  }
}
