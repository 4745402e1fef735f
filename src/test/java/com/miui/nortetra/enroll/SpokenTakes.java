package com.miui.nortetra.enroll;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContextImpl;

import static org.robolectric.Shadows.shadowOf;

/**
 * The microphone under Robolectric: each AudioRecord that enrollment opens reads the next take
 * given here (see TestVoice for the audio), then reaches the end of its input.
 */
public final class SpokenTakes implements ShadowAudioRecord.AudioRecordSourceProvider {
    private final Queue<byte[]> takes = new ConcurrentLinkedQueue<>();
    private final Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new IdentityHashMap<>();
    /** How many recordings enrollment has opened. */
    public final AtomicInteger opened = new AtomicInteger();

    public SpokenTakes add(byte[] take, int times) {
        for (int i = 0; i < times; i++) {
            takes.add(take);
        }
        return this;
    }

    public SpokenTakes install() {
        ShadowAudioRecord.setSourceProvider(this);
        // The test host's AudioManager takes parameters in the documented "key=value;" form only.
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(Context.AUDIO_SERVICE, new AudioManager(app) {
            @Override
            public void setParameters(String keyValuePairs) {
                super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
            }
        });
        return this;
    }

    @Override
    public synchronized ShadowAudioRecord.AudioRecordSource get(AudioRecord audioRecord) {
        // asked at every read: one take for each recorder
        return sources.computeIfAbsent(audioRecord, record -> {
            opened.incrementAndGet();
            byte[] take = takes.poll();
            ByteArrayInputStream in = new ByteArrayInputStream(take == null ? new byte[0] : take);
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    return in.read(data, offset, size);
                }
            };
        });
    }

    /** Runs the main looper, its clock going on, until the condition holds; enrollment works on its own threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
