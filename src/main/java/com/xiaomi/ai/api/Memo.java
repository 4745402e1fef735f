package com.xiaomi.ai.api;

/**
 * The "Memo" namespace of the API: the payloads and types of its messages.
 */
public class Memo {
    public static class CreateResponse {
    }

    public static class Delete {
    }

    public static class DeleteResponse {
    }

    public static class GetMore {
    }

    public static class MultipleTurnFinished {
    }

    public static class MultipleTurnStarted {
    }

    public static class StartMultipleTurn {
    }
}
