package com.xiaomi.ai.api;

/**
 * The "BuiltinSkills" namespace of the API: the payloads and types of its messages.
 */
public class BuiltinSkills {
    public static class PreferredSkills {
    }

    public static class TranslationSettings {
    }
}
