package com.xiaomi.ai.mibrain;

/**
 * Voice activity detection of the speech library (native, libmibrainjni, which the caller loads):
 * each packet of 16-bit audio is speech when its energy passes soundRelativeEnergy times the
 * background level the detector has learned from the quieter packets.
 */
public class MibrainVad {
    private long handle;

    /**
     * @param packSize the bytes of a packet
     * @param timeToStop seconds of silence that end the speech
     * @param shortestVocal the shortest speech, in seconds
     * @param soundRelativeEnergy how far above the background speech is
     * @return 0 when ready
     */
    public int init(int packSize, int channels, int bits, float timeToStop, float shortestVocal, float soundRelativeEnergy) {
        handle = nativeInit(packSize, channels, bits, timeToStop, shortestVocal, soundRelativeEnergy);
        return handle != 0 ? 0 : -1;
    }

    public boolean isSpeak(byte[] data, int size) throws MibrainException {
        if (handle == 0) {
            throw new MibrainException("vad not initialized");
        }
        if (size < 0 || size > data.length) {
            throw new MibrainException("invalid size " + size);
        }
        return nativeIsSpeak(handle, data, size);
    }

    public void release() {
        if (handle != 0) {
            nativeRelease(handle);
            handle = 0;
        }
    }

    private static native long nativeInit(int packSize, int channels, int bits, float timeToStop, float shortestVocal,
            float soundRelativeEnergy);

    private static native boolean nativeIsSpeak(long handle, byte[] data, int size);

    private static native void nativeRelease(long handle);
}
