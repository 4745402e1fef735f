package com.xiaomi.ai.android.interceptor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.android.core.Dispatcher;
import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.android.core.EngineCore;
import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.Template;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.EventHeader;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.local.interfaces.InstructionService;
import com.xiaomi.ai.local.interfaces.LocalEventRequest;
import com.xiaomi.ai.local.interfaces.LocalEventResponse;
import com.xiaomi.ai.local.interfaces.LocalEventResponsePayload;
import com.xiaomi.ai.local.interfaces.LocalExecutor;
import com.xiaomi.ai.local.interfaces.LocalSkillRequest;
import com.xiaomi.ai.local.interfaces.LocalSkillResponse;
import com.xiaomi.ai.local.interfaces.LocalSkillResponsePayload;
import com.xiaomi.ai.local.interfaces.ResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {
    final List<String> dispatched = new ArrayList<>();
    final List<byte[]> spoken = new ArrayList<>();
    final List<String> queries = new ArrayList<>();

    /** The app's local skills: they speak the query back before the cloud's instructions. */
    final LocalExecutor skills = new LocalExecutor() {
        @Override
        public void eventAsyncProcess(LocalEventRequest request, Consumer<LocalEventResponse> callback) {
            List<Instruction<? extends InstructionPayload>> answer = new ArrayList<>();
            answer.add(instruction("Template", "Toast", request.getProps().getRequestId(), new Template.Toast()));
            callback.accept(new LocalEventResponse().setRequestId(request.getProps().getRequestId()).setStdStatus(200)
                    .setPayload(new LocalEventResponsePayload().setInstructions(answer).setDialogStateChanged(false)));
        }

        @Override
        public void init(ResourceManager resourceManager) {
        }

        @Override
        public LocalSkillResponse process(LocalSkillRequest request) {
            queries.add(request.getPayload().getQuery());
            if ("fail".equals(request.getPayload().getQuery())) {
                throw new IllegalStateException("no skill for it");
            }
            List<Instruction<? extends InstructionPayload>> answer = new ArrayList<>();
            answer.add(instruction("SpeechSynthesizer", "Speak", request.getProps().getRequestId(), new SpeechSynthesizer.Speak()));
            answer.addAll(request.getPayload().getInstructions());
            return new LocalSkillResponse().setPayload(new LocalSkillResponsePayload().setInstructions(answer)
                    .setTtsChanged(false).setDialogStateChanged(false));
        }

        @Override
        public void release() {
        }

        @Override
        public void setInstructionService(InstructionService instructionService) {
        }
    };

    static Instruction instruction(String namespace, String name, String dialogId, Object payload) {
        return new Instruction<>(new InstructionHeader(namespace, name).setId(name).setDialogId(dialogId), payload);
    }

    Interceptor interceptor() {
        EngineCore engine = (EngineCore) Engine.create(RuntimeEnvironment.getApplication(), new AivsConfig(), new Settings.ClientInfo(), 6);
        engine.registerCapability(new Dispatcher() {
            @Override
            public void dispatchInstruction(InstructionWrapper instruction, boolean ttsChanged) {
                dispatched.add(instruction.getInstruction().getFullName());
            }

            @Override
            public void dispatchTts(byte[] data) {
                spoken.add(data);
            }
        });
        return new Interceptor(engine, skills);
    }

    @Test
    public void letsTheLocalSkillsAnswerBeforeTheCloud() {
        Interceptor interceptor = interceptor();
        Event request = APIUtils.buildEvent(new Nlp.Request().setQuery("what time is it"));
        String dialog = request.getId();

        assertFalse(interceptor.interceptEvent(request));
        interceptor.interceptInstruction(instruction("Template", "Toast", dialog, new Template.Toast()));
        interceptor.interceptTts(new byte[] {7});
        assertTrue("held until the dialog finishes", dispatched.isEmpty() && spoken.isEmpty());

        interceptor.interceptInstruction(instruction("Dialog", "Finish", dialog, null));
        assertEquals(List.of("what time is it"), queries);
        assertEquals(List.of("SpeechSynthesizer.Speak", "Template.Toast", "Dialog.Finish"), dispatched);
        assertArrayEquals(new byte[] {7}, spoken.get(0));

        interceptor.interceptInstruction(instruction("Template", "Toast", "another dialog", new Template.Toast()));
        interceptor.interceptTts(new byte[] {8});
        assertEquals("an instruction of an unknown dialog goes straight on", "Template.Toast", dispatched.get(3));
        assertArrayEquals(new byte[] {8}, spoken.get(1));
    }

    @Test
    public void passesTheCloudsAnswerOnWhenTheLocalSkillsFail() {
        Interceptor interceptor = interceptor();
        Event request = APIUtils.buildEvent(new Nlp.Request().setQuery("fail"));

        interceptor.interceptEvent(request);
        interceptor.interceptInstruction(instruction("Template", "Toast", request.getId(), new Template.Toast()));
        interceptor.interceptInstruction(instruction("Dialog", "Finish", request.getId(), null));
        assertEquals(List.of("Template.Toast", "Dialog.Finish"), dispatched);
    }

    @Test
    public void answersInternalEventsLocally() {
        Interceptor interceptor = interceptor();
        Event<Object> internal = new Event<>(new EventHeader("Internal", "Query").setId("e1"), null);

        assertTrue(interceptor.interceptEvent(internal));
        assertEquals(List.of("Template.Toast"), dispatched);
        assertFalse("forwarded as it is", interceptor.interceptEvent(APIUtils.buildEvent(new Settings.GlobalConfig())));
    }
}
