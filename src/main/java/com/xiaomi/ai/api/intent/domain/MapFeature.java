/*
 * Holds three optional boolean features for a map domain, each empty until its setter runs; the
 * getters return the Optional itself rather than a plain boolean.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class MapFeature implements DomainFeatureType {
    private Optional<Boolean> is_meaningful_entity = Optional.empty();
    private Optional<Boolean> is_blacklist_entity = Optional.empty();
    private Optional<Boolean> is_keyword_match = Optional.empty();

    public Optional<Boolean> isBlacklistEntity() {
        return this.is_blacklist_entity;
    }

    public Optional<Boolean> isKeywordMatch() {
        return this.is_keyword_match;
    }

    public Optional<Boolean> isMeaningfulEntity() {
        return this.is_meaningful_entity;
    }

    /**
     * The primitive parameter is autoboxed, so ofNullable never receives null here, and these
     * setters cannot clear a flag back to empty.
     */
    public MapFeature setIsBlacklistEntity(boolean z) {
        this.is_blacklist_entity = Optional.ofNullable(z);
        return this;
    }

    public MapFeature setIsKeywordMatch(boolean z) {
        this.is_keyword_match = Optional.ofNullable(z);
        return this;
    }

    public MapFeature setIsMeaningfulEntity(boolean z) {
        this.is_meaningful_entity = Optional.ofNullable(z);
        return this;
    }
}
