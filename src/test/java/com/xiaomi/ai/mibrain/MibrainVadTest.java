package com.xiaomi.ai.mibrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.android.vad.Vad2Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MibrainVadTest {
    static {
        System.loadLibrary("mibrainsdk");
        System.loadLibrary("mibrainjni");
    }

    @Test
    public void tellsSpeechFromTheBackground() throws Exception {
        MibrainVad vad = new MibrainVad();
        assertThrows(MibrainException.class, () -> vad.isSpeak(new byte[2], 2));
        assertEquals(0, vad.init(16000, 1, 16, 0.4f, 0.2f, 4.0f));
        byte[] hum = Vad2Test.tone(500, 300);
        assertFalse(vad.isSpeak(hum, hum.length));
        byte[] voice = Vad2Test.tone(500, 3000);
        assertTrue(vad.isSpeak(voice, voice.length));
        assertTrue("a short pause", vad.isSpeak(Vad2Test.tone(200, 300), 6400));
        assertFalse(vad.isSpeak(hum, hum.length));
        assertThrows(MibrainException.class, () -> vad.isSpeak(hum, hum.length + 1));
        vad.release();
        assertEquals(-1, new MibrainVad().init(16000, 1, 8, 0.4f, 0.2f, 4.0f));
    }
}
