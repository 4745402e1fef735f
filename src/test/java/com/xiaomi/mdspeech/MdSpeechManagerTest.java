package com.xiaomi.mdspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.audio.HandlerUtils;
import app.audio.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdSpeechManagerTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initCreatesTheGroupSessionThatDecidesLevelTwoWakeUps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceUtil.setNorteTraEnabled(app, "XATX", true);
        MdSpeechManager manager = MdSpeechManager.getInstance();
        manager.init();
        await(manager::isLoaded);
        assertTrue(new File(app.getFilesDir(), "mdspeech/mdspeech.conf").exists());

        BlockingQueue<Boolean> answers = new LinkedBlockingQueue<>();
        manager.setSpeechListener(answers::add);
        manager.notifyLevel2Wakeup("request-1");
        assertEquals(true, answers.poll(5, TimeUnit.SECONDS));

        // switched off, the session goes once the create and destroy requests queued so far have run
        PreferenceUtil.setNorteTraEnabled(app, "XATX", false);
        drainWorkQueue();
        manager.checkCreateOrDestroy();
        drainWorkQueue();
        assertFalse(manager.isLoaded());
    }

    /** Waits twice for the MD work looper, as a create step queues its follow-up step. */
    private static void drainWorkQueue() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch ran = new CountDownLatch(1);
            HandlerUtils.getMdWorkHandler().post(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
    }
}
