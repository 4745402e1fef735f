package com.xiaomi.ai.api;

/**
 * The "TrackLogV3" namespace of the API: the payloads and types of its messages.
 */
public class TrackLogV3 {
    public static class LogInfo {
    }
}
