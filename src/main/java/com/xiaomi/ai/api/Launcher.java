package com.xiaomi.ai.api;

/**
 * The "Launcher" namespace of the API: the payloads and types of its messages.
 */
public class Launcher {
    public static class LaunchApp {
    }

    public static class LaunchGeneralQuickApp {
    }

    public static class LaunchQuickApp {
    }

    public static class LaunchShortcut {
    }
}
