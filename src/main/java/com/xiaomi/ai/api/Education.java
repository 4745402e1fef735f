package com.xiaomi.ai.api;

/**
 * The "Education" namespace of the API: the payloads and types of its messages.
 */
public class Education {
    public static class EduCurrentPageState {
    }

    public static class EduSearchTagsReset {
    }

    public static class EduShowSearchPage {
    }
}
