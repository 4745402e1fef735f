package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Common" namespace of the API: the payloads and types of its messages.
 */
public class Common {
    public enum TTSTone {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
