/*
 * Bundles one user feedback entry, made of content text, a custom info string and a numeric id,
 * with chained setters and plain getters.
 */
package com.xiaomi.mdspeech.data;

public class UserFeedbackParam {
    String content;
    String customInfo;
    /**
     * feedbackId is a long and reads as 0 until setFeedbackId is called; content and customInfo
     * start as null.
     */
    long feedbackId;

    public String getContent() {
        return this.content;
    }

    public String getCustomInfo() {
        return this.customInfo;
    }

    public long getFeedbackId() {
        return this.feedbackId;
    }

    public UserFeedbackParam setContent(String str) {
        this.content = str;
        return this;
    }

    public UserFeedbackParam setCustomInfo(String str) {
        this.customInfo = str;
        return this;
    }

    public UserFeedbackParam setFeedbackId(long j) {
        this.feedbackId = j;
        return this;
    }
}
