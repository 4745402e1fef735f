package com.xiaomi.ai.android.rpcclient.log;

/**
 * Where the transport client's log goes.
 */
public interface LoggerHooker {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
