/*
 * Wraps, as a response payload, the Signal resulting from a set request. Its setter returns this
 * for chaining, and it declares no toString.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

public class SetSignalResponse extends ProviderResponse<SetSignalResponse.SetSignalData> {
    public static class SetSignalData {
        private Signal mSignal;

        public Signal getSignal() {
            return mSignal;
        }

        public SetSignalData setSignal(Signal signal) {
            this.mSignal = signal;
            return this;
        }
    }
}
