package com.xiaomi.ai.api;

/**
 * The "NFC" namespace of the API: the payloads and types of its messages.
 */
public class NFC {
    public static class Switch {
    }

    public static class TurnOff {
    }

    public static class TurnOn {
    }
}
