/*
 * After each wakeup decision, saves a text description and the raw audio to disk.
 * handleWakeupFeedback posts the work through HandlerUtils.postWork. saveWakeupRecord then gathers
 * scores, engine versions, screen and lock state and audio sizes, and logs them. It writes a .txt
 * and .pcm pair into a capture folder and another pair into a voiceprint folder under the
 * keyword's directory. Real and suspect wakeups go to separate folders.
 */
package app.audio

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import com.miui.nortetra.wakeup.PhraseWakeupResult
import logging.Logger2
import nortetra.core.AppEnvironment
import nortetra.core.CommandKeywords
import nortetra.core.ResourcePaths
import java.io.File
import java.time.LocalDateTime

/**
 * save wakeup record and audio after a wakeup
 */
object WakeupAudioUtils {
    @JvmStatic
    fun handleWakeupFeedback(
        context: Context,
        keyword: String?,
        dialogId: String?,
        result: PhraseWakeupResult,
        scheme: String?,
        l2WakeupEngineVersion: String?,
        l2VPEngineVersion: String?
    ) {
        // Nothing is written before this returns, because the record is built later when the
        // posted work runs.
        HandlerUtils.postWork(Runnable {
            saveWakeupRecord(
                keyword,
                result,
                context,
                dialogId,
                scheme,
                l2WakeupEngineVersion,
                l2VPEngineVersion
            )
        })
    }

    private fun saveWakeupRecord(
        keyword: String?,
        result: PhraseWakeupResult,
        context: Context,
        dialogId: String?,
        scheme: String?,
        l2WakeupEngineVersion: String?,
        l2VPEngineVersion: String?
    ) {
        val keywordDir = ResourcePaths.getWakeupKeywordDir(keyword)
        // A wakeup counts as real only when both the L2 wakeup model and the voiceprint model
        // passed. Any other combination is stored as suspect.
        val isWakeup: Boolean = result.isVoconPassed && result.isVbPassed
        val powerManager: PowerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguardManager: KeyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Becomes the first line of each text file: the local time of saving, the final verdict
        // and the result's own string form.
        val time: String =
            LocalDateTime.now().toString() + ", final_result\u003d" + isWakeup + ", result\u003d" + result + "\n"
        val keyPhrase = CommandKeywords.getKeyword(keyword)
        val wakeupType: String = if (isWakeup) "wakeup_real" else "wakeup_suspect"
        val isL2WakeupModelPass: Boolean = result.isVoconPassed
        val isL2VpModelPass: Boolean = result.isVbPassed
        val voconScore: Float = result.score
        val vpScore: Float = result.vpScore
        // Screen and lock state are read when the posted work runs, not at the moment of
        // detection.
        val screenStatus: String = if (powerManager.isInteractive) "on" else "off"
        val lockStatus: String = if (keyguardManager.isKeyguardLocked) "lock" else "unlock"
        // The wakeup and voiceprint audio may be null, and their lengths then print as null.
        val wakeupAudio: ByteArray? = result.cacheData.cmvnData
        val audioMd5: String? = Md5Utils.md5(wakeupAudio)
        val detectTime: Long = result.callbackTime
        val voconDataLen: Int? = wakeupAudio?.size
        val vpAudio: ByteArray? = result.cacheData.svData
        val vpDataLen: Int? = vpAudio?.size
        val startIndexByte: Long = result.startPos
        val endIndexByte: Long = result.endPos
        val audioRecordChannel: Int = SoundTriggerProperties.getRecordType()
        val wakeupTime = result.recognizeTime
        val isMdSpeechLoaded: Boolean = AppEnvironment.getWakeupCallback().isMdSpeechLoaded
        // Key-value pairs joined with tabs and newlines. The same text is logged and written into
        // both folders.
        val information =
            ("wakeup information: \t keyPhrase\u003d" + keyPhrase + "\t wakeupType\u003d" + wakeupType
                    + "\t isL2WakeupModelPass\u003d" + isL2WakeupModelPass + "\t isL2VoiceprintModelPass\u003d" + isL2VpModelPass
                    + "\n dialogId\u003d" + dialogId + "\n scheme\u003d" + scheme + "\n l2WakeupScore\u003d" + voconScore
                    + "\n l2VoiceprintScore\u003d" + vpScore + "\n l2WakeupEngineVersion\u003d" + l2WakeupEngineVersion
                    + "\n l2VoiceprintEngineVersion\u003d" + l2VPEngineVersion + "\n screenStatus\u003d" + screenStatus
                    + "\n lockStatus\u003d" + lockStatus + "\n audioMd5\u003d" + audioMd5 + "\n wakeupTime\u003d" + detectTime
                    + "\n l2WakeupAudioLength\u003d" + voconDataLen + "\n l2VPAudioLength\u003d" + vpDataLen
                    + "\n l2WakeupStart\u003d" + startIndexByte + "\n l2WakeupEnd\u003d" + endIndexByte
                    + "\n audioRecordChannel\u003d" + audioRecordChannel
                    + "\n wakeupCostTime\u003d" + wakeupTime
                    + "\n isMdSpeechLoaded\u003d" + isMdSpeechLoaded)

        Logger2.debug("WakeupAudioUtils", "handleFeedBackWakeupInformation, information\u003d$information")
        AudioUtils.checkAudioQuality(wakeupAudio)
        CommonUtil.logMemoryUsage()

        // Example: a suspect wakeup writes suspect_capture/suspect_capture_N.txt and .pcm under
        // the keyword directory, where N comes from getRecordNumber for that folder.
        val wakeupFolder: String = if (isWakeup) "capture" else "suspect_capture"
        val wakeupDir: String =
            keywordDir + File.separator + wakeupFolder
        // The same record number names both the .txt and the .pcm, so each description pairs with
        // its audio.
        val wakeupRecordNumber: Int = ResourcePaths.nextCounter(context, keyword, wakeupFolder)
        FileUtils.createDirs(wakeupDir)
        FileUtils.saveFile(
            wakeupDir + File.separator + wakeupFolder + "_" + wakeupRecordNumber + ".txt",
            time + information,
            false
        )
        FileUtils.byteArrayToFile(
            wakeupDir + File.separator + wakeupFolder + "_" + wakeupRecordNumber + ".pcm",
            wakeupAudio
        )

        // The voiceprint folder gets the same description text but the voiceprint audio, under its
        // own record number.
        val vpFolder = if (isWakeup) "voiceprint" else "suspect_voiceprint"
        val vpDir = keywordDir + File.separator + vpFolder
        val vpRecordNumber: Int = ResourcePaths.nextCounter(context, keyword, vpFolder)
        FileUtils.createDirs(vpDir)
        FileUtils.saveFile(
            vpDir + File.separator + vpFolder + "_" + vpRecordNumber + ".txt",
            time + information,
            false
        )
        FileUtils.byteArrayToFile(
            vpDir + File.separator + vpFolder + "_" + vpRecordNumber + ".pcm",
            vpAudio
        )
    }
}
