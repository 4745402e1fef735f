package com.xiaomi.ai.api;

/**
 * The "Experiments" namespace of the API: the payloads and types of its messages.
 */
public class Experiments {
    public static class State {
    }
}
