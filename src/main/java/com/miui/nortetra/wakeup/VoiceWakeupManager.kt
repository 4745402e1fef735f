/*
 * Manages level-1 keyword wakeup as a lazily created singleton. Construction reads the configured
 * command id and its keyword, and builds a LegacyWakeupSession that reports back to this object.
 * It also builds a MixWvpCallback, which WakeupSessionController receives when wakeup is enabled.
 * Enabling establishes the session, starts the controller and starts the base session; disabling
 * undoes the same steps in reverse order. Each recognition is forwarded to the controller with its
 * capture details, and a dead service releases all sessions and reports status 3 through the base
 * class.
 */
package com.miui.nortetra.wakeup

import android.content.Context
import android.hardware.soundtrigger.SoundTrigger
import android.os.Bundle
import app.audio.FileUtils
import app.audio.PreferenceUtil
import app.audio.TraceUtils
import com.xiaomi.mdspeech.MdSpeechManager
import nortetra.core.CommandKeywords
import nortetra.core.ResourcePaths
import logging.Logger2

/**
 * Singleton wakeup manager: runs the level-1 SoundTrigger recognition through a
 * [LegacyWakeupSession] and hands recognitions over to [WakeupSessionController].
 */
class VoiceWakeupManager constructor(context: Context, bundle: android.os.Bundle) : BaseWakeupManager(context, bundle), WakeupEventListener {
    private lateinit var mCommandId: String
    private lateinit var mKeyword: String
    private lateinit var mLegacyWakeupSession: LegacyWakeupSession
    private lateinit var listener: MixWvpCallback

    init {
        initCommand()
    }

    /**
     * Also rerun by reInitNorteTra, so a changed local command id takes effect with a new session
     * and callback; the session's flag is true only for the XATX id.
     */
    private fun initCommand() {
        this.mCommandId = PreferenceUtil.getLocalCommandId(mContext)
        this.mKeyword =
            CommandKeywords.getKeyword(mCommandId)

        val mdSpeechEngineStateMonitor = LegacyWakeupSession(mContext, this.mCommandId == "XATX")
        mLegacyWakeupSession = mdSpeechEngineStateMonitor
        mdSpeechEngineStateMonitor.addWakeupListener(this)
        this.listener = MixWvpCallback(mContext, this.mCommandId, this.mKeyword, this)
        Logger2.d(
            TAG,
            "init command:" + this.mCommandId + ", keyword:" + this.mKeyword
        )
    }

    /**
     * The old pipeline, session and controller run are torn down before initCommand replaces the
     * session and callback, and only then does startNorteTra run.
     */
    override fun reInitNorteTra() {
        Logger2.d(TAG, "reInitNorteTra")
        releaseNorteTra()
        val mdSpeechEngineStateMonitor =
            mLegacyWakeupSession
        mdSpeechEngineStateMonitor.terminateSvaSession("")

        WakeupSessionController.getInstance().stop()
        initCommand()
        startNorteTra()
    }

    override fun releaseNorteTra() {
        Logger2.d(TAG, "releaseNorteTra")
        releaseAudioPipeline()
    }

    /**
     * Reuses the existing session; triggered when resources become available.
     */
    fun restartRecognition() {
        mLegacyWakeupSession.startRecognition("")
        startNorteTraSession()
    }

    /**
     * True when the temporary model file for the current command id, index 0, exists.
     */
    override fun isModelAvailable(): Boolean {
        return FileUtils.isFileExists(
            ResourcePaths.getTempModelPath(mCommandId, 0)
        )
    }

    override fun enableNorteTra(isEnable: Boolean) {
        Logger2.d(
            TAG,
            "enableNorteTra: enable=" + isEnable
        )
        if (isEnable) {
            mLegacyWakeupSession.establishSvaSession("")
            // Passes a shallow copy of the base bundle, so the controller's changes do not reach
            // it.
            WakeupSessionController.getInstance()
                .start(Bundle(bundle), listener)
            this.startNorteTraSession()
            return
        }
        WakeupSessionController.getInstance().stop()
        mLegacyWakeupSession.terminateSvaSession("")
        this.stopNorteTraSession()
    }

    override fun onModelUnloaded(handle: Int) {
        Logger2.d(
            TAG,
            "onModelUnloaded: $handle"
        )
    }

    /**
     * The level-1 wakeup time is recorded only after the controller has received the recognition;
     * for XATX the speech manager is notified as well.
     */
    override fun onRecognition(event: SoundTrigger.RecognitionEvent) {
        TraceUtils.beginSection("v5.app.wakeup.level1.finish")
        Logger2.d(
            TAG,
            "onRecognition: $event"
        )
        WakeupSessionController.getInstance().onRecognized(
            this.mCommandId,
            event.captureDelayMs,
            event.captureSession,
            event.data
        )
        WakeupSessionController.getInstance().getMetrics()
            .setL1WakeupTime(System.currentTimeMillis())
        if ("XATX" == this.mCommandId) {
            MdSpeechManager.getInstance().notifyLevel1Wakeup()
        }
        TraceUtils.endSection()
    }

    override fun onResourcesAvailable() {
        Logger2.d(
            TAG,
            "onResourcesAvailable, start restartRecognition"
        )
        restartRecognition()
    }

    override fun onServiceDied() {
        Logger2.d(
            TAG,
            "onServiceDied do notify"
        )
        mLegacyWakeupSession.releaseAllSvaSessions()
        notifyStatus(3)
    }

    override fun initNorteTra() {
        Logger2.d(TAG, "initNorteTra")
        initAudioPipeline()
    }

    companion object {
        private const val TAG = "WakeupManager"

        @Volatile
        private var INSTANCE: VoiceWakeupManager? = null

        /**
         * Double-checked locking on the volatile INSTANCE: only the first call's context and
         * bundle are used, and later arguments are ignored.
         */
        fun getInstance(context: Context, bundle: android.os.Bundle): VoiceWakeupManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VoiceWakeupManager(context, bundle).also { INSTANCE = it }
            }
        }
    }
}
