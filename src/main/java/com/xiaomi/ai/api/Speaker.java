package com.xiaomi.ai.api;

/**
 * The "Speaker" namespace of the API: the payloads and types of its messages.
 */
public class Speaker {
    public static class AdjustVolume {
    }

    public static class SetAIVolume {
    }

    public static class SetMute {
    }

    public static class SetVolume {
    }
}
