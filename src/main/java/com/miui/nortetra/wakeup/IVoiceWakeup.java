/*
 * Contract for a voice-wakeup component: service-style lifecycle callbacks plus accessors for its
 * command id, recognition intent and status.
 */
package com.miui.nortetra.wakeup;

import android.content.Intent;
import android.os.IBinder;

public interface IVoiceWakeup {
    void onCreate();
    IBinder onBind(Intent intent);
    void onStart();
    void onDestroy(Intent intent);

    void setFullCommandID(String cmdID);
    String getFullCommandID();
    void setSoundModelActionIntent(Intent intent);
    Intent getSoundModelActionIntent();
    int getStatus();
}
