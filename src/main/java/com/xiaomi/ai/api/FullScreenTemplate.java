package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "FullScreenTemplate" namespace of the API: the payloads and types of its messages.
 */
public class FullScreenTemplate {
    public static class Dialogue {
    }

    public static class Dictionaries {
    }

    public static class PrivacyAuthGuide {
    }

    public static class RecipeListItem {
    }

    public static class StationAlbumChapter {
    }

    public static class StationInfo {
    }

    public enum StationPageType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum StationResourceType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class Suite {
    }

    public static class TranslationDialog {
    }
}
