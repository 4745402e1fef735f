package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.xiaomi.ai.api.intent.DomainType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Knowledge-graph slot values: JSON objects, their fields kept as they came.
 */
public class Knowledge {
    public static class Individual implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class InfoBox implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class Lexicon implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class Relation implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class RelationEntity implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class SemanticInfo implements DomainType {
        @JsonAnySetter
        @JsonAnyGetter
        private final Map<String, Object> fields = new LinkedHashMap<>();
    }
}
