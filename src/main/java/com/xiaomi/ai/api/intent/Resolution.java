/*
 * Plain value holder for a slot's resolution: a raw value string plus an optional skill value and
 * optional extension JSON, each with a getter and a setter.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.common.Optional;

/**
 * 槽值原始值与归一化值信息
 */
public class Resolution {

    /**
     * 槽值在原始query中的表述
     */
    private String raw_value;
    /**
     * 槽值在skill侧的表述，即为归一化之后值
     */
    private Optional<String> skill_value = Optional.empty();
    /**
     * 扩展字段
     */
    private Optional<JsonNode> ext = Optional.empty();

    /**
     * raw_value stays null until it is set; both Optional fields start empty.
     */
    public Resolution() {
    }

    /**
     * skill_value and ext keep their empty defaults.
     */
    public Resolution(String rawValue) {
        this.raw_value = rawValue;
    }

    public Resolution(String rawValue, Optional<String> skillValue) {
        this.raw_value = rawValue;
        this.skill_value = skillValue;
    }

    public Resolution(String rawValue, Optional<String> skillValue, Optional<JsonNode> ext) {
        this.raw_value = rawValue;
        this.skill_value = skillValue;
        this.ext = ext;
    }

    public Optional<JsonNode> getExt() {
        return this.ext;
    }

    public String getRaw_value() {
        return this.raw_value;
    }

    /**
     * Returns the stored Optional, which is empty unless a constructor or setSkill_value supplied
     * one.
     */
    public Optional<String> getSkill_value() {
        return this.skill_value;
    }

    public void setExt(Optional<JsonNode> ext) {
        this.ext = ext;
    }

    public void setRaw_value(String rawValue) {
        this.raw_value = rawValue;
    }

    public void setSkill_value(Optional<String> skillValue) {
        this.skill_value = skillValue;
    }
}
