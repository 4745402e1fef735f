package com.xiaomi.ai.local.interfaces;

/**
 * What a local executor answers to an event: the status and the instructions of its payload.
 */
public class LocalEventResponse {
    private String requestId;
    private Integer stdStatus;
    private LocalEventResponsePayload payload;

    public String getRequestId() {
        return requestId;
    }

    public LocalEventResponse setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public Integer getStdStatus() {
        return stdStatus;
    }

    public LocalEventResponse setStdStatus(Integer stdStatus) {
        this.stdStatus = stdStatus;
        return this;
    }

    public LocalEventResponsePayload getPayload() {
        return payload;
    }

    public LocalEventResponse setPayload(LocalEventResponsePayload payload) {
        this.payload = payload;
        return this;
    }
}
