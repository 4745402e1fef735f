package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.JsonObjectValue;

/**
 * Knowledge-graph slot values: JSON objects, their fields kept as they came.
 */
public class Knowledge {
    public static class Individual extends JsonObjectValue implements DomainType {
    }

    public static class InfoBox extends JsonObjectValue implements DomainType {
    }

    public static class Lexicon extends JsonObjectValue implements DomainType {
    }

    public static class Relation extends JsonObjectValue implements DomainType {
    }

    public static class RelationEntity extends JsonObjectValue implements DomainType {
    }

    public static class SemanticInfo extends JsonObjectValue implements DomainType {
    }
}
