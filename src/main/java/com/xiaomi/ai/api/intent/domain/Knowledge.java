package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

/**
 * Knowledge-graph slot values, read and written as JSON objects.
 */
public class Knowledge {
    public static class Individual implements DomainType {
    }

    public static class InfoBox implements DomainType {
    }

    public static class Lexicon implements DomainType {
    }

    public static class Relation implements DomainType {
    }

    public static class RelationEntity implements DomainType {
    }

    public static class SemanticInfo implements DomainType {
    }
}
