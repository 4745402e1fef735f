/*
 * Records the id of an instruction that this one depends on, plus an optional predicate; the
 * predicate field stays null until a setter or the two-argument constructor sets it.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionDependence {
    /**
     * 前置依赖指令的id
     */
    private String id;
    /**
     * 事件触发需要的条件
     */
    private Optional<String> predicate;

    public InstructionDependence() {
    }

    public InstructionDependence(String id, Optional<String> predicate) {
        this.id = id;
        this.predicate = predicate;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new Optional, so callers get an empty one rather than null when the field is null
     * or holds nothing.
     */
    public Optional<String> getPredicate() {
        return Optional.ofNullable(this.predicate != null && this.predicate.isPresent() ? this.predicate.get() : null);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPredicate(String predicate) {
        this.predicate = Optional.ofNullable(predicate);
    }
}
