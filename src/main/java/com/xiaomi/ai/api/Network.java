package com.xiaomi.ai.api;

/**
 * The "Network" namespace of the API: the payloads and types of its messages.
 */
public class Network {
    public static class Switch {
    }

    public static class TurnOff {
    }

    public static class TurnOn {
    }
}
