/*
 * Error value holding a numeric code, a message and an optional event id, all set only through the
 * constructors since no setters exist. The static constants are offline-related codes that callers
 * can compare with getErrorCode.
 */
package com.xiaomi.ai.error;

public class AivsError {
    public static final int ERROR_OFFLINE_NETWORK_TIMEOUT = 851;

    public static final int ERROR_OFFLINE_OCCUR_PROBLEM = 852;

    public static final int ERROR_OFFLINE_TEMP_DISABLE = 850;

    private int errorCode;

    private String errorMessage;

    private String eventId;

    /**
     * Leaves eventId null, so getEventId returns null for errors built with this constructor.
     */
    public AivsError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AivsError(int errorCode, String errorMessage, String eventId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.eventId = eventId;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getEventId() {
        return this.eventId;
    }
}
