package com.xiaomi.ai.api.common;

/**
 * The payload of a event.
 */
public interface EventPayload {
}
