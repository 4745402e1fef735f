package com.xiaomi.ai.api;

/**
 * The "CustomDirective" namespace of the API: the payloads and types of its messages.
 */
public class CustomDirective {
    public static class ExecuteDeviceSkill {
    }
}
