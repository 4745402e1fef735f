package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.xiaomi.ai.api.intent.DomainType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A slot value: a JSON object, its fields kept as they came.
 */
public class PoiLocation implements DomainType {
    @JsonAnySetter
    @JsonAnyGetter
    private final Map<String, Object> fields = new LinkedHashMap<>();
}
