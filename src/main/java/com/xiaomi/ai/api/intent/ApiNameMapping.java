package com.xiaomi.ai.api.intent;

/**
 * Finds the class of an intent-side name, or null.
 */
public interface ApiNameMapping {
    Class<?> findClass(String name);
}
