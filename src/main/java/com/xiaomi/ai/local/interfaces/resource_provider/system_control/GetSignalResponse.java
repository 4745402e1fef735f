/*
 * Wraps, as a response payload, a list of Signal values read from the system.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

import java.util.List;

public class GetSignalResponse extends ProviderResponse<GetSignalResponse.GetSignalData> {

    public static class GetSignalData {
        private List<Signal> mSignalList;

        public List<Signal> getSignalList() {
            return mSignalList;
        }

        public GetSignalData setSignalList(List<Signal> signalList) {
            this.mSignalList = signalList;
            return this;
        }

        /**
         * Returns the text null when the list was never set and an empty string for an empty list.
         * Otherwise it joins each Signal's toString with no separator, e.g.
         * Signal{...}Signal{...}. A null element throws NullPointerException.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (null == mSignalList) {
                return "null";
            }
            for (Signal signal : mSignalList) {
                sb.append(signal.toString());
            }
            return sb.toString();
        }
    }
}
