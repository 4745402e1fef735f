package com.xiaomi.ai.api;

/**
 * The "Video" namespace of the API: the payloads and types of its messages.
 */
public class Video {
    public static class CurrentPageState {
    }

    public static class Disambiguation {
    }

    public static class DisplayDetails {
    }

    public static class SearchHistory {
    }

    public static class SearchTagsReset {
    }

    public static class SearchTagsTVPersonPhrase2 {
    }

    public static class ShowDetailPage {
    }

    public static class ShowSearchPage {
    }

    public static class VideoRecgV0 {
    }
}
