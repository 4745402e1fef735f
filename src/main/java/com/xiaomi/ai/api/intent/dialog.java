package com.xiaomi.ai.api.intent;

/**
 * Dialog-side values of the intentions.
 */
public class dialog {
    /**
     * The state of a dialog round, kept between requests: its fields as they came.
     */
    public static class DialogState extends JsonObjectValue {
    }
}
