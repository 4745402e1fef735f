/*
 * Reports a click as fast when it comes under 500 ms after the previous call; the time is updated
 * on every call, fast or not.
 */
package com.miui.nortetra.utility;

public class PreventRepeatedClickHelper {
    private static final int FAST_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    public final boolean isFastClick() {
        boolean flag = true;
        long time = System.currentTimeMillis();
        if (time - this.lastClickTime >= 500) {
            flag = false;
        }
        this.lastClickTime = time;
        return flag;
    }
}
