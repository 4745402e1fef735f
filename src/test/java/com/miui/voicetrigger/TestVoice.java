package com.miui.voicetrigger;

import org.robolectric.shadows.ShadowAudioRecord;

/** What the microphone hears in the tests: 16 kHz 16-bit mono PCM given to every recorder. */
public final class TestVoice {
    private TestVoice() {
    }

    /** A second: a 500 ms word over a noise floor, then the floor alone; silence when level is 0. */
    public static byte[] word(int level, int noise) {
        byte[] pcm = new byte[32000];
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < pcm.length / 2; i++) {
            double tone = i < 8000 ? level * Math.sin(i * 2 * Math.PI * 200 / 16000) : 0;
            short s = (short) (tone + noise * random.nextGaussian());
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    public static byte[] word() {
        return word(8000, 0);
    }

    /** Recorders read the audio once, then the capture ends. */
    public static void hear(byte[] pcm) {
        int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int count = Math.min(size, pcm.length - position[0]);
                if (count <= 0) {
                    return -1;
                }
                System.arraycopy(pcm, position[0], buffer, offset, count);
                position[0] += count;
                return count;
            }
        });
    }

    /** Recorders read the audio over and over, as a speaker who repeats the word. */
    public static void repeat(byte[] pcm) {
        long[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = pcm[(int) (position[0]++ % pcm.length)];
                }
                return size;
            }
        });
    }
}
