package com.miui.nortetra.enroll;

/**
 * The answer of the online speech recognition: the text heard in the take.
 */
public class ASROnlineResult {
    private Query query;

    public Query getQuery() {
        return query;
    }

    public static class Query {
        private String query;

        public String getQuery() {
            return query;
        }
    }
}
