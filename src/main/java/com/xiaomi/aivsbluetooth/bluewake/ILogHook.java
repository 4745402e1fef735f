/*
 * Receives each log line that passes the filter, with its priority.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public interface ILogHook {
    void onLog(int level, String message);
}
