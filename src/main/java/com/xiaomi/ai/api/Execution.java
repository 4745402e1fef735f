package com.xiaomi.ai.api;

/**
 * The "Execution" namespace of the API: the payloads and types of its messages.
 */
public class Execution {
    public static class CheckIsInRequest {
    }

    public static class CrossDeviceControlPhone {
    }

    public static class Group {
    }

    public static class InstructionControl {
    }

    public static class RequestControl {
    }

    public static class SetMultiInstructionMode {
    }
}
