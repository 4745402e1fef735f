package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import java.util.List;

/**
 * The "SpeechRecognizer" namespace of the API: the payloads and types of its messages.
 */
public class SpeechRecognizer {
    public static class Cancel {
    }

    public static class DuplexRecognizeFinished {
    }

    public static class DuplexRecognizeStarted {
    }

    public static class ExpectSpeech {
    }

    public static class ExtendSpeech {
    }

    @NamespaceName(name = "Recognize", namespace = "SpeechRecognizer")
    public static class Recognize implements EventPayload {
    }

    @NamespaceName(name = "RecognizeResult", namespace = "SpeechRecognizer")
    public static class RecognizeResult implements InstructionPayload {
        private boolean is_final;

        public boolean isFinal() {
            return is_final;
        }

        public RecognizeResult setIsFinal(boolean value) {
            this.is_final = value;
            return this;
        }

        private List<RecognizeResultItem> results;

        public List<RecognizeResultItem> getResults() {
            return results;
        }

        public RecognizeResult setResults(List<RecognizeResultItem> value) {
            this.results = value;
            return this;
        }
    }

    public static class RecognizeResultItem {
        private String text;

        public String getText() {
            return text;
        }

        public RecognizeResultItem setText(String value) {
            this.text = value;
            return this;
        }
    }

    public static class RecognizeState {
    }

    public static class RecognizeStreamFinished {
    }

    public static class RecognizeStreamStarted {
    }

    public static class RecognizeVoiceprint {
    }

    public static class RegisterVoiceprint {
    }

    public static class StopCapture {
    }

    public static class VoiceprintIdle {
    }

    public static class VoiceprintRecognizeResult {
    }

    public static class VoiceprintRegistrationResult {
    }

    public static class VoiceprintRegistrationStep {
    }
}
