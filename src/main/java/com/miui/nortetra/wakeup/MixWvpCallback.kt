/*
 * Handles the mix engine's WakeupListener callbacks for one command id and keyword, turning
 * second-stage results into timing bundles and reports. onInitResult caches the engine versions.
 * onCommandChanged makes a fresh requestId and, when both the vocon and vb checks pass, sends
 * level-1 and level-2 timings to VoiceWakeupManager. onStateUpdate then sends status reports,
 * feedback and details under that same requestId and resets WakeupRecorder. Because requestId and
 * the versions are fields, onStateUpdate relies on the two earlier callbacks; without them these
 * values stay null. onStop asks the manager to restart recognition.
 */
package com.miui.nortetra.wakeup

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import nortetra.core.VendorVoiceCommand
import logging.Logger2
import report.WakeupReporter
import util.AudioDataUtils
import app.audio.AudioUtils
import app.audio.TraceUtils
import app.audio.WakeupAudioUtils
import app.audio.CommonUtil
import app.audio.DebugModeUtil

class MixWvpCallback(
    private val mContext: Context,
    private val mCommandID: String,
    private val mKeyWord: String,
    private val mWakeupManager: VoiceWakeupManager
) : WakeupListener {

    /**
     * Set in onInitResult; reports sent before that carry null versions.
     */
    private var wakeupVersion: String? = null
    private var voiceprintVersion: String? = null
    /**
     * Replaced on each onCommandChanged and shared by every report in the following onStateUpdate.
     */
    private var requestId: String? = null

    companion object {
        private const val TAG = "MIXWVPCallback"
    }

    /**
     * Summary report: "wakeup_real" only when isVoconPassed and isVbPassed are both true,
     * otherwise "wakeup_suspect", stamped with the current time.
     */
    private fun uploadWakeupInformation(context: Context, requestId: String?, phraseWakeupResult: PhraseWakeupResult) {
        WakeupReporter.reportWakeup(
            context,
            requestId,
            phraseWakeupResult.getCacheData().cmvnData,
            VendorVoiceCommand.getInstance().getManufacturer(),
            mKeyWord,
            if (phraseWakeupResult.isVoconPassed && phraseWakeupResult.isVbPassed) "wakeup_real" else "wakeup_suspect",
            System.currentTimeMillis(),
            phraseWakeupResult.isVoconPassed,
            phraseWakeupResult.isVbPassed
        )
    }

    private fun handleUploadWakeupInformation(requestId: String?, phraseWakeupResult: PhraseWakeupResult) {
        // In lab mode only this detailed report is skipped; uploadWakeupInformation still sends
        // its summary.
        if (TextUtils.equals(DebugModeUtil.getDebugMode(), "lab_mode")) {
            Logger2.v(TAG, "handleUploadWakeupInformation, not upload lab_mode wakeup information")
            return
        }
        val cacheData = phraseWakeupResult.cacheData
        val cmvnData = cacheData?.cmvnData
        // Integer division of the cmvnData byte count by 32, e.g. 3200 or 3210 bytes gives 100; 0
        // when there is no data.
        val frameCount = if (cmvnData != null) cmvnData.size.toLong() / 32 else 0L
        // Quality counts as passed when there is no data to check.
        val checkAudioQuality = if (cmvnData != null) AudioUtils.checkAudioQuality(cmvnData) else true
        // "power" and "keyguard" are the string values of Context.POWER_SERVICE and
        // Context.KEYGUARD_SERVICE.
        val powerManager = mContext.getSystemService("power") as PowerManager
        val keyguardManager = mContext.getSystemService("keyguard") as KeyguardManager
        val manufacturer = VendorVoiceCommand.getInstance().getManufacturer()
        val wakeupType = if (phraseWakeupResult.isVoconPassed && phraseWakeupResult.isVbPassed) "wakeup_real" else "wakeup_suspect"
        val isVoconPassed = phraseWakeupResult.isVoconPassed
        val isVbPassed = phraseWakeupResult.isVbPassed
        val score = phraseWakeupResult.score
        val vpScore = phraseWakeupResult.vpScore
        val wakeupVer = wakeupVersion
        val voiceprintVer = voiceprintVersion
        val screenState = if (powerManager.isInteractive) "on" else "off"
        val lockState = if (keyguardManager.isKeyguardLocked) "lock" else "unlock"
        WakeupReporter.reportWakeupDetail(
            mContext,
            requestId,
            manufacturer,
            mKeyWord,
            wakeupType,
            isVoconPassed,
            isVbPassed,
            score,
            vpScore,
            wakeupVer,
            voiceprintVer,
            wakeupVer,
            voiceprintVer,
            screenState,
            lockState,
            AudioDataUtils.encodeBytes(phraseWakeupResult.cacheData.cmvnData),
            phraseWakeupResult.callbackTime,
            frameCount,
            phraseWakeupResult.startPos,
            phraseWakeupResult.endPos,
            phraseWakeupResult.isAecEnabled,
            checkAudioQuality
        )
    }

    override fun onInitResult(success: Boolean) {
        // The versions are read whether or not init succeeded.
        wakeupVersion = MixEngineVersion.getWakeupVersion()
        voiceprintVersion = MixEngineVersion.getVoicePrintVersion()
        Logger2.d(TAG, "Pangaea Engine command id: $mCommandID, wakeup version: $wakeupVersion, voiceprint version: $voiceprintVersion")
        Logger2.i(TAG, "onInit: $success")
    }

    override fun onStop() {
        Logger2.i(TAG, "onStopAudio: $mCommandID")
        // Each engine stop makes mWakeupManager restart recognition.
        mWakeupManager.restartRecognition()
    }

    override fun onStart() {
        Logger2.i(TAG, "onStartAudio: ")
    }

    override fun onCommandChanged(result: PhraseWakeupResult) {
        // A new id is made on every call, even when the checks fail, so the next onStateUpdate
        // reports under the latest command.
        requestId = CommonUtil.generateUuid(false)
        if (result.isVbPassed && result.isVoconPassed) {
            TraceUtils.beginSection("v5.app.wakeup.level2.finish")
            val bundle = Bundle()
            bundle.putString("request_id", requestId)
            // Both this key and the next get the recorder's L1 wake-up time; level2.finish gets
            // the current time.
            bundle.putLong("v5.app.wakeup.level1.finish", WakeupRecorder.getInstance().getRecord().getL1WakeupTime())
            bundle.putLong("v5.app.wakeup.after.talk.xue", WakeupRecorder.getInstance().getRecord().getL1WakeupTime())
            bundle.putLong("v5.app.wakeup.level2.finish", System.currentTimeMillis())
            mWakeupManager.reportWakeupBundle(bundle)
            // Closes the trace section opened above, on the same path.
            TraceUtils.endSection()
        }
    }

    override fun onStateUpdate(result: PhraseWakeupResult) {
        val currentTimeMillis = System.currentTimeMillis()
        Logger2.d(TAG, "onDebugInfoSpotted, result=$result" + "currentTime\uff1a$currentTimeMillis")
        // When both checks pass, one "wakeup_real" report goes out; otherwise each failed check
        // adds a "wakeup_suspect" report with its reason, so failing both gives two.
        if (result.isVbPassed && result.isVoconPassed) {
            WakeupReporter.reportWakeupStatus(mContext, VendorVoiceCommand.getInstance().getManufacturer(), mCommandID, mKeyWord, "wakeup_real", "", result.isAecEnabled)
        }
        if (!result.isVoconPassed) {
            WakeupReporter.reportWakeupStatus(mContext, VendorVoiceCommand.getInstance().getManufacturer(), mCommandID, mKeyWord, "wakeup_suspect", "wakeup_failed", result.isAecEnabled)
        }
        if (!result.isVbPassed) {
            WakeupReporter.reportWakeupStatus(mContext, VendorVoiceCommand.getInstance().getManufacturer(), mCommandID, mKeyWord, "wakeup_suspect", "voiceprint_failed", result.isAecEnabled)
        }
        // Feedback, detail and summary reports all use the current requestId and cached versions.
        WakeupAudioUtils.handleWakeupFeedback(mContext, mCommandID, requestId, result, VendorVoiceCommand.getInstance().getManufacturer(), wakeupVersion, voiceprintVersion)
        handleUploadWakeupInformation(requestId, result)
        uploadWakeupInformation(mContext, requestId, result)
        // Reset last, after every report for this result has been sent.
        WakeupRecorder.getInstance().reset()
    }
}
