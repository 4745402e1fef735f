package com.xiaomi.ai.api;

/**
 * The "ChannelController" namespace of the API: the payloads and types of its messages.
 */
public class ChannelController {
    public static class ChangeRadioChannel {
    }

    public static class ChangeTVChannel {
    }

    public static class TVChannelState {
    }
}
