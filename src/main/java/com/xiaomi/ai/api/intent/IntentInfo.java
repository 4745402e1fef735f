package com.xiaomi.ai.api.intent;

import java.util.List;

/**
 * The schema of one intent: its name, category, sub-category and slots.
 */
public class IntentInfo {
    private String name;
    private String category;
    private String sub_category;
    private List<SlotInfo> slots;

    public IntentInfo setName(String name) {
        this.name = name;
        return this;
    }

    public IntentInfo setCategory(String category) {
        this.category = category;
        return this;
    }

    public IntentInfo setSubCategory(String subCategory) {
        this.sub_category = subCategory;
        return this;
    }

    public IntentInfo setSlotsInfo(List<SlotInfo> slots) {
        this.slots = slots;
        return this;
    }
}
