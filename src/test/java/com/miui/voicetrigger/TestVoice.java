package com.miui.voicetrigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.miui.nortetra.jni.VoicePrintImpl;

import java.util.function.IntFunction;

import nortetra.core.ResourcePaths;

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

    /** 16 kHz mono PCM: 0.3 s silence, a 0.7 s voiced sound on pitch f0, 0.6 s silence. */
    public static byte[] utterance(double f0) {
        int lead = 4800, voiced = 11200, total = lead + voiced + 9600;
        byte[] pcm = new byte[total * 2];
        for (int i = 0; i < voiced; i++) {
            double t = i / 16000.0, envelope = Math.min(1, Math.min(i, voiced - i) / 800.0), sample = 0;
            for (int k = 1; k < 5; k++) {
                sample += Math.sin(2 * Math.PI * f0 * k * t) / k;
            }
            short value = (short) (8000 * envelope * sample / 2);
            pcm[(lead + i) * 2] = (byte) value;
            pcm[(lead + i) * 2 + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    /** The voice assistant that the wake-up starts, installed and allowed to record. */
    public static void installAssistant(Application app) {
        PackageInfo assistant = new PackageInfo();
        assistant.packageName = "com.miui.voiceassist";
        assistant.requestedPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
        assistant.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(assistant);
    }

    /** An XATX enrollment, as the training screens leave it: the voiceprint model built from five takes (0 to 4). */
    public static void enrollXatx(IntFunction<byte[]> take) {
        enroll("XATX", take);
    }

    /** The enrollment of a word, XATX or UDK. */
    public static void enroll(String commandId, IntFunction<byte[]> take) {
        VoicePrintImpl enroll = new VoicePrintImpl();
        assertTrue(enroll.voicePrintInit(commandId, ResourcePaths.getTempModelPath(commandId, 0),
                ResourcePaths.getVoiceprintEngineModelPath(), null, 1));
        for (int i = 0; i < 5; i++) {
            assertEquals(0, enroll.registUserVp(take.apply(i), true).getErrCode());
        }
        assertTrue(enroll.generateUserVPModel());
        enroll.destroyVoicePrintEnv();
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
