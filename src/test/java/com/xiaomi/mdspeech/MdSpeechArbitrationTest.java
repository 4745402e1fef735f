package com.xiaomi.mdspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.xiaomi.aivsbluetooth.bluewake.BlueWakeLog;
import com.xiaomi.aivsbluetooth.bluewake.CHexConver;
import com.xiaomi.mdspeech.data.MdSpeechParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdSpeechArbitrationTest {
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    private int wakeUp(MdSpeechSingleton engine) throws InterruptedException {
        engine.sndWakeUpInfo(0.0, 1, 0.0f, new byte[256], null, 1, "request");
        return Integer.parseInt(results.poll(5, TimeUnit.SECONDS));
    }

    /** Another device advertises its claim of the wake-up, and the session hears it. */
    static void claimFromAnotherDevice(BluetoothAdapter adapter) throws InterruptedException {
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
    public void wakeUpIsWonUnlessAnotherDeviceOrTheCarAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        File config = new File(app.getFilesDir(), "mdspeech.conf");
        try (InputStream in = app.getAssets().open("mdspeech/mdspeech.conf");
             FileOutputStream out = new FileOutputStream(config)) {
            in.transferTo(out);
        }
        MdSpeechSingleton engine = MdSpeechSingleton.getInstance(app);
        engine.registerMdSpeechCallback(new MdSpeechCallback() {
            public void onDestroyDoneCallback() {
                results.add("destroyed");
            }

            public String onGetNetworkInfoCallback() {
                return "{}";
            }

            public void onServiceStatusCallBack(int status) {
                results.add("service " + status);
            }

            public void onCreateSuccessCallback() {
                results.add("created");
            }

            public void onGetStatusCallback(int status) {
            }

            public void onCreateFailedCallback(int errorCode) {
                results.add("failed");
            }

            public void onWakeUpCallBack(int wakeUpId, float score) {
                results.add(String.valueOf(wakeUpId));
            }

            public void onStatsPointCallback(byte[] point, byte[] data) {
            }

            public String onAuthGetCallBack() {
                return "token";
            }

            public void onAuthFail() {
            }

            public int onCloudCfgNotifyCallback(String config) {
                return 0;
            }
        });
        engine.createMdSpeech(new MdSpeechParam().setAppId("app").setDeviceId("device-1").setSn("sn-1")
                .setConfigPath(config.getPath()));
        assertEquals("service 1", results.poll());
        assertEquals("created", results.poll());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, wakeUp(engine));
        // while the phone is connected to a car, the car answers
        engine.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_CAR_CONNECTED);
        assertEquals(0, wakeUp(engine));
        engine.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_CAR_DISCONNECTED);
        assertEquals(1, wakeUp(engine));

        // another device advertises its claim of the wake-up: this one yields
        claimFromAnotherDevice(adapter);
        assertEquals(0, wakeUp(engine));

        engine.destroyMdSpeech();
        assertEquals("destroyed", results.poll());
        shadowOf(Looper.getMainLooper()).idle(); // BLE scan and advertising stop
    }
}
