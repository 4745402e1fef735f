package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.List;

/**
 * The values of one slot of an intention, with how they relate and how they were resolved.
 */
public class Slot<T> {
    private List<T> values;
    private Optional<List<Resolution>> resolution = Optional.empty();
    private Optional<ValueRelation> relation = Optional.empty();
    private Optional<String> expression = Optional.empty();
    private Optional<List<Double>> scores = Optional.empty();
    private Optional<Integer> hits = Optional.empty();

    public Slot(List<T> values) {
        this.values = values;
    }

    /**
     * The first value.
     */
    public T value() {
        return values.get(0);
    }

    public List<T> getValues() {
        return values;
    }

    public Optional<List<Resolution>> getResolution() {
        return resolution;
    }

    public void setResolution(Optional<List<Resolution>> resolution) {
        this.resolution = resolution;
    }

    public Optional<ValueRelation> getRelation() {
        return relation;
    }

    public void setRelation(Optional<ValueRelation> relation) {
        this.relation = relation;
    }

    public Optional<String> getExpression() {
        return expression;
    }

    public void setExpression(Optional<String> expression) {
        this.expression = expression;
    }

    public Optional<List<Double>> getScores() {
        return scores;
    }

    public void setScores(Optional<List<Double>> scores) {
        this.scores = scores;
    }

    public Optional<Integer> getHits() {
        return hits;
    }

    public void setHits(Optional<Integer> hits) {
        this.hits = hits;
    }
}
