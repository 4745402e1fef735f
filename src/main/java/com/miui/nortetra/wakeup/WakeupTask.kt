/*
 * Buffers level-2 wakeup audio and re-slices it into 320-byte frames for the current
 * WakeupCallback. start records the listener and capture session, clears the queue and replaces
 * any worker with a fresh single-thread executor running L2WakeupWorkRunnable. enqueue feeds that
 * queue with audio, its bargainState and wakeup boundaries. The worker carries a trailing partial
 * frame into the next buffer, so frames stay aligned across buffers. stop, which setEnginePassed
 * also runs first, clears the running flag and interrupts the worker; engine results and errors
 * then decide whether recording restarts or stops.
 */
package com.miui.nortetra.wakeup

import app.audio.OneshotUtils
import audio.AudioFocusChecker
import logging.Logger2
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Level-2 wakeup task: queues captured audio, splits it into fixed-size frames on a
 * single worker thread and passes the frames to the current [WakeupCallback].
 */
object WakeupTask {
    private const val TAG = "WakeupTask"

    /** Forwards raw audio to the current listener. */
    fun onData(audioData: ByteArray) {
        // Reads the field once, so a concurrent change of listener between check and call cannot
        // matter.
        val l = listener
        l?.onAudioData(audioData)
    }

    /** Engine has enough data: stops recording and finishes the capture while running. */
    fun onEnoughData() {
        Logger2.d(
            TAG,
            "onEnoughData " + mRunning
        )
        if (mRunning) {
            AudioSourceController.stopRecording()
            WakeupSessionController.getInstance().stopEngine()
        }
    }

    /** Recording failed: stops recording and finishes the capture while running. */
    fun onRecordError() {
        Logger2.d(
            TAG,
            "onRecordError " + mRunning
        )
        if (mRunning) {
            AudioSourceController.stopRecording()
            WakeupSessionController.getInstance().stopEngine()
        }
    }

    /** Starts the ASR task for the current listener when ASR is supported. */
    fun startAsrIfSupported() {
        if (OneshotUtils.isSupported) {
            AsrTask.start(listener)
        }
    }

    /**
     * The worker is always shut down first; recording restarts only when the engine passed and
     * AudioFocusChecker reports audio safe, and is stopped otherwise.
     */
    fun setEnginePassed(passed: Boolean) {
        Logger2.d(
            TAG,
            "setEnginePassed $passed"
        )
        stop()
        if (!passed) {
            Logger2.d(
                TAG,
                "engine not pass"
            )
            AudioSourceController.stopRecording()
            return
        }
        if (!AudioFocusChecker.isAudioSafe()) {
            AudioSourceController.stopRecording()
        } else {
            AudioSourceController.startRecording()
        }
    }

    fun start(listener: WakeupCallback, captureSession: Int) {
        Logger2.d(
            TAG,
            "start, mCaptureSession=" + captureSession
        )
        // Called before the previous worker is shut down, so that worker may still be delivering
        // frames.
        listener.onStart()
        mCaptureSession = captureSession
        this.listener = listener
        mPendingData = null
        mRunning = true

        // shutdownNow interrupts a worker blocked in take(), which ends its run with an
        // InterruptedException; a shut-down executor accepts no tasks, so a new one is created
        // below.
        try {
            val service = this.executor
            if (service != null) {
                service.shutdownNow()
            }
        } catch (e: Exception) {
            Logger2.e(
                TAG,
                "Error stopping executor service：",
                e
            )
        }
        // Audio queued for the previous session is dropped before the new worker starts.
        this.mDataQueue.clear()
        val executorNewSingleThreadExecutor = Executors.newSingleThreadExecutor()
        executorNewSingleThreadExecutor.submit(L2WakeupWorkRunnable())
        this.executor = executorNewSingleThreadExecutor
    }

    /**
     * Leaves queued audio and mPendingData in place; start clears them.
     */
    fun stop() {
        Logger2.d(
            TAG,
            "stop"
        )
        mRunning = false
        try {
            val service = this.executor
            if (service != null) {
                service.shutdownNow()
            }
        } catch (e: Exception) {
            Logger2.e(
                TAG,
                "Error stopping executor service：",
                e
            )
        }
    }

    /**
     * Never blocks, because the queue is unbounded.
     */
    fun enqueue(audioData: ByteArray, bargainState: Int, boundaryStart: Int, boundaryEnd: Int) {
        val obj = WakeDataObject(audioData, bargainState, boundaryStart, boundaryEnd)
        mDataQueue.offer(obj)
    }

    /**
     * One queued buffer; wkpStart and wkpEnd reach the listener only with the buffer's last full
     * frame.
     */
    data class WakeDataObject(
        val buffer: ByteArray,
        val bargainState: Int,
        val wkpStart: Int,
        val wkpEnd: Int
    )

    private class L2WakeupWorkRunnable : Runnable {
        override fun run() {
            Logger2.d(
                TAG,
                "start, L2WakeupWorkRunnable=" + mRunning + " progressName:" + Thread.currentThread().name
            )
            while (mRunning) {
                val wakeData = mDataQueue.take()
                if (wakeData != null) {
                    val resultData: ByteArray
                    // prepend the incomplete frame left over from the previous buffer
                    if (mPendingData != null) {
                        val resultData2 = ByteArray(wakeData.buffer.size + mPendingData!!.size)
                        System.arraycopy(mPendingData, 0, resultData2, 0, mPendingData!!.size)
                        System.arraycopy(wakeData.buffer, 0, resultData2, mPendingData!!.size, wakeData.buffer.size)
                        resultData = resultData2
                        mPendingData = null
                    } else {
                        resultData = wakeData.buffer
                    }
                    // With 1000 bytes and no leftover, lastChunkStart is 960. Frames at 0 and 320
                    // get boundaries 0. The frame at 640 is the last full one, since 640 + 640 >
                    // 1000, so it gets wkpStart and wkpEnd. The 40 bytes at 960 become
                    // mPendingData. An empty buffer gives -1 and is skipped.
                    val lastChunkStart = (0..resultData.size - 1 step CHUNK_SIZE).last
                    if (lastChunkStart >= 0) {
                        var startAt = 0
                        while (true) {
                            val end = startAt + CHUNK_SIZE
                            // A frame that would run past the end is kept as leftover instead of
                            // being sent.
                            if (end <= resultData.size) {
                                val bArrCopyOfRange = resultData.copyOfRange(startAt, end)
                                // only the last full frame carries the wakeup boundaries
                                if (startAt + 2 * CHUNK_SIZE > resultData.size) {
                                    listener?.onDetected(
                                        bArrCopyOfRange,
                                        bArrCopyOfRange.size,
                                        wakeData.bargainState,
                                        wakeData.wkpStart,
                                        wakeData.wkpEnd
                                    )
                                } else {
                                    listener?.onDetected(
                                        bArrCopyOfRange,
                                        bArrCopyOfRange.size,
                                        wakeData.bargainState,
                                        0,
                                        0
                                    )
                                }
                            } else {
                                mPendingData = resultData.copyOfRange(startAt, resultData.size)
                            }
                            if (startAt == lastChunkStart) {
                                break
                            }
                            startAt = end
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Frame length in bytes passed to onDetected.
             */
            private const val CHUNK_SIZE = 320
        }
    }

    private var mCaptureSession = 0
    private var listener: WakeupCallback? = null
    /**
     * Partial frame carried from one buffer to the next; reset by start.
     */
    private var mPendingData: ByteArray? = null

    /**
     * Read by the worker loop and written by start and stop.
     */
    @Volatile
    private var mRunning = false
    private var executor: ExecutorService? = null
    private val mDataQueue: BlockingQueue<WakeDataObject> = LinkedBlockingQueue<WakeDataObject>()
}
