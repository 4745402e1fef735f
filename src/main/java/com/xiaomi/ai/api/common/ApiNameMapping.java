package com.xiaomi.ai.api.common;

/**
 * Finds the payload class of a message's namespace and name, or null.
 */
public interface ApiNameMapping {
    Class<?> findClass(String namespace, String name);
}
