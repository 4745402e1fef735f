/*
 * Pairs a value Signal with a second Signal that holds its unit. Both are stored by reference and
 * set through chained setters.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

public class SignalWithUnit {
    private Signal mSignal;
    private Signal mUnit;

    public Signal getSignal() {
        return mSignal;
    }

    public SignalWithUnit setSignal(Signal signal) {
        this.mSignal = signal;
        return this;
    }

    public Signal getUnit() {
        return mUnit;
    }

    public SignalWithUnit setUnit(Signal unit) {
        this.mUnit = unit;
        return this;
    }
}
