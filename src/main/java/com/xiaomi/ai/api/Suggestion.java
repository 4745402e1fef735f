package com.xiaomi.ai.api;

/**
 * The "Suggestion" namespace of the API: the payloads and types of its messages.
 */
public class Suggestion {
    public static class FetchContextSuggestions {
    }

    public static class ResultsPageEducationSuggestion {
    }

    public static class RichSkillSuggestion {
    }

    public static class RichSkillSuggestionInfo {
    }

    public static class SceneInfo {
    }

    public static class ShowContextSuggestions {
    }

    public static class UploadExposeQueries {
    }
}
