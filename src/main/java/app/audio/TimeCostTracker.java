/*
 * Measures wall-clock milliseconds between startTiming and endTiming calls that share a key, and
 * logs both ends; most callers use the shared instance.
 */
package app.audio;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

public class TimeCostTracker {
    private static final TimeCostTracker INSTANCE = new TimeCostTracker();
    private final Map startTimes;

    public TimeCostTracker() {
        this.startTimes = new HashMap();
    }

    public static TimeCostTracker getInstance() {
        return INSTANCE;
    }

    public void reset(String tag, String key, String label) {
    }

    public void startTiming(String tag, String key, String label) {
        Logger2.debug(tag, key + ":" + label);
        // A repeated start for the same key overwrites the earlier time.
        this.startTimes.put(key, Long.valueOf(System.currentTimeMillis()));
    }

    public long endTiming(String tag, String key, String label) {
        // Entries are never removed, so a second endTiming measures from the same start. A key
        // that was never started returns Long.MAX_VALUE.
        if (this.startTimes.containsKey(key)) {
            long currentTimeMillis = System.currentTimeMillis() - ((Long) this.startTimes.get(key)).longValue();
            Logger2.debug(tag, key + ":" + label + ":cost:" + currentTimeMillis);
            return currentTimeMillis;
        }
        return Long.MAX_VALUE;
    }
}
