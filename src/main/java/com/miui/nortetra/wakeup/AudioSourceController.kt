package com.miui.nortetra.wakeup

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.miui.nortetra.jni.BaseWakeupEngineInterface
import com.miui.nortetra.jni.UDKWakeupImpl
import com.miui.nortetra.jni.VoiceProcessInfo
import com.miui.nortetra.jni.XATXWakeupImpl
import logging.Logger2
import nortetra.core.CommandKeywords
import nortetra.core.ResourcePaths

/**
 * Records the audio that the sound-trigger hardware captured with a recognition (its capture
 * session). Each chunk goes to [WakeupTask]: as raw input, and with the keyword boundaries that
 * the keyword engine of the command finds, to the level-2 check. While [AsrTask] runs, the
 * chunks go to it too.
 */
object AudioSourceController {
    private const val TAG = "AudioSourceController"
    private const val CHUNK_SIZE = 3200

    private var audioRecord: AudioRecord? = null
    private var readThread: Thread? = null
    private var callback: WakeupCallback? = null
    private var captureSession = 0
    private var bargeInState = 0
    private var keyword = "XATX"
    private var engine: BaseWakeupEngineInterface? = null
    private var engineKeyword: String? = null

    @Volatile
    private var recording = false

    @Volatile
    private var paused = false

    fun isRecording(): Boolean = recording

    /** Starts the level-2 capture of one recognition. */
    @Synchronized
    fun start(captureSession: Int, bargeInState: Int, callback: WakeupCallback, keyword: String) {
        Logger2.d(TAG, "start session:$captureSession keyword:$keyword")
        closeRecord()
        this.captureSession = captureSession
        this.bargeInState = bargeInState
        this.callback = callback
        this.keyword = keyword
        WakeupTask.start(callback, captureSession)
        initRecording()
        engine?.wakeupStopWakeupTaskPtr()
        startRecording()
    }

    @Synchronized
    fun stop() {
        Logger2.d(TAG, "stop")
        releaseRecording()
        WakeupTask.stop()
    }

    /** Opens the capture session and the keyword engine of the command. */
    @Synchronized
    fun initRecording() {
        if (engine == null || engineKeyword != keyword) {
            engine?.wakeupDestroy()
            engine = createKeywordEngine(keyword)
            engineKeyword = keyword
        }
        if (audioRecord == null && captureSession > 0) {
            audioRecord = AudioRecord.Builder()
                .setAudioAttributes(
                    AudioAttributes.Builder().setInternalCapturePreset(MediaRecorder.AudioSource.HOTWORD).build()
                )
                .setAudioFormat(
                    AudioFormat.Builder().setSampleRate(16000).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO).build()
                )
                .setBufferSizeInBytes(CHUNK_SIZE * 4)
                .setSessionId(captureSession)
                .build()
        }
    }

    /** The keyword engine of the command ("UDK", else the fixed word), initialised with its model. */
    @JvmStatic
    fun createKeywordEngine(commandId: String): BaseWakeupEngineInterface {
        val engine = if (commandId == "UDK") UDKWakeupImpl() else XATXWakeupImpl()
        engine.wakeupInit(CommandKeywords.getKeyword(commandId), ResourcePaths.getEngineModelPath(commandId))
        return engine
    }

    /** Reading starts; the callback hears onStop as the end of the hardware stage. */
    @Synchronized
    fun startRecording() {
        val record = audioRecord
        if (recording || record == null) {
            return
        }
        recording = true
        paused = false
        record.startRecording()
        callback?.onStop()
        readThread = Thread({ readLoop(record) }, "AudioSource").also { it.start() }
    }

    fun pauseRecording() {
        paused = true
    }

    fun resumeRecording() {
        paused = false
    }

    fun stopRecording() {
        Logger2.d(TAG, "stopRecording $recording")
        recording = false
    }

    @Synchronized
    fun releaseRecording() {
        closeRecord()
        engine?.wakeupDestroy()
        engine = null
        engineKeyword = null
    }

    private fun closeRecord() {
        stopRecording()
        readThread?.let { if (it != Thread.currentThread()) it.join(1000) }
        readThread = null
        audioRecord?.release()
        audioRecord = null
    }

    private fun readLoop(record: AudioRecord) {
        var total = 0
        val info = VoiceProcessInfo()
        while (recording) {
            val buffer = ByteArray(CHUNK_SIZE)
            val size = record.read(buffer, 0, buffer.size)
            if (size <= 0) {
                WakeupTask.onRecordError()
                break
            }
            if (paused) {
                continue
            }
            val chunk = if (size == buffer.size) buffer else buffer.copyOf(size)
            if (AsrTask.running) {
                AsrTask.writeBuffer(chunk)
            }
            WakeupTask.onData(chunk)
            info.wakeupStart = -1
            info.wakeupEnd = -1
            engine?.wakeupFeedData(chunk, chunk.size, info)
            WakeupTask.enqueue(chunk, bargeInState, info.wakeupStart, info.wakeupEnd)
            total += size
            if (total >= MixEngineVersion.BUFFER_SIZE) {
                WakeupTask.onEnoughData()
                if (!AsrTask.running) {
                    stopRecording()
                }
            }
        }
        record.stop()
        Logger2.d(TAG, "recording ends after $total bytes")
    }
}
