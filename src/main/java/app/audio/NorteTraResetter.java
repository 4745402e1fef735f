/*
 * Asks the voice trigger service in the caller's own package to stop all wakeup tasks by starting
 * it with a fixed action. startForegroundService needs API 26, and the started service must then
 * call startForeground promptly.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;

import logging.Logger2;

public abstract class NorteTraResetter {
    public static void stopAllWakeup(Context context) {
        Logger2.warn("NorteTraServiceUtil", "stopAllWakeupTask");
        Intent intent = new Intent();
        intent.setClassName(context, "com.miui.nortetra.NorteTraService");
        intent.setAction("com.miui.nortetra.ACTION_STOP_ALL_WAKEUP");
        context.startForegroundService(intent);
    }
}
