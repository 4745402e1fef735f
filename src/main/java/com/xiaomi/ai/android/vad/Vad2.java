package com.xiaomi.ai.android.vad;

/**
 * Voice activity detection on 16 kHz 16-bit mono audio, cut into 10 ms frames judged voiced by
 * their energy (native, libvad2): speech begins after minVoice voiced frames in a row and ends
 * after minSilence unvoiced frames in a row.
 */
public class Vad2 {
    static {
        System.loadLibrary("vad2");
    }

    private final int minVoice;
    private final int minSilence;
    private long handle;

    public Vad2(int minVoice, int minSilence) {
        this.minVoice = minVoice;
        this.minSilence = minSilence;
    }

    public boolean init() {
        handle = nativeInit(minVoice, minSilence);
        return handle != 0;
    }

    /**
     * Feeds audio; true once the speech has ended.
     */
    public boolean checkVad(byte[] data) {
        return handle != 0 && nativeCheck(handle, data, data.length);
    }

    public void release() {
        if (handle != 0) {
            nativeRelease(handle);
            handle = 0;
        }
    }

    private static native long nativeInit(int minVoice, int minSilence);

    private static native boolean nativeCheck(long handle, byte[] data, int length);

    private static native void nativeRelease(long handle);
}
