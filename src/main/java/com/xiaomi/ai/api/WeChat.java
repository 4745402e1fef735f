package com.xiaomi.ai.api;

/**
 * The "WeChat" namespace of the API: the payloads and types of its messages.
 */
public class WeChat {
    public static class Cancel {
    }

    public static class ReadMessage {
    }

    public static class SendLocation {
    }

    public static class SendMessage {
    }

    public static class SendPhoto {
    }

    public static class SendVoiceMessage {
    }

    public static class UpdateLocal {
    }
}
