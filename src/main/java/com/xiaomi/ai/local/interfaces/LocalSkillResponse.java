package com.xiaomi.ai.local.interfaces;

/**
 * What a local executor answers to a skill request: the instructions of its payload.
 */
public class LocalSkillResponse {
    private LocalSkillResponsePayload payload;

    public LocalSkillResponsePayload getPayload() {
        return payload;
    }

    public LocalSkillResponse setPayload(LocalSkillResponsePayload payload) {
        this.payload = payload;
        return this;
    }
}
