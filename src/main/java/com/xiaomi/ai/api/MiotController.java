package com.xiaomi.ai.api;

/**
 * The "MiotController" namespace of the API: the payloads and types of its messages.
 */
public class MiotController {
    public static class OfflineExecute {
    }

    public static class Operate {
    }

    public static class WaitForOperation {
    }
}
