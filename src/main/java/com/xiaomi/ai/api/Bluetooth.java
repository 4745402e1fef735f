package com.xiaomi.ai.api;

/**
 * The "Bluetooth" namespace of the API: the payloads and types of its messages.
 */
public class Bluetooth {
    public static class Connect {
    }

    public static class Disconnect {
    }

    public static class Switch {
    }

    public static class TurnOff {
    }

    public static class TurnOn {
    }
}
