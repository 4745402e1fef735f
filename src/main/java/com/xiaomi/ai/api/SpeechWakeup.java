package com.xiaomi.ai.api;

/**
 * The "SpeechWakeup" namespace of the API: the payloads and types of its messages.
 */
public class SpeechWakeup {
    public static class Wakeup {
    }

    public static class WakeupStreamFinished {
    }
}
