package com.xiaomi.ai.api.intent;

/**
 * How the values of a slot are joined; the name is the operator of the slot's expression.
 */
public enum ValueRelation {
    or("|"),
    and("&"),
    not("!");

    private final String name;

    ValueRelation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static ValueRelation find(String name) {
        for (ValueRelation relation : values()) {
            if (relation.name.equals(name)) {
                return relation;
            }
        }
        return null;
    }
}
