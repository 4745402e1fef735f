package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.common.Optional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The intent formats known so far, by intent name.
 */
public class ActionFormatRegistry {
    public static final Map<String, ActionName> intentFormatCache = new ConcurrentHashMap<>();

    public static Optional<ActionName> findActionName(String intentName) {
        return Optional.ofNullable(intentName == null ? null : intentFormatCache.get(intentName));
    }
}
