/*
 * Relays captured audio to a remote ASR service and lets that service's replies drive recording.
 * bind hands out the binder of a Messenger backed by a private HandlerThread, and any incoming
 * message's replyTo becomes the target for outgoing audio. start arms a 10-second reply timeout,
 * writeBuffer fills a blocking queue, and message 1001 launches a drain loop that sends queued
 * buffers as message 1002. Replies 1004–1006 and the 2009 timeout clear ack, so the drain loop
 * sends one last buffer marked as the end and exits; stop clears the state and wakes a blocked
 * drain.
 */
package com.miui.nortetra.wakeup

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.audio.AudioSaveManager
import app.audio.AudioUtils
import app.audio.VoiceAssistStarter
import nortetra.core.AppEnvironment
import logging.Logger2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Streams captured audio to the ASR service over a [Messenger] and
 * reacts to the service's replies on its own handler thread.
 */
object AsrTask {
    private const val TAG = "AsrTask"

    private var callback: WakeupCallback? = null
    /**
     * Written by callers and read by the drain thread, hence volatile; true from start or setStart
     * until stop.
     */
    @Volatile
    var running: Boolean = false
        private set

    /**
     * Cleared by stop, end replies and the timeout; once false, the next buffer the drain loop
     * sends is flagged as the end and the loop exits.
     */
    @Volatile
    private var ack: Boolean = false
    /**
     * Unbounded hand-off between writeBuffer and the drain loop; stop offers an empty array into
     * it to wake the loop.
     */
    private val audioQueue = LinkedBlockingQueue<ByteArray>()
    /**
     * Taken from the replyTo of incoming messages; sends are skipped while it is null.
     */
    private var serviceMessenger: Messenger? = null
    private var replyMessenger: Messenger? = null
    private var wakeupId: String? = null
    private var startTime: Long = 0
    /**
     * Bundle from bind, reused by onWakeupAgain.
     */
    private var ventrigger: Bundle? = null
    /**
     * Single thread, so drain loops never overlap: a second 1001 queues another loop behind the
     * first.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val drainRunnable: Runnable = Runnable { drainAudio() }

    /**
     * Blocks in take() and sends each buffer with end = !ack. Example: two buffers go out with end
     * false, a 1005 reply clears ack, and the next buffer goes out with end true before the loop
     * breaks. After stop, take() returns the empty marker, which goes out as a zero-length end
     * message.
     */
    private fun drainAudio() {
        Logger2.d(
            TAG,
            "Runnable, start, mACK=" + ack + " " + running
        )
        while (running) {
            val data = audioQueue.take()
            if (data != null) {
                sendData(data, data.size, !ack)
            }
            if (!ack) {
                break
            }
        }
        Logger2.d(TAG, "Runnable, stop")
    }

    /**
     * Every send adds another 5-second 2009 timeout, and a single 1009 reply removes all pending
     * ones.
     */
    private fun sendData(buffer: ByteArray, size: Int, end: Boolean) {
        Logger2.v(TAG, "sendData size=" + size + " end:" + end)
        val bundle = Bundle().apply {
            putByteArray("audio_data", buffer)
            putInt("audio_buffer_size", size)
            putBoolean("audio_end", end)
            putString("wakeup_id", wakeupId)
        }
        val msg = Message.obtain().apply {
            what = 1002
            data = bundle
            replyTo = replyMessenger
        }
        serviceMessenger?.send(msg)
        // reply timeout, cleared by message 1009
        handler.sendEmptyMessageDelayed(2009, 5000)
    }

    /**
     * Must run before the service can reply, since the returned binder is how the service reaches
     * this handler.
     */
    fun bind(bundle: Bundle, id: String?): IBinder {
        ventrigger = bundle
        wakeupId = id
        replyMessenger = Messenger(handler)
        return replyMessenger!!.binder
    }

    /**
     * Unlike start, leaves the queue, callback and timeout untouched.
     */
    fun setStart() {
        Logger2.d(TAG, "asr setStart")
        running = true
        ack = true
    }

    fun start(listener: WakeupCallback?) {
        Logger2.d(TAG, "asr start")
        running = true
        ack = true
        callback = listener
        // Drops audio from any previous turn, then replaces any pending timeout with a 10-second
        // one that stops recording unless a 1009 arrives first.
        audioQueue.clear()
        startTime = System.currentTimeMillis()
        handler.removeMessages(2009)
        handler.sendEmptyMessageDelayed(2009, 10000)
    }

    fun stop() {
        Logger2.d(TAG, "stop")
        AudioSaveManager.endConversation()
        // ack is cleared, so a drain loop woken by the marker ends after that one send.
        ack = false
        running = false
        handler.removeMessages(2009)
        audioQueue.clear()
        // unblocks a drain loop waiting in take()
        audioQueue.offer(ByteArray(0))
    }

    fun onWakeupAgain() {
        Logger2.d(TAG, "wake again running:" + running)
        if (running) {
            // Marks the stored bundle itself, so the flag stays set for later uses of it.
            ventrigger?.let { bundle ->
                bundle.putBoolean("is_wakeup_again", true)
                val context = AppEnvironment.getContext()
                VoiceAssistStarter.startVoiceService(context, bundle)
            }
        }
    }

    fun writeBuffer(data: ByteArray?) {
        if (data == null) {
            return
        }
        // buffers larger than 2048 bytes are queued in 2048-byte chunks
        if (data.size > 2048) {
            Logger2.v(TAG, "write buffer size resize:" + data.size)
            val line = data.size - 1
            val chunkSize = 2048
            // For 5000 bytes, (0..4999 step 2048).last is 4096, giving chunks 0–2048, 2048–4096
            // and 4096–5000; for exactly 4096 bytes it is 2048, giving two full chunks.
            val lastChunkStart = (0..line step chunkSize).last
            if (lastChunkStart >= 0) {
                var chunk = 0
                while (true) {
                    val end = chunk + chunkSize
                    val safeEnd = Math.min(end, data.size)
                    val bArr2 = data.copyOfRange(chunk, safeEnd)
                    Logger2.v(TAG, "write buffer size resize:" + bArr2.size)
                    audioQueue.offer(bArr2)
                    if (chunk == lastChunkStart) {
                        break
                    }
                    chunk = end
                }
            }
        } else {
            Logger2.v(
                TAG,
                "write buffer size:" + data.size + " " + ack + " " + running
            )
            audioQueue.offer(data)
        }
        // The quality check sees the whole original buffer, not the chunks.
        AudioUtils.checkAudioQuality(data)
    }

    private val handler: Handler

    init {
        val thread = HandlerThread("Asr-Task")
        thread.start()
        handler = object : Handler(thread.getLooper()) {
            public override fun handleMessage(msg: Message) {
                Logger2.d(
                    TAG,
                    "handleMessage, what=" + msg.what
                )
                // The latest sender with a replyTo becomes the send target.
                msg.replyTo?.let { serviceMessenger = it }
                when (msg.what) {
                    1001 -> executor.submit(drainRunnable)

                    1011 -> {
                        Logger2.d(
                            TAG,
                            "timestamp:" + msg.data.getLong("timestamp") + " :" + System.currentTimeMillis()
                        )
                        AudioSourceController.initRecording()
                    }

                    1007 -> {
                        Logger2.d(
                            TAG,
                            "timestamp:" + msg.data.getLong("timestamp") + " :" + System.currentTimeMillis()
                        )
                        AudioSourceController.pauseRecording()
                    }

                    1008 -> {
                        Logger2.d(
                            TAG,
                            "timestamp:" + msg.data.getLong("timestamp") + " :" + System.currentTimeMillis()
                        )
                        AudioSourceController.resumeRecording()
                    }

                    1010 -> {
                        Logger2.d(
                            TAG,
                            "timestamp:" + msg.data.getLong("timestamp") + " :" + System.currentTimeMillis()
                        )
                        AudioSourceController.releaseRecording()
                    }

                    // These replies end the turn: the drain loop's next send is flagged as the
                    // end.
                    1004, 1005, 1006 -> {
                        ack = false
                        AudioSourceController.stopRecording()
                    }

                    // Timeout from start or sendData: ends the turn like 1004–1006 and drops any
                    // other pending timeouts.
                    2009 -> {
                        ack = false
                        AudioSourceController.stopRecording()
                        removeMessages(2009)
                    }

                    1009 -> removeMessages(2009)
                    else ->
                        Logger2.w(TAG, "can't process message")
                }
            }
        }
    }
}
