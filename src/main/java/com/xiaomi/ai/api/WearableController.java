package com.xiaomi.ai.api;

/**
 * The "WearableController" namespace of the API: the payloads and types of its messages.
 */
public class WearableController {
    public static class CheckStatus {
    }

    public static class ControlDeviceState {
    }

    public static class Execute {
    }

    public static class PropertyResults {
    }

    public static class SetProperty {
    }

    public static class Switch {
    }
}
