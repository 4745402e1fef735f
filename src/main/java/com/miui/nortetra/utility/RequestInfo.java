/*
 * Value object for a request's action, data, extra, intent, request code and id, filled only
 * through Builder. build copies the builder's fields into a new object and adds a fresh random
 * UUID, so two builds from one builder differ in uuid.
 */
package com.miui.nortetra.utility;

import android.content.Intent;

import java.util.UUID;

public class RequestInfo {
    private String action;
    private String data;
    private String extra;
    private Intent intent;
    private String uuid;
    private int requestCode;
    private String id;

    /**
     * Each setter returns the builder for chaining. Unset strings stay null and requestCode stays
     * 0.
     */
    public static final class Builder {
        private String action;
        private String data;
        private String extra;
        private Intent intent;
        private int requestCode;
        private String id;

        public RequestInfo build() {
            RequestInfo requestInfo = new RequestInfo();
            requestInfo.action = this.action;
            requestInfo.id = this.id;
            requestInfo.data = this.data;
            requestInfo.requestCode = this.requestCode;
            requestInfo.intent = this.intent;
            requestInfo.uuid = String.valueOf(UUID.randomUUID().toString());
            // String.valueOf turns a null extra into the text "null", while the other string
            // fields keep null.
            requestInfo.extra = String.valueOf(this.extra);
            return requestInfo;
        }

        public Builder withAction(String action) {
            this.action = action;
            return this;
        }

        public Builder withData(String data) {
            this.data = data;
            return this;
        }

        public Builder withRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder withIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public Builder withExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }
    }

    public String getAction() {
        return this.action;
    }

    public String getData() {
        return this.data;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public String getId() {
        return this.id;
    }
}
