package com.xiaomi.ai.api;

/**
 * The "Notification" namespace of the API: the payloads and types of its messages.
 */
public class Notification {
    public static class CloseDeviceRemind {
    }

    public static class General {
    }
}
