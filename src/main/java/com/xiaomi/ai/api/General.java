package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.common.Optional;
import java.util.List;

/**
 * The "General" namespace of the API: the payloads and types of its messages.
 */
public class General {
    public static class CacheResource {
    }

    public static class ClearSession {
    }

    public static class ContextDeleteItem {
        private String namespace;

        public String getNamespace() {
            return namespace;
        }

        private String name;

        public String getName() {
            return name;
        }
    }

    @NamespaceName(name = "ContextUpdate", namespace = "General")
    public static class ContextUpdate implements EventPayload {
        private Optional<Boolean> enable_incremental_update = Optional.empty();

        public Optional<Boolean> isEnableIncrementalUpdate() {
            return enable_incremental_update;
        }

        public ContextUpdate setEnableIncrementalUpdate(boolean value) {
            this.enable_incremental_update = Optional.ofNullable(value);
            return this;
        }

        private Optional<List<ContextDeleteItem>> delete_items = Optional.empty();

        public Optional<List<ContextDeleteItem>> getDeleteItems() {
            return delete_items;
        }
    }

    public static class DebugInfo {
    }

    public static class DeviceStateReport {
    }

    public static class Experiment {
    }

    public static class FetchDeviceLog {
    }

    public static class FetchDeviceState {
    }

    public static class FetchResource {
    }

    public static class ModeOp {
    }

    public static class PickDevice {
    }

    @NamespaceName(name = "Push", namespace = "General")
    public static class Push implements InstructionPayload {
    }

    public static class QueryClientStatus {
    }

    public static class RenewSession {
    }

    public static class RenewSessionHistory {
    }

    public static class RequestState {
    }

    public static class SetClientTracker {
    }

    public static class Success {
    }

    public static class SwitchTone {
    }

    public static class ThirdPartyWakeupState {
    }

    @NamespaceName(name = "UpdateGlobalContexts", namespace = "General")
    public static class UpdateGlobalContexts implements EventPayload {
        private Optional<List<ContextDeleteItem>> delete_items = Optional.empty();

        public Optional<List<ContextDeleteItem>> getDeleteItems() {
            return delete_items;
        }

        private Optional<List<Context>> create_or_update_items = Optional.empty();

        public Optional<List<Context>> getCreateOrUpdateItems() {
            return create_or_update_items;
        }
    }
}
