/*
 * Holds advertising timing: the interval is stored already converted to 0.625 ms units, and the
 * timeout is stored in milliseconds exactly as given.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public class AivsLeAdvInfo {

    private int mAdvInterval; // 0.625ms
    private int mAdvTimeoutMillis; // ms

    public AivsLeAdvInfo(int advInterval, int advTimeoutMillis) {
        // Integer division runs first, so the input drops to a multiple of 10 before scaling: 100
        // becomes 160 units (100 ms), and 105 also becomes 160. The setter applies the same
        // conversion.
        this.mAdvInterval = advInterval / 10 * 16;
        this.mAdvTimeoutMillis = advTimeoutMillis;
    }

    public int getAdvInterval() {
        return this.mAdvInterval;
    }

    public int getAdvTimeoutMillis() {
        return this.mAdvTimeoutMillis;
    }

    public void setAdvInterval(int advInterval) {
        this.mAdvInterval = advInterval / 10 * 16;
    }

    public void setAdvTimeoutMillis(int advTimeout) {
        this.mAdvTimeoutMillis = advTimeout;
    }
}
