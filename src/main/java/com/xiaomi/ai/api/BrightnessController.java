package com.xiaomi.ai.api;

/**
 * The "BrightnessController" namespace of the API: the payloads and types of its messages.
 */
public class BrightnessController {
    public static class AdjustBrightness {
    }

    public static class SetBrightness {
    }
}
