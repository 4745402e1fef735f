/*
 * Reports a call as a rapid repeat when it comes less than 500 ms after the previous call. Every
 * call moves the reference time, repeat or not, so taps 300 ms apart keep counting as repeats.
 */
package com.miui.nortetra.utility;

public class ClickDebouncer {
    private long lastTime = 0;

    public final boolean isRapidRepeat() {
        long currentTime = System.currentTimeMillis();
        boolean isRepeat = currentTime - this.lastTime < 500;
        this.lastTime = currentTime;
        return isRepeat;
    }
}
