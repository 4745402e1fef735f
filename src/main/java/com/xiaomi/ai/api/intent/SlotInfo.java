package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.List;

/**
 * The schema of one slot: its name, whether it is required, its type and, for enums, its values.
 */
public class SlotInfo {
    private String name;
    private boolean required;
    private String type;
    private Optional<List<String>> values = Optional.empty();

    public String getName() {
        return name;
    }

    public SlotInfo setName(String name) {
        this.name = name;
        return this;
    }

    public SlotInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public SlotInfo setType(String type) {
        this.type = type;
        return this;
    }

    public SlotInfo setValues(Optional<List<String>> values) {
        this.values = values;
        return this;
    }
}
