/*
 * Keeps a process-wide count of accepted recordings in a static field reached through INSTANCE;
 * addCount ignores failures and isFinished turns true at five.
 */
package com.miui.nortetra.enroll;

import logging.Logger2;

public final class RecordingCounter {

    public final static RecordingCounter INSTANCE = new RecordingCounter();

    private static int mCounter;

    private RecordingCounter() {
    }

    public final boolean isFinished() {
        Logger2.debug("RecordingCounter", "isFinished: mCounter = " + mCounter);
        return 5 <= mCounter;
    }

    public final void reset() {
        mCounter = 0;
    }

    public final void addCount(boolean succeed) {
        if (succeed) {
            mCounter++;
        }
    }
}
