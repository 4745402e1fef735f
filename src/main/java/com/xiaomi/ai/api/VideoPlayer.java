package com.xiaomi.ai.api;

/**
 * The "VideoPlayer" namespace of the API: the payloads and types of its messages.
 */
public class VideoPlayer {
    public static class LaunchPlayApp {
    }

    public static class Play {
    }

    public static class PlayList {
    }

    public static class PlayMV {
    }

    public static class VideoPlaybackState {
    }
}
