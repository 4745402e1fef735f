package com.miui.voicetrigger.auth;

import java.util.concurrent.CountDownLatch;

/**
 * Keeps recognition and hot-word recording apart: the sound trigger is started again only once
 * the recording of the captured hot word has ended (its latch counts down).
 */
public class HotWordRecorderSynchronizer {
    private static final HotWordRecorderSynchronizer sInstance = new HotWordRecorderSynchronizer();
    private volatile CountDownLatch mCountDownLatch = new CountDownLatch(0);
    private volatile Runnable mStopper;

    public static HotWordRecorderSynchronizer getInstance() {
        return sInstance;
    }

    public boolean isRecording() {
        return mCountDownLatch.getCount() > 0;
    }

    public CountDownLatch getCountDownLatch() {
        return mCountDownLatch;
    }

    /** Asks the running recording to end. */
    public void stop() {
        Runnable stopper = mStopper;
        if (stopper != null) {
            stopper.run();
        }
    }

    /** Returns the latch of this recording, which onRecordingStopped counts down. */
    synchronized CountDownLatch onRecordingStarted(Runnable stopper) {
        mStopper = stopper;
        mCountDownLatch = new CountDownLatch(1);
        return mCountDownLatch;
    }

    synchronized void onRecordingStopped(CountDownLatch latch) {
        if (latch == mCountDownLatch) {
            mStopper = null;
        }
        latch.countDown();
    }
}
