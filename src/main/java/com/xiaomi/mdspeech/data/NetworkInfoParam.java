/*
 * Holds cellular, operator, signal-strength and signal-level values for a network report, set
 * through chained setters.
 */
package com.xiaomi.mdspeech.data;

public class NetworkInfoParam {
    int cellular;
    String operator;
    String rssi;
    int signalLevel;

    /**
     * Each setter returns this; int fields start at 0 and strings at null until set.
     */
    public NetworkInfoParam setCellular(int cellular) {
        this.cellular = cellular;
        return this;
    }

    public NetworkInfoParam setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public NetworkInfoParam setRssi(String rssi) {
        this.rssi = rssi;
        return this;
    }

    public NetworkInfoParam setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
        return this;
    }

}
