/*
 * Runs voice-activity detection over streamed 16-bit mono PCM and tells a listener when speech
 * begins and ends, how loud the input is, and how recording stopped. The caller calls start, feeds
 * buffers through vadDetect until it returns true, then calls stop and clear. Incoming bytes build
 * up in one Buffer and go to the native VAD in slices of at least PACSIZE bytes. detectEnd keeps
 * the begin/end flags up to date from each slice. The nested ThreadPoolAssistant and the static
 * path helpers share no state with the detector.
 */
package com.miui.nortetra.enroll;

import android.util.Log;

import com.qualcomm.qti.sva.controller.Global;
import com.xiaomi.ai.mibrain.MibrainException;
import com.xiaomi.ai.mibrain.MibrainVad;

import java.io.EOFException;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

public class MiBrainController {
    private static final String TAG = "MiBrainController";
    private static final boolean DEBUG = false;
    public static final int STOP_NORMAL = 1;
    public static final int STOP_ERROR_RECORD_STATE_STOPPED = -1;
    public static final int STOP_ERROR_RECORD_DATA_INVALID = -2;

    /**
     * Time limit in milliseconds, counted from the last successful start; isTermination reports
     * true once it has passed.
     */
    private static final int VADTIME = 6000;
    private static final int MAXPACSIZE = 16000;
    /**
     * Smallest slice handed to the VAD; MAXPACSIZE is where vadDetectEnd switches from passing the
     * whole backlog to passing fixed PACSIZE slices.
     */
    private static final int PACSIZE = 8000;

    private static final int CHANNEL = 1;
    private static final int NUMBER_OF_BITS = 16;
    private static final float TIME_TO_STOP = 0.4f;

    private static final float SHORTEST_VOCAL_LIMITATION = 0.2f;
    private static final float SOUND_RELATIVE_ENERGY = 4.0f;

    private MibrainVad mMiBrainVad = null;
    private Buffer mBuffer = new Buffer();
    /**
     * Bytes waiting in mBuffer, while mTotalAudioSize counts every byte ever received and is what
     * stop compares with the minimum size.
     */
    private int mAudioSize = 0;
    private int mTotalAudioSize = 0;
    private boolean mLastIsSpeak = false;
    private boolean mFindBegin = false;
    private boolean mFindEnd = false;

    private long mRecordTimestamp = 0;
    private int mMinBufferSize = 0;
    private RecordCallbackListener mRecordCallbackListener;

    static {
        // The native libraries must be loaded before any MibrainVad is created or used.
        System.loadLibrary("mibrainsdk");
        System.loadLibrary("mibrainjni");
    }

    public boolean isFindBegin() {
        return mFindBegin;
    }

    public boolean isFindEnd() {
        return mFindEnd;
    }

    /**
     * Resets the speech flags and creates a new VAD, but leaves mBuffer, mAudioSize and
     * mTotalAudioSize as they are. Returns false when native init fails; the timeout clock then
     * keeps its old value.
     */
    public boolean start(int minBufferSize) {
        Log.v(TAG, "start");
        mLastIsSpeak = false;
        mFindBegin = false;
        mFindEnd = false;
        mMinBufferSize = minBufferSize;
        mMiBrainVad = new MibrainVad();

        int result = mMiBrainVad.init(PACSIZE * 2, CHANNEL, NUMBER_OF_BITS,
                    TIME_TO_STOP, SHORTEST_VOCAL_LIMITATION, SOUND_RELATIVE_ENERGY);
        if (result != 0) {
            return false;
        }
        mRecordTimestamp = System.currentTimeMillis();
        return true;
    }


    /**
     * Example: start at t=1000 ms, so t=7000 gives false and t=7001 gives true, because the test
     * is strictly greater than 6000.
     */
    public boolean isTermination(){
        if (System.currentTimeMillis() - mRecordTimestamp > VADTIME) {
            Log.v(TAG, "System.currentTimeMillis(): " + System.currentTimeMillis() +
                    " |mRecordTimestamp: " + mRecordTimestamp + " |VADTIME: " + VADTIME);
            return true;
        }
        return false;
    }

    public void setRecordCallbackListener(RecordCallbackListener recordCallbackListener) {
        mRecordCallbackListener = recordCallbackListener;
    }

    /**
     * Returns true when the caller should stop feeding audio: end of speech, timeout or a VAD
     * exception, and each of these also fires onVadEnd.
     */
    public boolean vadDetect(byte[] buffer, int offset, int length) {
        boolean needBreak = false;
        boolean error = false;
        try {
            needBreak = vadDetectEnd(buffer, offset, length);
        } catch (MibrainException e) {
            Log.e(TAG, "", e);
            error = true;
        }
        // onVadBegin fires on every call once the begin flag is set, not only on the call that
        // first found speech.
        if (isFindBegin()) {
            if (mRecordCallbackListener != null) {
                mRecordCallbackListener.onVadBegin();
            }
        }
        if (isTermination() || isFindEnd() || error) {
            if (mRecordCallbackListener != null) {
                mRecordCallbackListener.onVadEnd();
            }
            needBreak = true;
        }
        return needBreak;
    }


    /**
     * Invalid arguments return false without touching buffered state or calling the listener.
     */
    public boolean vadDetectEnd(byte[] buffer, int offset, int length) throws MibrainException {
        if (buffer == null || offset < 0 || length < 0) {
            return false;
        }

        // Volume is taken from the whole array and ignores offset and length.
        int volumeValue = getWavVolume(buffer);
        // 更新录音音量
        if (mRecordCallbackListener != null) {
            mRecordCallbackListener.onRecording(volumeValue);
        }

        mBuffer.write(buffer, offset, length);
        mAudioSize += length;
        mTotalAudioSize += length;

        try {
            if (mAudioSize >= PACSIZE) {
                // From 8000 to 15999 buffered bytes, the whole backlog goes to the VAD as one
                // slice and the buffer is emptied.
                if (mAudioSize < MAXPACSIZE) {
                    byte[] byteArray = mBuffer.readByteArray(mAudioSize);
                    boolean needBreak = detectEnd(byteArray, mAudioSize);
                    // 数据处理完成，清空
                    mAudioSize = 0;
                    mBuffer.clear();
                    return needBreak;
                } else{
                    // With 16000 or more buffered, 8000-byte slices are taken while more than 8000
                    // remain. Example: 20000 gives two slices and leaves 4000 buffered; exactly
                    // 16000 gives one slice and leaves 8000 for the next call.
                    while (mAudioSize > PACSIZE) {
                        byte[] byteArray = mBuffer.readByteArray(PACSIZE);
                        boolean needBreak = detectEnd(byteArray, PACSIZE);
                        if(needBreak){
                            mBuffer.clear();
                            return needBreak;
                        }
                        mAudioSize -= PACSIZE;
                    }
                    return false;
                }
            }
        } catch (EOFException e) {
            // A short read means the counters and the buffer disagree, so the buffer is dropped
            // and true asks the caller to stop.
            Log.e(TAG, "", e);
            mBuffer.clear();
            return true;
        }
        return false;
    }

    public interface RecordCallbackListener {
        void onVadBegin();
        void onVadEnd();
        void onRecording(int volume);
        void onStop(int state);
    }

    /**
     * With a SynchronousQueue and an unbounded maximum, each task is handed straight to an idle
     * thread or to a new one, never queued. Threads, core ones included, end after 60 idle
     * seconds.
     */
    public static class ThreadPoolAssistant {

        private static final int CORE_POOL_SIZE = 2;
        private static final long KEEP_ALIVE_TIME = 60;
        private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
        private static final String TAG = "ThreadPoolAssistant";

        static {
            THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, Integer.MAX_VALUE,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());

            // 核心线程空闲超时后也会被回收
            THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
        }

        public static void execute(Runnable runnable) {
            THREAD_POOL_EXECUTOR.execute(runnable);
        }

        public static Future<?> submit(Runnable runnable) {
            return THREAD_POOL_EXECUTOR.submit(runnable);
        }

        public static boolean removeTask(Runnable runnable) {
            return THREAD_POOL_EXECUTOR.remove(runnable);
        }
    }

    /**
     * Does nothing if no listener is set.
     */
    public void stop(int stopType) {
        Log.v(TAG, "total audio size:" + mTotalAudioSize);
        if (mRecordCallbackListener == null) {
            return;
        }
        if (stopType == STOP_NORMAL) {
            // A normal stop counts as valid only if some audio arrived and it reached the size
            // given to start. Example: minimum 3200 with 2000 bytes received reports
            // STOP_ERROR_RECORD_DATA_INVALID.
            mRecordCallbackListener.onStop(mTotalAudioSize >= mMinBufferSize && mTotalAudioSize > 0
                    ? STOP_NORMAL : STOP_ERROR_RECORD_DATA_INVALID);
        } else {
            mRecordCallbackListener.onStop(stopType);
        }
    }

    /**
     * Releases the native VAD; a later run needs start again to create a new one.
     */
    public void clear() {
        mBuffer.clear();
        if (mMiBrainVad != null) {
            mMiBrainVad.release();
        }
    }

    /**
     * Sets the begin flag on the first slice judged as speech, and the end flag on a change from
     * speech to silence. Both stay set until the next start.
     */
    private boolean detectEnd(byte[] buffer, int size) throws MibrainException {
        boolean isSpeak = mMiBrainVad.isSpeak(buffer, size);
        if (!mFindBegin && isSpeak) {
            mFindBegin = true;
        } else if (mLastIsSpeak && !isSpeak) {
            mFindEnd = true;
        }
        mLastIsSpeak = isSpeak;

        return mFindEnd;
    }

    /**
     * Reads little-endian 16-bit samples, ignoring any odd trailing byte, and keeps the largest
     * positive one. That value is multiplied by 5 and clamped to 16000..50000.
     */
    private static int getWavVolume(byte[] data) {
        int cAmplitude = 0;
        short[] shorts = new short[data.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            short curSample = getShort(data[i * 2], data[i * 2 + 1]);
            if (curSample > cAmplitude) {
                cAmplitude = curSample;
            }
        }
        // Example: a peak of 1000 gives 5000 and is raised to 16000; 6000 gives 30000; 32767 gives
        // 163835 and is capped at 50000.
        cAmplitude *= 5;
        if (cAmplitude <= 16000) {
            cAmplitude = 16000;
        } else if (cAmplitude >= 50000) {
            cAmplitude = 50000;
        }
        return cAmplitude;
    }

    private static short getShort(byte argB1, byte argB2) {
        // The low byte is masked so its sign bit is not extended, and the high byte supplies the
        // sign of the sample.
        return (short) (argB2 << 8 | (argB1 & 0xFF));
    }

    /**
     * Returns null if the training_failed folder under Global.PATH_ROOT can neither be found nor
     * created.
     */
    public static String getFailedRecordingFilePath() {
        String filePath = Global.PATH_ROOT + File.separator + "training_failed";
        File dir = new File(filePath);
        if (!(dir.exists() || dir.mkdirs())) {
            return null;
        }
        filePath = Global.PATH_ROOT + File.separator + "training_failed" + File.separator + generateName();
        Log.v(TAG, "getFailedRecordingFilePath: filePath= " + filePath);
        File file = new File(dir, filePath);
        return filePath;
    }
    public static String generateName() {
        // Only hour, minute and second go into the name, for example audio14-05-09.wav, so names
        // repeat across days and within one second.
        SimpleDateFormat fmt = new SimpleDateFormat("HH-mm-ss");
        String time = fmt.format(new Date());
        return "audio" + time + ".wav";
    }
}
