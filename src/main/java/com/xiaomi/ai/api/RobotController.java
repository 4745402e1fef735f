package com.xiaomi.ai.api;

/**
 * The "RobotController" namespace of the API: the payloads and types of its messages.
 */
public class RobotController {
    public static class Emotion {
    }

    public static class Operate {
    }
}
