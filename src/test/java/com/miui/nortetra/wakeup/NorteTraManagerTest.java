package com.miui.nortetra.wakeup;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.soundtrigger.SoundTrigger;
import android.os.Bundle;

import com.miui.voicetrigger.TestVoice;
import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.qti.sva.controller.Global;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import nortetra.core.AppEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.soundtrigger.SoundTriggerHal;

@RunWith(RobolectricTestRunner.class)
public class NorteTraManagerTest {
    private final BlockingQueue<Bundle> results = new LinkedBlockingQueue<>();
    private final BlockingQueue<Boolean> inits = new LinkedBlockingQueue<>();

    private final BaseNorteTraManager.Listener listener = new BaseNorteTraManager.Listener() {
        public void onInitResult(boolean success) {
            inits.add(success);
        }

        public void onResult(Bundle bundle) {
            results.add(bundle);
        }

        public void onStateChanged(int state) {
        }

        public void onPrepare() {
        }

        public void onStopped() {
        }

        public void onError(int errorCode) {
        }
    };

    @Test
    public void runsTheXatxSessionAndReportsTheWordWithItsCapture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppEnvironment.init(app, "qualcomm");
        Global.register(app);
        new File(Global.PATH_ROOT).mkdirs();
        Files.write(new File(Global.PATH_ROOT, "小爱同学.udm").toPath(), ListenSoundModel.newKeywordModel("小爱同学"));
        Bundle params = new Bundle();
        params.putString("command_id", "XATX");
        NorteTraManager manager = new NorteTraManager(params);

        assertTrue(manager.isRunning());
        manager.init(listener);
        Boolean inited = null;
        for (int i = 0; i < 100 && inited == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            inited = inits.poll(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(inited);
        manager.enable();
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        int session = SoundTriggerHal.get().hear(TestVoice.word());
        Bundle result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            result = results.poll(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("XATX", result.getString("command_id"));
        SoundTrigger.RecognitionEvent event = result.getParcelable("EXTRA_RECOGNITION_EVENT");
        assertEquals(session, event.captureSession);
    }
}
