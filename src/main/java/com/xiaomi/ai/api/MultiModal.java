package com.xiaomi.ai.api;

/**
 * The "MultiModal" namespace of the API: the payloads and types of its messages.
 */
public class MultiModal {
    public static class ExecutionResult {
    }

    public static class EyeContactRecognizeResult {
    }

    public static class ImageStreamFinished {
    }

    public static class ImageStreamStarted {
    }

    public static class MultiModalState {
    }

    public static class Switch {
    }

    public static class VisionRecognizeAggregateResult {
    }

    public static class VisionRecognizeFinished {
    }

    public static class VisionRecognizeResult {
    }

    public static class VisionRecognizeStarted {
    }
}
