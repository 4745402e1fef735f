/*
 * Holds three optional route settings (an index, a feature string and a list of preferred values),
 * each starting empty and set through fluent setters that return this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

import java.util.List;

public class Route implements DomainType {
    private Optional<Integer> index = Optional.empty();
    private Optional<String> feature = Optional.empty();
    private Optional<List<String>> prefer = Optional.empty();

    public Optional<String> getFeature() {
        return feature;
    }

    public Optional<Integer> getIndex() {
        return index;
    }

    public Optional<List<String>> getPrefer() {
        return prefer;
    }

    public Route setFeature(String feature) {
        this.feature = Optional.ofNullable(feature);
        return this;
    }

    /**
     * The int argument is boxed before ofNullable sees it, so this setter never passes null there.
     */
    public Route setIndex(int index) {
        this.index = Optional.ofNullable(index);
        return this;
    }

    public Route setPrefer(List<String> prefer) {
        this.prefer = Optional.ofNullable(prefer);
        return this;
    }
}
