package com.xiaomi.ai.api.intent;

/**
 * The type of an intention entity: a class with static read(JsonNode) and write(type) methods.
 */
public interface EntityType {
}
