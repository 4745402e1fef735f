/*
 * Eagerly built singleton that owns a dedicated "Notifier" background thread. postCreateChannel
 * creates the notification channel on that thread. getHandler exposes the same handler so other
 * notification work can be queued in order behind it.
 */
package com.miui.nortetra.utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.miui.nortetra.NorteTraApplication;

public class NotificationHelper {
    private static NotificationHelper instance = new NotificationHelper();
    private Handler handler;

    private NotificationHelper() {
        // The thread starts when the class initialises, because instance is created in its static
        // field.
        HandlerThread handlerThread = new HandlerThread("Notifier");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    private void createChannel() {
        // Importance 4 is IMPORTANCE_HIGH and lock-screen visibility 1 is VISIBILITY_PUBLIC.
        // Creating a channel whose id already exists does not add a duplicate.
        NotificationChannel channel = new NotificationChannel("voice_trigger", "voice_trigger", 4);
        channel.enableVibration(true);
        channel.enableLights(false);
        channel.setLockscreenVisibility(1);
        NotificationManager notificationManager = (NotificationManager) NorteTraApplication.getAppContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public void postCreateChannel() {
        this.handler.post(this::createChannel);
    }

    public Handler getHandler() {
        return this.handler;
    }
}
