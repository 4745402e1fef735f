package com.xiaomi.ai.api;

/**
 * The "Microphone" namespace of the API: the payloads and types of its messages.
 */
public class Microphone {
    public static class TurnOff {
    }

    public static class TurnOn {
    }
}
