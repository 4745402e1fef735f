/*
 * Holds three optional filters for a nearby query: a sign location, a distance and a nearest flag.
 * Each starts as Optional.empty(), and each setter returns this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class Nearby implements DomainType {

    private Optional<SignLocation> sign_location = Optional.empty();

    private Optional<Double> distance = Optional.empty();

    private Optional<Boolean> nearest = Optional.empty();

    public Optional<Double> getDistance() {
        return this.distance;
    }

    public Optional<SignLocation> getSignLocation() {
        return this.sign_location;
    }

    public Optional<Boolean> isNearest() {
        return this.nearest;
    }

    /**
     * The primitive double is boxed before ofNullable, so this setter always yields a present
     * value and cannot reset distance to empty; setNearest behaves the same way.
     */
    public Nearby setDistance(double distance) {
        this.distance = Optional.ofNullable(distance);
        return this;
    }

    public Nearby setNearest(boolean nearest) {
        this.nearest = Optional.ofNullable(nearest);
        return this;
    }

    public Nearby setSignLocation(SignLocation sign_location) {
        this.sign_location = Optional.ofNullable(sign_location);
        return this;
    }
}
