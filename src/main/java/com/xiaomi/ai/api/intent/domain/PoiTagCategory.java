package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The shown category of a POI.
 */
public enum PoiTagCategory {
    @JsonEnumDefaultValue
    UNKNOWN
}
