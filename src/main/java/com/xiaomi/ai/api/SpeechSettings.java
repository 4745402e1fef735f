package com.xiaomi.ai.api;

/**
 * The "SpeechSettings" namespace of the API: the payloads and types of its messages.
 */
public class SpeechSettings {
    public static class OperatedQuery {
    }

    public static class SetLanguage {
    }

    public static class UnsupportedLanguage {
    }
}
