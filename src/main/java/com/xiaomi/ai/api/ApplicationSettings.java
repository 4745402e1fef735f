package com.xiaomi.ai.api;

/**
 * The "ApplicationSettings" namespace of the API: the payloads and types of its messages.
 */
public class ApplicationSettings {
    public static class ManageMenstrual {
    }

    public static class MenstruationState {
    }
}
