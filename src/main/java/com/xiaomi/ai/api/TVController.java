package com.xiaomi.ai.api;

/**
 * The "TVController" namespace of the API: the payloads and types of its messages.
 */
public class TVController {
    public static class Operate {
    }

    public static class State {
    }

    public static class StateReport {
    }
}
