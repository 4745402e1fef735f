package com.xiaomi.ai.api;

/**
 * The "PushTemplate" namespace of the API: the payloads and types of its messages.
 */
public class PushTemplate {
    public static class GeneralPush {
    }
}
