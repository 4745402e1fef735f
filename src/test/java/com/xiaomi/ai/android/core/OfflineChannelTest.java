package com.xiaomi.ai.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.xiaomi.ai.android.rpcserver.server.TransportService;
import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.EventHeader;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.InstructionWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineChannelTest {
    static final String ENGINE_PACKAGE = "com.example.offline";

    /** The offline engine's transport service, as the system binds it. */
    static void installTransportService() {
        TransportService service = Robolectric.setupService(TransportService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ENGINE_PACKAGE, TransportService.class.getName()), service.onBind(null));
    }

    /** Runs a call that blocks on a connection off the main thread, which keeps the main looper going. */
    static <T> T offMain(Callable<T> call) throws Exception {
        Future<T> result = Executors.newSingleThreadExecutor().submit(call);
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    static class Received extends Dispatcher {
        final List<InstructionWrapper> instructions = new ArrayList<>();
        final List<Boolean> ttsChanged = new ArrayList<>();
        final List<byte[]> audio = new ArrayList<>();

        @Override
        public void dispatchInstruction(InstructionWrapper instruction, boolean changed) {
            instructions.add(instruction);
            ttsChanged.add(changed);
        }

        @Override
        public void dispatchTts(byte[] data) {
            audio.add(data);
        }
    }

    @Test
    public void carriesEventsAudioAndResourcesToTheOfflineEngine() throws Exception {
        installTransportService();
        AivsConfig config = new AivsConfig();
        config.putString("connection.offline_service_package", ENGINE_PACKAGE);
        EngineCore engine = (EngineCore) Engine.create(RuntimeEnvironment.getApplication(), config, new Settings.ClientInfo(), 6);
        Received received = new Received();
        engine.registerCapability(received);
        OfflineChannel channel = new OfflineChannel(RuntimeEnvironment.getApplication(), config, engine.getClientInfo(), 6, engine, engine);

        assertTrue(offMain(channel::start));
        Event event = APIUtils.buildEvent(new Nlp.Request().setQuery("turn on the light"));
        assertTrue(channel.postEvent(event));
        assertEquals("SpeechRecognizer.RecognizeResult", received.instructions.get(0).getInstruction().getFullName());
        SpeechRecognizer.RecognizeResult result = (SpeechRecognizer.RecognizeResult) received.instructions.get(0).getInstruction().getPayload();
        assertEquals("turn on the light", result.getResults().get(0).getText());
        assertEquals(event.getId(), received.instructions.get(1).getInstruction().getDialogId().get());
        assertEquals("Dialog.Finish", received.instructions.get(1).getInstruction().getFullName());

        assertTrue(channel.postData(new byte[] {1, 2, 3, 4}, 1, 2));
        assertArrayEquals(new byte[] {2, 3}, received.audio.get(0));
        assertTrue(channel.updateResource(1, "{\"apps\":[]}"));
        assertFalse("a missing required value is refused", channel.postEvent(new Event<>(new EventHeader("Nlp", "Request"), new Nlp.Request())));
        assertEquals(2, received.instructions.size());

        channel.stop();
        assertFalse(channel.isConnected());
        assertFalse(channel.postEvent(event));
    }

    @Test
    public void failsToConnectWithoutTheEngine() throws Exception {
        AivsConfig config = new AivsConfig();
        config.putString("connection.offline_service_package", "com.example.missing");
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.example.missing", TransportService.class.getName()));
        Engine engine = Engine.create(RuntimeEnvironment.getApplication(), config, new Settings.ClientInfo(), 6);

        assertFalse(offMain(engine::start));
        assertFalse(((EngineCore) engine).postEvent(APIUtils.buildEvent(new Nlp.Request().setQuery("hi"))));
    }
}
