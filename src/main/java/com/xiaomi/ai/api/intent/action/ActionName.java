package com.xiaomi.ai.api.intent.action;

import com.xiaomi.ai.api.intent.ActionFormatRegistry;
import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The format of an intent, written "category.sub_category.name(prefix:Entity.type, ...)": its
 * slots are named "prefix.slot" after the entities. A format that lists entities is kept in
 * ActionFormatRegistry under the intent's name.
 */
public class ActionName {
    private String category;
    private String subCategory;
    private String name;
    private final List<Pair<String, EntityName>> entities = new ArrayList<>();

    public static ActionName newInstance(String format) {
        ActionName actionName = new ActionName();
        int open = format.indexOf('(');
        String head = (open < 0 ? format : format.substring(0, open)).trim();
        String[] parts = head.split("\\.", 3);
        if (parts.length == 3) {
            actionName.category = parts[0];
            actionName.subCategory = parts[1];
            actionName.name = parts[2];
        } else {
            actionName.name = head;
        }
        if (open >= 0) {
            String list = format.substring(open + 1, format.lastIndexOf(')')).trim();
            for (String entry : list.isEmpty() ? new String[0] : list.split(",")) {
                String[] prefixAndEntity = entry.trim().split(":");
                String[] entity = prefixAndEntity[1].split("\\.", 2);
                actionName.entities.add(new Pair<>(prefixAndEntity[0], new EntityName(entity[0],
                        Optional.ofNullable(entity.length > 1 ? entity[1] : null))));
            }
            ActionFormatRegistry.intentFormatCache.put(actionName.name, actionName);
        }
        return actionName;
    }

    public String intentName() {
        return name;
    }

    /**
     * The simple name of the action class that reads and writes these slots.
     */
    public String getAction() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public List<Pair<String, EntityName>> getEntities() {
        return entities;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (category != null) {
            builder.append(category).append('.').append(subCategory).append('.');
        }
        builder.append(name).append('(');
        for (int i = 0; i < entities.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(entities.get(i).getKey()).append(':').append(entities.get(i).getValue());
        }
        return builder.append(')').toString();
    }
}
