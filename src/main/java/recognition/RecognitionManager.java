/*
 * Runs the wake-up recognition for the lifetime of NorteTraService: init starts it when the stored
 * switch is on, release pauses it when the service goes away. Work is posted on the service's
 * handler.
 */
package recognition;

import android.content.Context;
import android.os.Handler;

import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import logging.Logger2;

public class RecognitionManager {
    private static final String TAG = "RecognitionManager";
    private final Context context;
    private final Handler handler;

    public RecognitionManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Context getContext() {
        return context;
    }

    public void init(boolean isEnabled) {
        Logger2.info(TAG, "init enabled:" + isEnabled);
        if (isEnabled) {
            handler.post(() -> VoiceWakeupProxyMgr.getInstance().onStart(false));
        }
    }

    public void release() {
        Logger2.info(TAG, "release");
        handler.removeCallbacksAndMessages(null);
        VoiceWakeupProxyMgr.getInstance().pauseWakeup();
    }
}
