/*
 * Builds a platform Notification from an icon, ticker text and timestamp, and keeps it privately.
 */
package com.qualcomm.qti.sva.wrapper;

import android.app.Notification;

/** @hide */
public class NotificationWrapper {

    private Notification mNotification;

    public NotificationWrapper(int icon, CharSequence tickerText, long when) {
        mNotification = new Notification(icon, tickerText, when);
    }
}
