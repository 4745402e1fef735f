package com.xiaomi.ai.api;

/**
 * The "SpeechSynthesizer" namespace of the API: the payloads and types of its messages.
 */
public class SpeechSynthesizer {
    public static class FinishSpeakStream {
    }

    public static class RepeatSpeak {
    }

    public static class Speak {
    }

    public static class SpeakStream {
    }

    public static class Synthesize {
    }
}
