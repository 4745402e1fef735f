package com.xiaomi.ai.api.intent.action;

import com.xiaomi.common.Optional;

/**
 * An entity of an action: the entity class's name and, when it has one, its entity type's name.
 */
public class EntityName {
    private final String name;
    private final Optional<String> prop;

    public EntityName(String name, Optional<String> prop) {
        this.name = name;
        this.prop = prop;
    }

    public String getName() {
        return name;
    }

    public Optional<String> getProp() {
        return prop;
    }

    @Override
    public String toString() {
        return prop.isPresent() ? name + "." + prop.get() : name;
    }
}
