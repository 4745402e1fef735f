package com.xiaomi.ai.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Instruction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AIApiNameMappingTest {
    @Test
    public void mapsApiNamesToClasses() throws Exception {
        AIApiNameMapping mapping = new AIApiNameMapping();
        assertEquals(SpeechRecognizer.RecognizeResult.class, mapping.findClass("SpeechRecognizer", "RecognizeResult"));
        assertEquals(Maps.MapState.class, mapping.findClass("Map", "MapState"));
        assertEquals(Sys.Ack.class, mapping.findClass("System", "Ack"));
        assertNull(mapping.findClass("SpeechRecognizer", "Whisper"));

        Instruction<?> instruction = APIUtils.readInstruction("{\"header\":{\"namespace\":\"SpeechRecognizer\","
                + "\"name\":\"RecognizeResult\",\"id\":\"1\",\"dialog_id\":\"d\"},\"payload\":{\"is_final\":true,"
                + "\"results\":[{\"text\":\"hello\"}]}}");
        assertEquals("d", instruction.getDialogId().get());
        assertEquals("hello", ((SpeechRecognizer.RecognizeResult) instruction.getPayload()).getResults().get(0).getText());
    }
}
