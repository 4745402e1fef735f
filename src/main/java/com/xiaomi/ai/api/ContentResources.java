package com.xiaomi.ai.api;

/**
 * The "ContentResources" namespace of the API: the payloads and types of its messages.
 */
public class ContentResources {
    public static class Play {
    }

    public static class Subscribe {
    }

    public static class UnSubscribe {
    }
}
