package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog-side values of the intentions.
 */
public class dialog {
    /**
     * The state of a dialog round, kept between requests: its fields as they came.
     */
    public static class DialogState {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }
}
