package com.xiaomi.aivsbluetooth.bluewake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.xiaomi.bluetooth.NearbyApiService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BlueWakeEngineTest {
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> found = new LinkedBlockingQueue<>();
    private BlueWakeEngine engine;
    private BluetoothAdapter adapter;
    private final ComponentName nearbyName = new ComponentName("com.xiaomi.bluetooth", NearbyApiService.class.getName());
    private IBinder nearbyBinder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent nearby = new Intent("miui.bluetooth.mible.MiuiNearbyApiServiceForNearby").setPackage("com.xiaomi.bluetooth");
        nearbyBinder = Robolectric.setupService(NearbyApiService.class).onBind(nearby);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(nearby, nearbyName, nearbyBinder);
        engine = BlueWakeEngine.create();
        engine.init(app, new BlueWakeConfig(), new BlueWakeEngine.BlueWakeListener() {
            @Override
            public void onEventMsg(String msg) {
                events.add(msg);
            }

            @Override
            public void onScanResult(byte[] data, String mac, int rssi) {
                found.add(mac + ":" + CHexConver.byte2HexStr(data, data.length) + ":" + rssi);
            }

            @Override
            public int onQueryBleMeshState() {
                return 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        engine.release();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another device's advertisement: manufacturer 0x038F, TLV8 type 0x18, its UUID, its wake data. */
    private ScanResult advertisement(String uuidAndData) {
        byte[] manufacturer = CHexConver.hexStringToByteArray("0018" + uuidAndData);
        manufacturer[0] = (byte) (manufacturer.length - 1);
        byte[] record = new byte[manufacturer.length + 4];
        record[0] = (byte) (manufacturer.length + 3);
        record[1] = (byte) 0xFF;
        record[2] = (byte) 0x8F;
        record[3] = 0x03;
        System.arraycopy(manufacturer, 0, record, 4, manufacturer.length);
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record), -60, 0);
    }

    /** The Bluetooth stack hands a scan result to every running scan. */
    private void deliver(ScanResult result) {
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    @Test
    public void scanCommandReportsWakeDataOfOtherDevicesOnce() throws Exception {
        engine.sendCommand("{\"cmd\":1,\"args\":\"{\\\"scanMode\\\":3,\\\"time\\\":3000}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"cmd\":1,\"result\":{\"value\":0}}", events.poll(5, TimeUnit.SECONDS));

        deliver(advertisement("0102030405060708" + "A1B2"));
        assertEquals("0102030405060708:A1B2:-60", found.poll(5, TimeUnit.SECONDS));
        // the same data again is dropped until the engine removes the device
        deliver(advertisement("0102030405060708" + "A1B2"));
        engine.sendCommand("{\"cmd\":4,\"args\":\"{\\\"uuid\\\":\\\"0102030405060708\\\"}\"}");
        assertEquals("{\"cmd\":4,\"result\":{\"value\":0}}", events.poll(5, TimeUnit.SECONDS));
        deliver(advertisement("0102030405060708" + "A1B2"));
        assertEquals("0102030405060708:A1B2:-60", found.poll(5, TimeUnit.SECONDS));
        assertNull(found.poll(200, TimeUnit.MILLISECONDS));

        // the scan stops when its time is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());
    }

    @Test
    public void advertisingPayloadCarriesTheLocalUuidBehindATlvHeader() throws Exception {
        engine.sendCommand("{\"cmd\":3,\"args\":\"{\\\"uuid\\\":\\\"0A0B0C0D0E0F1011\\\"}\"}");
        assertEquals("{\"cmd\":3,\"result\":{\"value\":0}}", events.poll(5, TimeUnit.SECONDS));
        List<String> advertised = new ArrayList<>();
        BlueWakeLog.setLogHook(3, (level, message) -> {
            if (message.contains("BLEAdvController:startAdvdata:")) {
                advertised.add(message.substring(message.lastIndexOf(':') + 1));
            }
        });
        engine.sendAdvData(new byte[]{0x55, 0x66, 0x77}, new AivsLeAdvInfo(100, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // the manufacturer data: TLV8 length and type 0x18, then the UUID and the data
        assertEquals(List.of("0C18" + "0A0B0C0D0E0F1011" + "556677"), advertised);
        assertTrue(ShadowLog.getLogsForTag("BLEAdvController").stream()
                .anyMatch(log -> log.msg.equals("onAdvertisingSetStarted status:0")));

        // more than 24 bytes with the UUID are not advertised
        engine.sendAdvData(new byte[17], new AivsLeAdvInfo(100, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, advertised.size());
        BlueWakeLog.setLogHook(4, null);
    }

    @Test
    public void discoveryScanGoesThroughTheNearbyService() throws Exception {
        engine.sendCommand("{\"cmd\":1,\"args\":\"{\\\"scanMode\\\":4,\\\"time\\\":3000}\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("{\"cmd\":1,\"result\":{\"value\":0}}", events.poll(5, TimeUnit.SECONDS));
        deliver(advertisement("1112131415161718" + "C3"));
        assertEquals("1112131415161718:C3:-60", found.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void discoveryScanWorksAgainOnceTheNearbyServiceIsBack() throws Exception {
        // the Bluetooth app's process dies and the binding brings its service back
        ServiceConnection connection = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(nearbyName);
        connection.onServiceConnected(nearbyName, nearbyBinder);
        engine.sendCommand("{\"cmd\":1,\"args\":\"{\\\"scanMode\\\":4,\\\"time\\\":3000}\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("{\"cmd\":1,\"result\":{\"value\":0}}", events.poll(5, TimeUnit.SECONDS));
        deliver(advertisement("1112131415161718" + "C3"));
        assertEquals("1112131415161718:C3:-60", found.poll(5, TimeUnit.SECONDS));
    }
}
