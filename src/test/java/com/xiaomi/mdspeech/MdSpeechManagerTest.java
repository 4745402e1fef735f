package com.xiaomi.mdspeech;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.wakeup.AudioSourceController;
import com.miui.voicetrigger.TestVoice;
import com.xiaomi.aivsbluetooth.bluewake.BlueWakeLog;
import com.xiaomi.aivsbluetooth.bluewake.CHexConver;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.audio.HandlerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.soundtrigger.SoundTriggerHal;

/** Group wake-up: the session that MdSpeechManager.init creates decides whether this phone answers. */
@RunWith(RobolectricTestRunner.class)
public class MdSpeechManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Says the enrolled word to the hardware; returns the voice assistant's start. */
    private Intent speak() throws Exception {
        assertTrue(SoundTriggerHal.get().hear(TestVoice.utterance(210)) > 0);
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent() != null && "com.miui.voiceassist".equals(intent.getComponent().getPackageName())) {
                    started = intent;
                }
            }
            Thread.sleep(20);
        }
        for (int i = 0; i < 200 && AudioSourceController.INSTANCE.isRecording(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Waits twice for the MD work looper, as a create step queues its follow-up step. */
    private static void drainWorkQueue() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch ran = new CountDownLatch(1);
            HandlerUtils.getMdWorkHandler().post(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
    }

    /** Another device advertises its claim of the wake-up, and the session hears it. */
    private static void claimFromAnotherDevice(BluetoothAdapter adapter) throws InterruptedException {
        CountDownLatch heard = new CountDownLatch(1);
        BlueWakeLog.setLogHook(4, (level, message) -> {
            if (message.contains("removeDevice-2122232425262728")) {
                heard.countDown();
            }
        });
        byte[] record = CHexConver.hexStringToByteArray("0EFF8F030A18" + "2122232425262728" + "01");
        ScanResult claim = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:66"),
                ScanRecord.parseFromBytes(record), -50, 0);
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, claim);
        }
        assertTrue(heard.await(5, TimeUnit.SECONDS));
        BlueWakeLog.setLogHook(4, null);
    }

    @Test
    public void anotherDeviceThatClaimsTheWordAnswersInsteadOfThisPhone() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), "device_provisioned", 1);
        TestVoice.installAssistant(app);
        TestVoice.enrollXatx(i -> TestVoice.utterance(200 + 5 * i));
        NorteTraService service = Robolectric.buildService(NorteTraService.class).create().get();
        service.onStartCommand(new Intent("com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER"), 0, 1);
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        MdSpeechManager manager = MdSpeechManager.getInstance();
        manager.init();
        for (int i = 0; i < 1500 && !manager.isLoaded(); i++) {
            Thread.sleep(20);
            drainWorkQueue();
        }
        assertTrue(manager.isLoaded());
        assertTrue(new File(app.getFilesDir(), "mdspeech/mdspeech.conf").exists());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();

        Intent start = speak();
        assertNotNull(start);
        assertFalse(start.getBooleanExtra("other_device_response", true));

        claimFromAnotherDevice(adapter);
        start = speak();
        assertNotNull(start);
        assertTrue(start.getBooleanExtra("other_device_response", false));

        // switched off, wake-up stops and the session goes once the queued create and destroy steps ran
        service.onStartCommand(new Intent("com.miui.nortetra.ACTION_DISABLE_VOICE_TRIGGER"), 0, 2);
        waitFor(() -> !SoundTriggerHal.get().isRecognizing());
        drainWorkQueue();
        manager.checkCreateOrDestroy();
        drainWorkQueue();
        assertFalse(manager.isLoaded());
        shadowOf(Looper.getMainLooper()).idle(); // BLE scan and advertising stop
    }
}
