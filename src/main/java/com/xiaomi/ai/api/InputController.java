package com.xiaomi.ai.api;

/**
 * The "InputController" namespace of the API: the payloads and types of its messages.
 */
public class InputController {
    public static class SelectInput {
    }
}
