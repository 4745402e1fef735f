/*
 * Stand-in for the configuration of the OneTrack analytics SDK (see OneTrack): the app id and
 * channel that go with every recorded event, and whether events wait for the app's own privacy
 * consent. Exception catching and automatic activity tracking are SDK features not rebuilt here.
 */
package com.xiaomi.onetrack;

public class Configuration {
    final String appId;
    final String channel;
    final boolean useCustomPrivacyPolicy;

    private Configuration(Builder builder) {
        appId = builder.appId;
        channel = builder.channel;
        useCustomPrivacyPolicy = builder.useCustomPrivacyPolicy;
    }

    public static class Builder {
        private String appId;
        private String channel;
        private boolean useCustomPrivacyPolicy;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            return this;
        }

        public Builder setExceptionCatcherEnable(boolean enable) {
            return this;
        }

        public Builder setAutoTrackActivityAction(boolean enable) {
            return this;
        }

        public Builder setUseCustomPrivacyPolicy(boolean use) {
            this.useCustomPrivacyPolicy = use;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
