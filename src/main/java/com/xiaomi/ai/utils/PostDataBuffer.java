/*
 * Keeps timestamped length records under a lock and logs them under the tag as one batch once more
 * than ten pile up, then starts again from empty.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PostDataBuffer {
    private final String tag;
    private List<String> entries = new ArrayList<>();

    public PostDataBuffer(String tag) {
        this.tag = tag;
    }

    public synchronized void flushIfFull() {
        if (entries.size() > 10) {
            Logger.info(tag, "postData: " + entries.toString());
            entries.clear();
        }
    }

    // 记录数据时间和长度，数据过多时再统一打印
    public synchronized void addLengthRecord(byte[] data) {
        // Entries read as <millis>:length=<n>, and null data is recorded as length 0.
        entries.add(System.currentTimeMillis() + ":length=" + (data != null ? data.length : 0));
        flushIfFull();
    }
}
