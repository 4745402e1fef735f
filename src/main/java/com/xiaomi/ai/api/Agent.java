package com.xiaomi.ai.api;

/**
 * The "Agent" namespace of the API: the payloads and types of its messages.
 */
public class Agent {
    public static class Answer {
    }

    public static class Forward {
    }

    public static class Query {
    }
}
