package com.xiaomi.ai.api;

/**
 * The "Dialog" namespace of the API: the payloads and types of its messages.
 */
public class Dialog {
    public static class CacheInstructions {
    }

    public static class DialogState {
    }

    public static class EnterTemporaryContinuousDialog {
    }

    public static class ExitContinuousDialog {
    }

    public static class ExitMultipleTurn {
    }

    public static class Finish {
    }

    public static class IllegalContent {
    }

    public static class JudgeFinish {
    }

    public static class MultipleTurnInProgress {
    }

    public static class Reject {
    }

    public static class TurnOffContinuousDialog {
    }

    public static class TurnOnContinuousDialog {
    }
}
