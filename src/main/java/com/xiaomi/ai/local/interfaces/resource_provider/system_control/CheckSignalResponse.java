/*
 * Wraps, as a response payload, the single Signal produced by a signal check.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

public class CheckSignalResponse extends ProviderResponse<CheckSignalResponse.CheckSignalData> {
    public static class CheckSignalData {
        private Signal mSignal;

        public Signal getSignal() {
            return mSignal;
        }

        public CheckSignalData setSignal(Signal signal) {
            this.mSignal = signal;
            return this;
        }

        /**
         * String concatenation prints the Signal through its own toString, or the text null when
         * no signal was set, e.g. CheckSignalData{mSignal=null}.
         */
        @Override
        public String toString() {
            return "CheckSignalData{" +
                    "mSignal=" + mSignal +
                    '}';
        }
    }
}
