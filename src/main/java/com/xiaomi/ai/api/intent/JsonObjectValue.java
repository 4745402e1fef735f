package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that is a JSON object: its fields are kept as they came and written back as they were.
 */
public abstract class JsonObjectValue {
    @JsonAnySetter
    @JsonAnyGetter
    private final Map<String, Object> fields = new LinkedHashMap<>();
}
