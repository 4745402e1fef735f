package com.xiaomi.ai.api.common;

/**
 * The payload of a context.
 */
public interface ContextPayload {
}
