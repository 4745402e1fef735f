package com.xiaomi.ai.api;

/**
 * The "GPS" namespace of the API: the payloads and types of its messages.
 */
public class GPS {
    public static class Switch {
    }

    public static class TurnOff {
    }

    public static class TurnOn {
    }
}
