/*
 * Wraps, as a response payload, a list of SignalWithUnit pairs, each one a value signal with its
 * unit signal.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

import java.util.List;

public class GetSignalWithUnitResponse extends ProviderResponse<GetSignalWithUnitResponse.GetSignalWithUnit> {
    public static class GetSignalWithUnit {
        private List<SignalWithUnit> mSignalList;

        public List<SignalWithUnit> getSignalList() {
            return mSignalList;
        }

        public GetSignalWithUnit setSignalList(List<SignalWithUnit> signalList) {
            this.mSignalList = signalList;
            return this;
        }

        /**
         * Built like GetSignalData.toString, but SignalWithUnit declares no toString, so each
         * element prints as Object's default class name and hash code instead of its signals.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (null == mSignalList) {
                return "null";
            }
            for (SignalWithUnit signalWithUnit : mSignalList) {
                sb.append(signalWithUnit.toString());
            }
            return sb.toString();
        }
    }
}
