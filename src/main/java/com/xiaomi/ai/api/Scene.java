package com.xiaomi.ai.api;

/**
 * The "Scene" namespace of the API: the payloads and types of its messages.
 */
public class Scene {
    public static class Enter {
    }
}
