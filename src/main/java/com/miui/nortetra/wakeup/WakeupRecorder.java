/*
 * Holds the timing record of the wake-up in progress: the level-1 time is set when the hardware
 * recognises the word and read when the level-2 check passes; reset starts a new record once the
 * wake-up has been reported.
 */
package com.miui.nortetra.wakeup;

import com.miui.nortetra.data.WakeupInfoBean;

public class WakeupRecorder {
    private static final WakeupRecorder sInstance = new WakeupRecorder();
    private volatile WakeupInfoBean record = WakeupInfoBean.create();

    public static WakeupRecorder getInstance() {
        return sInstance;
    }

    public WakeupInfoBean getRecord() {
        return record;
    }

    public void reset() {
        record = WakeupInfoBean.create();
    }
}
