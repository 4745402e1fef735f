package com.miui.voicetrigger;

import com.miui.nortetra.StartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.hardware.soundtrigger.SoundTrigger;
import android.media.AudioFormat;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;

import com.miui.voicetrigger.auth.HotWordRecorderSynchronizer;
import com.miui.voicetrigger.findPhone.FindPhoneAuthService;
import com.miui.voicetrigger.udk.UDKVoiceAuthService;
import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.qti.sva.controller.Global;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VoiceAuthServicesTest {
    /** The action that the wake-up beans give their auth intents. */
    static final String ACTION = "com.miui.nortetra.ACTION_VOICE_TRIGGER_RECOGNITION";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.DEVICE_PROVISIONED, 1);
        Global.register(app);
        new File(Global.PATH_ROOT).mkdirs();
        for (String model : new String[]{"小爱同学.udm", "小爱你在哪.udm", "小爱自定义唤醒词.udm"}) {
            Files.write(new File(Global.PATH_ROOT, model).toPath(), ListenSoundModel.newKeywordModel(model));
        }
    }

    @After
    public void endTheTake() throws InterruptedException {
        // a take that a failed test leaves would read the next test's voice
        HotWordRecorderSynchronizer.getInstance().stop();
        HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await(2, TimeUnit.SECONDS);
    }

    private Intent recognition() {
        return new Intent(ACTION).putExtra("EXTRA_RECOGNITION_EVENT", new SoundTrigger.KeyphraseRecognitionEvent(
                SoundTrigger.RECOGNITION_STATUS_SUCCESS, 1, true, 101, 0, 0, false, new AudioFormat.Builder().build(),
                new byte[0], new SoundTrigger.KeyphraseRecognitionExtra[0], 0L, new Binder()));
    }

    private Intent started(Class<? extends Service> service, boolean activity) throws InterruptedException {
        Robolectric.buildService(service, recognition()).create().startCommand(0, 1);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = activity ? shadowOf(app).getNextStartedActivity() : StartedServices.next(app);
            if (next != null) {
                // the take's capture ends before the next test hears anything
                HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await(2, TimeUnit.SECONDS);
                return next;
            }
            Thread.sleep(40);
        }
        return null;
    }

    @Test
    public void eachAuthServiceStartsItsTargetForTheOwnersVoice() throws Exception {
        TestVoice.hear(TestVoice.word());
        Intent assistant = started(VoiceAuthService.class, false);
        assertEquals("com.xiaomi.voiceassistant.VoiceService", assistant.getComponent().getClassName());
        assertEquals("小爱同学", assistant.getStringExtra("wakeup_word"));
        TestVoice.hear(TestVoice.word());
        assertEquals("com.xiaomi.voiceassistant.VoiceService",
                started(UDKVoiceAuthService.class, false).getComponent().getClassName());
        TestVoice.hear(TestVoice.word());
        assertEquals("com.xiaomi.voiceassistant.FindMyPhoneActivity",
                started(FindPhoneAuthService.class, true).getComponent().getClassName());
    }

    @Test
    public void aRecognitionWithoutAVoiceStartsNothing() throws Exception {
        TestVoice.hear(TestVoice.word(0, 0));
        assertNull(started(FindPhoneAuthService.class, true));
    }

    @Test
    public void theMessengerHandsTheHotWordPipeAndStops() throws Exception {
        TestVoice.repeat(TestVoice.word());
        ServiceController<VoiceAuthService> service = Robolectric.buildService(VoiceAuthService.class, recognition())
                .create().startCommand(0, 1);
        Messenger messenger = new Messenger(service.get().onBind(recognition()));
        BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
        Message ask = Message.obtain(null, 4);
        ask.replyTo = new Messenger(new Handler(Looper.getMainLooper(), msg -> replies.add(Message.obtain(msg))));
        messenger.send(ask);
        ShadowLooper.idleMainLooper();
        Message reply = replies.poll(1, TimeUnit.SECONDS);
        assertEquals(5, reply.what);
        try (InputStream hotWord = new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) reply.obj)) {
            // The host's pipe is a file: its reader meets its end until the recording writes to it.
            int read = hotWord.read(new byte[3200]);
            for (int i = 0; i < 100 && read <= 0; i++) {
                Thread.sleep(20);
                read = hotWord.read(new byte[3200]);
            }
            assertTrue(read > 0);
        }
        assertTrue(HotWordRecorderSynchronizer.getInstance().isRecording());
        messenger.send(Message.obtain(null, 1));
        ShadowLooper.idleMainLooper();
        assertTrue(HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await(2, TimeUnit.SECONDS));
    }
}
