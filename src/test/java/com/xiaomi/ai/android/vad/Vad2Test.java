package com.xiaomi.ai.android.vad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Vad2Test {
    /** 16 kHz 16-bit audio of a tone (amplitude 0 for silence). */
    public static byte[] tone(int millis, int amplitude) {
        byte[] audio = new byte[millis * 32];
        for (int i = 0; i < audio.length / 2; i++) {
            short sample = (short) (amplitude * Math.sin(i * 2 * Math.PI * 440 / 16000));
            audio[2 * i] = (byte) sample;
            audio[2 * i + 1] = (byte) (sample >> 8);
        }
        return audio;
    }

    @Test
    public void findsTheEndOfSpeech() {
        Vad2 vad = new Vad2(25, 40);
        assertTrue(vad.init());
        assertFalse("silence before speech does not end it", vad.checkVad(tone(1000, 0)));
        assertFalse(vad.checkVad(tone(200, 8000)));
        assertFalse("too short to begin", vad.checkVad(tone(500, 0)));
        assertFalse(vad.checkVad(tone(600, 8000)));
        assertFalse("a pause", vad.checkVad(tone(300, 0)));
        assertTrue(vad.checkVad(tone(150, 0)));
        vad.release();
        assertFalse(new Vad2(0, 40).init());
    }
}
