/*
 * Launches the assistant's VoiceService through explicit foreground-service intents.
 * startVoiceService stamps the bundle with the launch time, resets the recognise timer and traces
 * the launch. When one-shot wakeup is supported, it also attaches a binder from AsrTask.
 * startVoiceServiceForSetLongWake sends the bundle under a different action with nothing added.
 * Failures in either method are only logged.
 */
package app.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.miui.nortetra.wakeup.AsrTask
import logging.Logger2

object VoiceAssistStarter {
    /**
     * 启动 xiaoai
     * @param context
     * @param bundle
     */
    fun startVoiceService(context: Context, bundle: Bundle) {
        var RECOGNIZE_EVENT = "v5.app.wakeup.send.succ.event"
        var sectionEnded = false
        try {
            TraceUtils.beginSection(RECOGNIZE_EVENT)
            // The event name serves as both the trace section name and the bundle key for the
            // wall-clock launch time.
            bundle.putLong(RECOGNIZE_EVENT, System.currentTimeMillis())
            if (OneshotUtils.isSupported) {
                AsrTask.setStart()
                // The binder is stored under "oneshot_messenger" even if bind returns null.
                val binder: IBinder? = AsrTask.bind(bundle, bundle.getString("request_id"))
                bundle.putBinder("oneshot_messenger", binder)
                Logger2.debug("VoiceAssistStartUtils", "startVoiceService bundle:oneshot_messenger:$binder")
            }
            Logger2.debug("VoiceAssistStartUtils", "startVoiceService bundle:$bundle")

            TimeCostTracker.getInstance().reset("VoiceAssistStartUtils", "FLAG_RECOGNISE_TIME", "startVoiceService")

            val intent: Intent = Intent()
            intent.setClassName(
                "com.miui.voiceassist",
                "com.xiaomi.voiceassistant.VoiceService"
            )
            intent.setAction("com.miui.nortetra.ACTION_VOICE_TRIGGER_START_VOICEASSIST")
            intent.putExtras(bundle)
            context.startForegroundService(intent)
            TraceUtils.endSection()
            sectionEnded = true

            AudioUtils.updateVolume(context)

        } catch (e: Exception) {
            // Closes the trace section when a step before the normal endSection throws.
            if (!sectionEnded) {
                TraceUtils.endSection()
            }
            Logger2.error("VoiceAssistStartUtils", "failed to launch voiceassist")
        }
    }

    fun startVoiceServiceForSetLongWake(context: Context, bundle: Bundle) {
        try {
            val intent: Intent = Intent()
            intent.setClassName(
                "com.miui.voiceassist",
                "com.xiaomi.voiceassistant.VoiceService"
            )
            intent.setAction("com.miui.nortetra.ACTION_VOICE_TRIGGER_START_VOICEASSIST_FOR_SET_LONG_WAKE")
            intent.putExtras(bundle)
            context.startForegroundService(intent)
        } catch (e: Exception) {
            Logger2.error("VoiceAssistStartUtils", "failed to launch voiceassist")
        }
    }
}
