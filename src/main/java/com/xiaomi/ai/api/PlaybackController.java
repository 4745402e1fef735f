package com.xiaomi.ai.api;

/**
 * The "PlaybackController" namespace of the API: the payloads and types of its messages.
 */
public class PlaybackController {
    public static class CancelStopAfter {
    }

    public static class ContinuePlaying {
    }

    public static class DeletePlayingHistory {
    }

    public static class FastForward {
    }

    public static class Next {
    }

    public static class Pause {
    }

    public static class Play {
    }

    public static class Prev {
    }

    public static class Rewind {
    }

    public static class Seek {
    }

    public static class SetAudioSource {
    }

    public static class SetProperty {
    }

    public static class SkipEnd {
    }

    public static class SkipStart {
    }

    public static class StartOver {
    }

    public static class Stop {
    }

    public static class StopAfter {
    }
}
