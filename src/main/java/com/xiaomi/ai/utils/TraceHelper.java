package com.xiaomi.ai.utils;

/**
 * Traces the audio posted on a channel: the lengths are logged in batches (PostDataBuffer);
 * reset drops what is not logged yet and starts again.
 */
public class TraceHelper {
    private final String tag;
    private PostDataBuffer buffer;

    public TraceHelper(String tag) {
        this.tag = tag;
        reset();
    }

    public void trace(byte[] data) {
        buffer.addLengthRecord(data);
    }

    public void reset() {
        buffer = new PostDataBuffer(tag);
    }
}
