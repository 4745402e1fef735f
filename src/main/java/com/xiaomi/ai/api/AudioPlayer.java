package com.xiaomi.ai.api;

/**
 * The "AudioPlayer" namespace of the API: the payloads and types of its messages.
 */
public class AudioPlayer {
    public static class AddToFavorites {
    }

    public static class CancelFromFavorites {
    }

    public static class ChannelStateList {
    }

    public static class Play {
    }

    public static class PlayApp {
    }

    public static class PlayFavorites {
    }

    public static class PlayLocalSoundEffect {
    }

    public static class PlaybackState {
    }

    public static class PlaybackStateList {
    }

    public static class PlaybackTrack {
    }

    public static class ReplayLastAudio {
    }
}
