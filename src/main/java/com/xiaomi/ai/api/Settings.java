package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.common.Optional;

/**
 * The "Settings" namespace of the API: the payloads and types of its messages.
 */
public class Settings {
    public static class AuthorizationUpdated {
    }

    public static class ClientInfo {
        private Optional<String> device_id = Optional.empty();

        public Optional<String> getDeviceId() {
            return device_id;
        }

        public ClientInfo setDeviceId(String value) {
            this.device_id = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> android_id = Optional.empty();

        public ClientInfo setAndroidId(String value) {
            this.android_id = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> engine_id = Optional.empty();

        public ClientInfo setEngineId(String value) {
            this.engine_id = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> aaid = Optional.empty();

        public ClientInfo setAaid(String value) {
            this.aaid = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> oaid = Optional.empty();

        public ClientInfo setOaid(String value) {
            this.oaid = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> vaid = Optional.empty();

        public ClientInfo setVaid(String value) {
            this.vaid = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> udid = Optional.empty();

        public ClientInfo setUdid(String value) {
            this.udid = Optional.ofNullable(value);
            return this;
        }
    }

    public static class ConnectionChallenge {
    }

    public static class ConnectionChallengeAck {
    }

    @NamespaceName(name = "GlobalConfig", namespace = "Settings")
    public static class GlobalConfig implements EventPayload {
    }

    public static class GlobalConfigState {
    }

    public static class HeadersUpdated {
    }

    public static class MediaPlayerList {
    }

    public static class PowerState {
    }

    public static class SetAIShortcut {
    }

    public static class SetPlayerProperty {
    }

    public static class TVClientInfo {
    }
}
